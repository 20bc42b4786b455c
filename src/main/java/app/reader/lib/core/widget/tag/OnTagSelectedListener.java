package app.reader.lib.core.widget.tag;

import android.view.View;

import java.util.List;

/**
 * Told the selected tags after a tag was tapped.
 */
public interface OnTagSelectedListener {
    void onTagSelected(View view, int position, List<TagItem> selectedItems);
}
