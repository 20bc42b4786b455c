/*
 * Runs the audience side of a live room: it shows the anchor's cover and avatar, tracks whether
 * the viewer follows the anchor, and lets the viewer send gifts and open the goods list, the gift
 * ranking and the anchor's profile. initData starts two independent requests: one fetches the
 * anchor's profile and follow state, the other fetches the room, after which the fragment may
 * rebuild its ChatRoomPresenter, logs into the chat service and joins the chat room. Follow state
 * is kept in userInfoByIdEntity and shown on both follow buttons and the profile dialog through
 * updateFollowView, whether it changes through a request made here or through an EventBus event.
 * When the room is destroyed or a command message arrives, the normal overlay is hidden and the
 * closed-room panel is shown. When the activity finishes, a leave notice is sent, and only after
 * it is sent is the room left.
 */
package com.obdatec.zhujianyun.ui.live.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.easemob.custommessage.OnMsgCallBack;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.api.RetrofitApi;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.LiveAddGiftEntity;
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.manager.RetrofitManager;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.utils.Lg;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.widgets.rclayout.RCImageView;
import com.obdatec.zhujianyun.ui.live.ChatRoomPresenter;
import com.obdatec.zhujianyun.ui.live.activity.LiveAnchorActivity;
import com.obdatec.zhujianyun.ui.live.common.DemoHelper;
import com.obdatec.zhujianyun.ui.live.common.DemoMsgHelper;
import com.obdatec.zhujianyun.ui.live.common.LiveDataBus;
import com.obdatec.zhujianyun.ui.live.common.ThreadManager;
import com.obdatec.zhujianyun.ui.live.data.UserRepository;
import com.obdatec.zhujianyun.ui.live.data.model.GiftBean;
import com.obdatec.zhujianyun.ui.live.data.model.GiftListBean;
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom;
import com.obdatec.zhujianyun.ui.live.data.model.User;
import com.obdatec.zhujianyun.ui.live.otherview.LiveGiftListDialog;
import com.obdatec.zhujianyun.ui.live.otherview.LiveGiftRankDialog;
import com.obdatec.zhujianyun.ui.live.otherview.LiveGoodsAudienceDialog;
import com.obdatec.zhujianyun.ui.live.otherview.LiveUserInfoDialog;
import com.obdatec.zhujianyun.ui.my.activity.KidneyBeanTopUpActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间观众界面
 */
public class LiveAudienceFragment extends LiveBaseFragment {

