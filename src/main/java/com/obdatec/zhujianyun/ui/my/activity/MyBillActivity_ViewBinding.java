/*
 * Connects a MyBillActivity to its layout. The constructor looks up each required view under a
 * root view, stores typed references in the activity's fields, and routes clicks on seven views to
 * the activity's single onViewClicked handler, which tells them apart by the view passed in.
 * References to the clickable views are kept in this object so that unbind can later detach their
 * listeners, including views the activity holds no field for. unbind clears the activity's fields
 * and listeners, and a second call throws.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;

public class MyBillActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private MyBillActivity target;

    /**
     * Each of these seven fields keeps a clickable view only so unbind can remove its listener;
     * the rl and iv views are not stored on the activity at all.
     */
    private View tvMyBillQuanbuView;

    private View tvMyBillKidneybeantypeView;

    private View tvMyBillTimeView;

    private View rlMyBillFnishView;

    private View ivMyBillQuanbuView;

    private View ivMyBillKidneybeantypeView;

    private View ivMyBillTimeView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found.
     */
    public MyBillActivity_ViewBinding(MyBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error message.
        target.rvMyBillViewLayout = Utils.findRequiredViewAsType(source, R.id.rv_my_bill_view_layout, "field 'rvMyBillViewLayout'", RecyclerView.class);
        target.srlMyBillLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_bill_layout, "field 'srlMyBillLayout'", SmartRefreshLayout.class);
        target.vwNoNetWorkView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'vwNoNetWorkView'", NoNeWorkDataView.class);
        target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
        // One local is reused for every click-bound view because each value is copied into a field
        // before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_my_bill_quanbu, "field 'tvMyBillQuanbu' and method 'onViewClicked'");
        target.tvMyBillQuanbu = Utils.castView(view, R.id.tv_my_bill_quanbu, "field 'tvMyBillQuanbu'", AppCompatTextView.class);
        tvMyBillQuanbuView = view;
        // The debouncing listener ignores clicks that arrive in quick succession and forwards the
        // clicked view to onViewClicked, so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_bill_kidneybeantype, "field 'tvMyBillKidneybeantype' and method 'onViewClicked'");
        target.tvMyBillKidneybeantype = Utils.castView(view, R.id.tv_my_bill_kidneybeantype, "field 'tvMyBillKidneybeantype'", AppCompatTextView.class);
        tvMyBillKidneybeantypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_bill_time, "field 'tvMyBillTime' and method 'onViewClicked'");
        target.tvMyBillTime = Utils.castView(view, R.id.tv_my_bill_time, "field 'tvMyBillTime'", AppCompatTextView.class);
        tvMyBillTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_bill_title, "field 'tvMyBillTitle'", TextView.class);
        // Bound only for its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.rl_my_bill_fnish, "method 'onViewClicked'");
        rlMyBillFnishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_bill_quanbu, "method 'onViewClicked'");
        ivMyBillQuanbuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_bill_kidneybeantype, "method 'onViewClicked'");
        ivMyBillKidneybeantypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_bill_time, "method 'onViewClicked'");
        ivMyBillTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the field into a local before nulling it lets the rest of the method work, while
        // any later call sees null and throws.
        MyBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMyBillViewLayout = null;
        target.srlMyBillLayout = null;
        target.vwNoNetWorkView = null;
        target.vwNullDataView = null;
        target.tvMyBillQuanbu = null;
        target.tvMyBillKidneybeantype = null;
        target.tvMyBillTime = null;
        target.tvMyBillTitle = null;

        // Removing listeners drops the anonymous listeners, each of which refers back to the
        // activity.
        tvMyBillQuanbuView.setOnClickListener(null);
        tvMyBillQuanbuView = null;
        tvMyBillKidneybeantypeView.setOnClickListener(null);
        tvMyBillKidneybeantypeView = null;
        tvMyBillTimeView.setOnClickListener(null);
        tvMyBillTimeView = null;
        rlMyBillFnishView.setOnClickListener(null);
        rlMyBillFnishView = null;
        ivMyBillQuanbuView.setOnClickListener(null);
        ivMyBillQuanbuView = null;
        ivMyBillKidneybeantypeView.setOnClickListener(null);
        ivMyBillKidneybeantypeView = null;
        ivMyBillTimeView.setOnClickListener(null);
        ivMyBillTimeView = null;
    }
}
