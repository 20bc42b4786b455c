/*
 * An unbounded, append-only buffer made of fixed-size arrays chained together, which
 * SerializedSubject uses to hold values that arrive while another caller is emitting. Each array
 * has one extra slot, at index capacity, that points to the next array.
 */
package app.subject;

public class ChunkNode<T>
{
    public final int capacity;

    public final Object[] head;

    public Object[] tail;

    public int count;

    public ChunkNode(int capacity)
    {
        this.capacity = capacity;
        Object[] n = new Object[capacity + 1];
        head = n;
        tail = n;
    }

    public void add(T value)
    {
        final int c = capacity;
        int idx = count;
        if (idx == c)
        {
            // the last slot of a full chunk links to the next chunk
            Object[] next = new Object[c + 1];
            tail[c] = next;
            tail = next;
            idx = 0;
        }
        tail[idx] = value;
        // count is the fill level of the tail chunk only, not the total; with capacity 4, the
        // fifth add links a new array and sets count to 1.
        count = idx + 1;
    }

    public boolean forEach(Subject<? super T> consumer)
    {
        Object[] node = this.head;

        final int c = capacity;

        for (;;)
        {
            if (node == null) break;
            for (int i = 0; i < c; i++)
            {
                Object v = node[i];
                // The first empty slot marks the end of the data in a partly filled last chunk.
                if (v == null) break;
                consumer.accept((T) v);
            }
            node = (Object[]) node[c];
        }

        // Always returns false.
        return false;
    }
}
