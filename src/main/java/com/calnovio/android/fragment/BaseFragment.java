/*
 * Shared base for support-library fragments. onCreateView inflates getLayout() and binds
 * ButterKnife views. onViewCreated registers with the default EventBus when the subclass has a
 * public @Subscribe method, then calls initEventAndData, and onDestroyView undoes both. The
 * isPreloadview, isVisible and isLoaded flags are combined in canFirstLoad to gate a one-time
 * lazyLoad. The class also keeps one reusable loading dialog and holds toolbar wiring.
 */
package com.calnovio.android.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.view.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类: 子类给出布局(getLayout)并在 initEventAndData 中初始化;
 * 可见且视图已准备好时调用 lazyLoad 做懒加载
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView; setupToolbar reads it, so it cannot be called before then.
     */
    protected View rootView;

    /**
     * 视图已创建
     */
    protected boolean isPreloadview;
    /**
     * 对用户可见
     */
    protected boolean isVisible;
    /**
     * 数据已加载
     */
    protected boolean isLoaded;

    private LoadingDialog mProgressDialog;
    /**
     * Non-null only between onCreateView and onDestroyView; an Unbinder throws when unbound twice,
     * hence the null reset.
     */
    private Unbinder mUnbinder;
    /**
     * Tracks registration so that a view recreated on the same instance does not register again,
     * which EventBus rejects with an exception.
     */
    private boolean mEventBusRegistered;

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    /**
     * Runs on every visible hint, even before the view exists, so an override has to check
     * canFirstLoad and call hasLoaded once its data is in.
     */
    protected void lazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when it registers an object with no @Subscribe method, so fragments
        // without handlers skip registration.
        if (!mEventBusRegistered && hasSubscriber()) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
        // Runs after binding and registration, so initEventAndData can use the bound views and
        // already receives events.
        initEventAndData();
    }

    private boolean hasSubscriber() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * 视图准备完成
     */
    protected void hasPreloadView() {
        isPreloadview = true;
        // Reads the current hint because setUserVisibleHint may have run before the view was
        // ready.
        isVisible = getUserVisibleHint();
    }

    /**
     * 数据加载完成
     */
    protected void hasLoaded() {
        isLoaded = true;
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog() {
        showProgressDialog(null, true);
    }

    public void showProgressDialog(String text, boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        // Each fragment makes one dialog and reuses it; later calls only change its text and its
        // cancelable flag.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(getActivity());
        }
        mProgressDialog.setLoadingText(text);
        mProgressDialog.setCancelable(cancelable);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showDialog(String msg, DialogInterface.OnClickListener listener) {
        DialogUtils.showDialog(getActivity(), msg, listener);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivityForResult(int requestCode, Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        // The fragment starts the activity itself, so the result comes back to this fragment's
        // onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView() {
        // Teardown runs before super: the dialog closes first, then EventBus stops delivering, and
        // only then are the bound views cleared.
        dismissProgressDialog();
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    // ---- members the old screens in fragment/ use ----

    /**
     * 标题栏及其标题, setupToolbar 之后可用
     */
    protected android.support.v7.widget.Toolbar mToolbar;
    protected android.widget.TextView mTitleTextView;

    /**
     * 标题栏: rootView 中的 toolbar 作为 activity 的标题栏, 菜单项交给 onMenuItemClick
     */
    protected void setupToolbar() {
        // Either lookup may be null if the layout lacks the id; a toolbar is installed only when
        // it exists and the host is an AppCompatActivity.
        mToolbar = rootView.findViewById(com.calnovio.android.R.id.toolbar);
        mTitleTextView = rootView.findViewById(com.calnovio.android.R.id.toolbar_title);
        if (mToolbar != null && getActivity() instanceof android.support.v7.app.AppCompatActivity) {
            // The empty title keeps the action bar from drawing its own title text.
            mToolbar.setTitle("");
            ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
            // Without this call the fragment never receives onOptionsItemSelected for the
            // toolbar's items.
            setHasOptionsMenu(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // onMenuItemClick returns false by default, which hands the item on to the framework's own
        // handling.
        return onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    public boolean onMenuItemClick(android.view.MenuItem item) {
        return false;
    }

    /**
     * 可见、视图已准备好且尚未加载时可以首次加载
     */
    protected boolean canFirstLoad() {
        // Example: visible and ready but already loaded gives false, so a lazyLoad override that
        // checks this flag does not load a second time.
        return isPreloadview && isVisible && !isLoaded;
    }

    /**
     * 搜索条件变化后刷新列表, 列表页覆盖
     */
    public void resetSearch() {
    }

    /**
     * 分步填写的页面检查本页输入, 通过时返回 true
     */
    public boolean checkInfo() {
        return true;
    }
}
