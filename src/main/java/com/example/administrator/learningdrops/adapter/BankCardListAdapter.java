/*
 * Lists bank cards in a RecyclerView with at most one card marked as selected. setEntities
 * replaces the backing list and marks position 0, a tap on a row marks that row through
 * selectPosition, and each change calls notifyDataSetChanged so bindViewHolder redraws every check
 * mark from checkedPositions. Card icons are loaded through Glide, tied to the owning fragment.
 */
package com.example.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.BankCardListEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter {

    private ModuleFragment fragment;
    private ArrayList<BankCardListEntity> entities = new ArrayList<>();
    /**
     * Holds the selected position as its only key; selectPosition clears it first, so keyAt(0) in
     * getSelectedEntity is that position.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public BankCardListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public BankCardListAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new BankCardListAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_bank_card_list, parent, false));
    }

    /**
     * Null while nothing is selected. setEntities selects position 0 whenever it receives a
     * non-empty list.
     */
    public BankCardListEntity getSelectedEntity() {
        return checkedPositions.size() > 0 ? getEntity(checkedPositions.keyAt(0)) : null;
    }

    /**
     * Returns null rather than throwing for an empty list or a position at or past the end; with 3
     * cards, position 3 gives null.
     */
    public BankCardListEntity getEntity(int position) {
        final int count = getItemCount();
        if (count <= 0) {
            return null;
        } else {
            return position < count ? entities.get(position) : null;
        }
    }

    public void bindViewHolder(BankCardListAdapterViewHolder holder, int position) {
        BankCardListEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvBankName.setText(entity.getBankName());
            String bankCard = entity.getBankCard();
            // Only numbers longer than four characters get this text; for a 16-digit number the
            // substring runs from index 12 to 16, passing the last four digits into
            // R.string.last_number.
            if (bankCard != null && bankCard.length() > 4) {
                holder.txvLastDigitsNumber.setText(fragment.getString(R.string.last_number, entity.getBankCard().substring(bankCard.length() - 4, bankCard.length())));
            }
            // Read again on every bind, so a recycled holder does not keep another row's check
            // mark.
            holder.imvChecked.setSelected(checkedPositions.get(position, false));

            // Glide is scoped to the fragment, so requests follow the fragment's lifecycle; the
            // placeholder shows while loading and load_fail shows on error.
            GlideApp.with(fragment)
                    .load(entity.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvBankIcon)
            ;
        }
    }

    /**
     * Copies the given list instead of keeping a reference to it; a null or empty argument leaves
     * the adapter empty and does not touch checkedPositions.
     */
    public void setEntities(List<BankCardListEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
            if (entities.size() > 0) {
                selectPosition(0);
            }
        }
        notifyDataSetChanged();
    }

    protected class BankCardListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_bank_icon)
        ImageView imvBankIcon;
        @BindView(R.id.txv_bank_name)
        TextView txvBankName;
        @BindView(R.id.txv_last_digits_number)
        TextView txvLastDigitsNumber;
        @BindView(R.id.txv_card_type)
        TextView txvCardType;
        @BindView(R.id.imv_checked)
        ImageView imvChecked;

        public BankCardListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has no place in the current data reports NO_POSITION, and such taps
            // are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            selectPosition(position);
        }
    }

    /**
     * Clearing before adding leaves a single key; notifyDataSetChanged rebinds all rows, so the
     * old mark is removed as well as the new one drawn.
     */
    public void selectPosition(int position) {
        checkedPositions.clear();
        checkedPositions.append(position, true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BankCardListAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
