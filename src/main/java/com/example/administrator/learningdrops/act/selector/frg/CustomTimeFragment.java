/*
 * Lets the user pick a start date and an end date, then returns both as millisecond values to the
 * calling activity. Tapping either field opens one shared DatePickerDialog, and pickerTarget
 * records which field the next onDateSet writes. Confirm checks the order of the two values, then
 * sets RESULT_OK with start_time and end_time and finishes the activity.
 */
package com.example.administrator.learningdrops.act.selector.frg;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.manager.AppManager;

import java.util.Calendar;

/**
 * 自定义时间
 */
public class CustomTimeFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener,
        View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_start_time)
    TextView txvStartTime;
    @BindView(R.id.txv_end_time)
    TextView txvEndTime;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    Unbinder unbinder;

    private DatePickerDialog datePickerDialog;
    /**
     * Both values start at 0 and change only when a picked date parses. Confirming without picking
     * returns 0 and 0, and picking only a start date leaves endTime at 0, below startTime, which
     * blocks confirm.
     */
    private long startTime = 0;
    private long endTime = 0;

    /**
     * 0: 开始时间
     * 1: 结束时间
     */
    private int pickerTarget = 0;

    /**
     * The dialog is built once, starting at the current date, and reused afterwards, so reopening
     * it for the other field shows the date last picked. pickerTarget is stored before show so
     * that onDateSet writes to the right field.
     */
    private void showDatePicker(int pickerTarget) {
        this.pickerTarget = pickerTarget;
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setCanceledOnTouchOutside(true);
        }

        if (datePickerDialog != null) {
            datePickerDialog.show();
        }
    }

    public void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        getActivity().setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().finishActivity(getActivity());
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.custom_time);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_start_time, R.id.txv_end_time, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                finishPage();
                break;
            case R.id.txv_start_time:
                showDatePicker(0);
                break;
            case R.id.txv_end_time:
                showDatePicker(1);
                break;
            case R.id.btn_confirm:
                // Equal values pass; only an end strictly earlier than the start is rejected, with
                // a toast, and the page stays open.
                if (endTime < startTime) {
                    ToastUtil.showToast(getContext(), "结束时间不能小于开始时间");
                    return;
                }
                returnResult();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_custom_time, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so month + 1 turns index 0 into 1. Month and day are
        // not zero-padded, and this same string is what DateUtil.parseTimeMillis receives.
        String timeString = year + "-" + (month + 1) + "-" + dayOfMonth;
        if (pickerTarget == 0) {
            txvStartTime.setText(timeString);
            // If parsing throws, the label already shows the new date while the stored time keeps
            // its earlier value, and confirm compares the stored values.
            try {
                startTime = DateUtil.parseTimeMillis(timeString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (pickerTarget == 1) {
            txvEndTime.setText(timeString);
            try {
                endTime = DateUtil.parseTimeMillis(timeString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header below the status bar and hides the right-hand header icon, which this
        // page does not use.
        StatusBarUtil.setHeaderPadding(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
