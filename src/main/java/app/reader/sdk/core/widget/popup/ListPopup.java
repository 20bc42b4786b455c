/*
 * Builds a drop-down popup from a layout and fills it with clickable text rows. The constructor
 * inflates layoutRes and wraps a result that is not a ViewGroup in a vertical LinearLayout. It
 * takes as row container the frame's first direct ViewGroup child, or else the frame itself.
 * addItem appends to both items and that container, so their indexes match. A row click dismisses
 * the window before telling the listener. The listener is read at click time, so it may be set
 * after the items are added.
 */
package app.reader.sdk.core.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.reader.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list under an anchor view. layoutRes is the popup's frame; its first ViewGroup (or the
 * frame itself) receives one row per item, with the item's icon left of its text.
 */
public class ListPopup {

    public interface OnItemClickListener {
        void onItemClick(PopupItem item, int position);
    }

    public final Context context;
    public final PopupWindow window;
    public final ViewGroup list;
    public final List<PopupItem> items = new ArrayList<>();
    public OnItemClickListener listener;

    public ListPopup(Context context, int width, int height, int layoutRes) {
        this.context = context;
        View content = LayoutInflater.from(context).inflate(layoutRes, null);
        if (!(content instanceof ViewGroup)) {
            LinearLayout frame = new LinearLayout(context);
            frame.setOrientation(LinearLayout.VERTICAL);
            frame.addView(content);
            content = frame;
        }
        list = findList((ViewGroup) content);
        // The last argument makes the window focusable; it takes the frame at the given width and
        // height.
        window = new PopupWindow(content, width, height, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
    }

    public void addItem(PopupItem item) {
        // position is taken before the add, so the first item gets 0 and the second 1, matching
        // its index in items.
        final int position = items.size();
        items.add(item);
        TextView row = new TextView(context);
        row.setText(item.title);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Only a left drawable is set; an iconRes of 0 leaves the row without an icon.
        row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        row.setCompoundDrawablePadding(DimenUtil.dpToPx(8));
        int pad = DimenUtil.dpToPx(12);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(v -> {
            window.dismiss();
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
        list.addView(row);
    }

    private static ViewGroup findList(ViewGroup frame) {
        // Only direct children are checked: for children TextView, LinearLayout, FrameLayout, the
        // LinearLayout is chosen.
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof ViewGroup) {
                return (ViewGroup) frame.getChildAt(i);
            }
        }
        return frame;
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor, int yOffset) {
        window.showAsDropDown(anchor, 0, yOffset);
    }

    public void dismiss() {
        window.dismiss();
    }
}
