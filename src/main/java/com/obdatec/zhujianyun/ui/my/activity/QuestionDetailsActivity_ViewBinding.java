/*
 * Attaches QuestionDetailsActivity's seven widget fields to views found under a root view and
 * wires its back row to onViewClicked. unbind releases all of them again. Only one view is
 * clickable, so one reference is kept for detaching its listener.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class QuestionDetailsActivity_ViewBinding implements Unbinder {
    private QuestionDetailsActivity target;

    private View clickRlQuestionUsFnish;

    /**
     * Searches the decor view of the activity's window, so the activity's layout must be set
     * before this runs.
     */
    public QuestionDetailsActivity_ViewBinding(QuestionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
        this.target = target;
        target.ivQuestionUsFnish = Utils.findRequiredViewAsType(source, R.id.iv_question_us_fnish, "field 'ivQuestionUsFnish'", ImageView.class);
        // Looked up once as a plain View and then cast, so the field, the stored reference and the
        // listener all use the same object. A missing id or a wrong type throws
        // IllegalStateException quoting the description text.
        View view = Utils.findRequiredView(source, R.id.rl_question_us_fnish, "field 'rlQuestionUsFnish' and method 'onViewClicked'");
        target.rlQuestionUsFnish = Utils.castView(view, R.id.rl_question_us_fnish, "field 'rlQuestionUsFnish'", RelativeLayout.class);
        clickRlQuestionUsFnish = view;
        // A tap that arrives while the previous click is still being handled is dropped, so a
        // quick double tap requests finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.quetionWen = Utils.findRequiredViewAsType(source, R.id.quetion_wen, "field 'quetionWen'", Button.class);
        target.quetionWenText = Utils.findRequiredViewAsType(source, R.id.quetion_wen_text, "field 'quetionWenText'", TextView.class);
        target.rlWen = Utils.findRequiredViewAsType(source, R.id.rl_wen, "field 'rlWen'", RelativeLayout.class);
        target.quetionDa = Utils.findRequiredViewAsType(source, R.id.quetion_da, "field 'quetionDa'", Button.class);
        target.quetionDaText = Utils.findRequiredViewAsType(source, R.id.quetion_da_text, "field 'quetionDaText'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionDetailsActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQuestionUsFnish = null;
        target.rlQuestionUsFnish = null;
        target.quetionWen = null;
        target.quetionWenText = null;
        target.rlWen = null;
        target.quetionDa = null;
        target.quetionDaText = null;

        // Clearing the listener removes the anonymous object, and the activity it captured, from
        // the view.
        clickRlQuestionUsFnish.setOnClickListener(null);
        clickRlQuestionUsFnish = null;
    }
}
