/*
 * Multicasts each accepted value to the observers subscribed at that moment. The subscriber list
 * is an immutable array swapped with compareAndSet, so add and remove copy it and retry on
 * contention, while accept iterates a snapshot without locking. Each subscription is a
 * PublishDisposable whose boolean flag marks it as disposed; disposing removes it from the parent
 * once and stops further delivery.
 */
package app.subject;

import io.reactivex.Observer;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends Subject<T>
{
    /**
     * The single EMPTY array is shared whenever there are no subscribers, and remove relies on
     * this in its identity check.
     */
    public final AtomicReference<PublishDisposable<T>[]> subscribers = new AtomicReference<PublishDisposable<T>[]>(
            EMPTY);

    public static final PublishDisposable[] EMPTY = new PublishDisposable[0];

    @CheckReturnValue
    public static <T> PublishSubject<T> create()
    {
        return new PublishSubject<T>();
    }

    public void add(PublishDisposable<T> ps)
    {
        PublishDisposable<T>[] a;
        PublishDisposable<T>[] b;
        do
        {
            // If another thread has changed the array since this read, compareAndSet fails and the
            // copy is rebuilt from the new array.
            a = subscribers.get();
            int len = a.length;

            b = (PublishDisposable<T>[]) new PublishDisposable[len + 1];
            System.arraycopy(a, 0, b, 0, len);
            b[len] = ps;

        } while (!subscribers.compareAndSet(a, b));
    }

    @Override
    public void accept(T value)
    {
        if (value == null) throw new NullPointerException("value == null");
        // Observers added after this read miss this value, and any disposed in the meantime are
        // skipped by emit.
        PublishDisposable<T>[] a = subscribers.get();
        for (PublishDisposable<T> ps : a)
        {
            ps.emit(value);
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer)
    {
        PublishDisposable<T> ps = new PublishDisposable<T>(observer, this);
        // onSubscribe runs before the add, so the observer may dispose at once; that dispose finds
        // nothing to remove, which is why the check below removes it after adding.
        observer.onSubscribe(ps);
        add(ps);
        if (ps.isDisposed())
        {
            remove(ps);
        }
    }

    public void remove(PublishDisposable<T> ps)
    {
        PublishDisposable<T>[] a;
        PublishDisposable<T>[] b;
        do
        {
            a = subscribers.get();
            if (a == EMPTY)
            {
                return;
            }

            int len = a.length;
            int j = -1;
            // Matches by identity, not by equals.
            for (int i = 0; i < len; i++)
            {
                if (a[i] == ps)
                {
                    j = i;
                    break;
                }
            }

            if (j < 0)
            {
                return;
            }
            if (len == 1)
            {
                // Removing the last subscriber returns the list to the shared EMPTY array.
                b = EMPTY;
            }
            else
            {
                b = (PublishDisposable<T>[]) new PublishDisposable[len - 1];

                System.arraycopy(a, 0, b, 0, j);
                // For example, removing index 1 from [A,B,C] copies A and then copies C into
                // position 1, giving [A,C].
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }

        } while (!subscribers.compareAndSet(a, b));
    }

    public static final class PublishDisposable<T> extends AtomicBoolean implements Disposable
    {

        public static final long serialVersionUID = 3562861878281475070L;

        public final Observer<? super T> observer;

        public final PublishSubject<T> parent;

        public PublishDisposable(Observer<? super T> observer, PublishSubject<T> parent)
        {
            this.observer = observer;
            this.parent = parent;
        }

        public void emit(T value)
        {
            // A disposed subscription receives nothing, even if it is still in a snapshot being
            // iterated.
            if (!get())
            {
                observer.onNext(value);
            }
        }

        @Override
        public void dispose()
        {
            // Only the first dispose wins the flag change, so remove runs once even under
            // concurrent calls.
            if (compareAndSet(false, true))
            {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed()
        {
            return get();
        }
    }

}
