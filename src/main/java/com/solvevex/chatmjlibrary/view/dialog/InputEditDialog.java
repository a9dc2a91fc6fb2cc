/*
 * Bottom-docked, full-width text input dialog that edits on behalf of a target EditText. show
 * copies the target's text in, focuses the field and forces the keyboard open. Each accepted
 * change is written back to the target, and text over a weighted limit is cut, with a toast. The
 * send button hands non-empty text to the listener, and dismiss hides the keyboard first.
 */
package com.solvevex.chatmjlibrary.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.chatmjlibrary.R;

public class InputEditDialog extends Dialog {

    private ConstraintLayout clInputDialog;
    private EditText edtInput;
    private ImageView imgSend;
    private InputMethodManager imm;

    private Context context;
    private EditText targetEdt;

    /**
     * The window is set to show the soft keyboard when it gains focus and to sit at the bottom of
     * the screen.
     */
    public InputEditDialog(@NonNull Context context, int themeResId, EditText edt) {
        super(context, themeResId);
        this.context = context;
        targetEdt = edt;

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private OnTextSendListener onTextSendListener;

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.onTextSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        // imm and edtInput are set in onCreate, so this needs the dialog to have been shown at
        // least once.
        imm.hideSoftInputFromWindow(edtInput.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_dialog_layout);

        clInputDialog = (ConstraintLayout) findViewById(R.id.cl_input_dialog);
        edtInput = (EditText) findViewById(R.id.edt_input);
        imgSend = (ImageView) findViewById(R.id.img_send);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edtInput.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The dialog is neither cleared nor closed after sending, and the listener must be
                // set before the button is clicked.
                onTextSendListener.onTextSend(text);
            }
        });

        //限制字符长度
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Weighs the text, counting characters up to 'z' as 1 and others as 2, and stops
                // at the first character that pushes the total past 300. Example: 290 ASCII
                // letters followed by 6 CJK characters reach 302 at index 295, so the first 295
                // characters, weighing 300, are kept.
                int totalLength = 0;
                int index = 0;
                int commonTotalLength = 300;

                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) <= 'z') {
                        totalLength += 1;
                    } else {
                        totalLength += 2;
                    }
                    if (totalLength > commonTotalLength) {
                        index = i;
                        break;
                    }
                }

                if (totalLength <= commonTotalLength) {
                    // Within the limit the target mirrors the whole text, with its cursor at the
                    // end.
                    targetEdt.setText(s);
                    targetEdt.setSelection(s.length());
                } else {
                    Editable editable = edtInput.getText();
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String newStr = editable.toString().substring(0, index);
                    // setText fires this watcher again with the shortened text, which is within
                    // the limit, so that nested call updates the target.
                    edtInput.setText(newStr);
                    editable = edtInput.getText();
                    int newLen = editable.length();
                    // The old cursor end is clamped to the new length so the selection stays in
                    // range.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                    ToastUtils.showShortSafe(R.string.layout_show_toast_edit_limit);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clInputDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.edt_input)
                    dismiss();
            }
        });

    }

    /**
     * Only usable after onCreate has run, since edtInput is null before that.
     */
    public void setText(String text){
        edtInput.setText(text);
    }

    @Override
    public void show() {
        // super.show runs first because on the first show it triggers onCreate, which creates the
        // edtInput and imm used below.
        super.show();

        String text = targetEdt.getText().toString();
        edtInput.setText(text);
        edtInput.setSelection(text.length());
        edtInput.requestFocus();
        imm.showSoftInput(edtInput, InputMethodManager.SHOW_FORCED);
    }

}
