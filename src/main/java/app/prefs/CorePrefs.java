/*
 * Wraps a second SharedPreferences file, "pref_reader_core", opened in multi-process mode, behind
 * a lazily created singleton. One editor is created with the instance and reused by every put
 * method, and each put applies at once; the getters read straight from the preferences.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvolin.reader.lib.ReaderLib;

public class CorePrefs
{
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile CorePrefs instance;

    public SharedPreferences prefs;

    /**
     * All puts share this editor, and each put calls apply right away, so no edit waits for a
     * later commit.
     */
    public SharedPreferences.Editor editor;

    public CorePrefs()
    {
        prefs = ReaderLib.get().getContext().getSharedPreferences("pref_reader_core",
            Context.MODE_MULTI_PROCESS);
        editor = prefs.edit();
    }

    public static CorePrefs getInstance()
    {
        // The check outside the lock skips synchronization once the instance exists; the check
        // inside stops two threads that both saw null from creating two instances.
        if (instance == null)
        {
            synchronized (CorePrefs.class)
            {
                if (instance == null)
                {
                    instance = new CorePrefs();
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value)
    {
        editor.putString(key, value);
        editor.apply();
    }

    public void putInt(String key, int value)
    {
        editor.putInt(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value)
    {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public String getString(String key, String defValue){
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue){
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue){
        return prefs.getBoolean(key, defValue);
    }
}
