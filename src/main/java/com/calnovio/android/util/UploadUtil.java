/*
 * Static entry points that pass image uploads straight to the object from
 * CommonManager.newInstance(), which performs the request and reports through the given callback;
 * nothing is kept here between calls.
 */
package com.calnovio.android.util;

import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;

import java.util.List;

/**
 * 图片上传：交给 CommonManager，经后台的上传接口（/api/public/UploadImage、UploadMultiImage）上传
 */
public class UploadUtil {

    /**
     * 上传一张本地图片，结果回调 url 与 image_id
     */
    public static void sendImage(String filePath, IUploadImageCallback callback) {
        CommonManager.newInstance().sendImage(filePath, callback);
    }

    /**
     * 上传多张本地图片，结果回调 FileModel 列表
     */
    public static void sendImageList(List<String> filePathList, ISendImageListCallback callback) {
        CommonManager.newInstance().sendImageList(filePathList, callback);
    }
}
