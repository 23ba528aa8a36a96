/*
 * Builds a confirmation dialog entirely in code, with no layout XML. Builder collects the title,
 * the message, the button texts and their listeners. create() assembles a vertical LinearLayout
 * holding an optional centered title, an optional message and a row of up to two equal-width
 * buttons. Button clicks only forward the dialog and the button constant to the supplied listener
 * and never dismiss on their own. The content width is four fifths of the screen width.
 */
package com.calnovio.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.util.AndroidUtils;

/**
 * 通用的确认对话框：标题、内容，以及"取消"(左)、"确定"(右)两个按钮。
 * 按钮的点击回调收到本对话框和 DialogInterface.BUTTON_NEGATIVE / BUTTON_POSITIVE，由回调决定是否关闭。
 */
public class DialogCommon extends Dialog {

    /**
     * create() passes R.style.Dialog as the theme.
     */
    public DialogCommon(Context context, int theme) {
        super(context, theme);
    }

    /**
     * create() reads the texts once, but the click lambdas read the listener fields at click time,
     * so setting a listener after create() changes what an already built dialog's button does.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The listener may be null; the button is still shown and a click then does nothing.
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 没有设置文字的按钮不显示
         */
        public DialogCommon create() {
            // Final so the click lambdas can pass this instance to the listeners.
            final DialogCommon dialog = new DialogCommon(context, R.style.Dialog);
            // 16 dp on the top and sides; the bottom gets half because the buttons bring their own
            // 12 dp padding.
            int padding = AndroidUtils.dip2px(context, 16);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(padding, padding, padding, padding / 2);

            // isEmpty is true for both null and "", so either one leaves out the title view.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(17);
                titleView.setTextColor(Color.BLACK);
                titleView.setGravity(Gravity.CENTER);
                layout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(15);
                messageView.setPadding(0, padding / 2, 0, padding / 2);
                messageView.setGravity(Gravity.CENTER);
                layout.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Buttons are left out only when their text is null; an empty string still adds an
            // empty, clickable button.
            if (negativeButtonText != null) {
                TextView negative = createButton(negativeButtonText, Color.parseColor("#909090"));
                negative.setOnClickListener(v -> {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
                // Zero width with weight 1 makes the buttons split the row equally; a single
                // button fills the whole row.
                buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (positiveButtonText != null) {
                // The positive button uses the app's accent color, and the negative one grey.
                TextView positive = createButton(positiveButtonText, context.getResources().getColor(R.color.colorAccent));
                positive.setOnClickListener(v -> {
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
                buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // The width comes from the screen, not the parent: a 1080 px wide display gives 1080 *
            // 4 / 5 = 864 px.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * Both buttons share this styling: 12 dp padding on every side, centered 16sp text in the
         * given color.
         */
        private TextView createButton(String text, int color) {
            TextView button = new TextView(context);
            int padding = AndroidUtils.dip2px(context, 12);
            button.setPadding(padding, padding, padding, padding);
            button.setGravity(Gravity.CENTER);
            button.setText(text);
            button.setTextSize(16);
            button.setTextColor(color);
            return button;
        }
    }
}
