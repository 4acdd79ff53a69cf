/*
 * Shows a list of orders as RecyclerView rows, fills each row from an OrderEntity, and turns taps
 * into detail, refund, payment or group-detail screens or a cancel callback. Data comes in through
 * replaceData or appendData; each append scans the new orders and starts a handler loop that
 * redraws the whole list once a second. While a group order still had more than a second left when
 * scanned, each tick also takes 1000 ms off every group order's stored time left, and the row text
 * then shows the new value. The loop keeps rescheduling itself until cancelCountdown clears the
 * handler, so the owner must call that when the list goes away.
 */
package com.example.administrator.learningdrops.act.agency.order.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.act.agency.order.OrderApplyRefundActivity;
import com.example.administrator.learningdrops.act.agency.order.OrderDetailActivity;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderPayFragment;
import com.example.administrator.learningdrops.act.mall.group.CourseGroupDetailActivity;
import com.example.administrator.learningdrops.entity.OrderEntity;
import com.example.administrator.learningdrops.entity.bean.CourseGroupOrderBean;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.DelayedHandler;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerViewAdapter {
	private ModuleFragment fragment;
	private OnOrderActionListener clickListener;
	/**
	 * Row positions index straight into this list, so the first row is always the first order.
	 */
	private ArrayList<OrderEntity> orders = new ArrayList<>();
	/**
	 * This flag is set once any group order has more than 1000 ms left and is never cleared in
	 * this class. While it is true, every one-second tick shortens each group order's stored
	 * remaining time.
	 */
	private boolean hasOverTime = false;

	public OrderListAdapter(ModuleFragment fragment) {
		this.fragment = fragment;
	}

	// Enables the per-second countdown once any group order still has time left, then starts ticking
	private void startCountdown(List<OrderEntity> list) {
		// The scan runs only while the flag is still false; once any order has set it, later
		// appends skip the scan.
		if (!hasOverTime && list != null) for (OrderEntity order : list) {
			if (order != null && order.getGroupOrder() == 1) {
				CourseGroupOrderBean group = order.getGroup();
				if (group != null && group.getOverTime() > 1000L) {
					hasOverTime = true;
					break;
				}
			}
		}
		// Only one tick is kept pending, so repeated appends do not start parallel loops; this
		// first message has arg1 0, so its pass only redraws.
		if (!tickHandler.hasMessages(0)) {
			tickHandler.sendEmptyMessage(0);
		}
	}

	public OrderListAdapterViewHolder buildViewHolder(ViewGroup view, int type) {
		return new OrderListAdapterViewHolder(LayoutInflater.from(view.getContext()).inflate(R.layout.item_order_list, view, false));
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
		return buildViewHolder(viewGroup, viewType);
	}

	@Override
	public int getItemCount() {
		// An empty list still reports one row, which getItemViewType tags as type -1.
		return getDataSize() <= 0 ? 1 : getDataSize();
	}

	@Override
	public int getItemViewType(int position) {
		return getDataSize() <= 0 ? -1 : super.getItemViewType(position);
	}

	public int getDataSize() {
		return orders.size();
	}

	public OrderEntity getItem(int position) {
		return orders.get(position);
	}

	/**
	 * Position of the order with this id, or -1 when the list no longer holds it.
	 */
	public int indexOfOrder(Long orderId) {
		for (int i = 0; i < orders.size(); i++) {
			// The id is compared with equals, so a null orderId throws here rather than matching
			// an order with no id.
			if (orderId.equals(orders.get(i).getOrderId())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
		bindItem((OrderListAdapterViewHolder) viewHolder, position);
	}

	public void bindItem(OrderListAdapterViewHolder viewHolder, int position) {
		OrderEntity bean = getItem(position);
		if (bean != null) {
			int groupOrder = bean.getGroupOrder();
			// The group block is shown only for group orders (groupOrder 1); for any other value
			// it is hidden.
			viewHolder.lilCourseGroupInfo.setVisibility(groupOrder == 1 ? View.VISIBLE : View.GONE);
			int status = bean.getStatus();

			if (groupOrder == 1) {
				CourseGroupOrderBean group = bean.getGroup();
				if (group != null) {
					int groupStatus = group.getGroupStatus(); //0,待支付;1,已付款;2,拼团成功;3,拼团失败
					String groupStatusStr = "";
					if (groupStatus == 0) {
						groupStatusStr = "待付款";
					} else if (groupStatus == 1) {
						groupStatusStr = "已付款";
					} else if (groupStatus == 2) {
						groupStatusStr = "拼团成功";
					} else if (groupStatus == 3) {
						groupStatusStr = "拼团失败";
					}

					viewHolder.txvGroupStatus.setText(fragment.getString(R.string.order_course_group_status, groupStatusStr));
					// The text shows the time left; only the one-second tick takes 1000 ms off it.
					long overTime = group.getOverTime();
					// Remaining time and missing members are shown only for group status 1, and
					// the text is cleared for every other status.
					viewHolder.txvGroupInfo.setText(groupStatus == 1 ?
							fragment.getString(R.string.order_course_group_info, String.valueOf(group.getOverNum()),
									DateUtil.formatDuration(overTime))
							: "");
				}
			}

			// For orderType 0 the commodity name is the title and the agency the subtitle; for any
			// other type the format name is the title and the commodity name moves down.
			viewHolder.txvCurriculumName.setText(bean.getOrderType() == 0 ? bean.getCommodityName() : bean.getFormatName());
			viewHolder.txvMechanismName.setText(bean.getOrderType() == 0 ? bean.getAgencyName() : bean.getCommodityName());
			viewHolder.txvOrderNo.setText(fragment.getString(R.string.order_no, bean.getOrderNum()));
			viewHolder.txvTotal.setText(String.valueOf(bean.getRealPrice()));
			viewHolder.txvState.setText(bean.getStatusStr());
			viewHolder.txvNum.setText(bean.getCommodityNumStr());

			String label1 = "";
			// Status 0 gives both buttons, cancel and pay; status 10 gives the first button
			// (refund) to non-group orders and the second (group detail) to group orders, so
			// exactly one shows; any other status hides both.
			if (status == 0) {
				label1 = "取消订单";
			} else if (status == 10 && groupOrder != 1) {
				label1 = "申请退款";
			}
			viewHolder.txvBtn1.setVisibility(Validator.isNotEmpty(label1) ? View.VISIBLE : View.GONE);
			viewHolder.txvBtn1.setText(label1);

			String label2 = "";
			if (status == 0) {
				label2 = "立即支付";
			} else if (status == 10 && groupOrder == 1) {
				label2 = "拼单详情";
			}
			viewHolder.txvBtn2.setVisibility(Validator.isNotEmpty(label2) ? View.VISIBLE : View.GONE);
			viewHolder.txvBtn2.setText(label2);

			// Glide shows a placeholder while loading, an error image on failure, and crops the
			// picture to fill the row image.
			GlideApp.with(fragment).load(bean.getCommodityImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).
					error(R.mipmap.load_fail).centerCrop().into(viewHolder.imvPicture);
		}
	}

	public void setOnOrderActionListener(OnOrderActionListener l) {
		this.clickListener = l;
	}

	public void replaceData(List<OrderEntity> newOrders) {
		orders.clear();
		// The list is emptied before appending, so startCountdown only looks at the new orders,
		// though a flag already set stays set.
		showNoData();
		appendData(newOrders);
	}

	public void cancelCountdown() {
		// Passing null removes every pending tick, which is the only way the once-a-second loop
		// stops.
		tickHandler.removeCallbacksAndMessages(null);
	}

	public void removeItem(int position) {
		orders.remove(position);
		// Removing the last order leaves the count at 1 (the empty-list row), so a full refresh is
		// used instead of a single-row removal.
		if (orders.isEmpty()) {
			notifyDataSetChanged();
		} else {
			notifyItemRemoved(position);
		}
	}

	public void appendData(List<OrderEntity> newOrders) {
		if (newOrders != null) orders.addAll(newOrders);
		startCountdown(newOrders);
	}

	public interface OnOrderActionListener {
		void onItemClick(Integer position);
		void onCancel(int position);
	}

	// Refreshes the list once a second while the countdown runs
	DelayedHandler tickHandler = new DelayedHandler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				// A one-second tick (arg1 1) takes 1000 ms off each group order's time left, e.g.
				// 2500 becomes 1500, then 500, then 0, and never goes below zero.
				if (hasOverTime && msg.arg1 == 1) for (OrderEntity order : orders) {
					// Orders with groupOrder other than 1 or without group data are skipped.
					CourseGroupOrderBean group = order != null && order.getGroupOrder() == 1 ? order.getGroup() : null;
					if (group != null) group.setOverTime(group.getOverTime() > 1000L ? group.getOverTime() - 1000L : 0L);
				}
				notifyDataSetChanged();
				if (!tickHandler.hasMessages(0)) {
					// obtainMessage(0, 1, 0) sets what 0 and arg1 1, so every rescheduled tick,
					// unlike the first, takes time off.
					tickHandler.sendMessageDelayed(tickHandler.obtainMessage(0, 1, 0), 1000L);
				}
			}
			// Returning true marks the message as handled, including messages with other what
			// values, which are ignored.
			return true;
		}
	});

	protected class OrderListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.txv_order_no) TextView txvOrderNo;
		@BindView(R.id.txv_state) TextView txvState;
		@BindView(R.id.rel_head) RelativeLayout relHead;
		@BindView(R.id.txv_group_status) TextView txvGroupStatus;
		@BindView(R.id.txv_group_info) TextView txvGroupInfo;
		@BindView(R.id.lil_course_group_info) LinearLayout lilCourseGroupInfo;
		@BindView(R.id.lil_head) LinearLayout lilHead;
		@BindView(R.id.imv_picture) ImageView imvPicture;
		@BindView(R.id.txv_mechanism_name) TextView txvMechanismName;
		@BindView(R.id.txv_num) TextView txvNum;
		@BindView(R.id.txv_curriculum_name) TextView txvCurriculumName;
		@BindView(R.id.rel_center) RelativeLayout relCenter;
		@BindView(R.id.txv_total_hint) TextView txvTotalHint;
		@BindView(R.id.txv_total) TextView txvTotal;
		@BindView(R.id.txv_btn_1) TextView txvBtn1;
		@BindView(R.id.txv_btn_2) TextView txvBtn2;

		public OrderListAdapterViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		@Override
		@OnClick({R.id.rel_head, R.id.rel_center, R.id.txv_btn_1, R.id.txv_btn_2})
		public void onClick(View v) {
			// getAdapterPosition returns NO_POSITION while the row is not bound to a position, and
			// returning then avoids reading orders at -1.
			int position = getAdapterPosition();
			if (position == RecyclerView.NO_POSITION) return;
			OrderEntity item = getItem(position);
			if (item != null) {
				int status = item.getStatus();
				Bundle bundle = new Bundle();
				switch (v.getId()) {
					case R.id.rel_head:
					case R.id.rel_center:
						// Head and center open the same order detail, which gets id, group flag
						// and order type.
						bundle.putLong("orderId", item.getOrderId());
						bundle.putInt("groupOrder", item.getGroupOrder());
						bundle.putInt("orderType", item.getOrderType());
						fragment.startActivity(OrderDetailActivity.class, bundle);
						break;
					case R.id.txv_btn_1: {
						bundle.putLong("orderId", item.getOrderId());
						bundle.putInt("orderType", item.getOrderType());

						// For status 0 the first button only calls back the listener with the
						// position; status 10 opens the refund screen, and other statuses do
						// nothing.
						if (status == 0) {
							if (clickListener != null) {
								clickListener.onCancel(position);
							}
						} else if (status == 10) {
							fragment.startActivity(OrderApplyRefundActivity.class, bundle);
						}
					}
					break;
					case R.id.txv_btn_2: {
						if (status == 0) {
							bundle.putLong("orderId", item.getOrderId());
							int groupOrder = item.getGroupOrder();
							bundle.putInt("groupOrder", groupOrder);
							// Payment opens WXPayEntryActivity hosting OrderPayFragment, passing
							// the order id and group flag; status 10 opens group detail with only
							// the order id.
							fragment.startActivity(WXPayEntryActivity.class, OrderPayFragment.class.getName(), bundle);
						} else if (status == 10) {
							bundle.putLong("orderId", item.getOrderId());
							fragment.startActivity(CourseGroupDetailActivity.class, bundle);
						}
					}
				}
			}
		}
	}

}
