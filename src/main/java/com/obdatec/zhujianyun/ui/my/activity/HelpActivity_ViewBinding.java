/*
 * Wires HelpActivity to its layout in the form ButterKnife expects. The constructor looks up each
 * bound id in the source view and assigns it to the matching target field. For the eight clickable
 * ids it also attaches a debouncing listener that forwards to onViewClicked and keeps the view in
 * a private field. unbind reverses all of this once: it nulls the target's view fields, detaches
 * and drops the stored click views, and fails on a second call.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class HelpActivity_ViewBinding implements Unbinder {

    /**
     * Entry point for activities: the decor view is the root of the whole window, so every id in
     * the inflated layout can be found from it.
     */
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    /**
     * Kept only so unbind can remove the listener set on each clickable view; the target's typed
     * fields are cleared separately.
     */
    private View rlHelpUsLayoutTitleClickView;
    private View imgHelpZhiliangsiClickView;
    private View imgHelpZhujianyunClickView;
    private View rlHelpLayoutText4ClickView;
    private View rlHelpLayoutText5ClickView;
    private View rlHelpLayoutText6ClickView;
    private View rlHelpLayoutText7ClickView;
    private View btHelpButtonClickView;




    /**
     * Set by the constructor and nulled by unbind, which also uses it as the already-cleared
     * marker.
     */
    private HelpActivity target;

    /**
     * Lookups run in a fixed order and each one is required: ButterKnife's Utils throws if an id
     * is absent from source or the view has another type. A layout edit that drops or retypes one
     * of these views therefore fails here at bind time rather than later.
     */
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        target.ivHelpUsFnish = Utils.findRequiredViewAsType(source, R.id.iv_help_us_fnish, "field 'ivHelpUsFnish'", ImageView.class);
        target.rlHelpUsFnish = Utils.findRequiredViewAsType(source, R.id.rl_help_us_fnish, "field 'rlHelpUsFnish'", RelativeLayout.class);
        // Reused for each clickable id: it holds the raw view long enough to cast it into the
        // target field, remember it for unbind and attach the listener.
        View view;
        // The description names both the field and the method, so a failed lookup reports
        // everything that depends on this id.
        view = Utils.findRequiredView(source, R.id.rl_help_us_layout_title, "field 'rlHelpUsLayoutTitle' and method 'onViewClicked'");
        target.rlHelpUsLayoutTitle = Utils.castView(view, R.id.rl_help_us_layout_title, "field 'rlHelpUsLayoutTitle'", RelativeLayout.class);
        rlHelpUsLayoutTitleClickView = view;
        // DebouncingOnClickListener ignores clicks that come in before the previous one has been
        // let through, which helps keep a quick double tap from starting a page twice. target is
        // final so the anonymous listener can call it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain View fields need no cast, so findRequiredView is used instead of
        // findRequiredViewAsType.
        target.vHelpUsView1 = Utils.findRequiredView(source, R.id.v_help_us_view1, "field 'vHelpUsView1'");
        target.rlHelpUsLayoutTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_help_us_layout_title2, "field 'rlHelpUsLayoutTitle2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_help_zhiliangsi, "field 'imgHelpZhiliangsi' and method 'onViewClicked'");
        target.imgHelpZhiliangsi = Utils.castView(view, R.id.img_help_zhiliangsi, "field 'imgHelpZhiliangsi'", ImageView.class);
        imgHelpZhiliangsiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_help_zhujianyun, "field 'imgHelpZhujianyun' and method 'onViewClicked'");
        target.imgHelpZhujianyun = Utils.castView(view, R.id.img_help_zhujianyun, "field 'imgHelpZhujianyun'", ImageView.class);
        imgHelpZhujianyunClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llHelpLayoutLin = Utils.findRequiredViewAsType(source, R.id.ll_help_layout_lin, "field 'llHelpLayoutLin'", LinearLayout.class);
        target.rlHelpText3 = Utils.findRequiredViewAsType(source, R.id.rl_help_text3, "field 'rlHelpText3'", TextView.class);
        target.textHelpText4 = Utils.findRequiredViewAsType(source, R.id.text_help_text4, "field 'textHelpText4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_help_layout_text4, "field 'rlHelpLayoutText4' and method 'onViewClicked'");
        target.rlHelpLayoutText4 = Utils.castView(view, R.id.rl_help_layout_text4, "field 'rlHelpLayoutText4'", RelativeLayout.class);
        rlHelpLayoutText4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vHelpUsView2 = Utils.findRequiredView(source, R.id.v_help_us_view2, "field 'vHelpUsView2'");
        target.textHelpText5 = Utils.findRequiredViewAsType(source, R.id.text_help_text5, "field 'textHelpText5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_help_layout_text5, "field 'rlHelpLayoutText5' and method 'onViewClicked'");
        target.rlHelpLayoutText5 = Utils.castView(view, R.id.rl_help_layout_text5, "field 'rlHelpLayoutText5'", RelativeLayout.class);
        rlHelpLayoutText5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vHelpUsView3 = Utils.findRequiredView(source, R.id.v_help_us_view3, "field 'vHelpUsView3'");
        target.textHelpText6 = Utils.findRequiredViewAsType(source, R.id.text_help_text6, "field 'textHelpText6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_help_layout_text6, "field 'rlHelpLayoutText6' and method 'onViewClicked'");
        target.rlHelpLayoutText6 = Utils.castView(view, R.id.rl_help_layout_text6, "field 'rlHelpLayoutText6'", RelativeLayout.class);
        rlHelpLayoutText6ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vHelpUsView4 = Utils.findRequiredView(source, R.id.v_help_us_view4, "field 'vHelpUsView4'");
        target.textHelpText7 = Utils.findRequiredViewAsType(source, R.id.text_help_text7, "field 'textHelpText7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_help_layout_text7, "field 'rlHelpLayoutText7' and method 'onViewClicked'");
        target.rlHelpLayoutText7 = Utils.castView(view, R.id.rl_help_layout_text7, "field 'rlHelpLayoutText7'", RelativeLayout.class);
        rlHelpLayoutText7ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vHelpUsView6 = Utils.findRequiredView(source, R.id.v_help_us_view6, "field 'vHelpUsView6'");
        target.textHelpText8 = Utils.findRequiredViewAsType(source, R.id.text_help_text8, "field 'textHelpText8'", TextView.class);
        target.textHelpText9 = Utils.findRequiredViewAsType(source, R.id.text_help_text9, "field 'textHelpText9'", TextView.class);
        // Same pattern for the feedback button, the last clickable view.
        view = Utils.findRequiredView(source, R.id.bt_help_button, "field 'btHelpButton' and method 'onViewClicked'");
        target.btHelpButton = Utils.castView(view, R.id.bt_help_button, "field 'btHelpButton'", Button.class);
        btHelpButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlHelpLayoutText8 is bound as a field only; no listener is attached, matching its
        // absence from the OnClick id list.
        target.rlHelpLayoutText8 = Utils.findRequiredViewAsType(source, R.id.rl_help_layout_text8, "field 'rlHelpLayoutText8'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets this.target be cleared before the fields are reset, so a
        // repeated unbind sees null at once.
        HelpActivity target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set in the constructor so the activity holds no views after
        // unbinding.
        target.ivHelpUsFnish = null;
        target.rlHelpUsFnish = null;
        target.rlHelpUsLayoutTitle = null;
        target.vHelpUsView1 = null;
        target.rlHelpUsLayoutTitle2 = null;
        target.imgHelpZhiliangsi = null;
        target.imgHelpZhujianyun = null;
        target.llHelpLayoutLin = null;
        target.rlHelpText3 = null;
        target.textHelpText4 = null;
        target.rlHelpLayoutText4 = null;
        target.vHelpUsView2 = null;
        target.textHelpText5 = null;
        target.rlHelpLayoutText5 = null;
        target.vHelpUsView3 = null;
        target.textHelpText6 = null;
        target.rlHelpLayoutText6 = null;
        target.vHelpUsView4 = null;
        target.textHelpText7 = null;
        target.rlHelpLayoutText7 = null;
        target.vHelpUsView6 = null;
        target.textHelpText8 = null;
        target.textHelpText9 = null;
        target.btHelpButton = null;
        target.rlHelpLayoutText8 = null;

        // Listeners are removed before the stored references are dropped; the constructor set all
        // eight click views, so none is null on the first unbind.
        rlHelpUsLayoutTitleClickView.setOnClickListener(null);
        rlHelpUsLayoutTitleClickView = null;
        imgHelpZhiliangsiClickView.setOnClickListener(null);
        imgHelpZhiliangsiClickView = null;
        imgHelpZhujianyunClickView.setOnClickListener(null);
        imgHelpZhujianyunClickView = null;
        rlHelpLayoutText4ClickView.setOnClickListener(null);
        rlHelpLayoutText4ClickView = null;
        rlHelpLayoutText5ClickView.setOnClickListener(null);
        rlHelpLayoutText5ClickView = null;
        rlHelpLayoutText6ClickView.setOnClickListener(null);
        rlHelpLayoutText6ClickView = null;
        rlHelpLayoutText7ClickView.setOnClickListener(null);
        rlHelpLayoutText7ClickView = null;
        btHelpButtonClickView.setOnClickListener(null);
        btHelpButtonClickView = null;
    }
}
