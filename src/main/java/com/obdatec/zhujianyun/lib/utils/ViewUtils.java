/*
 * Null-tolerant helpers for visibility, focus, layout size and margins, restyling the selected
 * tab, countdown texts, clipboard copy, random strings and recursive file deletion. The tab
 * helpers each register a listener that swaps the selected tab's content for a styled TextView and
 * removes it on deselection. The two countdown helpers start a CountDownTimer and keep no
 * reference to it, so the caller cannot cancel it later.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;

import java.io.File;
import java.util.Random;

/**
 * 视图操作
 */
public class ViewUtils {

    /**
     * 视图设置焦点
     * @param view
     * @param flag
     */
    public static void setViewFocusable(View view, boolean flag) {
        // A null view is ignored here and in the other single-view helpers below.
        if (view == null)
            return;
        view.setFocusable(flag);
    }

    /**
     * 视图获取焦点
     * @param view
     */
    public static void setViewRequestFocus(View view) {
        if (view == null)
            return;
        view.requestFocus();
    }

    /**
     * 视图设置是否显示
     * @param view
     * @param flag
     */
    public static void setViewVisibility(View view, boolean flag) {
        if (view == null)
            return;

        // The visibility is set only when it would change, so repeated calls do no work.
        if (flag) {
            if (view.getVisibility() != View.VISIBLE)
                view.setVisibility(View.VISIBLE);
        }
        else {
            // Only a currently VISIBLE view is changed, to GONE, so a view already INVISIBLE stays
            // INVISIBLE rather than becoming GONE.
            if (view.getVisibility() == View.VISIBLE)
                view.setVisibility(View.GONE);
        }
    }

    /**
     * 视图设置是否显示（多样的）
     * @param view
     * @param flag
     */
    public static void setViewVisibility(View view, int flag) {
        if (view == null)
            return;

        if (flag == View.VISIBLE) {
            if (view.getVisibility() != View.VISIBLE)
                view.setVisibility(View.VISIBLE);
        }
        else {
            // Any non-VISIBLE flag is applied only when the view is visible, so a GONE view asked
            // to become INVISIBLE stays GONE.
            if (view.getVisibility() == View.VISIBLE)
                view.setVisibility(flag);
        }
    }

    /**
     * 获取视图的显示状态
     * @param view
     * @return
     */
    public static boolean getViewVisibility(View view) {
        // A null view counts as not visible, and so do INVISIBLE and GONE views.
        if (view != null) {
            return view.getVisibility() == View.VISIBLE;
        } else {
            return false;
        }
    }

