package com.example.administrator.shawbeframe.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载进度框. One per fragment manager and tag: showing it again while it is up does nothing,
 * and dismissDialog closes it even before its show has been carried out.
 */
public class ProgressBarDialog extends ModuleDialogFragment {

    /**
     * The dialogs up, by fragment manager and tag.
     */
    private static final Map<String, ProgressBarDialog> SHOWN = new HashMap<>();

    private String key;

    private static String key(FragmentManager manager, String tag) {
        return System.identityHashCode(manager) + tag;
    }

    /**
     * @param title       text beside the bar; none when empty
     * @param cancellable whether back closes it
     */
    public static void showDialog(FragmentActivity activity, FragmentManager manager, String tag, boolean isResumed,
                                  String title, boolean cancellable) {
        String key = key(manager, tag);
        if (SHOWN.containsKey(key)) {
            return;
        }
        ProgressBarDialog dialog = new ProgressBarDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        dialog.setArguments(args);
        dialog.key = key;
        dialog.setStyle(STYLE_NO_TITLE, 0);
        dialog.setCancelable(cancellable);
        dialog.setCanceledOnTouchOutside(false);
        SHOWN.put(key, dialog);
        dialog.showDialog(manager, tag, isResumed);
    }

    /**
     * Its callers (ModuleActivity.showProgressBar, called in every reply and error branch) end the
     * progress: closes the bar shown under that tag.
     */
    public static void showProgressBar(FragmentManager manager, String tag, boolean isResumed) {
        dismissDialog(manager, tag, isResumed);
    }

    public static void dismissDialog(FragmentManager manager, String tag, boolean isResumed) {
        ProgressBarDialog dialog = SHOWN.remove(key(manager, tag));
        if (dialog != null) {
            dialog.dismissDialog(isResumed);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (key == null) {
            // Restored with its page: listed again so that dismissDialog reaches it.
            key = key(getFragmentManager(), getTag());
            if (!SHOWN.containsKey(key)) {
                SHOWN.put(key, this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_dialog_progress, container, false);
        String title = getArguments() != null ? getArguments().getString("title") : null;
        TextView txvTitle = view.findViewById(R.id.frame_txv_progress_title);
        txvTitle.setText(title);
        txvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void onDestroy() {
        // Closed by back or with its page: it no longer blocks a new one.
        if (SHOWN.get(key) == this) {
            SHOWN.remove(key);
        }
        super.onDestroy();
    }
}
