/*
 * Binds InstallmentRepaymentActivity's three view fields from its layout and clears them on
 * unbind; no click listeners are attached here.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class InstallmentRepaymentActivity_ViewBinding implements Unbinder {

    /**
     * Searches from the window's decor view, which contains the whole inflated content.
     */
    public InstallmentRepaymentActivity_ViewBinding(InstallmentRepaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    private InstallmentRepaymentActivity target;

    /**
     * Each lookup is required and typed, so a missing id or a view of another type in the layout
     * throws during binding.
     */
    public InstallmentRepaymentActivity_ViewBinding(InstallmentRepaymentActivity target, View source) {
        this.target = target;

        target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", PageTitleView.class);
        target.tabInstallmentRepaymentNav = Utils.findRequiredViewAsType(source, R.id.tab_installment_repayment_nav, "field 'tabInstallmentRepaymentNav'", TabLayout.class);
        target.vpInstallmentRepaymentPager = Utils.findRequiredViewAsType(source, R.id.vp_installment_repayment_pager, "field 'vpInstallmentRepaymentPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        InstallmentRepaymentActivity target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageTitleView = null;
        target.tabInstallmentRepaymentNav = null;
        target.vpInstallmentRepaymentPager = null;
    }
}