    /**
     * 组件页面宽高设置
     * @param view
     * @param width
     * @param height
     */
    public static void setViewLayoutParams(View view, int width, int height) {
        if (view == null)
            return;

        // Changes the view's existing params in place and sets them back, so the new width and
        // height take effect on the next layout; pixel values or MATCH_PARENT/WRAP_CONTENT are
        // accepted.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * 视图组件ViewLayoutParams参数设置
     * @param view
     * @param params
     */
    public static void setViewLayoutParams(View view, RelativeLayout.LayoutParams params) {
        if (view == null)
            return;

        view.setLayoutParams(params);
    }

    /**
     * LinearLayout.LayoutParams params
     * @param view
     * @param params
     */
    public static void setViewLayoutParams(View view, LinearLayout.LayoutParams params) {
        if (view == null)
            return;

        view.setLayoutParams(params);
    }

    /**
     * 设置外边距的大小
     */
    public static void setLayoutParamsValueByMargin(View view, int Left, int Top, int Right, int Bottom) {
        // Only RelativeLayout and LinearLayout params are handled; a view with any other params
        // type keeps its margins.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams Rlp = (RelativeLayout.LayoutParams) view.getLayoutParams();

            Rlp.setMargins(Left, Top, Right, Bottom);
            view.setLayoutParams(Rlp);
        }else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams){
            LinearLayout.LayoutParams Rlp = (LinearLayout.LayoutParams) view.getLayoutParams();
            Rlp.setMargins(Left, Top, Right, Bottom);
            view.setLayoutParams(Rlp);
        }
    }

    /**
     * Each call adds another listener, so calling it twice on the same TabLayout stacks two.
     */
    public static void setTabLayoutSelectSizeBig(TabLayout tabLayout, final Context context){
        if (tabLayout == null) {
            return;}
       tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
           @Override
           public void onTabSelected(TabLayout.Tab tab) {
               //选中了tab的逻辑
               TextView textView = new TextView(context);
               textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
               textView.setGravity(Gravity.CENTER);
               // The new TextView copies the tab's text, because setCustomView replaces the tab's
               // own content.
               textView.setText(tab.getText());
               textView.setTextAppearance(context, R.style.CloudDataClassIfyTabSelectTextStyle);
               // Set after setTextAppearance, so this colour overrides any colour the style
               // applies.
               textView.setTextColor(context.getResources().getColor(R.color.color_cloudData_classify_tab_text_2));
               tab.setCustomView(textView);
            }
           @Override
           public void onTabUnselected(TabLayout.Tab tab) {
               //未选中tab的逻辑
               tab.setCustomView(null);
            }
           @Override
           public void onTabReselected(TabLayout.Tab tab) {
            }});
    }

    public static void setTabLayoutConsultSelectSizeBig(TabLayout tabLayout, final Context context){
        if (tabLayout == null) {
            return;}
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                TextView textView = new TextView(context);
                // Same as setTabLayoutSelectSizeBig but with an 18sp size and a different colour
                // resource.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());
                textView.setTextAppearance(context, R.style.CloudDataClassIfyTabSelectTextStyle);
                textView.setTextColor(context.getResources().getColor(R.color.color_cloudData_classify_tab_text_3));
                tab.setCustomView(textView);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
                tab.setCustomView(null);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }});
    }

    /**
     * Generalised form of the two helpers above: size is in sp, style is a style resource id and
     * color a colour resource id.
     */
    public static void setTabLayoutAllSelectSizeBig(TabLayout tabLayout, final Context context, final int size, final int style, final int color){
        if (tabLayout == null) {
            return;
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());
                textView.setTextAppearance(context, style);
                textView.setTextColor(context.getResources().getColor(color));
                tab.setCustomView(textView);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
                tab.setCustomView(null);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }});
    }

    /**
     * 重新刷新文字的下划线或者中划线
     */
    public static void getTextUnderline(TextView mValidityTime, int type){
        // type 1 strikes through, type 2 underlines, and any other value leaves the paint as it
        // is.
        if (type == 1){
            //设置中划线
            mValidityTime.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint. ANTI_ALIAS_FLAG);
        }else if (type == 2){
            //设置下划线
            mValidityTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * 获取验证码倒计时
     */
    public static void getUserInfoCode(TextView mUserInfoCode, String stringGain, String stringDidNotGet, int gainColor, int didNotGetColor){
        // Counts down 60 seconds with a tick every second.
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mUserInfoCode == null) return;
                // Each tick shows the whole seconds left plus the suffix, for example 59000 ms
                // with "s" shows "59s", and disables the view; an empty suffix means ticks change
                // nothing.
                if (!TextUtils.isEmpty(stringGain)){
                    mUserInfoCode.setText(millisUntilFinished / 1000 + stringGain);
                    mUserInfoCode.setEnabled(false);
                    mUserInfoCode.setTextColor(gainColor);
                }
            }

            @Override
            public void onFinish() {
                if (mUserInfoCode == null) return;
                // With an empty final text the view keeps its last tick text and stays disabled.
                if (TextUtils.isEmpty(stringDidNotGet)) return;
                mUserInfoCode.setText(stringDidNotGet);
                mUserInfoCode.setEnabled(true);
                mUserInfoCode.setTextColor(didNotGetColor);
            }
        };
        countDownTimer.start();
    }

    /**
     * 视频拍摄时长倒计时
     */
    public static void getVideoShootingTime(TextView mUserInfoCode){
        // Counts down 15 seconds with a tick every second and shows the time as mm:ss.
        CountDownTimer countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mUserInfoCode == null) return;
                    // Seconds below ten get a leading zero, for example 9000 ms shows "00:09"
                    // while 12000 ms shows "00:12"; integer division drops the remainder, so 14500
                    // ms shows "00:14".
                    if (millisUntilFinished < 10 * 1000){
                        mUserInfoCode.setText("00" + ":" + "0" + millisUntilFinished / 1000);
                    }else if (millisUntilFinished >= 10 * 1000 ){
                        mUserInfoCode.setText("00" + ":" + millisUntilFinished / 1000);
                    }
            }

            @Override
            public void onFinish() {
                if (mUserInfoCode == null) return;
                mUserInfoCode.setText("00:00");
            }
        };
        countDownTimer.start();
    }

    /**
     * Puts the text on the system clipboard under the label "simple text" and shows a toast when a
     * clip is present afterwards.
     */
    public static void getCopyFromText(Activity context, String description){
        //获取剪贴板管理器：
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("simple text", description);
        // 将ClipData内容放到系统剪贴板里。
        mClipboardManager.setPrimaryClip(mClipData);
        if (mClipboardManager.getPrimaryClip() != null){
            ToastUtil.show(R.string.txt_public_transfer_toast_3);
        }
    }

    public static String getRandomString(int length){
        // The alphabet holds 36 characters, so nextInt(36) yields every valid index 0 to 35.
        String str="abcdefghijklmnopqrstuvwxyz0123456789";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        // A length of zero or less returns the empty string.
        for(int i=0;i<length;i++){
            int number=random.nextInt(36);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    public static void  deleteFile(File file){
        // A plain file is deleted directly; a path that does not exist matches neither branch and
        // is left alone.
        if (file.isFile()){
            file.delete();
            return ;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            // Children are deleted depth-first before their directory, because File.delete cannot
            // remove a directory that still has entries.
            for (int i = 0; i < childFiles.length; i++) {
                deleteFile(childFiles[i]);
            }
            file.delete();
        }

    }
}
