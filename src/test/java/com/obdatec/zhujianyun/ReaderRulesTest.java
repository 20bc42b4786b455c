package com.obdatec.zhujianyun;

import app.ad.core.AdDispatcher;
import app.ad.core.AdError;
import app.ad.core.AdError2;
import app.ad.core.AdListener;
import app.ad.core.AdLoader;
import app.ad.core.AdRequest;
import app.api.SignedParamProcessor;
import app.database.BookShelfDao;
import app.database.DatabaseHelper;
import app.net.StringKey;
import app.net.request.RequestParams;
import app.prefs.AppPrefs;
import app.reader.ad.controller.ReaderAdManager;
import app.reader.menu.ReaderBannerAdPresenter;
import app.reader.menu.ReaderMenuPresenter;
import app.reader.pagelayout.PageLayout;
import app.reader.pagelayout.ChapterPaginator;
import app.reader.pagelayout.PageStyle;
import app.reader.ui.model.ReadPage;
import app.reader.ui.model.TxtChapter;
import app.reader.util.ChapterCache;

import com.google.gson.Gson;
import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.AdPositionStratData;
import com.ralvolin.reader.lib.data.model.AdInfoMd;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.ProviderInfoMapMd;
import com.ralvolin.reader.lib.data.model.ProviderInfoMd;
import com.ralvolin.reader.lib.module.reader.ReaderFragment2;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Rules the reader's jobs rest on: request signing, the shelf table, the chapter cache, ad routing. */
public class ReaderRulesTest extends AppTestBase {

    private static String sig(ArrayList<StringKey> pairs) {
        return pairs.get(pairs.size() - 1).value;
    }

    private static RequestParams params(String ts, String keyword) {
        RequestParams p = new RequestParams();
        p.addParam("ts", ts);
        p.addParam("page_num", "page_rec");
        p.addParam("keyword", keyword);
        return p;
    }

    @Test
    public void signatureLeavesEmptyValuesOutAndDependsOnTimestamp() {
        SignedParamProcessor signer = new SignedParamProcessor();
        ArrayList<StringKey> withEmpty = signer.addSignature(params("100", ""));
        assertEquals("keyword", withEmpty.get(2).key); // still sent
        RequestParams without = new RequestParams();
        without.addParam("ts", "100");
        without.addParam("page_num", "page_rec");
        assertEquals(sig(signer.addSignature(without)), sig(withEmpty));
        assertNotEquals(sig(withEmpty), sig(signer.addSignature(params("101", ""))));
        assertNotEquals(sig(withEmpty), sig(signer.addSignature(params("100", "x"))));
        assertTrue(sig(withEmpty).matches("[0-9a-f]{32}"));
    }

    @Test
    public void shelfKeepsABookOnceAndDeletesByCode() {
        BookDetailMd book = new BookDetailMd();
        book.setNovelCode("nb3");
        book.setName("古城修缮记");
        BookShelfDao dao = BookShelfDao.getInstance();
        dao.saveFromDetail(book);
        dao.saveFromDetail(book);
        assertEquals(1, dao.listAll().size());
        assertTrue(dao.contains("nb3"));
        dao.deleteByCodes(Collections.singletonList("nb3"));
        assertFalse(dao.contains("nb3"));
    }

