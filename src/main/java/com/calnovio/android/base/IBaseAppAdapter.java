/*
 * Binds a list of events to rows by extending the generic base adapter; every call to
 * getItemHolder, whatever the position, returns a new MyPublishEventListHolder built from the
 * hosting activity.
 */
package com.calnovio.android.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.calnovio.android.holder.MyPublishEventListHolder;
import com.calnovio.android.modle.Event;

import java.util.List;

/**
 * 继承示例
 */
public class IBaseAppAdapter extends BaseAppAdapter<Event> {

    public IBaseAppAdapter(Activity activity, List<Event> datas) {
        super(activity, datas);
    }

    @Override
    protected BaseHolder<Event> getItemHolder(int position, ViewGroup viewGroup) {
        return new MyPublishEventListHolder(mActivity);
    }
}
