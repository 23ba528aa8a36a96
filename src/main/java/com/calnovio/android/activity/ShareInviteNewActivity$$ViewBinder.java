/*
 * Binds the avatar image, the user name text and four share-target images of the invite screen
 * onto the activity's fields, and nulls them again on unbind. Each lookup in bind goes through
 * findRequiredView, so a missing id stops binding with the quoted field description. castView
 * assigns each view as the field's type, for example NetworkImageView for the avatar.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ShareInviteNewActivity$$ViewBinder<T extends ShareInviteNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_user_head, "field 'inviteUserHead'");
    target.inviteUserHead = finder.castView(view, R.id.invite_user_head, "field 'inviteUserHead'");
    view = finder.findRequiredView(source, R.id.invite_user_name, "field 'inviteUserName'");
    target.inviteUserName = finder.castView(view, R.id.invite_user_name, "field 'inviteUserName'");
    view = finder.findRequiredView(source, R.id.invite_weixin_bg, "field 'inviteWeixinBg'");
    target.inviteWeixinBg = finder.castView(view, R.id.invite_weixin_bg, "field 'inviteWeixinBg'");
    view = finder.findRequiredView(source, R.id.invite_friend_bg, "field 'inviteFriendBg'");
    target.inviteFriendBg = finder.castView(view, R.id.invite_friend_bg, "field 'inviteFriendBg'");
    view = finder.findRequiredView(source, R.id.invite_qq_bg, "field 'inviteQqBg'");
    target.inviteQqBg = finder.castView(view, R.id.invite_qq_bg, "field 'inviteQqBg'");
    view = finder.findRequiredView(source, R.id.invite_address_bg, "field 'inviteAddressBg'");
    target.inviteAddressBg = finder.castView(view, R.id.invite_address_bg, "field 'inviteAddressBg'");
  }

  /**
   * Clears all six references so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.inviteUserHead = null;
    target.inviteUserName = null;
    target.inviteWeixinBg = null;
    target.inviteFriendBg = null;
    target.inviteQqBg = null;
    target.inviteAddressBg = null;
  }
}
