/*
 * Form-POSTs several image files in one request under the Content[] field.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

import java.util.List;

/**
 * 上传多张图片请求
 */
public class UploadImageListRequest extends BaseAppRequest {
    public UploadImageListRequest(List<String> imgList) {
        super();
        // A null or empty list adds no file field at all, so the request then carries no images.
        if (imgList != null && imgList.size() > 0) {
            addFileList("Content[]", imgList);
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/public/UploadMultiImage";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
