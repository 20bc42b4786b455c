package app.database;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.model.FreeAdTimeMd;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Ad-free time rows, keyed by novel code, with a memory copy of each row read or saved.
 */
public class FreeAdTimeDao extends BaseDao<FreeAdTimeMd, String> {

    public static volatile FreeAdTimeDao instance;

    public final ConcurrentHashMap<String, FreeAdTimeMd> cache = new ConcurrentHashMap<>();

    public FreeAdTimeDao() {
        super(ReaderLib.get().getContext(), FreeAdTimeMd.class);
    }

    public static FreeAdTimeDao getInstance() {
        if (instance == null) {
            synchronized (FreeAdTimeDao.class) {
                if (instance == null) {
                    instance = new FreeAdTimeDao();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean save(FreeAdTimeMd data) {
        cache.put(data.getNovelCode(), data);
        return super.save(data);
    }

    @Override
    public boolean delete(FreeAdTimeMd data) {
        cache.remove(data.getNovelCode());
        return super.delete(data);
    }

    /** The memory copy, or the stored row when none is held yet. */
    public FreeAdTimeMd getCache(String novelCode) {
        FreeAdTimeMd md = cache.get(novelCode);
        if (md == null) {
            md = getById(novelCode);
            if (md != null) {
                cache.put(novelCode, md);
            }
        }
        return md;
    }
}
