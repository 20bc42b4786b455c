/*
 * Static helpers for the reader's home screen. Network loaders fetch tabs, categories, hot words,
 * the ad list, the ad strategy and hot books, and cache each result in AppPrefs. Lookup helpers
 * read the cached ad data back by position, taking a passed AdData or, when given null, the cached
 * copy. loadHomeData starts most loaders at once, and some results are announced through EventBus
 * so screens can react. Mutable state lives in static fields: pageIndex, adLoaded and the two tap
 * timestamps.
 */
package app.reader.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.net.VolleyHelper.RequestBuilder;
import app.net.request.RequestParams;
import app.prefs.AppPrefs;
import app.prefs.ReaderPrefs;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.AdPositionStratData;
import com.ralvolin.reader.lib.data.CategoryData;
import com.ralvolin.reader.lib.data.EmptyMsgForHomeTopTab;
import com.ralvolin.reader.lib.data.EmptyMsgOfEndAdRequest;
import com.ralvolin.reader.lib.data.HomeTopTabData;
import com.ralvolin.reader.lib.data.HotBookData;
import com.ralvolin.reader.lib.data.HotWordsData;
import com.ralvolin.reader.lib.data.model.AdInfoMd;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/***
 * Home utility class
 */
public class HomeUtils {

    public static int statusBarTopInset;

    /**
     * Page counter for loadHotBooks; it starts at 1 and is incremented before each request, so the
     * first request asks for page 2.
     */
    public static int pageIndex = 1;

    /***
     * Merge and de-duplicate
     *
     * @param collection1 Original collection
     * @param collection2 After collection
     */
    public static void mergeUnique(Collection collection1, Collection collection2) {
        // An empty target takes all of collection2, so duplicates inside collection2 itself are
        // kept.
        if (collection1.isEmpty()) {
            collection1.addAll(collection2);
            return;
        }
        // Copy of collection1 reduced to the elements also in collection2; removeAll then strips
        // those from the caller's collection2 before the append. Example: [a,b] and [b,c] leaves
        // collection2 as [c] and collection1 as [a,b,c].
        List<Object> old = new ArrayList<>(collection1);
        old.retainAll(collection2);
        collection2.removeAll(old);

        collection1.addAll(collection2);
    }



