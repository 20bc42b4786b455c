/*
 * Content of one page: its text and lines, its page and chapter indices, and an optional ad that
 * drawEndAd reads.
 */
package app.reader.ui.model;

import java.util.List;

public class PageData {
    public List<String> lines;
    public int pageIndex;
    public int chapterIndex;  // 章节索引
    public String text;
    public int lineCount;
    public AdInfo ad;
}
