/*
 * Presents a bottom sheet for listening mode, where the user picks a voice timbre, a reading speed
 * or a sleep timer, or leaves listening. Each radio group's change callback records the choice,
 * raises a matching changed flag and dismisses the sheet. Timbre and speed are also written to
 * ReaderPrefs while the sheet is showing. onDismiss then hands each flagged change to the
 * ReaderMenuPresenter host, clears the flags, and always tells the host to resume reading and that
 * listening was closed. Timbre and speed button clicks pass through a double-click check before
 * they check a button.
 */
package com.ralvolin.reader.lib.module.reader.view;

import app.reader.menu.ReaderMenuPresenter;
import app.prefs.ReaderPrefs;
import app.reader.util.HomeUtils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;

import java.util.Objects;

public class ReaderListenDialog extends BottomSheetDialog
    implements View.OnClickListener, DialogInterface.OnDismissListener {

  /**
   * Timbre buttons, mapped to stored codes in onTimbreChecked and back again in initTimbreGroup:
   * taotao "0", ting ting "3", guojing "4", binbin "1".
   */
  public RadioButton timbreTaotaoButton;
  public RadioButton timbreTingTingButton;
  public RadioButton timbreGuojingButton;
  public RadioButton timbreBinbinButton;
  /**
   * Speed buttons, each matching a string kept by ReaderPrefs, from "0.5" to "2.0".
   */
  public RadioButton speed05Button;
  public RadioButton speed10Button;
  public RadioButton speed125Button;
  public RadioButton speed15Button;
  public RadioButton speed20Button;
  /**
   * The only timer button held in a field; resetTimer uses it to put the timer back to off.
   */
  public RadioButton timeOffButton;
  public ConstraintLayout rootView;
  public ReaderMenuPresenter host;
  /**
   * Changed flags set by the group callbacks and read, then cleared, in onDismiss, so the host is
   * updated only for settings touched since the last dismissal.
   */
  public boolean timbreChanged = false;
  public boolean speedChanged = false;
  public boolean timeChanged = false;
  /**
   * Chosen sleep timer length in milliseconds, 0 meaning off; for example the 30 option gives 30 *
   * 60 * 1000 = 1,800,000.
   */
  public int timerDuration = 0;
  /**
   * Wall-clock millis of the last timer choice, passed to the host together with timerDuration.
   */
  public long timeStamp;

  public ReaderListenDialog(ReaderMenuPresenter host) {
    // The dialog's context comes from the host fragment's root view, while the layout below is
    // inflated with the library context.
    super(Objects.requireNonNull(host.fragment.getRootView().getContext()));
    this.host = host;
    View view =
        View.inflate(
            ReaderLib.get().getContext(), R.layout.hd_dialog_reader_listen_menu, null);
    setContentView(view);
    // rootView must be assigned before the init methods run, because every lookup in them goes
    // through it.
    rootView = view.findViewById(R.id.bottom_listen_menu);
    initTimbreGroup();
    initSpeedGroup();
    initTimeGroup();
    rootView.setOnClickListener(this);
    rootView.findViewById(R.id.listen_mode_exit).setOnClickListener(this);
    setOnDismissListener(this);
  }

  /**
   * 音色设置
   */
  public final void initTimbreGroup() {
    String timbre = ReaderPrefs.getListenTimbre();
    RadioGroup group = rootView.findViewById(R.id.read_listen_timbre_mode);
    timbreTaotaoButton = (RadioButton) group.findViewById(R.id.listen_timbre_taotao);
    timbreTingTingButton = (RadioButton) group.findViewById(R.id.listen_timbre_ting_ting);
    timbreGuojingButton = (RadioButton) group.findViewById(R.id.listen_timbre_guojing);
    timbreBinbinButton = (RadioButton) group.findViewById(R.id.listen_timbre_binbin);
    timbreTaotaoButton.setOnClickListener(this);
    timbreTingTingButton.setOnClickListener(this);
    timbreGuojingButton.setOnClickListener(this);
    timbreBinbinButton.setOnClickListener(this);
    // The listener is attached before the saved value is applied, so the preselection below
    // already calls onTimbreChecked while the dialog is not yet showing; the isShowing() check
    // there keeps that call from writing the preference.
    group.setOnCheckedChangeListener((radioGroup, checkedId) -> onTimbreChecked(radioGroup, checkedId));
    // An empty or unrecognised stored code falls back to the taotao button.
    if (TextUtils.isEmpty(timbre)) {
      timbreTaotaoButton.setChecked(true);
    } else {
      switch (timbre) {
        case "3":
          timbreTingTingButton.setChecked(true);
          break;
        case "1":
          timbreBinbinButton.setChecked(true);
          break;
        case "4":
          timbreGuojingButton.setChecked(true);
          break;
        default:
          timbreTaotaoButton.setChecked(true);
          break;
      }
    }
  }

  /**
   * 语速设置
   */
  public final void initSpeedGroup() {
    RadioGroup group = rootView.findViewById(R.id.read_listen_speed_mode);
    speed05Button = (RadioButton) group.findViewById(R.id.listen_speed_0_5);
    speed10Button = (RadioButton) group.findViewById(R.id.listen_speed_1_0);
    speed125Button = (RadioButton) group.findViewById(R.id.listen_speed_1_25);
    speed15Button = (RadioButton) group.findViewById(R.id.listen_speed_1_5);
    speed20Button = (RadioButton) group.findViewById(R.id.listen_speed_2_0);
    // As with timbre, the listener is in place before the preselection, so restoring the saved
    // speed runs onSpeedChecked once during construction.
    group.setOnCheckedChangeListener((radioGroup, checkedId1) -> onSpeedChecked(radioGroup, checkedId1));
    String speed = ReaderPrefs.getListenSpeed();
    // Empty values and any string other than the four listed, "1.0" included, select the 1.0
    // button.
    if (TextUtils.isEmpty(speed)) {
      speed10Button.setChecked(true);
    } else {
      switch (speed) {
        case "0.5":
          speed05Button.setChecked(true);
          break;
        case "1.25":
          speed125Button.setChecked(true);
          break;
        case "1.5":
          speed15Button.setChecked(true);
          break;
        case "2.0":
          speed20Button.setChecked(true);
          break;
        default:
          speed10Button.setChecked(true);
          break;
      }
    }
  }

  /**
   * 定时关闭
   */
  public final void initTimeGroup() {
    // No saved timer is restored here, so the group starts with whatever the layout checks.
    RadioGroup group = rootView.findViewById(R.id.read_listen_time_mode);
    timeOffButton = rootView.findViewById(R.id.listen_time_0);
    group.setOnCheckedChangeListener((radioGroup, checkedId) -> onTimeChecked(radioGroup, checkedId));
  }

  /**
   * Clears the duration and checks the off button; if that changes the group's selection,
   * onTimeChecked also runs, raising timeChanged with a zero duration.
   */
  public void resetTimer() {
    timerDuration = 0;
    if (timeOffButton != null) {
      timeOffButton.setChecked(true);
    }
  }

  private void onTimeChecked(RadioGroup radioGroup, int checkedId) {
    // An id outside the five options keeps the previous duration but still refreshes timeStamp and
    // raises the flag.
    if (checkedId == R.id.listen_time_0) {
      timerDuration = 0;
    } else if (checkedId == R.id.listen_time_15) {
      // 15 * 60 * 1000 = 900,000 ms; the largest option, 90 minutes, is 5,400,000 ms and fits in
      // an int.
      timerDuration = 15 * 60 * 1000;
    } else if (checkedId == R.id.listen_time_30) {
      timerDuration = 30 * 60 * 1000;
    } else if (checkedId == R.id.listen_time_60) {
      timerDuration = 60 * 60 * 1000;
    } else if (checkedId == R.id.listen_time_90) {
      timerDuration = 90 * 60 * 1000;
    }
    timeStamp = System.currentTimeMillis();
    timeChanged = true;
    dismiss();
  }

  private void onTimbreChecked(RadioGroup radioGroup, int checkedId) {
    // Stays "0", the taotao code, for any unmatched id.
    String timbre = "0";
    if (checkedId == R.id.listen_timbre_taotao) {
      timbre = "0";
    } else if (checkedId == R.id.listen_timbre_ting_ting) {
      timbre = "3";
    } else if (checkedId == R.id.listen_timbre_guojing) {
      timbre = "4";
    } else if (checkedId == R.id.listen_timbre_binbin) {
      timbre = "1";
    }
    // Only a selection made while the sheet is visible is persisted; onDismiss later reads the
    // value back from ReaderPrefs rather than using this local.
    if (isShowing()) {
      ReaderPrefs.setListenTimbre(timbre);
    }
    timbreChanged = true;
    dismiss();
  }

  private void onSpeedChecked(RadioGroup radioGroup, int checkedId) {
    String speed = "1.0";
    if (checkedId == R.id.listen_speed_0_5) {
      speed = "0.5";
    } else if (checkedId == R.id.listen_speed_1_0) {
      speed = "1.0";
    } else if (checkedId == R.id.listen_speed_1_25) {
      speed = "1.25";
    } else if (checkedId == R.id.listen_speed_1_5) {
      speed = "1.5";
    } else if (checkedId == R.id.listen_speed_2_0) {
      speed = "2.0";
    }
    if (isShowing()) {
      ReaderPrefs.setListenSpeed(speed);
    }
    speedChanged = true;
    dismiss();
  }

  @Override
  public void onClick(View v) {
    // Timbre and speed buttons go through selectIfAllowed instead of toggling directly; the exit
    // button leaves listening mode, and any other id, such as the root view's, does nothing.
    int id = v.getId();
    if (id == R.id.listen_timbre_taotao) {
      selectIfAllowed(timbreTaotaoButton);
    } else if (id == R.id.listen_timbre_ting_ting) {
      selectIfAllowed(timbreTingTingButton);
    } else if (id == R.id.listen_timbre_guojing) {
      selectIfAllowed(timbreGuojingButton);
    } else if (id == R.id.listen_timbre_binbin) {
      selectIfAllowed(timbreBinbinButton);
    } else if (id == R.id.listen_speed_0_5) {
      selectIfAllowed(speed05Button);
    } else if (id == R.id.listen_speed_1_0) {
      selectIfAllowed(speed10Button);
    } else if (id == R.id.listen_speed_1_25) {
      selectIfAllowed(speed125Button);
    } else if (id == R.id.listen_speed_1_5) {
      selectIfAllowed(speed15Button);
    } else if (id == R.id.listen_speed_2_0) {
      selectIfAllowed(speed20Button);
    } else if (id == R.id.listen_mode_exit) {
      onExitClick();
    }
  }

  /**
   * Pauses reading and marks listening off before dismissing; onDismiss still runs afterwards and
   * calls onResumeReading and onListenClosed on the host.
   */
  public void onExitClick() {
    host.onPauseReading();
    host.setListening(false);
    resetTimer();
    dismiss();
  }

  public final void selectIfAllowed(RadioButton button) {
    // A tap that HomeUtils.isDoubleClick reports as a double click is dropped, leaving the
    // selection unchanged.
    if (HomeUtils.isDoubleClick()) {
      return;
    }
    button.setChecked(true);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    if (this.timbreChanged) {
      // The timbre is read back from ReaderPrefs, so the host receives the persisted value.
      host.setListenTimbre(ReaderPrefs.getListenTimbre());
      this.timbreChanged = false;
    }
    if (this.speedChanged) {
      host.setListenSpeed(ReaderPrefs.getListenSpeed());
      this.speedChanged = false;
    }

    if (this.timeChanged) {
      // The host gets the moment of choice and the duration; a zero duration means the timer was
      // turned off.
      host.setListenTimeLimit(timeStamp, timerDuration);
      this.timeChanged = false;
    }
    // These two calls run on every dismissal, whether or not any setting changed.
    host.onResumeReading();
    host.onListenClosed();
  }
}
