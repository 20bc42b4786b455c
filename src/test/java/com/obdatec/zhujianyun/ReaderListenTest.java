package com.obdatec.zhujianyun;

import android.app.Activity;
import android.view.KeyEvent;

import app.database.BookShelfDao;

import com.ralvolin.reader.lib.module.reader.ReaderFragment2;

import org.junit.Test;

import static com.obdatec.zhujianyun.ReaderJobsTest.clickAny;
import static com.obdatec.zhujianyun.ReaderJobsTest.openReader;
import static com.obdatec.zhujianyun.ReaderJobsTest.settle;
import static com.obdatec.zhujianyun.ReaderJobsTest.windowTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
}
