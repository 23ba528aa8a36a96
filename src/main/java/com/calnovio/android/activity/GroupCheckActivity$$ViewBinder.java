/*
 * Assigns the ten view fields of GroupCheckActivity from the views with the matching ids, and sets
 * all ten back to null when unbinding. Each field is looked up with findRequiredView and then
 * passed through castView into the field's declared type. Three fields are NetworkImageView and
 * seven are TextView. A field added to the activity must be handled in both bind and unbind.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

// Generated code from Butter Knife. Do not modify!
public class GroupCheckActivity$$ViewBinder<T extends com.calnovio.android.activity.GroupCheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, and castView fails when the
   * view's type does not match the field. The quoted description names the field in either error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_head, "field 'groupHead'");
    target.groupHead = finder.castView(view, R.id.group_head, "field 'groupHead'");
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.group_address, "field 'groupAddress'");
    target.groupAddress = finder.castView(view, R.id.group_address, "field 'groupAddress'");
    // group_head_url, like group_head and group_head_member, goes into a NetworkImageView field
    // rather than a TextView.
    view = finder.findRequiredView(source, R.id.group_head_url, "field 'groupHeadUrl'");
    target.groupHeadUrl = finder.castView(view, R.id.group_head_url, "field 'groupHeadUrl'");
    view = finder.findRequiredView(source, R.id.group_head_name, "field 'groupHeadName'");
    target.groupHeadName = finder.castView(view, R.id.group_head_name, "field 'groupHeadName'");
    view = finder.findRequiredView(source, R.id.group_head_member, "field 'groupHeadMember'");
    target.groupHeadMember = finder.castView(view, R.id.group_head_member, "field 'groupHeadMember'");
    view = finder.findRequiredView(source, R.id.group_project, "field 'groupProject'");
    target.groupProject = finder.castView(view, R.id.group_project, "field 'groupProject'");
    view = finder.findRequiredView(source, R.id.group_intro, "field 'groupIntro'");
    target.groupIntro = finder.castView(view, R.id.group_intro, "field 'groupIntro'");
    view = finder.findRequiredView(source, R.id.group_city_address, "field 'groupCityAddress'");
    target.groupCityAddress = finder.castView(view, R.id.group_city_address, "field 'groupCityAddress'");
    view = finder.findRequiredView(source, R.id.group_ctime, "field 'groupCtime'");
    target.groupCtime = finder.castView(view, R.id.group_ctime, "field 'groupCtime'");
  }

  /**
   * Every field assigned in bind is cleared here, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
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
