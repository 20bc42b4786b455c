package app.reader.util;

import com.ralvolin.reader.lib.weight.recyclerview.ItemSelectionSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose callbacks do nothing unless overridden. The static part keeps the list
 * selection of the screen that created it last (checked rows of an edit mode).
 */
public abstract class RxObserver<T> implements Observer<T> {

    public static ItemSelectionSupport selection;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    public static ItemSelectionSupport createSelectionSupport(ItemSelectionSupport.ChoiceMode mode) {
        selection = new ItemSelectionSupport();
        selection.setChoiceMode(mode);
        return selection;
    }

    public static boolean isSelectedKey(int position) {
        return selection != null && selection.isItemChecked(position);
    }

    /** A click on a row has flipped its check (the adapter does it); the row shows the new state. */
    public static void onSelectionChanged(int position, boolean checked) {
        if (selection != null) {
            selection.setItemChecked(position, checked);
        }
    }
}
