/*
 * Wires each view field of GroupCheckActivity to its layout view by id, checking the view's type,
 * and nulls all of them again in unbind.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class GroupCheckActivity_ViewBinding implements Unbinder {
  private GroupCheckActivity target;

  @UiThread
  public GroupCheckActivity_ViewBinding(GroupCheckActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCheckActivity_ViewBinding(GroupCheckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted field name appears in that error.
    target.groupHead = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'groupHead'", NetworkImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupAddress = Utils.findRequiredViewAsType(source, R.id.group_address, "field 'groupAddress'", TextView.class);
    target.groupHeadUrl = Utils.findRequiredViewAsType(source, R.id.group_head_url, "field 'groupHeadUrl'", NetworkImageView.class);
    target.groupHeadName = Utils.findRequiredViewAsType(source, R.id.group_head_name, "field 'groupHeadName'", TextView.class);
    target.groupHeadMember = Utils.findRequiredViewAsType(source, R.id.group_head_member, "field 'groupHeadMember'", NetworkImageView.class);
    target.groupProject = Utils.findRequiredViewAsType(source, R.id.group_project, "field 'groupProject'", TextView.class);
    target.groupIntro = Utils.findRequiredViewAsType(source, R.id.group_intro, "field 'groupIntro'", TextView.class);
    target.groupCityAddress = Utils.findRequiredViewAsType(source, R.id.group_city_address, "field 'groupCityAddress'", TextView.class);
    target.groupCtime = Utils.findRequiredViewAsType(source, R.id.group_ctime, "field 'groupCtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCheckActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.groupHead = null;
    target.groupName = null;
    target.groupAddress = null;
    target.groupHeadUrl = null;
    target.groupHeadName = null;
    target.groupHeadMember = null;
    target.groupProject = null;
    target.groupIntro = null;
    target.groupCityAddress = null;
    target.groupCtime = null;
  }
}
