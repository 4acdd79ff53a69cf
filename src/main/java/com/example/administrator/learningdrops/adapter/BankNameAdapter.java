/*
 * Backs a list of bank entries for an AdapterView. setCards replaces the held entries and asks the
 * list to redraw. getView then fills each row with a bank name and a logo loaded through Glide. A
 * row is either newly inflated or a recycled convertView. Its view holder is stored as the view's
 * tag, so a recycled row reuses the looked-up child views instead of searching for them again.
 */
package com.example.administrator.learningdrops.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.AllBankCardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：银行卡列表添加
 */
public class BankNameAdapter extends BaseAdapter {

    /**
     * 用户绑定银行卡实体类
     */
    private ArrayList<AllBankCardEntity> cards = new ArrayList<>();

    public AllBankCardEntity getCard(int position) {
        return cards.get(position);
    }

    /**
     * Copies the given entries into the adapter's own list instead of keeping the caller's list,
     * so later changes to that list only show after another setCards call; passing null leaves the
     * adapter empty.
     */
    public void setCards(List<AllBankCardEntity> cards) {
        this.cards.clear();
        if (cards != null) {
            this.cards.addAll(cards);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return getCard(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular card and
        // changes meaning after setCards.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardViewHolder holder;
        View view;
        // A null convertView means no row is available for reuse, so the layout is inflated with
        // attachToRoot false (the AdapterView attaches it) and a new holder is tagged onto it.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_bank_list, parent, false);
            holder = new BankCardViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            // Every view this adapter inflates carries a BankCardViewHolder tag, so the cast holds
            // for rows it created.
            holder = (BankCardViewHolder) view.getTag();
        }

        holder.bankName.setText(cards.get(position).getBankName());
        // The logo loads asynchronously: the placeholder shows while loading, the error image
        // replaces it on failure, and DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk.
        GlideApp.with(parent.getContext()).load(cards.get(position).getLogoImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.icon);
        return view;
    }

    public class BankCardViewHolder {

        private TextView bankName;
        private ImageView icon;

        public BankCardViewHolder(View view) {
            bankName = view.findViewById(R.id.txv_bank_name);
            icon = view.findViewById(R.id.imv_bank_icon);
        }
    }
}
