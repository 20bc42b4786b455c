/*
 * Read-record table access keyed by novel code, through a lazily created singleton. Records are
 * built from a book detail while keeping the chapter order and read words of an existing row.
 * Every save stamps the current time, so listAll returns the most recently saved record first.
 */
package app.database;

import app.reader.util.DateUtil;

import android.content.Context;
import android.text.TextUtils;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.ReadRecordMd;

import java.util.List;

public class ReadRecordDao extends BaseDao<ReadRecordMd, String> {

    public static volatile ReadRecordDao instance;

    public ReadRecordDao(Context context) {
        super(context, ReadRecordMd.class);
    }

    public static ReadRecordDao getInstance() {
        if (instance == null) {
            synchronized (ReadRecordDao.class) {
                if (instance == null) {
                    instance = new ReadRecordDao(ReaderLib.get().getContext());
                }
            }
        }
        return instance;
    }

    public List<ReadRecordMd> listAll() {
        return queryOrdered("updateTime", false);
    }

    public ReadRecordMd fromDetail(BookDetailMd detail) {
        ReadRecordMd model = new ReadRecordMd();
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
        // Only chapter order and read words are carried over; a new record starts at the detail's
        // chapter with 0 words.
        ReadRecordMd old = getById(detail.getNovelCode());
        if (old != null) {
            model.setChapterOrder(old.getChapterOrder());
            model.setReadWords(old.getReadWords());
        } else {
            model.setChapterOrder(detail.getChapterOrder());
            model.setReadWords(0);
        }
        return model;
    }

    /**
     * 根据小说详情保存记录
     */
    public void saveFromDetail(BookDetailMd detail) {
        // Skips null details or empty codes; unlike ReadHistoryDao, the detail is not cached on
        // disk here.
        if (detail == null || TextUtils.isEmpty(detail.getNovelCode())) {
            return;
        }
        save(fromDetail(detail));
    }

    @Override
    public boolean save(ReadRecordMd data) {
        // The timestamp is set again here even though fromDetail already set one.
        data.setUpdateTime(DateUtil.nowString());
        return super.save(data);
    }
}