    /**
     * Bound by ButterKnife in onViewCreated and valid until onDestroyView unbinds them, so
     * asynchronous callbacks that touch them check getView first.
     */
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.ll_loading) LinearLayout llLoading;
    @BindView(R.id.loading_text) TextView loadingText;
    @BindView(R.id.loading_layout) RelativeLayout loadingLayout;
    /**
     * Panel for a room that has ended; it is made visible at the same moment group, the live
     * overlay, is hidden.
     */
    @BindView(R.id.cl_live_close) ConstraintLayout liveClose;
    @BindView(R.id.cover_image) ImageView coverView;
    @BindView(R.id.iv_live_close_user_head) RCImageView liveCloseUserHead;
    @BindView(R.id.tv_live_close_user_name) AppCompatTextView liveCloseUserName;
    @BindView(R.id.tv_live_close_follow) AppCompatTextView liveCloseFollow;
    @BindView(R.id.iv_live_close_back) AppCompatImageView liveCloseBack;
    @BindView(R.id.group_ui) ConstraintLayout groupUi;
    @BindView(R.id.group) Group group;
    /**
     * Set on the UI thread when the room ends through either the destroy callback or a command
     * message; onStop then skips the leave notice, since the room no longer exists.
     */
    private boolean isChatRoomDestroy;
    /**
     * Read only in initData, which calls exactly one of its methods; when it is null, nobody is
     * told whether the room is live.
     */
    private OnLiveListener liveListener;
    private Thread sendPraiseThread;
    int praiseCount;
    final int praiseSendDelay = 4000;
    private Unbinder unbinder;
    /**
     * Anchor's profile and follow state. It is null until getUserPageInfo succeeds, and the follow
     * click handlers do nothing while it is null. addFollow and updateFollow overwrite its
     * followType with 0 or 2.
     */
    private UserInfoByIdEntity userInfoByIdEntity;
    /**
     * The same list object is handed to every gift dialog that showGiftDialog creates.
     */
    private ArrayList<GiftListBean> mGiftList = new ArrayList<>();
    private int loginChatRetryCount = 0;
    /**
     * Latest dialog instances. getUserPageInfo and updateFollowView also read liveUserInfoDialog
     * to push profile data and follow state into a dialog that is already open.
     */
    LiveGiftListDialog liveGiftDialog;
    LiveUserInfoDialog liveUserInfoDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding happens before the super call, so the @BindView fields are already set when the
        // base class continues; onDestroyView undoes both the binding and the EventBus
        // registration.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // An audience member has no camera, so the base class's switch button is hidden; INVISIBLE
        // keeps its space in the layout.
        switchCameraView.setVisibility(View.INVISIBLE);
        // The room's background image fills the cover, and a placeholder colour shows while it
        // loads.
        Glide.with(mContext).load(liveRoom.getBackgroundImage()).placeholder(R.color.placeholder).into(coverView);


        // The anchor's avatar goes both to the live header and to the closed-room panel. Without a
        // URL, both fall back to the default avatar resource.
        if (!TextUtils.isEmpty(liveRoom.getUserHead())) {
            GlideImageUtils.getsInstance().loadImage(liveRoom.getUserHead(), ivIcon, R.mipmap.touxiang0);
            GlideImageUtils.getsInstance().loadImage(liveRoom.getUserHead(), liveCloseUserHead, R.mipmap.touxiang0);
        } else {
            ivIcon.setImageResource(R.mipmap.touxiang0);
            liveCloseUserHead.setImageResource(R.mipmap.touxiang0);
        }
        liveCloseUserName.setText(liveRoom.getUserName());
        // Routes this button through onClick, where it shares the follow branch with tv_attention.
        liveCloseFollow.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The follow button in the live header is handled by this fragment's onClick.
        tvAttention.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        // These two requests finish in either order. Follow clicks wait on the profile request,
        // and joining the chat waits on the room request.
        getUserPageInfo();
        getLiveRoom(liveRoom.getUserId());
        // 根据直播间的删除状态判断直播是否仍在进行
        if (DemoHelper.isLiving(liveRoom.getIsDel())){
            if (liveListener != null) {
                liveListener.onLiveOngoing();
            }
        }else {
            // The toast shows even when no listener is set.
            mContext.showLongToast("直播已结束");
            if (liveListener != null) {
                liveListener.onLiveClosed();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every click; only the ids below get extra handling here.
        switch (v.getId()) {
            case R.id.iv_shopping_cart:
                showGoodsDialog();
                break;
            case R.id.tv_attention:
            case R.id.tv_live_close_follow:
                //关注或取消关注
                // Until the anchor's profile has arrived there is no follow state to act on.
                if (userInfoByIdEntity == null) {
                    break;
                }
                // The selected state of tvAttention, set by updateFollowView, decides the request:
                // not selected sends a follow, selected sends an unfollow. The stored followType
                // is passed on unchanged.
                if (!tvAttention.isSelected()) {
                    addFollow(userInfoByIdEntity.getFollowType(), userInfoByIdEntity.getUserId());
                } else {
                    updateFollow(userInfoByIdEntity.getFollowType(), userInfoByIdEntity.getUserId());
                }
                break;
        }

    }

    /**
     * The back arrow and the follow button on the closed-room panel both end the activity.
     */
    @OnClick({R.id.iv_live_close_back, R.id.tv_live_close_follow})
    void close() {
        mContext.finish();
    }

    @Override
    protected void skipToListDialog() {
        // Opens the gift ranking for this room's code; it is skipped when mContext is null.
        super.skipToListDialog();
        if (mContext != null) {
            new LiveGiftRankDialog(mContext, liveRoom.getRoomCode()).show();
        }
    }

    @Override
    protected void AnchorClick() {
        super.AnchorClick();
        // After the base class's handling, a tap on the anchor opens the profile dialog.
        showUserPageDialog();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.em_fragment_live_audience;
    }

    @Override
    protected void onGiftClick() {
        super.onGiftClick();
        showGiftDialog();
    }

    @Override
    protected void onShoppingCartDialog() {
        super.onShoppingCartDialog();
    }

    @Override
    public void onChatRoomOwnerChanged(String chatRoomId, String oldOwnerId, String newOwnerId) {
        super.onChatRoomOwnerChanged(chatRoomId, oldOwnerId, newOwnerId);
        // Ownership changes in other chat rooms are ignored.
        if (!TextUtils.equals(chatroomId, chatRoomId)) {
            return;
        }
        // The screen switches only when the previous owner is the logged-in user: the anchor
        // activity starts with the same room, and this activity finishes.
        if (TextUtils.equals(oldOwnerId, EMClient.getInstance().getCurrentUser())) {
            //跳转主播界面
            LiveAnchorActivity.actionStart(mContext, liveRoom);
            mContext.finish();
        }
    }

    @Override
    public void onCMDMessageReceived(String message) {
        // Views may only be changed on the UI thread, so the work is posted there. The message
        // argument is not read, so any command message ends the room the same way.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isChatRoomDestroy=true;
                EventBusBean bean = new EventBusBean<>();
                // Broadcast to other subscribers with event id 11015; this fragment's own handler
                // acts only on 32.
                bean.setEventId(11015);
                org.greenrobot.eventbus.EventBus.getDefault().post(bean);
                // Hides the live overlay and shows the ended-room panel with the anchor's name,
                // avatar and follow button.
                group.setVisibility(View.INVISIBLE);
                liveClose.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onChatRoomDestroy() {
        // Repeats the steps of onCMDMessageReceived, so both signals leave the screen in the same
        // state.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isChatRoomDestroy=true;
                EventBusBean bean = new EventBusBean<>();
                bean.setEventId(11015);
                EventBus.getDefault().post(bean);

                group.setVisibility(View.INVISIBLE);
                liveClose.setVisibility(View.VISIBLE);
            }
        });
    }




    /**
     * 送礼物
     */
    private void showGiftDialog() {
        // A new dialog is built on every tap. It receives the shared gift list, the room code and
        // the anchor's id, and its send listener passes the choice on to addGift.
        liveGiftDialog = new LiveGiftListDialog(mContext);
        liveGiftDialog.setMList(mGiftList);
        liveGiftDialog.setRoomId(liveRoom.getRoomCode());
        liveGiftDialog.setLiveUserId(liveRoom.getUserId());
        liveGiftDialog.show();
        // The listener is attached after show; it is only used once the user presses send.
        liveGiftDialog.setSendGiftListener(new LiveGiftListDialog.OnSendGiftListener() {
            @Override
            public void onSendClick(LiveAddGiftEntity liveAddGiftEntity, int giftNum, GiftListBean giftBean) {
                addGift(liveAddGiftEntity,  giftNum, giftBean);
            }
        });

    }

    /**
     * Charges the gift on the server. On success it sends a gift message into the chat room and,
     * once that message is sent, shows the gift animation locally. The message attributes carry
     * the gift id, the count and the sender's nickname and avatar. The local GiftBean carries the
     * same data plus the gift's name and icon taken from giftBean.
     */
    private void addGift(LiveAddGiftEntity liveAddGiftEntity, int giftNum, GiftListBean giftBean) {
        RetrofitManager.getDefault(mContext)
                .create(RetrofitApi.class)
                .addGift(liveAddGiftEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(mContext) {
                    @Override
                    public void success(ArrayList arrayList) {
                        Map<String, String> attr = new HashMap<>();
                        //设置礼物id
                        attr.put("id", liveAddGiftEntity.getObjectId());
                        // Attribute values are strings, so a giftNum of 3 is sent as "3", while
                        // the GiftBean keeps the int 3.
                        attr.put("num", String.valueOf(giftNum));
                        attr.put(Constant.EM_NICK_NAME, App.getNickName());
                        attr.put(Constant.EM_NICK_ICON, App.getUserHeadUrl());
                        GiftBean addGiftBean = new GiftBean();
                        addGiftBean.setName(giftBean.getName());
                        addGiftBean.setId(liveAddGiftEntity.getObjectId());
                        User user = new User();
                        user.setAvatar(App.getUserHeadUrl());
                        user.setNickname(App.getNickName());
                        addGiftBean.setUser(user);
                        addGiftBean.setNum(giftNum);
                        addGiftBean.setResource(giftBean.getIcon());
                        // The callback switches to the main thread before touching barrageLayout,
                        // so the animation only appears once the message has actually been sent.
                        DemoMsgHelper.getInstance().sendGiftMsg(attr, new OnMsgCallBack() {
                        @Override
                        public void onSuccess(EMMessage message) {
                            ThreadManager.getInstance().runOnMainThread(()->{
                                barrageLayout.showGift(addGiftBean);
                            });
                        }
                    });
                }

            @Override
            public void failure(Throwable e) {
                // Only ApiResultException is examined; any other failure does nothing on this
                // screen.
                if (e instanceof ApiResultException) {
                    ApiResultException apiResultException = (ApiResultException) e;
                    // Error code 9999 opens the top-up prompt built by showNormalDialog.
                    if (apiResultException.getErrCode()==9999){
                        showNormalDialog();
                    }
                    // Error code 0 is handled like a success: the same message is sent and the
                    // gift is shown. In addition, the message list scrolls to its last entry.
                    if (apiResultException.getErrCode() == 0) {
                        Map<String, String> attr = new HashMap<>();
                        //设置礼物id
                        attr.put("id", liveAddGiftEntity.getObjectId());
                        attr.put("num", String.valueOf(giftNum));
                        attr.put(Constant.EM_NICK_NAME, App.getNickName());
                        attr.put(Constant.EM_NICK_ICON, App.getUserHeadUrl());
                        GiftBean localGiftBean = new GiftBean();
                        localGiftBean.setName(giftBean.getName());
                        localGiftBean.setId(liveAddGiftEntity.getObjectId());
                        User user = new User();
                        user.setAvatar(App.getUserHeadUrl());
                        user.setNickname(App.getNickName());
                        localGiftBean.setUser(user);
                        localGiftBean.setNum(giftNum);
                        localGiftBean.setResource(giftBean.getIcon());
                        DemoMsgHelper.getInstance().sendGiftMsg(attr, new OnMsgCallBack() {

                            @Override
                            public void onSuccess(EMMessage message) {
                                ThreadManager.getInstance().runOnMainThread(()->{
                                    barrageLayout.showGift(localGiftBean);
                                    if (messageView != null) {
                                        messageView.refreshSelectLast();
                                    }
                                });

                            }

                        });

                    }
                }

            }
        });


    }
    //余额不足弹窗
    private void showNormalDialog() {
        // Confirm opens KidneyBeanTopUpActivity; ignore only dismisses the prompt.
        new AlertDialog.Builder(mContext)
                .setTitle("余额不足")
                .setMessage("是否去充值")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent=new Intent(mContext, KidneyBeanTopUpActivity.class);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
    //用户信息弹窗
    private void showUserPageDialog() {
        // A dialog already attached under this tag is reused, and if it is already added the
        // method returns early, so repeated taps never stack a second copy.
        liveUserInfoDialog = (LiveUserInfoDialog) getChildFragmentManager().findFragmentByTag("live_user_page");
        if (liveUserInfoDialog == null) {
            liveUserInfoDialog = new LiveUserInfoDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_info", userInfoByIdEntity);
            // The profile may still be null at this point; getUserPageInfo fills in a dialog that
            // has no data once the profile arrives.
            liveUserInfoDialog.setData(userInfoByIdEntity);
        }
        if (liveUserInfoDialog.isAdded()) {

            return;
        }
        liveUserInfoDialog.show(getChildFragmentManager(), "live_user_page");

        // The listener is set again after each show and follows the same rule as onClick: the
        // header button's selected state picks follow or unfollow, and nothing happens before the
        // profile has loaded.
        liveUserInfoDialog.setOnFollowClickListener(new LiveUserInfoDialog.OnFollowClickListener() {
            @Override
            public void onFollowClick(String userId, Integer type) {
                //关注或取消关注
                if (userInfoByIdEntity == null) {
                    return;
                }
                if (!tvAttention.isSelected()) {
                    addFollow(userInfoByIdEntity.getFollowType(), userInfoByIdEntity.getUserId());
                } else {
                    updateFollow(userInfoByIdEntity.getFollowType(), userInfoByIdEntity.getUserId());
                }

            }
        });
    }
    //购物车弹窗
    private void showGoodsDialog() {
        // A fresh goods dialog is created on each tap, scoped to the anchor's user id.
        LiveGoodsAudienceDialog dialog = new LiveGoodsAudienceDialog(mContext);
        dialog.setLiveUserId(liveRoom.getUserId());
        dialog.show();
    }

    /**
     * Fetches the anchor's profile using the room's user id. followType then sets the buttons: 0
     * gives 已关注 selected, 1 gives 互相关注 selected, and any other value gives +关注 unselected. A
     * failure leaves the buttons unchanged.
     */
    private void getUserPageInfo() {
        RetrofitManager.getDefault(getContext())
                .create(RetrofitApi.class)
                .getVideoUserById(liveRoom.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<UserInfoByIdEntity>(getContext()) {
                    @Override
                    public void success(UserInfoByIdEntity userInfoEntity) {
                        // A dialog opened before this response arrived was given null data, so
                        // here it is filled in and redrawn. A dialog that already has data is left
                        // as it is.
                        if (liveUserInfoDialog != null && liveUserInfoDialog.getData() == null) {
                            liveUserInfoDialog.setData(userInfoEntity);
                            liveUserInfoDialog.updateView();
                        }
                        // Stored before the buttons change, so the follow handlers only become
                        // active once the profile exists.
                        userInfoByIdEntity = userInfoEntity;

                        //更新UI显示
                        if (userInfoByIdEntity.getFollowType() == 0) {
                            updateFollowView("已关注", true);
                        } else if (userInfoByIdEntity.getFollowType() == 1) {
                            updateFollowView("互相关注", true);
                        } else {
                            updateFollowView("+关注", false);
                        }

                    }
                    @Override
                    public void failure(Throwable e) {
                    }
                });

    }

    /**
     * Writes one follow state to every place it is shown: the header button, the closed-panel
     * button and, if it exists, the profile dialog.
     */
    private void updateFollowView(String followText, boolean followStatus) {
        // A response that comes after the view was destroyed has no views left to update.
        if (getView() == null) {
            return;
        }
        updateFollowStatus(tvAttention, followText, followStatus);
        updateFollowStatus(liveCloseFollow, followText, followStatus);

        if (liveUserInfoDialog != null) {
            liveUserInfoDialog.updateFollowStatus(followStatus);
        }

    }

    /**
     * The selected state is what onClick reads to choose between follow and unfollow, so the text
     * and the selection are always set together.
     */
    public void updateFollowStatus(TextView followText, String idString, boolean isSelect) {
        followText.setSelected(isSelect);
        followText.setText(idString);
    }


    @Override
    protected void showPraise(int giftCount) {
    }



    /**
     * Logs into the chat service with the app's user id and the repository's default password,
     * loads conversations and groups, then joins the room whose id is held in chatroomId. A login
     * error is only logged, and in that case the room is not joined.
     */
    public void loginChatRoom() {
        String currentUsername = App.getCurrentUserId();
        EMClient.getInstance().login(currentUsername, UserRepository.getInstance().getDefaultPsw(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // 加载所有会话到内存
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
                // A fragment that left its activity before the login answered joins nothing.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Focus goes to the message input through runOnUiThread because views may
                        // only be touched on the UI thread; joinChatRoom below does not wait for
                        // it.
                        messageView.getInputView().requestFocus();
                        messageView.getInputView().requestFocusFromTouch();
                    }
                });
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

    private void joinChatRoom() {
        // On success the joined room is stored, the room-change listener is added and the message
        // list is set up, after which a join notice with the viewer's nickname is sent through the
        // presenter.
        EMClient.getInstance().chatroomManager().joinChatRoom(chatroomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                Lg.d("登录成功");
                chatroom = emChatRoom;
                addChatRoomChangeListener();
                onMessageListInit();
                // The join notice's success callback does nothing further.
                presenter.sendCMDMsg(App.getNickName(), Constant.EM_JOIN, new OnMsgCallBack() {
                    @Override
                    public void onSuccess(EMMessage msg) {

                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                // Codes 603 and 703 are reported as lacking permission and 704 as a full room; all
                // three end the activity. Any other error only shows its text, and the screen
                // stays open.
                if (code == 603 || code == 703) {
                    mContext.showLongToast("你没有权限加入此房间");
                    mContext.finish();
                } else if (code == 704) {
                    mContext.showLongToast("房间成员已满");
                    mContext.finish();
                } else {
                    mContext.showLongToast("加入聊天室失败: " + error);
                }
            }
        });
    }

    //************************ 关注 **************************
    private void addFollow(int followType, String user_id) {
        // Follows the anchor and, on success, stores followType 0, which updateFollowView shows as
        // 已关注 selected. A failure with error code 0 is handled the same way; any other failure
        // changes nothing.
        RetrofitManager.getDefault(getContext())
                .create(RetrofitApi.class)
                .addUserFollow(followType,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getContext(), false) {
                    @Override
                    public void success(ArrayList arrayList) {
                        userInfoByIdEntity.setFollowType(0);
                        updateFollowView("已关注", true);
                    }
                    @Override
                    public void failure(Throwable e) {
                        if (e instanceof ApiResultException) {
                            ApiResultException exception = (ApiResultException) e;
                            if (exception.getErrCode() == 0) {
                                userInfoByIdEntity.setFollowType(0);
                                updateFollowView("已关注", true);
                            }
                        }
                    }
                });

    }

    //************************ 取消关注 **************************
    private void updateFollow(int followType, String user_id) {
        // Unfollows the anchor and stores followType 2, shown as +关注 unselected. As in addFollow,
        // error code 0 counts as success.
        RetrofitManager.getDefault(getContext())
                .create(RetrofitApi.class)
                .updateUserFollow(followType,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getContext(), false) {
                    @Override
                    public void success(ArrayList arrayList) {
                        userInfoByIdEntity.setFollowType(2);
                        updateFollowView("+关注", false);
                    }
                    @Override
                    public void failure(Throwable e) {
                        if (e instanceof ApiResultException) {
                            ApiResultException exception = (ApiResultException) e;
                            if (exception.getErrCode() == 0) {
                                userInfoByIdEntity.setFollowType(2);
                                updateFollowView("+关注", false);
                            }
                        }
                    }
                });

    }

    /**
     * Fetches the current room for the anchor's user id. If its chat room id differs from the one
     * held, the message helper and the presenter are rebuilt for the new id before liveRoom and
     * chatroomId are replaced. Only then is the member count refreshed and the chat login started.
     */
    private void getLiveRoom(String mUserId) {
        RetrofitManager.getDefault(getContext())
                .create(RetrofitApi.class)
                .getLiveRoom(mUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<LiveRoom>(getContext(), false) {
                    @Override
                    public void success(LiveRoom liveRoom) {
                        // After the view was destroyed the room is left, not joined.
                        if (getView() == null) {
                            return;
                        }
                        // When the id is unchanged, the existing presenter and its listener
                        // registration stay in place.
                        if (null != liveRoom && !TextUtils.equals(chatroomId, liveRoom.getChatroomId())) {
                            //不相等是要登录其他聊天室，初始化
                            DemoMsgHelper.getInstance().init(liveRoom.getChatroomId());
                            // The new presenter takes the fetched room's id and, in place of the
                            // old one, the messages that onResume registered it for.
                            EMClient.getInstance().chatManager().removeMessageListener(presenter);
                            presenter = new ChatRoomPresenter(mContext, liveRoom.getChatroomId());
                            // onResume adds the listener and onStop removes it, so it is added
                            // here only while the fragment is resumed; a fragment that is not
                            // resumed adds it on its next onResume.
                            if (isResumed()) {
                                EMClient.getInstance().chatManager().addMessageListener(presenter);
                            }
                        }
                        //还是先初始化，再赋值
                        LiveAudienceFragment.this.liveRoom = liveRoom;
                        chatroomId = LiveAudienceFragment.this.liveRoom.getChatroomId();
                        updateMemberCount();
                        // Runs after every successful fetch, with chatroomId already set for
                        // joinChatRoom.
                        loginChatRoom();

                    }

                    @Override
                    public void failure(Throwable e) {
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The message list is refreshed only after joining the room has set it up.
        if (isMessageListInited) {
            messageView.refresh();
        }

        // Added here and removed in onStop, so the presenter receives messages only between those
        // two callbacks.
        EMClient.getInstance().chatManager().addMessageListener(presenter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removed on every stop. The leave steps below run only when the activity is finishing,
        // not when it merely goes to the background.
        EMClient.getInstance().chatManager().removeMessageListener(presenter);

        if (mContext.isFinishing()) {
            // Asks the live list to refresh once this screen closes.
            LiveDataBus.get().with("fresh_live_list").setValue(true);
            // A leave notice is sent only if the room was joined and has not ended. Leaving the
            // room and removing its listener happen inside the send callback, after the notice has
            // gone out.
            if (isMessageListInited&&!isChatRoomDestroy) {
                presenter.sendCMDMsg(App.getNickName(), Constant.EM_LEAVE, new OnMsgCallBack() {
                    @Override
                    public void onSuccess(EMMessage msg) {
                        EMClient.getInstance().chatroomManager().leaveChatRoom(chatroomId);
                        if (presenter != null) {
                            EMClient.getInstance().chatroomManager().removeChatRoomListener(presenter);
                        }
                    }
                });
            }


        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean message) {
        if (message != null) {
            switch (message.getEventId()) {
                case 32: {
                    Map<String, Object> data = message.getMap();
                    if (data.containsKey("follow_user_id")) {
                        String userId = (String) data.get("follow_user_id");
                        //判断当前关注用户是否和当前一直的用户一致，如果一直，更新用户的关注状态
                        if (TextUtils.equals(userId, liveRoom.getUserId())) {
                            if (data.containsKey("follow_user_type")) {
                                //0是已关注  1是互相关注  2是+关注
                                int followType = (int) data.get("follow_user_type");
                                // Written before the redraw so the next click picks follow or
                                // unfollow from the new state.
                                userInfoByIdEntity.setFollowType(followType);
                                if (followType==0){
                                    updateFollowView("已关注", true);
                                }else if (followType==1){
                                    updateFollowView("互相关注", true);
                                }else {
                                    updateFollowView("+关注", false);
                                }
                            }

                        }

                    }
                }
                default:
                    break;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering balance the bind and register in onViewCreated. The room
        // listener, added on joining, goes too: it updates these views, and a recreated screen
        // adds its own.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // The presenter is checked for null before the room listener is removed.
        if (presenter != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(presenter);
        }
    }

    /**
     * Read only in initData, so a listener set after that point receives nothing.
     */
    public void setOnLiveListener(OnLiveListener liveListener) {
        this.liveListener = liveListener;
    }

    /**
     * Callbacks chosen in initData from the room's deletion state; each initData call fires one of
     * them when a listener is set.
     */
    public interface OnLiveListener {
        //直播已结束
        void onLiveClosed();

        //直播进行中
        void onLiveOngoing();
    }


}
