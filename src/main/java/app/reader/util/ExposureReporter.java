/*
 * Reports which items of a recommendation list are on screen by walking the grid positions from
 * the first visible one to the last. Typed items of certain view types let their view holder
 * report the exposure. Follow items each send one event. Home list items are grouped by parent
 * name, and each group is sent as one joined event. The grouping is kept in a static map that is
 * cleared at the start of each call, so calls share it and each call discards the groups of the
 * call before.
 */
package app.reader.util;

import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.FollowMd;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;
import com.ralvolin.reader.lib.module.home.RecFragment;
import com.ralvolin.reader.lib.weight.recyclerview.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 曝光打点工具类
 */
public class ExposureReporter {

    /**
     * The key is the parent name. Each list starts with a "category_parent:" header followed by
     * "id;" entries.
     */
    public static ArrayMap<String, List<String>> pendingItems = new ArrayMap<>();

    /**
     * 上报用户的可见item
     *
     * @param baseFragment RecFragment
     * @param uploadFlag   上传标记
     * @param categoryId   上报事件的前缀
     */
    public static void reportExposure(final RecFragment baseFragment, boolean uploadFlag, final String categoryId) {
        try {
            RecyclerView recyclerView = baseFragment.getRecyclerView();
            // The cast requires a GridLayoutManager; any other manager type throws
            // ClassCastException, which the outer catch logs.
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            RecyclerArrayAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
            if (layoutManager == null) {
                return;
            }
            // Both positions are -1 when nothing is visible. The loop then runs for -1 only, and
            // any exception from getItem is caught for that position.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            pendingItems.clear();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                Object item = null;
                try {
                    // A failed lookup leaves the item null, so this position is skipped.
                    item = adapter.getItem(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item != null) {
                    if (item instanceof BaseRecyclerAdapter.TypedItem) {
                        int type = ((BaseRecyclerAdapter.TypedItem) item).type;
                        if (101 == type || 102 == type || 104 == type
                                || 107 == type) {
                            // 根据索引获取Item界面
                            View view = layoutManager.findViewByPosition(i);
                            if (view == null) {
                                // Only this position is skipped; grouped entries are still reported.
                                continue;
                            }
                            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                            // 曝光书籍
                            ((BaseRecyclerAdapter.BaseItemHolder) viewHolder).expose(uploadFlag);
                        }
                    } else if (item instanceof FollowMd) {
                        // Each visible follow item sends its own event with the same label, so
                        // three visible follow items send three identical events.
                        EventReporter.report("chouti_baoguang", categoryId + "_机器推荐");
                    } else if (item instanceof HomeListItemMd) {
                        HomeListItemMd itemMd = (HomeListItemMd) item;
                        List<String> strings = pendingItems.get(itemMd.getParentName());
                        // A new group list gets its header first and then at least one entry
                        // straight away, so a stored list is never empty.
                        if (strings == null) {
                            strings = new ArrayList<>();
                            strings.add(String.format("%s_%s:", categoryId, itemMd.getParentName()));
                            pendingItems.put(itemMd.getParentName(), strings);
                        }
                        // Entries of type 109 report their data number instead of the novel id.
                        if (109 == itemMd.getType()) {
                            strings.add(String.format("%s;", itemMd.getDataNum()));
                        } else {
                            strings.add(String.format("%s;", itemMd.getNovelId()));
                        }
                    }
                }
            }
            if (pendingItems.isEmpty()) {
                return;
            }
            for (List<String> stringList : pendingItems.values()) {
                if (stringList != null && !stringList.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (String str : stringList) {
                        builder.append(str);
                    }
                    String eventInfo = builder.toString();
                    // Drops the trailing ';'. For example, category "c", parent "p" and novels 1
                    // and 2 build "c_p:1;2;", and "c_p:1;2" is sent.
                    eventInfo = eventInfo.substring(0, eventInfo.length() - 1);
                    EventReporter.report("chouti_baoguang", eventInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("upload rec item show error:" + e.getMessage());
        }
    }
}
