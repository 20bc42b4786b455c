/*
 * Connects a fragment's layout to its fields and click handler. The constructor finds each view in
 * the given root by resource id and stores it in the fragment. It hooks five clickable views to
 * one shared handler, and keeps those views in its own fields. unbind() reverses all of this and
 * may run only once after construction. The constructor must run after the layout exists, and
 * unbind() before that layout is thrown away.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class CourseIntroductionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind(), which is how a second call is detected and rejected.
     */
    private CourseIntroductionFragment target;

    /**
     * These five fields hold the clickable views so unbind() can clear their listeners. Two of
     * those views are not stored in the fragment, so these fields are the only link to them.
     */
    private View view7f090567;
    private View view7f090568;
    private View view7f090b15;
    private View view7f09056a;
    private View view7f090569;

    /**
     * Each lookup throws if the id is missing from source, so a layout without any of these views
     * fails here rather than later. The quoted text names the field or method for that error
     * message.
     */
    public CourseIntroductionFragment_ViewBinding(final CourseIntroductionFragment target, View source) {
        this.target = target;

        View view;
        target.tvCourseIntroductionName = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction_name, "field 'tvCourseIntroductionName'", TextView.class);
        target.tvCourseIntroductionHourNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction_hour_number, "field 'tvCourseIntroductionHourNumber'", TextView.class);
        target.tvCourseIntroductionPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction_person_number, "field 'tvCourseIntroductionPersonNumber'", TextView.class);
        target.tvCourseIntroductionYundouNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction_yundou_number, "field 'tvCourseIntroductionYundouNumber'", TextView.class);
        target.tvCourseIntroductionGaishu = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction_gaishu, "field 'tvCourseIntroductionGaishu'", TextView.class);
        target.tvCourseIntroductionXiangqing = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction_xiangqing, "field 'tvCourseIntroductionXiangqing'", TextView.class);
        target.ivCourseIntroductionShoucang = Utils.findRequiredViewAsType(source, R.id.iv_course_introduction_shoucang, "field 'ivCourseIntroductionShoucang'", ImageView.class);
        target.tvCourseIntroductionShoucang = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction_shoucang, "field 'tvCourseIntroductionShoucang'", TextView.class);
        target.tvCourseIntroductionNoPay = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction_no_pay, "field 'tvCourseIntroductionNoPay'", TextView.class);
        target.tvCourseIntroductionYundouNumberText = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction_yundou_number_text, "field 'tvCourseIntroductionYundouNumberText'", TextView.class);
        // This view is both assigned to a fragment field and given a click listener, so it is
        // looked up once as a plain View and then cast. The cast checks that it really is a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_course_introduction_lijibaoming, "field 'llCourseIntroductionLijibaoming' and method 'onViewClicked'");
        target.llCourseIntroductionLijibaoming = Utils.castView(view, R.id.ll_course_introduction_lijibaoming, "field 'llCourseIntroductionLijibaoming'", LinearLayout.class);
        view7f090567 = view;
        // Every listener here forwards to the same onViewClicked(v), so the fragment must tell the
        // buttons apart by v. The debouncing base class drops extra clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_course_introduction_lijixuexi, "field 'llCourseIntroductionLijixuexi' and method 'onViewClicked'");
        target.llCourseIntroductionLijixuexi = Utils.castView(view, R.id.ll_course_introduction_lijixuexi, "field 'llCourseIntroductionLijixuexi'", LinearLayout.class);
        view7f090568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ll_course_introduction_dredge, "field 'tvLlCourseIntroductionDredge' and method 'onViewClicked'");
        target.tvLlCourseIntroductionDredge = Utils.castView(view, R.id.tv_ll_course_introduction_dredge, "field 'tvLlCourseIntroductionDredge'", TextView.class);
        view7f090b15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCourseIntroductionYundouRmb = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction_yundou_rmb, "field 'tvCourseIntroductionYundouRmb'", TextView.class);
        // The top-up view gets only a click listener and no fragment field, so view7f09056a is its
        // sole reference.
        view = Utils.findRequiredView(source, R.id.ll_course_introduction_topup, "method 'onViewClicked'");
        view7f09056a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This clickable layout is separate from the image and text fields bound above. Clicks on
        // it reach the handler with this layout as v.
        view = Utils.findRequiredView(source, R.id.ll_course_introduction_shoucang, "method 'onViewClicked'");
        view7f090569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared first, so any later unbind() call
        // hits the null check and throws.
        CourseIntroductionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views that belong to a layout which
        // is being torn down.
        target.tvCourseIntroductionName = null;
        target.tvCourseIntroductionHourNumber = null;
        target.tvCourseIntroductionPersonNumber = null;
        target.tvCourseIntroductionYundouNumber = null;
        target.tvCourseIntroductionGaishu = null;
        target.tvCourseIntroductionXiangqing = null;
        target.ivCourseIntroductionShoucang = null;
        target.tvCourseIntroductionShoucang = null;
        target.tvCourseIntroductionNoPay = null;
        target.tvCourseIntroductionYundouNumberText = null;
        target.llCourseIntroductionLijibaoming = null;
        target.llCourseIntroductionLijixuexi = null;
        target.tvLlCourseIntroductionDredge = null;
        target.tvCourseIntroductionYundouRmb = null;

        // Removing each listener breaks the link from the view to the listener, which captures the
        // target. Each field is then nulled as well.
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
        view7f090568.setOnClickListener(null);
        view7f090568 = null;
        view7f090b15.setOnClickListener(null);
        view7f090b15 = null;
        view7f09056a.setOnClickListener(null);
        view7f09056a = null;
        view7f090569.setOnClickListener(null);
        view7f090569 = null;
    }
}
