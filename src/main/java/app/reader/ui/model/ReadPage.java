/*
 * Adds group, row and column placement, text offsets, bookmark and title details to the base page
 * data.
 */
package app.reader.ui.model;

import java.util.Objects;

public class ReadPage extends PageData {
    public int groupIndex;
    public boolean firstPage;
    public boolean lastPage;
    public int rowIndex;
    public int columnIndex;
    public int chapterOrder;
    public int startOffset;  // 页面起始位置
    public int endOffset;    // 页面结束位置
    public String bookId;
    public int startWord;
    public int endWord;
    public boolean bookmarked;
    public AdExtra extra;
    public int index;
    public String title;
    public int chapterPos;       // 章节页码
    public String chapterTitle;

    /**
     * Identity rests only on groupIndex, pageIndex and chapterIndex. Two pages that share these
     * three but differ in text, offsets or bookmark state are equal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof ReadPage) {
            final ReadPage page = (ReadPage) obj;
            return groupIndex == page.groupIndex && pageIndex == page.pageIndex && chapterIndex == page.chapterIndex;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal pages always get the same
        // hash.
        return Objects.hash(groupIndex, pageIndex, chapterIndex);
    }

}
