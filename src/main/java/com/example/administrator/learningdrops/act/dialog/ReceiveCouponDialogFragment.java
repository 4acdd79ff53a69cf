/*
 * Shows a coupon in a full-width dialog and reports the coupon id when the user taps it. The
 * caller gets the single tagged instance from getOrCreate, supplies a CouponEntity through
 * setCoupon and a listener through setCouponListener, then shows it; onActivityCreated fills the
 * face value, venue and expiry texts. Tapping the coupon card passes its id to the listener and
 * closes the dialog, while the close icon only closes it. Neither the coupon nor the listener is
 * written to instance state, so both live only in the instance they were set on.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.learningdrops.entity.CouponEntity;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.ScreenUtils;

/**
 * 接收优惠券dialog
 */

public class ReceiveCouponDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.txv_coupon)
    TextView txvCoupon;
    @BindView(R.id.txv_scene)
    TextView txvScene;
    @BindView(R.id.txv_term_of_validity)
    TextView txvTermOfValidity;
    @BindView(R.id.rel_coupon)
    RelativeLayout relCoupon;
    @BindView(R.id.imv_close)
    ImageView imvClose;

    /**
     * Optional; with no listener a tap on the card still closes the dialog.
     */
    private CouponClickListener couponListener;

    /**
     * Stored as Object but read back as CouponEntity in onActivityCreated and onClick, so any
     * other type makes those casts throw.
     */
    private Object coupon;

    /**
     * Reuses the fragment registered under the class-name tag, otherwise creates one with no title
     * that closes on an outside touch.
     */
    public static ReceiveCouponDialogFragment getOrCreate(Context context, final FragmentManager fragmentManager) {
        String frgTag = ReceiveCouponDialogFragment.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(frgTag);

        if (fragment == null) {
            ReceiveCouponDialogFragment frg = (ReceiveCouponDialogFragment) Fragment.instantiate(context, frgTag);
            frg.setStyle(STYLE_NO_TITLE, 0);
            frg.setCanceledOnTouchOutside(true);
            return frg;
        } else {
            return (ReceiveCouponDialogFragment) fragment;
        }
    }


    public void setCouponListener(CouponClickListener couponListener) {
        this.couponListener = couponListener;
    }

    public void setCoupon(Object coupon) {
        this.coupon = coupon;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a coupon the three texts keep the layout's own values and only the close icon is
        // tinted.
        if (coupon != null) {
            CouponEntity coupon = (CouponEntity) this.coupon;
            // The face value is turned into a string before being placed into the money_num_f
            // format.
            txvCoupon.setText(getString(R.string.money_num_f, String.valueOf(coupon.getFaceValue())));
            txvScene.setText(coupon.getUseAgencyName());
            // If formatting the end time throws, the error is printed and only the validity text
            // keeps its layout value; the other two texts are already filled.
            try {
                txvTermOfValidity.setText(getString(R.string.term_of_validity_time, DateUtil.formatMillis(coupon.getValidityEnd(), 2)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Tints the highlight-off icon white before it is shown as the close button.
        imvClose.setImageDrawable(DrawableUtil.tintWithColor(
                getContext(),
                R.drawable.ic_highlight_off_black_24dp,
                Color.WHITE,
                false));
    }

    @OnClick({R.id.rel_coupon, R.id.imv_close})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rel_coupon) {
            // The id is sent only when both listener and coupon exist; the dialog closes either
            // way.
            if (couponListener != null) {
                CouponEntity coupon = (CouponEntity) this.coupon;
                if (coupon != null) {
                    Integer couponId = coupon.getCouponId();
                    couponListener.onCouponClicked(couponId);
                }
            }
            dismissDialog(isResumed());
        } else if (id == R.id.imv_close) {
            dismissDialog(isResumed());
        }
    }

    /******
     * lifeCycie
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Width is the full screen width from ScreenUtils with height fitting the content; the
        // dialog_coupon style supplies the window animations and the transparent background drops
        // the default frame.
        wlp.width = ScreenUtils.getScreenWidth(getContext());
        wlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        wlp.alpha = 1.0F;
        wlp.dimAmount = 0.5F;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.dialog_coupon);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface CouponClickListener {
        void onCouponClicked(Integer couponId);
    }

}
