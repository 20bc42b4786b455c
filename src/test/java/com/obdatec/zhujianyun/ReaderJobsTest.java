/*
 * Robolectric tests that drive the reader library's screens the way a user reaches them from the
 * app, and that provide static helpers other test classes import. Each flow opens a screen and
 * takes the intent the code under test just started, then builds the target activity from that
 * same intent. It finds views by their exact visible text and clicks them. It waits by advancing
 * the main looper's fake clock in small steps until a text appears or leaves. Popups and dialogs
 * live in their own windows, so some helpers search every window root rather than one activity.
 */
package com.obdatec.zhujianyun;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.database.BookDetailDao;
import app.database.BookShelfDao;
import app.database.BookmarkDao;
import app.database.DatabaseHelper;
import app.database.ReadHistoryDao;
import app.database.ReadRecordDao;
import app.prefs.AppPrefs;
import app.prefs.CorePrefs;
import app.prefs.ReaderPrefs;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.activity.HdBookDetailActivity;
import com.ralvolin.reader.lib.activity.HdBookshelfActivity;
import com.ralvolin.reader.lib.activity.HdChapterActivity;
import com.ralvolin.reader.lib.activity.HdReaderStateActivity;
import com.ralvolin.reader.lib.module.detail.BookDetailFragment;

import app.reader.util.ChapterCache;
import com.ralvolin.reader.lib.activity.HdHomeActivity;
import com.ralvolin.reader.lib.activity.HdNewCategoryActivity;
import com.ralvolin.reader.lib.activity.HdReaderActivity;
import com.ralvolin.reader.lib.activity.HdSearchActivity;
import com.ralvolin.reader.lib.activity.NewCategoryDetailActivity;
import com.ralvolin.reader.lib.activity.ReadHistoryActivity;
import com.ralvolin.reader.lib.module.reader.ReaderFragment2;
import com.ralvolin.reader.lib.reader.TxtReader;

import app.reader.ad.controller.ReaderPageControl;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader's jobs, from its home screen as the app opens it. */
public class ReaderJobsTest extends AppTestBase {

    /** Starts the activity the last startActivity asked for. */
    static <T extends Activity> T follow(Class<T> cls) {
        // Takes the intent most recently recorded by the shadow application; the class-name check
        // fails early when navigation went to the wrong screen.
        Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Building from the started intent keeps its extras (for example the book code the detail
        // screen reads); setup() runs create, start and resume.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** waitFor, letting the clock run so that frames (list layout) and delayed posts come too. */
    static void waitShown(Activity a, String text) {
        try {
            waitFor(() -> {
                // Each poll advances the fake clock by 50 ms, so posted and delayed work runs;
                // without it a text set by a later post would never appear.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                return texts(a).contains(text);
            });
        } catch (AssertionError e) {
            // Prints the view tree before rethrowing, so a failing run shows what was on screen
            // along with the texts seen.
            dump(a.getWindow().getDecorView(), "");
            throw new AssertionError(text + " not in " + texts(a));
        }
    }

    /**
     * The mirror of waitShown, without the dump; it passes once no visible view shows the exact
     * text.
     */
    static void waitGone(Activity a, String text) {
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return !texts(a).contains(text);
        });
    }

