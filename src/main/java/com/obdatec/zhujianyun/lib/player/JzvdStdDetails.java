/*
 * JzvdStd player variant that hides the time labels, both progress bars, the top and bottom bars
 * and the fullscreen button, leaving the video surface, poster and start button. It replaces the
 * library's start-icon logic: while playing, the button stays visible with its image cleared, and
 * on error it is hidden. In every state the replay label is hidden. When a clip finishes, playback
 * is started again, so the video loops.
 */
package com.obdatec.zhujianyun.lib.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.obdatec.zhujianyun.R;

public class JzvdStdDetails extends JzvdStd {
    public JzvdStdDetails(Context context) {
        super(context);
    }

    public JzvdStdDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These calls must follow super.init, which is where JzvdStd sets up these view fields.
        totalTimeTextView.setVisibility(GONE);

        currentTimeTextView.setVisibility(GONE);

        progressBar.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
        // FIT_CENTER shows the whole poster scaled inside the view instead of cropping it.
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
    }

    @Override
    public void updateStartImage() {
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            // Resource 0 clears the icon, so the button stays clickable but draws nothing while
            // playing.
            startButton.setImageResource(0);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_ERROR) {
            // On error the button keeps its space but cannot be seen.
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else {
            startButton.setImageResource(0);
            replayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.surface_container) {
            event.getAction();
        }
        return super.onTouch(v, event);
    }


    @Override
    public void onStateAutoComplete() {
        // super runs first so the library finishes its completion handling before startVideo
        // restarts the same clip.
        super.onStateAutoComplete();
        // 播放结束后自动重播
        startVideo();
    }
}
