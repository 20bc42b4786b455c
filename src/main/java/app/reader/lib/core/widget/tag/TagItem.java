package app.reader.lib.core.widget.tag;

/**
 * One tag: the value sent with a request and the name shown.
 */
public class TagItem {
    private String value;
    private String name;

    public TagItem(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
