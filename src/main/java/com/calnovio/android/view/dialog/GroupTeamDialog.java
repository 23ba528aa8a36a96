/*
 * Builds group-administration popups as static factories. Each factory gets a shown, width-scaled
 * dialog from getDialog, inflates its own layout, wires the options to a callback interface and
 * returns the dialog. The option rows pass fixed strings ("1", "2", "10", and in some layouts "0")
 * into the callback's hour parameter. Each option calls its callback before dismissing. The two
 * request dialogs share one layout; showJoinHandleDialog relabels its buttons and locks the text
 * field so it only displays the bean's information text.
 */
package com.calnovio.android.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.group.GroupUserListBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.view.NetworkImageView;

public class GroupTeamDialog {

    /**
     * Calls show() first and only then adjusts the window, so every factory here sets its content
     * on an already visible dialog. The width is the display width times ratio, truncated by the
     * int cast: a 1080 px display with ratio 0.6 gives 648 px. The height is left to the style and
     * content. setCancelable(true) lets the back key close the dialog without any callback firing.
     */
    private static Dialog getDialog(Activity activity, double ratio) {
        final Dialog dialog = new Dialog(activity, R.style.LoadingStyle);
        dialog.show();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (defaultDisplay.getWidth() * ratio);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Offers four options. Transfer leader calls doTransferLeader, and the three ban rows send
     * "1", "2" and "10" to doDisableSendMsg. Each listener runs the callback before dismiss(), so
     * the callback runs while the dialog is still open.
     */
    public static Dialog showGroupTeamDialog(Activity activity, OnTransferLeaderClick click) {
        final Dialog dialog = getDialog(activity, 0.6);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_group_team, null);
        view.findViewById(R.id.txt_transfer_leader).setOnClickListener(v -> {
            click.doTransferLeader();
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_one).setOnClickListener(v -> {
            click.doDisableSendMsg("1");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_two).setOnClickListener(v -> {
            click.doDisableSendMsg("2");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_ten).setOnClickListener(v -> {
            click.doDisableSendMsg("10");
            dialog.dismiss();
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Has the same four options as showGroupTeamDialog on the manager-removal layout, plus the
     * txt_del_leader row, which calls doAddManager on the OnAddManagerClick callback.
     */
    public static Dialog showRemoveManagerDialog(Activity activity, OnAddManagerClick click) {
        final Dialog dialog = getDialog(activity, 0.6);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_group_del_manager, null);
        view.findViewById(R.id.txt_transfer_leader).setOnClickListener(v -> {
            click.doTransferLeader();
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_one).setOnClickListener(v -> {
            click.doDisableSendMsg("1");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_two).setOnClickListener(v -> {
            click.doDisableSendMsg("2");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_ten).setOnClickListener(v -> {
            click.doDisableSendMsg("10");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_del_leader).setOnClickListener(v -> {
            click.doAddManager();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Works like showGroupTeamDialog, but its layout adds txt_ban_dis_msg, which passes "0" to
     * doDisableSendMsg alongside the "1", "2" and "10" rows.
     */
    public static Dialog showDisMsgManagerDialog(Activity activity, OnTransferLeaderClick click) {
        final Dialog dialog = getDialog(activity, 0.6);
        View view =
                LayoutInflater.from(activity).inflate(R.layout.dialog_group_dis_msg_manager, null);
        view.findViewById(R.id.txt_transfer_leader).setOnClickListener(v -> {
            click.doTransferLeader();
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_one).setOnClickListener(v -> {
            click.doDisableSendMsg("1");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_two).setOnClickListener(v -> {
            click.doDisableSendMsg("2");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_ten).setOnClickListener(v -> {
            click.doDisableSendMsg("10");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_dis_msg).setOnClickListener(v -> {
            click.doDisableSendMsg("0");
            dialog.dismiss();
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Member variant: txt_set_leader calls doAddManager, next to transfer leader and the three ban
     * values.
     */
    public static Dialog showGroupMemberDialog(Activity activity, OnAddManagerClick click) {
        final Dialog dialog = getDialog(activity, 0.6);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_group_team_member, null);
        view.findViewById(R.id.txt_transfer_leader).setOnClickListener(v -> {
            click.doTransferLeader();
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_set_leader).setOnClickListener(v -> {
            click.doAddManager();
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_one).setOnClickListener(v -> {
            click.doDisableSendMsg("1");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_two).setOnClickListener(v -> {
            click.doDisableSendMsg("2");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_ten).setOnClickListener(v -> {
            click.doDisableSendMsg("10");
            dialog.dismiss();
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Ban-only dialog: the three rows pass "1", "2" or "10" to the single doClick method of
     * OnDisableSendMsgClick.
     */
    public static Dialog showGroupTeamManagerDialog(Activity activity,
                                                    OnDisableSendMsgClick click) {
        final Dialog dialog = getDialog(activity, 0.6);
        View view =
                LayoutInflater.from(activity).inflate(R.layout.dialog_group_team_mannage, null);
        view.findViewById(R.id.txt_ban_one).setOnClickListener(v -> {
            click.doClick("1");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_two).setOnClickListener(v -> {
            click.doClick("2");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_ten).setOnClickListener(v -> {
            click.doClick("10");
            dialog.dismiss();
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Same as showGroupTeamManagerDialog on a different layout, with a fourth row that passes "0"
     * to doClick.
     */
    public static Dialog showDisableSendMsgDialog(Activity activity,
                                                  OnDisableSendMsgClick click) {
        final Dialog dialog = getDialog(activity, 0.6);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_group_dis_msg, null);
        view.findViewById(R.id.txt_ban_one).setOnClickListener(v -> {
            click.doClick("1");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_two).setOnClickListener(v -> {
            click.doClick("2");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_ten).setOnClickListener(v -> {
            click.doClick("10");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_dis_msg).setOnClickListener(v -> {
            click.doClick("0");
            dialog.dismiss();
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Combines every OnAddManagerClick option: transfer leader, add manager, and the ban values
     * "1", "2", "10" and "0".
     */
    public static Dialog showDisableSendMsgManagerDialog(Activity activity,
                                                         OnAddManagerClick click) {
        final Dialog dialog = getDialog(activity, 0.6);
        View view =
                LayoutInflater.from(activity).inflate(R.layout.dialog_group_dis_msg_member, null);
        view.findViewById(R.id.txt_transfer_leader).setOnClickListener(v -> {
            click.doTransferLeader();
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_set_leader).setOnClickListener(v -> {
            click.doAddManager();
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_one).setOnClickListener(v -> {
            click.doDisableSendMsg("1");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_two).setOnClickListener(v -> {
            click.doDisableSendMsg("2");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_ten).setOnClickListener(v -> {
            click.doDisableSendMsg("10");
            dialog.dismiss();
        });
        view.findViewById(R.id.txt_ban_dis_msg).setOnClickListener(v -> {
            click.doDisableSendMsg("0");
            dialog.dismiss();
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * The 0.75f ratio is widened to double for getDialog, so the dialog takes three quarters of
     * the display width, e.g. 810 px on a 1080 px display. The avatar string goes through
     * PictureUtil.getAvatarUrl before loading.
     */
    public static Dialog showAddGroupDialog(Activity activity, String avatarUrl, String title,
                                            OnAddGroupDialogClick click) {
        final Dialog dialog = getDialog(activity, 0.75f);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_group, null);
        NetworkImageView imgView = (NetworkImageView) view.findViewById(R.id.dialog_pic);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_dialog);
        EditText edit = (EditText) view.findViewById(R.id.edit_dialog_txt);
        Button btnAgree = (Button) view.findViewById(R.id.btn_agree);
        imgView.setImageWithUrl(PictureUtil.getAvatarUrl(avatarUrl));
        txtTitle.setText(title);
        // The input is trimmed first, so text made only of spaces counts as empty. In that case a
        // toast is shown, the callback is not called and the dialog stays open. Otherwise doAgree
        // receives the trimmed text and the dialog closes.
        btnAgree.setOnClickListener(v -> {
            String info = edit.getText().toString().trim();
            if (info.length() <= 0) {
                ToastUtil.showToast("请输入申请内容");
                return;
            }
            click.doAgree(info);
            dialog.dismiss();
        });
        // Cancel only closes the dialog; OnAddGroupDialogClick has no cancel method, so the caller
        // is not told.
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Reuses the request layout to show an incoming request: bean's avatar, uname and information
     * fill the image, title and text field.
     */
    public static Dialog showJoinHandleDialog(Activity activity, GroupUserListBean.ApplyBean bean
            , OnAddHandleDialogClick click) {
        final Dialog dialog = getDialog(activity, 0.75f);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_group, null);
        NetworkImageView imgView = (NetworkImageView) view.findViewById(R.id.dialog_pic);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_dialog);
        EditText edit = (EditText) view.findViewById(R.id.edit_dialog_txt);
        Button btnAgree = (Button) view.findViewById(R.id.btn_agree);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        imgView.setImageWithUrl(PictureUtil.getAvatarUrl(bean.avatar));
        txtTitle.setText(bean.uname);
        edit.setText(bean.information);
        // Both buttons get new labels here; each then calls its callback and dismisses, so either
        // choice closes the dialog.
        btnAgree.setText("同意");
        btnCancel.setText("拒绝");
        // Turning off clickable and focusable keeps the keyboard from opening, so the field only
        // displays bean.information.
        edit.setClickable(false);
        edit.setFocusable(false);
        btnAgree.setOnClickListener(v -> {
            click.doAgree();
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            click.doCancel();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Used by the ban-only dialogs; hour receives one of the fixed strings "1", "2", "10" or "0".
     */
    public interface OnDisableSendMsgClick {
        void doClick(String hour);
    }

    /**
     * doAgree gets the trimmed, non-empty text from the request field.
     */
    public interface OnAddGroupDialogClick {
        void doAgree(String info);
    }

    /**
     * Holds the agree and reject choices of showJoinHandleDialog; the dialog is dismissed after
     * either call returns.
     */
    public interface OnAddHandleDialogClick {
        void doAgree();

        void doCancel();
    }

    /**
     * Callback for the dialogs without an add-manager row, namely showGroupTeamDialog and
     * showDisMsgManagerDialog.
     */
    public interface OnTransferLeaderClick {
        void doTransferLeader();

        void doDisableSendMsg(String hour);
    }

    /**
     * Repeats OnTransferLeaderClick's methods plus doAddManager, but is declared separately rather
     * than extending it, so each factory accepts only the interface it names.
     */
    public interface OnAddManagerClick {
        void doTransferLeader();

        void doDisableSendMsg(String hour);

        void doAddManager();
    }

}
