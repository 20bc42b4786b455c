/*
 * Connects InstituteOfCloudSelectActivity's annotated fields and click handler to its layout
 * views, and later releases them. The constructor looks up each view by id under the source view
 * and assigns it to the matching field. It then wires rl_institute_fnish and
 * bt_institute_reconnaissance_ok to onViewClicked through DebouncingOnClickListener. unbind
 * reverses this: it clears the fields and both listeners and drops the target, so a second call
 * throws.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InstituteOfCloudSelectActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private InstituteOfCloudSelectActivity target;

    /**
     * Keeps the confirm button found in the constructor so unbind can remove its listener.
     */
    private View view2131296618;

    /**
     * Keeps the rl_institute_fnish view so unbind can remove its listener.
     */
    private View view2131298046;

    public InstituteOfCloudSelectActivity_ViewBinding(InstituteOfCloudSelectActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public InstituteOfCloudSelectActivity_ViewBinding(final InstituteOfCloudSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has another type, rather than leaving the field null.
        target.ivInstituteFnish = Utils.findRequiredViewAsType(source, R.id.iv_institute_fnish, "field 'ivInstituteFnish'", ImageView.class);
        target.flowInstituteCostLayout = Utils.findRequiredViewAsType(source, R.id.flow_institute_cost_layout, "field 'flowInstituteCostLayout'", TagFlowLayout.class);
        target.flowInstituteSafetyLayout = Utils.findRequiredViewAsType(source, R.id.flow_institute_safety_layout, "field 'flowInstituteSafetyLayout'", TagFlowLayout.class);
        target.flowInstituteReconnaissanceLayout = Utils.findRequiredViewAsType(source, R.id.flow_institute_reconnaissance_layout, "field 'flowInstituteReconnaissanceLayout'", TagFlowLayout.class);
        target.vInstituteTop = Utils.findRequiredView(source, R.id.v_institute_top, "field 'vInstituteTop'");
        target.tvInstituteCost = Utils.findRequiredViewAsType(source, R.id.tv_institute_cost, "field 'tvInstituteCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_institute_fnish, "method 'onViewClicked'");
        view2131298046 = view;
        // Both click views pass the clicked view to onViewClicked, which tells them apart by id;
        // the debouncing listener filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_institute_reconnaissance_ok, "method 'onViewClicked'");
        view2131296618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        InstituteOfCloudSelectActivity target = this.target;
        // Guards against unbinding twice; target is cleared right after this check, so a second
        // call always ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInstituteFnish = null;
        target.flowInstituteCostLayout = null;
        target.flowInstituteSafetyLayout = null;
        target.flowInstituteReconnaissanceLayout = null;
        target.vInstituteTop = null;
        target.tvInstituteCost = null;

        // Listeners are removed before the references are dropped, so these views stop holding the
        // activity through their click callbacks.
        view2131298046.setOnClickListener(null);
        view2131298046 = null;
        view2131296618.setOnClickListener(null);
        view2131296618 = null;
    }
}
