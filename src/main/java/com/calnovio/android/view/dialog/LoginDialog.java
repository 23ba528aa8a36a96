/*
 * Gates an action behind login. A Builder collects a prompt's title, message, button texts and
 * listeners. build() either reports that the account is already logged in, or shows a prompt whose
 * confirm button opens the login screen. Calling build() again on the same builder after login
 * closes the prompt it last showed and fires the completion listener, so one builder can check
 * once before and once after login. The dialog class itself only forwards its constructors to
 * Dialog.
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

import com.calnovio.android.R;
import com.calnovio.android.activity.home.LoginAndRegisterActivity;
import com.calnovio.android.logic.AccountManager;

public class LoginDialog extends Dialog {
    public LoginDialog(Context context) {
        super(context);
    }

    public LoginDialog(Context context, int resTheme) {
        super(context, resTheme);
    }

    protected LoginDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Shortcut for new Builder(context); the context resolves resource ids, inflates the layout
     * and starts the login activity.
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public static class Builder {
        private Context context;
        /**
         * The defaults give a ready login prompt. Setting a button text to null through a setter
         * hides that button in create(), and a null message leaves the layout's own text in place.
         */
        private String title = "提示", message = "您还未登录哦！", contentView, positiveButtonText = "去登录",
                negativeButtonText = "取消";
        private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
        /**
         * Holds the last dialog created by build(). It is read only when build() finds the user
         * logged in, to close the prompt still on screen.
         */
        private LoginDialog dialog;
        private OnCompleteListener completeListener;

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

        /**
         * The completion listener runs only from build(), and only when the user is already logged
         * in at that call.
         */
        public Builder setOnCompleteListener(OnCompleteListener listener) {
            this.completeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Returns true when already logged in, after dismissing any prompt from an earlier build()
         * and running the completion listener. Otherwise it creates and shows a fresh prompt and
         * returns false. For example, build() before login returns false and shows a prompt; a
         * second build() after login returns true, closes that prompt and calls onComplete.
         */
        public boolean build() {
            if (AccountManager.newInstance().isLogin()) {
                if (dialog != null) dialog.dismiss();
                if (completeListener != null) completeListener.onComplete();
                return true;
            }
            dialog = create();
            dialog.show();
            return false;
        }

        /**
         * Builds a new LoginDialog on every call, using the R.style.Dialog theme and the common
         * layout. It fills the title, buttons and message from the builder's current fields, so
         * setters called after build() affect only the next prompt.
         */
        private LoginDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            final LoginDialog dialog = new LoginDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_common, null);
            // The layout is added here with full width and wrapped height, and setContentView at
            // the end sets it again as the whole content.
            dialog.addContentView(layout, new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // set the confirm button
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.dialog_sure))
                        .setText(positiveButtonText);
                layout.findViewById(R.id.dialog_sure)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This button opens the login screen and runs the caller's listener,
                                // and does not dismiss the prompt. A later build() on this builder
                                // closes it once the user is logged in.
                                context.startActivity(new Intent(context, LoginAndRegisterActivity.class));
                                // The listener receives this prompt and BUTTON_POSITIVE, after the
                                // login activity has been started.
                                if (positiveButtonClickListener != null)
                                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.dialog_sure).setVisibility(View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((TextView) layout.findViewById(R.id.dialog_cancle))
                        .setText(negativeButtonText);
                layout.findViewById(R.id.dialog_cancle)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // dialog is the prompt this button belongs to, so a later
                                // build() does not change which prompt is dismissed.
                                if (negativeButtonClickListener != null)
                                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                dialog.dismiss();
                            }
                        });
            } else {
                // Hidden only when negativeButtonText was set to null through a setter.
                layout.findViewById(R.id.dialog_cancle).setVisibility(View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_content)).setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
