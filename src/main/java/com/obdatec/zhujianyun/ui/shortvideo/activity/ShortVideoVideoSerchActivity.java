/*
 * Lets the user type a keyword, search with the keyboard's search action and see matching videos
 * in a two-column staggered grid. The editor listener rejects blank input with a toast. Otherwise
 * it asks the presenter for results and hides the keyboard, and the presenter answers through
 * getShortVideoListPageSerchInfo. Results are copied into contentDataList, which the adapter setup
 * and the item click listener both read. The adapter is created once and then reused with the
 * newest keyword. Tapping an item starts the details page action with the item's id in a bundle.
 */
package com.obdatec.zhujianyun.ui.shortvideo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.SelectByVideoIdEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageSearchEntity;
import com.obdatec.zhujianyun.lib.bean.UserVideoQEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.ShortVideoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IShortVideoView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.KeyboardUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.shortvideo.adapter.ShortVideoListSerchAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoVideoSerchActivity extends MVPBaseActivity<ShortVideoPresenter> implements IShortVideoView {
    private final String TAG = ShortVideoVideoSerchActivity.class.getSimpleName();
    //搜索内容集合
    private List<ShortVideoListPageSearchEntity> contentDataList;
    //短视频搜索适配器
    private ShortVideoListSerchAdapter shortVideoListSerchAdapter;
    //搜索值
    private String serchValue;

    @BindView(R.id.et_short_video_serch_serch)
    EditText etShortVideoSerchSerch;
    @BindView(R.id.rv_short_video_serch_serch)
    RecyclerView rvShortVideoSerchSerch;
    //无网络
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;
    //空数据
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {
        // Two spans with vertical scrolling, so items fill two columns of varying height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvShortVideoSerchSerch.setLayoutManager(staggeredGridLayoutManager);
    }

    @OnClick(R.id.tv_short_video_serch_fnish)
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        //显示键盘
        KeyboardUtils.showKeyboard(ShortVideoVideoSerchActivity.this, etShortVideoSerchSerch);
        //搜索监听
        etShortVideoSerchSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed. Returning false for any other action leaves
                // it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so input of only spaces counts as blank.
                    String editVal = etShortVideoSerchSerch.getText().toString().trim();
                    if (TextUtils.isEmpty(editVal)) {
                        ToastUtil.show(getResources().getString(R.string.txt_serch_hint_text_4));
                        // Returning true after the toast consumes the action and skips
                        // hideKeyboard, so the keyboard stays up.
                        return true;
                    }
                    //请求数据
                    requestShortVideoListPageSerchInfo();
                    //隐藏键盘
                    KeyboardUtils.hideKeyboard(etShortVideoSerchSerch);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected ShortVideoPresenter providePresenter() {
        return new ShortVideoPresenter();
    }

    @Override
    public void getShortVideoListPageInfo(ShortVideoListPageEntity entity) {

    }

    @Override
    public void getShortVideoListPageSerchInfo(List<ShortVideoListPageSearchEntity> shortVideoListPageSearchEntity) {
        // A null list leaves the previous results and empty-view state as they were. An empty list
        // is handled further on by showing the empty view.
        if (shortVideoListPageSearchEntity == null) return;
        //设置 视频搜索数据
        setShortVideoListPageSerchInfo(shortVideoListPageSearchEntity);
    }

    @Override
    public void getPraiseVideoInfo(boolean isSuccess) {

    }

    @Override
    public void getUserVideoQInfo(UserVideoQEntity userVideoQEntity) {

    }

    @Override
    public void getUserPraiseVideoQInfo(ShortVideoListPageEntity entity) {

    }

    @Override
    public void getDeleteByVideoIdInfo(boolean isSuccess) {

    }

    @Override
    public void getSelectByVideoIdInfo(SelectByVideoIdEntity entity) {

    }

    /**
     * Presenter errors are not shown on this screen.
     */
    @Override
    public void failure(Throwable t) {

    }

    @Override
    public Context context() {
        return ShortVideoVideoSerchActivity.this;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_short_video_serch;
    }

    /**
     * 设置 视频搜索数据
     *
     * @param shortVideoListPageSearchEntity
     */
    private void setShortVideoListPageSerchInfo(List<ShortVideoListPageSearchEntity> shortVideoListPageSearchEntity) {
        setShortVideoListPageSerchInfoAdapter(shortVideoListPageSearchEntity);//设置 视频搜索内容适配器
    }

    /**
     * 请求搜索
     */
    private void requestShortVideoListPageSerchInfo() {
        // The field is read again here rather than reusing the value the listener checked. Both
        // are trimmed the same way.
        serchValue = etShortVideoSerchSerch.getText().toString().trim();
        //如果没有网络
        if (!JniDataUtils.isNetworkAvailable()) {
            //设置无网络可见
            ViewUtils.setViewVisibility(vwNoNetWorkView, true);
            // Offline, the no-network view is shown and no request is sent. A later search while
            // online hides it again.
            return;
        } else {
            //设置无网络不可见
            ViewUtils.setViewVisibility(vwNoNetWorkView, false);
        }
        //如果 presenter不为空
        if (presenter != null) {
            // Results come back through getShortVideoListPageSerchInfo.
            presenter.getShortVideoListPageSearchInfo(serchValue);
        }
    }

    /**
     * 设置 视频搜索内容适配器
     *
     * @param data
     */
    private void setShortVideoListPageSerchInfoAdapter(List<ShortVideoListPageSearchEntity> data) {
        // For an empty result, the method returns before touching contentDataList or the adapter,
        // so the previous search's items stay in both.
        if (data == null || data.size() == 0) {
            ViewUtils.setViewVisibility(vwNullDataView, true);//显示空页面
            return;
        }
        // The list is created once and refilled in place. The click listener reads this field at
        // click time, so it indexes the latest results.
        if (contentDataList == null) {
            contentDataList = new ArrayList<>();
        }
        //清除
        contentDataList.clear();
        //添加 数据
        contentDataList.addAll(data);
        if (shortVideoListSerchAdapter == null) {
            // Created on the first non-empty result only. Later searches take the else branch and
            // just update the keyword.
            shortVideoListSerchAdapter = new ShortVideoListSerchAdapter(R.layout.rv_short_video_item_show, contentDataList);
            serchValue = etShortVideoSerchSerch.getText().toString().trim();
            shortVideoListSerchAdapter.setSerchValue(serchValue);
            shortVideoListSerchAdapter.setOnItemClickListener(new OnItemClickListener() {
                // One bundle is reused for every click. Each click overwrites bundle_value before
                // starting the details page.
                private Bundle bundle;

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // An empty or null id is stored as null under bundle_value.
                    if (TextUtils.isEmpty(contentDataList.get(position).getId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentDataList.get(position).getId());
                    }
                    //跳转视频详情
                    startActivity(Action.getActionName(Action.OPEN_SHORT_VIDEO_DETAILS_PAGE), bundle);
                }
            });
        } else {
            serchValue = etShortVideoSerchSerch.getText().toString().trim();
            shortVideoListSerchAdapter.setSerchValue(serchValue);
        }
        // Hides any empty view left from an earlier empty search. Then the list is pushed and the
        // adapter is set on the RecyclerView on every non-empty result.
        ViewUtils.setViewVisibility(vwNullDataView, false);//隐藏空页面
        shortVideoListSerchAdapter.setList(contentDataList);//设置数据

        rvShortVideoSerchSerch.setAdapter(shortVideoListSerchAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
