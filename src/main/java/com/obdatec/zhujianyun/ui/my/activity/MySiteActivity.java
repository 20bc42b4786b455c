/*
 * Lists the user's saved addresses and lets them be chosen, edited, made default, deleted or
 * added. The list is fetched through AddressPresenter on start and again in onRestart, and the
 * queryTAddress callback copies the result into addressData, the list MySiteAdapter displays. Row
 * actions store the row's id in siteId, and for deletion the row index in deletePosition, before
 * calling a request method. The matching presenter callback reads those fields to toast the
 * outcome, refresh the list or remove the row. Editing and adding open a common web page through
 * the same bundle.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.QueryTAddressEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.mvp.presenter.AddressPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IAddressView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;
import com.obdatec.zhujianyun.ui.my.adapter.MySiteAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的介绍 ：我的地址
 **/
public class MySiteActivity extends MVPBaseActivity<AddressPresenter> implements IAddressView {
    @BindView(R.id.rv_my_site_layout)
    RecyclerView rvMySiteLayout;
    @BindView(R.id.pt_my_site)
    PageTitleView pageTitleView;
    private MySiteAdapter mySiteAdapter;
    private List<QueryTAddressEntity> addressData;
    /**
     * Id of the row last acted on; the child click handlers set it, and the default and delete
     * requests read it.
     */
    private String siteId;
    /**
     * Read from the launching bundle. A value of 1 makes a row tap return that address and finish;
     * any other value leaves row taps without effect. It stays 0 when no bundle arrived.
     */
    private int skipType;
    // position of the address pending deletion
    private int deletePosition;
    //跳转界面所需要的bundle
    private Bundle bundle;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.colorPrimary);
    }

    @Override
    public void initParams() {
        // A missing intent or bundle leaves skipType at 0 and bundle null;
        // startSiteDetailsActivity then creates a fresh bundle.
        if (getIntent() == null) return;
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) return;
        skipType = bundle.getInt("bundle_intValue");
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_my_site;
    }

    @Override
    protected void initView() {
        pageTitleView.setTitleName(getResources().getString(R.string.txt_my_site_text_1));
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.color_my_site_text_2));
        pageTitleView.setBackViewBg(true, true);
        rvMySiteLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        requestQueryTAddressInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected AddressPresenter providePresenter() {
        return new AddressPresenter();
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Each request helper returns silently when the network check fails or no presenter exists, so
     * no callback follows and the list stays as it was.
     */
    private void requestQueryTAddressInfo() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        presenter.queryTAddress();
    }

    private void requestDefaultTAddressByIdInfo() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        presenter.defaultTAddressById(String.valueOf(siteId));
    }

    private void requestDelTAddressByIdInfo() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        presenter.delTAddressById(siteId);
    }

    /**
     * Returning from the web page opened for editing or adding reloads the list, so changes made
     * there appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        requestQueryTAddressInfo();
    }

    /**
     * A result of 1 means the default was set; the list is then fetched again so the rows show the
     * new default.
     */
    @Override
    public void defaultTAddressById(Integer result) {
        if (result == 1) {
            ToastUtil.show(getResources().getString(R.string.txt_my_site_toast_1));
            requestQueryTAddressInfo();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_my_site_toast_2));
        }
    }

    @Override
    public void insertTAddress(Integer result) {

    }

    /**
     * On a result of 1, the row at deletePosition (saved when the dialog was confirmed) is removed
     * from the shared list and the adapter is notified. Example: with 5 rows and deletePosition 2,
     * the list drops to 4 and the rows from index 2 onward, a count of 2, are rebound at their new
     * positions.
     */
    @Override
    public void delTAddressById(Integer result) {
        if (result == null) return;
        if (result == 1) {
            if (addressData == null) return;
            if (mySiteAdapter == null) return;
            ToastUtil.show(getResources().getString(R.string.txt_my_site_toast_3));
            addressData.remove(deletePosition);
            mySiteAdapter.notifyItemRemoved(deletePosition);
            mySiteAdapter.notifyItemRangeChanged(deletePosition, addressData.size() - deletePosition);
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_my_site_toast_4));
        }
    }

    @Override
    public void updateTAddressById(Integer result) {

    }

    /**
     * A null result is ignored, leaving the current rows on screen.
     */
    @Override
    public void queryTAddress(List<QueryTAddressEntity> result) {
        if (result == null) return;
        setqueryTAddressInfo(result);
    }

    @Override
    public void queryTAddressById(QueryTAddressEntity result) {

    }

    @Override
    public void getDefaultTAddressByUserId(QueryTAddressEntity result) {

    }

    @Override
    public void failure(Throwable th) {

    }

    @Override
    public void faild(Throwable th) {
        if (th instanceof ApiResultException) {
            ApiResultException resultException = (ApiResultException) th;
            if (resultException == null) return;
        }
    }

    private void setqueryTAddressInfo(List<QueryTAddressEntity> data) {
        setAddRessAdapter(data);
    }

    /**
     * The adapter is built once around addressData, so refilling that list in place changes what
     * it shows. The click listeners are set again on each refresh, replacing the previous ones,
     * and they read addressData at click time.
     */
    private void setAddRessAdapter(List<QueryTAddressEntity> data) {
        if (data == null) return;
        // A null result returns early. An empty one returns early only while no adapter exists yet.
        if (data.size() == 0 && mySiteAdapter == null) return;
        if (addressData == null) {
            addressData = new ArrayList<>();
        }
        addressData.clear();
        addressData.addAll(data);
        if (mySiteAdapter == null) {
            mySiteAdapter = new MySiteAdapter(R.layout.rv_my_site_item, addressData);
        }
        // A row tap acts only when skipType is 1: a non-empty id is sent through JniDataUtils and
        // the screen finishes, while an empty id is ignored.
        mySiteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String id = addressData.get(position).getId();
                if (skipType == 1) {
                    if (TextUtils.isEmpty(id)) return;
                    JniDataUtils.sendAddressInformationIdSuccess(id);
                    finish();
                }
            }
        });
        // Only the edit icon, the delete view and the default view report child clicks.
        mySiteAdapter.addChildClickViewIds(R.id.iv_my_site_compile, R.id.tv_delete, R.id.tv_collect);
        mySiteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_my_site_compile:
                        siteId = addressData.get(position).getId();
                        if (TextUtils.isEmpty(siteId)) return;
                        startSiteDetailsActivity(siteId);
                        break;
                    // Stores the id so requestDefaultTAddressByIdInfo can send it; an empty id
                    // shows the failure toast and sends no request.
                    case R.id.tv_collect:
                        siteId = addressData.get(position).getId();
                        if (TextUtils.isEmpty(siteId)) {
                            ToastUtil.show(getResources().getString(R.string.txt_my_site_toast_2));
                        } else {
                            requestDefaultTAddressByIdInfo();
                        }
                        break;
                    case R.id.tv_delete:
                        // Deletion waits for the dialog. A which value of 1 counts as
                        // confirmation, and only then are deletePosition and siteId set for
                        // delTAddressById to use.
                        BaseDialog.createDialog(MySiteActivity.this, R.layout.dialog_title_all1, R.style.dialogStyleByGeneral, false, true, Gravity.CENTER, getResources().getString(R.string.txt_dialog_text_39), "", new BaseDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(int which) {
                                if (which == 1) {
                                    deletePosition = position;
                                    siteId = addressData.get(position).getId();
                                    if (TextUtils.isEmpty(siteId)) {
                                        ToastUtil.show(getResources().getString(R.string.txt_my_site_toast_4));
                                    } else {
                                        requestDelTAddressByIdInfo();
                                    }
                                }
                            }
                        });
                        break;
                }
            }
        });
        rvMySiteLayout.setAdapter(mySiteAdapter);
        mySiteAdapter.setList(addressData);
    }

    @OnClick(R.id.bt_my_site_addsite)
    public void onViewClicked() {
        setOnClickAddSite();
    }

    /**
     * Caps the list at 10 addresses. With 10 or more rows a toast is shown and nothing opens;
     * otherwise the web page opens with id "0" for a new address.
     */
    private void setOnClickAddSite() {
        // Makes sure addressData is non-null before the size check, which matters when the add
        // button is tapped before the first load.
        if (addressData == null || addressData.size() == 0) {
            addressData = new ArrayList<>();
        }
        if (addressData.size() >= 10) {
            ToastUtil.show(getResources().getString(R.string.txt_my_site_toast_5));
            return;
        }
        startSiteDetailsActivity("0");
    }

    /**
     * Writes the page path with the address id into the shared bundle (id "0" gives
     * "/guessGame?addressId=0") and opens the common web page action; an empty id opens nothing.
     * When the caller supplied a bundle, that same bundle is sent, so its other extras go along.
     */
    private void startSiteDetailsActivity(String siteId) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (TextUtils.isEmpty(siteId)) return;
        bundle.putString("bundle_value", "/guessGame?addressId=" + siteId);
        startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
    }

}
