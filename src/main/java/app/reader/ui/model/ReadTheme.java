/*
 * Fixed reading themes, each pairing a text color resource with a background color resource.
 */
package app.reader.ui.model;

import com.ralvolin.reader.lib.R;

public enum ReadTheme {
    BG_0(R.color.hd_read_font_1, R.color.hd_read_bg_1),
    BG_1(R.color.hd_read_font_2, R.color.hd_read_bg_2),
    /**
     * Shares its text color resource with BG_0 but has its own background.
     */
    BG_2(R.color.hd_read_font_1, R.color.hd_read_bg_3),
    BG_3(R.color.hd_read_font_4, R.color.hd_read_bg_4),
    BG_4(R.color.hd_read_font_5, R.color.hd_read_bg_5),
    NIGHT(R.color.hd_read_font_night, R.color.hd_read_bg_night);

    /**
     * Despite their names, both fields hold color resource ids rather than ARGB values, so they
     * must be resolved through Resources before drawing.
     */
    public int fontColor;
    public int bgColor;

    ReadTheme(int fontRes, int bgRes) {
        this.fontColor = fontRes;
        this.bgColor = bgRes;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }
}
