/*
 * JzvdStd player that forwards two playback events to one optional listener. Completion is
 * forwarded after the library's own completion handling. Reaching the playing state is forwarded
 * each time the start image is refreshed while playing. If no listener is set, both events are
 * ignored.
 */
package com.obdatec.zhujianyun.lib.player;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class TryToSeeVideo extends JzvdStd {

    public static interface OnState {
        void OnStateAutoComplete();

        void OnStatePlaying();
    }

    private OnState onState;

    public TryToSeeVideo(Context context) {
        super(context);
    }

    public TryToSeeVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }


    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onState != null) {
            onState.OnStateAutoComplete();
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // The state check runs after super so the library's icon update is kept.
        if (state == STATE_PLAYING) {
            if (onState != null) {
                onState.OnStatePlaying();
            }
        }

    }


    /**
     * Stores the single listener for both callbacks; a later call replaces it, and passing null
     * silences them.
     */
    public void setOnStateAutoComplete(OnState onState) {
        this.onState = onState;
    }
}
