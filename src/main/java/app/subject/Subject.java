/*
 * Base for subjects that are both an Observable and a Consumer, so values are pushed in with
 * accept and observed through subscribe.
 */
package app.subject;

import io.reactivex.Observable;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.functions.Consumer;

public abstract class Subject<T> extends Observable<T> implements Consumer<T>
{
    @CheckReturnValue
    public final Subject<T> toSerialized()
    {
        // A subject that is already serialized is returned as it is, which avoids wrapping it
        // twice.
        if (this instanceof SerializedSubject)
        {
            return this;
        }
        return new SerializedSubject<T>(this);
    }

    @Override
    public abstract void accept(T value);
}
