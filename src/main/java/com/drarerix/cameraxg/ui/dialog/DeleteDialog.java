/*
 * Reuses the save dialog's layout and buttons and replaces only the message; for example, a count
 * of 3 asks about three images.
 */
package com.drarerix.cameraxg.ui.dialog;

import android.app.Activity;

/**
 * 删除作品前的确认框，显示要删除的张数，确定后回调。
 */
public class DeleteDialog extends SaveDialog {

    public DeleteDialog(Activity activity, int count, OnSureListener listener) {
        super(activity, listener);
        setMessage("确定删除选中的" + count + "张图片吗？");
    }
}
