/*
 * Uploads one log file as the form part "file" to the debug endpoint as a POST_FORM request.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

import java.io.File;

/**
 * 上传崩溃日志到服务器
 */
public class SendException2ServiceRequest extends BaseAppRequest {

    public SendException2ServiceRequest(File file) {
        addFile("file", file);
    }

    @Override
    public String getApiUrl() {
        // The os and type values are part of the path string, not added params.
        return "/api/debug/Debug&os=android&type=file";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
