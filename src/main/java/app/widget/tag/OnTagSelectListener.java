package app.widget.tag;

import android.view.View;

import app.reader.lib.core.widget.tag.TagItem;

import java.util.List;

/**
 * Told the selected tags after a tag was tapped.
 */
public interface OnTagSelectListener {
    void onSelected(View parent, int position, List<TagItem> selectedItems);
}
