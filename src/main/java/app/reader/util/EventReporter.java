/*
 * Formats events as pipe-separated lines, logs each at debug level and appends it to a bounded
 * static list. Every named helper ends in the synchronized report(String, Object...), which
 * formats, logs and trims. The RequestParams variants first flatten their pairs into a query-like
 * string. The buildAdParams family turns a book detail into a map of its code, name and author.
 */
package app.reader.util;

import app.ad.core.AdRequest;
import app.net.StringKey;
import app.net.request.RequestParams;

import com.ralvolin.reader.lib.data.model.BookDetailMd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics events of the reader (page views, clicks, ad events). Each event is written to the
 * log and kept in the last-events list, newest last; nothing leaves the device.
 */
public class EventReporter {

    /**
     * Cap on kept lines: once an append pushes the list past it, the oldest line is dropped, so at
     * most 200 remain.
     */
    public static final int MAX_EVENTS = 200;
    public static final List<String> events = new ArrayList<>();

    /**
     * Synchronized on the class, so concurrent calls append and trim the list one at a time.
     */
    public static synchronized void report(String event, Object... values) {
        // String.valueOf turns a null event into "null". Each value follows a '|' in its string
        // form, e.g. report("page", "home") gives "page|home".
        StringBuilder sb = new StringBuilder(String.valueOf(event));
        for (Object v : values) {
            sb.append('|').append(v);
        }
        String line = sb.toString();
        LogUtil.logDebug("event " + line);
        events.add(line);
        // Each call adds one line, so the list is at most one over the cap, and dropping the head
        // restores MAX_EVENTS.
        if (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    public static void report(RequestParams params) {
        StringBuilder sb = new StringBuilder();
        for (StringKey pair : params.getParams()) {
            // The '&' goes only before the second and later pairs, so a=1, b=2 give "a=1&b=2",
            // logged as "params|a=1&b=2".
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(pair.key).append('=').append(pair.value);
        }
        report("params", sb.toString());
    }

    public static void reportParams(RequestParams params) {
        report(params);
    }

    public static void trackParams(RequestParams params) {
        report(params);
    }

    public static void reportEvent(String event, Object... values) {
        report(event, values);
    }

    public static void trackEvent(String event, Object... values) {
        report(event, values);
    }

    public static void reportClick(String event, String value) {
        report(event, value);
    }

    public static void reportPage(String page) {
        report("page", page);
    }

    public static void trackPage(String page) {
        report("page", page);
    }

    public static void reportPageView(String page) {
        report("page_view", page);
    }

    public static void reportPageShow(String page) {
        report("page_show", page);
    }

    public static void reportPageStart(String page) {
        report("page_start", page);
    }

    public static void reportPageClick(String page) {
        report("page_click", page);
    }

    public static void reportTabShow(String tag) {
        report("tab_show", tag);
    }

    public static void reportBookClick(Object position, String novelCode, String name, String author) {
        report("book_click", position, novelCode, name, author);
    }

    public static void reportBookRead(String novelCode, String name, String from, String category) {
        report("book_read", novelCode, name, from, category);
    }

    public static void reportAdExpose(String novelCode, String name, String author) {
        report("ad_expose", novelCode, name, author);
    }

    /** Ad scene events: 301 reward watched, 302 ad-free time earned, 303 reward closed. */
    public static void reportEvent(AdRequest request, int scene, boolean success) {
        // A null request is reported with a null position, printed as "null", so it does not
        // throw.
        report("ad_event", request == null ? null : request.position, scene, success);
    }

    public static void reportAdEvent(AdRequest request, int scene, boolean success) {
        reportEvent(request, scene, success);
    }

    public static void reportAdLoad(AdRequest request, int state, boolean success) {
        report("ad_load", request == null ? null : request.position, state, success);
    }

    /** The book fields an ad event carries. */
    public static Map<String, String> buildAdParams(BookDetailMd md) {
        Map<String, String> params = new HashMap<>();
        // A null detail gives an empty map, not null, so callers can still read or add to it.
        if (md != null) {
            params.put("novel_code", md.getNovelCode());
            params.put("novel_name", md.getName());
            params.put("author", md.getAuthor());
        }
        return params;
    }

    public static Map<String, String> buildReportInfo(BookDetailMd md) {
        return buildAdParams(md);
    }

    public static Map<String, String> fromDetail(BookDetailMd md) {
        return buildAdParams(md);
    }
}
