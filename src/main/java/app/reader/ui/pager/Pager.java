/*
 * Navigation contract for a paged view. Implementations read or move the current position, fetch
 * views for the current, previous and next pages, check bounds, and control refresh and recycling.
 */
package app.reader.ui.pager;

import android.view.View;

public interface Pager {

    View getNextView();

    View getPreviousView();

    View moveToPrevious();

    View moveToNext();

    View getCurrentView();

    int getCount();

    int getPosition();
    
    void setPosition(final int position);

    boolean hasNext();

    boolean hasPrevious();

    /**
     * Returns the position forced into the page range instead of the raw value.
     */
    int getClampedPosition();

    void requestRefresh();

    void recycleView(View view);

    void setNeedsRefresh(boolean arg);

    boolean hasPrevChapter();

    boolean hasNextChapter();
}
