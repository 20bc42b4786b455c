/*
 * Binds the wallet screen's views onto a MyWalletActivity and routes their taps back to it,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under a source view and writes it into the activity's package-visible fields. Nine of those
 * views also get a DebouncingOnClickListener that forwards to target.onViewClicked, and a copy of
 * each is kept in a private field of this object. unbind later nulls every activity field,
 * detaches the nine listeners and drops the target, so it can run only once and only after the
 * constructor has completed.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

/**
 * 钱包
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the bindings. It is non-null from construction until unbind, which
     * uses null here as its already-unbound marker.
     */
    private MyWalletActivity target;


    /**
     * Uses the activity window's decor view as the search root, so the activity's content view has
     * to be set before this runs; otherwise the required lookups find nothing and throw.
     */
    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: Utils.findRequiredView and findRequiredViewAsType throw when
     * the id is absent under source or the view has another type, quoting the field description in
     * the message. A layout change that drops or retypes one of these ids therefore fails at bind
     * time instead of later at use.
     */
    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        target.ivMyWalletBg =  Utils.findRequiredViewAsType(source, R.id.iv_my_wallet_bg, "field 'ivMyWalletBg'", AppCompatImageView.class);
        // Scratch reference reused for each clickable view, because the untyped view is needed
        // both for the field assignments and for setOnClickListener.
        View view;
        view = Utils.findRequiredView(source, R.id.v_my_wallet_fnish, "field 'vMyWalletFnish' and method 'onViewClicked'");
        target.vMyWalletFnish = view;
        // Kept apart from the activity field so unbind can still reach the view to detach its
        // listener after it has nulled the activity's fields.
        vMyWalletFnishClick = view;
        // The debouncing listener suppresses repeated taps in quick succession. All nine listeners
        // forward to the same onViewClicked, which has to tell the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMyWalletFnish = Utils.findRequiredViewAsType(source, R.id.iv_my_wallet_fnish, "field 'ivMyWalletFnish'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_wallet_balance, "field 'tvMyWalletBalance' and method 'onViewClicked'");
        // Two steps instead of one typed lookup: the untyped view feeds the click field and the
        // listener, the cast result feeds the activity field. castView throws if the view is not
        // an AppCompatTextView.
        target.tvMyWalletBalance = Utils.castView(view, R.id.tv_my_wallet_balance, "field 'tvMyWalletBalance'", AppCompatTextView.class);
        tvMyWalletBalanceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_wallet_kidneybean, "field 'tvMyWalletKidneybean' and method 'onViewClicked'");
        target.tvMyWalletKidneybean = Utils.castView(view, R.id.tv_my_wallet_kidneybean, "field 'tvMyWalletKidneybean'", AppCompatTextView.class);
        tvMyWalletKidneybeanClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_wallet_bill, "field 'tvMyWalletBill' and method 'onViewClicked'");
        target.tvMyWalletBill = Utils.castView(view, R.id.tv_my_wallet_bill, "field 'tvMyWalletBill'", AppCompatTextView.class);
        tvMyWalletBillClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views from here that are only displayed use the one-step typed lookup and get no
        // listener.
        target.tvMyWalletBalanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_balance_number, "field 'tvMyWalletBalanceNumber'", AppCompatTextView.class);
        target.tvMyWalletBalanceNumberText = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_balance_number_text, "field 'tvMyWalletBalanceNumberText'", AppCompatTextView.class);
        target.tvMyWalletKidneybeanNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_kidneybean_number, "field 'tvMyWalletKidneybeanNumber'", AppCompatTextView.class);
        target.tvMyWalletBalanceKidneybeanText = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_balance_kidneybean_text, "field 'tvMyWalletBalanceKidneybeanText'", AppCompatTextView.class);
        target.tvMyWalletKxf = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_kxf, "field 'tvMyWalletKxf'", AppCompatTextView.class);
        target.tvMyWalletKxfText = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_kxf_text, "field 'tvMyWalletKxfText'", AppCompatTextView.class);
        // The three row layouts are bound as LinearLayout and made clickable as whole rows, while
        // the text views bound just before each row get no listener of their own.
        view = Utils.findRequiredView(source, R.id.lv_my_wallet_kxf_layout, "field 'lvMyWalletKxfLayout' and method 'onViewClicked'");
        target.lvMyWalletKxfLayout = Utils.castView(view, R.id.lv_my_wallet_kxf_layout, "field 'lvMyWalletKxfLayout'", LinearLayout.class);
        lvMyWalletKxfLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyWalletZs = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_zs, "field 'tvMyWalletZs'", AppCompatTextView.class);
        target.tvMyWalletZsText = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_zs_text, "field 'tvMyWalletZsText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.lv_my_wallet_zs_layout, "field 'lvMyWalletZsLayout' and method 'onViewClicked'");
        target.lvMyWalletZsLayout = Utils.castView(view, R.id.lv_my_wallet_zs_layout, "field 'lvMyWalletZsLayout'", LinearLayout.class);
        lvMyWalletZsLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyWalletDssr = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_dssr, "field 'tvMyWalletDssr'", AppCompatTextView.class);
        target.tvMyWalletDssrText = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_dssr_text, "field 'tvMyWalletDssrText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.lv_my_wallet_dssr_layout, "field 'lvMyWalletDssrLayout' and method 'onViewClicked'");
        target.lvMyWalletDssrLayout = Utils.castView(view, R.id.lv_my_wallet_dssr_layout, "field 'lvMyWalletDssrLayout'", LinearLayout.class);
        lvMyWalletDssrLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the other three rows, this kidneybean row is only bound and gets no click
        // listener here.
        target.lvMyWalletKidneybeanLayout = Utils.findRequiredViewAsType(source, R.id.lv_my_wallet_kidneybean_layout, "field 'lvMyWalletKidneybeanLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.v_my_wallet_chongzhi, "field 'vMyWalletChongzhi' and method 'onViewClicked'");
        target.vMyWalletChongzhi = view;
        vMyWalletChongzhiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMyWalletChongzhi = Utils.findRequiredViewAsType(source, R.id.iv_my_wallet_chongzhi, "field 'ivMyWalletChongzhi'", AppCompatImageView.class);
        // Bound as a plain View, so no type check is applied to it.
        target.vMyWalletBottoomChongzhi = Utils.findRequiredView(source, R.id.v_my_wallet_bottoom_chongzhi, "field 'vMyWalletBottoomChongzhi'");
        view = Utils.findRequiredView(source, R.id.v_my_wallet_tixian, "field 'vMyWalletTixian' and method 'onViewClicked'");
        target.vMyWalletTixian = view;
        vMyWalletTixianClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMyWalletTixian = Utils.findRequiredViewAsType(source, R.id.iv_my_wallet_tixian, "field 'ivMyWalletTixian'", AppCompatImageView.class);
        target.vMyWalletBottoomTixian = Utils.findRequiredView(source, R.id.v_my_wallet_bottoom_tixian, "field 'vMyWalletBottoomTixian'");
        target.tvMyWalletChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_chongzhi, "field 'tvMyWalletChongzhi'", AppCompatTextView.class);
        target.vMyWalletChongzhi1 = Utils.findRequiredViewAsType(source, R.id.iv_my_wallet_chongzhi_1, "field 'vMyWalletChongzhi1'", AppCompatImageView.class);
        target.tvMyWalletTixian = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_tixian, "field 'tvMyWalletTixian'", AppCompatTextView.class);
        target.vMyWalletTixian1 = Utils.findRequiredViewAsType(source, R.id.v_my_wallet_tixian_1, "field 'vMyWalletTixian1'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so this binder stops referencing the activity and any
        // later call hits the guard above.
        this.target = null;

        // Nulls all thirty fields the constructor assigned, so the activity stops holding the
        // views once it is unbound.
        target.ivMyWalletBg = null;
        target.vMyWalletFnish = null;
        target.ivMyWalletFnish = null;
        target.tvMyWalletBalance = null;
        target.tvMyWalletKidneybean = null;
        target.tvMyWalletBill = null;
        target.tvMyWalletBalanceNumber = null;
        target.tvMyWalletBalanceNumberText = null;
        target.tvMyWalletKidneybeanNumber = null;
        target.tvMyWalletBalanceKidneybeanText = null;
        target.tvMyWalletKxf = null;
        target.tvMyWalletKxfText = null;
        target.lvMyWalletKxfLayout = null;
        target.tvMyWalletZs = null;
        target.tvMyWalletZsText = null;
        target.lvMyWalletZsLayout = null;
        target.tvMyWalletDssr = null;
        target.tvMyWalletDssrText = null;
        target.lvMyWalletDssrLayout = null;
        target.lvMyWalletKidneybeanLayout = null;
        target.vMyWalletChongzhi = null;
        target.ivMyWalletChongzhi = null;
        target.vMyWalletBottoomChongzhi = null;
        target.vMyWalletTixian = null;
        target.ivMyWalletTixian = null;
        target.vMyWalletBottoomTixian = null;
        target.tvMyWalletChongzhi = null;
        target.vMyWalletChongzhi1 = null;
        target.tvMyWalletTixian = null;
        target.vMyWalletTixian1 = null;

        // Listeners are detached through the private copies, since the activity fields were
        // already nulled above. Each listener captures the activity, so leaving it on its view
        // would keep the activity reachable through that view.
        vMyWalletFnishClick.setOnClickListener(null);
        vMyWalletFnishClick = null;
        tvMyWalletBalanceClick.setOnClickListener(null);
        tvMyWalletBalanceClick = null;
        tvMyWalletKidneybeanClick.setOnClickListener(null);
        tvMyWalletKidneybeanClick = null;
        tvMyWalletBillClick.setOnClickListener(null);
        tvMyWalletBillClick = null;
        lvMyWalletKxfLayoutClick.setOnClickListener(null);
        lvMyWalletKxfLayoutClick = null;
        lvMyWalletZsLayoutClick.setOnClickListener(null);
        lvMyWalletZsLayoutClick = null;
        lvMyWalletDssrLayoutClick.setOnClickListener(null);
        lvMyWalletDssrLayoutClick = null;
        vMyWalletChongzhiClick.setOnClickListener(null);
        vMyWalletChongzhiClick = null;
        vMyWalletTixianClick.setOnClickListener(null);
        vMyWalletTixianClick = null;
    }
    /**
     * Private copies of the nine clickable views, written in the constructor and read only by
     * unbind to remove their listeners.
     */
    private View vMyWalletFnishClick;
    private View tvMyWalletBalanceClick;
    private View tvMyWalletKidneybeanClick;
    private View tvMyWalletBillClick;
    private View lvMyWalletKxfLayoutClick;
    private View lvMyWalletZsLayoutClick;
    private View lvMyWalletDssrLayoutClick;
    private View vMyWalletChongzhiClick;
    private View vMyWalletTixianClick;
}
