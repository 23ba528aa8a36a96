/*
 * Builds a form POST that sends one local image file under the part name Content, together with an
 * is_save flag.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

import java.io.File;

/**
 * ClassName: UploadImageRequest
 * Description: 上传图片接口
 */
public class UploadImageRequest extends BaseAppRequest {

    public UploadImageRequest(String picUrl, boolean isSave){
        addFile("Content", new File(picUrl));
        // The boolean is sent as the text 1 for true and 0 for false.
        addParams("is_save",isSave?"1":"0");
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

    @Override
    public String getApiUrl() {
        return "/api/public/UploadImage";
    }

}
