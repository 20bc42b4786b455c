/*
 * Decides how to open a shelf book. run checks network availability. onResult then either fetches
 * fresh details through BookDetailLoadTask or, when offline, opens from the fragment's cache. The
 * fields are public so BookDetailLoadTask can reach the same fragment and book for its own
 * fallback.
 */
package com.ralvolin.reader.lib.module.bookshelf;

import app.reader.util.RxUtils;
import app.reader.util.Task;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.model.BookShelfMd;
import com.ralvolin.reader.lib.receiver.NetWorkReceiver;

public class BookOpenTask extends Task<Boolean> {

    public final BookShelfFragment shelfFragment;
    public final BookShelfMd shelfBook;

    public BookOpenTask(BookShelfFragment shelfFragment, BookShelfMd shelfBook) {
        this.shelfFragment = shelfFragment;
        this.shelfBook = shelfBook;
    }

    @Override
    public Boolean run() {
        return NetWorkReceiver.isNetworkAvailable(ReaderLib.get().getContext());
    }

    @Override
    public void onFailure(Throwable ex) {
        // If the network check itself throws, the cached path is taken, the same as when offline.
        shelfFragment.openBookDetail(shelfBook);
    }

    @Override
    public void onResult(Boolean netAvilable) {
        if (netAvilable) {
            RxUtils.execute(new BookDetailLoadTask(this));
        } else {
            shelfFragment.openBookDetail(shelfBook);
        }
    }
}
