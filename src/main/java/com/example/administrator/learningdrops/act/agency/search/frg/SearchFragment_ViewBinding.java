/*
 * Connects SearchFragment's annotated fields to views in the inflated layout and routes clicks on
 * the clear-history, back and search views to its onClick. The constructor looks each view up by
 * id, failing if a required view is missing or of the wrong type, and keeps the three clickable
 * views so unbind can detach their listeners. unbind clears every field and listener set here and
 * can succeed only once per binding.
 */
package com.example.administrator.learningdrops.act.agency.search.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.ClearAutoCompleteTextView;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private SearchFragment target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View viewImvBack;
    private View viewTxvSearch;
    private View viewTxvCleanHistoryRecord;

    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.edtAutoSearch = Utils.findRequiredViewAsType(source, R.id.edt_auto_search, "field 'edtAutoSearch'", ClearAutoCompleteTextView.class);
        target.lilSearch = Utils.findRequiredViewAsType(source, R.id.lil_search, "field 'lilSearch'", LinearLayout.class);
        target.relHotSearchHint = Utils.findRequiredViewAsType(source, R.id.rel_hot_search_hint, "field 'relHotSearchHint'", TextView.class);
        target.recyclerViewHotSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_search, "field 'recyclerViewHotSearch'", RecyclerView.class);
        target.recyclerViewHistoryRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_record, "field 'recyclerViewHistoryRecord'", RecyclerView.class);
        // findRequiredView throws with this description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.txv_clean_history_record, "field 'txvCleanHistoryRecord' and method 'onClick'");
        target.txvCleanHistoryRecord = Utils.castView(view, R.id.txv_clean_history_record, "field 'txvCleanHistoryRecord'", TextView.class);
        viewTxvCleanHistoryRecord = view;
        // The debouncing listener suppresses a repeat click that arrives before it is re-enabled
        // on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClick'");
        target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
        viewImvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_search, "field 'txvSearch' and method 'onClick'");
        target.txvSearch = Utils.castView(view, R.id.txv_search, "field 'txvSearch'", TextView.class);
        viewTxvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These need no listener here; the radio group's listener is attached in
        // SearchFragment.onViewCreated.
        target.radioBtnCourse = Utils.findRequiredViewAsType(source, R.id.radio_btn_course, "field 'radioBtnCourse'", RadioButton.class);
        target.radioBtnMechanism = Utils.findRequiredViewAsType(source, R.id.radio_btn_mechanism, "field 'radioBtnMechanism'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind fails here instead of touching the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment holding on to the destroyed view hierarchy.
        target.edtAutoSearch = null;
        target.lilSearch = null;
        target.relHotSearchHint = null;
        target.recyclerViewHotSearch = null;
        target.recyclerViewHistoryRecord = null;
        target.txvCleanHistoryRecord = null;
        target.imvBack = null;
        target.txvSearch = null;
        target.radioBtnCourse = null;
        target.radioBtnMechanism = null;
        target.radioGroup = null;

        // Detaching the listeners removes the views' references back to the fragment.
        viewTxvCleanHistoryRecord.setOnClickListener(null);
        viewTxvCleanHistoryRecord = null;
        viewImvBack.setOnClickListener(null);
        viewImvBack = null;
        viewTxvSearch.setOnClickListener(null);
        viewTxvSearch = null;
    }
}
