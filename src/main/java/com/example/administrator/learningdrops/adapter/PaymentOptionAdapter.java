/*
 * Shows payment options as TextViews built in code and keeps exactly one selected position once
 * any option has been chosen. selectPosition drives that state: it clears selections, marks the
 * new position, passes the chosen option's icon id to the listener and rebinds every row.
 * Rebinding lets the old row drop its selected look and the new one take it. setOptions selects
 * row 0 whenever the new list is non-empty, and row clicks reach selectPosition through the view
 * holder. getSelectedPosition and getSelectedOptionId read the sole stored key with keyAt(0).
 */
package com.example.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.PaymentOptionEntity;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 支付选项适配器
 */
public class PaymentOptionAdapter extends RecyclerView.Adapter<PaymentOptionAdapter.PaymentOptionViewHolder> {

    /**
     * 获取支付方式集合
     */
    private ArrayList<PaymentOptionEntity> options;
    /**
     * 判断支付选择
     */
    private SparseBooleanArray selections;
    /**
     * 判断支付方式选择
     */
    private OnOptionSelectedListener listener;

    public PaymentOptionAdapter() {
        // The list and the selection map are created here and only cleared or refilled afterwards,
        // so the fields are never null.
        this.options = new ArrayList<PaymentOptionEntity>(); // 获取支付方式集合
        this.selections = new SparseBooleanArray(); // 判断支付选择
    }

    @Override
    public PaymentOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PaymentOptionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Description：通过下标获取服务实体类
     *
     * @param position 下标
     * @return PaymentOptionEntity
     */
    public PaymentOptionEntity getOption(int position) {
        return options.get(position);
    }

    /**
     * Description：绑定支付方式数据
     *
     * @param holder
     * @param position
     */
    public void bindItem(PaymentOptionViewHolder holder, int position) {
        // Position-based lookup; the null check only guards against a null entry inside the list.
        PaymentOptionEntity option = getOption(position);
        if (option != null) {
            holder.label.setText(option.getOptionText());
            // The option's own icon goes on the left and the shared selector drawable on the
            // right, so the selector's state-dependent image reflects setSelected below.
            holder.label.setCompoundDrawablesWithIntrinsicBounds(option.getOptionIconId(), 0, R.drawable.selector_payment_bg, 0);
            // Positions absent from selections read as false, so only the one stored position
            // renders as selected.
            holder.label.setSelected(selections.get(position, false)); // 值选项是否处于选中状态
        }
    }

    /**
     * Description：创建视图
     *
     * @return PaymentOptionViewHolder
     */
    public PaymentOptionViewHolder newViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // getDimension returns pixels as a float, and the int cast truncates it. These values pad
        // the text 18dp top and bottom and 13dp left and right.
        int v_margin = (int) view.getResources().getDimension(R.dimen.dimen_18dp);
        int h_margin = (int) view.getResources().getDimension(R.dimen.dimen_13dp);
        view.setPadding(h_margin, v_margin, h_margin, v_margin);
        // The view is created without layout params, so its width is fixed explicitly to the full
        // screen width to make every row span the list.
        view.setWidth(ScreenUtils.getScreenWidth(view.getContext()));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(ResourceUtil.getColor(view.getContext(), R.color.color_3c4f5e));
        view.setCompoundDrawablePadding(view.getResources().getDimensionPixelOffset(R.dimen.dimen_12dp));
        view.setBackgroundResource(R.color.white);
        return new PaymentOptionViewHolder(view);
    }

    /**
     * Description：支付选项列表项视图
     */
    protected class PaymentOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView label;

        public PaymentOptionViewHolder(View view) {
            super(view);
            label = (TextView) view;
            // The whole row is the click target, and the holder itself handles the tap.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the row is being removed or a layout is
            // pending; returning early keeps -1 out of selections and out of getOption.
            if (position == RecyclerView.NO_POSITION) return;
            selectPosition(position);
        }
    }

    /**
     * Description：设置支付方式集合，并默认选中第一项
     */
    public void setOptions(List<PaymentOptionEntity> options) {
        this.options.clear();
        if (options != null) {
            this.options.addAll(options);
            // Selecting only when entries exist matters because selectPosition calls getOption on
            // the given position, which needs index 0 to exist.
            if (!this.options.isEmpty()) {
                selectPosition(0);
            }
        }
        // This runs even when nothing was selected, so an emptied or null list still clears the
        // visible rows.
        notifyDataSetChanged();
    }

    /**
     * Description：监听支付方式
     *
     * @param listener
     */
    public void setOptionListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Description：选中项下标
     *
     * @return
     */
    public int getSelectedPosition() {
        // Expects a selection to exist: setOptions with a non-empty list or a prior selectPosition
        // call puts the single key that keyAt(0) returns.
        return selections.keyAt(0);
    }

    /**
     * Description：支付方式id
     *
     * @return Integer
     */
    public Integer getSelectedOptionId() {
        // Maps the stored position to its option; for example, a stored key of 2 returns the
        // option id of the third entry.
        return getOptionId(selections.keyAt(0));
    }

    /**
     * Description：支付方式id
     *
     * @param position 下标
     * @return
     */
    public Integer getOptionId(int position) {
        PaymentOptionEntity option = getOption(position);
        if (option != null) {
            return option.getOptionId();
        }
        return null;
    }

    /**
     * Description：选择选项
     *
     * @param position 下标
     */
    public void selectPosition(int position) {
        // Clearing before the put keeps the map at a single entry, so keyAt(0) always names the
        // latest choice.
        selections.clear(); // 清除选项
        selections.put(position, true);
        if (listener != null) {
            // The listener gets the option's icon id rather than its option id; callers that need
            // the id read getSelectedOptionId.
            listener.onOptionSelected(getOption(position).getOptionIconId());
        }
        // A full refresh rebinds every row, which is how the previously selected row loses its
        // selected state.
        notifyDataSetChanged();
    }

    /**
     * Description：支付方式点击回调
     */
    public interface OnOptionSelectedListener {
        /**
         * 选中支付方式的图标
         *
         * @param optionIconId
         */
        void onOptionSelected(int optionIconId);
    }
}
