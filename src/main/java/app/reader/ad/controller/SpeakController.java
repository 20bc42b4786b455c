/*
 * Drives paragraph-by-paragraph listening for the reader. It takes text from the current page,
 * checks network, time limit and the allowed chapter range, and turns failures into callbacks on
 * the ReaderBannerAdPresenter. speakNext calls nextSpeakText, which returns either text or an
 * error code; handleError posts the matching callback, and real text goes to speak, which restarts
 * a five-second RxJava timer and reports an event. textOffset and sentenceIndex track reading
 * progress within a page, and they also answer TxtView's start and end line queries. The
 * no-argument Handler binds to the constructing thread's Looper, so posted callbacks run on that
 * thread.
 */
package app.reader.ad.controller;

import android.os.Handler;
import android.text.TextUtils;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.reader.page.TxtView;
import com.ralvolin.reader.lib.receiver.NetWorkReceiver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.net.request.RequestParams;
import app.api.CommonParams;
import app.reader.menu.ReaderBannerAdPresenter;
import app.reader.ui.model.ReadPage;
import app.reader.util.EventReporter;
import app.reader.util.RxObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpeakController implements TxtView.BackgroundLineListener {

    /**
     * Read once when the class loads and sent as the appid in reportRequest.
     */
    public static final String ttsKey = ReaderLib.get().getTTsKey();

    static {
        ReaderLib.get().getTTsSecret();
        ReaderLib.get().getTTsServer();
    }

    @Override
    public int getEndLine() {
        // Returns 0 when sentenceIndex has passed textOffset. For example, sentenceIndex 3 with
        // textOffset 2 gives 0, while sentenceIndex 1 with textOffset 2 gives 1.
        return sentenceIndex > textOffset ? 0 : sentenceIndex;
    }

    @Override
    public int getStartLine() {
        return textOffset;
    }

    public ReaderBannerAdPresenter speakView;       // 视图
    public String currentText;                      //语音合成文本
    public boolean ready;
    public int sentenceIndex = 0;                  // 朗读句子位置
    public int textOffset = 0;                     // 当前页朗读行位置
    public int lastChapterId = 0;                  // 上次朗读章节
    public int chapterId;                          // 当前阅读章节
    public long startTime;                         // 开始时间
    /**
     * Measured in milliseconds against System.currentTimeMillis(); 0 means no limit.
     */
    public int timeLimit;                          // 限制时长
    public Handler handler = new Handler();

    public SpeakController(ReaderBannerAdPresenter speakView) {
        this.speakView = speakView;
    }

    public void setTimeLimit(long startTime, int timeLimit) {
        this.startTime = startTime;
        this.timeLimit = timeLimit;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Text that is empty or null does nothing, and without a network only the type-error callback
     * is posted.
     */
    public void speak(String speakText) {
        if (!checkNetwork()) {
            return;
        }
        if (!TextUtils.isEmpty(speakText)) {
            onPreload();
            onRefresh();
            scheduleTimer();
            reportRequest();
        }
    }

    public void speakNext() {
        if (!checkNetwork()) {
            return;
        }
        currentText = nextSpeakText();
        // handleError returns true for any string that is not one of its five codes, and only then
        // is the text spoken.
        if (handleError(currentText)) {
            if (!TextUtils.isEmpty(currentText)) {
                if (speakView != null) {
                    speakView.resetPageAdapter();
                }
                speak(currentText);
            }
        } else {
            // Clearing the text makes the next onPageChanged, onPageLoaded or restart call fetch
            // fresh text instead of replaying.
            currentText = null;
        }
    }

    public void onRefresh() {
        try {
            onPreload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean checkNetwork() {
        if (NetWorkReceiver.isNetworkConnected(ReaderLib.get().getContext())) {
            return true;
        }
        postTypeError();
        return false;
    }

    public final boolean isWithinTimeLimit() {
        if (timeLimit == 0) {
            // 不受时长限制
            return true;
        }
        // For example, with startTime 10000, a limit of 60000 and a current time of 70000, the
        // elapsed time is 60000, which is not below the limit, so the result is false.
        return System.currentTimeMillis() - startTime < timeLimit;
    }


    public final boolean checkPosition() {
        final int listenDuration = speakView.getListenProgress();
        final int listenTotal = speakView.getListenRewardChapter();
        chapterId = speakView.getChapterPos();
        // Allowed chapter positions are 0 to listenDuration + listenTotal - 1. For example, a
        // progress of 3 and a reward of 2 allow chapters 0 to 4.
        if (listenDuration < 0 || listenTotal <= 0 || chapterId < 0 || chapterId >= listenDuration + listenTotal) {
            return false;
        }
        // Moving to another chapter restarts reading from the first line.
        if (lastChapterId != chapterId) {
            textOffset = 0;
            sentenceIndex = 0;
            lastChapterId = chapterId;
        }
        return true;
    }


    public StringBuilder textBuilder;

    /**
     * Checks run in a fixed order: the time limit, then the chapter range, then the page type. The
     * first failure decides which code is returned.
     */
    public final String nextSpeakText() {
        if (!isWithinTimeLimit()) {
            return "speak_error_timing";
        }
        if (!checkPosition()) {
            return "speak_error_listen_end";
        }
        if (textBuilder == null) {
            textBuilder = new StringBuilder();
        }
        textBuilder.setLength(0);
        int pos = speakView.getCurrentPos();
        ReadPage page = speakView.getChapterItems().get(pos);
        int groupIndex = page.groupIndex;
        if (-1 == groupIndex) {
            speakView.releaseListen();
            return "speak_error_type_error";
        }
        // 广告/封面页
        if (2 == groupIndex || groupIndex == 0) {
            textOffset = 0;
            sentenceIndex = 0;
            return "speak_error_type_ad_cover";
        }
        List<String> lines = page.lines;
        // Collects lines from textOffset up to the first line ending in a newline, or up to the
        // last line. For example, for the lines "a", "b\n" and "c", calls return "ab\n" with
        // offset 2, then "c" with offset 3, and then the page-end code, which resets the offset.
        for (int i = textOffset; i < lines.size(); i++) {
            String line = lines.get(i);
            textBuilder.append(line);
            if (line.endsWith("\n") || i == lines.size() - 1) {
                textOffset = i + 1;
                return textBuilder.toString();
            }
        }

        if (textOffset >= lines.size()) {
            textOffset = 0;
            sentenceIndex = 0;
            return "speak_error_page_end";
        }
        return "speak_error_other";
    }

    public final void postTypeError() {
        handler.post(() -> onTypeError());
    }


    public final void reportRequest() {
        try {
            System.currentTimeMillis();
            RequestParams params = CommonParams.buildCommonParams();
            params.addParam("event", "listen_sdk_request");
            params.addParam("appid", ttsKey);
            params.addParam("novel_code", speakView.host.getBookDetail().getNovelCode());
            params.addParam("novel_name", speakView.host.getBookDetail().getName());
            params.addParam("chapter_id", chapterId);
            EventReporter.report(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the five codes posts its callback through handler and returns false. Any other value
     * returns true.
     */
    public final boolean handleError(String code) {
        if ("speak_error_timing".equals(code)) {
            handler.post(() -> onTimingEnd());
            return false;
        }
        if ("speak_error_listen_end".equals(code)) {
            handler.post(() -> onListenEnd());
            return false;
        }
        if ("speak_error_type_error".equals(code)) {
            postTypeError();
            return false;
        }
        if ("speak_error_type_ad_cover".equals(code)) {
            // The ad or cover callback is delayed 100 ms until setReady(true) has been called.
            handler.postDelayed(() -> onAdCover(), ready ? 0 : 100);
            return false;
        }
        if ("speak_error_page_end".equals(code)) {
            handler.post(() -> onPageEnd());
            return false;
        }
        return true;
    }

    public Disposable timer;

    public final void scheduleTimer() {
        // Cancelling first keeps at most one pending timer.
        cancelTimer();
        Observable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Kept so that cancelTimer, pause, stop and release can dispose the
                        // pending timer before it fires.
                        timer = disposable;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onTimerFired();
                        speakView.reportReadyEvent();
                    }
                });
    }

    public void onTimerFired() {
        try {
            cancelTimer();
            onPreload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void cancelTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
            timer = null;
        }
    }

    public void onReset() {

    }

    public final void onPreload() {

    }

    private void onTypeError() {
        speakView.reportReadyEvent();
    }

    /**
     * 听书时长已到
     */
    private void onTimingEnd() {
        // Resetting to 0 makes isWithinTimeLimit return true again until setTimeLimit is called.
        timeLimit = 0;
        speakView.pauseListen();
    }

    /**
     * 章节听完
     */
    private void onListenEnd() {
        speakView.reportListenEndEvent();
    }

    /**
     * 广告/封面页
     */
    private void onAdCover() {
        speakView.resumeReaderPlayback();
    }

    /**
     * 一页阅读完毕
     */
    private void onPageEnd() {
        speakView.resumeReaderPlayback();
    }

    public void onPageChanged(String asrText) {
        // Replays the stored text if there is any, and otherwise advances to the next paragraph.
        // onPageLoaded does the same.
        resetPlayback();
        onPreload();
        if (!TextUtils.isEmpty(currentText)) {
            speak(currentText);
        } else {
            speakNext();
        }
    }

    public void onPageLoaded(String asrText) {
        resetPlayback();
        onPreload();
        if (!TextUtils.isEmpty(currentText)) {
            speak(currentText);
        } else {
            speakNext();
        }
    }

    public void restart() {
        resetPlayback();
        onPreload();
        if (!TextUtils.isEmpty(currentText)) {
            // Unlike onPageChanged, replaying here first resets the page adapter.
            speakView.resetPageAdapter();
            speak(currentText);
        } else {
            speakNext();
        }
    }

    public void stop() {
        cancelTimer();
    }

    // The reader's controls: speak the page on screen, stop, pause and go on, release.
    public boolean resumed;

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public void speakCurrentPage() {
        speakNext();
    }

    public void stopSpeech() {
        stop();
    }

    public void pause() {
        cancelTimer();
    }

    public void resume() {
        restart();
    }

    public void release() {
        cancelTimer();
        resetPlayback();
        // Removes every pending posted callback, including delayed ad or cover callbacks, so none
        // of them runs after release.
        handler.removeCallbacksAndMessages(null);
    }

    public void onSpeakEvent(String event) {
        onPageChanged(event);
    }

    public final void resetPlayback() {
        onReset();
    }
}
