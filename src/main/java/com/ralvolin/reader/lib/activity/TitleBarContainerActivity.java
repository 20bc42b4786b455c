/*
 * Base screen that hosts a single fragment under its own title bar, which has a back icon and a
 * search icon. onCreate wires both icons to onClick; then, only on a fresh start, it creates the
 * fragment through createFragment() with the intent extras as arguments and adds it to the
 * container. Back presses go to the fragment first when it implements BaseFragment.BackHandler,
 * and the subscription field is disposed in onDestroy.
 */
package com.ralvolin.reader.lib.activity;

import app.reader.util.BookDetailLauncher;
import app.reader.util.RxUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseActivity;
import com.ralvolin.reader.lib.base.BaseFragment;

import io.reactivex.disposables.Disposable;

public abstract class TitleBarContainerActivity extends BaseActivity implements View.OnClickListener {

    public Fragment fragment;
    public Disposable subscription;

    public FrameLayout titleRoot;
    public ImageView leftIcon;
    public TextView titleText;
    public ImageView rightIcon;

    @Override
    public int getLayoutId() {
        return R.layout.hd_activity_container2;
    }

    public void goBack(){
        this.finish();
    }

    public void openSearch(){
        // Opens the search screen through BookDetailLauncher, with this activity as the starting
        // point.
        BookDetailLauncher.launch(this, HdSearchActivity.class);
    }

    @Override
    public void onBackPressed() {
        if (this.fragment == null) {
            super.onBackPressed();
            return;
        }

        if (this.fragment instanceof BaseFragment.BackHandler) {
            // Defaults to true, so an exception from handleBack counts as a consumed press; only
            // an explicit false falls through to the default back handling.
            boolean result = true;
            try {
                result = ((BaseFragment.BackHandler) this.fragment).handleBack();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            if (!result) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The two checks run separately; a view that matches neither id does nothing.
        if (R.id.left_icon == v.getId()){
            goBack();
        }

        if (R.id.right_icon == v.getId()){
            openSearch();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout containerRoot = findViewById(R.id.container_root);

        titleRoot = findViewById(R.id.title_root);
        leftIcon = findViewById(R.id.left_icon);
        rightIcon = findViewById(R.id.right_icon);
        titleText = findViewById(R.id.title_text);

        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);

        // A restored instance relies on the fragment manager to bring the fragment back; the
        // fragment field then stays null and back presses use the default handling.
        if (savedInstanceState == null) {
            fragment = createFragment();

            Bundle fragmentArguments = this.getIntent().getExtras();
            if (fragmentArguments == null) {
                fragmentArguments = new Bundle();
            }

            prepareArguments(fragmentArguments);

            fragment.setArguments(fragmentArguments);

            this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commitAllowingStateLoss();

            this.getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(subscription);
    }

    @Override
    public void setTitle(int resId){
        // Overrides only the resource-id form and sets the custom title text instead of the window
        // title, so calling it before onCreate has looked up titleText throws a
        // NullPointerException.
        titleText.setText(resId);
    }

    public void showTitleBar(){
        // The title bar is shown only on request; subclasses that never call this keep whatever
        // visibility the layout gives it.
        titleRoot.setVisibility(View.VISIBLE);
    }

    public abstract Fragment createFragment();

    public void prepareArguments(Bundle arguments) {
    }
}
