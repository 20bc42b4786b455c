/*
 * Shows a bottom-anchored dialog for editing reader settings: brightness, font size, the
 * default-font flag, page-turn mode and background theme. onCreate binds the views and sizes the
 * window. loadSettings then copies stored values from ReaderPrefs into fields, and updateViews
 * pushes those fields onto the widgets and builds the background adapter. Only after that does
 * bindListeners attach handlers, so the initial setChecked and setProgress calls trigger none of
 * them. Each handler writes the change to ReaderPrefs, to the ReaderMenuPresenter host, or both,
 * and font changes also notify an optional OnSettingChangedListener.
 */
package app.reader.menu;

import app.prefs.ReaderPrefs;
import app.reader.ui.model.ReadTheme;
import app.reader.util.BrightnessUtil;
import app.reader.util.HomeUtils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.module.reader.view.PageStyleAdapter;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public class ReadSettingDialog extends Dialog {
    public ReaderMenuPresenter host;
    public Activity activity;
    public CheckBox defaultFontCheck;
    public CheckBox autoBrightnessCheck;
    public SeekBar brightnessSeekBar;
    public ImageView brightnessPlusView;
    public TextView fontMinusView;
    public RadioButton slideRadio;
    public RadioButton coverRadio;
    public RadioButton scrollRadio;
    public TextView fontPlusView;
    public TextView fontSizeView;
    public ImageView brightnessMinusView;
    public RadioGroup pageModeGroup;
    public RecyclerView bgRecycler;
    /**
     * These fields hold the values read by loadSettings; pageMode and pageStyle are also updated
     * by the page-mode handler and read by setupBackgroundList.
     */
    public boolean autoBrightness;
    public int brightness;
    public int fontSize;
    public boolean defaultFont;
    public OnSettingChangedListener listener;
    public int pageMode;
    public ReadTheme pageStyle;
    public PageStyleAdapter pageStyleAdapter;

    /**
     * The dialog's Context comes from the presenter's fragment, and requireNonNull throws if that
     * fragment has no context yet. The activity is kept separately because BrightnessUtil needs
     * it.
     */
    public ReadSettingDialog(ReaderMenuPresenter activity) {
        super(Objects.requireNonNull(activity.fragment.getContext()), R.style.HdReadSettingDialog);
        this.activity = activity.fragment.getActivity();
        this.host = activity;
    }

    /**
     * Static accessor used by the anonymous SeekBar listener below to reach the activity field.
     */
    public static Activity getActivity(ReadSettingDialog dialog) {
        return dialog.activity;
    }

    public final void loadSettings() {
        autoBrightness = ReaderPrefs.isBrightnessAuto();
        brightness = ReaderPrefs.getBrightness();
        fontSize = ReaderPrefs.getReadTextSize();

        defaultFont = ReaderPrefs.isReadTextDefault();

        pageMode = ReaderPrefs.getReadPageMode();
        pageStyle = ReaderPrefs.getReadBackground();

        // The scroll option is hidden whatever mode is stored, so this must run after onCreate has
        // looked the view up.
        scrollRadio.setVisibility(View.GONE);
    }

    /**
     * Any stored value other than 1 shows cover checked; a stored 0 or 3, for example, falls to
     * the last branch.
     */
    public final void updatePageModeRadio() {
        // 2 为覆盖翻页，1 为平移翻页
        if (pageMode == 2) {
            coverRadio.setChecked(true);
        } else if (pageMode == 1) {
            slideRadio.setChecked(true);
        } else {
            coverRadio.setChecked(true);
        }
    }

    public final void updateViews() {
        brightnessSeekBar.setProgress(brightness);
        // The text shown here is what the font plus and minus handlers parse back as the current
        // size.
        fontSizeView.setText(String.format(Locale.getDefault(), "%d", fontSize));
        autoBrightnessCheck.setChecked(autoBrightness);

        defaultFontCheck.setChecked(defaultFont);

        updatePageModeRadio();

        setupBackgroundList();
    }


    /**
     * Drops the activity and presenter references so the dialog no longer holds them.
     */
    public void release() {
        activity = null;
        host = null;
    }

    /**
     * The grid has as many columns as there are colors, so the five swatches lay out in one row. A
     * click's position indexes ReadTheme.values(), so this list order must match the enum order.
     */
    public final void setupBackgroundList() {
        Integer[] colors =
            {R.color.hd_read_bg_1, R.color.hd_read_bg_2, R.color.hd_read_bg_3, R.color.hd_read_bg_4, R.color.hd_read_bg_5};
        pageStyleAdapter =
            new PageStyleAdapter();
        bgRecycler.setLayoutManager(new GridLayoutManager(getContext(), colors.length));
        bgRecycler.setAdapter(pageStyleAdapter);
        pageStyleAdapter.setData(Arrays.asList(colors));
        pageStyleAdapter.setSelectedStyle(pageStyle);
        pageStyleAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early when the dialog has no window; otherwise the dialog spans the full width at
     * the bottom of the screen.
     */
    public final void configureWindow() {
        Window win = this.getWindow();
        if (win == null) {
            return;
        }
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 占满宽
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 自适应内容高度
        lp.gravity = Gravity.BOTTOM;                          // 底部对齐
        win.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_dialog_read_setting);
        brightnessMinusView = findViewById(R.id.read_setting_iv_brightness_minus);
        brightnessSeekBar = findViewById(R.id.read_setting_sb_brightness);
        brightnessPlusView = findViewById(R.id.read_setting_iv_brightness_plus);
        autoBrightnessCheck = findViewById(R.id.read_setting_cb_brightness_auto);
        fontMinusView = findViewById(R.id.read_setting_tv_font_minus);
        fontSizeView = findViewById(R.id.read_setting_tv_font);
        fontPlusView = findViewById(R.id.read_setting_tv_font_plus);
        defaultFontCheck = findViewById(R.id.read_setting_cb_font_default);
        pageModeGroup = findViewById(R.id.read_setting_rg_page_mode);
        RadioButton simulationRadio = findViewById(R.id.read_setting_rb_simulation);
        coverRadio = findViewById(R.id.read_setting_rb_cover);
        slideRadio = findViewById(R.id.read_setting_rb_slide);
        scrollRadio = findViewById(R.id.read_setting_rb_scroll);
        RadioButton noneRadio = findViewById(R.id.read_setting_rb_none);
        bgRecycler = findViewById(R.id.read_setting_rv_bg);

        configureWindow();

        loadSettings();
        updateViews();

        // This comes after updateViews because it needs the pageStyleAdapter that
        // setupBackgroundList creates.
        bindListeners();

        setCanceledOnTouchOutside(true);
    }

    /**
     * The listener set here is notified only from setFontSize.
     */
    public void setOnButtonClickListener(OnSettingChangedListener listener) {
        this.listener = listener;
    }

    public final void bindListeners() {
        brightnessMinusView.setOnClickListener(v -> onBrightnessMinusClick(v));
        brightnessPlusView.setOnClickListener(v -> onBrightnessPlusClick(v));
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Brightness is applied only when the drag ends, so intermediate positions are neither
            // applied nor saved. Unchecking auto first runs onAutoBrightnessChanged, which applies
            // the same progress and stores auto as off.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int brightness = seekBar.getProgress();
                if (autoBrightnessCheck.isChecked()) {
                    autoBrightnessCheck.setChecked(false);
                }
                BrightnessUtil.setScreenBrightness(getActivity(ReadSettingDialog.this), brightness);
                ReaderPrefs.setBrightness(brightness);
            }
        });

        autoBrightnessCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoBrightnessChanged(buttonView, isChecked));

        fontMinusView.setOnClickListener(v -> onFontMinusClick(v));
        fontPlusView.setOnClickListener(v -> onFontPlusClick(v));

        defaultFontCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onDefaultFontChanged(buttonView, isChecked));
        pageModeGroup.setOnCheckedChangeListener((group, checkId) -> onPageModeChanged(group, checkId));

        pageStyleAdapter.setOnItemClickListener((view, position) -> {
            onPageStyleSelected((View) view, position);
        });
    }

    /**
     * Unchecking default fires onDefaultFontChanged with false, which leaves the size alone. The
     * current size is parsed from the label, and 0 is the floor: from 0 the target is -1 and the
     * click is ignored.
     */
    private void onFontMinusClick(View view) {
        if (defaultFontCheck.isChecked()) {
            defaultFontCheck.setChecked(false);
        }
        int curSize = Integer.parseInt(fontSizeView.getText().toString());
        int target = curSize - 1;
        if (target < 0) {
            return;
        }
        setFontSize(target);
    }

    /**
     * Bounded by the SeekBar maximum: at the maximum, target is max + 1 and the click does
     * nothing. The screen and the stored value both change only when the step succeeds.
     */
    private void onBrightnessPlusClick(View view) {
        if (autoBrightnessCheck.isChecked()) {
            autoBrightnessCheck.setChecked(false);
        }
        int curProgress = brightnessSeekBar.getProgress();
        int target = curProgress + 1;
        if (target > brightnessSeekBar.getMax()) {
            return;
        }
        brightnessSeekBar.setProgress(target);
        BrightnessUtil.setScreenBrightness(activity, target);
        ReaderPrefs.setBrightness(target);
    }

    /**
     * There is no upper bound here, unlike the minus handler's floor of 0.
     */
    private void onFontPlusClick(View view) {
        if (defaultFontCheck.isChecked()) {
            defaultFontCheck.setChecked(false);
        }
        int curSize = Integer.parseInt(fontSizeView.getText().toString());
        int target = curSize + 1;
        setFontSize(target);
    }

    /**
     * Checking applies size 22 through setFontSize; unchecking keeps the current size.
     */
    private void onDefaultFontChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setFontSize(22);
        }
    }

    private void onBrightnessMinusClick(View view) {
        if (autoBrightnessCheck.isChecked()) {
            autoBrightnessCheck.setChecked(false);
        }
        int curProgress = brightnessSeekBar.getProgress();
        int target = curProgress - 1;
        if (target < 0) {
            return;
        }
        brightnessSeekBar.setProgress(target);
        BrightnessUtil.setScreenBrightness(activity, target);
        ReaderPrefs.setBrightness(target);
    }

    /**
     * Auto on applies the value BrightnessUtil reports as current; auto off applies the SeekBar
     * value. Either way, only the auto flag is stored.
     */
    private void onAutoBrightnessChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            BrightnessUtil.setScreenBrightness(activity, BrightnessUtil.getCurrentBrightness(activity));
        } else {
            BrightnessUtil.setScreenBrightness(activity, brightnessSeekBar.getProgress());
        }
        ReaderPrefs.setBrightnessAuto(isChecked);
    }

    /**
     * Only the slide button maps to 1; cover and any other id map to 2. The value is stored and
     * then passed to the host.
     */
    private void onPageModeChanged(RadioGroup group, int checkId) {
        if (checkId == R.id.read_setting_rb_cover) {
            pageMode = 2;
        } else if (checkId == R.id.read_setting_rb_slide) {
            pageMode = 1;
        } else {
            pageMode = 2;
        }
        ReaderPrefs.setReadPageMode(pageMode);
        host.setPageMode(pageMode);
    }

    /**
     * The position picks the theme by enum order, so position 2 selects the third ReadTheme
     * constant. The adapter is then refreshed to show the new selection.
     */
    private void onPageStyleSelected(View view, int position) {
        ReadTheme pageStyle = ReadTheme.values()[position];
        host.applyReadTheme(pageStyle);
        ReaderPrefs.setReadBackground(pageStyle);
        pageStyleAdapter.setSelectedStyle(ReadTheme.values()[position]);
        pageStyleAdapter.notifyDataSetChanged();
    }


    /**
     * A call that HomeUtils treats as a fast click returns before anything changes, including the
     * label. Otherwise the label, the host and the listener are all updated in turn.
     */
    public final void setFontSize(int target) {
        if (HomeUtils.isFastClick()) {
            return;
        }
        fontSizeView.setText(String.valueOf(target));
        host.setAdLocked(true);
        host.applyFontSize(target);
        host.refreshReader();
        if (listener != null) {
            listener.onSettingChanged();
        }
    }


    /**
     * Implemented by callers that need to know when the font size was applied.
     */
    public interface OnSettingChangedListener {
        void onSettingChanged();
    }
}
