/*
 * Tests the web pages the app opens and the JavaScript bridge they call. Entry points must load
 * URLs built on Constant.RELEASE_WEB_URL with the bridge registered as "android". Each bridge
 * method then must call back into the page with a javascript: URL, start a screen, write to the
 * gallery or close the page. Results are read from the shadow of the system WebView inside the
 * screen's web view container, whose last loaded URL is the latest page callback.
 */
package com.obdatec.zhujianyun;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.js.JsInterface;
import com.obdatec.zhujianyun.ui.h5.activity.CommonWebViewActivity;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.my.activity.PersonalDataActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BridgeJobsTest extends AccountTestBase {

    /** The system WebView inside the screen's X5 web view. */
    static WebView web(android.view.View x5) {
        // The container's first child is the WebView that receives the loads and holds the bridge.
        return (WebView) ((android.view.ViewGroup) x5).getChildAt(0);
    }

    static String loaded(WebView w) {
        // String.valueOf turns a null URL into "null", so the value can go straight into assertion
        // messages.
        return String.valueOf(shadowOf(w).getLastLoadedUrl());
    }

    @Test
    public void J30_entriesLoadConstantUrls() {
        HomeActivity home = ContentJobsTest.home("zhangsan");
        clickView(home.findViewById(R.id.rl_home_nav_discover));
        WebView discover = web(home.findViewById(R.id.web_discover_fragment));
        // The URL is also the assertion message, so a failure shows what was loaded.
        assertTrue(loaded(discover), loaded(discover).startsWith(Constant.RELEASE_WEB_URL + "/recruit/?version="));
        assertTrue(shadowOf(discover).getJavascriptInterface("android") instanceof JsInterface);
        clickView(home.findViewById(R.id.rl_home_nav_my));
        // The attendance entry on the "my" tab opens the common web screen.
        clickView(home.findViewById(R.id.rl_my_fragment_kqdk));
        CommonWebViewActivity page = next(home, CommonWebViewActivity.class);
        String url = loaded(web(page.findViewById(R.id.web_discover)));
        assertTrue(url, url.startsWith(Constant.RELEASE_WEB_URL + "/attendance/?version="));
    }

    @Test
    public void J30_bridgeMethods() throws Exception {
        login("zhangsan");
        PersonalDataActivity data = start(PersonalDataActivity.class);
        // This row of the personal-data screen opens the common web screen, whose bridge the rest
        // of the test calls.
        click(data, R.id.rl_personal_data_gz);
        CommonWebViewActivity page = next(data, CommonWebViewActivity.class);
        WebView w = web(page.findViewById(R.id.web_discover));
        JsInterface js = (JsInterface) shadowOf(w).getJavascriptInterface("android");
        // share: WeChat is there; the page hears the share began, the user cancels
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(page.getPackageManager()).installPackage(wx);
        js.jsCallAndroidShareStart("1,abc");
        // The page is told a share began by loading this javascript: URL.
        assertEquals("javascript:getShareStatus()", loaded(w));
        waitToast("分享已取消");
        // pick a picture: it is uploaded and its address goes back to the page
        js.jsCallAndroidPicturesToChooseStart();
        pickPicture(page, "pick.png");
        waitFor(() -> loaded(w).startsWith("javascript:uploadImage("));
        // Strips the javascript:uploadImage( wrapper and its closing parenthesis, leaving the JSON
        // argument whose img field is the upload's address.
        String img = new org.json.JSONObject(loaded(w).replaceAll("^javascript:uploadImage\\((.*)\\)$", "$1")).getString("img");
        assertTrue(img, img.startsWith(server.baseUrl() + "files/talent/") && img.endsWith("pick.png"));
        // The stub server serves the uploaded file at that address.
        assertEquals(200, new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(img).build()).execute().code());
        // location: the phone's position goes back to the page
        shadowOf(App.getInstance()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.92);
        here.setLongitude(116.44);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The network provider is enabled and holds a known last position, which is what the
        // bridge reports.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        js.jsCallAndroidPunchCardSite();
        // The coordinates reach the page as quoted strings.
        waitFor(() -> loaded(w).equals("javascript:getXYlocation('39.92','116.44')"));
        // the reader's home
        js.jsOpenReadActivity();
        // The reader screen is started from the application context, so its Intent is read from
        // the application's shadow.
        assertEquals(com.ralvolin.reader.lib.activity.HdHomeActivity.class.getName(),
                shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
        // save an image to the gallery
        java.io.ByteArrayOutputStream gallery = new java.io.ByteArrayOutputStream();
        // Whatever the app writes to this gallery item URI is collected in the byte stream.
        shadowOf(page.getContentResolver()).registerOutputStream(
                android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        js.jsSetApp("{\"type\":8,\"imgSrc\":\"" + server.baseUrl() + "img/card.png\"}");
        waitToast(page.getString(R.string.txt_service_toast1));
        // 0x89 is the first byte of the PNG signature, so the data written to the gallery is PNG
        // image data.
        assertEquals((byte) 0x89, gallery.toByteArray()[0]);
        // work types: the page closes and the profile shows them
        js.jsSetApp("{\"type\":9,\"params\":\"[{\\\"name\\\":\\\"钢筋工\\\"},{\\\"name\\\":\\\"木工\\\"}]\"}");
        waitFor(page::isFinishing);
        // The personal-data screen shows the names joined by a comma.
        waitFor(() -> texts(data).contains("钢筋工,木工"));
    }
}
