package app.reader.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a Task off the main thread and hands its result (or error) back on the main thread.
 */
public class RxUtils {

    @SuppressWarnings("unchecked")
    public static <T> Disposable execute(Task<T> task) {
        // Wrapped in an array, because Rx does not carry a null result.
        return Observable.fromCallable(() -> new Object[]{task.run()})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(task::onFinish)
                .subscribe(result -> task.onResult((T) result[0]), task::onFailure);
    }

    public static <T> Disposable runTask(Task<T> task) {
        return execute(task);
    }

    public static <T> Disposable subscribe(Task<T> task) {
        return execute(task);
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
