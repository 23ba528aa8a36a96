/*
 * Binds InviteShareActivity's container, four ImageView backgrounds, a NetworkImageView background
 * and the inviteNum TextView by id under the source view. Only fields are set and no listeners are
 * attached, so unbind just nulls the seven fields after checking it has not already run.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class InviteShareActivity_ViewBinding implements Unbinder {
  private InviteShareActivity target;

  public InviteShareActivity_ViewBinding(InviteShareActivity target) {
    // The decor view is searched, so the activity's content view must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InviteShareActivity_ViewBinding(InviteShareActivity target, View source) {
    this.target = target;

    target.llWindow = Utils.findRequiredViewAsType(source, R.id.ll_window, "field 'llWindow'", LinearLayout.class);
    // The four ImageViews are typed as plain ImageView, while inviteBg must be a NetworkImageView
    // or castView throws.
    target.inviteWeixinBg = Utils.findRequiredViewAsType(source, R.id.invite_weixin_bg, "field 'inviteWeixinBg'", ImageView.class);
    target.inviteFriendBg = Utils.findRequiredViewAsType(source, R.id.invite_friend_bg, "field 'inviteFriendBg'", ImageView.class);
    target.inviteQqBg = Utils.findRequiredViewAsType(source, R.id.invite_qq_bg, "field 'inviteQqBg'", ImageView.class);
    target.inviteAddressBg = Utils.findRequiredViewAsType(source, R.id.invite_address_bg, "field 'inviteAddressBg'", ImageView.class);
    target.inviteBg = Utils.findRequiredViewAsType(source, R.id.invite_bg, "field 'inviteBg'", NetworkImageView.class);
    target.inviteNum = Utils.findRequiredViewAsType(source, R.id.invite_num, "field 'inviteNum'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteShareActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view reference from this binding.
    target.llWindow = null;
    target.inviteWeixinBg = null;
    target.inviteFriendBg = null;
    target.inviteQqBg = null;
    target.inviteAddressBg = null;
    target.inviteBg = null;
    target.inviteNum = null;
  }
}
