/*
 * Copies five views from the inflated layout into the invite screen's fields and clears them
 * again. bind looks up each id with findRequiredView and casts it to the field's declared type
 * through castView. unbind nulls the same five fields so the screen no longer holds them.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class InviteFriendActivity$$ViewBinder<T extends com.calnovio.android.activity.InviteFriendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife puts the quoted field description into the exception it raises when an id is
   * missing from source or the view has the wrong type, so bind stops at the first such view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_friend_btn, "field 'inviteFriendBtn'");
    target.inviteFriendBtn = finder.castView(view, R.id.invite_friend_btn, "field 'inviteFriendBtn'");
    view = finder.findRequiredView(source, R.id.invite_Weixin, "field 'inviteWeixin'");
    target.inviteWeixin = finder.castView(view, R.id.invite_Weixin, "field 'inviteWeixin'");
    view = finder.findRequiredView(source, R.id.invite_QQ, "field 'inviteQQ'");
    target.inviteQQ = finder.castView(view, R.id.invite_QQ, "field 'inviteQQ'");
    view = finder.findRequiredView(source, R.id.invite_share_weixin, "field 'inviteShareWeixin'");
    target.inviteShareWeixin = finder.castView(view, R.id.invite_share_weixin, "field 'inviteShareWeixin'");
    view = finder.findRequiredView(source, R.id.invite_share_mes, "field 'inviteShareMes'");
    target.inviteShareMes = finder.castView(view, R.id.invite_share_mes, "field 'inviteShareMes'");
  }

  @Override public void unbind(T target) {
    target.inviteFriendBtn = null;
    target.inviteWeixin = null;
    target.inviteQQ = null;
    target.inviteShareWeixin = null;
    target.inviteShareMes = null;
  }
}
