/*
 * Feeds a RecyclerView with plain keyword strings and reports taps on them. setKeywords replaces
 * the list and addKeywords appends to it, and both end in a full refresh. RecyclerView's
 * onCreateViewHolder and onBindViewHolder pass the work to inflateViewHolder and bindViewHolder.
 * Each row's root view serves directly as its TextView. A tap is turned back into the keyword at
 * the holder's current adapter position and then handed to the listener.
 */
package com.example.administrator.learningdrops.act.agency.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示历史搜索或者热门搜索
 */

public class HistoryKeywordAdapter extends RecyclerView.Adapter {

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }

    /**
     * The adapter owns this list; addAll copies the caller's strings into it, so later changes to
     * the caller's list do not show until set or add is called again.
     */
    private ArrayList<String> keywords = new ArrayList<>();
    private BaseFragment fragment;
    private OnKeywordClickListener listener;

    public HistoryKeywordAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public KeywordViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout's root must itself be a TextView, because the holder casts itemView
        // to TextView.
        return new KeywordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_search_record, parent, false));
    }

    public String getKeyword(int position) {
        return keywords.get(position);
    }

    public void setListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(KeywordViewHolder holder, int position) {
        holder.keywordView.setText(getKeyword(position));
    }

    public void setKeywords(List<String> keywords) {
        // The list is cleared before the add call, so passing null leaves the adapter empty rather
        // than unchanged.
        this.keywords.clear();
        addKeywords(keywords);
    }

    public void addKeywords(List<String> keywords) {
        if (null != keywords) {
            this.keywords.addAll(keywords);
        }
        // Refreshes even when the input was null and nothing was added.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((KeywordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    protected class KeywordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView keywordView;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            keywordView = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap can arrive while the item is being removed or before layout, when the position
            // is NO_POSITION (-1); reading the list at that index would throw.
            if (null != listener && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onKeywordClick(getKeyword(getAdapterPosition()));
            }
        }
    }
}
