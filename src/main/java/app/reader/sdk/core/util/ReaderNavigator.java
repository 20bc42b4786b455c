package app.reader.sdk.core.util;

import android.content.Context;
import android.os.Bundle;

import app.database.ReadHistoryDao;
import app.reader.util.BookDetailLauncher;
import app.reader.util.EventReporter;

import com.ralvolin.reader.lib.activity.HdReaderActivity;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.ReadHistoryMd;

/**
 * Opens the reader at a chapter: the book's reading position is moved to that chapter first, so
 * the reader starts there.
 */
public class ReaderNavigator {

    public static final ReaderNavigator instance = new ReaderNavigator();

    public static ReaderNavigator getInstance() {
        return instance;
    }

    /** chapterCode names the chapter to open; from names the screen it was chosen on. */
    public void openChapter(Context context, BookDetailMd detail, String chapterCode, String from) {
        ReadHistoryMd history = ReadHistoryDao.getInstance().fromDetail(detail);
        history.setChapterCode(chapterCode);
        history.setPagePos(1);
        ReadHistoryDao.getInstance().save(history);
        Bundle bundle = new Bundle();
        bundle.putSerializable("book_detail", detail);
        EventReporter.report("open_chapter", detail.getNovelCode(), chapterCode, from);
        BookDetailLauncher.open(context, HdReaderActivity.class, bundle);
    }
}
