// Stand-in for the Aliyun player's IPlayer: the player calls and the listeners it reports through.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.source.UrlSource;

/**
 * Holds only a few of the real IPlayer's calls. The real one also has seekTo and
 * setOnErrorListener.
 */
public interface IPlayer {
    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float kbps);

        void onLoadingEnd();
    }

    void setDataSource(UrlSource source);

    void setSurface(Surface surface);

    void setLoop(boolean loop);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);
}
