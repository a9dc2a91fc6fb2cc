/*
 * Shows a modal error dialog on the given activity with a fixed title, the caller's message as its
 * body, and a single negative button.
 */
package com.talvilin.commonsdk.view;

import android.app.Activity;

import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;

public class ErrorDialog {
    public static void newErrorDialog(Activity context,String errorMSG){
        CommonDialog errDialog = new CommonDialog(context);
        errDialog.setTitle("SDK错误").setMessage(errorMSG)
                .setNegative("取消")
                .setNegativeClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        // The negative button only dismisses the dialog, and no result or callback
                        // reaches the caller.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
