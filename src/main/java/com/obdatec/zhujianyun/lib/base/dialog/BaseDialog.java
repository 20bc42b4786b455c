/*
 * Builds and shows the app's modal dialogs through static methods that share one tracked dialog in
 * cancelDialog. Each builder that uses cancelDialog first dismisses the dialog it holds and gets a
 * content view, either inflated from a layout id or passed in. It attaches click handlers to child
 * views found by fixed resource ids, creates an AlertDialog with the caller's theme and applies
 * cancel and window-width settings. It then calls show() and only afterwards installs the content
 * view. Most taps report an int code from the ID_ constants, or for the withdraw form the two
 * entered strings, to a caller-supplied listener, then close the tracked dialog through
 * dismissDialog. Two variants close themselves a second later from a background scheduler, while
 * the showSimpleDialog overloads build plain alerts that are never stored in cancelDialog.
 */
package com.obdatec.zhujianyun.lib.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Instances add nothing to Dialog besides the two constructors; every static builder below creates
 * an AlertDialog rather than a BaseDialog, so the dialogs put on screen by this class are never of
 * this class.
 */
public class BaseDialog extends Dialog {

    /**
     * Uses the context's default dialog theme, as Dialog itself does.
     */
    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * themeResId is the style resource applied to the dialog window.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // 提示弹出框
    // 无点击事件
    public static void showSimpleDialog(Context context, String title, String message, String commentsOk) {
        // Made non-cancelable, so the back key does not close it and only the button does; it is
        // never stored in cancelDialog, so dismissDialog cannot close it and it may sit on top of
        // a tracked dialog.
        new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(commentsOk, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }

    // 一个确信点击事件
    public static void showSimpleDialog(Context context,  String title, String message, String commentsOk, final OnClickListener listener) {
        // The listener receives the literal 1, the same value as ID_OK, before the alert closes;
        // it is called without a null check, so callers must pass a non-null listener.
        new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(commentsOk, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onDialogClick(1);
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }

    // 有确信、取消点击事件
    // commentsCancel 取消
    // commentsOk 确认
    public static void showSimpleDialog(Context context,  String title, String message, String commentsOk, String commentsCancel, final OnClickListener listener) {
        // Positive reports 1 and negative reports 0, matching ID_OK and ID_CANCEL; because the
        // alert is non-cancelable, every close goes through one of these two buttons and so
        // through the listener, which must be non-null.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(commentsOk, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onDialogClick(1);
                dialog.dismiss();
            }
        }).setNegativeButton(commentsCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onDialogClick(0);
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }

    /**
     * 创建一个Dialog弹出框
     * type为弹框样式
     * fullScreen是否填充全屏
     * isBackEable是否支持点击空白区域消失
     * googleOrigin设置gravity
     */
    public static Dialog cancelDialog;
    private static View view;
    /**
     * Inflates layoutId and wires up to four optional buttons by fixed ids to report ID_OK,
     * ID_OK_2, ID_OK_3 or ID_CANCEL; a layout that lacks one of the ids simply has no such button.
     * Every handler calls the listener first and dismissDialog second, so the listener runs while
     * the dialog is still on screen and can read its views.
     */
    public static void createDialog(Context context, int layoutId, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, final OnClickListener listener) {
        // Anything thrown from here to the end, such as a ClassCastException from the
        // RelativeLayout cast, is swallowed by the empty catch; the earlier dialog is then already
        // dismissed and no new one is shown, with nothing logged.
        try {
            // Keeps a single tracked dialog: the previous one is closed and forgotten before a new
            // one is built, so a second builder call replaces the first dialog instead of stacking
            // on it.
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            // Returning here still leaves the previous dialog dismissed, so an early exit means no
            // dialog at all rather than the old one.
            if (flater == null) {
                return;
            }
            // Inflated with no parent, so the root's own layout_width and layout_height attributes
            // are not applied; the cast requires the layout's root to be a RelativeLayout,
            // otherwise the catch ends the call.
            View view = (RelativeLayout) flater.inflate(layoutId, null);
            if (view == null) {
                return;
            }
            // 确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_view) != null) {
                // Each id is looked up twice, once to test for presence and once to attach; the
                // handler reports ID_OK, which is 1.
                view.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK);
                        }
                        dismissDialog();
                    }
                });
            }
            // 第2个确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_2_view) != null) {
                // Reports ID_OK_2 (2); a layout without btn_dialog_ok_2_view simply never produces
                // this code.
                view.findViewById(R.id.btn_dialog_ok_2_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK_2);
                        }
                        dismissDialog();
                    }
                });
            }
            // 第3个确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_3_view) != null) {
                // Reports ID_OK_3 (3), following the same listener-then-dismiss order as the other
                // buttons.
                view.findViewById(R.id.btn_dialog_ok_3_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK_3);
                        }
                        dismissDialog();
                    }
                });
            }
            // 取消按钮
            if (view.findViewById(R.id.btn_dialog_cancel_view) != null) {
                // An explicit cancel button reports ID_CANCEL (0) whatever isBackEable says; only
                // the blank-area tap below depends on that flag.
                view.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_CANCEL);
                        }
                        dismissDialog();
                    }
                });
            }
            // 设置点击空白区域是否消失
            if (view != null) {
                // The root fills the dialog content, so a tap that no clickable child consumes
                // lands here; with isBackEable true it reports ID_CANCEL and closes, otherwise the
                // tap is ignored and the dialog stays.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isBackEable) {
                            if (listener != null) {
                                listener.onDialogClick(ID_CANCEL);
                            }
                            dismissDialog();
                        }
                    }
                });
            }
            // type is passed as the builder's theme resource id, so it decides the dialog style
            // and window background; 0 makes the builder fall back to the context's
            // alertDialogTheme attribute.
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            // Taps outside the window never close it; isBackEable only governs the back key, and a
            // back-key close calls no listener because no cancel listener is set.
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEable) {
                cancelDialog.setCancelable(false);
            }
            // 设置填充全屏
            if (fullScreen) {
                // Runs before show(), so the window opens already at full width; with fullScreen
                // false the theme's own width, padding and gravity apply and googleOrigin is
                // ignored.
                Window window = cancelDialog.getWindow();
                // Clearing the decor view padding removes the theme's inset so the content can
                // reach both screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                // googleOrigin is a Gravity value; for example Gravity.BOTTOM pins the full-width
                // window to the bottom of the screen.
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            // show() must come before setContentView: AlertDialog installs its own alert layout
            // when it is first created during show(), so setting the view afterwards replaces that
            // layout with the caller's content, while a view set earlier would be overwritten.
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }


    /**
     * Same wiring and window setup as the layout-id overload, but the caller supplies the view, so
     * no RelativeLayout cast is made, and any click listeners the caller set on the four button
     * ids or on the root are replaced by the ones below.
     */
    public static void createDialog(Context context, View views, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, final OnClickListener listener) {
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            View view = views;
            // A null view ends the call after the previous dialog has already been closed, leaving
            // no dialog on screen.
            if (view == null) {
                return;
            }
            // 确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_view) != null) {
                // The handler captures listener, so the same listener object serves every button
                // of this dialog.
                view.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK);
                        }
                        dismissDialog();
                    }
                });
            }
            // 第2个确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_2_view) != null) {
                view.findViewById(R.id.btn_dialog_ok_2_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK_2);
                        }
                        dismissDialog();
                    }
                });
            }
            // 第3个确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_3_view) != null) {
                view.findViewById(R.id.btn_dialog_ok_3_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK_3);
                        }
                        dismissDialog();
                    }
                });
            }
            // 取消按钮
            if (view.findViewById(R.id.btn_dialog_cancel_view) != null) {
                view.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_CANCEL);
                        }
                        dismissDialog();
                    }
                });
            }
            // 设置点击空白区域是否消失
            if (view != null) {
                // Same blank-area rule as the inflated overload: the root reports ID_CANCEL and
                // closes only when isBackEable is true.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isBackEable) {
                            if (listener != null) {
                                listener.onDialogClick(ID_CANCEL);
                            }
                            dismissDialog();
                        }
                    }
                });
            }
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEable) {
                cancelDialog.setCancelable(false);
            }
            // 设置填充全屏
            if (fullScreen) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            // The view must not already belong to another parent, or setContentView throws and the
            // catch swallows it; a view from an earlier dialog call therefore needs to be fresh or
            // detached first.
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    /**
     * 创建一个Dialog弹出框
     * type为弹框样式
     * fullScreen是否填充全屏
     * isBackEable是否支持点击空白区域消失
     * googleOrigin设置gravity
     */
    public static void createDialog(Context context, int layoutId, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, String titleStr, String infoStr, final OnClickListener listener) {
        // Like the first overload, but titleStr and infoStr are written into the title and content
        // text views before the buttons are wired, and the root may be any view type because no
        // RelativeLayout cast is made.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater == null) {
                return;
            }
            View view = flater.inflate(layoutId, null);
            if (view == null) {
                return;
            }
            // TextUtils.isEmpty is true for null and for "", so an empty title keeps the layout's
            // own text; a non-empty one requires tv_dialog_title_view to exist, since the lookup
            // result is used without a null check and a missing view ends the call in the catch.
            if (!TextUtils.isEmpty(titleStr)) {
                ((TextView) view.findViewById(R.id.tv_dialog_title_view)).setText(titleStr);
            }
            // Same rule for the content: a non-empty infoStr needs tv_dialog_content_view in the
            // layout, an empty one leaves the layout text untouched.
            if (!TextUtils.isEmpty(infoStr)) {
                ((TextView) view.findViewById(R.id.tv_dialog_content_view)).setText(infoStr);
            }
            // 确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_view) != null) {
                view.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK);
                        }
                        dismissDialog();
                    }
                });
            }
            // 第2个确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_2_view) != null) {
                view.findViewById(R.id.btn_dialog_ok_2_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK_2);
                        }
                        dismissDialog();
                    }
                });
            }
            // 第3个确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_3_view) != null) {
                view.findViewById(R.id.btn_dialog_ok_3_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK_3);
                        }
                        dismissDialog();
                    }
                });
            }
            // 取消按钮
            if (view.findViewById(R.id.btn_dialog_cancel_view) != null) {
                view.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_CANCEL);
                        }
                        dismissDialog();
                    }
                });
            }
            // 设置点击空白区域是否消失
            if (view != null) {
                // The blank-area tap again reports ID_CANCEL only when isBackEable is true.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isBackEable) {
                            if (listener != null) {
                                listener.onDialogClick(ID_CANCEL);
                            }
                            dismissDialog();
                        }
                    }
                });
            }
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEable) {
                cancelDialog.setCancelable(false);
            }
            // 设置填充全屏
            if (fullScreen) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    /**
     * 创建一个token失效提示弹出框
     */
    public static void tokenfailureDialog(Context context, int layoutId, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, final OnClickListener listener) {
        // Sets the title from a string resource whatever the caller wants and wires only the OK
        // button, which reports ID_OK; there is no cancel handler and no root tap handler, so with
        // isBackEable false the OK button is the only way out. The layout's root must be a
        // RelativeLayout and must contain tv_dialog_title_view, or the call ends in the catch with
        // nothing shown.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater == null) {
                return;
            }
            View view = (RelativeLayout) flater.inflate(layoutId, null);
            if (view == null) {
                return;
            }
            ((TextView) view.findViewById(R.id.tv_dialog_title_view)).setText(context.getResources().getString(R.string.txt_dialog_text_22));
            // 确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_view) != null) {
                view.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(BaseDialog.ID_OK);
                        }
                        dismissDialog();
                    }
                });
            }
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            // With isBackEable true the back key closes the dialog silently, so the listener then
            // never hears about it.
            if (!isBackEable) {
                cancelDialog.setCancelable(false);
            }
            // 设置填充全屏
            if (fullScreen) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 提示类型弹出框
    // # --------------------------
    public static final int ID_CANCEL = 0x00;// 取消弹出框
    /**
     * Button codes passed to OnClickListener: 0 for cancel, 1 to 3 for the first to third confirm
     * buttons; showSimpleDialog uses the same 0 and 1 as literals.
     */
    public static final int ID_OK = 0x01;// 确认
    public static final int ID_OK_2 = 0x02;// 第2个确认按钮
    public static final int ID_OK_3 = 0x03;// 第3个确认按钮
    /**
     * The share codes reuse the values 0 to 4, so ID_SHARE_PYQ equals ID_CANCEL and
     * ID_SHARE_WECHAT equals ID_OK; a listener can tell them apart only by knowing which dialog it
     * was passed to. In shareDialog cancel reports nothing, so a 0 there always means the first
     * share button.
     */
    public static final int ID_SHARE_PYQ = 0x00;// 朋友圈分享
    public static final int ID_SHARE_WECHAT = 0x01;// 微信分享
    public static final int ID_SHARE_QQ_KJ = 0x02;// QQ空间
    public static final int ID_SHARE_QQ = 0x03;// QQ
    public static final int ID_SHARE_WB = 0x04;// 微博


    // # --------------------------
    // # 创建一个一秒后自动关闭的提示框
    // # --------------------------
    public static void createDialog(Context context, int layoutId, int type, int googleOrigin, int layoutNumberId, String videoStep) {
        // Shows a non-cancelable status dialog with an image and a line of text, then closes it
        // one second later from a background thread; it has no buttons and no listener, so apart
        // from the timer only dismissDialog or another builder call can close it.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater == null) {
                return;
            }
            RelativeLayout view = (RelativeLayout) flater.inflate(layoutId, null);
            if (view == null) {
                return;
            }
            // Both child views are optional and skipped when missing; layoutNumberId must be a
            // drawable resource id because setImageResource resolves it as one.
            ImageView videoStepView = view.findViewById(R.id.iv_dialog_title_view);
            if (videoStepView != null) videoStepView.setImageResource(layoutNumberId);
            TextView tvVideoStep = view.findViewById(R.id.tv_dialog_state_view);
            if (tvVideoStep != null) tvVideoStep.setText(videoStep);

            // Unlike most builders here, window width, gravity and animation are applied
            // unconditionally, so this dialog is always full width at googleOrigin.
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            // 设置填充全屏
            Window window = cancelDialog.getWindow();
            window.setWindowAnimations(R.style.main_dialog_animstyle);// 设置弹框动画
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
            p.gravity = googleOrigin;
            window.setAttributes(p);
            cancelDialog.setCancelable(false);// 设置设置点击空白区域不能消失
            cancelDialog.setCanceledOnTouchOutside(false);// 设置点击Dialog以外的区域Dialog是否消失
            // Same order as elsewhere: show() creates the alert layout, then setContentView
            // replaces it with the inflated view.
            cancelDialog.show();
            cancelDialog.setContentView(view);
            // cancelDialog is not cleared when the timer fires, so until the next builder call it
            // still refers to this closed dialog; a later dismissDialog on it has no effect
            // because dismissing a closed Dialog does nothing.
            final Dialog shownDialog = cancelDialog;
            // 创建一个ScheduledExecutorService
            ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(2);
            // 使用新创建的ScheduledExecutorService开启一个延迟任务
            scheduledExecutorService.schedule(new Runnable() {
                // This runs on a pool thread one second after scheduling and closes only the
                // dialog shown by this call, even if cancelDialog has since been replaced.
                // Dialog.dismiss() called off the dialog's own thread posts the dismissal to that
                // thread.
                @Override public void run() {
                    // 延迟后关闭该弹框
                    shownDialog.dismiss();
                }
                // 设置延迟时间为1
            }, 1, TimeUnit.SECONDS);
            // shutdown() stops the pool from accepting new work but, under the executor's default
            // policy, still runs the already scheduled delayed task; once that task has run the
            // pool's threads end, so each call creates and releases its own two-thread pool.
            scheduledExecutorService.shutdown();
        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 版本升级弹窗
    // # --------------------------
    public static void versionUpgradeDialog(Context context, View views, int type, boolean fullScreen, boolean isBackEable, String version, String title, final OnClickListener listener) {
        // Fills the caller's update view with a version label and notes, wires an OK button to
        // ID_OK and a close icon to ID_CANCEL, and shows it; no root tap handler is set, so taps
        // on the blank area do nothing.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            View view = views;
            if (view == null) {
                return;
            }
            // The version view's presence gates both text views: when it exists,
            // tv_dialog_title_view is assumed present too and is used without a null check.
            if (view.findViewById(R.id.tv_dialog_version_view) != null) {
                TextView versionView = view.findViewById(R.id.tv_dialog_version_view);
                TextView contentView = view.findViewById(R.id.tv_dialog_title_view);
                // Lets the notes text scroll by touch, so long notes stay inside the text view's
                // bounds without an outer scroll container.
                contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
                // An empty version keeps the layout's placeholder, and an empty title falls back
                // to a string resource loaded through the application context rather than the
                // passed context.
                if (!TextUtils.isEmpty(version)) versionView.setText(version);
                if (!TextUtils.isEmpty(title)) {
                    contentView.setText(title);
                } else {
                    contentView.setText(App.getContext().getResources().getString(R.string.txt_dialog_text_update_content));
                }
            }
            // 确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_view) != null) {
                view.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) listener.onDialogClick(ID_OK);
                        dismissDialog();
                    }
                });
            }
            // The close icon reports ID_CANCEL, so the listener sees the same code here as from a
            // cancel button in the other builders.
            if (view.findViewById(R.id.iv_update_clone) != null) {
                view.findViewById(R.id.iv_update_clone).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) listener.onDialogClick(ID_CANCEL);
                        dismissDialog();
                    }
                });
            }
            // This is the framework android.app.AlertDialog builder, the only one of its kind
            // here; type is still passed to it as the theme resource id.
            cancelDialog = new android.app.AlertDialog.Builder(context, type).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEable) {
                cancelDialog.setCancelable(false);
            }
            // No gravity is set in this branch and the method takes no gravity parameter, so the
            // window keeps its theme gravity even when widened.
            if (fullScreen) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                window.setAttributes(p);
            }
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 创建一个一秒后自动关闭的提示框
    // # --------------------------
    public static void createDialog(Context context, int layoutId, int type, int googleOrigin, final String videoStep) {
        // Same one-second self-closing dialog as the overload above, but text only: videoStep goes
        // into tv_dialog_state_view when that view exists, and no image is set.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater == null) {
                return;
            }
            RelativeLayout view = (RelativeLayout) flater.inflate(layoutId, null);
            if (view == null) {
                return;
            }
            TextView videoStepView = view.findViewById(R.id.tv_dialog_state_view);
            if (videoStepView != null) videoStepView.setText(videoStep);

            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            // 设置填充全屏
            Window window = cancelDialog.getWindow();
            // 设置弹框动画
            window.setWindowAnimations(R.style.main_dialog_animstyle);
            // Window sizing happens before show(), so the first frame is already full width with
            // gravity googleOrigin.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
            p.gravity = googleOrigin;
            window.setAttributes(p);
            // 设置设置点击空白区域不能消失
            cancelDialog.setCancelable(false);
            // 设置点击Dialog以外的区域Dialog是否消失
            cancelDialog.setCanceledOnTouchOutside(false);
            cancelDialog.show();
            cancelDialog.setContentView(view);
            // Taking a snapshot here instead of reading cancelDialog inside the task matters,
            // because a read of the static field one second later could hit a newer dialog or
            // null.
            final Dialog shownDialog = cancelDialog;

            // 创建一个ScheduledExecutorService
            ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(2);
            // 使用新创建的ScheduledExecutorService开启一个延迟任务
            scheduledExecutorService.schedule(new Runnable() {
                // One second after scheduling, this closes only the dialog shown by this call.
                @Override public void run() {
                    // 延迟后关闭该弹框
                    shownDialog.dismiss();
                }
                // 设置延迟时间为1
            }, 1, TimeUnit.SECONDS);
            // Same shutdown-after-schedule pattern: the delayed task still runs once, and the pool
            // then winds down.
            scheduledExecutorService.shutdown();

        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 创建一个签到积分提示框
    // # --------------------------
    public static void signInDialog(Context context, int layoutId, int type, int googleOrigin, String signInNumber, OnClickListener onClickListener) {
        // Shows a full-width, cancelable points dialog whose root view is one tap target: a tap
        // anywhere on it reports ID_OK and closes it. A back press or an outside tap also closes
        // it but calls no listener.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater == null) {
                return;
            }
            RelativeLayout view = (RelativeLayout) flater.inflate(layoutId, null);
            if (view == null) {
                return;
            }
            // onClickListener is called without a null check, so callers must pass a non-null
            // listener here, unlike most other builders.
            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onClickListener.onDialogClick(ID_OK);
                    dismissDialog();
                }
            });
            // signInNumber is shown as given; the text view is optional and skipped when missing.
            TextView tvSignInNumber = view.findViewById(R.id.tv_dialog_signin_number);
            if (tvSignInNumber != null) tvSignInNumber.setText(signInNumber);

            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            // 设置填充全屏
            Window window = cancelDialog.getWindow();
            // These settings apply every time, and the animation is set after setAttributes; both
            // happen before show(), so the first appearance already uses them.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
            p.gravity = googleOrigin;
            window.setAttributes(p);
            // 设置弹框动画
            window.setWindowAnimations(R.style.main_dialog_animstyle);
            // 设置可以取消
            cancelDialog.setCancelable(true);
            // 设置点击Dialog以外的区域Dialog是否消失
            cancelDialog.setCanceledOnTouchOutside(true);
            // Cancelable and cancel-on-outside-touch were both enabled above, which differs from
            // every other builder here.
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 充值弹窗
    // # --------------------------
    public static void topupWayDialog(Context context, int layoutId, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, OnClickListener listener) {
        // Shows a payment-method picker with three method rows and a cancel button; the rows
        // report ID_OK, ID_OK_2 and ID_OK_3 in layout order (rl_dialog_topup_zfb,
        // rl_dialog_topup_dg, rl_dialog_topup_wx), and cancel or a permitted blank-area tap report
        // ID_CANCEL.
        try {
            if (cancelDialog!=null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater==null) {
                return;
            }
            // Inflated with no parent and cast, so the layout root must be a RelativeLayout or the
            // call ends in the catch.
            RelativeLayout view = (RelativeLayout) flater.inflate(layoutId, null);
            if (view==null) {
                return;
            }
            // 支付宝按钮
            if (view.findViewById(R.id.rl_dialog_topup_zfb)!=null) {
                view.findViewById(R.id.rl_dialog_topup_zfb).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener!=null) {
                            listener.onDialogClick(ID_OK);
                        }
                        dismissDialog();
                    }
                });
            }
            // 对公转账按钮
            if (view.findViewById(R.id.rl_dialog_topup_dg)!=null) {
                // Second method row reports ID_OK_2, so the listener must map codes to methods in
                // this fixed order.
                view.findViewById(R.id.rl_dialog_topup_dg).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener!=null) {
                            listener.onDialogClick(ID_OK_2);
                        }
                        dismissDialog();
                    }
                });
            }
            // 微信支付按钮
            if (view.findViewById(R.id.rl_dialog_topup_wx)!=null) {
                // Third method row reports ID_OK_3.
                view.findViewById(R.id.rl_dialog_topup_wx).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener!=null) {
                            listener.onDialogClick(ID_OK_3);
                        }
                        dismissDialog();
                    }
                });
            }
            // 取消按钮
            if (view.findViewById(R.id.btn_dialog_cancel_view)!=null) {
                view.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener!=null) {
                            listener.onDialogClick(ID_CANCEL);
                        }
                        dismissDialog();
                    }
                });
            }
            // 设置点击空白区域是否消失
            view.setOnClickListener(new View.OnClickListener() {
                // The blank-area handler is set unconditionally here, with the isBackEable check
                // made at tap time.
                @Override public void onClick(View v) {
                    if (isBackEable) {
                        if (listener!=null) {
                            listener.onDialogClick(ID_CANCEL);
                        }
                        dismissDialog();
                    }
                }
            });
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            // 设置点击Dialog以外的区域Dialog是否消失
            cancelDialog.setCanceledOnTouchOutside(false);
            // With isBackEable false neither the back key nor the blank area closes the picker,
            // leaving the rows and cancel as the only exits.
            if (!isBackEable) {
                // 设置设置点击空白区域不能消失
                cancelDialog.setCancelable(false);
            }
            // 设置填充全屏
            if (fullScreen) {
                // In this builder fullScreen also turns on the main_dialog_animstyle window
                // animation and paints the decor view white, so the area around the content gets a
                // solid white background instead of the theme's.
                Window window = cancelDialog.getWindow();
                window.setWindowAnimations(R.style.main_dialog_animstyle);// 设置弹框动画
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.getDecorView().setBackgroundColor(Color.WHITE);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }




    // # --------------------------
    // # 创建一个分享弹窗
    // # --------------------------
    public static void shareDialog(Context context, int layoutId, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, final OnClickListener listener) {
        // Shows a share picker with five target rows reporting ID_SHARE_PYQ through ID_SHARE_WB (0
        // to 4). Cancel and a permitted blank-area tap close it without calling the listener, so
        // the listener only ever receives a share code.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater == null) {
                return;
            }
            RelativeLayout view = (RelativeLayout) flater.inflate(layoutId, null);
            if (view == null) {
                return;
            }
            // 朋友圈按钮
            if (view.findViewById(R.id.rl_dialog_topup_pyq) != null) {
                // Share codes start at 0; see the constants for how they overlap the button codes.
                view.findViewById(R.id.rl_dialog_topup_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_SHARE_PYQ);
                        }
                        dismissDialog();
                    }
                });
            }
            // 微信按钮
            if (view.findViewById(R.id.rl_dialog_topup_wx) != null) {
                view.findViewById(R.id.rl_dialog_topup_wx).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_SHARE_WECHAT);
                        }
                        dismissDialog();
                    }
                });
            }
            // QQ空间按钮
            if (view.findViewById(R.id.rl_dialog_topup_qqkj) != null) {
                view.findViewById(R.id.rl_dialog_topup_qqkj).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_SHARE_QQ_KJ);
                        }
                        dismissDialog();
                    }
                });
            }
            // QQ按钮
            if (view.findViewById(R.id.rl_dialog_topup_qq) != null) {
                view.findViewById(R.id.rl_dialog_topup_qq).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_SHARE_QQ);
                        }
                        dismissDialog();
                    }
                });
            }
            // 微博按钮
            if (view.findViewById(R.id.rl_dialog_topup_wb) != null) {
                view.findViewById(R.id.rl_dialog_topup_wb).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_SHARE_WB);
                        }
                        dismissDialog();
                    }
                });
            }
            // 取消按钮
            if (view.findViewById(R.id.btn_dialog_cancel_view) != null) {
                // Closes without a callback, unlike the cancel buttons in the other pickers, which
                // report ID_CANCEL.
                view.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        dismissDialog();
                    }
                });
            }
            // 设置点击空白区域是否消失
            view.setOnClickListener(new View.OnClickListener() {
                // The blank area also closes silently when isBackEable is true.
                @Override public void onClick(View v) {
                    if (isBackEable) {
                        dismissDialog();
                    }
                }
            });
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            cancelDialog.setCanceledOnTouchOutside(false);// 设置点击Dialog以外的区域Dialog是否消失
            if (!isBackEable) {
                cancelDialog.setCancelable(false);// 设置点击空白区域不消失
            }
            // 设置填充全屏
            if (fullScreen) {
                // As in topupWayDialog, fullScreen adds the window animation and a white decor
                // background on top of the full-width sizing.
                Window window = cancelDialog.getWindow();
                window.setWindowAnimations(R.style.main_dialog_animstyle);// 设置弹框动画
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.getDecorView().setBackgroundColor(Color.WHITE);// 给予白色背景
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 创建一个我的案例详情弹窗
    // # --------------------------
    public static void myShowCaseItemDialog(Context context, int layoutId, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, final OnClickListener listener) {
        // Wires only the second and third confirm ids plus cancel; there is no ID_OK handler, so
        // the listener sees 2, 3 or 0 from this dialog, and a btn_dialog_ok_view in the layout
        // gets no handler.
        try {
            if (cancelDialog!=null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater==null) {
                return;
            }
            RelativeLayout view = (RelativeLayout) flater.inflate(layoutId, null);
            if (view==null) {
                return;
            }
            // 按钮
            if (view.findViewById(R.id.btn_dialog_ok_2_view)!=null) {
                view.findViewById(R.id.btn_dialog_ok_2_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener!=null) {
                            listener.onDialogClick(ID_OK_2);
                        }
                        dismissDialog();
                    }
                });
            }
            if (view.findViewById(R.id.btn_dialog_ok_3_view)!=null) {
                view.findViewById(R.id.btn_dialog_ok_3_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener!=null) {
                            listener.onDialogClick(ID_OK_3);
                        }
                        dismissDialog();
                    }
                });
            }
            // 取消按钮
            if (view.findViewById(R.id.btn_dialog_cancel_view)!=null) {
                view.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener!=null) {
                            listener.onDialogClick(ID_CANCEL);
                        }
                        dismissDialog();
                    }
                });
            }
            // 设置点击空白区域是否消失
            view.setOnClickListener(new View.OnClickListener() {
                // Blank-area taps report ID_CANCEL and close only when isBackEable is true.
                @Override public void onClick(View v) {
                    if (isBackEable) {
                        if (listener!=null) {
                            listener.onDialogClick(ID_CANCEL);
                        }
                        dismissDialog();
                    }
                }
            });
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            // 设置点击Dialog以外的区域Dialog是否消失
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEable) {
                // 设置设置点击空白区域不能消失
                cancelDialog.setCancelable(false);
            }
            // 设置填充全屏
            if (fullScreen) {
                // Full-screen mode again sets the animation and a white background, matching the
                // other pickers.
                Window window = cancelDialog.getWindow();
                window.setWindowAnimations(R.style.main_dialog_animstyle);// 设置弹框动画
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.getDecorView().setBackgroundColor(Color.WHITE);// 给予白色背景
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 创建一个视频选择弹窗
    // # --------------------------
    public static void videoSelectDialog(Context context, int layoutId, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, final OnClickListener listener) {
        // Same wiring and window handling as myShowCaseItemDialog: ID_OK_2 and ID_OK_3 for the two
        // choice buttons, ID_CANCEL for cancel and for a blank-area tap when isBackEable is true.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater == null) {
                return;
            }
            RelativeLayout view = (RelativeLayout) flater.inflate(layoutId, null);
            if (view == null) {
                return;
            }
            // 按钮
            if (view.findViewById(R.id.btn_dialog_ok_2_view) != null) {
                view.findViewById(R.id.btn_dialog_ok_2_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK_2);
                        }
                        dismissDialog();
                    }
                });
            }
            if (view.findViewById(R.id.btn_dialog_ok_3_view) != null) {
                view.findViewById(R.id.btn_dialog_ok_3_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_OK_3);
                        }
                        dismissDialog();
                    }
                });
            }
            // 取消按钮
            if (view.findViewById(R.id.btn_dialog_cancel_view) != null) {
                view.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(ID_CANCEL);
                        }
                        dismissDialog();
                    }
                });
            }
            // 设置点击空白区域是否消失
            view.setOnClickListener(new View.OnClickListener() {
                // The tap reaches the listener before the dialog is dismissed, as with the
                // buttons.
                @Override public void onClick(View v) {
                    if (isBackEable) {
                        if (listener != null) {
                            listener.onDialogClick(ID_CANCEL);
                        }
                        dismissDialog();
                    }
                }
            });
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            // 设置点击Dialog以外的区域Dialog是否消失
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEable) {
                // 设置设置点击空白区域不能消失
                cancelDialog.setCancelable(false);
            }
            // 设置填充全屏
            if (fullScreen) {
                Window window = cancelDialog.getWindow();
                window.setWindowAnimations(R.style.main_dialog_animstyle);// 设置弹框动画
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.getDecorView().setBackgroundColor(Color.WHITE);// 给予白色背景
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 创建一个评价的弹出框
    // # --------------------------
    public static void creatVideoCommmentdialog(Context context, View views, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, final OnClickListener3 listener) {
        // Shows the caller's view without attaching any click handlers, so the view's own controls
        // must do any reporting and must call dismissDialog to close it.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            View view = views;
            if (view == null) {
                return;
            }
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            // 设置点击Dialog以外的区域Dialog是否消失
            cancelDialog.setCanceledOnTouchOutside(true);
            // Outside taps were enabled just above, but Dialog only honours them while it is
            // cancelable, so with isBackEable false this call also stops outside taps from closing
            // it.
            if (!isBackEable) {
                // 设置设置点击空白区域不能消失
                cancelDialog.setCancelable(false);
            }
            // 设置填充全屏
            if (fullScreen) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            // No animation or background change here, only width and gravity when fullScreen is
            // set.
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 创建一个钱包说明弹窗
    // # --------------------------
    public static void WallDialog(Context context, int layoutId, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, String tip1, String tip2, String tip3, String tip4, String tip5) {
        // Fills an info dialog with up to five strings and an OK button that only closes it; no
        // listener exists, so nothing is reported back.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater == null) {
                return;
            }
            View view = flater.inflate(layoutId, null);
            if (view == null) {
                return;
            }
            AppCompatTextView title = view.findViewById(R.id.tv_dialog_title_view);
            AppCompatTextView wallet_tip1 = view.findViewById(R.id.tv_dialog_wallet_tip1);
            AppCompatTextView wallet_tip2 = view.findViewById(R.id.tv_dialog_wallet_tip2);
            AppCompatTextView wallet_tip3 = view.findViewById(R.id.tv_dialog_wallet_tip3);
            AppCompatTextView wallet_tip4 = view.findViewById(R.id.tv_dialog_wallet_tip4);
            if (!TextUtils.isEmpty(tip1)) title.setText(tip1);
            if (!TextUtils.isEmpty(tip2)) wallet_tip1.setText(tip2);
            if (!TextUtils.isEmpty(tip3)) wallet_tip2.setText(tip3);
            if (!TextUtils.isEmpty(tip4)) wallet_tip3.setText(tip4);
            if (!TextUtils.isEmpty(tip5)) wallet_tip4.setText(tip5);

            // 确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_view) != null) {
                // OK closes the dialog and reports nothing.
                view.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        dismissDialog();
                    }
                });
            }
            // 设置点击空白区域是否消失
            view.setOnClickListener(new View.OnClickListener() {
                // The blank area closes the dialog only when isBackEable is true.
                @Override public void onClick(View v) {
                    if (isBackEable) {
                        dismissDialog();
                    }
                }
            });
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            cancelDialog.setCanceledOnTouchOutside(false);// 设置点击Dialog以外的区域Dialog是否消失
            if (!isBackEable) {
                cancelDialog.setCancelable(false);// 设置点击空白区域不消失
            }
            // 设置填充全屏
            if (fullScreen) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 创建一个提现弹窗
    // # --------------------------
    public static void withdrawDepositDialog(Context context, int layoutId, int type, boolean fullScreen, boolean isBackEable, int googleOrigin, final OnClickListener4 onClickListener4) {
        // Shows a form with a name field and an account field; confirm validates both and hands
        // the trimmed values to onClickListener4, while cancel closes without any callback.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater flater = LayoutInflater.from(context);
            if (flater == null) {
                return;
            }
            View view = flater.inflate(layoutId, null);
            if (view == null) {
                return;
            }
            // 实名输入框
            AppCompatEditText etName = view.findViewById(R.id.et_name);
            // 账号输入框
            AppCompatEditText etZfb = view.findViewById(R.id.et_zfb);
            // 确认按钮
            if (view.findViewById(R.id.btn_dialog_ok_view) != null) {
                view.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // 点击时读取输入内容
                        String etNameValue = etName.getText().toString().trim();
                        // Values are read at tap time, not when the dialog is built, so whatever
                        // has been typed when the user taps is what gets checked.
                        String etZfbValue = etZfb.getText().toString().trim();
                        // Checks run in order and stop at the first failure: for name "  abc " and
                        // account "" the name trims to "abc" and passes, then the empty account
                        // shows the second toast and the dialog stays open for correction.
                        if (TextUtils.isEmpty(etNameValue)) {
                            ToastUtil.show("请输入您的真实姓名！");
                        } else if (TextUtils.isEmpty(etZfbValue)) {
                            ToastUtil.show("请输入您的支付宝账号！");
                        } else {
                            // The dialog closes only after the listener is called; with a null
                            // onClickListener4 valid input leaves the dialog open, and cancel, or
                            // back when isBackEable is true, becomes the only exit.
                            if (onClickListener4 != null) {
                                onClickListener4.onDialogClick(etNameValue, etZfbValue);
                                dismissDialog();
                            }
                        }
                    }
                });
            }
            // 取消按钮
            if (view.findViewById(R.id.btn_dialog_cancel_view) != null) {
                // Cancel closes without telling the caller.
                view.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        dismissDialog();
                    }
                });
            }
            cancelDialog = new androidx.appcompat.app.AlertDialog.Builder(context, type).create();
            cancelDialog.setCanceledOnTouchOutside(false);// 设置点击Dialog以外的区域Dialog是否消失
            // Outside taps never close the form, so typed input is not lost to a stray tap.
            if (!isBackEable) cancelDialog.setCancelable(false);// 设置点击空白区域不消失
            // 设置填充全屏
            if (fullScreen) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.horizontalMargin = 0.0f;// 设置内容与左右边框中间的空白大小
                p.gravity = googleOrigin;
                window.setAttributes(p);
            }
            cancelDialog.show();
            cancelDialog.setContentView(view);
        } catch (Exception e) {
        }
    }

    // # --------------------------
    // # 关闭弹出框方法
    // # --------------------------
    public static void dismissDialog() {
        // Closes whatever cancelDialog currently holds but leaves the reference set, so repeated
        // calls do nothing further and the next builder call dismisses it once more before
        // replacing it. Dialogs from showSimpleDialog are not tracked and are unaffected.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    // # --------------------------
    // # 弹出框事件监听
    // # --------------------------
    public interface OnClickListener {
        /**
         * id is one of the ID_ constants, or 0 and 1 from showSimpleDialog; which meaning applies
         * depends on the dialog that reported it.
         */
        void onDialogClick(int id);
    }

    // # --------------------------
    // # 弹出框事件监听
    // # --------------------------
    public interface OnClickListener2 {
        /**
         * Callback form pairing an ID_ code with a Bundle of extra values.
         */
        void onDialogClick(int id, Bundle bundle);
    }

    // # --------------------------
    // # 弹出框事件监听
    // # --------------------------
    public interface OnClickListener3 {
        /**
         * Callback form pairing an ID_ code with a String.
         */
        void onDialogClick(int id, String comment);
    }

    // # --------------------------
    // # 弹出框事件监听
    // # --------------------------
    public interface OnClickListener4 {
        /**
         * withdrawDepositDialog calls this with the two trimmed, non-empty inputs, name first and
         * account second.
         */
        void onDialogClick(String yourRealName, String yourAlipayAccount);
    }

    // # --------------------------
    // # 弹出框事件监听
    // # --------------------------
    public interface OnCheckboxClickListener {
        /**
         * Callback form pairing an ID_ code with a checked state.
         */
        void onDialogClick(int id, boolean isChecked);
    }
}
