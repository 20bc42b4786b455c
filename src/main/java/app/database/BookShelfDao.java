/*
 * Bookshelf table access keyed by novel code, reached through a lazily created singleton.
 * fromDetail builds a shelf entry from a book detail and merges reading progress, first from any
 * existing shelf row and then from the read-history table, which wins. saveFromDetail caches the
 * detail on disk and then saves the merged entry.
 */
package app.database;

import app.reader.sdk.core.cache.disk.BookDetailCache;
import app.reader.util.DateUtil;
import app.reader.util.LogUtil;

import android.content.Context;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookShelfMd;
import com.ralvolin.reader.lib.data.model.ReadHistoryMd;

import java.util.List;

public class BookShelfDao extends BaseDao<BookShelfMd, String> {


    public static volatile BookShelfDao instance;

    public BookShelfDao(Context context) {
        super(context, BookShelfMd.class);
    }

    public static BookShelfDao getInstance() {
        if (instance == null) {
            // Double-checked locking; the volatile field makes the fully built instance visible to
            // other threads.
            synchronized (BookShelfDao.class) {
                if (instance == null) {
                    instance = new BookShelfDao(ReaderLib.get().getContext());
                }
            }
        }
        return instance;
    }


    public List<BookShelfMd> listAll() {
        // Newest first: descending by updateTime.
        return queryOrdered("updateTime", false);
    }


    public boolean contains(String novelCode) {
        return getByCode(novelCode) != null;
    }

    /**
     * 根据小说详情，生成书架页面的实体
     */

    public BookShelfMd fromDetail(BookDetailMd detail) {
        BookShelfMd model = new BookShelfMd();
        model.setNovelCode(detail.getNovelCode());
        model.setName(detail.getName());
        model.setImgVertical(detail.getImgVertical());
        model.setImgHorizontal(detail.getImgHorizontal());
        model.setIsEnd(detail.getIsEnd());
        model.setChapterTotal(detail.getChapterTotal());
        // A book type of 0 is stored as 1; any other value is copied as is.
        model.setType(detail.getBookType() == 0 ? 1 : detail.getBookType());
        model.setScore(detail.getScore());
        BookShelfMd old = getByCode(detail.getNovelCode());
        if (old != null) {
            if (old.getChapterOrder() > 0) {
                // 书架已有阅读进度，沿用书架记录
                model.setChapterOrder(old.getChapterOrder());
            } else {
                // 没有阅读进度，使用详情中的章节
                model.setChapterOrder(detail.getChapterOrder());
            }
            // readWords comes from the old shelf row even when its chapter order was 0 and the
            // detail's chapter was used.
            model.setReadWords(old.getReadWords());
        } else {
            // 书架没有记录，使用详情中的章节
            model.setChapterOrder(detail.getChapterOrder());
        }
        // History overrides both sources: shelf chapter 5 with history chapter 8 gives chapter 8
        // and the history's readWords.
        ReadHistoryMd history = ReadHistoryDao.getInstance().getById(detail.getNovelCode());
        if (history != null) {
            model.setChapterOrder(history.getChapterOrder());
            model.setReadWords(history.getReadWords());
        }
        // A fresh updateTime on every build moves the book to the top of listAll once saved.
        model.setUpdateTime(DateUtil.nowString());
        model.setDescribed(detail.getDescribed());
        return model;
    }


    public BookShelfMd getByCode(String code) {
        return getById(code);
    }

    public int deleteByCodes(List<String> codes) {
        return deleteByIds(codes);
    }


    public void saveFromDetail(BookDetailMd detail) {
        LogUtil.logInfo("saveFromBookDetail NovelCode = " + detail.getNovelCode());
        // The detail is cached before the row is written, so it stays cached even if save fails.
        BookDetailCache.put(detail.getNovelCode(), detail);
        save(fromDetail(detail));
    }

}
