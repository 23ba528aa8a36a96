/*
 * Finds each view of an event detail layout inside the given source view and stores it in a field
 * of the EventDetailViewHolder target, and unbind later clears those same fields. The constructor
 * does every lookup at once. A missing id, or a view of the wrong class, makes the lookup fail at
 * that point, and the error names the quoted field. The target reference is the only state kept,
 * so unbind may run once only: a second call finds it null and throws.
 */
package com.calnovio.android.adapter.event;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.view.HorizontalListView;

public class EventDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbinding; null means the bindings were already cleared.
   */
  private EventDetailViewHolder target;

  /**
   * Each line uses Butter Knife's required-view lookup, which also casts to the given class; the
   * quoted string names the field in the failure message, so it should match the field being
   * assigned.
   */
  public EventDetailViewHolder_ViewBinding(EventDetailViewHolder target, View source) {
    this.target = target;

    target.fraEventTitle = Utils.findRequiredViewAsType(source, R.id.fra_event_title, "field 'fraEventTitle'", TextView.class);
    target.fraEventAddress = Utils.findRequiredViewAsType(source, R.id.fra_event_address, "field 'fraEventAddress'", TextView.class);
    target.fraEventTime = Utils.findRequiredViewAsType(source, R.id.fra_event_time, "field 'fraEventTime'", TextView.class);
    target.fraEventPrice = Utils.findRequiredViewAsType(source, R.id.fra_event_price, "field 'fraEventPrice'", TextView.class);
    target.fraEventUname = Utils.findRequiredViewAsType(source, R.id.fra_event_uname, "field 'fraEventUname'", TextView.class);
    target.fraEventN = Utils.findRequiredViewAsType(source, R.id.fra_event_n, "field 'fraEventN'", TextView.class);
    target.fraEventPhone = Utils.findRequiredViewAsType(source, R.id.fra_event_phone, "field 'fraEventPhone'", TextView.class);
    target.eventPostBtn = Utils.findRequiredViewAsType(source, R.id.event_post_btn, "field 'eventPostBtn'", Button.class);
    target.eventPeopleNum = Utils.findRequiredViewAsType(source, R.id.event_people_num, "field 'eventPeopleNum'", TextView.class);
    target.mHorizontalScrollview = Utils.findRequiredViewAsType(source, R.id.id__horizontal_scrollview, "field 'mHorizontalScrollview'", HorizontalListView.class);
    // The only lookup without a class argument, so mAvatarView stays a plain View.
    target.mAvatarView = Utils.findRequiredView(source, R.id.layout_avatar_list, "field 'mAvatarView'");
    target.layoutRichText = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'layoutRichText'", RichTextLinearLayout.class);
    target.startEventTime = Utils.findRequiredViewAsType(source, R.id.start_event_time, "field 'startEventTime'", TextView.class);
    target.fraEventWeixin = Utils.findRequiredViewAsType(source, R.id.fra_event_weixin, "field 'fraEventWeixin'", TextView.class);
    target.fraEventCoast = Utils.findRequiredViewAsType(source, R.id.fra_event_coast, "field 'fraEventCoast'", TextView.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.fra_event_discount, "field 'mTvDiscount'", TextView.class);
    target.mRlEventPhone = Utils.findRequiredViewAsType(source, R.id.rl_event_phone, "field 'mRlEventPhone'", RelativeLayout.class);
    target.mLineEventWeixin = Utils.findRequiredViewAsType(source, R.id.line_event_weixin, "field 'mLineEventWeixin'", ImageView.class);
    target.mLineEvent = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mLineEvent'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated unbind reaches the IllegalStateException instead of touching the holder again.
    EventDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here so the holder no longer keeps the views; a
    // field bound above needs a matching line here.
    target.fraEventTitle = null;
    target.fraEventAddress = null;
    target.fraEventTime = null;
    target.fraEventPrice = null;
    target.fraEventUname = null;
    target.fraEventN = null;
    target.fraEventPhone = null;
    target.eventPostBtn = null;
    target.eventPeopleNum = null;
    target.mHorizontalScrollview = null;
    target.mAvatarView = null;
    target.layoutRichText = null;
    target.startEventTime = null;
    target.fraEventWeixin = null;
    target.fraEventCoast = null;
    target.mTvLook = null;
    target.mTvDiscount = null;
    target.mRlEventPhone = null;
    target.mLineEventWeixin = null;
    target.mLineEvent = null;
  }
}
