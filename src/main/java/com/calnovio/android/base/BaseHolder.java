/*
 * Base for list-row view holders: the constructor builds the row view through initView, binds its
 * annotated views with ButterKnife, then calls initEvent, and setData stores the list, position
 * and adapter before calling refreshUI. These hooks run inside the base constructor, so subclass
 * fields are not yet initialized when initView and initEvent run.
 */
package com.calnovio.android.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseHolder<T> {

    protected View mRootView; 			//孩子们的布置对象
    protected Activity mActivity; 		//在孩子里面，操作其他的控件，需要activity对象
    protected T mData; 			//封装孩子们刷新UI的数据
    protected List<T> mDatas;
    protected int mPosition;
    protected BaseAppAdapter<T> mAdapter;
    protected ViewGroup mParent;

    public BaseHolder() {
        this((Activity) null);
    }

    public BaseHolder(Activity activity) {
        this(activity, null);
    }

    public BaseHolder(Activity activity, ViewGroup parent) {
        mActivity = activity;
        mParent = parent;
        mRootView = initView();// 孩子必须实现初始化布局的方法
        // Binding has to follow initView because ButterKnife looks up the annotated views inside
        // the root that initView returned.
        ButterKnife.bind(this, mRootView);
        initEvent();
    }

    public View getRootView() {
        return mRootView;
    }

    public void setData(List<T> datas, int position, BaseAppAdapter<T> adapter) {
        mPosition = position;
        mDatas = datas;
        mAdapter = adapter;
        // A null list or an out-of-range position leaves mData holding its previous value, yet
        // refreshUI is still called with the raw arguments.
        if (datas != null && position >= 0 && position < datas.size()) {
            mData = datas.get(position);
        }
        refreshUI(datas, position, adapter);
    }

    /**
     * 强制子类初始化布局
     */
    protected abstract View initView();

    /**
     * 子类需要实现刷新UI
     */
    protected abstract void refreshUI(List<T> datas, int position, BaseAppAdapter<T> adapter);

    protected void initEvent() {
    }


}
