/*
 * Read-history table access keyed by novel code, through a lazily created singleton. fromDetail
 * copies book metadata from a detail and keeps the stored page, chapter and word progress when a
 * row exists. save stamps the current time, while saveDirect writes the row unchanged.
 * BookShelfDao reads this table to restore reading progress.
 */
package app.database;

import app.reader.sdk.core.cache.disk.BookDetailCache;
import app.reader.util.DateUtil;

import android.content.Context;
import android.text.TextUtils;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.ReadHistoryMd;

public class ReadHistoryDao extends BaseDao<ReadHistoryMd, String> {


    public static volatile ReadHistoryDao instance;
    public ReadHistoryDao(Context context) {
        super(context, ReadHistoryMd.class);
    }

    public static ReadHistoryDao getInstance() {
        if (instance == null) {
            synchronized (ReadHistoryDao.class) {
                if (instance == null) {
                    instance = new ReadHistoryDao(ReaderLib.get().getContext());
                }
            }
        }
        return instance;
    }

    public ReadHistoryMd fromDetail(BookDetailMd detail) {
        ReadHistoryMd model = new ReadHistoryMd();
        model.setNovelCode(detail.getNovelCode());
        model.setAuthor(detail.getAuthor());
        model.setImgVertical(detail.getImgVertical());
        model.setImgHorizontal(detail.getImgHorizontal());
        model.setDescribed(detail.getDescribed());
        model.setName(detail.getName());
        model.setIsEnd(detail.getIsEnd());
        model.setUpdateTime(DateUtil.nowString());
        model.setExtNovelCode(detail.getExtNovelCode());
        model.setSource(detail.getSource());
        model.setScore(detail.getScore());
        model.setCategory(detail.getCategory());
        model.setType(detail.getBookType());
        // Stored progress wins over the detail's chapter order; a new book starts at page 1, an
        // empty chapter code and zero words.
        ReadHistoryMd old = getById(detail.getNovelCode());
        if (old != null) {
            model.setPagePos(old.getPagePos());
            model.setChapterCode(old.getChapterCode());
            model.setChapterOrder(old.getChapterOrder());
            model.setReadWords(old.getReadWords());
        } else {
            model.setPagePos(1);
            model.setChapterCode("");
            model.setChapterOrder(detail.getChapterOrder());
            model.setReadWords(0);
        }
        return model;
    }


    public void saveFromDetail(BookDetailMd detail) {
        // A null detail or empty code is ignored silently, so no row with an empty key is written
        // and nothing is cached.
        if (detail == null || TextUtils.isEmpty(detail.getNovelCode())) {
            return;
        }
        BookDetailCache.put(detail.getNovelCode(), detail);
        save(fromDetail(detail));
    }

    @Override
    public boolean save(ReadHistoryMd data) {
        // Overriding save gives saveFromDetail and every other caller of save a fresh timestamp.
        data.setUpdateTime(DateUtil.nowString());
        return super.save(data);
    }



    /**
     * Writes the row with whatever updateTime it already carries.
     */
    public boolean saveDirect(ReadHistoryMd data) {
        return super.save(data);
    }


}
