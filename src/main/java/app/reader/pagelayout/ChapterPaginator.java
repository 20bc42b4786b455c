/*
 * Splits a chapter's title and text into ReadPage objects sized to a page layout, and mixes in ad
 * pages and an optional extra page. parsePages wraps a file path or a string in a BufferedReader
 * and hands it to paginate. paginate measures each paragraph with the title and content paints
 * from pageLayout.viewCache, fills pages line by line, and emits a page through createPage
 * whenever the remaining height runs out. At the chapter start, between pages and at the chapter
 * end, paginate asks isChayeAdPosition, isZhangweiAdPosition, getChayeDuration, hasRewardVideo and
 * getFreeTime whether an ad or a reward hint applies, and addEndAd appends the ad pages. pageCount
 * keeps counting from one paginate call to the next, while cachedDuration is cleared at the start
 * of each call. initData should run before paginate, because adData and adStrategy stay null until
 * then and the checks that read them find nothing.
 */
package app.reader.pagelayout;

import app.prefs.AppPrefs;
import app.reader.ui.model.AdInfo;
import app.reader.ui.model.ReadPage;
import app.reader.ui.model.TxtChapter;
import app.reader.util.DimenUtil;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.reader.util.StringUtils;

import android.graphics.Paint;
import android.text.TextUtils;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.AdPositionStratData;
import com.ralvolin.reader.lib.data.model.AdInfoMd;
import com.ralvolin.reader.lib.data.model.AdPositionStratMd;
import com.ralvolin.reader.lib.data.model.ProviderInfoMapMd;
import com.ralvolin.reader.lib.receiver.NetWorkReceiver;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class ChapterPaginator {

    /**
     * Created when the class loads; getInstance returns this shared object, so every caller sees
     * the same ad data and counters.
     */
    public static ChapterPaginator instance = new ChapterPaginator();
    /**
     * Running count of text pages and extra pages laid out so far. paginate adds to it and never
     * resets it, so the duration-based ad checks test it modulo a strategy's duration across
     * chapters.
     */
    public int     pageCount;
    /**
     * 章末展示激励视频提示所需的最小剩余高度
     */
    public int endMargin;
    /**
     * Loaded by initData from AppPrefs; holds the reader_chaye, reader_zhangwei and
     * reader_rewardvideo strategy lists that the checks below read.
     */
    public AdPositionStratData adStrategy;
    /**
     * Loaded by initData; its adInfos list tells which ad positions have providers configured.
     */
    public AdData adData;
    /**
     * Not assigned in this class; disposeAd disposes it when it is set and still live.
     */
    public Disposable adDisposable;
    /**
     * Memo for getChayeDuration, where 0 means not yet computed; paginate clears it at its start.
     */
    public int cachedDuration;


    public static ChapterPaginator getInstance() {
        return instance;
    }

    /**
     * Strategy-type-2 check used at chapter end. It is true when the first reader_chaye ad entry
     * has a type 2 rule whose inclusive range holds position and whose duration divides it; for
     * example, start 1, end 100 and duration 5 give true for chapter 10 and false for chapter 12.
     */
    public final boolean isChayeAdPosition(int position) {
        if (adData == null) {
            return false;
        }

        if (adData.adInfos == null || adData.adInfos.size() <= 0) {
            return false;
        }
        long time = AppPrefs.getNetworkTime();
        long freeTime = AppPrefs.getFreeTime();
        // Ads stay off until the network time is strictly past the stored free time; equal times
        // count as free.
        if (time <= freeTime) {
            return false;
        }

        // Only the first reader_chaye entry is examined, because every path inside the loop
        // returns once such an entry is reached, even when the result is false.
        for (AdInfoMd data : adData.adInfos) {
            if (!"reader_chaye".equals(data.getPosition())) {
                continue;
            }
            if (adStrategy == null) {
                return false;
            }
            AdPositionStratMd adPositionStratMd = adStrategy.adPositionStratMd;
            if (adPositionStratMd == null) {
                return false;
            }
            boolean contain = false;

            if (adPositionStratMd.getReader_chaye() != null
                    && adPositionStratMd.getReader_chaye().size() > 0) {

                for (AdPositionStratMd.ReaderChayeBean bean : adPositionStratMd
                        .getReader_chaye()) {
                    if (2 == bean.getStrategyType()) {
                        if (position >= bean.getStart_num() && position <= bean.getEnd_num()) {
                            if (0 == (position) % bean.getDuration()) {
                                contain = true;
                                break;
                            }
                        }
                    }
                }
            }
            return contain;
        }
        return false;
    }


    /**
     * True when the first reader_rewardvideo ad entry has any of the three providers in its
     * provider map set; later entries with that position are never looked at, and no free-time
     * check is made here.
     */
    public final boolean hasRewardVideo() {
        boolean enable = false;
        if (adData == null) {
            return enable;
        }

        if (adData.adInfos == null || adData.adInfos.isEmpty()) {
            return enable;
        }
        for (AdInfoMd adInfoMd : adData.adInfos) {
            if (!"reader_rewardvideo".equals(adInfoMd.getPosition())) {
                continue;
            }
            ProviderInfoMapMd providerInfoMap = adInfoMd.getProviderInfoMap();
            if (providerInfoMap == null) {
                return false;
            }
            if (providerInfoMap.getPangolin() != null
                    || providerInfoMap.getGdt() != null
                    || providerInfoMap.getSogou() != null) {
                enable = true;
            }
            return enable;
        }
        return enable;
    }


    /**
     * Lets the caller set or reset the running page count that the duration checks test.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Must run before paginate: it reads the cached strategy and ad data from AppPrefs and
     * converts the 66dp end margin to pixels for the current screen density.
     */
    public void initData() {
        adStrategy = AppPrefs.getObject(AdPositionStratData.class);
        adData = AppPrefs.getObject(AdData.class);
        endMargin = DimenUtil.dpToPx(66.0F);
    }

    /**
     * 根据传入的字符串内容，在传入布局的宽高下，分页
     *
     * @param pl  index 为 0 时 str 是文件绝对路径，为 1 时 str 是文件内容
     * @param str 文件绝对路径或文件内容
     * @return 分页结果
     */
    public List<ReadPage> parsePages(PageLayout pl, String str, boolean updateAd) throws Exception {
        BufferedReader bis = null;
        Reader reader = null;

        // 判断读取文件还是字符串内容
        if (0 == pl.index) {
            File file = new File(str);
            if (!file.exists()) {
                throw new RuntimeException("ParseHelper file is not exists");
            }
            // FileReader decodes the file with the platform default charset.
            reader = new FileReader(file);
        }
        // Checked separately from the branch above; any index other than 0 or 1 leaves reader null
        // and fails below.
        if (1 == pl.index) {
            if (TextUtils.isEmpty(str)) {
                throw new RuntimeException("ParseHelper string is empty");
            }
            reader = new StringReader(str);
        }

        if (reader == null) {
            throw new RuntimeException("ParseHelper Unavailable data");
        }

        // paginate closes this reader in its finally block, so the reader cannot be reused after
        // the call.
        bis = new BufferedReader(reader);
        List<ReadPage> list = paginate(bis, pl, updateAd);
        return list;
    }

    /**
     * Does nothing when no subscription is held or when it is already disposed.
     */
    public void disposeAd() {
        if (adDisposable != null && !adDisposable.isDisposed()) {
            adDisposable.dispose();
        }
    }

    /**
     * Returns the page interval of the first type 3 reader_chaye strategy whose range holds
     * chapterIndex, or -1 when no ad applies. Once a non-zero value is cached, later calls return
     * it without looking at chapterIndex; paginate clears the cache first, so it serves only the
     * calls within one chapter's layout. Unlike the other checks, this reads the strategy and ad
     * data fresh from AppPrefs.
     */
    public int getChayeDuration(int chapterIndex) {
        if (cachedDuration != 0) {
            return cachedDuration;
        }
        AdPositionStratData adPositionStratData = AppPrefs
                .getObject(AdPositionStratData.class);
        AdData adData = AppPrefs.getObject(AdData.class);
        if (adData == null) {
            return -1;
        }

        if (adData.adInfos == null || adData.adInfos.size() <= 0) {
            return -1;
        }
        long time = AppPrefs.getNetworkTime();
        long freeTime = AppPrefs.getFreeTime();
        if (time <= freeTime) {
            return -1;
        }

        for (AdInfoMd data : adData.adInfos) {

            if (!"reader_chaye".equals(data.getPosition())) {
                continue;
            }

            if (adPositionStratData == null) {
                return -1;
            }

            AdPositionStratMd adPositionStratMd = adPositionStratData.adPositionStratMd;
            if (adPositionStratMd == null) {
                return -1;
            }
            if (adPositionStratMd.getReader_chaye() != null
                    && adPositionStratMd.getReader_chaye().size() > 0) {
                for (AdPositionStratMd.ReaderChayeBean bean : adPositionStratMd.getReader_chaye()) {
                    if (3 == bean.getStrategyType()) {
                        if (chapterIndex >= bean.getStart_num() && chapterIndex <= bean
                                .getEnd_num()) {
                            cachedDuration = bean.getDuration();
                            return cachedDuration;
                        }
                    }
                }
            }
            // Only the first reader_chaye entry is consulted; when none of its type 3 rules
            // matches, the loop stops here and -1 is returned.
            break;
        }
        return -1;
    }

    /**
     * Lays out one chapter and returns its pages in this order: an optional chapter-start ad, the
     * optional extra page, text pages with between-page ads, and at most one chapter-end ad. The
     * reader is closed in all cases.
     */
    public final List<ReadPage> paginate(BufferedReader bis, PageLayout pageLayout, boolean updateAd) {
        // Clears the duration memo so that this chapter's first getChayeDuration call reads fresh
        // data.
        cachedDuration = 0;
        HomeUtils.syncServerTime();
        List<ReadPage> pageList = new ArrayList<>(); //分页保存的数据
        String paragraph = null;//每一自然段的内容
        List<String> segments = new ArrayList<>();
        int contentWidth = pageLayout.getContentWidth();   //可显示的页面宽度
        // The usable height leaves room for the status bar and one page line height; for example,
        // 2000 px of content, a 60 px status bar and a 64 px line height leave 1876 px.
        int contentHeight = pageLayout.getContentHeight() - getStatusBarHeight()
                - pageLayout.viewCache.getPageLineHeight(); //可显示的页面高度

        int remainHeight = contentHeight;  //当前页剩余高度
        boolean isFirstLine = true; //是否正在处理章节标题
        boolean isDirty = pageLayout.isDirty;
        Paint titlePaint = pageLayout.viewCache.getTitlePaint();
        Paint contentPaint = pageLayout.viewCache.getContentPaint();
        int pageLineHeight = pageLayout.viewCache.getPageLineHeight();
        int baselineSize = pageLayout.viewCache.getBaselineSize();
        int fontLineHeight = pageLayout.viewCache.getFontLineHeight();
        int fontSize = pageLayout.viewCache.getFontSize();
        int centerY = pageLayout.viewCache.getCenterY();
        int lineGap = pageLayout.viewCache.getLineGap();
        boolean connected = NetWorkReceiver.isConnected(ReaderLib.get().getContext());
        TxtChapter chapter = pageLayout.chapter;
        int chapterPos = pageLayout.chapterPos;
        int index = chapter.getIndex();
        String bookId = pageLayout.chapter.getName();

        paragraph = pageLayout.chapter.getTitle(); //章节标题
        int rowIndex = 1;  //页数
        // 是否还可追加章末内容
        boolean endAd = true;

        long time = AppPrefs.getNetworkTime();
        boolean adComing = time >= pageLayout.timestamp;
        // Ads are inserted only when the device is online, the network time has reached
        // pageLayout.timestamp, and the layout is marked dirty; open gates every ad path below,
        // including the reward hint.
        boolean open = connected && adComing && isDirty;
        int startWord = 1, endWord = 1;
        if (open) {
            // 按设置的页数间隔在章首插入章页间广告
            if (0 != pageCount) {
                // Skipped while the running count is 0, so a layout started from a zero count
                // never opens with this ad.
                int chayeDuration = getChayeDuration(chapterPos);

                if (-1 != chayeDuration) {
                    // With a duration of 5 and a pageCount of 20 the remainder is 0, so an ad page
                    // is added ahead of the title; its startWord and endWord are both 1 because no
                    // text has been placed yet.
                    if (0 == pageCount % chayeDuration) {
                        addEndAd(pageList, remainHeight, contentHeight, pageLayout
                                .chapter
                                .getTitle(), "reader_chaye", chapterPos
                        , index, bookId, 1, 1);
                    }
                }
            }
        }

        ReadPage readPage = null;
        // 满足条件时在最前插入 extra 页
        if (pageLayout.chapterPos == 0 && pageLayout.extra != null) {
            readPage = new ReadPage();
            readPage.groupIndex = 0;
            readPage.index = pageList.size();
            readPage.extra = pageLayout.extra;
            readPage.bookId = bookId;
            readPage.startWord = 0;
            readPage.endWord = 0;
            pageList.add(readPage);
            // The extra page counts toward pageCount like a text page, so it shifts where later
            // duration-based ads fall.
            pageCount++;
        }
        // 通过BufferedReader对象读取文件的方法每次只能读取一行；
        // 所以，可以通过它的readLine()方法循环读取文件的每一行，直到该方法返回null为止

        int lineCount = 0;
        try {
            while (true) {
                // The title is processed first without reading anything; every later pass reads
                // one source line.
                if (!isFirstLine) {
                    paragraph = bis.readLine();
                    if (paragraph == null) {
                        break;
                    }
                    // Removes every whitespace character, including spaces inside the line, so
                    // that lines holding only whitespace are dropped by the next check.
                    paragraph = paragraph.replaceAll("\\s", "");
                    if (paragraph.equals("")) {
                        continue;
                    }
                    // Each paragraph gets a two-space indent and a trailing newline, and is
                    // converted to full-width characters before it is measured.
                    paragraph = StringUtils.toFullWidth("  " + paragraph + "\n");// 补两个空格
                } else {
                    // The title reserves one page line height before its own lines.
                    remainHeight -= pageLineHeight;
                }
                while (paragraph.length() > 0) {
                    // This is the height a new line would leave: a title line costs fontLineHeight
                    // and a body line costs fontSize, with the spacing after it subtracted further
                    // down. A line fits only if the result stays above 0; with 100 px left and a
                    // fontSize of 48 it fits, and with 40 px left it does not.
                    int _remainHeight = remainHeight - (isFirstLine ? fontLineHeight : fontSize);
                    // The current page is full, so it is emitted, and the same remaining paragraph
                    // text is retried on a fresh page through the continue below.
                    if (_remainHeight <= 0) {
                        // 换页操作
                        readPage = createPage(1, pageList.size(), rowIndex, chapterPos, index,
                                bookId, pageLayout.chapter.getTitle(), segments, lineCount, null,
                                startWord, endWord);
                        pageList.add(readPage);
                        rowIndex++;
                        // Only text pages raise pageCount; the ad pages added below do not.
                        pageCount++;
                        // Cleared only after createPage has copied it, so the emitted page keeps
                        // its lines.
                        segments.clear();

                        // Between-page ad: only the first reader_chaye entry that has a provider
                        // and a non-empty strategy list is used, and the break below ends the scan
                        // after it.
                        if (open && (adData != null && adData.adInfos != null && adData
                                .adInfos.size() > 0)) {
                            for (AdInfoMd data : adData.adInfos) {
                                if (!"reader_chaye".equals(data.getPosition())) {
                                    continue;
                                }
                                if (data.getProviderInfoMap() == null) {
                                    continue;
                                }
                                if (data.getProviderInfoMap().getPangolin() == null
                                        && data.getProviderInfoMap().getGdt() == null
                                        && data.getProviderInfoMap().getSogou() == null) {
                                    continue;
                                }
                                if (adStrategy == null || adStrategy.adPositionStratMd == null) {
                                    continue;
                                }
                                if (adStrategy.adPositionStratMd.getReader_chaye() == null
                                        || adStrategy.adPositionStratMd
                                        .getReader_chaye().size()
                                        <= 0) {
                                    continue;
                                }
                                for (AdPositionStratMd.ReaderChayeBean bean : adStrategy
                                        .adPositionStratMd.getReader_chaye()) {
                                    if (3 != bean.getStrategyType()) {
                                        continue;
                                    }
                                    // A type 3 rule applies when the chapter index is in range or
                                    // end_num is 0, and the running pageCount is a non-zero
                                    // multiple of its duration. Each matching rule adds its own ad
                                    // page, with its offset computed from the full content height.
                                    if ((index >= bean.getStart_num() && index <= bean
                                            .getEnd_num() || bean.getEnd_num() == 0)
                                            && pageCount != 0
                                            && (0 == pageCount % bean.getDuration())) {
                                        addEndAd(pageList, contentHeight,
                                                contentHeight, pageLayout
                                                        .chapter
                                                        .getTitle(), "reader_chaye", chapterPos,
                                                index, bookId, startWord,
                                                endWord);
                                    }
                                }
                                break;
                            }
                        }
                        // endWord counts the characters placed so far, and startWord is where the next page
                        // starts. Example: with startWord and endWord at 1 and 300 characters on the page, endWord
                        // becomes 301 and the next page gets startWord = 302.
                        startWord = endWord + 1;
                        // The new page starts with the full content height and no title lines
                        // counted.
                        remainHeight = contentHeight;
                        lineCount = 0;
                        continue;
                    }
                    // breakText returns how many leading characters fit in contentWidth; title
                    // lines are measured with the title paint.
                    int count = isFirstLine ?
                            titlePaint.breakText(paragraph, true, contentWidth, null)
                            : contentPaint.breakText(paragraph, true, contentWidth, null);
                    String subStr = paragraph.substring(0, count);
                    // A piece that is only the newline adds nothing to the page or to the word
                    // count, but it still uses up height below.
                    if (!subStr.equals("\n")) {
                        endWord += subStr.length();
                        segments.add(subStr);
                        if (isFirstLine) {
                            lineCount++;
                            // Title lines also subtract centerY as their spacing and are counted
                            // in lineCount, while body lines subtract lineGap; with a fontSize of
                            // 48 and a lineGap of 44, a body line uses 92 px in total.
                            _remainHeight -= centerY;
                        } else {
                            _remainHeight -= lineGap;
                        }
                    }
                    // Drops the placed characters; the inner loop ends when the paragraph is used
                    // up.
                    paragraph = paragraph.substring(count);
                    remainHeight = _remainHeight;
                }
                // Paragraph spacing after a body paragraph: removes baselineSize and gives back
                // one lineGap, but only when the current page already holds lines.
                if (!isFirstLine && segments.size() != 0) {
                    remainHeight = remainHeight - baselineSize + lineGap;
                }
                //  标题之后的间距
                if (isFirstLine) {
                    // After the title, one page line height is spent and centerY is given back;
                    // every later pass then reads body text.
                    remainHeight = remainHeight - pageLineHeight + centerY;
                    isFirstLine = false;
                }
            }


            // Records whether the chapter ended with a text page; both the reward hint and the row
            // total depend on it.
            boolean lastPageAdded = false;
            if (segments.size() != 0) {
                readPage = createPage(1, pageList.size(), rowIndex, chapterPos, index,
                        bookId, pageLayout.chapter.getTitle(), segments, lineCount,
                        null, startWord, endWord);
                pageList.add(readPage);
                pageCount++;
                segments.clear();
                lastPageAdded = true;
            }

            // 最后一页已是广告页时不再追加
            if (pageList.get(pageList.size() - 1).groupIndex == 2) {
                endAd = false;
            }
            // Chapter-end ads are tried in this order: type 2 reader_chaye by chapter index,
            // reader_zhangwei by range, then type 3 reader_chaye by pageCount. endAd lets at most
            // one of them add a page.
            if (open && endAd && isChayeAdPosition(index)) {
                endAd = false;
                // addEndAd centers the ad within contentHeight; remainHeight is passed only for
                // its log line.
                addEndAd(pageList, contentHeight, remainHeight, pageLayout.chapter
                                .getTitle(),
                        "reader_chaye", chapterPos, index,
                        bookId, startWord, endWord);
            }
            boolean zhangwei = isZhangweiAdPosition(index);
            if (open && zhangwei && endAd) {
                endAd = false;
                addEndAd(pageList, contentHeight, remainHeight, pageLayout.chapter
                                .getTitle(),
                        "reader_zhangwei", chapterPos, index,
                        bookId, startWord, endWord);
            }
            // Keyed by chapterPos, and returns the value memoized earlier in this call if one was
            // found.
            int chayeDuration = getChayeDuration(chapterPos);
            if (open && endAd && -1 != chayeDuration && 0 == pageCount % chayeDuration) {
                endAd = false;
                addEndAd(pageList, contentHeight, remainHeight, pageLayout
                                .chapter
                                .getTitle(), "reader_chaye",
                        chapterPos, index, bookId, startWord, endWord);
            }


            // The reward hint is shown only when no chapter-end ad was added, the last text page
            // has more than endMargin of free height, and a reward provider exists.
            if (open && endAd && remainHeight > endMargin && lastPageAdded && hasRewardVideo()) {
                // readPage.chapterOrder holds the chapter index (see createPage), so the reward ranges
                // are matched against the chapter index.
                int freeTime = (getFreeTime(readPage));
                if (freeTime != 0) {
                    readPage.lastPage = true;
                    // startOffset is contentHeight minus the free height plus twice the top
                    // margin; for example, contentHeight 1876, remainHeight 600 and marginTop 100
                    // give 1876 - 400 = 1476.
                    readPage.startOffset = contentHeight - (remainHeight - (pageLayout.viewCache.getMarginTop() << 1));
                    // Integer division: a free_time of 1800 gives 30, and 59 gives 0.
                    readPage.endOffset = freeTime / 60;
                }
            }

            // rowIndex starts at 1 and advances once per page emitted in the loop, so two loop
            // pages plus a final page leave it at 3. When no final text page was added, the last
            // increment is taken back.
            if (!lastPageAdded) {
                rowIndex--;
            }
            // Every page, including ad pages and the extra page, gets the chapter's text page
            // total.
            for (ReadPage page : pageList) {
                page.rowIndex = rowIndex;
            }
            pageList.get(pageList.size() - 1).firstPage = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return pageList;
    }

    /**
     * Returns the free_time of the first reward strategy whose range holds readPage.chapterOrder, or
     * 0. Any exception, including one from a missing provider map or strategy, ends in the catch
     * and returns 0.
     */
    public int getFreeTime(ReadPage readPage) {
        try {
            if (adData == null) {
                return 0;
            }

            if (adData.adInfos == null || adData.adInfos.isEmpty()) {
                return 0;
            }

            long time = AppPrefs.getNetworkTime();
            long freeTime = AppPrefs.getFreeTime();
            // Returns 0 only while the network time is before the free time; equal times continue.
            if (time < freeTime) {
                return 0;
            }
            boolean enable = false;
            for (AdInfoMd adInfoMd : adData.adInfos) {
                if (!"reader_rewardvideo".equals(adInfoMd.getPosition())) {
                    continue;
                }
                ProviderInfoMapMd providerInfoMapMd = adInfoMd.getProviderInfoMap();
                // An entry qualifies only when either of the first two providers in its map has a
                // non-empty ad id list; the first qualifying entry ends the scan, and a null map
                // throws into the catch.
                if ((providerInfoMapMd.getPangolin() == null
                        || providerInfoMapMd.getPangolin().getAdIdList().isEmpty())
                        && (providerInfoMapMd.getGdt() == null
                        || providerInfoMapMd.getGdt().getAdIdList().isEmpty())) {
                    continue;
                }
                enable = true;
                break;
            }

            if (!enable) {
                return 0;
            }

            List<AdPositionStratMd.ReaderRewardvideoBean> reader_rewardvideo =
                    adStrategy
                            .adPositionStratMd.getReader_rewardvideo();
            if (reader_rewardvideo.isEmpty()) {
                return 0;
            }

            int chapterOrder = readPage.chapterOrder;
            for (AdPositionStratMd.ReaderRewardvideoBean bean : reader_rewardvideo) {
                // Ranges are inclusive and the first match wins; for example, ranges 1–50 with
                // free_time 600 and 51–200 with 1200 give 600 for chapterOrder 50.
                if (chapterOrder >= bean.getStart_num() && chapterOrder <= bean.getEnd_num()) {
                    return bean.getFree_time();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * True when the first reader_zhangwei entry that has at least one provider holds a rule whose
     * inclusive range contains position. Entries without providers are skipped and the next one is
     * tried. No duration is applied, so every chapter in range qualifies.
     */
    public boolean isZhangweiAdPosition(int position) {
        if (adData == null) {
            return false;
        }

        if (adData.adInfos == null || adData.adInfos.size() <= 0) {
            return false;
        }

        long time = AppPrefs.getNetworkTime();
        long freeTime = AppPrefs.getFreeTime();
        if (time <= freeTime) {
            return false;
        }
        for (AdInfoMd data : adData.adInfos) {
            if (!"reader_zhangwei".equals(data.getPosition())) {
                continue;
            }

            if (data.getProviderInfoMap() == null) {
                continue;
            }


            if (data.getProviderInfoMap().getPangolin() == null
                    && data.getProviderInfoMap().getGdt() == null
                    && data.getProviderInfoMap().getSogou() == null
            ) {
                continue;
            }
            if (adStrategy == null) {
                return false;
            }
            AdPositionStratMd adPositionStratMd = adStrategy.adPositionStratMd;
            if (adPositionStratMd == null) {
                return false;
            }
            boolean contain = false;

            if (adPositionStratMd.getReader_zhangwei() != null
                    && adPositionStratMd.getReader_zhangwei().size() > 0) {
                for (AdPositionStratMd.ReaderZhangweiBean bean : adPositionStratMd
                        .getReader_zhangwei()) {
                    if (position >= bean.getStart_num() && position <= bean.getEnd_num()) {
                        contain = true;
                        break;
                    }
                }
            }
            return contain;
        }
        return false;
    }

    /**
     * 可指定bookId
     */
    public final ReadPage createPage(int groupIndex, int pageIndex, int rowIndex,
                                int chapterPos, int index, String bookId, String paragraph,
                                List<String> segments, int count, AdInfo adInfo, int startWord, int endWord) {
        // Fields are filled by position, not by name: rowIndex goes to columnIndex, index to
        // chapterOrder, chapterPos to pageIndex and chapterIndex, startWord and endWord to
        // the fields of the same name, and count (the title lines) to lineCount. Code reading ReadPage must
        // use the same mapping.
        ReadPage readPage = new ReadPage();
        readPage.groupIndex = groupIndex;
        readPage.bookId = bookId;
        readPage.index = pageIndex;
        readPage.columnIndex = rowIndex;

        readPage.chapterOrder = index;
        readPage.pageIndex = readPage.chapterIndex = chapterPos;

        readPage.startWord = startWord;
        readPage.endWord = endWord;
        readPage.title = paragraph;
        readPage.text = paragraph;
        // Ad pages pass null and keep no lines; text pages get a copy, so paginate can clear
        // segments right after the call.
        if (segments != null) {
            readPage.lines = new ArrayList<>(segments);
        }
        readPage.lineCount = count;
        readPage.ad = adInfo;
        return readPage;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Looks up the platform status_bar_height dimension by name; when the resource is missing,
        // the height is 0.
        int result = 0;
        int resourceId = ReaderLib.get().getResources().getIdentifier("status_bar_height", "dimen"
                , "android");
        if (resourceId > 0) {
            result = ReaderLib.get().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Appends an ad page (groupIndex 2, columnIndex and lineCount -1, no lines) when either the
     * reader_chaye or the reader_zhangwei switch is open, whichever position is requested.
     * remainHeight sets the ad's vertical offset; rHeight is only logged.
     */
    public final void addEndAd(List<ReadPage> pageList, int remainHeight, int rHeight, String
            paragraph,
                          String position, int chapterPos, int index, String bookId,
                          int startWord, int endWord) {
        if (HomeUtils.isAdOpen("reader_chaye") || HomeUtils
                .isAdOpen("reader_zhangwei")) {

            AdInfo adInfo = new AdInfo();
            adInfo.description = position;
            int adViewHeight = DimenUtil.dpToPx(440.0F);
            LogUtil.logInfo("adjustPageForEndAd rHeight = " + rHeight + " , adViewHeight = " + adViewHeight);
            // adType stores the top offset that centers a 440dp ad in remainHeight: with 1876 px
            // of space and a 1320 px ad it is 278, and it is negative when the ad is taller than
            // the space.
            adInfo.adType = ((remainHeight - adViewHeight) / 2);
            ReadPage pageChaye = createPage(2, pageList.size(), -1, chapterPos,
                    index, bookId, paragraph, null, -1, adInfo, startWord, endWord);
            pageList.add(pageChaye);
        }
    }


}
