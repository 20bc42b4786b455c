package com.obdatec.zhujianyun;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import app.reader.ad.controller.SpeakController;
import app.reader.menu.ReaderMenuPresenter;
import com.ralvolin.reader.lib.reader.TxtReader;

import app.database.BookShelfDao;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.module.reader.ReaderFragment2;

import java.time.Duration;

import org.junit.Test;

import static com.obdatec.zhujianyun.ReaderJobsTest.clickAny;
import static com.obdatec.zhujianyun.ReaderJobsTest.openReader;
import static com.obdatec.zhujianyun.ReaderJobsTest.settle;
import static com.obdatec.zhujianyun.ReaderJobsTest.tap;
import static com.obdatec.zhujianyun.ReaderJobsTest.windowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Leaving the reader: the exit dialog and its recommendations. */
public class ReaderListenTest extends AppTestBase {

    @Test
    public void J48_exitDialogRecommends() {
        ReaderFragment2 f = openReader("塔吊下的青春");
        Activity a = f.getActivity();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // the reader takes back in onKeyDown
        waitFor(() -> {
            settle();
            return windowTexts().contains("钢筋森林"); // the same category's book, from honor/recommend
        });
        assertTrue(windowTexts().contains("退出阅读"));
        assertFalse(a.isFinishing());
        clickAny("加入书架");
        assertTrue(BookShelfDao.getInstance().contains("nb1"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void J48_listenMode() {
        ReaderLib.get().readerConfig.aiListen = true; // as a library caller that turns AI listening on
        ReaderFragment2 f = openReader("塔吊下的青春"); // canListen in its book row
        ReaderMenuPresenter p = (ReaderMenuPresenter) f.getPageControl();
        TxtReader txt = f.getView().findViewById(com.ralvolin.reader.lib.R.id.txt_reader);
        tap(txt, 160, 235); // the intro goes
        tap(txt, 160, 235); // the menu
        View listen = f.getView().findViewById(com.ralvolin.reader.lib.R.id.top_menu_listen);
        assertEquals(View.VISIBLE, listen.getVisibility());
        listen.performClick();
        settle();
        SpeakController s = p.pageController.listenController;
        assertTrue(p.isListening()); // listening
        assertTrue(s.currentText.startsWith("第1章"));
        p.speakCurrentPage(); // the reader's "speak the page on screen": the next line, on the next page if need be
        settle();
        assertTrue(s.currentText.contains("第１章正文"));
        int line = s.textOffset;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        p.menuController.showListenDialog();
        settle();
        clickAny("15分钟");
        settle();
        assertFalse(p.menuController.isListenDialogShowing());
        assertEquals(15 * 60 * 1000, s.timeLimit);
        s.startTime -= 16 * 60 * 1000; // 16 minutes on (the controller reads the wall clock, which Robolectric leaves running)
        p.speakCurrentPage(); // past the limit: nothing more is read
        settle();
        assertEquals(line, s.textOffset);
        assertEquals(0, s.timeLimit); // the limit ran out and listening paused
    }
}
