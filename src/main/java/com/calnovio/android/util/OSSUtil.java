/*
 * Wraps an object-storage client for uploading and downloading chat files. One client is built
 * lazily from system properties on first use and shared by every later call. Upload keys are a
 * fixed folder prefix plus a random or caller-given name, ending in the local file's extension.
 * Downloads accept a full URL or a bare object key. Every transfer is asynchronous and reports to
 * the caller's callback.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calnovio.android.callback.OSSFileUploadCallback;
import com.calnovio.android.network.BaseAppRequest;

import java.util.UUID;

/**
 * 阿里云 OSS 文件上传/下载（聊天图片、语音，圈子语音）。
 * 服务地址、bucket 和密钥来自设置：calnovio.oss.endpoint（默认为后台地址 BaseAppRequest.URL_BASE_SERVER）、
 * calnovio.oss.bucket、calnovio.oss.key、calnovio.oss.secret。
 */
public class OSSUtil {

    private static final String IMAGE_DIR = "chat/image/";
    private static final String AUDIO_DIR = "chat/audio/";

    /**
     * Created on first use with the application context, so no Activity is held by this static
     * field.
     */
    private static OSS sOss;

    private static OSS getOss(Context context) {
        if (sOss == null) {
            // Endpoint and credentials are read only here, when the client is first built, so
            // later property changes do not reach the existing client.
            String endpoint = System.getProperty("calnovio.oss.endpoint", BaseAppRequest.URL_BASE_SERVER);
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                    System.getProperty("calnovio.oss.key", ""), System.getProperty("calnovio.oss.secret", ""));
            sOss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider);
        }
        return sOss;
    }

    private static String getBucket() {
        // Unlike the endpoint and keys, the bucket is read again on every request and falls back
        // to "static" when the property is unset.
        return System.getProperty("calnovio.oss.bucket", "static");
    }

    /**
     * 32 位不带 "-" 的 UUID，用作消息 id 和文件名
     */
    public static String getUUID() {
        // A random UUID string has 36 characters including four hyphens. Removing the hyphens
        // leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 图片在服务器上的路径：chat/image/UUID.扩展名（扩展名取自本地路径）
     */
    public static String buildImageFilePath(String localPath) {
        // For example, /sdcard/a/pic.png gives chat/image/ followed by 32 hex characters and .png.
        // A local path with no extension gives a key with no suffix.
        return IMAGE_DIR + getUUID() + getSuffix(localPath);
    }

    /**
     * 语音在服务器上的路径：chat/audio/文件名；文件名没有扩展名时补上本地路径的扩展名
     */
    public static String buildAudioFilePath(String localPath, String fileName) {
        // For example, fileName "v1" with local path /x/rec.amr gives chat/audio/v1.amr. fileName
        // "v1.mp3" is kept as chat/audio/v1.mp3 whatever the local extension is. fileName must not
        // be null.
        if (fileName.lastIndexOf('.') == -1) {
            return AUDIO_DIR + fileName + getSuffix(localPath);
        }
        return AUDIO_DIR + fileName;
    }

    private static String getSuffix(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // A dot counts only if it comes after the last slash, so /a.b/file yields "" rather than
        // ".b/file". The returned suffix keeps its leading dot.
        return dot > slash ? path.substring(dot) : "";
    }

    /**
     * 异步上传图片，serverFilePath 为服务器上的路径，localFilePath 为本地文件
     */
    public static void sendImageFile(Context context, String serverFilePath, String localFilePath, OSSFileUploadCallback callback) {
        putFile(context, serverFilePath, localFilePath, callback);
    }

    /**
     * 异步上传语音
     */
    public static void sendAudioFile(Context context, String serverFilePath, String localFilePath, OSSFileUploadCallback callback) {
        putFile(context, serverFilePath, localFilePath, callback);
    }

    private static void putFile(Context context, String serverFilePath, String localFilePath, OSSFileUploadCallback callback) {
        // Both upload methods end here. The SDK reads the local file asynchronously and reports
        // success or failure to the callback.
        PutObjectRequest request = new PutObjectRequest(getBucket(), serverFilePath, localFilePath);
        getOss(context).asyncPutObject(request, callback);
    }

    /**
     * 异步下载文件。fileUrl 可以是完整网址（取其路径作为服务器上的路径）或服务器上的路径
     */
    public static void downloadFile(Context context, String fileUrl, OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        GetObjectRequest request = new GetObjectRequest(getBucket(), getObjectKey(fileUrl));
        getOss(context).asyncGetObject(request, callback);
    }

    private static String getObjectKey(String fileUrl) {
        if (fileUrl.startsWith("http://") || fileUrl.startsWith("https://")) {
            String path = Uri.parse(fileUrl).getPath();
            // The leading slash is removed to match keys built without one. A null path is
            // returned as null.
            return path != null && path.startsWith("/") ? path.substring(1) : path;
        }
        return fileUrl;
    }
}
