/*
 * Stores the reader's display and listening settings through the CorePrefs singleton, with one key
 * per setting. Each getter supplies its own default when nothing is saved, such as text size 22,
 * brightness 40, page mode 2 and listen speed "1.0". Themes are saved by their enum position, not
 * by name.
 */
package app.prefs;

import app.reader.ui.model.ReadTheme;

public class ReaderPrefs
{
    public static void setReadBackground(ReadTheme background)
    {
        // Saves the ordinal, so reordering or inserting ReadTheme constants changes which theme an
        // existing saved value maps back to.
        CorePrefs.getInstance().putInt("read_bg", background.ordinal());
    }

    public static ReadTheme getReadBackground()
    {
        // Defaults to BG_0 when unset; the stored int is used directly as an index into values(),
        // so it must be a valid ordinal.
        int value = CorePrefs.getInstance().getInt("read_bg", ReadTheme.BG_0.ordinal());
        return ReadTheme.values()[value];
    }

    public static void setNightMode(boolean value)
    {
        CorePrefs.getInstance().putBoolean("night_mode", value);
    }

    public static boolean isNightMode()
    {
        return CorePrefs.getInstance().getBoolean("night_mode", false);
    }

    public static void setBrightness(int value)
    {
        CorePrefs.getInstance().putInt("read_brightness", value);
    }

    public static int getBrightness()
    {
        return CorePrefs.getInstance().getInt("read_brightness", 40);
    }

    public static void setBrightnessAuto(boolean value)
    {
        CorePrefs.getInstance().putBoolean("read_is_brightness_auto", value);
    }

    public static boolean isBrightnessAuto()
    {
        // Automatic brightness is on by default, while night mode is off by default.
        return CorePrefs.getInstance().getBoolean("read_is_brightness_auto", true);
    }

    public static void setReadTextSize(int value)
    {
        CorePrefs.getInstance().putInt("read_text_size", value);
    }

    public static int getReadTextSize()
    {
        return CorePrefs.getInstance().getInt("read_text_size", 22);
    }

    public static boolean isReadTextDefault()
    {
        return CorePrefs.getInstance().getBoolean("read_text_default", false);
    }

    public static void setReadPageMode(int value)
    {
        // Only getReadPageMode reads this key back, returning 2 when it is unset.
        CorePrefs.getInstance().putInt("read_page_mode_of_txt_reader", value);
    }

    public static int getReadPageMode()
    {
        return CorePrefs.getInstance().getInt("read_page_mode_of_txt_reader", 2);
    }

    public static void setBottomAdHeight(int value)
    {
        CorePrefs.getInstance().putInt("read_bottom_ad_height", value);
    }

    public static int getBottomAdHeight()
    {
        // Returns 0 until a height has been stored.
        return CorePrefs.getInstance().getInt("read_bottom_ad_height", 0);
    }

    public static void setListenSpeed(String value){
        CorePrefs.getInstance().putString("reader_listen_speed", value);
    }
    public static String getListenSpeed(){
        return CorePrefs.getInstance().getString("reader_listen_speed", "1.0");
    }

    public static void setListenTimbre(String value){
        CorePrefs.getInstance().putString("reader_listen_timbre", value);
    }

    public static String getListenTimbre(){
        return CorePrefs.getInstance().getString("reader_listen_timbre", "0");
    }

}
