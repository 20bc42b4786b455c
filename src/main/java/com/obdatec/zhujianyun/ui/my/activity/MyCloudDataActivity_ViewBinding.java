/*
 * Connects a MyCloudDataActivity to its layout. The constructor finds eight required views under a
 * root view and assigns them to the activity's fields, and wires four clickable views to the
 * activity's onViewClicked, which distinguishes them by id. The clickable views are also kept here
 * so unbind can detach their listeners; unbind nulls the activity's fields and throws if called a
 * second time.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.ui.my.view.MyViewPager;

public class MyCloudDataActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which uses that to reject a second call.
     */
    private MyCloudDataActivity target;

    /**
     * Kept only for unbind; the check-all view and both header containers have no activity field
     * and are reachable only through these references.
     */
    private View tvMyCloudDataDeleteView;

    private View tvMyCloudDataCheckallView;

    private View rlMyCloudDataYxzView;

    private View rlMyCloudDataYscView;

    /**
     * Searches from the window's decor view, which covers the whole activity content.
     */
    public MyCloudDataActivity_ViewBinding(MyCloudDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCloudDataActivity_ViewBinding(final MyCloudDataActivity target, View source) {
        this.target = target;

        target.tvMyCloudDataYxz = Utils.findRequiredViewAsType(source, R.id.tv_my_cloud_data_yxz, "field 'tvMyCloudDataYxz'", TextView.class);
        // findRequiredView returns a plain View, which is enough for these underline fields
        // because the activity only shows or hides them.
        target.vCloudDataYxz = Utils.findRequiredView(source, R.id.v_my_cloud_data_yxz, "field 'vCloudDataYxz'");
        target.tvMyCloudDataYsc = Utils.findRequiredViewAsType(source, R.id.tv_my_cloud_data_ysc, "field 'tvMyCloudDataYsc'", TextView.class);
        target.vCloudDataYsc = Utils.findRequiredView(source, R.id.v_my_cloud_data_ysc, "field 'vCloudDataYsc'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
        target.llMyCloudDataBottom = Utils.findRequiredViewAsType(source, R.id.ll_my_cloud_data_bottom, "field 'llMyCloudDataBottom'", LinearLayout.class);
        View view;
        // The delete view is both a field and a click source, so it is looked up once and then
        // cast; the cast throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_my_cloud_data_delete, "field 'tvMyCloudDataDelete' and method 'onViewClicked'");
        target.tvMyCloudDataDelete = Utils.castView(view, R.id.tv_my_cloud_data_delete, "field 'tvMyCloudDataDelete'", TextView.class);
        tvMyCloudDataDeleteView = view;
        // Each click is forwarded with the tapped view; the debouncing listener ignores taps that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpMyCloudDatePager = Utils.findRequiredViewAsType(source, R.id.vp_my_cloud_date_pager, "field 'vpMyCloudDatePager'", MyViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_my_cloud_data_checkall, "method 'onViewClicked'");
        tvMyCloudDataCheckallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_cloud_data_yxz, "method 'onViewClicked'");
        rlMyCloudDataYxzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_cloud_data_ysc, "method 'onViewClicked'");
        rlMyCloudDataYscView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling the stored target first makes any later unbind throw; the activity's fields are
        // then cleared so it no longer holds the views.
        MyCloudDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMyCloudDataYxz = null;
        target.vCloudDataYxz = null;
        target.tvMyCloudDataYsc = null;
        target.vCloudDataYsc = null;
        target.titleView = null;
        target.llMyCloudDataBottom = null;
        target.tvMyCloudDataDelete = null;
        target.vpMyCloudDatePager = null;

        // Removing the listeners drops the anonymous listeners, each of which refers to the
        // activity.
        tvMyCloudDataDeleteView.setOnClickListener(null);
        tvMyCloudDataDeleteView = null;
        tvMyCloudDataCheckallView.setOnClickListener(null);
        tvMyCloudDataCheckallView = null;
        rlMyCloudDataYxzView.setOnClickListener(null);
        rlMyCloudDataYxzView = null;
        rlMyCloudDataYscView.setOnClickListener(null);
        rlMyCloudDataYscView = null;
    }
}
