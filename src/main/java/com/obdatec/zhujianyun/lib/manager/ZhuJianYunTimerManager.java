/*
 * Runs one repeating callback on the main thread through a Handler. startTimer replaces any
 * running timer with a new Runnable, which calls the listener and then reposts itself. stopTimer
 * removes that Runnable. The tick field also serves as an identity: a Runnable stops reposting as
 * soon as tick no longer points at it.
 */
package com.obdatec.zhujianyun.lib.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * 应用级的一个主线程定时器：startTimer 之后每个周期在主线程回调一次 updateTimer，
 * 直到 stopTimer。再次 startTimer 会先停掉上一个。
 */
public class ZhuJianYunTimerManager {

    /**
     * period 不大于 0 时使用的周期：1 秒。
     */
    private static final long DEFAULT_PERIOD = 1000;

    private static ZhuJianYunTimerManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    private ZhuJianYunTimerManager() {
    }

    public static synchronized ZhuJianYunTimerManager getInstance() {
        if (instance == null) {
            instance = new ZhuJianYunTimerManager();
        }
        return instance;
    }

    /**
     * @param delay    第一次回调前等待的毫秒数
     * @param period   回调间隔毫秒数，不大于 0 时为 1000
     * @param listener 每次到点时回调
     */
    public void startTimer(int delay, int period, final ZhuJianYunTimerListener listener) {
        // Stopping first keeps at most one chain of ticks alive.
        stopTimer();
        final long interval = period > 0 ? period : DEFAULT_PERIOD;
        tick = new Runnable() {
            @Override
            public void run() {
                // Captured before the callback runs, so a stop or restart inside updateTimer can
                // be detected afterwards.
                Runnable current = tick;
                if (listener != null) {
                    listener.updateTimer();
                }
                // updateTimer may have stopped (or restarted) the timer.
                if (tick == current && tick != null) {
                    handler.postDelayed(this, interval);
                }
            }
        };
        // A negative delay is clamped to zero, so for example -5 makes the first tick run on the
        // next looper pass.
        handler.postDelayed(tick, Math.max(0, delay));
    }

    public void stopTimer() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }

    public interface ZhuJianYunTimerListener {
        void updateTimer();
    }
}
