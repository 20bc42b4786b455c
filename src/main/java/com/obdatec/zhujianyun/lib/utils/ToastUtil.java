/*
 * Shows toast messages from string resources, plain text or format strings. Every overload ends in
 * show(CharSequence, int), which emits the text through an RxJava Observable observed on the
 * Android main thread and displays it with the ToastUtils library, so callers may call from any
 * thread.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.obdatec.zhujianyun.App;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Toast统一管理类
 */
public class ToastUtil {
    /**
     * Throwing here, and not just hiding the constructor, also blocks instances made through
     * reflection.
     */
    private ToastUtil() {
        /* cannot be instantiated */ 
        throw new AssertionError();
    }

    /**
     * Lazily created by instance() on first use and reused after that.
     */
    private static Toast toast = null;

    private static void instance() {
        if (toast != null)
            return;
        //noinspection deprecation
        toast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_SHORT);
    }

    /**
     * Toast显示
     * @param msgId
     */
    public static void show(int msgId) {
        show(App.getInstance().getResources().getText(msgId), Toast.LENGTH_SHORT);
    }

    /**
     * Toast显示（带有时间的）
     * @param msgId
     * @param duration
     */
    public static void show(int msgId, int duration) {
        // Java prefers this fixed-arity overload over show(int, Object...), so show(id,
        // Toast.LENGTH_LONG) treats the second int as a duration, not a format argument.
        show(App.getInstance().getResources().getText(msgId), duration);
    }

    /**
     * Toast显示
     * @param text
     */
    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * Toast显示（带有时间的）RXjava封装，切到主线程显示
     * @param text
     * @param duration
     */
    public static void show(CharSequence text, int duration) {
        // The emitter gets one item and is never completed; the subscriber is reached only after
        // the item is delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(String.valueOf(text));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                ToastUtils.show(text);
            }
        });
    }

    /**
     * Toast显示
     * @param msgId
     * @param args
     */
    public static void show(int msgId, Object... args) {
        // Resolves the resource string and fills its placeholders with String.format before
        // showing it, for example "%d items" with 3 gives "3 items".
        show(String.format(App.getInstance().getResources().getString(msgId), args), Toast.LENGTH_SHORT);
    }

    /**
     * Toast显示
     * @param message
     * @param args
     */
    public static void show(String message, Object... args) {
        // A message with no placeholders and no args is shown unchanged.
        show(String.format(message, args), Toast.LENGTH_SHORT);
    }

    /**
     * Toast显示（带有时间的）
     * @param msgId
     * @param duration
     * @param args
     */
    public static void show(int msgId, int duration, Object... args) {
        show(String.format(App.getInstance().getResources().getString(msgId), args), duration);
    }

    /**
     * Toast显示（带有时间的）
     * @param message
     * @param duration
     * @param args
     */
    @SuppressWarnings("SameParameterValue")
    public static void show(String message, int duration, Object... args) {
        show(String.format(message, args), duration);
    }
}
