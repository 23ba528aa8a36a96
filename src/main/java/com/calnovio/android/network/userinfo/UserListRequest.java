/*
 * Builds a paged user-list request for one of several list kinds. The kind picks both the extra
 * params in the constructor and the endpoint in getApiUrl. The public constructors all delegate to
 * one private constructor, using -1 to mean "leave this param out" and "" for no ouid. Every
 * request also carries action 2, a uid, a page and location params.
 */
package com.calnovio.android.network.userinfo;

import android.text.TextUtils;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.network.BaseAppRequest;

public class UserListRequest extends BaseAppRequest {

    /**
     * Kept so that getApiUrl, and callers through the getter, can tell which list this request is
     * for.
     */
    private IUserInfoManager.USER_INFO_LIST_TYPE userInfoListType;

    public IUserInfoManager.USER_INFO_LIST_TYPE getUserInfoListType() {
        return userInfoListType;
    }

    private UserListRequest(IUserInfoManager.USER_INFO_LIST_TYPE userInfoListType, String uid, String ouid, int id, int page
            , int sex, int countryId, int certificate, int age, boolean isFirst, String orderType) {
        addParams("action", 2);
        this.userInfoListType = userInfoListType;

        // A null type adds no type-specific params.
        if (userInfoListType != null) {
            switch (userInfoListType) {
                case vocation:
                    addParams("vocation_id", id);
                    break;
                case school:
                    addParams("school_id", id);
                    break;
                case horn:
                    addParams("horn_id", id);
                    // For example, horn id 5 with sex 0 sends sex=0. Other horn ids, or a negative
                    // sex, send no sex here.
                    if (id == 5 && sex >= 0) {
                        //add sex
                        addParams("sex", sex);
                    }
                    break;
                case look:
                    addParams("time", String.valueOf(System.currentTimeMillis() / 1000));
                    break;
                case nearby:
                    addParams("is_first", isFirst ? "1" : "0");
                    // Nearby reads the city and area codes from AMapLBSManager at construction
                    // time, and sends is_first as "1" or "0" plus the order type.
                    addParams("citycode", AMapLBSManager.newInstance().getCityCode());
                    addParams("adcode", AMapLBSManager.newInstance().getAdCode());
                    addParams("order_type", orderType);
                    break;
                case fans:
                    break;
                case follow:
                    break;
            }
        }

        // An empty or null uid is sent as "1".
        if (TextUtils.isEmpty(uid)) {
            uid = "1";
        }
        addParams("uid", uid);
        if (!TextUtils.isEmpty(ouid)) {
            addParams("ouid", ouid);
        }
        if (page == 0) {
            page = 1;
        }
        addParams("page", page);

        //nearby add sex
        if (id == -1 && sex != -1) {
            addParams("sex", sex);
        }

        // countryId, certificate and age are left out when -1. The two shorter constructors always
        // pass -1 for all three.
        if (countryId != -1) {
            addParams("country_id", countryId);
        }

        if (certificate != -1) {
            addParams("certificate", certificate);
        }

        if (age != -1) {
            addParams("age", age);
        }

        addLocationParam();
    }

    public UserListRequest(IUserInfoManager.USER_INFO_LIST_TYPE userInfoListType, String uid, int id, int page
            , int sex, boolean isFirst, String orderType) {
        // Adds no ouid and no country, certificate or age filters.
        this(userInfoListType, uid, "", id, page, sex, -1, -1, -1, isFirst, orderType);
    }

    public UserListRequest(String uid, int page, int sex, int countryId, int certificate, int age, boolean isFirst, String orderType) {
        // Always a nearby list with id -1, so sex goes through the id == -1 check rather than a
        // type case.
        this(IUserInfoManager.USER_INFO_LIST_TYPE.nearby, uid, "", -1, page, sex, countryId, certificate, age, isFirst, orderType);
    }

    public UserListRequest(IUserInfoManager.USER_INFO_LIST_TYPE userInfoListType, String uid, String ouid, int page
            , boolean isFirst, String orderType) {
        // Sends ouid when it is non-empty. id and sex are -1, so no sex is sent, and for vocation,
        // school or horn the id param is sent as -1.
        this(userInfoListType, uid, ouid, -1, page, -1, -1, -1, -1, isFirst, orderType);
    }

    @Override
    public String getApiUrl() {
        // Maps each list kind to its path; a kind that no case matches returns "".
        String result = "";
        switch (userInfoListType) {
            case vocation:
                result = "/api/list/vocation";
                break;
            case school:
                result = "/api/list/school";
                break;
            case horn:
                result = "/api/list/horn";
                break;
            case look:
                result = "/api/user/browseList";
                break;
            case nearby:
                result = "/api/list/nearby";
                break;
            case fans:
                result = "/api/user/fanslist";
                break;
            case follow:
                result = "/api/user/FollowList";
                break;
        }
        return result;
    }
}
