/*
 * Centered dialog for reporting a delivery problem on a task. It shows the task's title, detail
 * and address, lets the user pick one of five tabs, and sends the pick to the task presenter.
 * currentStatus holds the tab index; each tab change restores the old tab's icon through
 * resetTabIcon and marks the new one through initPopup. onRefresh, the TaskRefreshListener method,
 * forwards to the callback given to show and closes the dialog, and the copy button puts the
 * trimmed detail text on the clipboard.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.modules._rider.task.presenter.TaskActions;
import com.dorvolor.rider.modules._rider.task.presenter.TaskPresenter;
import com.dorvolor.rider.modules._rider.task.view.TaskRefreshListener;
import com.dorvolor.rider.utils.ClipboardUtils;

import io.reactivex.disposables.CompositeDisposable;

public class TaskStatusPopup extends BasePopupWindow implements View.OnClickListener, TaskRefreshListener {
    /**
     * Replaced by each show, and onRefresh calls it, so show must come before any reply to a
     * report.
     */
    private RefreshCallback taskCallback;

    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleText;
    private TextView detailText;
    private TextView addressText;

    private LinearLayout tab0Layout;
    private ImageView tab0Icon;
    private LinearLayout tab1Layout;
    private ImageView tab1Icon;
    private LinearLayout tab2Layout;
    private ImageView tab2Icon;
    private LinearLayout tab3Layout;
    private ImageView tab3Icon;
    private LinearLayout tab4Layout;
    private ImageView tab4Icon;
    private TextView copyButton;

    // 当前选中的选项下标
    private int currentStatus = 0;
    // 提交给接口的状态值，为选项下标加一
    private int selectedStatus = 1;
    private TaskActions presenter;
    private String taskId;

    public TaskStatusPopup(Context context, CompositeDisposable compositeDisposable) {
        super(context, 2131427618);
        // The popup passes itself as the listener the presenter is built with.
        presenter = new TaskPresenter(context, this, compositeDisposable);
        cancelButton = contentView.findViewById(R.id.cancel);
        confirmButton = contentView.findViewById(R.id.confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the taskId from the last show together with the current selectedStatus, 1
                // to 5; the popup stays open until onRefresh runs.
                presenter.reportDeliveryError(taskId, selectedStatus);
            }
        });

        titleText = contentView.findViewById(R.id.task_title);
        detailText = contentView.findViewById(R.id.detail);
        addressText = contentView.findViewById(R.id.address);
        tab0Layout = contentView.findViewById(R.id.tab0);
        tab0Icon = contentView.findViewById(R.id.tab0_icon);
        tab1Layout = contentView.findViewById(R.id.tab1);
        tab1Icon = contentView.findViewById(R.id.tab1_icon);
        tab2Layout = contentView.findViewById(R.id.tab2);
        tab2Icon = contentView.findViewById(R.id.tab2_icon);
        tab3Layout = contentView.findViewById(R.id.tab3);
        tab3Icon = contentView.findViewById(R.id.tab3_icon);
        tab4Layout = contentView.findViewById(R.id.tab4);
        tab4Icon = contentView.findViewById(R.id.tab4_icon);

        copyButton = contentView.findViewById(R.id.copy);
        tab0Layout.setOnClickListener(this);
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab4Layout.setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab case acts only when a different tab is chosen. From index 2, tapping tab4 sets
        // selectedStatus to 5, restores tab2's icon, sets currentStatus to 4 and marks tab4.
        // Tapping the current tab changes nothing.
        switch (v.getId()) {
            case R.id.copy:
                // trim drops surrounding whitespace before the text is copied.
                ClipboardUtils.copy(detailText.getText().toString().trim());
                break;
            case R.id.tab0:
                if (currentStatus != 0) {
                    selectedStatus = 1;
                    resetTabIcon(currentStatus);
                    currentStatus = 0;
                    initPopup(currentStatus);
                }
                break;
            case R.id.tab1:
                if (currentStatus != 1) {
                    selectedStatus = 2;
                    resetTabIcon(currentStatus);
                    currentStatus = 1;
                    initPopup(currentStatus);
                }
                break;
            case R.id.tab2:
                if (currentStatus != 2) {
                    selectedStatus = 3;
                    resetTabIcon(currentStatus);
                    currentStatus = 2;
                    initPopup(currentStatus);
                }
                break;
            case R.id.tab3:
                if (currentStatus != 3) {
                    selectedStatus = 4;
                    resetTabIcon(currentStatus);
                    currentStatus = 3;
                    initPopup(currentStatus);
                }
                break;
            case R.id.tab4:
                if (currentStatus != 4) {
                    selectedStatus = 5;
                    resetTabIcon(currentStatus);
                    currentStatus = 4;
                    initPopup(currentStatus);
                }
                break;
        }
    }

    // 设置监听时把选中图标恢复到第一个选项
    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        // This reset runs when a listener is installed, not when the popup closes. It follows the
        // same reset-then-mark steps as a tab tap, with index 0 and value 1.
        if (currentStatus != 0) {
            selectedStatus = 1;
            resetTabIcon(currentStatus);
            currentStatus = 0;
            initPopup(currentStatus);
        }
    }

    /**
     * Leaves the tab selection as it is, so a reopened popup keeps the last chosen tab unless a
     * dismiss listener was set in between.
     */
    public void show(View v, String title, String detail, String address, String taskId, RefreshCallback callback) {
        this.taskCallback = callback;
        titleText.setText(title);
        detailText.setText(detail);
        addressText.setText(address);
        this.taskId = taskId;
        showAtLocation(v, Gravity.CENTER, 0, 0);

    }

    /**
     * Gives the tab at index the unselected image; indexes outside 0 to 4 change nothing.
     */
    public void resetTabIcon(int index) {
        switch (index) {
            case 0:
                tab0Icon.setImageResource(2131230866);
                break;
            case 1:
                tab1Icon.setImageResource(2131230866);
                break;
            case 2:
                tab2Icon.setImageResource(2131230866);
                break;
            case 3:
                tab3Icon.setImageResource(2131230866);
                break;
            case 4:
                tab4Icon.setImageResource(2131230866);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The callback runs first, then the popup is dismissed.
        taskCallback.onRefresh();
        dismiss();
    }

    /**
     * Counterpart of resetTabIcon: it gives the tab at index the selected image and leaves the
     * others unchanged. The previous tab must therefore be reset first so that only one tab stays
     * marked.
     */
    public void initPopup(int currentStatus) {
        switch (currentStatus) {
            case 0:
                tab0Icon.setImageResource(2131230867);
                break;
            case 1:
                tab1Icon.setImageResource(2131230867);
                break;
            case 2:
                tab2Icon.setImageResource(2131230867);
                break;
            case 3:
                tab3Icon.setImageResource(2131230867);
                break;
            case 4:
                tab4Icon.setImageResource(2131230867);
                break;
        }
    }
}
