/*
 * Settings screen that passes most row taps on to other activities and handles three actions
 * itself: clearing the cache, logging out, and checking for and installing an update. Clearing the
 * cache and logging out each ask for confirmation in a DialogCommon first. The update path goes
 * through checkVersion, then showUpdateDialog, then startDownLoadService. startDownLoadService
 * hands the URL to VersionUtil and registers a receiver, which looks up the finished download and
 * passes the file to VersionUtil for installation. On a successful logout the activity posts a
 * FinishActivityEvent so that subscribed screens can close, then restarts at the login screen.
 */
package com.calnovio.android.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.ICheckVersionCallBack;
import com.calnovio.android.logic.callback.ILogoutCallback;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.VersionUtil;
import com.calnovio.android.view.DialogCommon;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseAppActivity {

    @Bind(R.id.setting_address)
    RelativeLayout settingAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("设置");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hides the address row, so clickAddress cannot be reached through that row while it is
        // hidden.
        settingAddress.setVisibility(View.GONE);
    }

    /**
     * Each of these handlers opens one screen through gotoActivity. The view binder attaches them
     * to their rows through debounced listeners.
     */
    @OnClick(R.id.setting_updatepsw)
    public void clickPsw() {
        gotoActivity(UpdatePswActivity.class);
    }

    @OnClick(R.id.setting_bind)
    public void clickBind() {
        gotoActivity(BindPhoneActivity.class);
    }

    @OnClick(R.id.setting_address)
    public void clickAddress() {
        gotoActivity(AddressActivity.class);
    }

    @OnClick(R.id.setting_message)
    public void clickMessage() {
        gotoActivity(ImSettingActivity.class);
    }

    @OnClick(R.id.setting_bg)
    public void clickMsgBg() {
        gotoActivity(ImBgSettingActivity.class);
    }

    @OnClick(R.id.setting_black)
    public void clickBlack() {
        gotoActivity(BlackListActivity.class);
    }

    @OnClick(R.id.rl_update)
    public void checkUpdate() {
        checkVersion();
    }

    @OnClick(R.id.setting_clear)
    public void clickClear() {
        try {
            // A size of zero means there is nothing to clear, so a toast is shown instead of the
            // dialog. Any other size is passed through getFormatSize for the dialog text.
            long cacheSize = AndroidUtils.getTotalCacheSize(this);
            if (cacheSize == 0) {
                showToast(this, "当前暂不需要清除缓存");
            } else {
                final String formatCacheSize = AndroidUtils.getFormatSize(cacheSize);
                final DialogCommon.Builder builder = new DialogCommon.Builder(this);
                builder.setMessage("您当前的缓存文件为" + formatCacheSize + ",清理可能需要花费一点时间，请耐心等待");
                builder.setTitle("清理缓存");
                builder.setPositiveButton("清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before clearAllCache is called, and clearing
                        // starts only after the user confirms.
                        AndroidUtils.clearAllCache(SettingActivity.this);
                    }
                });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        } catch (Exception e) {
            // This catches failures while measuring the cache or building the dialog.
            // clearAllCache runs later, in the button callback, which is outside this try.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.setting_exit)
    public void clickExit() {
        final DialogCommon.Builder builder = new DialogCommon.Builder(this);
        builder.setMessage("确认退出当前登录账号吗？");
        builder.setTitle("退出");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The progress dialog stays up until logout reports back. Both callbacks dismiss
                // it first.
                showProgressDialog();
                AccountManager.newInstance().logout(new ILogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        dismissProgressDialog();
                        // Overwrites the stored token and saved password with empty strings so
                        // that a stale login is not kept.
                        SharedPreferencesUtil.putStringByKey(SettingActivity.this, "access_token", "");
                        SharedPreferencesUtil.putStringByKey(SettingActivity.this, "SHARE_LOGIN_PASSWORD", "");
                        // Stops push delivery only when it is not already stopped.
                        if (!JPushInterface.isPushStopped(SettingActivity.this.getApplicationContext())) {
                            JPushInterface.stopPush(SettingActivity.this.getApplicationContext());
                        }
                        // Asks subscribed screens to close with type 104. SelectTypeActivity
                        // reacts only to 103, so this event does not close it.
                        EventBus.getDefault().post(new FinishActivityEvent(104));
                        Intent intent = new Intent(SettingActivity.this, LoginAndRegisterActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the current task before the
                        // login screen starts, so Back cannot return to a logged-in screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    // On failure the user stays logged in and sees the error message passed to the
                    // callback.
                    @Override
                    public void onLogoutFailed(String errMsg) {
                        dismissProgressDialog();
                        showToast(SettingActivity.this, errMsg);
                    }
                });
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void checkVersion() {
        showProgressDialog();
        // The request is sent only when the app's version code is not empty.
        if (!TextUtils.isEmpty(VersionUtil.getVersionCode(this))) {
            AccountManager.newInstance().checkVersion(VersionUtil.getVersionCode(this), new ICheckVersionCallBack() {
                @Override
                public void onCheckVersionSuccess(VersionEntity versionEntity) {
                    dismissProgressDialog();
                    // A successful check always leads to the update dialog, filled from the
                    // entity's description and url fields.
                    showUpdateDialog(versionEntity.description, versionEntity.url);
                }

                @Override
                public void onCheckVersionFailed(String msg) {
                    dismissProgressDialog();
                    // Every failure, whatever its message, is shown to the user as already having
                    // the latest version.
                    showToast(SettingActivity.this, "当前版本为最新版本!");
                }
            });
        }
    }

    /**
     * des and downloadURL come directly from the version entity. downloadURL is final so that the
     * confirm button's callback can use it.
     */
    private void showUpdateDialog(String des, final String downloadURL) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(des);
        builder.setTitle("版本更新");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startDownLoadService(downloadURL);
                        Toast.makeText(SettingActivity.this, "正在后台下载中", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }
        );
        // The dialog is not cancelable, so Back or a tap outside cannot close it; only its two
        // buttons can.
        builder.setCancelable(false);
        builder.create().show();
    }

    private void startDownLoadService(String downloadURL) {
        VersionUtil.downLoadApk(downloadURL, SettingActivity.this);
        // The completion receiver is registered right after the URL is handed to VersionUtil, so
        // the finished download can then be installed.
        registerUpdateBroadcast();
    }

    private void registerUpdateBroadcast() {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    Toast.makeText(context, "下载完成！", Toast.LENGTH_LONG).show();
                    String serviceString = Context.DOWNLOAD_SERVICE;
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(serviceString);
                    String fileUriString = "";
                    // The broadcast carries the id of the finished download; -1 is used when that
                    // extra is missing.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                    DownloadManager.Query query2 = new DownloadManager.Query();
                    query2.setFilterById(downloadId);
                    // Filtering by both id and successful status means the cursor has a row only
                    // if that download succeeded. Otherwise fileUriString keeps its initial value.
                    query2.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
                    Cursor cursor = downloadManager.query(query2);
                    if (cursor.moveToFirst()) {
                        fileUriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    }

                    File downloadFile = new File(fileUriString.replace("file://", ""));
                    VersionUtil.installApk(SettingActivity.this, downloadFile);
                }
            }
        };
        // The receiver is registered on this activity, and its onReceive installs through
        // SettingActivity.this, so it is tied to this activity instance.
        registerReceiver(receiver, intentFilter);
    }
}
