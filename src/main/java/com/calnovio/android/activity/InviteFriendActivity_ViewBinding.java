/*
 * Binds InviteFriendActivity's button and four RelativeLayout rows to its fields with typed
 * lookups under the source view. No click listeners are set here, so no views are held and unbind
 * only nulls the five fields.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Searches the window's decor view; setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given type.
    target.inviteFriendBtn = Utils.findRequiredViewAsType(source, R.id.invite_friend_btn, "field 'inviteFriendBtn'", Button.class);
    target.inviteWeixin = Utils.findRequiredViewAsType(source, R.id.invite_Weixin, "field 'inviteWeixin'", RelativeLayout.class);
    target.inviteQQ = Utils.findRequiredViewAsType(source, R.id.invite_QQ, "field 'inviteQQ'", RelativeLayout.class);
    target.inviteShareWeixin = Utils.findRequiredViewAsType(source, R.id.invite_share_weixin, "field 'inviteShareWeixin'", RelativeLayout.class);
    target.inviteShareMes = Utils.findRequiredViewAsType(source, R.id.invite_share_mes, "field 'inviteShareMes'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteFriendBtn = null;
    target.inviteWeixin = null;
    target.inviteQQ = null;
    target.inviteShareWeixin = null;
    target.inviteShareMes = null;
  }
}
