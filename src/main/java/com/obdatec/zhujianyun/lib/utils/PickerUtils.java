/*
 * Shows bottom pickers from the pickerview library: a one-column option list, a two-item gender
 * list, and two date pickers, one of them limited to a range. Each method builds its picker, sets
 * the initial selection and shows it at once. The chosen value comes back as a string through a
 * callback interface when the user confirms. The date methods turn a date string into a Calendar
 * for the initial date and format the picked Date with the caller's pattern. pickedItem and
 * pickedGender keep the last confirmed value in static fields shared across calls.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.ProvinceBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerUtils {
    private static String format;
    private static final int startTimeYear = 1900;
    /**
     * Upper year of getPickerByTimeForRang's range, which ends on 31 December of this year.
     */
    private static final int endTimeYear = 2100;

    /**
     * T is the type of value the picker hands back. Both date pickers pass a String formatted with
     * the caller's pattern.
     */
    public interface OnPickerButtonClickListener<T> {
        void onPickerClick(T time);
    }
    /**
     * Callback for getPickerInForMation, given the confirmed item's text.
     */
    public interface OnPickerClickListeners {
        void onAllClick(String type);
    }
    /**
     * Last text confirmed in getPickerInForMation, overwritten on every confirm.
     */
    private static String pickedItem;
    /**
     * 所有的下拉列表
     * @param context
     * @param selectOption
     * @param options1Items
     * @param onPickerClickListeners
     */
    public static void getPickerInForMation(Context context,int selectOption,List<ProvinceBean> options1Items,
                                  final OnPickerClickListeners onPickerClickListeners) {
        // Only the first column is used, so options2 and options3 in the callback are ignored.
        // selectOption is the index shown first and must be a valid index into options1Items.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the confirmed index into options1Items, and the listener receives
                // that item's display text rather than the index.
                pickedItem = options1Items.get(options1).getPickerViewText();
                if (onPickerClickListeners != null) {
                    onPickerClickListeners.onAllClick(pickedItem);
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Scrolling between items triggers nothing. Only a confirm reaches the caller.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setSubCalSize(14)
                .setTitleSize(14)
                .setBackgroundId(R.drawable.shape_all_top_white_10)
                .setTextColorCenter(context.getResources().getColor(R.color.tv_0070EE))  //选中项字体颜色
                .setTextColorOut(context.getResources().getColor(R.color.color_333333))  //滚轮上下字体颜色
                .setDividerColor(context.getResources().getColor(R.color.color_user_picker_divider))  //分割线颜色
                .setTitleColor(context.getResources().getColor(R.color.white))   //顶部标题字体颜色
                .setSubmitColor(context.getResources().getColor(R.color.tv_0070EE))    //确定按钮字体颜色
                .setCancelColor(context.getResources().getColor(R.color.color_333333))    //取消按钮字体颜色
                .setTitleBgColor(context.getResources().getColor(R.color.white))   //顶部标题栏背景色
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)   //内容字体大小
                .isCenterLabel(false)
                .setSelectOptions(selectOption)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .isAlphaGradient(true).build();

        // A single list makes a one-column picker. The list is set before show so that the picker
        // opens with its items.
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Last gender label confirmed in getGenDerS.
     */
    private static String pickedGender;

    /**
     * Callback for getGenDerS. gender is the label text 男 or 女.
     */
    public interface OnPickerClickListener {
        void onGenderClick(String gender);
    }
    /**
     * 获取用户性别选项
     *
     * @param context
     * @param genderValue
     * @param listener
     */
    public static void getGenDerS(Context context, String genderValue, final OnPickerClickListener listener) {
        // Index 0 is 男 and index 1 is 女, which matches the selectOption values below.
        final List<ProvinceBean> options1Items = new ArrayList<>();
        options1Items.add(new ProvinceBean("男"));
        options1Items.add(new ProvinceBean("女"));


        int selectOption = 1;
        // "10" preselects 男 at index 0. Any other value, empty included, preselects 女 at index 1.
        // A null genderValue throws NullPointerException.
        if (genderValue.equals("10")) {
            selectOption = 0;
        } else {
            selectOption = 1;
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The callback receives the label text, not a code like the one given in genderValue.
                pickedGender = options1Items.get(options1).getPickerViewText();
                // A null listener still updates pickedGender but notifies no one.
                if (listener != null) {
                    listener.onGenderClick(pickedGender);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择性别")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTextColorCenter(context.getResources().getColor(R.color.tv_0070EE))  //选中项字体颜色
                .setTextColorOut(context.getResources().getColor(R.color.color_333333))  //滚轮上下字体颜色
                .setDividerColor(context.getResources().getColor(R.color.color_user_picker_divider))  //分割线颜色
                .setTitleColor(context.getResources().getColor(R.color.white))   //顶部标题字体颜色
                .setSubmitColor(context.getResources().getColor(R.color.white))    //确定按钮字体颜色
                .setCancelColor(context.getResources().getColor(R.color.white))    //取消按钮字体颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_user_picker_title_bg))   //顶部标题栏背景色
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)   //内容字体大小
                .isCenterLabel(false)
                .setSelectOptions(selectOption)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .isAlphaGradient(true).build();

        // The callback indexes into this same list, so selection indexes line up with labels.
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * 日历时间
     * @param context
     * @param title
     * @param time
     * @param pattern
     * @param listener
     */
    public static void getPickerByTime(Context context, String title,String time, String pattern, final OnPickerButtonClickListener listener) {
        // split holds the year, month and day strings parsed from time.
        String[] split;
        // The pattern must put year, month and day first, joined by -, /, _ or ,. For
        // example, "yyyy-MM-dd" splits into year, month and day strings. A pattern with time
        // fields after the day breaks parseInt on the third part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // today is used only as the fallback initial date, when time is empty or has no separator.
        String today = simpleDateFormat.format(System.currentTimeMillis());
        Lg.d("PickerUtils","format == "+today);
        // Separators are tried in the order -, /, _, ,. If none is found, todayParts stays null and any
        // branch that falls back to today throws NullPointerException.
        int indexOf = today.indexOf("-");
        String[] todayParts=null;

        if (indexOf!=-1){
            todayParts = today.split("-");
        }else if (today.indexOf("/")!=-1){
            todayParts = today.split("/");
        }else if (today.indexOf("_")!=-1){
            todayParts = today.split("_");
        }else if (today.indexOf(",")!=-1){
            todayParts = today.split(",");
        }

        // The Calendar starts at the current moment, and set changes only year, month and day, so
        // the time of day stays at now.
        Calendar selectedDate = Calendar.getInstance();  //设置初始时间
        if (TextUtils.isEmpty(time)){
            // Calendar months are 0-based, hence the minus one. For example, today 2024-05-07 sets
            // year 2024, month 4, day 7.
            selectedDate.set(Integer.parseInt(todayParts[0]), Integer.parseInt(todayParts[1]) - 1, Integer.parseInt(todayParts[2]));
        }else {
            // time is parsed independently of pattern. Unpadded parts such as "2024-5-7" work. Fewer
            // than three parts throws ArrayIndexOutOfBoundsException, and non-digit text such as a
            // trailing time throws NumberFormatException.
            if (time.indexOf("-")!=-1){
                // The first separator found wins. So "2024-05/07" splits on - into "2024" and
                // "05/07", and parsing the second part throws NumberFormatException.
                split = time.split("-");
            }else if (time.indexOf("/")!=-1){
                split = time.split("/");
            }else if (time.indexOf("_")!=-1){
                split = time.split("_");
            }else if (time.indexOf(",")!=-1){
                split = time.split(",");
            }else {
                split = null;
            }

            // A time with none of the four separators, such as "20240507", falls back to today's
            // date.
            if (split==null){
                selectedDate.set(Integer.parseInt(todayParts[0]), Integer.parseInt(todayParts[1]) - 1, Integer.parseInt(todayParts[2]));
            }else {
                // For example, "2024/5/7" splits into 2024, 5 and 7 and sets 7 May 2024.
                selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
        }

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The callback string uses the same pattern that produced today's date, so it
                // matches pattern.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                String pickedTime = simpleDateFormat.format(date);
                if (listener != null) {
                    listener.onPickerClick(pickedTime);
                }
            }
        }).setSubmitText(context.getResources().getString(R.string.txt_user_picker_ok))//确定按钮文字
                .setCancelText(context.getResources().getString(R.string.txt_user_picker_cancel))//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setTextColorCenter(context.getResources().getColor(R.color.tv_0070EE))  //选中项字体颜色
                .setTextColorOut(context.getResources().getColor(R.color.color_333333))  //滚轮上下字体颜色
                .setDividerColor(context.getResources().getColor(R.color.color_user_picker_divider))  //分割线颜色
                .setTitleColor(context.getResources().getColor(R.color.white))   //顶部标题字体颜色

                .setSubmitColor(context.getResources().getColor(R.color.tv_0070EE))    //确定按钮字体颜色
                .setCancelColor(context.getResources().getColor(R.color.color_333333))    //取消按钮字体颜色

                .setTitleBgColor(context.getResources().getColor(R.color.white))   //顶部标题栏背景色
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)   //内容字体大小
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .isDialog(false)

                .isCyclic(false)
                .isAlphaGradient(true)
                .setDate(selectedDate)
                .setLabel("年","月","日","时","分","秒")
                .build();
        // show returns at once, and the result arrives later through onTimeSelect. No cancel
        // listener is registered, so the caller hears nothing when the user cancels.
        pvTime.show();
    }

    /**
     * 自定义时间返回
     * @param context
     * @param title
     * @param time
     * @param pattern
     * @param listener
     */
    public static void getPickerByTimeForRang(Context context,String title,String time,String pattern, final OnPickerButtonClickListener listener) {
        // Works like getPickerByTime, with today and time parsed the same way and failing in the
        // same cases. The difference is that selection is limited to dates from the initial date
        // through 31 December of endTimeYear.
        String[] split;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String today = simpleDateFormat.format(System.currentTimeMillis());
        Lg.d("PickerUtils","format == "+today);
        int indexOf = today.indexOf("-");
        String[] todayParts=null;

        if (indexOf!=-1){
            todayParts = today.split("-");
        }else if (today.indexOf("/")!=-1){
            todayParts = today.split("/");
        }else if (today.indexOf("_")!=-1){
            todayParts = today.split("_");
        }else if (today.indexOf(",")!=-1){
            todayParts = today.split(",");
        }

        Calendar selectedDate = Calendar.getInstance();  //设置初始时间
        if (TextUtils.isEmpty(time)){
            selectedDate.set(Integer.parseInt(todayParts[0]), Integer.parseInt(todayParts[1]) - 1, Integer.parseInt(todayParts[2]));
        }else {
            if (time.indexOf("-")!=-1){
                split = time.split("-");
            }else if (time.indexOf("/")!=-1){
                split = time.split("/");
            }else if (time.indexOf("_")!=-1){
                split = time.split("_");
            }else if (time.indexOf(",")!=-1){
                split = time.split(",");
            }else {
                split = null;
            }

            if (split==null){
                selectedDate.set(Integer.parseInt(todayParts[0]), Integer.parseInt(todayParts[1]) - 1, Integer.parseInt(todayParts[2]));
            }else {
                selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
        }

        //自定义结束时间的限制（Calendar 的月份从 0 开始）
        Calendar endTimeCalendar = Calendar.getInstance();
        // Month 11 is December because Calendar months start at 0. The time of day stays at now,
        // as with selectedDate.
        endTimeCalendar.set(endTimeYear, 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                String pickedTime = simpleDateFormat.format(date);
                if (listener != null) {
                    listener.onPickerClick(pickedTime);
                }
            }
        })  .setSubmitText(context.getResources().getString(R.string.txt_user_picker_ok))//确定按钮文字
                .setCancelText(context.getResources().getString(R.string.txt_user_picker_cancel))//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setTextColorCenter(context.getResources().getColor(R.color.tv_0070EE))  //选中项字体颜色
                .setTextColorOut(context.getResources().getColor(R.color.color_333333))  //滚轮上下字体颜色
                .setDividerColor(context.getResources().getColor(R.color.color_user_picker_divider))  //分割线颜色
                .setTitleColor(context.getResources().getColor(R.color.white))   //顶部标题字体颜色

                .setSubmitColor(context.getResources().getColor(R.color.tv_0070EE))    //确定按钮字体颜色
                .setCancelColor(context.getResources().getColor(R.color.color_333333))    //取消按钮字体颜色

                .setTitleBgColor(context.getResources().getColor(R.color.white))   //顶部标题栏背景色
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)   //内容字体大小
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .isDialog(false)

                .isCyclic(false)
                .isAlphaGradient(true)
                .setRangDate(selectedDate, endTimeCalendar)
                .setDate(selectedDate)
                .setLabel("年","月","日","时","分","秒")
                .build();
        // The range starts at selectedDate, so the user can only move forward from the initial
        // date, never before it.
        pvTime.show();
    }
}
