/*
 * Holds the endpoint URLs, each built by appending a fixed path to the base URL. The base comes
 * from the reader.baseUrl system property, and its built-in default ends in a slash, so paths are
 * joined with no separator added.
 */
package app.api;

public class ApiUrls {
    /**
     * Reads the property on every call, but the static fields below call this only once, during
     * class initialization. The property must therefore be set before ApiUrls is first touched,
     * and later changes reach direct callers but not these fields.
     */
    public static String getBaseUrl() {
        return System.getProperty("reader.baseUrl", "https://api.service.example/");
    }
    /**
     * A property value without a trailing slash runs straight into the path, because nothing
     * inserts one here.
     */
    public final static String tabUrl = getBaseUrl() + "honor/tab";
    public final static String indexUrl = getBaseUrl() + "honor/index";
    public final static String searchWordsUrl = getBaseUrl() + "honor/search/words";
    public final static String suggestUrl = getBaseUrl() + "honor/suggest";
    public final static String searchUrl = getBaseUrl() + "honor/search";
    public final static String searchFocusUrl = getBaseUrl() + "honor/search/focus";
    public final static String detailUrl = getBaseUrl() + "honor/detail";
    public final static String detailInfoUrl = getBaseUrl() + "honor/detail/info";
    public final static String recommendUrl = getBaseUrl() + "honor/recommend";
    public final static String categoryUrl = getBaseUrl() + "honor/category";
    public final static String categoryConditionUrl = getBaseUrl() + "honor/category/condition";
    public final static String categoryDetailUrl = getBaseUrl() + "honor/category/detail";
    public final static String labelDetailUrl = getBaseUrl() + "honor/label/detail_v2";
    public final static String actorUrl = getBaseUrl() + "honor/acter";
    public final static String rankDetailUrl = getBaseUrl() + "honor/rank/detail";
    public final static String bookshelfUrl = getBaseUrl() + "honor/user/bookshelf/v2";
    public final static String bookshelfDeleteUrl = getBaseUrl() + "honor/user/bookshelf/delete";
    public final static String rankbookDeleteUrl = getBaseUrl() + "honor/user/rankbook/delete";
    public final static String adPositionListUrl = getBaseUrl() + "honor/ad/position/list";
    public final static String adContentChooseUrl = getBaseUrl() + "honor/ad/content/choose";
    public final static String rankRecommUrl = getBaseUrl() + "honor/rank/recomm";
    public final static String adPositionStratUrl = getBaseUrl() + "honor/ad/position/strat";


}
