/*
 * Connects GiftPackageShareActivity's views to its layout and routes clicks on the back icon, both
 * share buttons and the QR image into the activity's onClick. The constructor looks each view up
 * by id and keeps the four clickable views in its own fields. unbind nulls the activity's view
 * fields and then uses those kept views to detach the click listeners. Unbind may be called once.
 */
package com.example.administrator.learningdrops.act.mall.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class GiftPackageShareActivity_ViewBinding implements Unbinder {
  private GiftPackageShareActivity target;

  /**
   * The four clickable views are held here because unbind nulls the activity's fields before
   * removing listeners, and needs these to reach them.
   */
  private View headLeftView;

  private View shareWeChatView;

  private View shareCircleView;

  private View qrCodeView;

  public GiftPackageShareActivity_ViewBinding(final GiftPackageShareActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks the view is an ImageView,
    // naming the field in any error.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // DebouncingOnClickListener ignores clicks that come in too quickly after one it has just
    // handled, then passes the view to target.onClick, whose switch tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handling and are only assigned.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_share_we_chat, "field 'txvShareWeChat' and method 'onClick'");
    target.txvShareWeChat = Utils.castView(view, R.id.txv_share_we_chat, "field 'txvShareWeChat'", TextView.class);
    shareWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_share_circle_of_friends, "field 'txvShareCircleOfFriends' and method 'onClick'");
    target.txvShareCircleOfFriends = Utils.castView(view, R.id.txv_share_circle_of_friends, "field 'txvShareCircleOfFriends'", TextView.class);
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilShare = Utils.findRequiredViewAsType(source, R.id.lil_share, "field 'lilShare'", LinearLayout.class);
    target.txvShareHint = Utils.findRequiredViewAsType(source, R.id.txv_share_hint, "field 'txvShareHint'", TextView.class);
    target.lilRecommend = Utils.findRequiredViewAsType(source, R.id.lil_recommend, "field 'lilRecommend'", LinearLayout.class);
    // The QR image is clickable too, so it follows the same find, cast, keep and listen steps as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.imv_qr_code, "field 'imvQrCode' and method 'onClick'");
    target.imvQrCode = Utils.castView(view, R.id.imv_qr_code, "field 'imvQrCode'", ImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftPackageShareActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvShareWeChat = null;
    target.txvShareCircleOfFriends = null;
    target.lilShare = null;
    target.txvShareHint = null;
    target.lilRecommend = null;
    target.imvQrCode = null;

    // Removing each listener releases the anonymous listener, which holds the activity, before the
    // kept view reference is dropped.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    shareWeChatView.setOnClickListener(null);
    shareWeChatView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
