/*
 * Sets up each screen in a fixed order: the subclass layout, ButterKnife view binding,
 * registration with the default EventBus only when the class has a public @Subscribe method, and
 * then initEventAndData, so subclasses can use bound views and receive events there. onDestroy
 * closes the loading dialog, unregisters if registered, and unbinds the views. In between it
 * offers toolbar setup whose up button finishes the screen, a single reused loading dialog, toast
 * and dialog helpers, and activity launch shortcuts with optional extras.
 */
package com.calnovio.android.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovio.android.R;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.view.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;
import butterknife.Unbinder;

/**
 * 页面基类: 子类给出布局(getLayout)并在 initEventAndData 中初始化
 */
public abstract class BaseAppActivity extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks, Toolbar.OnMenuItemClickListener {

    /**
     * 截屏分享页自己处理截屏
     */
    protected boolean isHasScreenShotListener = false;

    /**
     * 标题栏及其标题, setupToolbar 之后可用
     */
    protected Toolbar mToolbar;
    protected TextView mTitleTextView;

    /**
     * Created lazily by the first showProgressDialog and reused after that, so repeated calls
     * update one dialog instead of stacking new ones.
     */
    private LoadingDialog mProgressDialog;
    private Unbinder mUnbinder;
    /**
     * onDestroy checks this flag so that it unregisters only a screen that onCreate registered.
     */
    private boolean mEventBusRegistered;

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        // 含有 @Subscribe 方法的页面接收 EventBus 事件
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
        initEventAndData();
    }

    private boolean hasSubscriber() {
        // getMethods lists only public methods, inherited ones included, so a @Subscribe method
        // that is not public does not cause registration.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    protected void setupToolbar() {
        setupToolbar(null, true);
    }

    /**
     * 标题栏: 标题写入 toolbar_title, showBack 时左上角返回
     */
    protected void setupToolbar(String title, boolean showBack) {
        mToolbar = findViewById(R.id.toolbar);
        mTitleTextView = findViewById(R.id.toolbar_title);
        // mTitleTextView is assigned before this return, so it can be non-null even when the
        // layout has no toolbar.
        if (mToolbar == null) {
            return;
        }
        // The built-in title is blanked so that only the toolbar_title text view shows a title; a
        // null title leaves that view's text as the layout set it.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        if (mTitleTextView != null && title != null) {
            mTitleTextView.setText(title);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button that setupToolbar enables when showBack is true, so
        // pressing it closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // 标题栏上的菜单项交给 onMenuItemClick
        return onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Subclasses override this to handle toolbar menu items and return true when they consumed
        // one.
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    protected void setTranslucentStatus(boolean on) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        showProgressDialog(null, true);
    }

    public void showProgressDialog(String text, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
        }
        // Text and cancelable are applied again on every call, so a dialog that is already visible
        // takes the new values; the no-argument overload passes null text and lets back cancel it.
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
        DialogUtils.showDialog(this, msg, listener);
    }

    /**
     * okListener 为确定, cancelListener 为取消
     */
    public void showDialog(String msg, DialogInterface.OnClickListener okListener,
                           DialogInterface.OnClickListener cancelListener) {
        // DialogUtils gets cancelListener before okListener, the reverse of this method's
        // parameter order, so the two must be kept in step if either signature changes.
        DialogUtils.showDialog(this, msg, cancelListener, okListener);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras; a non-null one has its entries put
        // into the intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivityForResult(int requestCode, Class<?> cls) {
        gotoActivityForResult(requestCode, cls, null);
    }

    public void gotoActivityForResult(int requestCode, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
