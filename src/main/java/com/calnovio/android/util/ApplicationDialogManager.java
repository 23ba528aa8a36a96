/*
 * Holds one process-wide list of TaskInfo entries and turns each into a full-screen popup.
 * parseTaskMessage replaces the list and then posts an ApplicationDialogEvent on the default
 * EventBus. showApplicationDialog walks the list and, by each entry's type, builds an upgrade,
 * task or medal popup over the given Activity. Each kind has its own PopupWindow field, and a
 * newer popup of a kind dismisses the older one first. Every dismiss listener clears its field, so
 * a null field means no popup of that kind is open.
 */
package com.calnovio.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.event.ApplicationDialogEvent;
import com.calnovio.android.modle.TaskInfo;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 浮层样式
 */
public class ApplicationDialogManager {
    /**
     * Created lazily by getDefault and then shared by all callers, so the task list and the popup
     * fields outlive any single Activity.
     */
    private static ApplicationDialogManager defaultInstance;
    /**
     * There is one field per popup kind, and each is non-null only while its popup is open,
     * because that popup's dismiss listener sets it back to null.
     */
    private PopupWindow mUpgradePopupWindow;
    private PopupWindow mMedalPopupWindow;
    private PopupWindow mTaskPopupWindow;
    /**
     * Replaced as a whole by parseTaskMessage and read by showApplicationDialog. It is not cleared
     * after showing, so a second showApplicationDialog call shows the same entries again.
     */
    private List<TaskInfo> mTaskInfoList = new ArrayList<>();

