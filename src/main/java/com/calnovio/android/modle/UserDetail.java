/*
 * Wraps a user's profile response: Gson fills a nested UserInfoMessage, a ShareInfo, and lists of
 * events, circles, threads, recommended threads, albums, colleges, countries and medals. Many
 * profile getters forward to user_info and return a fixed default ("", 0, false, or "1" for sex)
 * when user_info is null, so callers need no null checks of their own. City, horn and vocation
 * values are resolved by id through DataCenter lookups. The VIP getters read user_info's
 * VipMessage, and isIdentifyOrVipUser and getVipLogoRes compare its type with the two VIP type
 * constants.
 */
package com.calnovio.android.modle;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.calnovio.android.R;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.util.DataCenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDetail implements Serializable {
    private static final long serialVersionUID = 5342321907542017807L;
    /**
     * Filled from the JSON key user_info by Gson's default field-name mapping; it stays null when
     * that key is absent, and the forwarding getters below cover that case with defaults.
     */
    private UserInfoMessage user_info;//用户信息
    @SerializedName("event_list")
    private List<Event> eventList;//动态
    private List<Circle> circleList;//圈子
    @SerializedName("thread_list")
    private List<NewTalkModel> talkList;//话题
    @SerializedName("recommend_thread")
    private List<NewTalkModel> recommendTalkList;//话题
    @SerializedName("album")
    private List<Album> albumList;//相册
    @SerializedName("share_info")
    private ShareInfo shareInfo;//分享信息
    @SerializedName("user_college")
    private List<Colleges> user_college;
    @SerializedName("user_country")
    private List<Colleges> user_country;
    @SerializedName("user_medal")
    private List<String> user_medal;//个人勋章
    /**
     * VIP type codes compared with getVipType() by String.equals in isIdentifyOrVipUser and
     * getVipLogoRes.
     */
    public static final String USER_VIP_TYPE_YELLOW = "4";
    public static final String USER_VIP_TYPE_BLUE = "5";

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Treats null and empty alike and hands back a new list that is not stored, so items added to
     * the result are not kept in this object; getAlbumList, by contrast, keeps the list it
     * creates.
     */
    public List<Event> getEventList() {
        if (eventList == null || eventList.size() == 0) {
            return new ArrayList<Event>();
        }
        return eventList;
    }

    /**
     * When circleList is null a fresh list is returned but not stored, so adding to it leaves
     * circleList null.
     */
    public List<Circle> getCircleList() {
        if (circleList == null) {
            return new ArrayList<Circle>();
        }
        return circleList;
    }

    /**
     * Same as getCircleList: a null talkList yields a new, unstored list.
     */
    public List<NewTalkModel> getTalkList() {
        if (talkList == null) {
            return new ArrayList<NewTalkModel>();
        }
        return talkList;
    }

    /**
     * Creates and keeps an empty list the first time album is missing, so later calls return that
     * same list and added items persist.
     */
    public List<Album> getAlbumList() {
        if (albumList == null) {
            albumList = new ArrayList<>();
        }
        return albumList;
    }

    /**
     * Returns the deserialized list as is, which is null when the JSON omits user_college.
     */
    public List<Colleges> getUser_college() {
        return user_college;
    }

    public List<Colleges> getUser_country() {
        return user_country;
    }

    /**
     * Returns "" only when user_info is null; a nickname missing inside user_info still comes back
     * as null.
     */
    public String getUserNickName() {
        if (user_info != null) {
            return user_info.getUserNickName();
        }
        return "";
    }

    public String getAvatar() {
        if (user_info != null) {
            return user_info.getAvatar();
        }
        return "";
    }

    public String getBackground() {
        if (user_info != null) {
            return user_info.getBackground();
        }
        return "";
    }

    public String getCountry_id() {
        if (user_info != null) {
            return user_info.getCountry_id();
        }
        return "";
    }

    public String getAgeValue() {
        if (user_info != null) {
            return user_info.getAge_value();
        }
        return "";
    }

    /**
     * False with no user_info; otherwise UserInfoMessage.getIsIdentify decides, which is true
     * unless status is exactly "0".
     */
    public boolean getIsIdentify() {
        if (user_info != null) {
            return user_info.getIsIdentify();
        }
        return false;
    }

    /**
     * Counts are 0 both here, when user_info is null, and inside UserInfoMessage, when the JSON
     * lacks the key.
     */
    public int getFollowCount() {
        if (user_info != null) {
            return user_info.getFollowCount();
        }
        return 0;
    }

    /**
     * Reads the string field follow_status1, which is separate from the boolean behind isHasFollow
     * (JSON key follow_status).
     */
    public String getFollowSatus() {
        if (user_info != null) {
            return user_info.getFollow_status1();
        }
        return "";
    }

    /**
     * Does nothing when user_info is null, so the value is not stored anywhere in that case.
     */
    public void setFollowSatus(String followSatus) {
        if (user_info != null) {
            user_info.setFollow_status1(followSatus);
        }
    }

    public int getFansCount() {
        if (user_info != null) {
            return user_info.getFansCount();
        }
        return 0;
    }

    public int getLookedCount() {
        if (user_info != null) {
            return user_info.getLookedCount();
        }
        return 0;
    }

    public int getGroupCount() {
        if (user_info != null) {
            return user_info.getGroupCount();
        }
        return 0;
    }

    public int getGroupTeamCount() {
        if (user_info != null) {
            return user_info.getGroupTeamCount();
        }
        return 0;
    }

    /**
     * Falls back to "1" rather than "" when user_info is null.
     */
    public String getSex() {
        if (user_info != null) {
            return user_info.getSex();
        }
        return "1";
    }

    public String getReturnTime() {
        if (user_info != null) {
            return user_info.getReturn_time();
        }
        return "";
    }

    public String getCountryName() {
        if (user_info != null) {
            return user_info.getCountry_name();
        }
        return "";
    }

    public String getSchoolName() {
        if (user_info != null) {
            return user_info.getSchool_name();
        }
        return "";
    }

    public String getEducation() {
        if (user_info != null) {
            return user_info.getEducation();
        }
        return "";
    }

    public String getSign() {
        if (user_info != null) {
            return user_info.getSign();
        }
        return "";
    }

    public String getStar() {
        if (user_info != null) {
            return user_info.getStar();
        }
        return "";
    }

    /**
     * Forwards to getHaigui_num.
     */
    public String getImNumber() {
        if (user_info != null) {
            return user_info.getHaigui_num();
        }
        return "";
    }

    public String getCompany() {
        if (user_info != null) {
            return user_info.getCompany();
        }
        return "";
    }

    public String getInterest() {
        if (user_info != null) {
            return user_info.getInterest();
        }
        return "";
    }

    public String getAffective() {
        if (user_info != null) {
            return user_info.getAffective();
        }
        return "";
    }

    /**
     * getCity_id turns a null or empty id into "0", so the lookup then runs with "0". Example:
     * city_id null gives "0", then getCityById("0"); its region name is returned, or "" if the
     * lookup returns null.
     */
    public String getCityName() {
        if (user_info != null) {
            if (!TextUtils.isEmpty(user_info.getCity_id())) {
                City city = DataCenter.getInstance().getCityById(user_info.getCity_id());
                if (city != null) {
                    return city.getRegion_name();
                }
            }
        }

        return "";
    }

    public String getHometown() {
        if (user_info != null) {
            return user_info.getHome();
        }
        return "";
    }

    /**
     * Same path as getCityName: getHorn_id also maps an empty id to "0" before getHornById, and
     * the horn name is returned, or "" when no Horn comes back.
     */
    public String getBroadcastTag() {
        if (user_info != null) {
            if (!TextUtils.isEmpty(user_info.getHorn_id())) {
                Horn horn = DataCenter.getInstance().getHornById(user_info.getHorn_id());
                if (horn != null) {
                    return horn.getHorn_name();
                }
            }
        }

        return "";
    }

    public String getBroadcastDescription() {
        if (user_info != null) {
            return user_info.getHorn_description();
        }
        return "";
    }

    /**
     * Unlike the city and horn ids, getVocation_id returns the raw field, so a null or empty id
     * skips the lookup and yields ""; on a match the result is the Vocation's small image value,
     * not a name.
     */
    public String getVocationTag() {
        if (user_info != null) {
            if (!TextUtils.isEmpty(user_info.getVocation_id())) {
                Vocation vocation = DataCenter.getInstance().getVocationById(user_info.getVocation_id());
                if (vocation != null) {
                    return vocation.getSmall_image();
                }
            }
        }

        return "";
    }

    public String getVocationDescription() {
        if (user_info != null) {
            return user_info.getVocation_description();
        }
        return "";
    }

    /**
     * 判断是否是当前用户的资料
     */
    public boolean isMine() {
        // Compares the logged-in uid with user_info's uid, using "" when user_info is null; equals
        // is also false when user_info's uid is null.
        String loginUid = AccountManager.newInstance().getLoginUid();
        if (loginUid.equals(user_info != null ? user_info.getUid() : "")) {
            return true;
        }
        return false;
    }

    /**
     * UserInfoMessage.getVipMessage creates an empty VipMessage when none was parsed, so the VIP
     * getters below see null fields rather than a null object and turn each into "".
     */
    private UserInfoMessage.VipMessage getVipMessage() {
        return user_info.getVipMessage();
    }

    public String getVipTitle() {
        return TextUtils.isEmpty(getVipMessage().getName()) ? "" : getVipMessage().getName();
    }

    public String getVipType() {
        return TextUtils.isEmpty(getVipMessage().getType()) ? "" : getVipMessage().getType();
    }

    public String getVipId() {
        return TextUtils.isEmpty(getVipMessage().getId()) ? "" : getVipMessage().getId();
    }

    public String getVipPhoto() {
        return TextUtils.isEmpty(getVipMessage().getPhoto()) ? "" : getVipMessage().getPhoto();
    }

    public String getVipDescription() {
        return TextUtils.isEmpty(getVipMessage().getDes()) ? "" : getVipMessage().getDes();
    }

    public UserInfoMessage getUser_info() {
        return user_info;
    }

    /**
     * Maps a null or empty uid to "".
     */
    public String getUserId() {
        return TextUtils.isEmpty(user_info.getUid()) ? "" : user_info.getUid();
    }

    public void setCircleList(List<Circle> circleList) {
        this.circleList = circleList;
    }

    /**
     * Like getAlbumList, keeps the empty list it creates, so the same instance is returned
     * afterwards.
     */
    public List<NewTalkModel> getRecommendTalkList() {
        if (recommendTalkList == null) {
            recommendTalkList = new ArrayList<>();
        }
        return recommendTalkList;
    }

    /**
     * 是否是认证用户或者VIP用户
     */
    public boolean isIdentifyOrVipUser() {
        // Example: status "0" with vip type "5" gives true through the blue constant; status "0"
        // with type "3" gives false.
        return getIsIdentify() || USER_VIP_TYPE_YELLOW.equals(getVipType())
                || USER_VIP_TYPE_BLUE.equals(getVipType());
    }

    /**
     * Returns -1, not a drawable id, for any type other than the two VIP constants, so callers
     * must check before using it as a resource.
     */
    public int getVipLogoRes() {
        if (USER_VIP_TYPE_YELLOW.equals(getVipType())) {
            return R.drawable.yellow_logo_v;
        } else if (USER_VIP_TYPE_BLUE.equals(getVipType())) {
            return R.drawable.blue_logo_v;
        }

        return -1;
    }

    /** 是否关注当前用户 **/
    public boolean isHasFollow() {
        // Backed by the boolean JSON key follow_status; false when user_info is null.
        if (user_info != null) {
            return user_info.isHasFollow();
        }

        return false;
    }

    public void setHasFollow(boolean isHasFollow) {
        if (user_info != null) {
            user_info.setHasFollow(isHasFollow);
        }
    }

    /**
     * hasBlock comes from key black_status and hasBlocked from black_status_u; only hasBlocked has
     * a setter here.
     */
    public boolean isHasBlock() {
        if (user_info != null) {
            return user_info.isHasBlock();
        }

        return false;
    }

    public boolean isHasBlocked() {
        if (user_info != null) {
            return user_info.isHasBlocked();
        }

        return false;
    }

    public void setHasBlocked(boolean blocked) {
        if (user_info != null) {
            user_info.setHasBlocked(blocked);
        }
    }

    /**
     * May be null when user_medal is absent, unlike the list getters above that substitute empty
     * lists.
     */
    public List<String> getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(List<String> user_medal) {
        this.user_medal = user_medal;
    }
}
