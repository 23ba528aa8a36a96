/*
 * Sets the ten view fields of SocialJoinLayoutHolder from the item view by id, in the form that
 * ButterKnife's Unbinder uses. Utils.findRequiredViewAsType throws if a view is absent or has the
 * wrong type, and the error message names the field. unbind clears the same fields and works only
 * once.
 */
package com.calnovio.android.adapter.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.HorizontalListView;
import com.calnovio.android.view.NetworkImageView;

public class SocialJoinLayoutHolder_ViewBinding implements Unbinder {
    private SocialJoinLayoutHolder target;

    /**
     * Runs when the holder's constructor calls ButterKnife.bind, so every field is set before
     * initView can use it.
     */
    public SocialJoinLayoutHolder_ViewBinding(SocialJoinLayoutHolder target, View view) {
        this.target = target;

        target.mHorizontalScrollview = Utils.findRequiredViewAsType(view, R.id
                .id__horizontal_scrollview, "field 'mHorizontalScrollview'", HorizontalListView.class);
        target.mTxtMemberNum = Utils.findRequiredViewAsType(view, R.id.txt_member_num, "field 'mTxtMemberNum'",
                TextView.class);
        target.mImgSocialHead = Utils.findRequiredViewAsType(view, R.id.img_social_head, "field " +
                "'mImgSocialHead'", NetworkImageView.class);
        target.mTxtCardName = Utils.findRequiredViewAsType(view, R.id.txt_card_name, "field 'mTxtCardName'",
                TextView.class);
        target.mTxtCardJob = Utils.findRequiredViewAsType(view, R.id.txt_card_job, "field 'mTxtCardJob'",
                TextView.class);
        target.mRlCardInfo = Utils.findRequiredViewAsType(view, R.id.rl_card_info, "field 'mRlCardInfo'",
                RelativeLayout.class);
        target.mRlSocialApply = Utils.findRequiredViewAsType(view, R.id.rl_social_apply, "field 'mRlSocialApply'",
                RelativeLayout.class);
        target.mTxtCardTitle = Utils.findRequiredViewAsType(view, R.id.txt_card_title, "field 'mTxtCardTitle'",
                TextView.class);
        target.mBtnSocialApply = Utils.findRequiredViewAsType(view, R.id.btn_social_apply, "field 'mBtnSocialApply'",
                Button.class);
        target.mLlSocialVip = Utils.findRequiredViewAsType(view, R.id.ll_social_vip, "field 'mLlSocialVip'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are, so a second call finds null and throws instead
        // of clearing twice.
        SocialJoinLayoutHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the holder no longer holds references to its views.
        target.mHorizontalScrollview = null;
        target.mTxtMemberNum = null;
        target.mImgSocialHead = null;
        target.mTxtCardName = null;
        target.mTxtCardJob = null;
        target.mRlCardInfo = null;
        target.mRlSocialApply = null;
        target.mTxtCardTitle = null;
        target.mBtnSocialApply = null;
        target.mLlSocialVip = null;
    }
}
