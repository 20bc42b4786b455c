/*
 * Reads and writes app settings in the private "pref_reader" SharedPreferences file, which is
 * fetched again through the library context on every call. Plain values go through typed getters
 * and setters. Objects are stored as Gson JSON strings, either under a key built from the class
 * name (putObject, getObject, clearAdData) or under fixed keys for the top tab and the search
 * history. The search-history helpers read the whole list, change it in memory and write it back,
 * so each call is a read-modify-write cycle with no locking between calls.
 */
package app.prefs;

import app.reader.util.LogUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.HomeTopTabData;
import com.ralvolin.reader.lib.data.SearchHistoryData;

import java.util.ArrayList;

public class AppPrefs
{
    /**
     * Every accessor goes through here, so the file name must stay the same for saved values to be
     * found again.
     */
    public static SharedPreferences getPrefs()
    {
        return ReaderLib.get().getContext().getSharedPreferences("pref_reader",
            Context.MODE_PRIVATE);
    }

    public static void putObject(Object value, Class clazz)
    {
        SharedPreferences prefs = getPrefs();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        // The key is "pref_" plus the fully qualified class name, so getObject and clearAdData
        // must build the same key from the same class; apply writes asynchronously.
        prefs.edit().putString("pref_" + clazz.getName(), json).apply();
    }

    /** Whether the reader menu closes by itself when the page turns. */
    public static boolean isAutoCloseMenu()
    {
        return getPrefs().getBoolean("pref_auto_close_menu", true);
    }

    public static boolean isReaderListenIntro()
    {
        return getPrefs().getBoolean("pref_reader_listen_intro",false);
    }


    @SuppressWarnings("unchecked")
    public static <T> T getObject(Class<T> clazz)
    {
        SharedPreferences prefs = getPrefs();
        // An absent key yields the empty string, which Gson parses to null, so callers get null
        // both when nothing was saved and when parsing fails.
        String json = prefs.getString("pref_" + clazz.getName(), "");
        Gson gson = new Gson();
        T result;
        try
        {
            result = gson.fromJson(json, clazz);
        }
        catch (Exception e)
        {
            result = null;
            e.printStackTrace();
        }

        return result;
    }

    public static boolean isItemReaderIntroShown()
    {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean("pref_item_reader_intro_shown", false);
    }


    public static int getStatusBarTopInsert(){
        SharedPreferences prefs = getPrefs();
        return prefs.getInt("status_bar_top_insert", 0);
    }

    public static int getDownloadSize(){
        SharedPreferences prefs = getPrefs();
        // Returns 1 until a size has been stored.
        return prefs.getInt("pref_download_size", 1);
    }
    public static String getUuid()
    {
        SharedPreferences prefs = getPrefs();
        return prefs.getString("pref_uuid", "");
    }

    public static String getMacAddress()
    {
        SharedPreferences prefs = getPrefs();
        return prefs.getString("pref_mac", "");
    }

    public static String getVersion()
    {
        SharedPreferences prefs = getPrefs();
        return prefs.getString("pref_version", "2.6.0");
    }

    public static HomeTopTabData getTopTab()
    {
        SharedPreferences prefs = getPrefs();
        // Follows the same contract as getObject, returning null when the key is missing or the
        // JSON is bad, but logs the error through LogUtil instead of printing the stack trace.
        String json = prefs.getString("pref_top_tab", "");
        Gson gson = new Gson();
        HomeTopTabData result;
        try
        {
            result = gson.fromJson(json, HomeTopTabData.class);
        }
        catch (Exception e)
        {
            result = null;
            LogUtil.logError(e.getMessage());
        }

        return result;
    }

    public static void setTopTab(HomeTopTabData topTabData)
    {
        SharedPreferences prefs = getPrefs();
        Gson gson = new Gson();
        // Gson turns a null argument into the text "null".
        String json = gson.toJson(topTabData);
        // Skipping empty or "null" output means that passing null leaves the stored tab unchanged
        // rather than clearing it.
        if (!TextUtils.isEmpty(json) && !json.equals("null"))
        {
            prefs.edit().putString("pref_top_tab", json).apply();
        }
    }

