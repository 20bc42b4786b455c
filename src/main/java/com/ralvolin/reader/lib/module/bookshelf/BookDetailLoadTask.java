/*
 * Fetches a book's detail from the server by its novel code, stores it in the local shelf
 * database, and opens the book from that detail. BookOpenTask starts it once the network is known
 * to be up. Any exception in run falls back to the fragment's cache-based openBookDetail for the
 * same shelf book.
 */
package com.ralvolin.reader.lib.module.bookshelf;

import app.database.BookShelfDao;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.net.request.RequestParams;
import app.net.VolleyHelper.RequestBuilder;
import app.reader.util.BookDetailLauncher;
import app.reader.util.Task;

import com.ralvolin.reader.lib.data.BookDetailData;

public class BookDetailLoadTask extends Task<Object> {

    public final BookOpenTask openTask;

    public BookDetailLoadTask(BookOpenTask task) {
        openTask = task;
    }

    @Override
    public Object run() {
        // 请求书籍详情，缓存到本地数据库
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("novel_code", openTask.shelfBook.getNovelCode());
        BookDetailData data = RequestBuilder.of(BookDetailData.class)
                .setUrl(ApiUrls.detailInfoUrl)
                .setTag(params)
                .execute();
        // 加入数据库
        BookShelfDao.getInstance().saveFromDetail(data.detail);
        // 打开详情页
        BookDetailLauncher.openBook(openTask.shelfFragment.getActivity(), data.detail, 1);
        // The return value is unused, and onResult is empty, because the book is already opened
        // inside run.
        return 0;
    }

    @Override
    public void onFailure(Throwable ex) {
        openTask.shelfFragment.openBookDetail(openTask.shelfBook);
    }

    @Override
    public void onResult(Object obj) {
    }
}
