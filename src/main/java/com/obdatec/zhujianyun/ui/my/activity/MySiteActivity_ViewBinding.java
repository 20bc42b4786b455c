/*
 * Binds MySiteActivity's title view and list to its layout, and routes taps on the add-address
 * button to onViewClicked through a debouncing listener. The button reference is kept so unbind
 * can remove its listener. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class MySiteActivity_ViewBinding implements Unbinder {
    private MySiteActivity target;
    private View btAddSiteView;

    public MySiteActivity_ViewBinding(MySiteActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Both fields and the button are required views; a missing id or wrong type makes construction
     * fail with the description string in the message.
     */
    public MySiteActivity_ViewBinding(final MySiteActivity target, View source) {
        this.target = target;
        target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.pt_my_site, "field 'pageTitleView'", PageTitleView.class);
        target.rvMySiteLayout = Utils.findRequiredViewAsType(source, R.id.rv_my_site_layout, "field 'rvMySiteLayout'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_my_site_addsite, "method 'onViewClicked'");
        btAddSiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument onViewClicked is called, since the add button is the activity's
                // only bound click target.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MySiteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.pageTitleView = null;
        target.rvMySiteLayout = null;
        btAddSiteView.setOnClickListener(null);
        btAddSiteView = null;
    }
}
