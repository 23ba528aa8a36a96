/*
 * Binds the views of an event-detail row into the fields of an OldEventDetailViewHolder, and
 * clears them again. The constructor looks up each view by id in the given source view and stores
 * it in the matching field of the target. unbind drops every one of those references and the
 * target itself. The order of calls is fixed: construct once, then call unbind at most once,
 * because a second unbind throws.
 */
package com.calnovio.android.adapter.event;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.HorizontalListView;

public class OldEventDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so null here means the bindings are already
   * cleared.
   */
  private OldEventDetailViewHolder target;

  public OldEventDetailViewHolder_ViewBinding(OldEventDetailViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: Butter Knife's findRequiredViewAsType throws if the id is absent
    // from source or the view is not of the given class, and the quoted string names the field in
    // that error.
    target.fraEventTitle = Utils.findRequiredViewAsType(source, R.id.fra_event_title, "field 'fraEventTitle'", TextView.class);
    target.fraEventAddress = Utils.findRequiredViewAsType(source, R.id.fra_event_address, "field 'fraEventAddress'", TextView.class);
    target.fraEventTime = Utils.findRequiredViewAsType(source, R.id.fra_event_time, "field 'fraEventTime'", TextView.class);
    target.fraEventPrice = Utils.findRequiredViewAsType(source, R.id.fra_event_price, "field 'fraEventPrice'", TextView.class);
    target.fraEventUname = Utils.findRequiredViewAsType(source, R.id.fra_event_uname, "field 'fraEventUname'", TextView.class);
    target.fraEventN = Utils.findRequiredViewAsType(source, R.id.fra_event_n, "field 'fraEventN'", TextView.class);
    target.fraEventPhone = Utils.findRequiredViewAsType(source, R.id.fra_event_phone, "field 'fraEventPhone'", TextView.class);
    target.eventPostBtn = Utils.findRequiredViewAsType(source, R.id.event_post_btn, "field 'eventPostBtn'", Button.class);
    target.fraEventContent = Utils.findRequiredViewAsType(source, R.id.fra_event_content, "field 'fraEventContent'", TextView.class);
    target.eventGridView = Utils.findRequiredViewAsType(source, R.id.event_grid_view, "field 'eventGridView'", CircleMultiImageView.class);
    target.eventPeopleNum = Utils.findRequiredViewAsType(source, R.id.event_people_num, "field 'eventPeopleNum'", TextView.class);
    target.mHorizontalScrollview = Utils.findRequiredViewAsType(source, R.id.id__horizontal_scrollview, "field 'mHorizontalScrollview'", HorizontalListView.class);
    // Bound with findRequiredView instead, so only the view's presence is checked, not its class.
    target.mAvatarView = Utils.findRequiredView(source, R.id.layout_avatar_list, "field 'mAvatarView'");
    target.startEventTime = Utils.findRequiredViewAsType(source, R.id.start_event_time, "field 'startEventTime'", TextView.class);
    target.mRlEventPhone = Utils.findRequiredViewAsType(source, R.id.rl_event_phone, "field 'mRlEventPhone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OldEventDetailViewHolder target = this.target;
    // A second unbind reaches this line with a null target and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding object itself no longer
    // points at the holder.
    this.target = null;

    // Nulling each field lets the holder drop its references to the view tree; any field added to
    // the constructor needs a matching line here.
    target.fraEventTitle = null;
    target.fraEventAddress = null;
    target.fraEventTime = null;
    target.fraEventPrice = null;
    target.fraEventUname = null;
    target.fraEventN = null;
    target.fraEventPhone = null;
    target.eventPostBtn = null;
    target.fraEventContent = null;
    target.eventGridView = null;
    target.eventPeopleNum = null;
    target.mHorizontalScrollview = null;
    target.mAvatarView = null;
    target.startEventTime = null;
    target.mRlEventPhone = null;
  }
}
