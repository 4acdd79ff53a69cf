/*
 * Builds the argument Bundle for a completed-download prompt from two string resources and an
 * empty "cancel" entry, and hands it, with a new instance, to TextPromptDialog.showPrompt.
 */
package com.example.administrator.shawbeframe.update.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;

/**
 * 新版本下载完成 notice, with one button.
 */
public class ApkDdCompleteDialog extends TextPromptDialog {

    public static void show(Context context, FragmentManager manager, boolean isResumed) {
        Bundle args = new Bundle();
        args.putString("title", context.getString(R.string.frame_update_title));
        args.putString("msg", context.getString(R.string.frame_apk_download_complete));
        args.putString("cancel", "");
        new ApkDdCompleteDialog().showPrompt(manager, args, isResumed);
    }
}