    public static void setNetworkTime(long networkTime)
    {
        SharedPreferences prefs = getPrefs();
        prefs.edit().putLong("network_time", networkTime).apply();
    }

    public static long getNetworkTime()
    {
        SharedPreferences prefs = getPrefs();
        // Returns 0 when no time has been stored.
        return prefs.getLong("network_time", 0);
    }

    public static long getFreeTime()
    {
        SharedPreferences prefs = getPrefs();
        return prefs.getLong("free_time", 0);
    }

    public static void setUuid(String uuid)
    {
        SharedPreferences prefs = getPrefs();
        prefs.edit().putString("pref_uuid", uuid).apply();
    }

    public static void addSearchHistory(String name)
    {
        // Blank or whitespace-only names are ignored.
        if (name == null || name.trim().equals("")) return;
        // A missing or unparsable history starts a new empty record, so the first search creates
        // the record.
        SearchHistoryData search = getSearchHistory();
        if (search == null)
        {
            search = new SearchHistoryData();
        }
        if (search.data == null)
        {
            search.data = new ArrayList<String>();
        }
        ArrayList<String> data = search.data;

        // Removes an earlier copy of the name so that it moves to the front instead of appearing
        // twice; for example, adding "b" to ["a","b"] gives ["b","a"].
        for (int i = 0; i < data.size(); i++)
        {
            if (data.get(i).equals(name))
            {
                data.remove(name);
            }
        }

        // At ten entries the last, oldest one is dropped before the insert, so adding to a full
        // list keeps it at ten.
        if (data.size() == 10)
        {
            data.remove(data.size() - 1);
        }

        // The newest search goes first, and the whole record is then saved back as JSON.
        data.add(0, name);
        setSearchHistory(search);
    }

    public static void removeSearchHistory(String name)
    {
        SearchHistoryData search = getSearchHistory();
        if (search == null) return;
        if (search.data == null) return;
        ArrayList<String> data = search.data;
        // Removes the first equal entry; an unknown name leaves the list as it is, but the list is
        // still written back.
        data.remove(name);
        setSearchHistory(search);
    }

    public static void clearSearchHistory()
    {
        SharedPreferences prefs = getPrefs();
        // Once the key is removed, getSearchHistory returns null, which addSearchHistory treats as
        // an empty history.
        prefs.edit().remove("pref_search_history").apply();
    }

    public static SearchHistoryData getSearchHistory()
    {
        SharedPreferences prefs = getPrefs();
        String json = prefs.getString("pref_search_history", "");
        Gson gson = new Gson();
        SearchHistoryData result;
        try
        {
            result = gson.fromJson(json, SearchHistoryData.class);
        }
        catch (Exception e)
        {
            result = null;
            LogUtil.logDebug(e.getMessage());
        }

        return result;
    }

    public static void setSearchHistory(SearchHistoryData searchHistory)
    {
        SharedPreferences prefs = getPrefs();
        Gson gson = new Gson();
        String json = gson.toJson(searchHistory);
        prefs.edit().putString("pref_search_history", json).apply();
    }


    public static void clearAdData()
    {
        // Uses the same "pref_" plus class-name key as putObject, so it clears whatever was stored
        // for AdData.class.
        getPrefs().edit().remove("pref_" + AdData.class.getName()).apply();
    }

    public static void setItemReaderIntroShown()
    {
        getPrefs().edit().putBoolean("pref_item_reader_intro_shown", true).apply();
    }

    public static void setAdIsShow(int value){
        getPrefs().edit().putInt("ad_is_show", value).apply();
    }

    public static void setStatusBarTopInsert(int value){
        getPrefs().edit().putInt("status_bar_top_insert", value).apply();
    }

    public static void setBookShelfBookCode(String bookCode){
        getPrefs().edit().putString("bookShelf_book_code", bookCode).apply();
    }
    public static String getBookShelfBookCode(){
        return getPrefs().getString("bookShelf_book_code", "");
    }

    public static void setBookShelfMenuBookCode(String bookCode){
        getPrefs().edit().putString("bookShelf_menuBook_code", bookCode).apply();
    }
    public static String getBookShelfMenuBookCode(){
        return getPrefs().getString("bookShelf_menuBook_code", "");
    }
}
