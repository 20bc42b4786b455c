/*
 * Horizontal row of TextView tabs built from the ReaderItem names, with the selected index held in
 * currentTab. setTabData rebuilds the child views, and each tap goes through onTabClick.
 * setCurrentTab and updateTabs restyle every child, so only the tab at currentTab looks selected.
 * Child i stands for tabs.get(i), and updateTabs casts every child to TextView, so no other views
 * may be added.
 */
package com.ralvolin.reader.lib.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.reader.model.api.ReaderItem;
import app.reader.model.api.ValueListener;
import app.reader.util.DimenUtil;

import java.util.ArrayList;

/**
 * A row of text tabs, one per item, one of them selected. A tap on another tab selects it and
 * the listener gets onValueReset(position), the newly selected tab index, as DiscoverSortFragment
 * reads it; a tap on the selected tab changes nothing.
 */
public class HdCommonTabLayout extends LinearLayout {

    public ArrayList<ReaderItem> tabs = new ArrayList<>();
    public ValueListener listener;
    /**
     * currentTab is not range-checked; an index outside the children leaves every tab unselected.
     */
    public int currentTab;

    public HdCommonTabLayout(Context context) {
        this(context, null);
    }

    public HdCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<ReaderItem> data) {
        tabs = data;
        // The old tabs are removed first, so repeated calls do not pile up; currentTab is kept, so
        // the new tab at the same index shows as selected.
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(data.get(i).getName());
            tab.setGravity(Gravity.CENTER);
            // Horizontal padding is 12dp and vertical padding half of that, 6dp, converted to
            // pixels once for all tabs.
            int pad = DimenUtil.dpToPx(12);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            // A final copy of i is captured by the click lambda, so each tab reports its own
            // index.
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab);
        }
        updateTabs();
    }

    public void setOnTabSelectListener(ValueListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public void onTabClick(int position) {
        // Returning before the listener means the listener only hears real changes; a direct
        // setCurrentTab call never notifies it.
        if (position == currentTab) {
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onValueReset(position);
        }
    }

    public void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            // The selected tab is drawn red and bold, the others dark gray and normal.
            tab.setTextColor(selected ? Color.rgb(0xE6, 0, 0) : Color.DKGRAY);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