    /***
     * Obtain advertising order data
     */
    public static ArrayList<String> getAdOrderList(String position, AdData adData) {
        ArrayList<String> obj = new ArrayList<>();
        try {
            // Passing null reads the cached AdData that loadHomeData stores.
            if (adData == null) {
                adData = AppPrefs.getObject(AdData.class);
            }
            if (adData == null || adData.adInfos == null || adData.adInfos.size() <= 0) {
                return obj;
            }
            for (int i = 0; i < adData.adInfos.size(); i++) {
                AdInfoMd md = adData.adInfos.get(i);
                // The first entry whose position matches wins; a null position throws inside the
                // try and yields the empty list.
                if (position.equals(md.getPosition())) {
                    return md.getOrderList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /***
     * Device id: the stored id, else the ANDROID_ID, else a stored or newly generated UUID
     */
    public static String getDeviceId() {
        String macAddress = AppPrefs.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }
        String androidId = getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String uuid = AppPrefs.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        // Removing hyphens leaves 32 hex characters; storing the value means later calls reuse it
        // while the earlier sources stay empty.
        uuid = UUID.randomUUID().toString().replaceAll("-", "");
        AppPrefs.setUuid(uuid);
        return uuid;
    }

    /***
     * Load home top tabs
     */
    public static void loadHomeTopTabs() {
        // Read before the request, so it reflects whether a tab list was cached before this load.
        final boolean isTabEmpty = AppPrefs.getTopTab() == null;
        // run() makes a blocking request through execute() and caches the tabs; its return value
        // is not used by onResult.
        RxUtils.subscribe(new Task<Object>() {
            @Override
            public Object run() {
                RequestParams params = CommonParams.buildCommonParams();
                AppPrefs.setTopTab((HomeTopTabData) RequestBuilder.of(HomeTopTabData.class)
                        .setUrl(ApiUrls.tabUrl).setTag(params)
                        .execute());
                return 0;
            }

            @Override
            public void onResult(Object o) {
                // Only a load that started with no cached tabs posts EmptyMsgForHomeTopTab, so
                // screens that showed nothing can rebuild; later refreshes update the cache
                // silently.
                if (isTabEmpty) {
                    EventBus.getInstance().post(new EmptyMsgForHomeTopTab());
                }
            }
        });
    }

    /***
     * Sync server time in a background thread; always returns 0
     */
    public static long syncServerTime() {
        // The request runs on a new thread and the method returns 0 at once, so callers read the
        // result later from AppPrefs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The system property reader.timeUrl overrides the default endpoint.
                    URL url = new URL(System.getProperty("reader.timeUrl", "https://api.reader.example/"));
                    URLConnection uc = url.openConnection();
                    uc.connect();
                    // getDate() is the response's Date header in milliseconds since the epoch, or
                    // 0 when the header is absent; that value is stored as the network time.
                    long date = uc.getDate();
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                    AppPrefs.setNetworkTime(new Date(date).getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return 0;
    }

    /***
     * Cached bottom ad height, computed from the screen width on first use
     */
    public static int getCachedItemWidth() {
        // A stored 0 means not yet computed, so the value is derived once and then read from
        // ReaderPrefs.
        int height = ReaderPrefs.getBottomAdHeight();
        if (height != 0) {
            return height;
        }
        // Example: a 1080-pixel-wide screen gives 1080 / 6.4 = 168.75, truncated to 168.
        height = (int) (DimenUtil.getScreenWidth() / 6.4f);
        ReaderPrefs.setBottomAdHeight(height);
        return height;
    }

    /***
     * Load the ad position strategy
     */
    public static void loadAdPositions() {
        RequestParams params = CommonParams.buildCommonParams();
        // All five position keys go to the server as one comma-separated value of the position
        // parameter.
        String adPositions = String.format("%s,%s,%s,%s,%s",
                "reader_zhangwei",
                "reader_chaye",
                "reader_rewardvideo",
                "reader_banner",
                "down_rewardvideo");
        params.addParam("position", adPositions);

        RequestBuilder.of(AdPositionStratData.class)
                .setUrl(ApiUrls.adPositionStratUrl)
                .setTag(params)
                .setListener(new ApiResponseListener<AdPositionStratData>() {
                    @Override
                    public void onSuccess(AdPositionStratData object) {
                        super.onSuccess(object);
                        // A null response leaves the previously cached strategy in place.
                        if (object != null) {
                            AppPrefs.putObject(object, AdPositionStratData.class);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                }).send();
    }

    /**
     * Set true when the ad list request in loadHomeData finishes, whether it succeeded or not;
     * nothing here resets it.
     */
    public static boolean adLoaded = false;
    /***
     * Load the homepage data
     */
    public static void loadHomeData() {
        // Each loader sends its own request without waiting for the others, so responses may
        // arrive in any order, and each one writes its own cache entry.
        loadHomeTopTabs();

        // Load classification list
        loadCategories();

        // Load hot search word
        RequestParams params = CommonParams.buildCommonParams();
        RequestBuilder.of(HotWordsData.class)
                .setUrl(ApiUrls.searchWordsUrl)
                .setTag(params)
                .setListener(new ApiResponseListener<HotWordsData>() {
                    @Override
                    public void onSuccess(HotWordsData object) {
                        super.onSuccess(object);
                        // Hot words are cached and also posted, so EventBus subscribers to
                        // HotWordsData receive the fresh list.
                        AppPrefs.putObject(object, HotWordsData.class);
                        EventBus.getInstance().post(object);
                    }
                }).send();

        // Load advertising data
        RequestParams adParams = CommonParams.buildCommonParams();
        adParams.addParam("porder", "1");
        RequestBuilder.of(AdData.class)
                .setUrl(ApiUrls.adPositionListUrl)
                .setTag(adParams)
                .setListener(new ApiResponseListener<AdData>() {
                    @Override
                    public void onSuccess(AdData object) {
                        super.onSuccess(object);
                        // Only a non-empty ad list replaces the cache, so an empty reply keeps the
                        // last known ad setup.
                        if (object != null && object.adInfos != null && object.adInfos.size() > 0) {
                            AppPrefs.putObject(object, AdData.class);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        adLoaded = true;
                        EventBus.getInstance().post(new EmptyMsgOfEndAdRequest());
                    }
                }).send();

        // Load hot books
        loadHotBooks();

        //  Load the ad position strategy
        loadAdPositions();
    }

    public static boolean isAdLoaded() {
        return adLoaded;
    }


    /**
     * Double-click restricted operations, prevent repeated touching
     */
    public static long lastDebounceTime = 0;
    /**
     * Reports whether this call came within 1000 ms of the previous one, and every call resets the
     * timestamp. Example: calls at t, t+500 and t+1600 ms return false, true and false, since the
     * last gap is 1100 ms.
     */
    public static boolean isDoubleClick()
    {
        long time = System.currentTimeMillis();
        long timeD = time - lastDebounceTime;
        boolean isIt = false;
        if ( timeD < 1000 )
            isIt = true;
        lastDebounceTime = time;
        return isIt;
    }

    public static long lastTapTime = 0;
    /**
     * Same scheme as isDoubleClick with a 400 ms window; it keeps its own timestamp, so the two
     * checks do not affect each other.
     */
    public static boolean isFastClick() {
        long curTapTime = System.currentTimeMillis();
        boolean isIt = curTapTime - lastTapTime < 400;
        lastTapTime = curTapTime;
        return isIt;
    }

    /***
     * Load the next page of hot books
     */
    public static void loadHotBooks() {
        // Incrementing first means each call fetches the next page; a failed request still
        // advances the counter.
        pageIndex++;
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("page_size", "20");
        params.addParam("page_index", pageIndex);
        RequestBuilder.of(HotBookData.class)
                .setUrl(ApiUrls.recommendUrl)
                .setTag(params)
                .setListener(new ApiResponseListener<HotBookData>() {
                    @Override
                    public void onSuccess(HotBookData object) {
                        super.onSuccess(object);
                        // An empty page leaves the previously cached books in place.
                        if (object != null && object.data != null && object.data.data.size() > 0) {
                            AppPrefs.putObject(object, HotBookData.class);
                        }
                    }
                }).send();
    }

    /***Hide keyboard*/
    public static void hideKeyboard(View v) {
        // Closes the soft keyboard for the window that holds v, found through its window token.
        InputMethodManager imm = (InputMethodManager) ReaderLib.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Returns the ANDROID_ID, or an empty string
     */
    public static String getAndroidId() {
        String deviceId = Settings.Secure.getString(ReaderLib.get().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // One fixed value is treated as no id, which sends getDeviceId on to the stored UUID.
        if ("9774d56d682e549c".equals(deviceId)) {
            return "";
        }
        return null == deviceId ? "" : deviceId;
    }

    /***
     * Whether advertising is enabled
     */
    public static boolean checkAdOpen(String position, AdData adData) {
        // Both reward-video aliases are checked against the shared reader_rewardvideo entry.
        // position must be non-null, because this comparison sits outside the try.
        if (position.equals("load_rewardvideo")
                || position.equals("show_rewardvideo")) {
            position = "reader_rewardvideo";
        }
        try {
            if (adData == null) {
                adData = AppPrefs.getObject(AdData.class);
            }
            // Missing data, no matching entry or any exception gives false, so an ad counts as off
            // unless its entry says open.
            if (adData != null && adData.adInfos != null && adData.adInfos.size() > 0) {
                for (int i = 0; i < adData.adInfos.size(); i++) {
                    AdInfoMd md = adData.adInfos.get(i);
                    if (position.equals(md.getPosition())) {
                        return md.isOpen();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks against the cached AdData.
     */
    public static boolean isAdOpen(String position) {
        return checkAdOpen(position, null);
    }

    ////////////////////////////////////////// tag////////////////////////////////////////////

    public static void showTags(String[] strs, LinearLayout layout) {
        // Random color pairs, at most three tags.
        renderTags(strs, layout, false);
    }


    public static void loadCategories() {
        RequestParams params = CommonParams.buildCommonParams();
        RequestBuilder.of(CategoryData.class)
                .setUrl(ApiUrls.categoryUrl)
                .setTag(params)
                .setListener(new ApiResponseListener<CategoryData>() {
                    @Override
                    public void onSuccess(CategoryData object) {
                        super.onSuccess(object);
                        // The response is cached as received, without the emptiness checks used by
                        // the ad and hot-book loaders.
                        AppPrefs.putObject(object, CategoryData.class);
                    }
                }).send();
    }

    public static void renderTags(String[] strs, LinearLayout layout, boolean changeRadio) {
        // Nothing is drawn for a null array or a null layout.
        if (strs == null || new String[]{""}.equals(strs) || layout == null) {
            return;
        }
        // Parallel arrays: bgs[k] is the fill and texts[k] the text color of pair k.
        String[] bgs = {"#E8FAFA",
                "#FFF6F5", "#FFF9E9"};
        String[] texts = {"#79D9D9",
                "#FF8299", "#FFBE0A"};
        if (!changeRadio) {
            // Shuffle the color pairs
            Random random = new Random();
            // Swaps index i with a random index in 0..i, moving texts and bgs together so each
            // background keeps its text color.
            for (int i = 0; i < texts.length; i++) {
                int random_i = random.nextInt(i + 1);
                String temp = texts[i];
                String temp_bg = bgs[i];
                try {
                    texts[i] = texts[random_i];
                    bgs[i] = bgs[random_i];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                texts[random_i] = temp;
                bgs[random_i] = temp_bg;
            }
        } else {
            // In this mode every tag is gray: the single color is used for the text and the
            // border, and the fill is left unset.
            bgs = new String[]{"#F2F2F2"};
        }
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        LayoutInflater _LayoutInflater = (LayoutInflater) ReaderLib.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only the first three entries are considered; an empty entry is skipped but still uses
        // one of those three slots.
        for (int i = 0; i < strs.length && i <= 2; i++) {
            // The color index cycles through the pairs; with the single gray entry it is always 0.
            int size = i % bgs.length;
            String gray = "#F2F2F2";
            int c_gray = Color.parseColor(gray);
            String gray_text = "#A8A9AA";
            int c_gray_text = Color.parseColor(gray_text);

            int color_i, color_text_i;
            if (!changeRadio) {
                String color = bgs[size];
                color_i = Color.parseColor(color);
                String color_text = texts[size];
                color_text_i = Color.parseColor(color_text);
            } else {
                color_text_i = Color.parseColor(bgs[size]);
                color_i = color_text_i;
            }
            String tag = strs[i];
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            TextView tv_tag = (TextView) _LayoutInflater.inflate(R.layout.hd_item_home_tag_text, null);
            if (!changeRadio) {
                tv_tag.setTextColor(color_text_i);
                tv_tag.setBackgroundColor(color_i);
                tv_tag.setTextSize(10f);
            } else {
                tv_tag.setTextColor(color_text_i);
            }
            tv_tag.setText(tag);
            // This drawable replaces the background color set above, giving 10 dp rounded corners
            // and a 2-pixel border in the tag color.
            GradientDrawable gd_bg = new GradientDrawable();
            gd_bg.setShape(GradientDrawable.RECTANGLE);
            gd_bg.setCornerRadius(DimenUtil.dp2px(10f));
            gd_bg.setStroke(2, color_i);
            if (!changeRadio) {
                gd_bg.setColor(color_i);
            }
            tv_tag.setBackground(gd_bg);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.rightMargin = DimenUtil.dp2px(6f);
            tv_tag.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            layout.addView(tv_tag, params);
        }
    }

    /**
     * Works like renderTags but takes caller colors and has no three-tag limit: tags are added in
     * order until their widths exceed the layout's measured width. With changeColor, bgs and texts
     * are paired by index and must have equal lengths, or nothing is drawn; a null array falls
     * back to the three default pairs. Without changeColor only bgs is used, for both text and
     * border, with no fill.
     */
    public static void renderTagsWithColors(String[] strs, LinearLayout layout, boolean changeColor, String[] bgs, String[] texts) {
        if (strs == null || new String[]{""}.equals(strs) || layout == null) {
            return;
        }
        if (changeColor) {
            if (bgs != null && texts != null) {
                if (bgs.length != texts.length) {
                    return;
                }
            } else {
                bgs = new String[]{"#E8FAFA",
                        "#FFF6F5", "#FFF9E9"};
                texts = new String[]{"#79D9D9",
                        "#FF8299", "#FFBE0A"};
            }
        } else {
            if (bgs == null || bgs.length < 0) {
                return;
            }
        }
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        LayoutInflater _LayoutInflater = (LayoutInflater) ReaderLib.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Read before any tag is added; if the layout has not been measured yet this is 0 and no
        // tag fits.
        int maxRight = layout.getMeasuredWidth();

        // Total width of the tags added so far; stops once the layout is full
        int tagCount = 0;
        for (int i = 0; i < strs.length; i++) {
            int size = i % bgs.length;
            String gray = "#F2F2F2";
            int c_gray = Color.parseColor(gray);
            String gray_text = "#A8A9AA";
            int c_gray_text = Color.parseColor(gray_text);

            int color_i, color_text_i = 0;
            if (changeColor) {
                String color = bgs[size];
                color_i = Color.parseColor(color);
                String color_text = texts[size];
                color_text_i = Color.parseColor(color_text);
            } else {
                color_text_i = Color.parseColor(bgs[size]);
                color_i = color_text_i;
            }
            String tag = strs[i];
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            TextView tv_tag = (TextView) _LayoutInflater.inflate(R.layout.hd_item_home_tag_text, null);
            if (changeColor) {
                tv_tag.setTextColor(color_text_i);
                tv_tag.setBackgroundColor(color_i);
                tv_tag.setTextSize(10f);
            } else {
                tv_tag.setTextColor(color_text_i);
            }
            tv_tag.setText(tag);
            GradientDrawable gd_bg = new GradientDrawable();
            gd_bg.setShape(GradientDrawable.RECTANGLE);
            gd_bg.setCornerRadius(DimenUtil.dp2px(10f));
            gd_bg.setStroke(2, color_i);
            if (changeColor) {
                gd_bg.setColor(color_i);
            }
            tv_tag.setBackground(gd_bg);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.rightMargin = DimenUtil.dp2px(6f);
            tv_tag.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Each tag counts its measured width plus its 6 dp right margin. Example: a 300-pixel
            // layout with tags of 120 pixels each, margin included, shows two tags, since the
            // third brings the total to 360.
            tagCount += tv_tag.getMeasuredWidth() + params.rightMargin;
            if (tagCount > maxRight) {
                // The first tag that overflows ends the method, so later, shorter tags are not
                // tried.
                return;
            }
            layout.addView(tv_tag, params);

        }
    }

    /***
     * Get advertising order policy
     */
    public static ArrayList<String> getAdOrders(String position) {
        // Reads the cached AdData and returns an empty list when nothing matches.
        return getAdOrderList(position, null);
    }

    /**
     * Returns the first entry for position only when it is open; a closed entry, no match, missing
     * cached data or any exception gives null.
     */
    public static AdInfoMd getOpenAdInfo(String position, AdData header) {
        try {
            if (header == null) {
                header = AppPrefs.getObject(AdData.class);
            }
            for (int i = 0; i < header.adInfos.size(); i++) {
                AdInfoMd md = header.adInfos.get(i);
                if (position.equals(md.getPosition())) {
                    if (!md.isOpen()) {
                        return null;
                    }
                    return md;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
