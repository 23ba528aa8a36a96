/*
 * Form POST sending identity certification for a uid, built either from separate arguments or from
 * an IdentifiedModel. Both constructors hit the same endpoint, and both map the image path to
 * "cert_files" and the Chinese name to "chinese_name".
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.modle.IdentifiedModel;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 验证信息
 */

public class PostIdenCertRequest extends BaseAppRequest {

    /**
     * The flat form sends school id and name unconditionally and sends no major, education or
     * country.
     */
    public PostIdenCertRequest(String uid, String filepath, String niceName,String yingName,String schoolId,String schoolName) {
        addParams("uid", uid);
        addParams("chinese_name",niceName);
        addParams("english_name", yingName);
        addParams("school_id", schoolId);
        addParams("cert_files", filepath);
        addParams("school_name",schoolName);
    }

    /**
     * 添加验证信息
     * @param identifiedModel
     */
    public PostIdenCertRequest(IdentifiedModel identifiedModel) {
        addParams("uid", identifiedModel.getUserId());
        addParams("cert_files", identifiedModel.getImagePath());
        addParams("chinese_name",identifiedModel.getChineseName());
        addParams("return_time", identifiedModel.getRegressTime());
        addParams("education", identifiedModel.getEducation());
        addParams("country_id", identifiedModel.getCountryId());
        // School id and name are sent only when non-empty, so an unset field is omitted rather
        // than sent blank.
        if (!TextUtils.isEmpty(identifiedModel.getSchoolId())){
            addParams("school_id", identifiedModel.getSchoolId());
        }
        if (!TextUtils.isEmpty(identifiedModel.getSchoolName())){
            addParams("school_name", identifiedModel.getSchoolName());
        }
        // major_id always goes out: an empty or null id becomes "0", while major_name is sent as
        // given.
        if (!TextUtils.isEmpty(identifiedModel.getMajor_id())){
            addParams("major_id", identifiedModel.getMajor_id());
        }else {
            addParams("major_id", "0");
        }
        addParams("major_name", identifiedModel.getMajor_name());
        addParams("graduate", identifiedModel.getGraduate());
        addParams("bianhao", identifiedModel.getBianhao());
    }

    @Override
    public String getApiUrl() {
        return "/api/user/IdentityCert";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
