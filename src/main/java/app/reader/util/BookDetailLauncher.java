package app.reader.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvolin.reader.lib.activity.HdBookDetailActivity;
import com.ralvolin.reader.lib.activity.HdHomeActivity;
import com.ralvolin.reader.lib.activity.HdReaderActivity;
import com.ralvolin.reader.lib.data.model.BookDetailMd;

/**
 * Starts the reader's screens: the book detail by novel code or detail, the reader for a detail,
 * the book store home, or any screen class with its extras.
 */
public class BookDetailLauncher {

    public static void openActivity(Context context, Class<?> screen, Bundle extras, int flags) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Outside an activity a new task is needed.
        intent.addFlags(flags | (context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> screen, Bundle extras) {
        openActivity(context, screen, extras, 0);
    }

    public static void startActivity(Context context, Class<?> screen) {
        openActivity(context, screen, null, 0);
    }

    public static void start(Context context, Class<?> screen) {
        openActivity(context, screen, null, 0);
    }

    public static void launch(Context context, Class<?> screen) {
        openActivity(context, screen, null, 0);
    }

    public static void open(Context context, Class<?> screen, Bundle extras) {
        openActivity(context, screen, extras, 0);
    }

    /** The book store home. */
    public static void open(Context context) {
        openActivity(context, HdHomeActivity.class, null, 0);
    }

    public static void launch(Context context) {
        open(context);
    }

    /** The detail page of a book, by novel code; source tells where it was opened from. */
    public static void openBookDetail(Context context, String novelCode, int source) {
        Bundle bundle = new Bundle();
        bundle.putString("novel_code", novelCode);
        bundle.putInt("reader_source", source);
        openActivity(context, HdBookDetailActivity.class, bundle, 0);
    }

    public static void open(Context context, String novelCode) {
        openBookDetail(context, novelCode, 0);
    }

    public static void launch(Context context, String novelCode) {
        openBookDetail(context, novelCode, 0);
    }

    public static void openDetail(Context context, String novelCode) {
        openBookDetail(context, novelCode, 0);
    }

    public static void openBookByCode(Context context, String novelCode, int source) {
        openBookDetail(context, novelCode, source);
    }

    /** The detail page of a book whose detail is at hand. */
    public static void openBook(Context context, BookDetailMd detail, int source) {
        if (detail == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("book_detail", detail);
        bundle.putString("novel_code", detail.getNovelCode());
        bundle.putInt("reader_source", source);
        openActivity(context, HdBookDetailActivity.class, bundle, 0);
    }

    public static void launch(Context context, BookDetailMd detail) {
        openBook(context, detail, 0);
    }

    /** The reader for a book. */
    public static void openReader(Context context, BookDetailMd detail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("book_detail", detail);
        openActivity(context, HdReaderActivity.class, bundle, 0);
    }
}
