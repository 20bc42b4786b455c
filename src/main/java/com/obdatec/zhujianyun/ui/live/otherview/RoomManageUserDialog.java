/*
 * Builds a simple AlertDialog titled with a chat username taken from the arguments. Its positive
 * button opens the user home page activity and passes the username inside a nested Bundle; the
 * negative button just closes the dialog.
 */
package com.obdatec.zhujianyun.ui.live.otherview;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obdatec.zhujianyun.ui.shortvideo.activity.UserHomePageActivity2;

/**
 * 主播点聊天区里的用户名时弹出：显示该用户，可进入其个人主页。
 * 聊天室用户名即用户 id（登录聊天室时用的是用户 id）。
 */
public class RoomManageUserDialog extends DialogFragment {

    private static final String KEY_CHATROOM_ID = "chatroom_id";
    private static final String KEY_USERNAME = "username";

    /**
     * The values go into arguments rather than fields, so they survive when the system recreates
     * the fragment.
     */
    public static RoomManageUserDialog getNewInstance(String chatroomId, String username) {
        RoomManageUserDialog dialog = new RoomManageUserDialog();
        Bundle args = new Bundle();
        args.putString(KEY_CHATROOM_ID, chatroomId);
        args.putString(KEY_USERNAME, username);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without the Bundle that
        // getNewInstance attaches.
        final String username = requireArguments().getString(KEY_USERNAME);
        return new AlertDialog.Builder(requireContext())
                .setTitle(username)
                .setPositiveButton("查看主页", (d, which) -> {
                    // The activity receives a Bundle under "activity_bundle_extra" that holds the
                    // name under "bundle_value"; both keys must match what that activity reads.
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_value", username);
                    startActivity(new Intent(requireContext(), UserHomePageActivity2.class)
                            .putExtra("activity_bundle_extra", bundle));
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
