/*
 * Wires EventDetailViewHolder's view fields to views in its item layout and clears them again.
 * bind looks up each view by resource id in source through the Finder, which fails with the quoted
 * field description when the id is absent, and then casts the view to the field's type. unbind
 * nulls the same thirteen fields so the holder stops holding its views.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.view.EventPeopleHeadView;

/**
 * Generic on T so one binder serves EventDetailViewHolder and any subclass of it. It writes the
 * holder's package-private fields directly, which works because both classes are in the same
 * package.
 */
public class EventDetailViewHolder$$ViewBinder<T extends EventDetailViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view is reused for every lookup. Each lookup is required, so a layout missing
        // any of these ids fails when bind runs instead of leaving a null field to break later.
        view = finder.findRequiredView(source, R.id.fra_event_title, "field 'fraEventTitle'");
        target.fraEventTitle = (TextView) finder.castView(view, R.id.fra_event_title, "field 'fraEventTitle'");
        view = finder.findRequiredView(source, R.id.fra_event_address, "field 'fraEventAddress'");
        target.fraEventAddress = (TextView) finder.castView(view, R.id.fra_event_address, "field 'fraEventAddress'");
        view = finder.findRequiredView(source, R.id.fra_event_time, "field 'fraEventTime'");
        target.fraEventTime = (TextView) finder.castView(view, R.id.fra_event_time, "field 'fraEventTime'");
        view = finder.findRequiredView(source, R.id.fra_event_price, "field 'fraEventPrice'");
        target.fraEventPrice = (TextView) finder.castView(view, R.id.fra_event_price, "field 'fraEventPrice'");
        view = finder.findRequiredView(source, R.id.fra_event_uname, "field 'fraEventUname'");
        target.fraEventUname = (TextView) finder.castView(view, R.id.fra_event_uname, "field 'fraEventUname'");
        view = finder.findRequiredView(source, R.id.fra_event_n, "field 'fraEventN'");
        target.fraEventN = (TextView) finder.castView(view, R.id.fra_event_n, "field 'fraEventN'");
        view = finder.findRequiredView(source, R.id.fra_event_phone, "field 'fraEventPhone'");
        target.fraEventPhone = (TextView) finder.castView(view, R.id.fra_event_phone, "field 'fraEventPhone'");
        view = finder.findRequiredView(source, R.id.event_post_btn, "field 'eventPostBtn'");
        target.eventPostBtn = (Button) finder.castView(view, R.id.event_post_btn, "field 'eventPostBtn'");
        view = finder.findRequiredView(source, R.id.event_people_num, "field 'eventPeopleNum'");
        target.eventPeopleNum = (TextView) finder.castView(view, R.id.event_people_num, "field 'eventPeopleNum'");
        view = finder.findRequiredView(source, R.id.event_people_head, "field 'eventPeopleHead'");
        target.eventPeopleHead = (EventPeopleHeadView) finder.castView(view, R.id.event_people_head, "field 'eventPeopleHead'");
        // mAvatarView is kept as a plain View, so it needs no cast. The holder only switches it
        // between visible and gone.
        view = finder.findRequiredView(source, R.id.layout_avatar_list, "field 'mAvatarView'");
        target.mAvatarView = view;
        // The field name does not follow the id: et_new_content goes into layoutRichText, and the
        // cast fails if that view is not a RichTextLinearLayout.
        view = finder.findRequiredView(source, R.id.et_new_content, "field 'layoutRichText'");
        target.layoutRichText = (RichTextLinearLayout) finder.castView(view, R.id.et_new_content, "field 'layoutRichText'");
        view = finder.findRequiredView(source, R.id.start_event_time, "field 'startEventTime'");
        target.startEventTime = (TextView) finder.castView(view, R.id.start_event_time, "field 'startEventTime'");
    }

    @Override
    public void unbind(T target) {
        target.fraEventTitle = null;
        target.fraEventAddress = null;
        target.fraEventTime = null;
        target.fraEventPrice = null;
        target.fraEventUname = null;
        target.fraEventN = null;
        target.fraEventPhone = null;
        target.eventPostBtn = null;
        target.eventPeopleNum = null;
        target.eventPeopleHead = null;
        target.mAvatarView = null;
        target.layoutRichText = null;
        target.startEventTime = null;
    }
}
