/*
 * Holds a key/value string pair whose ordering, equality and hash depend only on key. Two
 * instances with the same key and different values are equal and sort together.
 */
package app.net;

public class StringKey implements Comparable<StringKey> {
    public String key;
    public String value;

    public StringKey(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo(StringKey stringKey) {
        String str = this.key;
        String other = stringKey.key;
        // A null key sorts before every non-null key.
        if (str == null) {
            return other == null ? 0 : -1;
        }
        if (other == null) {
            return 1;
        }
        return str.compareTo(other);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StringKey) {
            String other = ((StringKey) obj).key;
            return this.key == null ? other == null : this.key.equals(other);
        }
        // For any object that is not a StringKey this is Object's identity check, which cannot
        // match, so it returns false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Uses the same key-only rule as equals. A null key hashes to 0, so null-keyed instances
        // share a bucket.
        return this.key == null ? 0 : this.key.hashCode();
    }
}
