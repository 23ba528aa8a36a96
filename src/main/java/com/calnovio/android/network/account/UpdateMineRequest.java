/*
 * Builds the form POST to /api/user/Update that edits a user's profile. Only uid is always sent.
 * Every other field is added only when it carries a value, so the server receives just the fields
 * being changed.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 修改用户信息请求
 */

public class UpdateMineRequest extends BaseAppRequest {
    /**
     * Numeric ids use 0 and strings use null or empty to mean "leave unchanged", and such values
     * add no parameter. For example, country_id 0 with city_id 12 sends only city_id=12.
     */
    public UpdateMineRequest(String uid, String uname, String avatar, String birthday, int country_id,
                             int city_id, int school_id, String school_name,
                             int vocation_id, String vocation_description,
                             int horn_id, String horn_description,
                             String sign, String affective, String home, String interest,
                             int star, String sex, String interest_string,
                             String education, String return_time,
                             String company,String position,String experience) {

        addParams("uid", uid);

        if (!TextUtils.isEmpty(uname)) {
            addParams("uname", uname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            addParams("avatar", avatar);
        }
        if (!TextUtils.isEmpty(birthday)) {
            addParams("birthday", birthday);
        }
        if(0!=country_id){
            addParams("country_id", country_id+"");
        }
        if(0!=city_id){
            addParams("city_id", city_id+"");
        }
        // A chosen school id wins over a typed name. school_id 5 with a name given sends only
        // school_id=5, while school_id 0 falls back to school_name when that is not empty.
        if (school_id != 0) {
            addParams("school_id", school_id + "");
        } else if (!TextUtils.isEmpty(school_name)) {
            addParams("school_name", school_name);
        }
        if (vocation_id != 0) {
            addParams("vocation_id", vocation_id + "");
        }
        if (horn_id != 0) {
            addParams("horn_id", horn_id + "");
        }
        if (!TextUtils.isEmpty(vocation_description)) {
            addParams("vocation_description", vocation_description);
        }
        if (!TextUtils.isEmpty(horn_description)) {
            addParams("horn_description", horn_description);
        }
        if (!TextUtils.isEmpty(sign)) {
            addParams("sign", sign);
        }
        if (!TextUtils.isEmpty(affective)) {
            addParams("affective", affective);
        }
        if (!TextUtils.isEmpty(home)) {
            addParams("home", home);
        }
        if (!TextUtils.isEmpty(interest)) {
            addParams("interest", interest);
        }
        if (star != 0) {
            addParams("star", star + "");
        }
        if (!TextUtils.isEmpty(sex)) {
            addParams("sex", sex);
        }

        if (!TextUtils.isEmpty(interest_string)) {
            addParams("interest_string", interest_string);
        }

        if (!TextUtils.isEmpty(education)) {
            addParams("education", education);
        }

        if (!TextUtils.isEmpty(company)) {
            addParams("company", company);
        }

        if (!TextUtils.isEmpty(position)) {
            addParams("position", position);
        }

        if (!TextUtils.isEmpty(experience)) {
            addParams("experience", experience);
        }

        // return_time uses the string "-1", not emptiness, as its skip marker, so an empty string
        // is still sent.
        if (!"-1".equals(return_time)) {
            addParams("return_time", return_time);
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/user/Update";
    }

    /**
     * Selects the POST_FORM request type of the base class so the parameters go as a form post.
     */
    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
