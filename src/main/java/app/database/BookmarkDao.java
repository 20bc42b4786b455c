/*
 * Bookmark table access through a lazily created singleton, with one query that returns all
 * bookmarks of a novel, oldest first by update time.
 */
package app.database;

import android.content.Context;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.model.BookmarkMd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookmarkDao extends BaseDao<BookmarkMd, String> {

    public static volatile BookmarkDao instance;

    public BookmarkDao(Context context) {
        super(context, BookmarkMd.class);
    }

    public static BookmarkDao getInstance() {
        if (instance == null) {
            synchronized (BookmarkDao.class) {
                if (instance == null) {
                    instance = new BookmarkDao(ReaderLib.get().getContext());
                }
            }
        }
        return instance;
    }

    /**
     * 查询某本小说的全部书签
     */
    public List<BookmarkMd> listByNovelCode(String novelCode) {
        // Single equality filter on novelCode; a failed query returns null rather than an empty
        // list.
        Map<String, Object> params = new HashMap<>();
        params.put("novelCode", novelCode);
        Map<String, Boolean> order = new HashMap<>();
        order.put("updateTime", true);
        return searchWithOrder(params, order);
    }


}
