/*
 * Adapter base class that keeps its rows in an ArrayList and leaves binding to subclasses. addAll
 * copies the current rows into oldItems, merges the incoming collection through
 * HomeUtils.mergeUnique, then either computes a DiffUtil diff between the copy and items or sends
 * a full refresh, depending on useDiffUtil. replaceAll, clear and removeItems always send a full
 * refresh. In diffs, equals decides whether two rows are the same item, and the overridable
 * isContentEqual decides whether their contents match.
 */
package com.ralvolin.reader.lib.weight.recyclerview;

import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

public abstract class RecyclerArrayAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Off by default, in which case addAll sends a full data change instead of a computed diff.
     */
    public boolean useDiffUtil;

    public class DiffCallback extends DiffUtil.Callback {

        public ArrayList<M> oldList;

        public ArrayList<M> newList;

        public DiffCallback(ArrayList<M> oldList, ArrayList<M> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

            M oldItem = oldList.get(oldItemPosition);
            M newItem = newList.get(newItemPosition);
            // Delegates so that subclasses can define content equality by overriding
            // isContentEqual.
            return isContentEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            M oldItem = oldList.get(oldItemPosition);
            M newItem = newList.get(newItemPosition);

            // A null on either side counts as the same item.
            if (oldItem == null || newItem == null) {
                return true;
            }

            // Items of different classes never match, even if equals would accept them.
            if (!oldItem.getClass().equals(newItem.getClass())) {
                return false;
            }

            return oldItem.equals(newItem);
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }


    }


    public ArrayList<M> items = new ArrayList<>();
    /**
     * Copy of the rows before the last addAll or replaceAll, used only as the old side of the
     * diff.
     */
    public ArrayList<M> oldItems = new ArrayList<>();

    public void addAll(Collection<? extends M> list) {

        if (list == null) {
            return;
        }

        // Taken before the merge, so the diff compares the rows as they were with items after
        // HomeUtils.mergeUnique.
        saveOldItems();

        HomeUtils.mergeUnique(items, list);

        dispatchChanges();
    }

    public void replaceAll(Collection<? extends M> list) {
        // items is emptied before the copy is taken, so oldItems ends up empty; a null list still
        // refreshes the now-empty adapter, and the refresh is always full whatever useDiffUtil
        // says.
        items.clear();

        if (list == null) {
            notifyDataSetChanged();
            return;
        }

        saveOldItems();

        HomeUtils.mergeUnique(items, list);

        notifyDataSetChanged();
    }

    public final void saveOldItems() {
        oldItems.clear();
        if (items != null) {
            // Copies element references into a separate list, so later adds or removals in items
            // do not change the copy's size or order.
            oldItems.addAll(items);
        }
    }

    public final void dispatchChanges() {
        if (useDiffUtil) {

            // calculateDiff runs on the calling thread, and its result sends range notifications
            // to this adapter.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldItems, items));
            diffResult.dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows before it are added or removed.
        return position;
    }

    public void clear() {
        // oldItems is left as it is; the next addAll replaces it.
        this.items.clear();
        notifyDataSetChanged();
    }

    public boolean isContentEqual(Object oldItem, Object newItem) {
        if (oldItem == null || newItem == null) {
            return true;
        }

        return oldItem.equals(newItem);
    }

    public void setUseDiffUtil(boolean useDiffUtil) {
        this.useDiffUtil = useDiffUtil;
    }

    public M getItem(int position) {
        // Out-of-range positions give null: with 3 rows, -1 and 3 both return null, and an empty
        // list returns null for any position.
        if (position < 0 || position > items.size() - 1) {
            return null;
        }
        return items.get(position);
    }

    public void removeItems(ArrayList<? extends M> removeItems) {
        if (removeItems != null) {
            // Walks removeItems from its end; each pass removes the first equal row in items, a
            // failure is logged and the loop goes on, and one full refresh follows.
            for (int i = removeItems.size(); i > 0; i--) {
                final M item = removeItems.get(i - 1);
                try {
                    this.items.remove(item);
                } catch (Exception ex) {
                    LogUtil.logError("Remove list item error:" + ex);
                }
            }
            notifyDataSetChanged();
        }
    }

    public ArrayList<M> getItems() {
        // Returns the live list itself; changing it directly sends no notification.
        return items;
    }
}
