/*
 * Base for the library's fragments. It inflates the subclass layout once, optionally through data
 * binding, and reuses that root whenever the view is created again, detaching it from any old
 * parent first. onDestroy cancels pending Volley requests tagged with the page class or the
 * request tag, and disposes the single Rx disposable. Toast helpers show messages near the top of
 * the screen. The nested interfaces let fragments take over the back key.
 */
package com.ralvolin.reader.lib.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.ReaderLib;

import app.net.VolleyHelper;
import app.reader.util.DimenUtil;
import app.reader.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {

    public ViewDataBinding binding;
    public View rootView;

    public Disposable disposable;

    public View getRootView() {
        return rootView;
    }

    public abstract int getLayoutId();

    /**
     * When true, createView inflates through DataBindingUtil and keeps the binding; otherwise
     * binding stays null.
     */
    public boolean useDataBinding() {
        return false;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        if (useDataBinding()) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            return binding.getRoot();
        } else {
            return inflater.inflate(getLayoutId(), container, false);
        }
    }


    public void showToast(String text) {
        // The position is set again before each toast, 80 dp below the top.
        ToastUtils.setGravity(Gravity.TOP, 0, DimenUtil.dpToPx(80.0f));
        ToastUtils.show(text);
    }

    public int getColorValue(int id) {
        return getResources().getColor(id);
    }

    public String getAppString(int id) {
        return ReaderLib.get().getString(id);
    }

    public void showToast(int textId) {
        ToastUtils.setGravity(Gravity.TOP, 0, DimenUtil.dpToPx(80.0f));
        ToastUtils.show(textId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity();

        // The root is built and initView runs only the first time. Later calls return the cached
        // view, so initView never sees a second inflation.
        if (rootView == null) {
            rootView = createView(inflater, container);
            initView(rootView);
        }

        // A cached root still attached to the previous container must be removed first, because a
        // view with a parent cannot be added to another one.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public abstract void initView(View rootView);

    public void onLazyLoad() {
    }

    /** The tag of this page's requests, one per page (two pages of a class cancel only their own): onDestroy cancels it. */
    public Object getRequestTag() {
        return this;
    }

    public String getResString(int id) {
        return getAppString(id);
    }

    public Class getPageClass() {
        return getClass();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        VolleyHelper.cancelAll(getPageClass());
        VolleyHelper.cancelAll(getRequestTag());
        // Cleared after dispose, so a later onDestroy skips it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }


    /**
     * Returns null when there are no arguments or the key is absent.
     */
    public String getArgument(String key) {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString(key);
        }
        return null;
    }

    public void setLeftOnclick(View.OnClickListener listener) {
        // Does nothing when the fragment is detached or its activity is not a BaseActivity.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setLeftOnclick(listener);
        }
    }

    public void setRightOnclick(View.OnClickListener listener) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setRightOnclick(listener);
        }
    }

    /**
     * Accepts and ignores the listener at this level.
     */
    public void setOnBackPressedListener(OnBackPressedListener listener) {
    }

    public void showMessage(int resId) {
        ToastUtils.setGravity(Gravity.TOP, 0, DimenUtil.dpToPx(80.0f));
        ToastUtils.show(resId);
    }

    /** A fragment that handles the back key itself: true when it did. */
    public interface BackHandler {
        boolean handleBack();
    }

    /** A fragment that decides the back key itself; back goes to handleBackPressed. */
    public interface Callback extends OnBackPressedListener {
        boolean handleBackPressed();

        boolean isReady();

        boolean isPreloadEnabled();

        @Override
        default boolean onBackPressed() {
            return handleBackPressed();
        }
    }

    public interface OnBackPressedListener {

        boolean onBackPressed();

    }

}
