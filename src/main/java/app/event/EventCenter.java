package app.event;

import app.database.FreeAdTimeDao;
import app.reader.util.EventBus;

import com.ralvolin.reader.lib.data.model.FreeAdTimeMd;

/**
 * Posts reader events: a FreeAdTimeMd (the end of a book's ad-free time) is stored first, so it
 * outlives the screen, then every event goes to the bus.
 */
public class EventCenter {

    public static final EventCenter instance = new EventCenter();

    public static EventCenter getInstance() {
        return instance;
    }

    public void post(Object event) {
        if (event instanceof FreeAdTimeMd) {
            FreeAdTimeDao.getInstance().save((FreeAdTimeMd) event);
        }
        EventBus.getInstance().post(event);
    }
}
