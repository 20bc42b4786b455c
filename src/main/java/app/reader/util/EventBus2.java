package app.reader.util;

import app.subject.Subject;
import app.subject.PublishSubject;

import io.reactivex.Observable;

/***
 * General broadcast bus
 */
public class EventBus2 {

    public final Subject<Object> subject;

    public EventBus2() {
        this.subject = PublishSubject.create().toSerialized();
    }

    /**
     * Every path returns the holder's single instance. The constructor is public, so events posted
     * on any other instance do not reach this one.
     */
    public static EventBus2 getInstance() {
        if (sharedInstance == null) {
            synchronized (EventBus2.class) {
                if (sharedInstance == null) {
                    sharedInstance = EventBus2Holder.getInstance();
                }
            }
        }
        return sharedInstance;
    }

    public static volatile EventBus2 sharedInstance;

    public static class EventBus2Holder {
        public final static EventBus2 instance = new EventBus2();

        public static EventBus2 getInstance() {
            return instance;
        }
    }

    public void post(Object event) {
        subject.accept(event);
    }

    /**
     * Only events that are instances of eventType pass through, typed as T.
     */
    public <T> Observable<T> observeType(final Class<T> eventType) {
        return subject.ofType(eventType);
    }
}
