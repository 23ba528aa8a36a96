/*
 * Gates an action on the logged-in user's verification state: build reads two per-user flags from
 * shared preferences and, if either is 1, runs the completion listener and returns true without
 * showing anything. Otherwise it creates and shows a prompt whose confirm button opens
 * CertStatActivity and whose cancel button closes it, and returns false. The Builder keeps the
 * last prompt it created, so a later build for a verified user dismisses that prompt. A second
 * listener runs on every dismissal of the prompt.
 */
package com.calnovio.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.personal.CertStatActivity;
import com.calnovio.android.logic.AccountManager;

/**
 * 认证提示对话框
 */
public class CretDialog extends Dialog {

    public CretDialog(Context context) {
        super(context);
    }

    public CretDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CretDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private Context context;
        private String title = "提示";
        private String message = "您还没有成为认证用户";
        private String contentView;
        private String positiveButtonText = "认证";
        private String negativeButtonText = "取消";
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * completeListener runs from build when the user is already verified; completeListener2
         * runs whenever a shown prompt is dismissed.
         */
        private OnCompleteListener completeListener;
        private OnCompleteListener completeListener2;
        /**
         * Last prompt made by create, kept so a later build can dismiss it.
         */
        private CretDialog dialog;

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setOnCompleteListener(OnCompleteListener completeListener) {
            this.completeListener = completeListener;
            return this;
        }

        public Builder setOnDialogClick(OnCompleteListener completeListener) {
            this.completeListener2 = completeListener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public boolean build() {
            // Each key joins the login uid with a suffix, so every account has its own flags; -2
            // is the default passed in, which is not 1 and so counts as unverified.
            int userStat = SharedPreferencesUtil.getIntByKey(context,
                    AccountManager.newInstance().getLoginUid() + "USER_STAT",
                    -2);
            int userTypeStat = SharedPreferencesUtil.getIntByKey(context,
                    AccountManager.newInstance().getLoginUid()
                            + "USER_TYPE_STAT", -2);
            // Either flag equal to 1 is enough, e.g. USER_STAT 0 with USER_TYPE_STAT 1 still
            // returns true.
            if (userStat == 1 || userTypeStat == 1) {
                if (dialog != null)
                    dialog.dismiss();
                if (completeListener != null)
                    completeListener.onComplete();
                return true;
            } else {
                // Each unverified call makes a new prompt and replaces the reference to any
                // earlier one.
                dialog = create();
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
            return false;
        }

        /**
         * Inflates dialog_cret into a dialog with the Dialog style and wires both buttons and the
         * message; a null button text hides that button, while a non-null one leaves the layout's
         * button visible and clickable.
         */
        private CretDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CretDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_cret, null);
            dialog.addContentView(layout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            if (positiveButtonText != null) {
                // Confirm calls the caller's listener first, then opens CertStatActivity, then
                // dismisses, which also triggers completeListener2.
                layout.findViewById(R.id.dialog_sure).setOnClickListener(view -> {
                            if (positiveButtonClickListener != null) {
                                positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                            context.startActivity(new Intent(context, CertStatActivity.class));
                            dialog.dismiss();
                        });
            } else {
                layout.findViewById(R.id.dialog_sure).setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                // Cancel calls its listener, if any, and then dismisses.
                layout.findViewById(R.id.dialog_cancle).setOnClickListener(view -> {
                            if (negativeButtonClickListener != null) {
                                negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                            dialog.dismiss();
                        });
            } else {
                layout.findViewById(R.id.dialog_cancle).setVisibility(View.GONE);
            }

            if (message != null) {
                // set the dialog message
                ((TextView) layout.findViewById(R.id.dialog_content)).setText(message);
            }

            // Runs for every dismissal, whether from either button, from build finding a verified
            // user, or from the dialog being cancelled.
            dialog.setOnDismissListener(dialogInterface -> {
                if (completeListener2 != null) {
                    completeListener2.onComplete();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }

    }

    /**
     * Callback with no arguments, used for both completeListener and completeListener2;
     * OnCompleteId and OnDialogClick adapt it to named methods.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * An OnCompleteListener whose completion is named getIdSuccess.
     */
    public interface OnCompleteId extends OnCompleteListener {
        void getIdSuccess();

        @Override
        default void onComplete() {
            getIdSuccess();
        }
    }

    /**
     * An OnCompleteListener for setOnDialogClick, whose completion is named onDialogClick.
     */
    public interface OnDialogClick extends OnCompleteListener {
        void onDialogClick();

        @Override
        default void onComplete() {
            onDialogClick();
        }
    }

}
