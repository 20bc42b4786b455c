/*
 * Runs the anchor's side of a live broadcast on top of LiveBaseFragment. initData starts a
 * background thread that posts the numbers 3, 2 and 1 to a main-thread Handler one second apart,
 * and each number is shown with a shrinking animation. When the last number's animation starts,
 * the fragment logs into the EMClient chat service and joins the chat room. When that animation
 * ends, it notifies OnLivingListener and runs startAnchorLive once, guarded by isOnGoing. The
 * close button and back press both lead through a confirmation dialog to stopLiving, which stops
 * the camera and calls the closeLive API; on success a ViewStub end screen shows viewer, bean and
 * follower counts.
 */
package com.obdatec.zhujianyun.ui.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.api.RetrofitApi;
import com.obdatec.zhujianyun.lib.bean.CloseLiveBean;
import com.obdatec.zhujianyun.lib.manager.RetrofitManager;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.utils.Lg;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.ui.live.common.DemoHelper;
import com.obdatec.zhujianyun.ui.live.common.LiveDataBus;
import com.obdatec.zhujianyun.ui.live.common.OnConfirmClickListener;
import com.obdatec.zhujianyun.ui.live.data.UserRepository;
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom;
import com.obdatec.zhujianyun.ui.live.otherview.LiveBanDialog;
import com.obdatec.zhujianyun.ui.live.otherview.LiveGiftRankDialog;
import com.obdatec.zhujianyun.ui.live.otherview.LiveGoodsAnchorDialog;
import com.obdatec.zhujianyun.ui.live.otherview.RoomManageUserDialog;
import com.obdatec.zhujianyun.ui.live.otherview.SimpleDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 主播直播
 */
public class LiveAnchorFragment extends LiveBaseFragment {

    /**
     * Value of Message.what for countdown steps; the handler dispatches only on this value and
     * ignores others.
     */
    public static final int MSG_UPDATE_COUNTDOWN = 1;

    /**
     * The countdown starts at this number and counts down by one each step.
     */
    public static final int COUNTDOWN_START_INDEX = 3;

    /**
     * Last number shown, inclusive; 3 down to 1 gives three steps, and the step with this value
     * triggers login and the start of the live.
     */
    public static final int COUNTDOWN_END_INDEX = 1;

    /**
     * Pause in milliseconds between countdown numbers, equal to the 1000 ms animation duration, so
     * each number has shrunk away just as the next arrives.
     */
    public static final int COUNTDOWN_DELAY = 1000;

    /**
     * When true, arriving numbers are hidden instead of animated, and the last number does not log
     * in or start the live.
     */
    protected boolean isShutDownCountdown = false;

    @BindView(R.id.countdown_txtv)
    TextView countdownView;

    @BindView(R.id.finish_frame)
    ViewStub liveEndLayout;

    /**
     * Inflated end-of-live layout, kept so that a second successful closeLive reuses it instead of
     * inflating the stub again.
     */
    View liveEndView;

    @BindView(R.id.group_gift_info)
    Group groupGiftInfo;

    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;

    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;

    @BindView(R.id.img_bt_close)
    ImageView imgBtClose;

    @BindView(R.id.group)
    Group group;

    /**
     * May be null; every use in this class checks for null first.
     */
    private OnCameraListener cameraListener;

    /**
     * Called at the end of the countdown without a null check, so it must be set before the last
     * number's animation ends.
     */
    private OnLivingListener livingListener;

    /**
     * Guards startAnchorLive so the live is started only once.
     */
    private boolean isOnGoing;

    /**
     * Set by the stub's inflate listener; together with liveEndView it decides whether the end
     * layout still has to be inflated.
     */
    private boolean isInflated;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.em_fragment_live_anchor;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before the base class's onViewCreated runs, so the bound fields are
        // already set for whatever that call touches.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //主播
        usernameView.setText("");
        // The anchor has no follow button, and the gift, share and like controls are hidden for
        // the anchor, while the gift info group stays visible.
        tvAttention.setVisibility(View.GONE);

        switchCameraView.setVisibility(View.VISIBLE);

        groupGiftInfo.setVisibility(View.VISIBLE);
        liveReceiveGift.setVisibility(View.INVISIBLE);
        share.setVisibility(View.INVISIBLE);
        tvLikeNum.setVisibility(View.INVISIBLE);

