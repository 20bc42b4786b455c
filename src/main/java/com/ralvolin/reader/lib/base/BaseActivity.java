/*
 * Base for the library's activities. It draws the window edge to edge with transparent system
 * bars, sets the subclass layout, and wires the optional toolbar with its title, left and right
 * text views. It also loads a shared font and pads the content root by the bottom system inset.
 * onCreate orders these steps: window flags, then the layout, then the toolbar lookup, then the
 * insets listener, which needs the content view in place. The title setters send text to the
 * toolbar's own title view and blank the framework title.
 */
package com.ralvolin.reader.lib.base;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;

import app.prefs.AppPrefs;
import app.reader.util.HomeUtils;
import app.reader.sdk.core.util.statusbar.StatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView titleView;
    public TextView leftView;
    public TextView rightView;

    public Typeface typeface;

    /**
     * Layout resource that onCreate passes to setContentView.
     */
    public abstract int getLayoutId();

    /**
     * When true, onCreate removes the toolbar's navigation icon and the home menu item no longer
     * finishes the activity.
     */
    public boolean isNavigationHidden() {
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return false;
    }

    @Override
    public Resources getResources() {
        // Each call resets a fresh Configuration to defaults and applies it to the shared
        // Resources. setToDefaults sets fontScale to 1, so text sizes ignore the system font
        // setting.
        android.content.res.Resources resources = super.getResources();
        android.content.res.Configuration configuration = new android.content.res.Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // From Lollipop the app draws the bar backgrounds itself in transparent colors and lays
        // content under the status and navigation bars. Older versions only get a translucent
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        // True sets the light status and navigation bar flags, which give dark icons over light
        // content.
        setStatusBarDark(true);
        setContentView(getLayoutId());
        // getToolbar also installs the toolbar as the support action bar, so it must come after
        // setContentView has put toolbar_actionbar in place.
        toolbar = getToolbar();
        if (toolbar != null) {
            if (isNavigationHidden()) {
                toolbar.setNavigationIcon(null);
            } else {
                toolbar.setNavigationOnClickListener(this::onNavigationClick);
            }
            titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
            leftView = (TextView) toolbar.findViewById(R.id.toolbar_left);
            rightView = (TextView) toolbar.findViewById(R.id.toolbar_right);
        }
        // If the font asset is missing or unreadable, typeface stays null and setTitle(int) keeps
        // the title view's own font.
        try {
            typeface = Typeface.createFromAsset(ReaderLib.get().getContext().getAssets(), "fonts/siyuan.otf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after setContentView because it reads the first child of the content frame.
        setupWindowInsets();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen only when navigation is shown.
        if (item.getItemId() == android.R.id.home && !isNavigationHidden()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    public void setLeftOnclick(View.OnClickListener listener) {
        // Does nothing when the layout has no toolbar.
        if (toolbar != null) {
            leftView.setOnClickListener(listener);
        }
    }

    public void setRightOnclick(View.OnClickListener listener) {
        if (toolbar != null) {
            rightView.setOnClickListener(listener);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The framework title is cleared so only the custom title view shows text. Before the
        // toolbar exists, the text is dropped.
        super.setTitle("");
        if (toolbar != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle("");
        if (toolbar != null) {
            // Only this overload applies the loaded font to the title.
            if (typeface!= null) {
                titleView.setTypeface(typeface);
            }
            titleView.setText(titleId);
        }
    }

    /**
     * The listener is installed on every screen, so each one gets its bottom padding.
     */
    public final void setupWindowInsets() {
        try {
            View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (rootView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, this::onWindowInsets);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private WindowInsetsCompat onWindowInsets(View v, WindowInsetsCompat insets) {
        applyWindowInsets(v, insets);
        return insets;
    }

    public final void applyWindowInsets(View root, WindowInsetsCompat insets) {
        // A zero top inset is ignored, so a pass without a status bar inset never overwrites a
        // recorded value. HomeUtils keeps the latest nonzero value, while AppPrefs stores the
        // first one and keeps it from then on.
        int topInset = insets.getSystemWindowInsetTop();
        if (topInset != 0) {
            HomeUtils.statusBarTopInset = topInset;
            if (AppPrefs.getStatusBarTopInsert() == 0) {
                AppPrefs.setStatusBarTopInsert(topInset);
            }
        }
        // Only bottom padding is applied, so content still draws under the status bar. Left and
        // right padding are reset to 0.
        root.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
    }

    public Toolbar getToolbar() {
        // Looked up once and cached. The first successful lookup also installs it as the support
        // action bar.
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
        }
        return toolbar;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void setStatusBarDark(boolean dark) {
        // From Marshmallow the light-bar bits are toggled on the current visibility, which keeps
        // the layout flags set in onCreate. Older versions defer to StatusBarHelper, and the dark
        // argument is not used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            int vis = decorView.getSystemUiVisibility();
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        } else {
            StatusBarHelper.applyStatusBarStyle(this);
        }
    }

}
