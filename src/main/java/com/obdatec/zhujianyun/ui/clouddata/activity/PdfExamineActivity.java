/*
 * Downloads the PDF at the bundle_value URL on a background thread into one cache file. It then
 * renders every page on the UI thread into a bitmap scaled to screen width and stacks the pages in
 * a scrolling column under the title. Download or render failures only show a toast.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseActivity;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * PDF 查看：下载 bundle_value 指向的文件到缓存目录，再逐页渲染成图片纵向排列
 */
public class PdfExamineActivity extends BaseActivity {

    private LinearLayout llPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        PageTitleView pageTitleView = new PageTitleView(this);
        pageTitleView.setTitleName("资料阅读");
        root.addView(pageTitleView);
        ScrollView scrollView = new ScrollView(this);
        llPages = new LinearLayout(this);
        llPages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(llPages);
        // Zero height with weight 1 gives the scroll view all the height left below the title bar.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        Bundle bundle = getIntent().getBundleExtra("activity_bundle_extra");
        String fileUrl = bundle == null ? null : bundle.getString("bundle_value");
        // Without a URL the activity stays open on an empty page after the toast.
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtil.show(getResources().getString(R.string.txt_cloudData_details_toast_1));
            return;
        }
        // Network calls must run off the main thread. Results come back through runOnUiThread
        // because views may only be changed there.
        new Thread(() -> {
            // The cache file name is fixed, so each download overwrites the previous document.
            File file = new File(getCacheDir(), "examine.pdf");
            try {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(fileUrl).build()).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    // A non-success status closes the response and is turned into an exception, so
                    // it ends in the same failure toast as a network error.
                    throw new IOException("HTTP " + response.code());
                }
                // Both streams are closed when the copy ends, even if it fails partway.
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                }
                runOnUiThread(() -> showPages(file));
            } catch (Exception e) {
                runOnUiThread(() -> ToastUtil.show("文件加载失败"));
            }
        }).start();
    }

    private void showPages(File file) {
        // If the user left during the download, nothing is rendered.
        if (isFinishing()) return;
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The height keeps the page's aspect ratio in integer maths. A 1080 px screen and
                // a 612 by 792 page give 1080 * 792 / 612 = 1397 px, and Math.max guards against a
                // zero page width or a zero height.
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                // The white fill gives transparent parts of the page a paper background.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Each page is closed before the next one is opened, because PdfRenderer allows
                // only one open page at a time.
                page.close();
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                llPages.addView(imageView);
            }
        } catch (Exception e) {
            ToastUtil.show("文件加载失败");
        }
    }
}
