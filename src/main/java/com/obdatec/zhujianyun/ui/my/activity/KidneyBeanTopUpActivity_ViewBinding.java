/*
 * Binds KidneyBeanTopUpActivity's views from a view tree into the activity's fields and sends
 * clicks on seven of those views to its onViewClicked(View). The constructor looks up each view by
 * resource id. Butter Knife's required-view helpers throw if an id is absent or the view has the
 * wrong type, so the layout must match these ids before binding. Clickable views are also kept in
 * private fields, because unbind needs them to detach the listeners after it has cleared the
 * activity's fields. Construction binds everything, and unbind may then run only once.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class KidneyBeanTopUpActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is the marker that makes a
     * second unbind throw.
     */
    private KidneyBeanTopUpActivity target;

    /**
     * These seven fields exist only so unbind can remove each click listener. The activity's own
     * fields are nulled separately, and the close view has no activity field at all.
     */
    private View viewSelectOne;
    private View viewSelectTwo;
    private View viewSelectThree;
    private View viewSelectFour;
    private View viewTextTwo;
    private View viewCommit;
    private View viewFinish;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's content can be
     * found. The content layout must already be set, or the required lookups throw.
     */
    public KidneyBeanTopUpActivity_ViewBinding(KidneyBeanTopUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners below can capture it.
     */
    public KidneyBeanTopUpActivity_ViewBinding(final KidneyBeanTopUpActivity target, View source) {
        this.target = target;

        // The quoted description names the activity field and appears only in the error raised
        // when the view is missing or has the wrong type.
        target.tvKidneyBeanTopupTitle = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_title, "field 'tvKidneyBeanTopupTitle'", TextView.class);
        target.rlKidneyBeanTopupLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_kidney_bean_topup_layout_title, "field 'rlKidneyBeanTopupLayoutTitle'", RelativeLayout.class);
        target.tvKidneyBeanTopupBalance = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_balance, "field 'tvKidneyBeanTopupBalance'", TextView.class);
        target.tvKidneyBeanTopupBalanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_balance_number, "field 'tvKidneyBeanTopupBalanceNumber'", TextView.class);
        target.tvKidneyBeanTopupSelectOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_select_one_number, "field 'tvKidneyBeanTopupSelectOneNumber'", TextView.class);
        target.tvKidneyBeanTopupSelectOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_select_one_price, "field 'tvKidneyBeanTopupSelectOnePrice'", TextView.class);
        target.IvKidneyBeanTopupSelectOneSel = Utils.findRequiredViewAsType(source, R.id.Iv_kidney_bean_topup_select_one_sel, "field 'IvKidneyBeanTopupSelectOneSel'", ImageView.class);
        // Clickable views are fetched untyped first, because the same View is needed both as the
        // listener host and, after castView, as the typed field. The description therefore names
        // both the field and the handler.
        View view = Utils.findRequiredView(source, R.id.rl_kidney_bean_topup_select_one, "field 'rlKidneyBeanTopupSelectOne' and method 'onViewClicked'");
        target.rlKidneyBeanTopupSelectOne = Utils.castView(view, R.id.rl_kidney_bean_topup_select_one, "field 'rlKidneyBeanTopupSelectOne'", RelativeLayout.class);
        viewSelectOne = view;
        // The debouncing listener ignores clicks that arrive before it resets, so a fast double
        // tap on a choice reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so one shared handler can tell the seven
                // click sources apart by id.
                target.onViewClicked(v);
            }
        });
        target.tvKidneyBeanTopupSelectTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_select_two_number, "field 'tvKidneyBeanTopupSelectTwoNumber'", TextView.class);
        target.tvKidneyBeanTopupSelectTwoPrice = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_select_two_price, "field 'tvKidneyBeanTopupSelectTwoPrice'", TextView.class);
        target.IvKidneyBeanTopupSelectTwoSel = Utils.findRequiredViewAsType(source, R.id.Iv_kidney_bean_topup_select_two_sel, "field 'IvKidneyBeanTopupSelectTwoSel'", ImageView.class);
        // Same lookup, cast and listener sequence as the first choice. The four choice rows differ
        // only in their ids.
        View view1 = Utils.findRequiredView(source, R.id.rl_kidney_bean_topup_select_two, "field 'rlKidneyBeanTopupSelectTwo' and method 'onViewClicked'");
        target.rlKidneyBeanTopupSelectTwo = Utils.castView(view1, R.id.rl_kidney_bean_topup_select_two, "field 'rlKidneyBeanTopupSelectTwo'", RelativeLayout.class);
        viewSelectTwo = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvKidneyBeanTopupSelectThreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_select_three_number, "field 'tvKidneyBeanTopupSelectThreeNumber'", TextView.class);
        target.tvKidneyBeanTopupSelectThreePrice = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_select_three_price, "field 'tvKidneyBeanTopupSelectThreePrice'", TextView.class);
        target.IvKidneyBeanTopupSelectThreeSel = Utils.findRequiredViewAsType(source, R.id.Iv_kidney_bean_topup_select_three_sel, "field 'IvKidneyBeanTopupSelectThreeSel'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_kidney_bean_topup_select_three, "field 'rlKidneyBeanTopupSelectThree' and method 'onViewClicked'");
        target.rlKidneyBeanTopupSelectThree = Utils.castView(view2, R.id.rl_kidney_bean_topup_select_three, "field 'rlKidneyBeanTopupSelectThree'", RelativeLayout.class);
        viewSelectThree = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvKidneyBeanTopupSelectFourNumber = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_select_four_number, "field 'tvKidneyBeanTopupSelectFourNumber'", TextView.class);
        target.tvKidneyBeanTopupSelectFourPrice = Utils.findRequiredViewAsType(source, R.id.tv_kidney_bean_topup_select_four_price, "field 'tvKidneyBeanTopupSelectFourPrice'", TextView.class);
        target.IvKidneyBeanTopupSelectFourSel = Utils.findRequiredViewAsType(source, R.id.Iv_kidney_bean_topup_select_four_sel, "field 'IvKidneyBeanTopupSelectFourSel'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.rl_kidney_bean_topup_select_four, "field 'rlKidneyBeanTopupSelectFour' and method 'onViewClicked'");
        target.rlKidneyBeanTopupSelectFour = Utils.castView(view3, R.id.rl_kidney_bean_topup_select_four, "field 'rlKidneyBeanTopupSelectFour'", RelativeLayout.class);
        viewSelectFour = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container around the choices is bound as a field only. It gets no click listener,
        // unlike the four rows inside it.
        target.rlKidneyBeanTopupSelect = Utils.findRequiredViewAsType(source, R.id.rl_kidney_bean_topup_select, "field 'rlKidneyBeanTopupSelect'", RelativeLayout.class);
        target.ivKidneyBeanTopupWarning = Utils.findRequiredViewAsType(source, R.id.iv_kidney_bean_topup_warning, "field 'ivKidneyBeanTopupWarning'", ImageView.class);
        target.tlKidneyBeanTopupText1 = Utils.findRequiredViewAsType(source, R.id.tl_kidney_bean_topup_text_1, "field 'tlKidneyBeanTopupText1'", TextView.class);
        // Of the three text views, only this second one is clickable. The first and third are
        // bound as fields only.
        View view4 = Utils.findRequiredView(source, R.id.tl_kidney_bean_topup_text_2, "field 'tlKidneyBeanTopupText2' and method 'onViewClicked'");
        target.tlKidneyBeanTopupText2 = Utils.castView(view4, R.id.tl_kidney_bean_topup_text_2, "field 'tlKidneyBeanTopupText2'", TextView.class);
        viewTextTwo = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tlKidneyBeanTopupText3 = Utils.findRequiredViewAsType(source, R.id.tl_kidney_bean_topup_text_3, "field 'tlKidneyBeanTopupText3'", TextView.class);
        // The commit text view is both a field and a click source, handled by the same
        // onViewClicked as the choices.
        View view5 = Utils.findRequiredView(source, R.id.tl_kidney_bean_topup_commit, "field 'tlKidneyBeanTopupCommit' and method 'onViewClicked'");
        target.tlKidneyBeanTopupCommit = Utils.castView(view5, R.id.tl_kidney_bean_topup_commit, "field 'tlKidneyBeanTopupCommit'", TextView.class);
        viewCommit = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close view gets a listener but no activity field, which is why its description names
        // only the method.
        View view6 = Utils.findRequiredView(source, R.id.rl_kidney_bean_topup_fnish, "method 'onViewClicked'");
        viewFinish = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after the member is
        // nulled.
        KidneyBeanTopUpActivity target = this.target;
        // Calling unbind a second time throws instead of failing later on the already-nulled
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so code in the activity that touches these views after
        // unbind sees null.
        target.tvKidneyBeanTopupTitle = null;
        target.rlKidneyBeanTopupLayoutTitle = null;
        target.tvKidneyBeanTopupBalance = null;
        target.tvKidneyBeanTopupBalanceNumber = null;
        target.tvKidneyBeanTopupSelectOneNumber = null;
        target.tvKidneyBeanTopupSelectOnePrice = null;
        target.IvKidneyBeanTopupSelectOneSel = null;
        target.rlKidneyBeanTopupSelectOne = null;
        target.tvKidneyBeanTopupSelectTwoNumber = null;
        target.tvKidneyBeanTopupSelectTwoPrice = null;
        target.IvKidneyBeanTopupSelectTwoSel = null;
        target.rlKidneyBeanTopupSelectTwo = null;
        target.tvKidneyBeanTopupSelectThreeNumber = null;
        target.tvKidneyBeanTopupSelectThreePrice = null;
        target.IvKidneyBeanTopupSelectThreeSel = null;
        target.rlKidneyBeanTopupSelectThree = null;
        target.tvKidneyBeanTopupSelectFourNumber = null;
        target.tvKidneyBeanTopupSelectFourPrice = null;
        target.IvKidneyBeanTopupSelectFourSel = null;
        target.rlKidneyBeanTopupSelectFour = null;
        target.rlKidneyBeanTopupSelect = null;
        target.ivKidneyBeanTopupWarning = null;
        target.tlKidneyBeanTopupText1 = null;
        target.tlKidneyBeanTopupText2 = null;
        target.tlKidneyBeanTopupText3 = null;
        target.tlKidneyBeanTopupCommit = null;

        // Removing the listeners drops the views' references to the anonymous listeners, and those
        // listeners hold the activity.
        viewSelectOne.setOnClickListener(null);
        viewSelectOne = null;
        viewSelectTwo.setOnClickListener(null);
        viewSelectTwo = null;
        viewSelectThree.setOnClickListener(null);
        viewSelectThree = null;
        viewSelectFour.setOnClickListener(null);
        viewSelectFour = null;
        viewTextTwo.setOnClickListener(null);
        viewTextTwo = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
