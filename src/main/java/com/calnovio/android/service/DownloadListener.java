/*
 * Callbacks that report whether a download succeeded or failed.
 */
package com.calnovio.android.service;

public interface DownloadListener {
    void onSuccess();
    void onFailed();
}
