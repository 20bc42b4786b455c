package app.reader.sdk.core.view.refresh;

/**
 * Called when the list reaches its end and the next page should load.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
