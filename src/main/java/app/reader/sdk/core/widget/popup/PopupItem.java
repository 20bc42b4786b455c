package app.reader.sdk.core.widget.popup;

/**
 * One row of a ListPopup: its text and icon.
 */
public class PopupItem {
    public final String title;
    public final int iconRes;

    public PopupItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
