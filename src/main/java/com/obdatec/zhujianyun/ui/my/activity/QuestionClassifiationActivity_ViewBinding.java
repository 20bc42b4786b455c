/*
 * Connects QuestionClassifiationActivity's view fields and click handling to its layout, and later
 * undoes that connection. The constructor looks up each id under a root view and assigns it to the
 * matching activity field, cast to the expected widget type. On fourteen clickable rows it also
 * installs a debouncing listener, and every listener forwards to the activity's single
 * onViewClicked(View). The binding keeps its own reference to each of those fourteen views so
 * unbind can detach the listeners. Build it only once the layout is in place. unbind may run once,
 * and it nulls every field the constructor set.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class QuestionClassifiationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled and cleared. It is set in the constructor and nulled as the
     * first step of unbind, which is how a second unbind is detected.
     */
    private QuestionClassifiationActivity target;

    /**
     * Each click field keeps one clickable view so unbind can remove its listener. The logout row
     * has no matching activity field, so its click field is the only reference to it held here.
     */
    private View clickRlDetaFnish;
    private View clickVgRlDetailsLayoutText;
    private View clickVgRlDetailsLayoutText1;
    private View clickVgRlDetailsLayoutText2;
    private View clickVgRlDetailsLayoutText3;
    private View clickVgRlDetailsLayoutText4;
    private View clickVgRlDetailsLayoutText5;
    private View clickVgRlDetailsLayoutText6;
    private View clickVgRlDetailsLayoutText7;
    private View clickVgRlDetailsLayoutText8;
    private View clickRlDetailsLayoutText;
    private View clickRlDetailsLayoutText3;
    private View clickRlDetailsLayoutText6;
    private View clickRlDetailsLayoutLogout;

    /**
     * Searches the activity's whole window, rooted at its decor view. The content layout must
     * already be set, or the first required lookup throws.
     */
    public QuestionClassifiationActivity_ViewBinding(QuestionClassifiationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it. Every listener therefore
     * holds a reference to the activity until unbind removes that listener from its view.
     */
    public QuestionClassifiationActivity_ViewBinding(final QuestionClassifiationActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException, quoting the description string, if the id is
        // absent under source. The typed form also throws if the view is not the given class.
        // These assignments write the activity's fields directly, so those fields cannot be
        // private.
        target.imgDetaFnish = Utils.findRequiredViewAsType(source, R.id.img_deta_fnish, "field 'imgDetaFnish'", ImageView.class);
        // A view that is both a field and a click target is looked up once as a plain View and
        // then cast. The same object then feeds the field, the stored click reference and the
        // listener.
        View view = Utils.findRequiredView(source, R.id.rl_deta_fnish, "field 'rlDetaFnish' and method 'onViewClicked'");
        target.rlDetaFnish = Utils.castView(view, R.id.rl_deta_fnish, "field 'rlDetaFnish'", RelativeLayout.class);
        // Stored untyped for unbind, which only needs setOnClickListener on it.
        clickRlDetaFnish = view;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled. A quick double tap on a row therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every row forwards to this same method with the clicked view, so the activity
                // has only that view, for example its id, to tell the rows apart.
                target.onViewClicked(clickedView);
            }
        });
        target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
        target.rlDetaLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_deta_layout_title, "field 'rlDetaLayoutTitle'", RelativeLayout.class);
        // No type argument is passed, so the field receives a plain View with no cast check.
        target.vgDetaView = Utils.findRequiredView(source, R.id.vg_deta_view, "field 'vgDetaView'");
        target.vgDetailsTextTitle = Utils.findRequiredViewAsType(source, R.id.vg_details_text_title, "field 'vgDetailsTextTitle'", TextView.class);
        target.vgDetailsText1 = Utils.findRequiredViewAsType(source, R.id.vg_details_text1, "field 'vgDetailsText1'", TextView.class);
        // The local view is reused for each clickable row. Each row must be saved in its own click
        // field before the local is reassigned, or unbind could not reach the earlier row.
        view = Utils.findRequiredView(source, R.id.vg_rl_details_layout_text, "field 'vgRlDetailsLayoutText' and method 'onViewClicked'");
        target.vgRlDetailsLayoutText = Utils.castView(view, R.id.vg_rl_details_layout_text, "field 'vgRlDetailsLayoutText'", RelativeLayout.class);
        clickVgRlDetailsLayoutText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Lookups run in source order, so when several ids are missing the exception names the
        // first one reached here, not the lowest-numbered field.
        target.vgDetaView2 = Utils.findRequiredView(source, R.id.vg_deta_view2, "field 'vgDetaView2'");
        target.vgDetailsText2 = Utils.findRequiredViewAsType(source, R.id.vg_details_text2, "field 'vgDetailsText2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vg_rl_details_layout_text1, "field 'vgRlDetailsLayoutText1' and method 'onViewClicked'");
        target.vgRlDetailsLayoutText1 = Utils.castView(view, R.id.vg_rl_details_layout_text1, "field 'vgRlDetailsLayoutText1'", RelativeLayout.class);
        clickVgRlDetailsLayoutText1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgDetaView1 = Utils.findRequiredView(source, R.id.vg_deta_view1, "field 'vgDetaView1'");
        target.vgDetailsText3 = Utils.findRequiredViewAsType(source, R.id.vg_details_text3, "field 'vgDetailsText3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vg_rl_details_layout_text2, "field 'vgRlDetailsLayoutText2' and method 'onViewClicked'");
        target.vgRlDetailsLayoutText2 = Utils.castView(view, R.id.vg_rl_details_layout_text2, "field 'vgRlDetailsLayoutText2'", RelativeLayout.class);
        clickVgRlDetailsLayoutText2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgDetailsText4 = Utils.findRequiredViewAsType(source, R.id.vg_details_text4, "field 'vgDetailsText4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vg_rl_details_layout_text3, "field 'vgRlDetailsLayoutText3' and method 'onViewClicked'");
        target.vgRlDetailsLayoutText3 = Utils.castView(view, R.id.vg_rl_details_layout_text3, "field 'vgRlDetailsLayoutText3'", RelativeLayout.class);
        clickVgRlDetailsLayoutText3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgDetaView3 = Utils.findRequiredView(source, R.id.vg_deta_view3, "field 'vgDetaView3'");
        target.vgDetailsText5 = Utils.findRequiredViewAsType(source, R.id.vg_details_text5, "field 'vgDetailsText5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vg_rl_details_layout_text4, "field 'vgRlDetailsLayoutText4' and method 'onViewClicked'");
        target.vgRlDetailsLayoutText4 = Utils.castView(view, R.id.vg_rl_details_layout_text4, "field 'vgRlDetailsLayoutText4'", RelativeLayout.class);
        clickVgRlDetailsLayoutText4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgDetaView4 = Utils.findRequiredView(source, R.id.vg_deta_view4, "field 'vgDetaView4'");
        target.vgDetailsText6 = Utils.findRequiredViewAsType(source, R.id.vg_details_text6, "field 'vgDetailsText6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vg_rl_details_layout_text5, "field 'vgRlDetailsLayoutText5' and method 'onViewClicked'");
        target.vgRlDetailsLayoutText5 = Utils.castView(view, R.id.vg_rl_details_layout_text5, "field 'vgRlDetailsLayoutText5'", RelativeLayout.class);
        clickVgRlDetailsLayoutText5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgDetailsText7 = Utils.findRequiredViewAsType(source, R.id.vg_details_text7, "field 'vgDetailsText7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vg_rl_details_layout_text6, "field 'vgRlDetailsLayoutText6' and method 'onViewClicked'");
        target.vgRlDetailsLayoutText6 = Utils.castView(view, R.id.vg_rl_details_layout_text6, "field 'vgRlDetailsLayoutText6'", RelativeLayout.class);
        clickVgRlDetailsLayoutText6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgDetaView5 = Utils.findRequiredView(source, R.id.vg_deta_view5, "field 'vgDetaView5'");
        target.vgDetailsText8 = Utils.findRequiredViewAsType(source, R.id.vg_details_text8, "field 'vgDetailsText8'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vg_rl_details_layout_text7, "field 'vgRlDetailsLayoutText7' and method 'onViewClicked'");
        target.vgRlDetailsLayoutText7 = Utils.castView(view, R.id.vg_rl_details_layout_text7, "field 'vgRlDetailsLayoutText7'", RelativeLayout.class);
        clickVgRlDetailsLayoutText7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgDetaView6 = Utils.findRequiredView(source, R.id.vg_deta_view6, "field 'vgDetaView6'");
        target.vgDetailsText9 = Utils.findRequiredViewAsType(source, R.id.vg_details_text9, "field 'vgDetailsText9'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vg_rl_details_layout_text8, "field 'vgRlDetailsLayoutText8' and method 'onViewClicked'");
        target.vgRlDetailsLayoutText8 = Utils.castView(view, R.id.vg_rl_details_layout_text8, "field 'vgRlDetailsLayoutText8'", RelativeLayout.class);
        clickVgRlDetailsLayoutText8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The second group of views starts here. Its ids lack the vg_ prefix, but it is wired the
        // same way.
        target.scrollDetailsLayout = Utils.findRequiredViewAsType(source, R.id.scroll_details_layout, "field 'scrollDetailsLayout'", ScrollView.class);
        target.detaView = Utils.findRequiredView(source, R.id.deta_view, "field 'detaView'");
        // This group has three title texts, each followed by a text and a clickable row. The rows
        // use the suffixes none, 3 and 6, matching details_text1, details_text4 and details_text7.
        target.detailsTextTitle = Utils.findRequiredViewAsType(source, R.id.details_text_title, "field 'detailsTextTitle'", TextView.class);
        target.detailsText1 = Utils.findRequiredViewAsType(source, R.id.details_text1, "field 'detailsText1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_details_layout_text, "field 'rlDetailsLayoutText' and method 'onViewClicked'");
        target.rlDetailsLayoutText = Utils.castView(view, R.id.rl_details_layout_text, "field 'rlDetailsLayoutText'", RelativeLayout.class);
        clickRlDetailsLayoutText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.detaView2 = Utils.findRequiredView(source, R.id.deta_view2, "field 'detaView2'");
        target.detailsTextTitle1 = Utils.findRequiredViewAsType(source, R.id.details_text_title1, "field 'detailsTextTitle1'", TextView.class);
        target.detailsText4 = Utils.findRequiredViewAsType(source, R.id.details_text4, "field 'detailsText4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_details_layout_text3, "field 'rlDetailsLayoutText3' and method 'onViewClicked'");
        target.rlDetailsLayoutText3 = Utils.castView(view, R.id.rl_details_layout_text3, "field 'rlDetailsLayoutText3'", RelativeLayout.class);
        clickRlDetailsLayoutText3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.detaView3 = Utils.findRequiredView(source, R.id.deta_view3, "field 'detaView3'");
        target.detailsTextTitle2 = Utils.findRequiredViewAsType(source, R.id.details_text_title2, "field 'detailsTextTitle2'", TextView.class);
        target.detailsText7 = Utils.findRequiredViewAsType(source, R.id.details_text7, "field 'detailsText7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_details_layout_text6, "field 'rlDetailsLayoutText6' and method 'onViewClicked'");
        target.rlDetailsLayoutText6 = Utils.castView(view, R.id.rl_details_layout_text6, "field 'rlDetailsLayoutText6'", RelativeLayout.class);
        clickRlDetailsLayoutText6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.detaView5 = Utils.findRequiredView(source, R.id.deta_view5, "field 'detaView5'");
        target.scrollDetailsLayout1 = Utils.findRequiredViewAsType(source, R.id.scroll_details_layout1, "field 'scrollDetailsLayout1'", ScrollView.class);
        // Only a listener is attached here, with no activity field. The stored click field is the
        // only way unbind can reach this row to detach it.
        view = Utils.findRequiredView(source, R.id.rl_details_layout_logout, "method 'onViewClicked'");
        clickRlDetailsLayoutLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Undoes the constructor in three steps: first the guard, then the activity fields, then the
     * click listeners.
     */
    @Override
    public void unbind() {
        QuestionClassifiationActivity target = this.target;
        // A second call fails here, so already cleared views are never touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the remaining steps, so the guard above trips on any later call even if a
        // step below throws.
        this.target = null;

        // Nulling the fields leaves the activity pointing at none of its layout views. Any use of
        // these fields after unbind meets null.
        target.imgDetaFnish = null;
        target.rlDetaFnish = null;
        target.detailsTitle = null;
        target.rlDetaLayoutTitle = null;
        target.vgDetaView = null;
        target.vgDetailsTextTitle = null;
        target.vgDetailsText1 = null;
        target.vgRlDetailsLayoutText = null;
        target.vgDetaView2 = null;
        target.vgDetailsText2 = null;
        target.vgRlDetailsLayoutText1 = null;
        target.vgDetaView1 = null;
        target.vgDetailsText3 = null;
        target.vgRlDetailsLayoutText2 = null;
        target.vgDetailsText4 = null;
        target.vgRlDetailsLayoutText3 = null;
        target.vgDetaView3 = null;
        target.vgDetailsText5 = null;
        target.vgRlDetailsLayoutText4 = null;
        target.vgDetaView4 = null;
        target.vgDetailsText6 = null;
        target.vgRlDetailsLayoutText5 = null;
        target.vgDetailsText7 = null;
        target.vgRlDetailsLayoutText6 = null;
        target.vgDetaView5 = null;
        target.vgDetailsText8 = null;
        target.vgRlDetailsLayoutText7 = null;
        target.vgDetaView6 = null;
        target.vgDetailsText9 = null;
        target.vgRlDetailsLayoutText8 = null;
        target.scrollDetailsLayout = null;
        target.detaView = null;
        target.detailsTextTitle = null;
        target.detailsText1 = null;
        target.rlDetailsLayoutText = null;
        target.detaView2 = null;
        target.detailsTextTitle1 = null;
        target.detailsText4 = null;
        target.rlDetailsLayoutText3 = null;
        target.detaView3 = null;
        target.detailsTextTitle2 = null;
        target.detailsText7 = null;
        target.rlDetailsLayoutText6 = null;
        target.detaView5 = null;
        target.scrollDetailsLayout1 = null;

        // Removing each listener detaches the anonymous object, and the activity it captured, from
        // the view. Clearing the stored reference then releases the view from this binding too.
        clickRlDetaFnish.setOnClickListener(null);
        clickRlDetaFnish = null;
        clickVgRlDetailsLayoutText.setOnClickListener(null);
        clickVgRlDetailsLayoutText = null;
        clickVgRlDetailsLayoutText1.setOnClickListener(null);
        clickVgRlDetailsLayoutText1 = null;
        clickVgRlDetailsLayoutText2.setOnClickListener(null);
        clickVgRlDetailsLayoutText2 = null;
        clickVgRlDetailsLayoutText3.setOnClickListener(null);
        clickVgRlDetailsLayoutText3 = null;
        clickVgRlDetailsLayoutText4.setOnClickListener(null);
        clickVgRlDetailsLayoutText4 = null;
        clickVgRlDetailsLayoutText5.setOnClickListener(null);
        clickVgRlDetailsLayoutText5 = null;
        clickVgRlDetailsLayoutText6.setOnClickListener(null);
        clickVgRlDetailsLayoutText6 = null;
        clickVgRlDetailsLayoutText7.setOnClickListener(null);
        clickVgRlDetailsLayoutText7 = null;
        clickVgRlDetailsLayoutText8.setOnClickListener(null);
        clickVgRlDetailsLayoutText8 = null;
        clickRlDetailsLayoutText.setOnClickListener(null);
        clickRlDetailsLayoutText = null;
        clickRlDetailsLayoutText3.setOnClickListener(null);
        clickRlDetailsLayoutText3 = null;
        clickRlDetailsLayoutText6.setOnClickListener(null);
        clickRlDetailsLayoutText6 = null;
        // The logout row is detached here as well. It was never an activity field, so nothing in
        // the field block above covers it.
        clickRlDetailsLayoutLogout.setOnClickListener(null);
        clickRlDetailsLayoutLogout = null;
    }
}