    static void settle() {
        // 600 ms lets short delayed posts and animations finish before or after an interaction.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Clicks the nearest clickable view around the visible text (the last one shown: a list row, a button). */
    static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError(text + " not in " + texts(a));
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && v.getParent() instanceof View) v = (View) v.getParent();
        // Settling before the click lets pending layout finish; settling after it lets the click's
        // posted effects run.
        settle();
        v.performClick();
        settle();
    }

    static View find(View v, String text) {
        // An invisible or gone view hides its whole subtree, so text under a hidden parent is
        // never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals requires the whole text to match, not a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            // Scanning children from last to first returns the view drawn on top when several show
            // the same text.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view of the screen's page (the fragment its container activity shows). */
    static View page(androidx.fragment.app.FragmentActivity a) {
        // Assumes the activity holds exactly one fragment and takes the first one the manager
        // lists.
        return a.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Every window's root: activities, dialogs and popups. */
    @SuppressWarnings("unchecked")
    static List<View> roots() {
        try {
            // Reads the window manager's private list of root views by reflection, since no public
            // call lists dialog and popup windows.
            Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            // Copies the list so windows opening or closing during a click do not change the list
            // being iterated.
            return new ArrayList<>((List<View>) f.get(g));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Clicks the text in the topmost window that shows it (a dialog or a popup menu). */
    static void clickAny(String text) {
        List<View> rs = roots();
        // Roots are listed in the order their windows were added, so walking backwards tries the
        // newest window first.
        for (int i = rs.size() - 1; i >= 0; i--) {
            View v = find(rs.get(i), text);
            if (v == null) continue;
            while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            settle();
            return;
        }
        // Reached only when no window shows the text.
        throw new AssertionError(text + " in no window");
    }

    /** The texts of the topmost window (a dialog over the screen). */
    static List<String> windowTexts() {
        List<View> rs = roots();
        List<String> out = new ArrayList<>();
        // Uses the last-added root; with no windows this get fails with an index error.
        collectAll(rs.get(rs.size() - 1), out);
        return out;
    }

    private static void collectAll(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped; the rest are collected depth-first in child order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), out);
    }

    static void dump(View v, String ind) {
        // Shows a RecyclerView's item count, or -1 when it has no adapter, which tells an empty
        // list apart from one that was never filled.
        String extra = v instanceof RecyclerView ? " items=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount()) : "";
        if (v instanceof TextView) extra += " '" + ((TextView) v).getText() + "'";
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + extra);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    /** The reader home as the app's banner link opens it, once App's start has fetched the tabs. */
    static HdHomeActivity openHome() {
        // Opening home before the tab data is stored would show a home without its tabs.
        waitFor(() -> AppPrefs.getTopTab() != null);
        ReaderLib.get().startHdHomeActivity();
        HdHomeActivity home = follow(HdHomeActivity.class);
        // The section title confirms that the home list has loaded and laid out.
        waitShown(home, "主编力荐");
        return home;
    }

    static HdBookDetailActivity openDetail(Activity from, String name) {
        click(from, name);
        HdBookDetailActivity detail = follow(HdBookDetailActivity.class);
        waitShown(detail, name);
        return detail;
    }

    @Test
    public void J43_readerHome() {
        HdHomeActivity home = openHome();
        assertTrue(texts(home).contains("新书"));
        HdBookDetailActivity detail = openDetail(home, "塔吊下的青春");
        // The clicked row must pass its book code to the detail screen as an extra.
        assertEquals("nb1", detail.getIntent().getStringExtra("novel_code"));
    }

    @Test
    public void J44_categories() {
        HdHomeActivity home = openHome();
        home.findViewById(R.id.top_menu_category).performClick();
        HdNewCategoryActivity cats = follow(HdNewCategoryActivity.class);
        waitShown(cats, "都市");
        click(cats, "女生"); // one tap switches the group
        waitShown(cats, "现实");
        // Switching the group replaces the list rather than adding to it.
        assertFalse(texts(cats).contains("都市"));
        click(cats, "男生");
        waitShown(cats, "都市");
        click(cats, "都市");
        NewCategoryDetailActivity books = follow(NewCategoryDetailActivity.class);
        waitShown(books, "钢筋森林");
        assertTrue(texts(books).contains("塔吊下的青春"));
        assertFalse(texts(books).contains("大国工匠"));
        // A filter with no matching books shows the empty-state text.
        click(books, "完结");
        waitShown(books, "暂无数据");
        click(books, "连载");
        waitShown(books, "钢筋森林");
        click(books, "女生");
        // Switching to the other group removes the first book while the second stays.
        waitGone(books, "塔吊下的青春");
        assertTrue(texts(books).contains("钢筋森林"));
    }

    @Test
    public void J45_search() {
        HdHomeActivity home = openHome();
        home.findViewById(R.id.top_search).performClick();
        HdSearchActivity search = follow(HdSearchActivity.class);
        waitShown(search, "热门搜索");
        EditText words = search.findViewById(R.id.words);
        words.setText("工匠");
        waitShown(search, "大国工匠"); // a suggestion while typing
        // Sends the keyboard's search action, as the search key on the soft keyboard would.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShown(search, "现实"); // the result row shows the book's category
        // The search just made is stored first in the history.
        assertEquals("工匠", AppPrefs.getSearchHistory().data.get(0));
        search.findViewById(R.id.delete).performClick();
        waitShown(search, "工匠"); // back to the history
        search.findViewById(R.id.iv_clear).performClick();
        settle();
        // Clearing may either remove the stored history or leave it empty; both are accepted.
        assertTrue(AppPrefs.getSearchHistory() == null || AppPrefs.getSearchHistory().data.isEmpty());
        // an empty box under the plain hint searches nothing (getInputText gives "")
        assertEquals("", words.getText().toString());
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertTrue(AppPrefs.getSearchHistory() == null || AppPrefs.getSearchHistory().data.isEmpty());
    }

    @Test
    public void J46_bookshelf() {
        HdHomeActivity home = openHome();
        HdBookDetailActivity detail = openDetail(home, "塔吊下的青春");
        click(detail, "加入书架");
        waitFor(() -> BookShelfDao.getInstance().contains("nb1"));
        // The home screen is still alive underneath the detail screen, so its top menu opens the
        // shelf.
        home.findViewById(R.id.top_menu_bookshelf).performClick();
        HdBookshelfActivity shelf = follow(HdBookshelfActivity.class);
        waitShown(shelf, "塔吊下的青春");
        // The right icon opens a popup in its own window, so its entry is clicked with clickAny.
        page(shelf).findViewById(R.id.right_icon).performClick();
        clickAny("编辑书架");
        click(shelf, "塔吊下的青春");
        // After one book is checked, the delete button's label carries the count 1.
        click(shelf, "删除(1)");
        waitFor(() -> !BookShelfDao.getInstance().contains("nb1"));
    }

    @Test
    public void J46_readHistory() {
        ReaderFragment2 f = openReader("塔吊下的青春");
        // Leaving the reader writes the read record that the history screen lists.
        f.getActivity().onBackPressed();
        settle();
        // The history screen is built directly from an explicit intent rather than reached through
        // the interface.
        ReadHistoryActivity history = Robolectric.buildActivity(ReadHistoryActivity.class,
                new Intent(App.getInstance(), ReadHistoryActivity.class)).setup().get();
        waitShown(history, "塔吊下的青春");
        page(history).findViewById(R.id.text_action).performClick(); // edit
        click(history, "塔吊下的青春");
        page(history).findViewById(R.id.action1).performClick(); // delete the checked
        // Deleting from history must empty the read-record table, not just the list on screen.
        waitFor(() -> ReadRecordDao.getInstance().listAll().isEmpty());
    }

    @Test
    public void J47_bookDetail() {
        HdBookDetailActivity detail = openDetail(openHome(), "塔吊下的青春");
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("李工", "连载至第3章", "塔吊下的青春的故事简介。")));
        BookDetailFragment df = (BookDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        // The chapter list is opened with the book data the detail fragment already holds, under
        // the extra key the chapter screen reads.
        Intent book = new Intent(detail, HdChapterActivity.class).putExtra("book_detail", df.bookDetail);
        HdChapterActivity chapters = Robolectric.buildActivity(HdChapterActivity.class, book).setup().get();
        waitShown(chapters, "第3章");
        click(chapters, "第3章"); // the reader opens at the picked chapter
        ReaderFragment2 picked = readerShown(follow(HdReaderActivity.class));
        // Chapter indices count from 0, so the third chapter is 2.
        waitFor(() -> chapterShown(picked) == 2);
        HdReaderStateActivity state = Robolectric.buildActivity(HdReaderStateActivity.class,
                new Intent(book).setClass(detail, HdReaderStateActivity.class)).setup().get();
        waitShown(state, "猜你喜欢"); // the read-end page: recommendations only
        click(detail, "加入书架");
        waitFor(() -> BookShelfDao.getInstance().contains("nb1"));
        // After adding, the button shows the success label taken from resources.
        waitShown(detail, detail.getString(R.string.hd_btn_add_shelf_suc));
        click(detail, "开始阅读");
        // Reads the detail activity's own shadow, since starting the reader is recorded against
        // it.
        assertEquals(HdReaderActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the book from home and detail, and waits until its first chapter is paginated. */
    static ReaderFragment2 openReader(String name) {
        HdBookDetailActivity detail = openDetail(openHome(), name);
        click(detail, "开始阅读");
        return readerShown(follow(HdReaderActivity.class));
    }

    /** The reader's page, once a chapter is paginated. */
    static ReaderFragment2 readerShown(HdReaderActivity reader) {
        ReaderFragment2 f = (ReaderFragment2) reader.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> {
            settle();
            TxtReader r = f.getView().findViewById(R.id.txt_reader);
            // Ready once the page adapter exists and holds at least one page.
            return r.getAdapter() != null && r.getAdapter().getCount() > 0;
        });
        return f;
    }

    /** The chapter (from 0) of the page on screen. */
    static int chapterShown(ReaderFragment2 f) {
        settle();
        TxtReader txt = f.getView().findViewById(R.id.txt_reader);
        // Assumes the reader's adapter is a TxtPageAdapter.
        return ((app.reader.ad.controller.TxtPageAdapter) txt.getAdapter()).getCurrentPage();
    }

    /** A tap; page turns closer than 500 ms (real time) to the last one are dropped, so the next one waits. */
    static void tap(View v, float x, float y) {
        // Sleeps 510 ms of real time so that the 500 ms guard never drops this tap.
        try { Thread.sleep(510); } catch (InterruptedException e) { throw new RuntimeException(e); }
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart make a tap, not a swipe.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // One second of looper time lets the page turn or the menu animation finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void J48_reading() {
        ReaderFragment2 f = openReader("塔吊下的青春");
        TxtReader txt = f.getView().findViewById(R.id.txt_reader);
        assertTrue(new java.io.File(ChapterCache.getChapterPath("nb1", "nb1-1")).exists());
        // A tap at x=160 hits the middle of the page, while later taps at x=300 land on the right
        // side and turn pages.
        tap(txt, 160, 235); // the intro goes
        for (int k = 0; k < 2; k++) tap(txt, 300, 235);
        // Three taps (one to dismiss the intro, two page turns) should carry reading into the
        // second chapter, index 1.
        waitFor(() -> chapterShown(f) == 1); // read on into chapter 2
        // the next chapter is preloaded, and its arrival closes the menu, so the menu waits for it
        waitFor(() -> new java.io.File(ChapterCache.getChapterPath("nb1", "nb1-3")).exists());
        settle();
        tap(txt, 160, 235);
        Activity a = f.getActivity();
        waitShown(a, "设置");
        f.getView().findViewById(R.id.top_menu_more).performClick();
        settle();
        click(a, "书签");
        // The bookmark is written to the database under the book code.
        waitFor(() -> !BookmarkDao.getInstance().listByNovelCode("nb1").isEmpty());
        tap(txt, 160, 235);
        click(a, "设置");
        // The settings dialog shows the font size 22 before A+ and 23 after it.
        assertTrue(windowTexts().contains("22"));
        clickAny("A+");
        assertTrue(windowTexts().contains("23"));
        clickAny("平移");
        // Picking the sliding mode stores mode 1 and swaps the reader's slider to NoneSlider.
        assertEquals(1, ReaderPrefs.getReadPageMode());
        assertTrue(txt.slider instanceof app.reader.ui.slide.NoneSlider);
        // Changing mode re-lays the chapter, so this waits until pages exist again.
        waitFor(() -> txt.getAdapter().getCount() > 0);
        // Closes the settings dialog so the next tap reaches the page rather than the dialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        settle();
        tap(txt, 160, 235);
        waitShown(a, "设置");
        f.getView().findViewById(R.id.tv_category).performClick(); // the drawer's chapter list
        // the drawer slides as frames are drawn, and the host draws none: each slide ends at once
        androidx.drawerlayout.widget.DrawerLayout drawer = a.findViewById(R.id.read_slide);
        drawer.openDrawer(android.view.Gravity.START, false);
        settle();
        // Picking the third chapter in the drawer's list jumps the reader there.
        click(a, "第3章");
        drawer.closeDrawer(android.view.Gravity.START, false);
        waitFor(() -> chapterShown(f) == 2);
        // the page's title line shows its chapter's title
        waitFor(() -> "第3章".contentEquals(((TextView) txt.getAdapter().getCurrentView().findViewById(R.id.txt_subtitle)).getText()));
        // Only a key-down is sent, since the reader handles back in its key-down handler.
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        waitFor(() -> {
            settle();
            return windowTexts().contains("退出阅读");
        });
        // Confirming the exit dialog finishes the reader and keeps its read record.
        clickAny("退出阅读");
        assertTrue(a.isFinishing());
        assertEquals("nb1", ReadRecordDao.getInstance().listAll().get(0).getNovelCode());
        ReaderFragment2 again = openReader("塔吊下的青春"); // the book reopens where it was left
        // Reopening the same book resumes at the chapter where reading was left, index 2.
        waitFor(() -> chapterShown(again) == 2);
    }
}
