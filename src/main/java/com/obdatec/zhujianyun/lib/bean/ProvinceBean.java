/*
 * Picker item wrapping one string: getPickerViewText returns the same Gender value that the
 * constructor and setter store, so that string becomes the label shown.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.contrarywind.interfaces.IPickerViewData;

//实体类实现IPickerViewData
public class ProvinceBean implements IPickerViewData {

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }

    private String Gender ;

    public ProvinceBean(String gender) {
        this.Gender = gender;
    }

//    获取显示数据
    @Override
    public String getPickerViewText() {
        return Gender;
    }
}
