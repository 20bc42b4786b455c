/*
 * Wraps a ReaderFragment2 to show or hide the status bar through ImmersionBar. It also looks up
 * views, colors and strings and forwards toast requests to the fragment. Built from a presenter it
 * keeps both the fragment and the host; built from a fragment, host stays null. clearState
 * releases the ImmersionBar state and both references.
 */
package app.reader.menu;

import app.reader.ad.controller.ReaderPageCallback;

import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.module.reader.ReaderFragment2;

public class ReaderBarHelper {
    public ReaderFragment2 fragment;
    public ReaderMenuPresenter host;

    public ReaderBarHelper(ReaderMenuPresenter menu) {
        this.fragment = menu.fragment;
        this.host = menu;
    }

    public ReaderBarHelper(ReaderFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the fragment's presenter typed as ReaderPageCallback, or null once the fragment is
     * null.
     */
    public ReaderPageCallback getReaderView() {
        if (fragment == null) {
            return null;
        }
        return fragment.presenter;
    }

    /**
     * ImmersionBar is touched only while the fragment is added and attached to an activity;
     * otherwise the call does nothing.
     */
    public void hideStatusBar() {
        if (fragment != null && fragment.isAdded() && fragment.getActivity() != null) {
            ImmersionBar
                .with(fragment)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        }
    }

    /**
     * The same guard as hideStatusBar applies, and the bar is shown with the hd_color_2E2E2E
     * resource.
     */
    public void showStatusBar() {
        if (fragment != null && fragment.isAdded() && fragment.getActivity() != null) {
            ImmersionBar
                .with(fragment)
                .barColor(R.color.hd_color_2E2E2E)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
        }
    }

    /**
     * Because the assignments sit inside the try, if destroy throws, both references stay set.
     */
    public void clearState() {
        try {
            ImmersionBar.destroy(fragment);
            fragment = null;
            host = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
     * assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) fragment.getRootView().findViewById(id);
    }

    /**
     * Colors and strings come from the ReaderLib instance, so they do not depend on the fragment
     * still being attached.
     */
    public int getColorById(int id) {
        return ReaderLib.get().getResources().getColor(id);
    }

    public String getStringById(int id) {
        return ReaderLib.get().getString(id);
    }

    /**
     * Passes the int straight to fragment.showToast, exactly as showToast does.
     */
    public void notifyFragment(int page) {
        fragment.showToast(page);

    }

    public void onPageEnd() {

    }

    public void saveProgress() {

    }

    public void restoreProgress() {

    }

    public void showAdOverlay() {
    }

    public void onPageStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Teardown of the part when the reader closes. */
    public void onSideLeftClick() {
    }

    public void showToast(int textId) {
        fragment.showToast(textId);
    }

    /**
     * Alias for getColorById.
     */
    public int getColor(int id) {
        return getColorById(id);
    }
}
