/*
 * Looks up each view of a SocialActivityLayoutHolder row by resource id and assigns it to the
 * matching holder field. Utils.findRequiredViewAsType fails when a view is missing or is of the
 * wrong class. unbind clears the same fields and the target reference.
 */
package com.calnovio.android.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class SocialActivityLayoutHolder_ViewBinding implements Unbinder {
  private SocialActivityLayoutHolder target;

  public SocialActivityLayoutHolder_ViewBinding(SocialActivityLayoutHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the id is not found or the class
    // does not match.
    target.mIvEventPicture = Utils.findRequiredViewAsType(source, R.id.event_pic, "field 'mIvEventPicture'", NetworkImageView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mIvUserHead'", NetworkImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'mTvDate'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.ivVipCert = Utils.findRequiredViewAsType(source, R.id.iv_vip_cert, "field 'ivVipCert'", ImageView.class);
    target.mLlSocialEventMore = Utils.findRequiredViewAsType(source, R.id.ll_social_event_more, "field 'mLlSocialEventMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SocialActivityLayoutHolder target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeated call is detected by the check
    // above.
    this.target = null;

    // Nulls every field assigned in the constructor so the holder no longer holds the views.
    target.mIvEventPicture = null;
    target.mIvUserHead = null;
    target.mTvAddress = null;
    target.mTvEventTitle = null;
    target.mTvDate = null;
    target.mTvCount = null;
    target.mTvCost = null;
    target.mIvStatus = null;
    target.ivVipCert = null;
    target.mLlSocialEventMore = null;
  }
}
