/*
 * Shows one video's description and its like, collect and share actions, above a non-scrolling
 * list of recommended videos. Video data arrives in setData as a list entity or a details entity.
 * If it arrives before the views are bound, it waits in pendingData and initData replays it.
 * initData also asks CloudToBroadcastPresenter for the recommendations, which come back through
 * getCloudToBroadcastListInfo into setJianJieAdapter. Tapping like changes the local state and
 * count and then sends a request with the video id. Tapping collect changes only the icon and
 * shows a message, and tapping share opens a share dialog.
 */
package com.obdatec.zhujianyun.ui.cloudtobroadcast.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastListEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.CloudToBroadcastPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ICloudToBroadcastView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.ui.cloudtobroadcast.adapter.VideoJianJieAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoJianJieFragment extends BaseFragment<CloudToBroadcastPresenter> implements ICloudToBroadcastView {

    @BindView(R.id.tv_video_jianjie_bulletin)
    TextView tvVideoJianjieBulletin;
    @BindView(R.id.tv_video_jianjie_zan)
    TextView tvVideoJianjieZan;
    @BindView(R.id.iv_video_jianjie_zan)
    ImageView ivVideoJianjieZan;
    @BindView(R.id.tv_video_jianjie_dashang)
    TextView tvVideoJianjieDashang;
    @BindView(R.id.iv_video_jianjie_dashang)
    ImageView ivVideoJianjieDashang;
    @BindView(R.id.tv_video_jianjie_shoucang)
    TextView tvVideoJianjieShoucang;
    @BindView(R.id.iv_video_jianjie_shoucang)
    ImageView ivVideoJianjieShoucang;
    @BindView(R.id.tv_video_jianjie_fenxiang)
    TextView tvVideoJianjieFenxiang;
    @BindView(R.id.iv_video_jianjie_fenxiang)
    ImageView ivVideoJianjieFenxiang;
    @BindView(R.id.rv_video_jianjie_recy_view)
    RecyclerView rvVideoJianjieRecyView;

    @BindView(R.id.ll_video_jianjie_zan)
    LinearLayout llVideoJianjieZan;
    @BindView(R.id.ll_video_jianjie_dashang)
    LinearLayout llVideoJianjieDashang;
    @BindView(R.id.ll_video_jianjie_shoucang)
    LinearLayout llVideoJianjieShoucang;
    @BindView(R.id.ll_video_jianjie_fenxiang)
    LinearLayout llVideoJianjieFenxiang;

    private VideoJianJieAdapter videoJianJieAdapter;

    //是否点赞
    private boolean isZan = true;

    //是否收藏
    private boolean isShouCang;

    /**
     * Only initView reads this flag, to pick the starting collect state and icon. This class never
     * sets it to true, so the uncollected icon is shown at first.
     */
    private boolean collectedOnStart = false;
    //视频点赞数
    private int zanCount;
    /**
     * Data given to setData while the views are still null. initData passes it back to setData
     * once the views exist, and null means nothing is waiting.
     */
    private Object pendingData;

    /**
     * Replaced in setJianJieAdapter by each non-empty recommendation list.
     */
    private List<CloudToBroadcastListEntity> dataBeanList = new ArrayList<>();

    /**
     * id comes from the last entity passed to setData, and the like request is skipped while it is
     * empty.
     */
    private String id, shareCode;

    public static VideoJianJieFragment newInstance() {

        Bundle bundle = new Bundle();

        VideoJianJieFragment videoJianJieFragment = new VideoJianJieFragment();
        videoJianJieFragment.setArguments(bundle);

        return videoJianJieFragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_video_jianjie;
    }

    @Override
    public void initView(View view) {
        // isShouCang and the icon are set together here so the collect toggle starts from the
        // state that is shown.
        if (collectedOnStart) {
            isShouCang = true;
            ivVideoJianjieShoucang.setImageResource(R.mipmap.shipin_icon_shoucang_sel);
        } else {
            isShouCang = false;
            ivVideoJianjieShoucang.setImageResource(R.mipmap.shipin_icon_shoucang);

        }

    }

    @Override
    public void initViewListener() {
        super.initViewListener();
        // Vertical scrolling is turned off, so the recommendation list never scrolls by itself and
        // lays out its rows in place.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvVideoJianjieRecyView.setLayoutManager(gridLayoutManager);
    }

    @OnClick({R.id.ll_video_jianjie_dashang, R.id.ll_video_jianjie_shoucang, R.id.ll_video_jianjie_fenxiang, R.id.ll_video_jianjie_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_video_jianjie_fenxiang:
                // The dialog reports which target was tapped as code 0 to 4. These map to the
                // first argument of getShareWeb as 0→2, 1→1, 2→4, 3→5 and 4→7, and any other code
                // does nothing. Codes 0 and 1 pass a title and content from resources and a link
                // built from the app's share code. Codes 2 to 4 pass the text "1" twice and an
                // empty link.
                BaseDialog.shareDialog(getActivity(), R.layout.dialog_my_share, R.style.dialogStyleByGeneral, true, true, Gravity.BOTTOM, new BaseDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(int code) {
                        if (code == 0) {
                            App.getUmengManager().getShareWeb(activity, 2,
                                    activity.getResources().getString(R.string.txt_prompt_share_title), activity.getResources().getString(R.string.txt_prompt_share_content), "https://m.share.example/wxShare?shareCode=" + App.getShareCode());
                        } else if (code == 1) {
                            App.getUmengManager().getShareWeb(activity, 1,
                                    activity.getResources().getString(R.string.txt_prompt_share_title), activity.getResources().getString(R.string.txt_prompt_share_content), "https://m.share.example/wxShare?shareCode=" + App.getShareCode());
                        } else if (code == 2) {
                            App.getUmengManager().getShareWeb(activity, 4, "1", "1", "");
                        } else if (code == 3) {
                            App.getUmengManager().getShareWeb(activity, 5, "1", "1", "");
                        } else if (code == 4) {
                            App.getUmengManager().getShareWeb(activity, 7, "1", "1", "");
                        }
                    }
                });
                break;

            // Collecting needs no login and sends no request; only local state, the icon and a
            // message change.
            case R.id.ll_video_jianjie_shoucang:
                setIsShouCang();
                break;
            case R.id.ll_video_jianjie_zan:
                // When isToLoginActivity returns true, the tap is dropped and the like state and
                // count stay as they were.
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }
                setIsZan();
                break;
        }
    }

    @Override
    protected void initData() {
        // The list request is sent on every call, including the call that setData makes after a
        // details entity.
        requestCloudToBroadcastListInfo();
        // details that came before the views were made
        if (pendingData != null) setData(pendingData);


    }


    @Override
    protected CloudToBroadcastPresenter providePresenter() {
        return new CloudToBroadcastPresenter();
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // tvVideoJianjieBulletin stands in for all bound views. While it is null, the data is kept
        // and the method stops. Once it is bound, pendingData is cleared, so initData replays the
        // data at most once.
        pendingData = tvVideoJianjieBulletin == null ? data : null;
        if (pendingData != null) return;
        if (data instanceof CloudToBroadcastListEntity) {
            CloudToBroadcastListEntity cloudToBroadcastListEntity = (CloudToBroadcastListEntity) data;
            // An empty description leaves whatever text the bulletin already shows.
            if (!TextUtils.isEmpty(cloudToBroadcastListEntity.getDescribetion())) {
                tvVideoJianjieBulletin.setText(cloudToBroadcastListEntity.getDescribetion());
            }
            id = cloudToBroadcastListEntity.getId();
            zanCount = cloudToBroadcastListEntity.getCount();
            // getCollect sets the like state. A value of 0 shows the plain icon and a fixed label,
            // and 1 shows the selected icon and the count, so a count of 12 shows "12". Any other
            // value leaves the icon, text and isZan unchanged, but id and zanCount are still
            // updated.
            if (cloudToBroadcastListEntity.getCollect() == 0) {
                ivVideoJianjieZan.setImageResource(R.mipmap.shipin_icon_zan);
                tvVideoJianjieZan.setText(getResources().getText(R.string.txt_video_jianjie_fragment_text_1));
                isZan = false;
            } else if (cloudToBroadcastListEntity.getCollect() == 1) {
                ivVideoJianjieZan.setImageResource(R.mipmap.shipin_icon_zan_sel);
                tvVideoJianjieZan.setText(cloudToBroadcastListEntity.getCount() + "");
                isZan = true;
            }
        } else if (data instanceof CloudToBroadcastDetailsEntity) {
            CloudToBroadcastDetailsEntity cloudToBroadcastDetailsEntity = (CloudToBroadcastDetailsEntity) data;
            if (!TextUtils.isEmpty(cloudToBroadcastDetailsEntity.getDescribetion())) {
                tvVideoJianjieBulletin.setText(cloudToBroadcastDetailsEntity.getDescribetion());
            }
            id = cloudToBroadcastDetailsEntity.getId();
            zanCount = cloudToBroadcastDetailsEntity.getCount();
            if (cloudToBroadcastDetailsEntity.getCollect() == 0) {
                ivVideoJianjieZan.setImageResource(R.mipmap.shipin_icon_zan);
                tvVideoJianjieZan.setText(getResources().getText(R.string.txt_video_jianjie_fragment_text_1));
                isZan = false;
            } else if (cloudToBroadcastDetailsEntity.getCollect() == 1) {
                ivVideoJianjieZan.setImageResource(R.mipmap.shipin_icon_zan_sel);
                tvVideoJianjieZan.setText(cloudToBroadcastDetailsEntity.getCount() + "");
                isZan = true;
            }
            // Only the details path calls initData here, which sends the list request again.
            // pendingData is already null at this point, so initData does not call setData again.
            VideoJianJieFragment.this.initData();
        }
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void faild(Throwable throwable) {

    }

    @Override
    public void failure(Throwable throwable) {

    }


    @Override
    public void getCloudToBroadcastListInfo(List<CloudToBroadcastListEntity> cloudToBroadcastListEntity) {
        // A null list is ignored, and setJianJieAdapter also ignores an empty one, so the rows
        // already shown stay.
        if (cloudToBroadcastListEntity == null) {
            return;
        }

        setJianJieAdapter(cloudToBroadcastListEntity);

    }

    @Override
    public void getCloudToBroadcastDetailsInfo(CloudToBroadcastDetailsEntity cloudToBroadcastDetailsEntity) {

    }


    @Override
    public void getCloudToBroadcastDianZanNumberInfo() {

    }


    @Override
    public void getCloudToBroadcastZhuanFaNumberInfo() {

    }


    @Override
    public void getShareCodeCentreInfo(ShareCodeCentreEntity shareCodeCentreEntity) {

    }


    @Override
    public void initParams() {

    }

    /**
     * 请求推荐列表信息
     */
    private void requestCloudToBroadcastListInfo() {
        // With no network, or before a presenter exists, no request is made and nothing is
        // reported.
        if (!JniDataUtils.isNetworkAvailable()) {

            return;
        }

        if (presenter == null) {
            return;
        }
        presenter.getCloudToBroadcastListInfo();


    }

    /**
     * 请求是否点赞数据
     */
    private void requestCloudToBroadcastDianZanNumberInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {

            return;
        }
        // A like tapped before setData has supplied an id changes only the local display.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (presenter == null) {
            return;
        }

        // Only the id is sent, for both liking and unliking.
        presenter.getCloudToBroadcastDianZanNumberInfo(id);
    }

    /**
     * 设置推荐列表适配器
     */
    private void setJianJieAdapter(final List<CloudToBroadcastListEntity> cloudToBroadcastListEntity) {
        // A null or empty list returns early, so the adapter is never built from an empty list.
        if (cloudToBroadcastListEntity == null || cloudToBroadcastListEntity.size() == 0) {
            return;
        }

        dataBeanList = cloudToBroadcastListEntity;
        // The adapter, its click listener and the RecyclerView hookup are set up once, on the
        // first non-empty list. Later lists only replace the adapter's contents through setList.
        if (videoJianJieAdapter == null) {
            videoJianJieAdapter = new VideoJianJieAdapter(R.layout.rv_video_jianjie_item_recommend, dataBeanList);

            videoJianJieAdapter.setOnItemClickListener(new OnItemClickListener() {
                // The bundle is created on the first tap and reused afterwards, so each tap
                // overwrites the same keys.
                private Bundle bundle;

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // The position is looked up in the list this listener was created with, which
                    // is the first non-empty list received.
                    if (!TextUtils.isEmpty(cloudToBroadcastListEntity.get(position).getId())) {
                        bundle.putString("bundle_value", cloudToBroadcastListEntity.get(position).getId());
                    } else {
                        // An empty id is stored as null under the same key, so the opened page
                        // gets null and not an empty string.
                        bundle.putString("bundle_value", null);
                    }
                    // bundle_intValue is always 1 when the page is opened from this list.
                    bundle.putInt("bundle_intValue", 1);
                    startActivity(Action.getActionName(Action.OPEN_CLOUD_TO_BROADCAST_PAGE), bundle);
                }
            });
            rvVideoJianjieRecyView.setAdapter(videoJianJieAdapter);
            videoJianJieAdapter.setList(cloudToBroadcastListEntity);
        } else {
            videoJianJieAdapter.setList(cloudToBroadcastListEntity);
        }


    }

    /**
     * 设置点赞/取消点赞
     */

    private void setIsZan() {
        // The local state and zanCount change before the request is sent. For example, a liked
        // video with 12 likes drops to 11 and shows the fixed label, and a second tap shows "12"
        // again. Each branch also shows a matching message dialog.
        if (isZan) {
            isZan = false;
            zanCount--;
            ivVideoJianjieZan.setImageResource(R.mipmap.shipin_icon_zan);
            BaseDialog.createDialog(getActivity(), R.layout.dialog_state_all, R.style.dialogStyleState, Gravity.CENTER, R.mipmap.yzl_icon_chenggong, getResources().getString(R.string.txt_dialog_text_6));

            tvVideoJianjieZan.setText(getResources().getText(R.string.txt_video_jianjie_fragment_text_1));
        } else {
            isZan = true;
            zanCount++;
            tvVideoJianjieZan.setText(zanCount + "");
            ivVideoJianjieZan.setImageResource(R.mipmap.shipin_icon_zan_sel);
            BaseDialog.createDialog(getActivity(), R.layout.dialog_state_all, R.style.dialogStyleState, Gravity.CENTER, R.mipmap.yzl_icon_chenggong, getResources().getString(R.string.txt_dialog_text_5));

        }

        // The request is sent after either branch, and only the video id goes with it.
        requestCloudToBroadcastDianZanNumberInfo();

    }

    /**
     * 设置是否收藏
     */
    private void setIsShouCang() {

        // Each tap flips isShouCang, swaps the icon to match and shows the matching message;
        // nothing is sent to the presenter.
        if (isShouCang) {
            isShouCang = false;
            ivVideoJianjieShoucang.setImageResource(R.mipmap.shipin_icon_shoucang);
            BaseDialog.createDialog(getActivity(), R.layout.dialog_state_all, R.style.dialogStyleState, Gravity.CENTER, R.mipmap.yzl_icon_chenggong, getResources().getString(R.string.txt_dialog_text_4));
        } else {
            isShouCang = true;
            ivVideoJianjieShoucang.setImageResource(R.mipmap.shipin_icon_shoucang_sel);
            BaseDialog.createDialog(getActivity(), R.layout.dialog_state_all, R.style.dialogStyleState, Gravity.CENTER, R.mipmap.yzl_icon_chenggong, getResources().getString(R.string.txt_dialog_text_3));
        }

    }
}
