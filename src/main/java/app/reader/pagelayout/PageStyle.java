/*
 * Holds the reader's text metrics, colors, and the title and content paints used to measure and
 * draw pages, in one lazily created shared object. Each getter computes its value the first time
 * it is asked for, from ReaderPrefs, the color theme or the display metrics. It then caches the
 * value in a field where 0 or null means not yet computed. setFontSize, setPrimaryColor and
 * setTextColor push new values into the paints, so later measurements use them. The sizes chain
 * from getFontSize: getFontLineHeight adds 4sp, getCenterY halves that, and getLineGap and
 * getBaselineSize come from the font size.
 */
package app.reader.pagelayout;

import app.prefs.ReaderPrefs;
import app.reader.ui.model.ReadTheme;
import app.reader.util.DimenUtil;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.ralvolin.reader.lib.ReaderLib;

public class PageStyle {

    public static PageStyle instance;
    public ReadTheme colorScheme;
    public Paint titlePaint;
    public Paint contentPaint;
    public int primaryColor;
    public int secondaryColor;
    public int fontSize;
    /**
     * Cache for getLineGap.
     */
    public int pageLineHeight;
    public int marginTop;
    /**
     * Title text size in pixels, also returned by getFontLineHeight and used for the title paint.
     */
    public int textSizePx;
    public int marginPx;
    public int screenHeight;
    public int screenWidth;
    /**
     * Cache for getBaselineSize.
     */
    public int textBaseline;
    /**
     * Cache for getPageLineHeight.
     */
    public int textLineHeight;
    public int textColor;
    public int centerY;

    public static PageStyle getInstance() {
        if (instance == null) {
            instance = new PageStyle();
        }
        return instance;
    }

    /**
     * Also recolors the title paint, creating it first if it does not exist yet.
     */
    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        getTitlePaint().setColor(primaryColor);
    }

    /**
     * Stores the converted size as textSizePx, which getFontLineHeight returns, and resizes the
     * title paint.
     */
    public void setTitleTextSize(int sizeSp) {
        textSizePx = DimenUtil.spToPx(sizeSp);
        getTitlePaint().setTextSize(textSizePx);
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public ReadTheme getColorScheme() {
        if (colorScheme == null) {
            colorScheme = ReaderPrefs.getReadBackground();
        }
        return colorScheme;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * Content text uses fontSize sp, the title uses fontSize + 4 sp, and the size is saved to
     * ReaderPrefs. centerY, textLineHeight, pageLineHeight and textBaseline are reset to 0,
     * so they are computed again from the new size.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = DimenUtil.spToPx(fontSize);
        centerY = textLineHeight = pageLineHeight = textBaseline = 0;
        getContentPaint().setTextSize(this.fontSize);
        // Runs after the reset, so the sizes derived from getFontLineHeight are recomputed from
        // the new title size.
        setTitleTextSize(fontSize + 4);
        ReaderPrefs.setReadTextSize(fontSize);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getPrimaryColor() {
        // A stored 0 counts as unset, so a color value of 0 is replaced from the theme's font
        // color on the next call.
        if (0 == primaryColor) {
            primaryColor = ContextCompat.getColor(ReaderLib.get().getContext(), getColorScheme()
                    .getFontColor());
        }
        return this.primaryColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        getContentPaint().setColor(textColor);
    }

    public int getCenterY() {
        if (centerY == 0) {
            // Half of getFontLineHeight, rounded down; 52 px gives 26.
            int lineHeight = getFontLineHeight() / 2;
            centerY = lineHeight;
        }
        return centerY;
    }

    public Paint getTitlePaint() {
        if (titlePaint == null) {
            TextPaint paint = new TextPaint();
            paint.setColor(getPrimaryColor());
            // The title starts at getFontLineHeight, the content size plus 4sp, and is drawn bold
            // with fill and stroke.
            paint.setTextSize(getFontLineHeight());
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            this.titlePaint = paint;
        }
        return titlePaint;
    }

    public int getSecondaryColor() {
        if (0 == secondaryColor) {
            secondaryColor = ContextCompat.getColor(ReaderLib.get().getContext(),
                    getColorScheme().getBgColor());
        }
        return secondaryColor;
    }

    public int getTextColor() {
        if (0 == textColor) {
            textColor = ContextCompat.getColor(ReaderLib.get().getContext(),
                    getColorScheme().getFontColor());
        }
        return this.textColor;
    }

    public int getScreenHeight() {
        if (0 == screenHeight) {
            screenHeight = ReaderLib.get().getResources().getDisplayMetrics()
                    .heightPixels;
        }
        return screenHeight;
    }

    public int getPageLineHeight() {
        // Equal to getFontLineHeight but cached in its own field, which setFontSize clears.
        if (textLineHeight == 0) {
            int result = getFontLineHeight();
            textLineHeight = result;
        }
        return textLineHeight;
    }

    public int getFontLineHeight() {
        if (textSizePx == 0) {
            int fontSize = getFontSize();
            // Used only when setTitleTextSize has not run yet: the content size in pixels plus 4sp
            // converted to pixels.
            textSizePx = fontSize + DimenUtil.spToPx(4.0F);
        }
        return textSizePx;
    }

    public int getFontSize() {
        if (0 == fontSize) {
            // Reads the saved size in sp and converts it to pixels.
            fontSize = DimenUtil.spToPx(ReaderPrefs.getReadTextSize());
        }
        return fontSize;
    }

    public Paint getContentPaint() {
        if (contentPaint == null) {
            TextPaint paint = new TextPaint();
            paint.setColor(getTextColor());
            paint.setTextSize(getFontSize());
            paint.setAntiAlias(true);
            this.contentPaint = paint;
        }
        return contentPaint;
    }

    public int getScreenWidth() {
        if (0 == screenWidth) {
            screenWidth = ReaderLib.get()
                    .getResources().getDisplayMetrics().widthPixels;
        }

        return screenWidth;
    }

    public int getMarginTop() {
        if (marginTop == 0) {
            marginTop = DimenUtil.dpToPx(38.0F);
        }
        return marginTop;
    }

    public int getMarginPx() {
        if (marginPx == 0) {
            marginPx = DimenUtil.dpToPx(15.0F);
        }
        return marginPx;
    }

    public int getLineGap() {
        if (pageLineHeight == 0) {
            // The line gap is the font size in pixels minus 4 px; a 48 px font gives 44.
            int result = getFontSize() - 4;
            pageLineHeight = result;
        }
        return pageLineHeight;
    }

    public int getBaselineSize() {
        if (textBaseline == 0) {
            int result = getFontSize();
            textBaseline = result;
        }
        return textBaseline;
    }
}
