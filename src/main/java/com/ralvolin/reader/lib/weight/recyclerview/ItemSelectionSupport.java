/*
 * Tracks which adapter positions are checked under a NONE, SINGLE or MULTIPLE choice mode, and
 * tells the attached adapter which rows to redraw. addTo creates one instance per RecyclerView and
 * records it in the static map, so from() finds the same instance later. removeFrom clears that
 * instance and drops it from the map. Checks are keyed by position, so when items move or are
 * inserted they stay with the positions, not with the items.
 */
package com.ralvolin.reader.lib.weight.recyclerview;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Checked rows of a list: none, one or several by choice mode. The support attached to a
 * RecyclerView is kept for that view and found again by addTo.
 */
public class ItemSelectionSupport {

    /**
     * Keyed by view, so each RecyclerView has at most one support.
     */
    public static final Map<RecyclerView, ItemSelectionSupport> attached = new WeakHashMap<>();

    public enum ChoiceMode {
        NONE, SINGLE, MULTIPLE
    }

    public ChoiceMode choiceMode = ChoiceMode.NONE;
    /**
     * setItemChecked stores only true entries and deletes unchecked ones, so the array's keys are
     * the checked positions.
     */
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();
    public RecyclerView recyclerView;

    public static ItemSelectionSupport addTo(RecyclerView view) {
        ItemSelectionSupport support = from(view);
        if (support == null) {
            support = new ItemSelectionSupport();
            support.recyclerView = view;
            attached.put(view, support);
        }
        return support;
    }

    public static void removeFrom(RecyclerView view) {
        ItemSelectionSupport support = from(view);
        if (support != null) {
            support.clearChoices();
            attached.remove(view);
        }
    }

    public static ItemSelectionSupport from(RecyclerView view) {
        return view == null ? null : attached.get(view);
    }

    public ChoiceMode getChoiceMode() {
        return choiceMode;
    }

    /** A new mode drops the checks of the old one. */
    public void setChoiceMode(ChoiceMode mode) {
        if (choiceMode != mode) {
            choiceMode = mode;
            // Any change of mode clears all checks, so MULTIPLE to SINGLE keeps none of them;
            // setting the current mode again keeps them.
            clearChoices();
        }
    }

    public int getCheckedItemCount() {
        int count = 0;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.valueAt(i)) {
                count++;
            }
        }
        return count;
    }

    public boolean isItemChecked(int position) {
        // In NONE mode every position reads as unchecked, even if entries remain.
        return choiceMode != ChoiceMode.NONE && checkedStates.get(position);
    }

    public int getCheckedItemPosition() {
        // The single entry is the checked row only in SINGLE mode; otherwise the result is
        // NO_POSITION (-1).
        if (choiceMode == ChoiceMode.SINGLE && checkedStates.size() == 1 && checkedStates.valueAt(0)) {
            return checkedStates.keyAt(0);
        }
        return RecyclerView.NO_POSITION;
    }

    public SparseBooleanArray getCheckedItemPositions() {
        // The live array is returned, so a caller's changes to it alter the stored checks.
        return choiceMode == ChoiceMode.NONE ? null : checkedStates;
    }

    public long[] getCheckedItemIds() {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        long[] ids = new long[getCheckedItemCount()];
        int n = 0;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.valueAt(i)) {
                // Without an adapter, the position itself stands in for the id.
                ids[n++] = adapter == null ? checkedStates.keyAt(i) : adapter.getItemId(checkedStates.keyAt(i));
            }
        }
        return ids;
    }

    public void setItemChecked(int position, boolean checked) {
        if (choiceMode == ChoiceMode.NONE) {
            return;
        }
        int previous = RecyclerView.NO_POSITION;
        // Checking a row in SINGLE mode first records and clears the old one: with row 2 checked,
        // checking row 5 sets previous to 2, leaves only 5 stored, and notifies both 5 and 2.
        if (choiceMode == ChoiceMode.SINGLE && checked) {
            previous = getCheckedItemPosition();
            checkedStates.clear();
        }
        if (checked) {
            checkedStates.put(position, true);
        } else {
            checkedStates.delete(position);
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(position);
            // previous equals position when the same row is checked twice, and the row is then
            // notified only once.
            if (previous != RecyclerView.NO_POSITION && previous != position) {
                recyclerView.getAdapter().notifyItemChanged(previous);
            }
        }
    }

    public void clearChoices() {
        // No adapter notification is sent here, so callers must refresh the visible rows
        // themselves.
        checkedStates.clear();
    }
}
