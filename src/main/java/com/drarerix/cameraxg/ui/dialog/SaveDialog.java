/*
 * Dialog on the tip layout with a cancel button and a confirm button. Confirm dismisses the dialog
 * before calling the listener, so the listener can open ads or screens without the dialog staying
 * on top.
 */
package com.drarerix.cameraxg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.drarerix.cameraxg.R;

/**
 * 保存成功的提示框，确定后回调。
 */
public class SaveDialog extends Dialog {

    public SaveDialog(Activity activity, OnSureListener listener) {
        super(activity, R.style.DialogTheme);
        setContentView(R.layout.dialog_tip);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            // listener must be non-null, since it is called without a check.
            listener.onSure();
        });
    }

    /**
     * Lets subclasses change the text after construction; the view already exists because the
     * constructor has set the layout.
     */
    protected void setMessage(String message) {
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }

    public interface OnSureListener {
        void onSure();
    }
}
