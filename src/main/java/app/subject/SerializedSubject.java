/*
 * Wraps another Subject so that values reach it one at a time, in arrival order. The first caller
 * sets the emitting flag and delivers directly. Values that arrive meanwhile, from other threads
 * or re-entrantly from an observer, are queued in chunks, and that same caller delivers them
 * before it clears the flag.
 */
package app.subject;

import io.reactivex.Observer;

public final class SerializedSubject<T> extends Subject<T>
{

    public final Subject<T> actual;

    public ChunkNode<T> queue;

    public boolean emitting;

    public SerializedSubject(Subject<T> actual)
    {
        this.actual = actual;
    }

    @Override
    public void accept(T value)
    {
        synchronized (this)
        {
            if (emitting)
            {
                ChunkNode<T> q = queue;
                if (q == null)
                {
                    // Chunks hold four slots each, and more chunks are linked as needed.
                    q = new ChunkNode<T>(4);
                    queue = q;
                }
                q.add(value);
                return;
            }
            emitting = true;
        }

        actual.accept(value);

        drainLoop();
    }

    public final void drainLoop()
    {
        for (;;)
        {
            ChunkNode<T> q;
            synchronized (this)
            {
                q = queue;
                if (q == null)
                {
                    // The flag is cleared under the lock only once nothing is queued, so no value
                    // can be left behind.
                    emitting = false;
                    return;
                }

                // Detaching the queue lets new arrivals start a fresh one while this one is
                // delivered outside the lock.
                queue = null;
            }

            q.forEach(actual);
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer)
    {
        actual.subscribe(observer);
    }
}
