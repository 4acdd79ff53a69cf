/*
 * Backs a news list in a RecyclerView and adds a multi-select mode on top of it. Entities live in
 * one list, and checked rows are tracked by adapter position in a SparseBooleanArray. Each row
 * click either toggles a check (in selection mode) or is forwarded to the listener. Every change
 * to the selection refreshes the whole list and reports the new count through
 * OnItemActionListener. Bulk operations such as delete, select-all and joining message ids all
 * read that same position map, so it must be cleared whenever the entity list is replaced.
 */
package com.example.administrator.learningdrops.act.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.NewsEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerViewAdapter {

    /**
     * Backing data; getDataSize and getEntity read it directly, so a position is an index into
     * this list.
     */
    private ArrayList<NewsEntity> entities = new ArrayList<>();
    private OnItemActionListener selectionListener;
    /**
     * Keys are adapter positions of checked rows; they stay meaningful only because
     * replaceEntities and deleteSelected clear the map whenever positions could shift.
     */
    private SparseBooleanArray checkedItems = new SparseBooleanArray();
    /**
     * When true, rows show a check icon in place of the time, and clicks toggle selection instead
     * of reaching the listener.
     */
    private boolean selectionMode = false;
    private Context context;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    public int getDataSize() {
        return entities.size();
    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list,
                parent, false));
    }

    public NewsEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Binds by position; the null check skips null elements only, while an out-of-range position
     * still throws from ArrayList.get.
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        NewsEntity ne;
        if ((ne = getEntity(position)) != null) {
            holder.txvTitle.setText(ne.getTitle());
            try {
                // A formatting failure is printed and swallowed so that the title and content are
                // still bound for that row.
                holder.txvTime.setText(DateUtil.formatMillis(ne.getCreateTime(), 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.txvContent.setText(ne.getMsg());
            // INVISIBLE rather than GONE keeps the time's layout space, so rows don't reflow when
            // entering selection mode.
            holder.txvTime.setVisibility(selectionMode ? View.INVISIBLE : View.VISIBLE);
            holder.imvChecked.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            holder.imvChecked.setSelected(checkedItems.get(position, false));
        }
    }

    public void setSelectionListener(OnItemActionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The selection is cleared along with the data because old positions would otherwise mark the
     * wrong rows in the new list.
     */
    public void replaceEntities(List<NewsEntity> entities) {
        this.entities.clear();
        checkedItems.clear();
        showNoData();
        addEntities(entities);
    }

    /**
     * Leaving the mode goes through clearSelection, which also refreshes the rows and reports a
     * count of 0; entering the mode only refreshes.
     */
    public void setSelectionMode(boolean mode) {
        this.selectionMode = mode;
        if (!mode)
            clearSelection();
        else
            notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public void clearSelection() {
        checkedItems.clear();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * An unchecked row is deleted from the map rather than stored as false, so the map normally
     * holds only selected positions; for example, toggling 2 twice leaves it empty.
     */
    public void toggleSelection(int pos) {
        boolean checked = checkedItems.get(pos, false);
        if (checked) {
            checkedItems.delete(pos);
        } else
            checkedItems.put(pos, true);
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Appending keeps existing positions, so the current selection stays valid; a null list still
     * triggers a refresh.
     */
    public void addEntities(List<NewsEntity> entities) {
        if (entities != null)
            this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (int i = 0; i < getDataSize(); i++) {
            checkedItems.put(i, true);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void notifySelectionChanged() {
        if (selectionListener != null)
            selectionListener.onSelectionCountChanged(getSelectedCount());
    }

    /**
     * Counts only true values, so a key stored as false would not be counted.
     */
    public int getSelectedCount() {
        int count = 0;
        int size = checkedItems.size();
        for (int i = 0; i < size; i++) {
            int key = checkedItems.keyAt(i);
            boolean selected = checkedItems.get(key, false);
            if (selected)
                count++;
        }
        return count;
    }

    /**
     * Matching entities are collected before anything is removed, because removing by index inside
     * the loop would shift later positions; for example, with 1 and 3 checked, removing 1 first
     * would make 3 point at the old item 4.
     */
    public void deleteSelected() {
        int size = checkedItems.size();
        List<NewsEntity> deleteList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int key = checkedItems.keyAt(i);
            boolean selected = checkedItems.get(key, false);
            if (selected) {
                NewsEntity entity = getEntity(key);
                if (entity != null)
                    deleteList.add(entity);
            }
        }
        checkedItems.clear();
        for (NewsEntity dl : deleteList)
            entities.remove(dl);
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Joins the message ids of checked rows with commas in ascending position order, e.g. rows 0
     * and 2 give "id0,id2".
     */
    public String getSelectedMessageIds() {
        StringBuffer buffer = new StringBuffer();
        int size = checkedItems.size();
        for (int i = 0; i < size; i++) {
            int key = checkedItems.keyAt(i);
            boolean selected = checkedItems.get(key, false);
            if (selected) {
                NewsEntity entity = getEntity(key);
                if (entity != null) {
                    if (buffer.length() > 0)
                        buffer.append(",");
                    buffer.append(entity.getMessageId());
                }
            }
        }
        // Returns null rather than an empty string when nothing is selected.
        return buffer.length() > 0 ? buffer.toString() : null;
    }


    @Override
    public int getItemCount() {
        // An empty list still reports one item, and getItemViewType gives that row type -1, so the
        // RecyclerView shows one row instead of none.
        return getDataSize() <= 0 ? 1 : getDataSize();
    }

    @Override
    public int getItemViewType(int position) {

        if (getDataSize() <= 0)
            return -1;
        return super.getItemViewType(position);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_news_icon)
        ImageView imvNewsIcon;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.imv_checked)
        ImageView imvChecked;
        @BindView(R.id.txv_content)
        TextView txvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Returns NO_POSITION while the row is detached or being laid out after a data change,
            // so stale clicks are ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION)
                return;
            if (selectionMode)
                toggleSelection(pos);
            else if (selectionListener != null)
                selectionListener.onItemClick(pos, getEntity(pos));
        }
    }

    /**
     * onSelectionCountChanged receives getSelectedCount after every toggle, select-all, clear or
     * delete.
     */
    public interface OnItemActionListener {
        void onItemClick(int pos, NewsEntity entity);

        void onSelectionCountChanged(int count);
    }
}