        // Falls back to the default avatar when the user has no head image URL.
        if(!TextUtils.isEmpty(App.getUserHeadUrl())){
            GlideImageUtils.getsInstance().loadImage(App.getUserHeadUrl(),ivIcon,R.mipmap.touxiang0);
        }else{
            ivIcon.setImageResource(R.mipmap.touxiang0);
        }
        // The camera starts here only if setOnCameraListener was called before initView.
        if (cameraListener != null) {
            cameraListener.onStartCamera();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        imgBtClose.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The countdown starts as soon as data initialization runs; there is no extra step the
        // user has to take.
        startLive();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_bt_close:
                // The listener passed here calls stopLiving, which is the same thing showDialog
                // does when no listener is given.
                showDialog(new OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(View view, Object data) {
                        stopLiving();
                    }
                });
                break;
            case R.id.iv_shopping_cart:
                showGoodsDialog();
                break;
            case R.id.switch_camera_image:
                if (cameraListener != null) {
                    cameraListener.switchCamera();
                }

                break;
        }
    }

    @Override
    protected void onGiftClick() {
        super.onGiftClick();
    }

    @Override
    protected void skipToListDialog() {
        super.skipToListDialog();
        // The rank dialog is keyed by the current room's code, so liveRoom must already be set.
        if (mContext != null) {
            LiveGiftRankDialog giftRankDialog = new LiveGiftRankDialog(mContext, liveRoom.getRoomCode());
            giftRankDialog.show();
        }

    }


    /**
     * 用户的管理
     */
    @Override
    protected void showUserDetailsDialog(String targetSender) {
        // Reuses a dialog already registered under the tag, so repeated taps don't create a second
        // instance.
        RoomManageUserDialog roomManageUserDialog = (RoomManageUserDialog) getChildFragmentManager().findFragmentByTag("RoomManageUserDialog");
        if (roomManageUserDialog == null) {
            roomManageUserDialog = RoomManageUserDialog.getNewInstance(chatroomId, targetSender);
        }
        // Showing a fragment that is already added would throw, so an open dialog is left as it
        // is.
        if (roomManageUserDialog.isAdded()) {
            return;
        }
        roomManageUserDialog.show(getChildFragmentManager(), "RoomManageUserDialog");
    }


    private void showGoodsDialog() {
        LiveGoodsAnchorDialog liveGoodsAnchorDialog = new LiveGoodsAnchorDialog(mContext, App.getCurrentUserId());
        liveGoodsAnchorDialog.show();
    }

    @Override
    public void onChatRoomOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {
        super.onChatRoomOwnerChanged(chatRoomId, newOwner, oldOwner);
        // Finishes only when the change concerns this room and ownership has moved to someone
        // other than the logged-in user.
        if (TextUtils.equals(chatroomId, chatRoomId) &&
                !TextUtils.equals(newOwner, EMClient.getInstance().getCurrentUser())) {
            mContext.finish();
        }
    }

    /**
     * Room destruction is deliberately left without handling on the anchor side.
     */
    @Override
    public void onChatRoomDestroy() {

    }

    @Override
    public void onCMDMessageReceived(String order) {
        // Orders "-1" and "-2" both open a LiveBanDialog with the order passed through; any other
        // order is ignored.
        if (TextUtils.equals(order, "-1")) {
            // Posted to the UI thread because dialogs must be shown from the main thread.
            requireActivity().runOnUiThread(() -> {
                LiveBanDialog liveBanDialog = new LiveBanDialog(mContext, App.getCurrentUserId(), order);
                liveBanDialog.show();
            });
        } else if (TextUtils.equals(order, "-2")) {
            requireActivity().runOnUiThread(() -> {
                LiveBanDialog liveBanDialog = new LiveBanDialog(mContext, App.getCurrentUserId(), order);
                liveBanDialog.show();
            });
        }
    }

    /**
     * 开始直播
     */
    private void startLive() {
        // Trace: count 3 is sent and decremented to 2, then a sleep; 2 is sent, then 1, and count
        // reaches 0, so after the last sleep the loop exits. An interrupt only prints a trace and
        // the loop continues.
        new Thread() {
            public void run() {
                int count = COUNTDOWN_START_INDEX;
                do {
                    Message msg = Message.obtain();
                    msg.what = MSG_UPDATE_COUNTDOWN;
                    msg.arg1 = count;

                    handler.sendMessage(msg);
                    count--;
                    try {
                        Thread.sleep(COUNTDOWN_DELAY);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } while (count >= COUNTDOWN_END_INDEX);
            }
        }.start();


    }


    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * countdown messages sent from the worker thread are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_COUNTDOWN:
                    handleUpdateCountdown(msg.arg1);
                    break;
            }
        }
    };

    boolean isStarted;

    /**
     * 更新倒计时UI
     *
     * @param count
     */
    void handleUpdateCountdown(final int count) {
        // The null check covers messages arriving after the views have been unbound.
        if (this.countdownView != null) {
            this.countdownView.setVisibility(View.VISIBLE);
            this.countdownView.setText(String.format("%d", count));

            // Scales from full size to zero about the view's centre, so each number shrinks away
            // over one second.
            ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            // With fill-after off, the view returns to full size before the next number's
            // animation starts.
            animation.setFillAfter(false);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                    // Login starts when the final number appears, so login and the room join run
                    // during the last second of the countdown.
                    if (count == COUNTDOWN_END_INDEX && !isShutDownCountdown) {
                        if (mContext != null && !mContext.isFinishing()) {
                            // Logs in with the current user id and the repository's default
                            // password. On success it loads conversations and groups and then
                            // joins the room; a failure is only logged.
                            EMClient.getInstance().login(App.getCurrentUserId(), UserRepository.getInstance().getDefaultPsw(), new EMCallBack() {

                                @Override
                                public void onSuccess() {
                                    Lg.d("登录成功");
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    EMClient.getInstance().groupManager().loadAllGroups();

                                    joinChatRoom();
                                }

                                @Override
                                public void onError(int code, String error) {
                                    Lg.d("失败：" + code + error);
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });
                        }
                    }
                }

                // Runs after every number's animation; the live start happens only after the last
                // number, so onStartLive is called once.
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Runs for every number, so the view is hidden between steps.
                    countdownView.setVisibility(View.GONE);
                    if (count != COUNTDOWN_END_INDEX) {
                        return;
                    }
                    livingListener.onStartLive();
                    // The group is made visible and the live is started on the UI thread;
                    // isOnGoing prevents a second start.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            group.setVisibility(View.VISIBLE);
                            if (!isOnGoing) {
                                startAnchorLive(liveRoom);
                                isOnGoing = true;
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // 设置是否停止倒计时
            if (!isShutDownCountdown) {
                this.countdownView.startAnimation(animation);
            } else {
                countdownView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加入直播间
     */
    private void joinChatRoom() {
        // On success, the joined room is stored in the base class's chatroom field.
        EMClient.getInstance().chatroomManager().joinChatRoom(chatroomId, new EMValueCallBack<EMChatRoom>() {

            @Override
            public void onSuccess(EMChatRoom value) {
                chatroom = value;

            }

            @Override
            public void onError(int error, String errorMsg) {
                // 如果被禁止加入聊天室，报如下错误
                if (error == 603 || error == 703) {
                    mContext.showLongToast("你没有权限加入此房间");
                    mContext.finish();
                } else if (error == 704) {
                    mContext.showLongToast("房间成员已满");
                    mContext.finish();
                } else {
                    mContext.showLongToast("加入聊天室失败: " + errorMsg);
                }
            }
        });
    }


    /**
     * 开播
     *
     * @param liveRoom 聊天室
     */
    private void startAnchorLive(LiveRoom liveRoom) {
        // Also set here, so a call outside the end-of-countdown path still marks the live as
        // running.
        isOnGoing = true;
        DemoHelper.saveLivingId(liveRoom.getRoomCode());
        usernameView.setText(App.getNickName());
        Log.e("TAG", "image resource = " + DemoHelper.getAvatarResource(EMClient.getInstance().getCurrentUser()));

        // Room change listening and the message list are set up only after the live has started.
        addChatRoomChangeListener();
        onMessageListInit();
        mContext.showToast("直播开始！");
    }

    /**
     * 退出弹窗
     *
     * @param listener 确认点击事件监听器
     */
    private void showDialog(OnConfirmClickListener listener) {
        // On confirmation the given listener runs, or stopLiving when the listener is null.
        new SimpleDialogFragment.Builder(mContext)
                .setTitle(R.string.em_live_dialog_quit_title)
                .setConfirmButtonTxt(R.string.em_live_dialog_quit_btn_title)
                .setConfirmColor(R.color.em_color_warning)
                .setOnConfirmClickListener(new OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(View view, Object data) {
                        if (listener != null) {
                            listener.onConfirmClick(view, data);
                        } else {
                            stopLiving();
                        }
                    }
                })
                .build().show(getChildFragmentManager(), "dialog");
    }

    /**
     * 结束直播
     */
    private void stopLiving() {
        // The camera is stopped before the server is told to close the live.
        if (cameraListener != null) {
            cameraListener.onStopCamera();
        }
        leaveRoom();
    }

    /**
     * 离开聊天室
     */
    private void leaveRoom() {
        // closeLive runs on the IO scheduler and its result is delivered on the main thread, where
        // the end screen's views can be changed.
        RetrofitManager.getDefault(getContext()).create(RetrofitApi.class).closeLive(chatroomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<CloseLiveBean>(getContext()) {
                    @Override
                    public void success(CloseLiveBean response) {
                        // The listener is registered before inflate is called, so the first
                        // inflation sets isInflated.
                        liveEndLayout.setOnInflateListener(new ViewStub.OnInflateListener() {
                            @Override
                            public void onInflate(ViewStub stub, View inflated) {
                                isInflated = true;
                            }
                        });
                        // A ViewStub can be inflated only once, so an existing inflated layout is
                        // reused instead of inflating the stub a second time.
                        if (!isInflated || liveEndView == null) {
                            liveEndView = liveEndLayout.inflate();
                        }

                        AppCompatTextView tvViewNum = liveEndView.findViewById(R.id.tv_view_num);
                        AppCompatTextView tvCloudBean = liveEndView.findViewById(R.id.tv_cloud_bean);
                        AppCompatTextView tvAddFansNum = liveEndView.findViewById(R.id.tv_add_fans_num);
                        AppCompatImageView ivLiveFinishClose = liveEndView.findViewById(R.id.iv_live_finish_close);

                        // With a null response, the counts keep whatever the layout shows by
                        // default.
                        if (response != null) {
                            tvViewNum.setText(String.valueOf(response.getRoomPeopleNum()));
                            tvCloudBean.setText(String.valueOf(response.getVideoBeansNum()));
                            tvAddFansNum.setText(String.valueOf(response.getFollowNum()));
                        }
                        // Closing the end screen finishes the hosting activity.
                        ivLiveFinishClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mContext.finish();
                            }
                        });
                    }

                    @Override
                    public void failure(Throwable e) {
                        // Only ApiResultException codes 0 and 11015 finish the screen; other
                        // failures leave the anchor on the page.
                        if (e instanceof ApiResultException) {
                            if (ExceptionUtils.isEquals(e, 0) || ExceptionUtils.isEquals(e, 11015)) {
                                mContext.finish();
                            }
                        }
                    }
                });

    }

    /**
     * Must be called before initView for onStartCamera to fire; later calls affect only stopping
     * and switching the camera.
     */
    public void setOnCameraListener(OnCameraListener listener) {
        cameraListener = listener;
    }

    public void setOnLivingListener(OnLivingListener listener) {
        livingListener = listener;
    }

    /**
     * Implemented by the host to start, stop and switch the camera in response to this fragment.
     */
    public interface OnCameraListener {
        void onStartCamera();

        void onStopCamera();

        void switchCamera();
    }

    /**
     * Implemented by the host to learn when the countdown has finished and the live begins.
     */
    public interface OnLivingListener {
        void onStartLive();
    }


    @Override
    public void onResume() {
        // The message list is refreshed only once it has been initialized, and the presenter is
        // added as a message listener on every resume.
        super.onResume();
        //刷新消息
        if (isMessageListInited) messageView.refresh();
        EMClient.getInstance().chatManager().addMessageListener(presenter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only when the activity is finishing are pending countdown messages dropped and true
        // posted under "fresh_live_list" for observers of that key.
        if (mContext.isFinishing()) {
            //停止倒计时
            handler.removeCallbacksAndMessages(null);
            LiveDataBus.get().with("fresh_live_list").setValue(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Views are unbound, the presenter is removed as room listener, and the chat room is left
        // when the view goes away.
        super.onDestroyView();
        unbinder.unbind();

        if (presenter != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(presenter);
        }
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatroomId);
    }


    @Override
    public void onBackPressed() {
        // Back press uses the same confirmation as the close button instead of leaving directly.
        showDialog(new OnConfirmClickListener() {
            @Override
            public void onConfirmClick(View view, Object data) {
                stopLiving();
            }
        });
    }
}
