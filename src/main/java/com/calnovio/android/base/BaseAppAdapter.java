/*
 * Adapts a list for a ListView. getView creates a holder only when no recycled view is passed in,
 * and stores it in the row view's tag. On every call it hands the whole list, the position and
 * this adapter to that holder's setData.
 */
package com.calnovio.android.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类: 每个条目由 getItemHolder 给出的 BaseHolder 生成并刷新
 */
public abstract class BaseAppAdapter<T> extends BaseAdapter {

    protected Activity mActivity;
    protected List<T> mDatas;

    public BaseAppAdapter(Activity activity, List<T> datas) {
        mActivity = activity;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the row's place in the list, not
        // the item in it.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder<T> holder;
        if (convertView == null) {
            holder = getItemHolder(position, parent);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            // A recycled row was returned by this method earlier, so its tag is the holder stored
            // in the branch above.
            holder = (BaseHolder<T>) convertView.getTag();
        }
        holder.setData(mDatas, position, this);
        return convertView;
    }

    /**
     * 条目的 holder
     */
    protected abstract BaseHolder<T> getItemHolder(int position, ViewGroup parent);
}
