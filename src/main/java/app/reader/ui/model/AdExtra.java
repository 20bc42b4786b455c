/*
 * Plain holder for four text fields that describe an ad shown with a page.
 */
package app.reader.ui.model;

public class AdExtra {
    public String url;
    public String title;
    public String desc;
    public String icon;
}
