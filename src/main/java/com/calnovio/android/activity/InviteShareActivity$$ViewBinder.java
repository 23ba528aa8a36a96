/*
 * Binds the seven views of the image-share invite screen: a container, four share images, the ad
 * banner and the invite text. bind looks each id up with findRequiredView and casts it with
 * castView to the target field's type, so invite_bg must be a NetworkImageView. unbind nulls all
 * seven.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class InviteShareActivity$$ViewBinder<T extends com.calnovio.android.activity.InviteShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are bound in field order, and the first missing id or type mismatch throws with its
   * quoted description, leaving the later fields unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_window, "field 'llWindow'");
    target.llWindow = finder.castView(view, R.id.ll_window, "field 'llWindow'");
    view = finder.findRequiredView(source, R.id.invite_weixin_bg, "field 'inviteWeixinBg'");
    target.inviteWeixinBg = finder.castView(view, R.id.invite_weixin_bg, "field 'inviteWeixinBg'");
    view = finder.findRequiredView(source, R.id.invite_friend_bg, "field 'inviteFriendBg'");
    target.inviteFriendBg = finder.castView(view, R.id.invite_friend_bg, "field 'inviteFriendBg'");
    view = finder.findRequiredView(source, R.id.invite_qq_bg, "field 'inviteQqBg'");
    target.inviteQqBg = finder.castView(view, R.id.invite_qq_bg, "field 'inviteQqBg'");
    view = finder.findRequiredView(source, R.id.invite_address_bg, "field 'inviteAddressBg'");
    target.inviteAddressBg = finder.castView(view, R.id.invite_address_bg, "field 'inviteAddressBg'");
    view = finder.findRequiredView(source, R.id.invite_bg, "field 'inviteBg'");
    target.inviteBg = finder.castView(view, R.id.invite_bg, "field 'inviteBg'");
    view = finder.findRequiredView(source, R.id.invite_num, "field 'inviteNum'");
    target.inviteNum = finder.castView(view, R.id.invite_num, "field 'inviteNum'");
  }

  /**
   * Nulls the same fields bind set, so the screen holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llWindow = null;
    target.inviteWeixinBg = null;
    target.inviteFriendBg = null;
    target.inviteQqBg = null;
    target.inviteAddressBg = null;
    target.inviteBg = null;
    target.inviteNum = null;
  }
}
