// Stand-in for the Aliyun player's AliPlayerFactory: makes a player that decodes nothing. It takes its source, reports
// loading and prepared on prepare(), and completion on start() unless looping (on the main thread, posted); once
// released it reports nothing.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new StubPlayer();
    }

    private static class StubPlayer implements AliPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private UrlSource source;
        private boolean loop, prepared, released;
        private OnPreparedListener preparedListener;
        private OnCompletionListener completionListener;
        private OnLoadingStatusListener loadingListener;

        @Override public void setDataSource(UrlSource source) { this.source = source; prepared = false; }
        /**
         * The surface is ignored here, so nothing is drawn. The real player renders video into it.
         */
        @Override public void setSurface(Surface surface) { }
        @Override public void setLoop(boolean loop) { this.loop = loop; }
        @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
        @Override public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
        @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { loadingListener = l; }

        @Override
        public void prepare() {
            if (released) return;
            final UrlSource preparing = source;
            handler.post(() -> {
                if (preparing == null || preparing != source) {
                    return;
                }
                if (loadingListener != null) {
                    loadingListener.onLoadingBegin();
                    loadingListener.onLoadingProgress(100, 0f);
                    loadingListener.onLoadingEnd();
                }
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            });
        }

        @Override
        public void start() {
            if (released) return;
            // Here completion is posted right after start if prepared and not looping, and pause
            // does nothing. The real player reports completion only when playback reaches the end.
            handler.post(() -> {
                if (prepared && !loop && completionListener != null) {
                    completionListener.onCompletion();
                }
            });
        }

        @Override public void pause() { }
        @Override public void stop() { prepared = false; handler.removeCallbacksAndMessages(null); }
        @Override public void release() { stop(); released = true; }
    }
}
