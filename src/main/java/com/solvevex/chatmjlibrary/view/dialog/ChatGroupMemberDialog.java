/*
 * Supplies the chat_group_member_dialog_layout content to CommonFirstLevelDialog through addView
 * and keeps the base initView behavior, adding no data or event handling of its own.
 */
package com.solvevex.chatmjlibrary.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.solvevex.chatmjlibrary.R;
import com.solvevex.commonLibrary.view.dialog.CommonFirstLevelDialog;

public class ChatGroupMemberDialog extends CommonFirstLevelDialog {
    public ChatGroupMemberDialog(Activity context) {
        super(context);
    }

    @Override
    protected View addView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.chat_group_member_dialog_layout, null);
    }

    @Override
    protected void initView() {
        super.initView();

    }
}
