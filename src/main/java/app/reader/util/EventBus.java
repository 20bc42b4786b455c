/*
 * Broadcasts arbitrary event objects through one shared subject. post pushes an event in, and
 * observeType gives subscribers a stream narrowed to one class. getInstance copies the holder's
 * single instance into a volatile field under a lock, so callers share one bus.
 */
package app.reader.util;

import app.subject.Subject;
import app.subject.PublishSubject;

import io.reactivex.Observable;

/***
 * General broadcast bus
 */
public class EventBus {

    public final Subject<Object> subject;

    public EventBus() {
        this.subject = PublishSubject.create().toSerialized();
    }

    /**
     * Double-checked: once the volatile field is set, later calls skip the lock.
     */
    public static EventBus getInstance() {
        if (sharedInstance == null) {
            synchronized (EventBus.class) {
                if (sharedInstance == null) {
                    sharedInstance = EventBusHolder.getInstance();
                }
            }
        }
        return sharedInstance;
    }

    public static volatile EventBus sharedInstance;

    public static class EventBusHolder {
        public final static EventBus instance = new EventBus();

        public static EventBus getInstance() {
            return instance;
        }
    }

    public void post(Object event) {
        subject.accept(event);
    }

    public <T> Observable<T> observeType(final Class<T> eventType) {
        return subject.ofType(eventType);
    }
}
