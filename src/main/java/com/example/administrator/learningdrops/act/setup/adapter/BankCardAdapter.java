/*
 * Backs a RecyclerView of the user's bank cards with its own list, which setData replaces and
 * addData appends to. Each change notifies the RecyclerView and reports the new card count to an
 * optional CardActionListener. The same listener also receives taps on a card's edit view. With no
 * cards the adapter still reports one row, marked with view type -1.
 */
package com.example.administrator.learningdrops.act.setup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.BankCardListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表
 */

public class BankCardAdapter extends RecyclerViewAdapter {
    private Context context;
    /**
     * Owned by the adapter. Callers' lists are copied in with addAll, so later changes to those
     * lists are not seen here.
     */
    private ArrayList<BankCardListEntity> bankCards = new ArrayList<>();
    private CardActionListener listener;

    public BankCardAdapter(Context context) {
        this.context = context;
    }

    public int getBankCardCount() {
        return this.bankCards.size();
    }

    public BankCardListEntity getBankCard(int position) {
        // Valid only for positions 0 to getBankCardCount() - 1; ArrayList throws
        // IndexOutOfBoundsException for any other position.
        return this.bankCards.get(position);
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bank_card_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        BankCardListEntity bankCard = this.getBankCard(position);
        if (null != bankCard) {
            holder.txvBankName.setText(bankCard.getBankName());
            String cardNumber = bankCard.getBankCard();
            // Shows only the last four digits. For example, "6222021234567890" has length 16, so
            // substring(12, 16) gives "7890". Numbers of four characters or fewer leave the text
            // view unchanged.
            if (cardNumber != null && cardNumber.length() > 4) {
                holder.txvLastDigitsNumber.setText(context.getString(R.string.last_number, bankCard.getBankCard().substring(cardNumber.length() - 4, cardNumber.length())));
            }
            // Glide shows seize_a_seat while loading and load_fail on error, and caches both the
            // source and the transformed image on disk.
            GlideApp.with(context).load(bankCard.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvBankIcon);
        }
    }

    public void setData(List<BankCardListEntity> bankCards) {
        this.bankCards.clear();
        // The old cards are dropped and showNoData is called before addData notifies the view and
        // reports the new count.
        this.showNoData();

        this.addData(bankCards);
    }

    public void addData(List<BankCardListEntity> bankCards) {
        // A null list adds nothing but still triggers notifyDataSetChanged and a count report.
        if (bankCards != null) {
            this.bankCards.addAll(bankCards);
        }
        this.notifyDataSetChanged();

        if (null != this.listener) {
            this.listener.onCountChanged(getBankCardCount());
        }
    }

    public void removeItem(int index) {
        // index must lie within the list. The listener is told the count after the row is removed.
        this.bankCards.remove(index);
        this.notifyItemRemoved(index);

        if (null != this.listener) {
            this.listener.onCountChanged(getBankCardCount());
        }
    }

    @Override
    public int getItemCount() {
        // For example, 0 cards gives 1 row and 3 cards gives 3 rows.
        return getBankCardCount() <= 0 ? 1 : getBankCardCount();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the single row reported when there are no cards; otherwise the base class
        // decides the type.
        return getBankCardCount() <= 0 ? -1 : super.getItemViewType(
                position);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //图片资源
        @BindView(R.id.imv_bank_icon)
        ImageView imvBankIcon;
        //编辑
        @BindView(R.id.txv_bank_card_edt)
        TextView txvBankCardEdt;
        //银行名称
        @BindView(R.id.txv_bank_name)
        TextView txvBankName;
        //卡类型
        @BindView(R.id.txv_card_type)
        TextView txvCardType;
        //卡号
        @BindView(R.id.txv_last_digits_number)
        TextView txvLastDigitsNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.txv_bank_card_edt})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // getAdapterPosition returns RecyclerView.NO_POSITION when the holder is no longer
                // tied to a position, and that value is passed on unchanged.
                case R.id.txv_bank_card_edt:
                    if (null != BankCardAdapter.this.listener) {
                        BankCardAdapter.this.listener.onEditClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * onEditClick receives the adapter position of the tapped card. onCountChanged receives the
     * card count after every add, replace or removal.
     */
    public interface CardActionListener {
        void onEditClick(int position);

        void onCountChanged(int count);
    }
}
