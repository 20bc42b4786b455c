/*
 * Fixed-size store of views indexed by position modulo capacity. Positions that differ by a
 * multiple of size share one slot, and the newer view replaces the older one. recycleAll detaches
 * the stored views and drops the array, after which the cache can no longer be used.
 */
package app.reader.ui.pager;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 页面缓存池
 */
public class ViewCache {
    //缓存容量
    public int size;
    //缓存的视图，按 position % size 存放
    public View[] views;
    //放入视图的次数
    public int count;

    public ViewCache(int size) {
        this.size = size;
        this.views = new View[size];
    }

    /**
     * Overwrites whatever the slot held and always returns true. count rises on every put,
     * replacements included.
     */
    public boolean putView(View view, int position) {
        this.views[toSlot(position)] = view;
        ++this.count;
        return true;
    }

    public View getView(int position) {
        return this.views[toSlot(position)];
    }

    /**
     * Size 3 maps positions 1 and 4 both to slot 1. Size must be positive, since 0 throws
     * ArithmeticException, and position must not be negative, since a negative remainder is not a
     * valid array index.
     */
    public int toSlot(final int position) {
        return position % this.size;
    }

    public void recycleAll() {
        for(View v:this.views){
            if(v!=null){
                // removeAllViews empties the whole parent, so any sibling views there are detached
                // along with the cached one.
                ViewParent p = v.getParent();
                if (p instanceof ViewGroup) {
                    ((ViewGroup)p).removeAllViews();
                }
            }

        }
        this.views = null;
    }
}
