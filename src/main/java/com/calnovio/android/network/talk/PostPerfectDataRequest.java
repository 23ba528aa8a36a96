/*
 * Posts the edited resume as a form to EditResume. uid and resume_img come from the arguments,
 * while name, email, school and major are copied from the Perfect object.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.modle.Perfect;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 修改完善资料请求
 */
public class PostPerfectDataRequest extends BaseAppRequest {

    public PostPerfectDataRequest(String uid, String resumeImg, Perfect perfect) {
        addParams("uid", uid);
        addParams("chinese_name", perfect.getChinese_name());
        addParams("email", perfect.getEmail());
        addParams("school_name", perfect.getSchool_name());
        addParams("professional", perfect.getProfessional());
        // resumeImg comes from the argument, not from perfect, so the caller supplies the images
        // already as text.
        addParams("resume_img", resumeImg);
    }

    @Override
    protected String getApiUrl() {
        return "/api/event/EditResume";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
