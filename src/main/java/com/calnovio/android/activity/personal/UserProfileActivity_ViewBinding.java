/*
 * Butter Knife binding that finds rl_user_profile under the given root and assigns it to
 * UserProfileActivity's mRlUserProfile. unbind clears the field and throws if called again.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    this.target = target;

    target.mRlUserProfile = Utils.findRequiredViewAsType(source, R.id.rl_user_profile, "field 'mRlUserProfile'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlUserProfile = null;
  }
}
