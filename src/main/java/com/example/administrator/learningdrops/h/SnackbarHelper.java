package com.example.administrator.learningdrops.h;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;

/**
 * Snackbar提示: make / makeIndefinite / confirm build one, the style and length calls chain, and
 * show() displays it. Each operation has one body; the other names for it delegate.
 */
public class SnackbarHelper {
    private static final int COLOR_INFO = 0xFF3C4F5E;
    private static final int COLOR_WARNING = 0xFFEB5C01;
    private static final int COLOR_ERROR = 0xFFFB0C0C;

    private final Snackbar snackbar;

    private SnackbarHelper(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarHelper make(View view, String text) {
        return new SnackbarHelper(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    public static SnackbarHelper makeIndefinite(View view, String text) {
        return make(view, text).indefinite();
    }

    /**
     * A question that stays until it is answered: build() styles it, setPositiveButton adds the
     * answer.
     */
    public static SnackbarHelper confirm(View view, String text) {
        return makeIndefinite(view, text);
    }

    public SnackbarHelper build() {
        return applyStyle();
    }

    public SnackbarHelper info() {
        return background(COLOR_INFO);
    }

    public SnackbarHelper warning() {
        return background(COLOR_WARNING);
    }

    public SnackbarHelper error() {
        return background(COLOR_ERROR);
    }

    /**
     * The app's style: its theme colour behind white action text.
     */
    public SnackbarHelper applyStyle() {
        snackbar.setActionTextColor(0xFFFFFFFF);
        return background(ContextCompat.getColor(snackbar.getContext(), R.color.color_ff5d57));
    }

    public SnackbarHelper applyTheme() {
        return applyStyle();
    }

    public SnackbarHelper withDefaultStyle() {
        return applyStyle();
    }

    /**
     * Shown until the user acts on it or swipes it away.
     */
    public SnackbarHelper indefinite() {
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        return this;
    }

    public SnackbarHelper setCancelable() {
        return indefinite();
    }

    /**
     * A short notice.
     */
    public SnackbarHelper setLength() {
        snackbar.setDuration(Snackbar.LENGTH_SHORT);
        return this;
    }

    /**
     * Snackbar hides an action whose label is empty; where the code's label is blank the action
     * still shows, as an icon, and answers the tap.
     */
    public SnackbarHelper setAction(String text, final View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        if (TextUtils.isEmpty(text) && listener != null) {
            TextView action = snackbar.getView().findViewById(android.support.design.R.id.snackbar_action);
            action.setVisibility(View.VISIBLE);
            action.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.checkbox_on_background, 0, 0, 0);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                    snackbar.dismiss();
                }
            });
        }
        return this;
    }

    public SnackbarHelper setPositiveButton(String text, View.OnClickListener listener) {
        return setAction(text, listener);
    }

    public void show() {
        snackbar.show();
    }

    private SnackbarHelper background(int color) {
        snackbar.getView().setBackgroundColor(color);
        return this;
    }
}
