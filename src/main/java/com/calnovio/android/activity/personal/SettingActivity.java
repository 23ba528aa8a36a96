/*
 * Settings screen whose doClick dispatches by view id, either to sub-screens or to actions for
 * clearing cache, logging out, binding a phone and checking the version. Cache clearing and logout
 * each ask for confirmation in a DialogCommon first. Logout clears the stored token and saved
 * password, stops push, posts a FinishActivityEvent, and starts the login screen in a fresh task.
 * The bind-phone screen is started for result with REQUEST_CODE, and a RESULT_OK reply closes this
 * screen. A download receiver installs the APK once DownloadManager reports a completed download.
 */
package com.calnovio.android.activity.personal;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.event.AddressActivity;
import com.calnovio.android.activity.home.LoginAndRegisterActivity;
import com.calnovio.android.activity.message.ImBgSettingActivity;
import com.calnovio.android.activity.message.ImSettingActivity;
import com.calnovio.android.activity.message.PrivacySettingActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.ICheckVersionCallBack;
import com.calnovio.android.logic.callback.ILogoutCallback;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.util.UpdateVersionType;
import com.calnovio.android.util.VersionUtil;
import com.calnovio.android.util.ver.Ver;
import com.calnovio.android.view.DialogCommon;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Objects;

public class SettingActivity extends BaseAppActivity{
    /**
     * Request code for the bind-phone screen; matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 1000;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("设置", true);
    }

    public void doClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.setting_address:  //地址管理
                gotoActivity(AddressActivity.class);
                break;
            case R.id.setting_message:  //消息设置
                gotoActivity(ImSettingActivity.class);
                break;
            case R.id.setting_bg:   //个性设置
                gotoActivity(ImBgSettingActivity.class);
                break;
            case R.id.setting_privacy:    //隐私设置
                gotoActivity(PrivacySettingActivity.class);
                break;
            case R.id.setting_updatepsw:    //修改密码
                gotoActivity(UpdatePswActivity.class);
                break;
            case R.id.setting_clear:
                clickClear();
                break;
            case R.id.setting_bind: //绑定手机
                Intent intent = new Intent(SettingActivity.this,BindPhoneActivity.class);
                // Started for result so onActivityResult can close settings after a successful
                // bind.
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.setting_exit:
                clickExit();
                break;
            case R.id.setting_black:    //黑名单
                gotoActivity(BlackListActivity.class);
                break;
            case R.id.rl_update:    //版本更新
                checkVersion();
                break;
        }
    }

    private void clickClear(){
        try {
            long cacheSize = AndroidUtils.getTotalCacheSize(this);
            // A zero cache size shows a toast and no dialog.
            if(cacheSize == 0){
                showToast("当前暂不需要清除缓存");
                return;
            }

            String size = AndroidUtils.getFormatSize(cacheSize);
            DialogCommon.Builder builder = new DialogCommon.Builder(this);
            builder.setMessage("您当前的缓存文件为" + size + ",清理可能需要花费一点时间，请耐心等待");
            builder.setTitle("清理缓存");
            builder.setPositiveButton("清除", (dialog, which) -> {
                dialog.dismiss();
                // Clearing runs only after the user confirms; the size in the message comes from
                // getFormatSize.
                AndroidUtils.clearAllCache(SettingActivity.this);
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        } catch (Exception e) {
            // Any exception from sizing the cache or building the dialog is printed and the tap
            // has no visible effect.
            e.printStackTrace();
        }
    }

    private void clickExit() {
        DialogCommon.Builder builder = new DialogCommon.Builder(this);
        builder.setMessage("确认退出当前登录账号吗？");
        builder.setTitle("退出");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            showProgressDialog();
            // The progress dialog stays up until one of the two callbacks runs.
            AccountManager.newInstance().logout(new ILogoutCallback() {
                @Override
                public void onLogoutSuccess() {
                    dismissProgressDialog();
                    // The stored values are overwritten with empty strings, not removed.
                    SharedPreferencesUtil.putStringByKey(SettingActivity.this, "access_token", "");
                    SharedPreferencesUtil.putStringByKey(SettingActivity.this, "SHARE_LOGIN_PASSWORD", "");
                    // stopPush is called only if push is not already stopped.
                    if(!JPushInterface.isPushStopped(getApplicationContext()))
                        JPushInterface.stopPush(getApplicationContext()); //关闭推送，就收不到推送消息

                    // Posts a FinishActivityEvent tagged EXIT_SETTING_ACTIVITY on the default
                    // EventBus before the login screen starts.
                    EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EXIT_SETTING_ACTIVITY));
                    Intent intent = new Intent(SettingActivity.this, LoginAndRegisterActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back
                    // on the login screen cannot return to earlier screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onLogoutFailed(String errorMsg) {
                    dismissProgressDialog();
                    showToast(errorMsg);
                }
            });
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private void checkVersion() {
        showProgressDialog();
        // Without a local version code, no request is made; the dialog closes and nothing is
        // shown.
        if(TextUtils.isEmpty(VersionUtil.getVersionCode(this))){
            dismissProgressDialog();
            return;
        }
        AccountManager.newInstance().checkVersion(VersionUtil.getVersionCode(this), UpdateVersionType.TYPE_CHECK_VERSION, new ICheckVersionCallBack() {
            @Override
            public void onCheckVersionSuccess(VersionEntity versionEntity) {
                dismissProgressDialog();
                // A method of "new" means up to date; any other value hands the entity to Ver's
                // showUp, and requireNonNull throws if Ver has no default instance.
                if("new".equals(versionEntity.getMethod())){
                    showToast("当前版本为最新版本!");
                } else {
                    Objects.requireNonNull(Ver.Companion.getDefault()).showUp(versionEntity, SettingActivity.this);
                }
            }

            @Override
            public void onCheckVersionFailed(String errorMsg) {
                dismissProgressDialog();
                // A failed check shows the same toast as an up-to-date result; errorMsg is not
                // displayed.
                showToast("当前版本为最新版本!");
            }
        });


    }

    private void startDownLoadService(String fileUrl) {
        // Starts the download through VersionUtil, then registers the receiver that installs the
        // APK when the download completes.
        VersionUtil.downLoadApk(fileUrl, this);
        registerUpdateBroadcast();
    }

    private void registerUpdateBroadcast() {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    // -1 is the default when the broadcast carries no download id.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                    if (downloadId == -1L) {
                        return;
                    }
                    ToastUtil.showToast("下载完成！");
                    DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    // Only a row with successful status matches; otherwise the cursor is empty,
                    // path stays empty and nothing is installed.
                    query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
                    Cursor c = downloadManager.query(query);
                    String path = "";
                    if(c.moveToFirst()){
                        path = c.getString(c.getColumnIndex("local_uri"));
                    }
                    c.close();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    File file = new File(path.replace("file://", ""));
                    VersionUtil.installApk(SettingActivity.this, file);
                }
            }
        }, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes settings once the bind screen returns OK; super still runs for every result.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
           finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