    private ApplicationDialogManager() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static ApplicationDialogManager getDefault() {
        if (defaultInstance == null) {
            synchronized (ApplicationDialogManager.class) {
                if (defaultInstance == null) {
                    defaultInstance = new ApplicationDialogManager();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Clears and refills instead of appending, so afterwards the list holds exactly the passed
     * entries. The event is posted only once the list is filled. A null argument throws at addAll
     * after the old entries are already cleared.
     */
    public void parseTaskMessage(List<TaskInfo> taskInfoList) {
        if (!mTaskInfoList.isEmpty()) {
            mTaskInfoList.clear();
        }
        mTaskInfoList.addAll(taskInfoList);
        EventBus.getDefault().post(new ApplicationDialogEvent());
    }

    /**
     * 通知悬浮窗
     *
     * @param context
     */
    public void showApplicationDialog(Context context) {
        // Entries are shown in list order, and an entry whose type is null or not one of the three
        // strings is skipped. With two "task" entries the second dismisses the first, so only the
        // last entry of each kind stays on screen.
        if (!mTaskInfoList.isEmpty()) {
            for (int i = 0; i < mTaskInfoList.size(); i++) {
                TaskInfo taskInfo = mTaskInfoList.get(i);
                String type = taskInfo.getType();
                if ("upgrade".equals(type)) {
                    showUpgradeDialog(context, taskInfo);
                } else if ("task".equals(type)) {
                    showTaskDialog(context, taskInfo);
                } else if ("medal".equals(type)) {
                    showMedalDialog(context, taskInfo);
                }
            }
        }
    }

    /**
     * Shows the entry's image, passed through PictureUtil.getAvatarUrl, in a full-screen popup;
     * tapping the close area dismisses it.
     */
    private void showMedalDialog(Context context, TaskInfo taskInfo) {
        if (mMedalPopupWindow != null && mMedalPopupWindow.isShowing()) {
            mMedalPopupWindow.dismiss();
        }
        View view = View.inflate(context, R.layout.popup_section_status, null);
        NetworkImageView iv_status_section = (NetworkImageView) view.findViewById(R.id.iv_status_section);
        iv_status_section.setImageWithUrl(PictureUtil.getAvatarUrl(taskInfo.getImage()));
        LinearLayout ll_close = (LinearLayout) view.findViewById(R.id.ll_close_honor);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMedalPopupWindow != null && mMedalPopupWindow.isShowing()) {
                    mMedalPopupWindow.dismiss();
                }
            }
        });
        // Builds a focusable popup covering the whole window. The context must be an Activity,
        // since it is cast to reach its decor view as the anchor; any other Context throws
        // ClassCastException.
        mMedalPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mMedalPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.common_pp_background));
        // This color drawable replaces the one set just before it, so the popup's background ends
        // up as the common_pp_background color.
        mMedalPopupWindow.setBackgroundDrawable(dw);
        mMedalPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mMedalPopupWindow.setFocusable(true);
        mMedalPopupWindow.update();
        // The listener is attached after showing. Clearing the field lets the next call and the
        // close button treat the medal popup as gone.
        mMedalPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMedalPopupWindow = null;
            }
        });
    }

    /**
     * Shows the first message as plain text and the second message passed through
     * StringUtils.highlight, in the same full-screen layout as the medal popup.
     */
    private void showTaskDialog(Context context, TaskInfo taskInfo) {
        if (mTaskPopupWindow != null && mTaskPopupWindow.isShowing()) {
            mTaskPopupWindow.dismiss();
        }
        View view = View.inflate(context, R.layout.popup_task_status, null);
        TextView tv_task_content = (TextView) view.findViewById(R.id.tv_task_content);
        TextView tv_task_num = (TextView) view.findViewById(R.id.tv_task_num);
        tv_task_content.setText(taskInfo.getMsg1());
        // If highlight throws, the error is printed and the count view keeps whatever the layout
        // gave it; the popup still appears.
        try {
            tv_task_num.setText(StringUtils.highlight(taskInfo.getMsg2()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout ll_close_write = (LinearLayout) view.findViewById(R.id.ll_close_write);
        ll_close_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTaskPopupWindow != null && mTaskPopupWindow.isShowing()) {
                    mTaskPopupWindow.dismiss();
                }
            }
        });
        // Uses the same window setup as the medal popup: full screen, focusable, color background,
        // centered on the Activity's decor view.
        mTaskPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mTaskPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.common_pp_background));
        mTaskPopupWindow.setBackgroundDrawable(dw);
        mTaskPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mTaskPopupWindow.setFocusable(true);
        mTaskPopupWindow.update();
        mTaskPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTaskPopupWindow = null;
            }
        });
    }

    /**
     * 气泡弹窗
     *
     * @param context
     */
    private void showUpgradeDialog(Context context, TaskInfo taskInfo) {
        // Dismissing an already open upgrade popup first keeps at most one tracked at a time.
        if (mUpgradePopupWindow != null && mUpgradePopupWindow.isShowing()) {
            mUpgradePopupWindow.dismiss();
        }
        View v = View.inflate(context, R.layout.popup_upgrade_status, null);
        TextView tv_upgrade_lv = (TextView) v.findViewById(R.id.tv_upgrade_lv);
        TextView tv_upgrade_content = (TextView) v.findViewById(R.id.tv_upgrade_content);
        LinearLayout ll_close_upgrade = (LinearLayout) v.findViewById(R.id.ll_close_upgrade);
        ll_close_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUpgradePopupWindow != null && mUpgradePopupWindow.isShowing()) {
                    mUpgradePopupWindow.dismiss();
                }
            }
        });
        // The level is inserted after the fixed prefix; when getLv() gives 5, the text reads "升级到
        // LV.5".
        tv_upgrade_lv.setText(String.format("升级到    LV.%s", taskInfo.getLv()));
        // Here only the content line goes through highlight. A failure leaves that view unset, and
        // the popup is still shown.
        try {
            tv_upgrade_content.setText(StringUtils.highlight(taskInfo.getMsg1()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mUpgradePopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mUpgradePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.common_pp_background));
        mUpgradePopupWindow.setBackgroundDrawable(dw);
        mUpgradePopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mUpgradePopupWindow.setFocusable(true);
        mUpgradePopupWindow.update();
        // Clearing the field on dismiss is what lets the isShowing checks above start from a fresh
        // window next time.
        mUpgradePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mUpgradePopupWindow = null;
            }
        });
    }
}
