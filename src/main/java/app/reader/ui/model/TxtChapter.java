/*
 * Mutable chapter record with identifiers, title and name, start and end values, an index, text
 * content and an attached chapter model. Its getters and setters read and write the same public
 * fields directly.
 */
package app.reader.ui.model;

import com.ralvolin.reader.lib.data.model.ChapterMd;

public class TxtChapter {
    public String chapterId;
    public String title;
    public String name;
    public long start;
    public long end;
    public int index;
    public String content;

    /**
     * Only stored and returned here, and no other method in this class reads it.
     */
    public ChapterMd chapterMd;


    public String getChapterId() {
        return chapterId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName(){
        return this.name;
    }

    public int getIndex(){
        return this.index;
    }

    public String getTitle(){
        return this.title;
    }

    public void setSpacing(int spacing) {
    }

    /**
     * Prints only title, start and end, and leaves out the id, name, content and chapter model.
     */
    @Override
    public String toString() {
        return "TxtChapter{" +
                "title='" + title + '\'' +
                ", start=" + start +
                ", end=" + end +
                '}';
    }

    public void setChapterId(String chapterId){
        this.chapterId = chapterId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChapterMd(ChapterMd chapterMd) {
        this.chapterMd = chapterMd;
    }

    public ChapterMd getChapterMd() {
        return chapterMd;
    }
}
