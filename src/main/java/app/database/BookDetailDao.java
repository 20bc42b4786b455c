/*
 * Builds one BookDetailMd DAO on first use, with the reader library's context, and lets BaseDao do
 * the storage.
 */
package app.database;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.model.BookDetailMd;

/**
 * Stored book details, keyed by novel code.
 */
public class BookDetailDao extends BaseDao<BookDetailMd, String> {

    public static volatile BookDetailDao instance;

    public BookDetailDao() {
        super(ReaderLib.get().getContext(), BookDetailMd.class);
    }

    /**
     * Double-checked locking: volatile on instance lets other threads see a fully built DAO.
     */
    public static BookDetailDao getInstance() {
        if (instance == null) {
            synchronized (BookDetailDao.class) {
                if (instance == null) {
                    instance = new BookDetailDao();
                }
            }
        }
        return instance;
    }
}
