/*
 * Shows a bottom-sheet filter menu. Tapping the post, comment or count entry reports type 1, 2 or
 * 3 to the listener and closes the sheet, while the cancel entry or the outer layout only closes
 * it.
 */
package com.calnovio.android.view.dialog;

import android.view.View;

import com.calnovio.android.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class VoteFilterDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Must be set through setOnVoteFilterListener before a filter entry is tapped, because onClick
     * calls it without checking for null.
     */
    private OnVoteFilterListener onVoteFilterListener;

    public static VoteFilterDialog newInstance() {
        VoteFilterDialog dialog = new VoteFilterDialog();
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_vote_filter;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.txt_vote_filter_post).setOnClickListener(this);
        v.findViewById(R.id.txt_vote_filter_comment).setOnClickListener(this);
        v.findViewById(R.id.txt_vote_filter_count).setOnClickListener(this);
        v.findViewById(R.id.layout_coupon_popup).setOnClickListener(this);
        v.findViewById(R.id.txt_vote_filter_cancel).setOnClickListener(this);
    }


    @Override
    public float getDimAmount() {
        // Dims the content behind the sheet to half strength.
        return 0.5f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The outer layout and the cancel entry share one branch: both dismiss without
            // reporting a type.
            case R.id.layout_coupon_popup:
            case R.id.txt_vote_filter_cancel:
                dismiss();
                break;
            case R.id.txt_vote_filter_post:
                onVoteFilterListener.clickType(1);
                dismiss();
                break;
            case R.id.txt_vote_filter_comment:
                onVoteFilterListener.clickType(2);
                dismiss();
                break;
            case R.id.txt_vote_filter_count:
                onVoteFilterListener.clickType(3);
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setOnVoteFilterListener(OnVoteFilterListener onVoteFilterListener) {
        this.onVoteFilterListener = onVoteFilterListener;
    }

    public interface OnVoteFilterListener {
        void clickType(int type);
    }
}
