/*
 * Runs the version check for one UpdateVersionType and turns the server's answer into a callback
 * and an update prompt. A "prompt" answer is shown once per version for each type, because the
 * last prompted version is stored in SharedPreferences under the type's name. A "forced" answer is
 * shown every time. A separate custom UpdateDialog can also be shown through the singleton, and
 * only the most recent one is kept.
 */
package com.calnovio.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.ICheckVersionCallBack;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.view.dialog.UpdateDialog;

/**
 * 版本检测
 */

public class UpdateDialogManager {

    /**
     * A lazily created process-wide instance. The null check is repeated inside the lock so two
     * threads cannot both construct it.
     */
    private static UpdateDialogManager defaultInstance;
    /**
     * Only one dialog is tracked. A new call dismisses the previous dialog before replacing
     * this reference.
     */
    private UpdateDialog mLoadingDialog;

    private UpdateDialogManager() {
    }

    public static UpdateDialogManager getDefault() {
        if (defaultInstance == null) {
            synchronized (UpdateDialogManager.class) {
                if (defaultInstance == null) {
                    defaultInstance = new UpdateDialogManager();
                }
            }
        }

        return defaultInstance;
    }

    /**
     * 提示弹窗
     */
    public void showLoadingDialog(Context mContext, String content, boolean isForceUpdate, String dialogHint, View.OnClickListener listener) {
        // The previous dialog is always dismissed first. A new one is created and tracked even
        // when the context is not a live Activity, but in that case it is never shown.
        if (mContext == null) return;
        dismissDialog();
        mLoadingDialog = new UpdateDialog(mContext);
        mLoadingDialog.setUpdateInfo(content, isForceUpdate, dialogHint, listener);
        // A forced update makes the dialog non-cancelable.
        mLoadingDialog.setCancelable(!isForceUpdate);
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }


    /**
     * 关闭提示弹窗
     */
    public void dismissDialog() {

        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared unconditionally, so a later call never dismisses a dialog that has already been
        // replaced.
        mLoadingDialog = null;
    }

    public void checkVersion(Context context,
                             UpdateVersionType versionType,
                             OnCheckVersionCallback callBack) {
        // Returns without calling any callback method when there is no context or no local version
        // code, so callers should not wait for a result in that case.
        if (context == null
                || TextUtils.isEmpty(VersionUtil.getVersionCode(context))) {
            return;
        }
        AccountManager.newInstance()
                .checkVersion(
                        VersionUtil.getVersionCode(context),
                        versionType,
                        new ICheckVersionCallBack() {
                            @Override
                            public void onCheckVersionSuccess(VersionEntity entity) {
                                if ("prompt".equals(entity.getMethod())) {
                                    // The key is the enum name, and 0 is the default when nothing
                                    // is stored yet. That means the first "prompt" for a type
                                    // always shows unless the server's version is 0.
                                    int localVersion =
                                            SharedPreferencesUtil.getIntByKey(
                                                    context,
                                                    versionType.name(),
                                                    0
                                            );
                                    if (localVersion == entity.getNew_version()) {
                                        callBack.onCancelUpdateVersion();
                                        return;
                                    }

                                    // The version is saved before the dialog is shown. A prompt
                                    // that cannot be shown because the Activity is finishing is
                                    // still recorded, and it will not be shown again for that
                                    // version.
                                    setLocalCache(context, versionType, entity.getNew_version());
                                    callBack.onHasNewVersion(entity);
                                    // 有新版本，提示用户是否更新
                                    showUpdateVersionDialog(
                                            context,
                                            entity.getDescription(),
                                            entity.getUrl(),
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                callBack.onCancelUpdateVersion();
                                            });

                                } else if ("forced".equals(entity.getMethod())) {
                                    // 不给用户取消的机会
                                    callBack.onHasNewVersion(entity);
                                    // A null listener here makes the negative button only dismiss,
                                    // with no callback. Nothing is cached, so this answer shows on
                                    // every check.
                                    showUpdateVersionDialog(
                                            context,
                                            entity.getDescription(),
                                            entity.getUrl(),
                                            null
                                    );

                                } else {
                                    // 当前是最新版本
                                    callBack.onNoNewVersion();
                                }
                            }

                            @Override
                            public void onCheckVersionFailed(String message) {
                                // The failure message is dropped, and callers get only the error
                                // notification.
                                callBack.onHasCheckVersionError();
                            }
                        }
                );
    }

    /**
     * 系统弹框提示用户是否更新版本
     */
    private void showUpdateVersionDialog(Context context,
                                         String updateMessage,
                                         String downloadUrl,
                                         DialogInterface
                                                 .OnClickListener actionListener) {
        // Skipped for non-Activity or finishing contexts. The callbacks in checkVersion have
        // already fired by the time this runs.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(updateMessage);
        builder.setTitle("提示");
        builder.setPositiveButton(
                "确定",
                (dialog, which) -> {
                    // 下载新版本
                    downloadApk(context, downloadUrl);
                }
        );
        builder.setNegativeButton(
                "取消",
                actionListener == null ?
                        (dialog, which) -> dialog.dismiss() : actionListener
        );
        // Every button closes the dialog after its click listener runs, so the download button
        // does not need to dismiss it.
        builder.create().show();
    }

    /**
     * 下载apk
     */
    private void downloadApk(Context context, String downloadUrl) {
        if (context == null) {
            return;
        }
        // 使用浏览器打开下载链接
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(downloadUrl));
        // Hands the URL to whatever app handles ACTION_VIEW, typically a browser, which does the
        // download.
        context.startActivity(intent);
    }

    /**
     * 使用本地缓存过滤弹窗,如果版本相同就不进行弹窗处理
     */
    private void setLocalCache(Context context, UpdateVersionType type, int version) {
        // Keyed by the enum name, for example "TYPE_POST_CIRCLE", so each type remembers its own
        // last prompted version.
        SharedPreferencesUtil.putIntByKey(context, type.name(), version);
    }

    /**
     * For a "prompt" answer with a new version, onHasNewVersion fires right away, and
     * onCancelUpdateVersion fires later only if cancel is tapped. A repeated version gives
     * onCancelUpdateVersion alone.
     */
    public interface OnCheckVersionCallback {

        /**
         * 有新版本
         */
        void onHasNewVersion(VersionEntity entity);

        /**
         * 没有新版
         */
        void onNoNewVersion();

        /**
         * 检查版本出错
         */
        void onHasCheckVersionError();

        /**
         * 用户取消掉了软件更新
         */
        void onCancelUpdateVersion();
    }
}
