/*
 * Holds the reply to a multi-image upload: Gson reads the body as a JSON array of FileModel, and
 * the getter hands the list back.
 */
package com.calnovio.android.network.common;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.network.BaseAppResponse;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 上传图片的回复，要返回已上传图片的信息
 * ClassName: UploadImageListResponse
 * Description: 上传多图片请求的回复
 */
public class UploadImageListResponse extends BaseAppResponse {

    private List<FileModel> fileModelList;

    public List<FileModel> getFileModelList() {
        return fileModelList;
    }

    @Override
    public void parseJsonData(String jsonData) {
        // The anonymous TypeToken subclass keeps the generic List<FileModel> type at runtime,
        // which List.class alone could not express.
        Type fileModelListType = new TypeToken<List<FileModel>>(){}.getType();
        fileModelList = mGson.fromJson(jsonData, fileModelListType);
    }
}
