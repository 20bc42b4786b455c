package app.reader.ui.slide;

import android.view.View;

/**
 * Told when a page turn lands on a page, or when it runs past the first or last page of the
 * loaded chapters.
 */
public interface SlidePagerListener {
    void onPageSelected(View view, int position);

    void onChapterStart();

    void onChapterEnd();
}
