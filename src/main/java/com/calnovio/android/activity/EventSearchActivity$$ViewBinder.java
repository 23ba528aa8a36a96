/*
 * Connects the views of EventSearchActivity's layout to its fields and routes their clicks to its
 * handler methods. bind looks up each view id in source, casts it to the field's type, assigns it
 * to the target, and for 13 of the views attaches a click listener that calls the matching method
 * on the target. unbind sets the same 25 fields back to null.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

/**
 * Generic over T, so the same binder serves subclasses of EventSearchActivity. Fields are assigned
 * directly, so every bound field must stay non-private in the activity.
 */
public class EventSearchActivity$$ViewBinder<T extends EventSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each listener is attached right after its
        // lookup, while view still refers to that view.
        View view;
        // findRequiredView fails if the id is not in source; the description string is the text
        // used in that failure. Each bound view follows the same order: find it, cast it into the
        // field, then attach its listener.
        view = (View) finder.findRequiredView(source, R.id.pop_event_cancle, "field 'popEventCancle' and method 'clickCancle'");
        // castView fails with an error naming the field when the view is not a TextView.
        target.popEventCancle = (TextView) finder.castView(view, R.id.pop_event_cancle, "field 'popEventCancle'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap cannot run clickCancle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCancle();
            }
        });
        // The title only gets a field and no click handler.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.pop_event_sure, "field 'popEventSure' and method 'clickSure'");
        target.popEventSure = (TextView) finder.castView(view, R.id.pop_event_sure, "field 'popEventSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSure();
            }
        });
        // titleLayout is likewise bound without a listener.
        view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = (LinearLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        // None of the nine type checkboxes gets a click listener here.
        // EventSearchActivity.initData attaches its own checked-change listener to each of them
        // instead.
        view = (View) finder.findRequiredView(source, R.id.pop_event_type_1, "field 'popEventType1'");
        target.popEventType1 = (CheckBox) finder.castView(view, R.id.pop_event_type_1, "field 'popEventType1'");
        view = (View) finder.findRequiredView(source, R.id.pop_event_type_2, "field 'popEventType2'");
        target.popEventType2 = (CheckBox) finder.castView(view, R.id.pop_event_type_2, "field 'popEventType2'");
        view = (View) finder.findRequiredView(source, R.id.pop_event_type_3, "field 'popEventType3'");
        target.popEventType3 = (CheckBox) finder.castView(view, R.id.pop_event_type_3, "field 'popEventType3'");
        view = (View) finder.findRequiredView(source, R.id.pop_event_type_4, "field 'popEventType4'");
        target.popEventType4 = (CheckBox) finder.castView(view, R.id.pop_event_type_4, "field 'popEventType4'");
        view = (View) finder.findRequiredView(source, R.id.pop_event_type_5, "field 'popEventType5'");
        target.popEventType5 = (CheckBox) finder.castView(view, R.id.pop_event_type_5, "field 'popEventType5'");
        view = (View) finder.findRequiredView(source, R.id.pop_event_type_6, "field 'popEventType6'");
        target.popEventType6 = (CheckBox) finder.castView(view, R.id.pop_event_type_6, "field 'popEventType6'");
        view = (View) finder.findRequiredView(source, R.id.pop_event_type_7, "field 'popEventType7'");
        target.popEventType7 = (CheckBox) finder.castView(view, R.id.pop_event_type_7, "field 'popEventType7'");
        view = (View) finder.findRequiredView(source, R.id.pop_event_type_8, "field 'popEventType8'");
        target.popEventType8 = (CheckBox) finder.castView(view, R.id.pop_event_type_8, "field 'popEventType8'");
        view = (View) finder.findRequiredView(source, R.id.pop_event_type_9, "field 'popEventType9'");
        target.popEventType9 = (CheckBox) finder.castView(view, R.id.pop_event_type_9, "field 'popEventType9'");
        // The six region and date labels from here on, and the four range labels, each open a
        // popup through their handler.
        view = (View) finder.findRequiredView(source, R.id.pop_event_country, "field 'popEventCountry' and method 'clickPro'");
        target.popEventCountry = (TextView) finder.castView(view, R.id.pop_event_country, "field 'popEventCountry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickPro();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pop_event_city, "field 'popEventCity' and method 'clickCity'");
        target.popEventCity = (TextView) finder.castView(view, R.id.pop_event_city, "field 'popEventCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCity();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pop_event_place, "field 'popEventPlace' and method 'clickPlace'");
        target.popEventPlace = (TextView) finder.castView(view, R.id.pop_event_place, "field 'popEventPlace'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickPlace();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pop_event_year, "field 'popEventYear' and method 'clickYear'");
        target.popEventYear = (TextView) finder.castView(view, R.id.pop_event_year, "field 'popEventYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickYear();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pop_event_begin, "field 'popEventBegin' and method 'clickBegin'");
        target.popEventBegin = (TextView) finder.castView(view, R.id.pop_event_begin, "field 'popEventBegin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBegin();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pop_event_end, "field 'popEventEnd' and method 'clickEnd'");
        target.popEventEnd = (TextView) finder.castView(view, R.id.pop_event_end, "field 'popEventEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEnd();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pop_event_minpeople, "field 'popEventMinpeople' and method 'clickMinPeople'");
        target.popEventMinpeople = (TextView) finder.castView(view, R.id.pop_event_minpeople, "field 'popEventMinpeople'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMinPeople();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pop_event_maxpeople, "field 'popEventMaxpeople' and method 'clickMaxPeople'");
        target.popEventMaxpeople = (TextView) finder.castView(view, R.id.pop_event_maxpeople, "field 'popEventMaxpeople'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMaxPeople();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pop_event_minprice, "field 'popEventMinprice' and method 'clickMinprice'");
        target.popEventMinprice = (TextView) finder.castView(view, R.id.pop_event_minprice, "field 'popEventMinprice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMinprice();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pop_event_maxprice, "field 'popEventMaxprice' and method 'clickMaxprice'");
        target.popEventMaxprice = (TextView) finder.castView(view, R.id.pop_event_maxprice, "field 'popEventMaxprice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMaxprice();
            }
        });
        // A click on this container reaches clickMain, which closes the screen.
        view = (View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout' and method 'clickMain'");
        target.mainLayout = (RelativeLayout) finder.castView(view, R.id.main_layout, "field 'mainLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMain();
            }
        });
        // layout is bound last and has no listener. clickBegin and clickEnd read its width, so it
        // must be present in the layout.
        view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
    }

    @Override
    public void unbind(T target) {
        target.popEventCancle = null;
        target.title = null;
        target.popEventSure = null;
        target.titleLayout = null;
        target.popEventType1 = null;
        target.popEventType2 = null;
        target.popEventType3 = null;
        target.popEventType4 = null;
        target.popEventType5 = null;
        target.popEventType6 = null;
        target.popEventType7 = null;
        target.popEventType8 = null;
        target.popEventType9 = null;
        target.popEventCountry = null;
        target.popEventCity = null;
        target.popEventPlace = null;
        target.popEventYear = null;
        target.popEventBegin = null;
        target.popEventEnd = null;
        target.popEventMinpeople = null;
        target.popEventMaxpeople = null;
        target.popEventMinprice = null;
        target.popEventMaxprice = null;
        target.mainLayout = null;
        target.layout = null;
    }
}
