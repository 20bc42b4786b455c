/*
 * Plays the room's pull stream in a full-screen VideoView beneath LiveAudienceFragment, which
 * reports when the broadcast is ongoing or closed. The room is read from the intent JSON and
 * handed to the fragment as arguments. Playback starts only when the fragment calls onLiveOngoing,
 * and stops on onLiveClosed or destruction.
 */
package com.obdatec.zhujianyun.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.ui.live.base.BaseLiveActivity;
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom;
import com.obdatec.zhujianyun.ui.live.fragment.LiveAudienceFragment;
import com.obdatec.zhujianyun.ui.live.fragment.LiveBaseFragment;

/**
 * 观众进入直播间：底层播放直播拉流地址，上层是观众直播界面 LiveAudienceFragment
 */
public class LiveAudienceActivity extends BaseLiveActivity implements LiveAudienceFragment.OnLiveListener {

    private LiveRoom liveRoom;
    private VideoView videoView;

    public static void actionStart(Context context, LiveRoom liveRoom) {
        Intent intent = new Intent(context, LiveAudienceActivity.class);
        intent.putExtra(LiveBaseFragment.KEY_LIVE_ROOM, new Gson().toJson(liveRoom));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(LiveBaseFragment.KEY_LIVE_ROOM);
        // A missing extra yields an empty room with no pull URL, so onLiveOngoing plays nothing.
        liveRoom = TextUtils.isEmpty(json) ? new LiveRoom() : new Gson().fromJson(json, LiveRoom.class);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        FrameLayout fragmentContainer = new FrameLayout(this);
        // Using a fixed id lets the fragment manager's restored fragment be found by
        // R.id.container after recreation.
        fragmentContainer.setId(R.id.container);
        root.addView(fragmentContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        // On first creation a new fragment is added. After recreation the fragment manager
        // restores a new fragment instance, so only the listener has to be set on it again.
        if (savedInstanceState == null) {
            LiveAudienceFragment fragment = new LiveAudienceFragment();
            fragment.setArguments(LiveBaseFragment.createArguments(liveRoom));
            fragment.setOnLiveListener(this);
            getSupportFragmentManager().beginTransaction().replace(fragmentContainer.getId(), fragment).commit();
        } else {
            ((LiveAudienceFragment) getSupportFragmentManager().findFragmentById(R.id.container)).setOnLiveListener(this);
        }
    }

    @Override
    public void onLiveOngoing() {
        if (!TextUtils.isEmpty(liveRoom.getLivePullUrl())) {
            videoView.setVideoPath(liveRoom.getLivePullUrl());
            // Returning true marks playback errors as handled, so the error is not passed on to
            // the completion listener.
            videoView.setOnErrorListener((mp, what, extra) -> true);
            videoView.start();
        }
    }

    @Override
    public void onLiveClosed() {
        videoView.stopPlayback();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base teardown runs.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