    @Test
    public void chapterCountsAsCachedOnlyWhenItsFileHasText() throws Exception {
        assertFalse(ChapterCache.isChapterFileValid("nb2", "nb2-1", null));
        File f = new File(ChapterCache.getChapterPath("nb2", "nb2-1"));
        f.getParentFile().mkdirs();
        new FileOutputStream(f).close();
        assertFalse(ChapterCache.isChapterFileValid("nb2", "nb2-1", null));
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("第1章\n正文".getBytes("UTF-8"));
        }
        assertTrue(ChapterCache.isChapterFileValid("nb2", "nb2-1", null));
        // found under the file name of its address too
        assertTrue(ChapterCache.isChapterFileValid("nb2", "other", server.baseUrl() + "reader/chapter/nb2/nb2-1.txt"));
    }

    /** Advertiser 1 goes to Pangle (ReaderAdLoader), 2 to GDT (AdManager); the stand-ins answer "no ad". */
    @Test
    public void adsRouteByAdvertiserAndEndInNoAd() {
        android.app.Activity a = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        java.util.List<AdError> errors = new ArrayList<>();
        for (int advertiser = 0; advertiser <= 2; advertiser++) {
            AdRequest r = new AdRequest();
            r.advertiser = advertiser;
            r.scene = r.tag = r.position = "detail";
            r.activity = r.context = a;
            r.container = new android.widget.FrameLayout(a);
            r.listener = recordingErrors(errors);
            AdDispatcher.dispatch(r, 0); // advertiser 0 has no dispatcher: back to AdLoader, where the closed position sends nothing
            waitFor(() -> true);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, errors.size());
        assertFalse(errors.get(0) instanceof AdError2);
        assertTrue(errors.get(1) instanceof AdError2);
    }

    /** Sogou (advertiser 3) has no SDK here: its request falls on to the next platform, GDT, which answers "no ad". */
    @Test
    public void sogouRequestFallsBackToTheNextPlatform() {
        AdInfoMd detail = new AdInfoMd();
        detail.setPosition("detail");
        detail.setOpen(true);
        AdData adData = new AdData();
        adData.adInfos = new ArrayList<>(Collections.singletonList(detail));
        AppPrefs.putObject(adData, AdData.class);
        android.app.Activity a = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        java.util.List<AdError> errors = new ArrayList<>();
        AdRequest r = new AdRequest();
        r.scene = r.tag = r.position = "detail";
        r.activity = r.context = a;
        r.container = new android.widget.FrameLayout(a);
        r.platforms = new ArrayList<>(java.util.Arrays.asList("sogou", "gdt"));
        r.listener = recordingErrors(errors);
        AdLoader.getInstance().loadAd(r);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof AdError2);
    }

    /** A banner with two ads to choose from asks the server as "reader_banner", the position an empty answer falls back by, not as the reward video asked before it. */
    @Test
    public void bannerChoiceIsAskedAsTheBannerPosition() {
        ReaderFragment2 f = ReaderJobsTest.openReader("塔吊下的青春");
        ReaderBannerAdPresenter reader = ((ReaderMenuPresenter) f.getPageControl()).pageController;
        ReaderAdManager ads = reader.adManager;
        ads.bookDetail.setAdIsShow(1); // a book that shows ads
        ProviderInfoMd gdt = new ProviderInfoMd();
        gdt.setAdIdList(new ArrayList<>(java.util.Arrays.asList("g1", "g2")));
        AdInfoMd banner = new AdInfoMd();
        banner.setPosition("reader_banner");
        banner.setOpen(true);
        banner.setProviderInfoMap(new ProviderInfoMapMd(gdt, null, null));
        AdData adData = new AdData();
        adData.adInfos = new ArrayList<>(Collections.singletonList(banner));
        AppPrefs.putObject(adData, AdData.class);
        ads.lastPosition = "reader_rewardvideo"; // the choice asked before this one
        ads.showBannerAd(reader.adBottomContainer);
        assertEquals("reader_banner", ads.lastPosition);
    }

    /** An ad listener that only records the errors it hears. */
    private static AdListener recordingErrors(java.util.List<AdError> errors) {
        return new AdListener() {
            public void onAdLoaded(AdRequest request) { }
            public void onAdResult(AdRequest request, AdError error) { }
            public void onAdError(AdError error) { errors.add(error); }
            public void onAdRequest(AdRequest request) { }
            public void onAdClick(AdRequest request) { }
            public void onAdExpose(AdRequest request) { }
        };
    }

    /** A page-break ad (reader_chaye) is set up before any page strategy is stored: the chapter keeps all its pages. */
    @Test
    public void chapterKeepsItsPagesBeforeAnAdStrategyIsStored() throws Exception {
        AdInfoMd chaye = new AdInfoMd();
        chaye.setPosition("reader_chaye");
        chaye.setProviderInfoMap(new ProviderInfoMapMd(null, new ProviderInfoMd(), null));
        ChapterPaginator layout = ChapterPaginator.getInstance();
        layout.initData(); // no strategy stored
        layout.adData = new AdData();
        layout.adData.adInfos = new ArrayList<>(Collections.singletonList(chaye));
        int pages = layOut(layout, 0).size();
        ChapterPaginator.instance = new ChapterPaginator(); // the next test's reader reads its own ad data
        assertTrue(pages > 3);
    }

    /** A page-interval ad (reader_chaye, type 3, every page) set for chapters 0 to 1 shows in chapter 1 and not in chapter 5. */
    @Test
    public void pageIntervalAdStaysInItsChapterRange() throws Exception {
        AdInfoMd chaye = new AdInfoMd();
        chaye.setPosition("reader_chaye");
        chaye.setOpen(true);
        chaye.setProviderInfoMap(new ProviderInfoMapMd(null, new ProviderInfoMd(), null));
        AdData adData = new AdData();
        adData.adInfos = new ArrayList<>(Collections.singletonList(chaye));
        AppPrefs.putObject(adData, AdData.class);
        AppPrefs.putObject(new Gson().fromJson("{adPositionStratMd:{reader_chaye:[{strategyType:3,start_num:0,end_num:1,duration:1}]}}",
                AdPositionStratData.class), AdPositionStratData.class);
        AppPrefs.setNetworkTime(System.currentTimeMillis()); // past the (unset) ad-free time
        ChapterPaginator layout = new ChapterPaginator();
        layout.initData();
        assertTrue(layOut(layout, 1).stream().anyMatch(p -> p.groupIndex == 2));
        assertFalse(layOut(layout, 5).stream().anyMatch(p -> p.groupIndex == 2));
    }

    /** Lays out chapter number `chapter` (from 0) of 60 short paragraphs from its text, in a book that shows ads. */
    private static List<ReadPage> layOut(ChapterPaginator layout, int chapter) throws Exception {
        PageLayout page = new PageLayout();
        page.index = 1; // the chapter's text itself
        page.isDirty = true; // the book shows ads
        page.chapterPos = chapter;
        page.chapter = new TxtChapter();
        page.chapter.index = chapter;
        page.chapter.title = "第" + (chapter + 1) + "章";
        page.viewCache = PageStyle.getInstance();
        page.setScreenHeight(800);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 60; i++) text.append("第").append(i).append("段正文，塔吊下的青春。\n");
        return layout.parsePages(page, text.toString(), false);
    }

    /** A new font size (the settings' A+) lays pages out with that size's line height. */
    @Test
    public void lineHeightFollowsANewFontSize() {
        PageStyle style = PageStyle.getInstance();
        style.setFontSize(16);
        int small = style.getPageLineHeight();
        style.setFontSize(30);
        assertTrue(style.getPageLineHeight() > small);
        PageStyle.instance = null; // the next test starts from the stored size
    }
}
