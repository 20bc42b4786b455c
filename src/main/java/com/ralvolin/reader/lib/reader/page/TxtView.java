/*
 * Renders one page from a running baseline, top to bottom. Any title lines come first, centred
 * with the title paint, then body lines drawn with the content paint. Metrics and paints come from
 * a PageStyle, taken from the shared instance at construction unless replaced. In listen mode,
 * body lines inside the range reported by BackgroundLineListener get a translucent highlight
 * behind them. setPageInfo and setTxtConfig trigger a redraw, and nothing is drawn while pageInfo
 * is null.
 */
package com.ralvolin.reader.lib.reader.page;

import app.prefs.ReaderPrefs;
import app.reader.ui.model.ReadPage;
import app.reader.pagelayout.PageStyle;
import app.reader.util.DimenUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralvolin.reader.lib.ReaderLib;

public class TxtView extends View {

    /**
     * 行边缘线
     */
    public BackgroundLineListener backgroundLineListener;
    /**
     * Height of the listen-mode highlight below the baseline.
     */
    public int highlightHeight;
    public Paint paint;
    public ReadPage pageInfo;
    /**
     * 阅读样式
     */
    public PageStyle txtConfig;
    public int marginLeft;
    public int marginTop;
    public boolean listenMode;

    public TxtView(Context context) {
        this(context, null);
    }

    public TxtView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        // getTxtConfig fills txtConfig from the shared PageStyle here, and drawPage reads the
        // field directly, relying on that; the margins are read only once, so a style set later
        // does not change them.
        marginLeft = getTxtConfig().getMarginPx();
        marginTop = getTxtConfig().getMarginTop();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10);
        this.highlightHeight = DimenUtil.dpToPx(4f);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (pageInfo == null) {
            return;
        }
        drawPage(canvas);

    }

    public final void drawPage(Canvas canvas) {

        if (this.listenMode) {
            // The paint color is set only in listen mode, where it is used only for the highlight;
            // the alpha byte 0x20 makes it a translucent white at night and a translucent black
            // otherwise.
            this.paint.setColor(Color.parseColor(ReaderPrefs.isNightMode() ? "#20FFFFFF" : "#20000000"));
        }

        // Font metric top is negative, so subtracting it moves the first baseline below marginTop
        // by the font's ascent: marginTop 50 and top -38 give 88.
        float baseY = this.marginTop - this.txtConfig.getContentPaint().getFontMetrics().top;

        // Advance after an ordinary line; paragraphAdvance is used instead after a line ending in "\n".
        int lineAdvance = this.txtConfig.getLineGap() + this.txtConfig.getFontSize();

        int paragraphAdvance = this.txtConfig.getBaselineSize() + this.txtConfig.getFontSize();

        int titleLineAdvance = this.txtConfig.getCenterY() + this.txtConfig.getFontLineHeight();

        int afterTitleAdvance = (this.txtConfig.getPageLineHeight() + this.txtConfig.getFontSize()) / 2;

        String text = null;

        if (this.pageInfo.lines != null && this.pageInfo.lines.size() > 0) {
            // Title lines come first, centered with the title paint
            for (int n = 0; n < this.pageInfo.lineCount; n++) {
                try {
                    text = this.pageInfo.lines.get(n);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(text)) {
                    // The first title line is pushed down by one pageLineHeight, but only when it
                    // is non-empty.
                    if (n == 0) {
                        baseY += (float) this.txtConfig.getPageLineHeight();
                    }
                    // The x position centres the measured width on the screen width: screen 1080
                    // and text width 400 give 340.
                    canvas.drawText(text, (int) (this.txtConfig.getScreenWidth() - this.txtConfig.getTitlePaint().measureText(text)) / 2, baseY, this.txtConfig.getTitlePaint());
                    // After the last title line the gap is afterTitleAdvance, half of pageLineHeight plus
                    // fontSize; between title lines it is titleLineAdvance.
                    baseY += n == this.pageInfo.lineCount - 1 ? (float) afterTitleAdvance : (float) titleLineAdvance;
                }
            }
            // The body starts below the titles, offset further by the device status bar height.
            baseY += (float) getStatusBarHeight();

            // Body indexing continues after the title lines, so k indexes the whole lines list,
            // and the listen range is compared in those same indices.
            for (int k = this.pageInfo.lineCount; k < this.pageInfo.lines.size(); k++) {
                try {
                    text = this.pageInfo.lines.get(k);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(text)) {
                    if (this.listenMode && this.backgroundLineListener != null && k >= this.backgroundLineListener.getStartLine() && k < this.backgroundLineListener.getEndLine()) {
                        float left = (float) this.marginLeft;

                        // A line opening with two ideographic spaces has its highlight start two
                        // font sizes in, so marginLeft 30 and fontSize 40 give left 110.
                        if (text.startsWith("\u3000\u3000")) {
                            left += (float) (this.txtConfig.getFontSize() * 2);
                        }
                        // The box spans from one font size above the baseline to highlightHeight
                        // below it.
                        canvas.drawRect(new RectF(left, baseY - ((float) this.txtConfig.getFontSize()), ((float) this.marginLeft) + this.txtConfig.getContentPaint().measureText(text), ((float) this.highlightHeight) + baseY), this.paint);
                    }

                    canvas.drawText(text, (float) this.marginLeft, baseY, this.txtConfig.getContentPaint());
                    baseY += text.endsWith("\n") ? (float) paragraphAdvance : (float) lineAdvance;
                }
            }

        }
    }

    public int getStatusBarHeight() {
        int result = 0;

        // Looks up the platform's status_bar_height dimension by name; when it is not found, the
        // height is 0.
        int resourceId = ReaderLib.get().
                getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = ReaderLib.get().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public PageStyle getTxtConfig() {

        if (this.txtConfig == null) {
            this.txtConfig = PageStyle.getInstance();
        }
        return this.txtConfig;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void applyTxtConfig(PageStyle config) {
        this.txtConfig = config;
    }

    public void setBackgroundLineListener(BackgroundLineListener lineListener) {
        this.backgroundLineListener = lineListener;
    }

    public void setListenMode(boolean listenMode) {
        this.listenMode = listenMode;
    }

    public void setPageInfo(ReadPage pageInfo) {
        this.pageInfo = pageInfo;
        //重绘，会触发onDraw方法
        this.invalidate();
    }

    public void setTxtConfig(PageStyle config) {
        this.txtConfig = config;
        //重绘，会触发onDraw方法
        this.invalidate();
    }

    public interface BackgroundLineListener {
        int getEndLine();

        int getStartLine();
    }
}
