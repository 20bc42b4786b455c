// Stand-in for CityPicker (com.zaaach.citypicker): a dialog listing the located city and a fixed set of cities;
// a tap calls back onPick, closing it calls back onCancel.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    /** The state callers pass to locateComplete when locating worked. */
    public static final int SUCCESS = 132;
    /**
     * This stub lists only these twelve cities. The library builds its list from the city database
     * it ships, with hot cities, search and an index bar.
     */
    private static final String[][] CITIES = {
            {"北京", "北京", "101010100"}, {"上海", "上海", "101020100"}, {"广州", "广东", "101280101"},
            {"深圳", "广东", "101280601"}, {"天津", "天津", "101030100"}, {"重庆", "重庆", "101040100"},
            {"杭州", "浙江", "101210101"}, {"南京", "江苏", "101190101"}, {"武汉", "湖北", "101200101"},
            {"成都", "四川", "101270101"}, {"西安", "陕西", "101110101"}, {"长沙", "湖南", "101250101"}};
    private static CityPicker sShowing;

    private final FragmentActivity mActivity;
    private LocatedCity mLocatedCity;
    private OnPickListener mOnPickListener;
    private Dialog mDialog;
    private ArrayAdapter<String> mAdapter;
    private final List<City> mCities = new ArrayList<>();

    private CityPicker(FragmentActivity activity) {
        mActivity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /**
     * The flag is ignored and the dialog always opens without animation. In the library, enabling
     * it animates the picker in and out.
     */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        mLocatedCity = locatedCity;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        mCities.clear();
        for (String[] c : CITIES) {
            mCities.add(new City(c[0], c[1], c[2]));
        }
        mAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, new ArrayList<>());
        fillRows();
        ListView list = new ListView(mActivity);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            City city = position == 0 ? mLocatedCity : mCities.get(position - 1);
            if (city == null) {
                return;
            }
            mDialog.setOnCancelListener(null);
            mDialog.dismiss();
            if (mOnPickListener != null) {
                mOnPickListener.onPick(position, city);
            }
        });
        mDialog = new Dialog(mActivity);
        mDialog.setContentView(list);
        mDialog.setOnCancelListener(d -> {
            if (mOnPickListener != null) {
                mOnPickListener.onCancel();
            }
        });
        mDialog.setOnDismissListener(d -> {
            if (sShowing == this) {
                sShowing = null;
            }
        });
        mDialog.show();
        sShowing = this;
        if (mLocatedCity == null && mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
    }

    /** Puts the located city at the top of the picker this activity shows, if one is showing. */
    public void locateComplete(LocatedCity city, int state) {
        CityPicker showing = sShowing;
        if (showing != null && showing.mActivity == mActivity) {
            mActivity.runOnUiThread(() -> {
                showing.mLocatedCity = state == SUCCESS ? city : null;
                showing.fillRows();
            });
        }
    }

    private void fillRows() {
        mAdapter.clear();
        mAdapter.add(mLocatedCity == null ? "定位中..." : "当前定位: " + mLocatedCity.getName());
        for (City c : mCities) {
            mAdapter.add(c.getName());
        }
        mAdapter.notifyDataSetChanged();
    }
}
