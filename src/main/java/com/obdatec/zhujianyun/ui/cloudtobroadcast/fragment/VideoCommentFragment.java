/*
 * Shows a vertical list of comments inside a refresh layout, and opens CommentDialogFragment when
 * the comment area is tapped. VideoCommentFragment_ViewBinding binds the views and the click.
 * initView sets the layout manager, initViewListener attaches the refresh and load-more handlers,
 * and initData fills the list. The list comes from six fixed HomeDataBean entries built in
 * setCommentAdapter, and providePresenter returns null, so this fragment makes no presenter calls.
 */
package com.obdatec.zhujianyun.ui.cloudtobroadcast.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.HomeDataBean;
import com.obdatec.zhujianyun.ui.cloudtobroadcast.adapter.VideoCommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentFragment extends BaseFragment {

    @BindView(R.id.rv_video_comment_recy_view)
    RecyclerView rvVideoCommentRecyView;
    @BindView(R.id.srl_video_comment_layout)
    SmartRefreshLayout srlVideoCommentLayout;
    @BindView(R.id.tv_video_comment_fabiao)
    TextView tvVideoCommentFabiao;

    private VideoCommentAdapter videoCommentAdapter;

    public static VideoCommentFragment newInstance() {

        Bundle bundle = new Bundle();

        VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
        // The arguments bundle is attached with no entries.
        videoCommentFragment.setArguments(bundle);

        return videoCommentFragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_video_comment;
    }

    @Override
    public void initView(View view) {
        // The list runs vertically and is not reversed, so the first entry is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvVideoCommentRecyView.setLayoutManager(layoutManager);
    }


    @Override
    public void initViewListener() {
        srlVideoCommentLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        srlVideoCommentLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {


            }
        });

    }


    @Override
    protected void initData() {
        setCommentAdapter();
    }


    @Override
    protected BasePresenter providePresenter() {
        return null;
    }


    @Override
    public Context context() {
        return getActivity();
    }


    @Override
    public void failure(Throwable throwable) {

    }

    /**
     * The binding class calls this through a debouncing click listener.
     */
    @OnClick(R.id.ll_video_comment_commnet)
    public void onViewClicked() {
        final CommentDialogFragment commentDialogFragment = new CommentDialogFragment();

        // show only schedules the fragment transaction, and onCreateDialog runs later. The
        // listener set on the next line is in place before the send button can be tapped.
        commentDialogFragment.show(activity.getFragmentManager(), "CommentDialogFragment");

        commentDialogFragment.setOnVideoCommentListener(new CommentDialogFragment.OnVideoCommentListener() {
            @Override
            public void onCommitClick(int id, String text) {


            }
        });
    }


    @Override
    public void initParams() {

    }


    /**
     * 设置评论列表适配器
     */
    private void setCommentAdapter() {
        // There are six fixed rows, and the third constructor value is 0 for the first two rows
        // and 1 for the other four. The adapter decides how each value is shown.
        List<HomeDataBean> list = new ArrayList<>();

        list.add(new HomeDataBean("小明1", 11, 0));
        list.add(new HomeDataBean("小明2", 11, 0));
        list.add(new HomeDataBean("小明3", 11, 1));
        list.add(new HomeDataBean("小明3", 11, 1));
        list.add(new HomeDataBean("小明3", 11, 1));
        list.add(new HomeDataBean("小明3", 11, 1));
        // The adapter is made once. On a later call the existing instance is kept, and the freshly
        // built list is not handed to it.
        if (videoCommentAdapter == null) {
            videoCommentAdapter = new VideoCommentAdapter(R.layout.rv_video_comment_item_comment, list);
        }
        // Animation is set before setAdapter so rows slide in from the right when they are first
        // bound.
        videoCommentAdapter.setAnimationEnable(true);
        videoCommentAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        rvVideoCommentRecyView.setAdapter(videoCommentAdapter);
        // This redraws the rows when the adapter instance is reused.
        videoCommentAdapter.notifyDataSetChanged();
        videoCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }


}
