package app.net;

/**
 * Ordering, equality and hashing use only key. value is ignored, so two instances with the same
 * key are equal.
 */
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
        // A null key sorts before everything, without looking at the other key.
        if (str == null) {
            return -1;
        }
        return str.compareTo(stringKey.key);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StringKey) {
            return this.key.equals(((StringKey) obj).key);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
}
