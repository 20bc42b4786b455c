/*
 * Holds the state of one reading page, such as its chapter, position, style, extra data and screen
 * size, and works out the drawable content area by taking the style margins off the screen size.
 */
package app.reader.pagelayout;

import app.reader.ui.model.AdExtra;
import app.reader.ui.model.TxtChapter;

import android.content.res.Resources;

/**
 * 页面样式
 */
public class PageLayout {
    public long timestamp;
    //页面的位置
    public int index;
    //章节
    public TxtChapter chapter;

    public PageStyle viewCache;
    //额外数据
    public AdExtra extra;
    //章节位置
    public int chapterPos;
    public int screenWidth;
    public int screenHeight;
    public boolean isDirty;

    public int getContentHeight() {
        return screenHeight -  this.viewCache.getMarginTop() * 2;
    }

    public int getContentWidth() {
        // 未设置宽度时取屏幕宽度
        if (this.screenWidth == 0) {
            // A width of 0 means unset, so it is filled once from the system display width and
            // then kept, and later calls skip the lookup.
            this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        // The margin is taken off both sides, so a width of 1080 with a 40px margin gives 1000.
        // viewCache must be set before this is called.
        return this.screenWidth - this.viewCache.getMarginPx() * 2;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }
}
