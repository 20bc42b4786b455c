/*
 * Connects API responses to a paged list screen. startLoad records the page and marks loading.
 * onSuccess turns the response into items with toList and either replaces the adapter's contents
 * on page 0 or appends them. onError stops the swipe indicators and shows either content or the
 * error state. onFinish, called by ApiResponseListener after both outcomes, clears loading and
 * decides whether more pages can load; pageIndex, loading and the inherited data field are the
 * shared state.
 */
package app.api;

import app.reader.util.LogUtil;

import com.android.volley.VolleyError;
import com.ralvolin.reader.lib.base.BaseListFragment;
import com.ralvolin.reader.lib.data.BaseData;
import com.ralvolin.reader.lib.weight.HdMultiStateView;
import com.ralvolin.reader.lib.weight.refresh.HdSwipeToLoadLayout;

import java.util.List;

public abstract class ListDataCallback<T extends BaseData> extends ApiResponseListener<T> {

    public BaseListFragment listFragment;
    /**
     * Zero means the first page; every other value is handled as a next-page load in the branches
     * below.
     */
    public int pageIndex = 0;
    public boolean loading = false;

    public ListDataCallback(BaseListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        listFragment.adapter.setNoMoreData(false);
        loading = true;
    }

    /**
     * Implementations must accept null, because onFinish passes data, which is null after an error
     * or the special response code.
     */
    public abstract List toList(T data);

    @Override
    public void onSuccess(T t) {
        super.onSuccess(t);
        HdMultiStateView mStateView = listFragment.getStateView();
        List<Object> data = toList(t);
        LogUtil.logInfo(" szie:" + (data == null ? -1 : data.size()));
        // An empty page 0 gives the empty state, while an empty later page keeps the content state
        // so earlier rows stay visible.
        if (null != mStateView) {
            boolean isEmpty = isEmptyList(data);
            // view states: 0 content, 1 error, 2 empty
            mStateView.setViewState(isEmpty ? (pageIndex == 0 ? 2
                    : 0)
                    : 0);
        }
        if (pageIndex == 0) {
            listFragment.onFirstPageLoad();
            if (!isEmptyList(data)) {
                if (listFragment != null && listFragment.adapter != null) {
                    listFragment.adapter.replaceAll(data);
                    listFragment.onListUpdated();
                }
            }
        } else {
            if (!isEmptyList(data)) {
                if (listFragment != null && listFragment.adapter != null) {
                    listFragment.onListUpdated();
                    listFragment.adapter.addAll(data);
                }
            }
        }
    }

    /** 0 for a refresh, 1 for loading the next page. */
    public int loadType;

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        HdSwipeToLoadLayout mSwipeToLoadLayout = listFragment.getSwipeLayout();
        HdMultiStateView mStateView = listFragment.getStateView();
        if (mSwipeToLoadLayout != null) {
            if (pageIndex == 0) {
                mSwipeToLoadLayout.setRefreshing(false);
            } else {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        }
        if (null != mStateView) {
            // Rows already on screen keep the content state, so a failed next-page load does not
            // hide them.
            if (null != listFragment.adapter && listFragment.adapter.getItemCount() > 0) {
                mStateView.setViewState(HdMultiStateView.STATE_CONTENT);
            } else {
                mStateView.setViewState(HdMultiStateView.STATE_ERROR);
            }
        }
    }

    public void startLoad(int pageIndex) {
        loading = true;
        this.pageIndex = pageIndex;
        // A refresh runs the fragment's first-page handling before the request starts.
        if (pageIndex == 0) {
            listFragment.onFirstPageLoad();
        }
    }

    public final boolean isEmptyList(List data) {
        return data == null || data.size() == 0;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        loading = false;
        HdSwipeToLoadLayout mSwipeToLoadLayout = listFragment.getSwipeLayout();
        if (mSwipeToLoadLayout != null) {
            if (pageIndex == 0) {
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadMoreEnabled(listFragment.canLoadMore());
            } else {
                mSwipeToLoadLayout.setLoadingMore(false);
                if (listFragment.adapter.hasLoadMoreFooter()) {
                    List<Object> items = toList(data);
                    // An empty next page marks the end: the adapter shows no more data, and
                    // load-more stays off until a page-0 finish sets it from canLoadMore().
                    if (items == null || items.isEmpty()) {
                        listFragment.adapter.setNoMoreData(true);
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                    } else {
                        listFragment.adapter.setNoMoreData(false);
                    }
                }
            }
        }

    }
}
