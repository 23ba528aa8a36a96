/*
 * Binds the share-invite activity's views and clicks. Three view fields on the activity are looked
 * up by id under a root view, which is the window's decor view by default. Four invite backgrounds
 * get debounced click listeners that all forward the clicked view to the activity's doClick. Those
 * four views are kept here only so unbind can detach their listeners. unbind clears everything and
 * can run once; a second call throws.
 */
package com.calnovio.android.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ShareInviteNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also serves as the flag that rejects a second unbind.
   */
  private ShareInviteNewActivity target;

  private View inviteWeixinBg;

  private View inviteFriendBg;

  private View inviteQqBg;

  private View inviteAddressBg;

  /**
   * Uses the decor view as the lookup root, so the activity's content must already be set when
   * this runs or the required lookups fail.
   */
  public ShareInviteNewActivity_ViewBinding(ShareInviteNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareInviteNewActivity_ViewBinding(final ShareInviteNewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", RelativeLayout.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    // findRequiredView throws if the id is absent and names the bound method in its message, so a
    // layout missing any of the four ids fails at bind time, not on the first click.
    view = Utils.findRequiredView(source, R.id.invite_weixin_bg, "method 'doClick'");
    inviteWeixinBg = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on an invite
    // button reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend_bg, "method 'doClick'");
    inviteFriendBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_qq_bg, "method 'doClick'");
    inviteQqBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_address_bg, "method 'doClick'");
    inviteAddressBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareInviteNewActivity target = this.target;
    // Copying target to a local lets the field be nulled at once while the activity stays
    // reachable for the clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mScrollView = null;
    target.mImgLogo = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that captures the activity.
    inviteWeixinBg.setOnClickListener(null);
    inviteWeixinBg = null;
    inviteFriendBg.setOnClickListener(null);
    inviteFriendBg = null;
    inviteQqBg.setOnClickListener(null);
    inviteQqBg = null;
    inviteAddressBg.setOnClickListener(null);
    inviteAddressBg = null;
  }
}
