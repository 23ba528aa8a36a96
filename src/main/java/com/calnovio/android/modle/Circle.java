/*
 * Models one circle post as mapped by Gson. It holds the author, text, location, counters, media
 * (album, video, voice), share data and advertising fields. Plain fields take their JSON keys from
 * their names, while advertise and isAdvertise take theirs from @SerializedName. The same object
 * also carries playback fields (audioUrl, playStatus, currentPosition, currentMax) and an
 * isDetailCircle flag alongside the post data.
 */
package com.calnovio.android.modle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Circle implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized Circles readable after compatible class changes;
     * changing the value makes previously serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 6334275402143295552L;

    private String circle_id;
    private String uid;
    private String content;
    private String longitude;
    private String latitude;
    private String ctime;
    private String status;
    private String address;
    private int digg_count;
    private int comment_count;
    private int browse_count;
    private boolean digg_status;
    /**
     * user_info, album and area_partition are transient. Java serialization skips them, so a
     * deserialized Circle has all three null. A default Gson instance also skips transient fields
     * unless it is configured otherwise.
     */
    private transient UserInfo user_info;
    private transient List<Album> album;
    private transient Event.AreaPartition area_partition;
    /**
     * Read through getPraiseList, which substitutes an empty list for null or empty.
     */
    private List<UserInfo> praiseList;
    private ShareInfo share_info;
    private String distance;
    private WebLink share;
    private VideoModel video;
    //音频
    private VoiceBean voice;
    private String audioUrl;
    /**
     * currentPosition and currentMax both start at 100, so a pair that has never been set reads as
     * position equal to max.
     */
    private int currentPosition = 100;
    private int currentMax = 100;
    public int getCurrentMax() {
        return currentMax;
    }

    public void setCurrentMax(int currentMax) {
        this.currentMax = currentMax;
    }
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Defaults to false until setPlayStatus is called.
     */
    private boolean playStatus;

    public boolean isPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(boolean playStatus) {
        this.playStatus = playStatus;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setShare(WebLink share) {
        this.share = share;
    }

    public void setAdvertise(Advertise advertise) {
        this.advertise = advertise;
    }

    /**
     * No check limits the value to 0 or 1; any int is stored and returned.
     */
    public void setIsAdvertise(int isAdvertise) {
        this.isAdvertise = isAdvertise;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public Event.AreaPartition getArea_partition() {
        return area_partition;
    }

    public void setArea_partition(Event.AreaPartition area_partition) {
        this.area_partition = area_partition;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getCtime() {
        return ctime;
    }

    public String getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getDigg_count() {
        return digg_count;
    }

    public int getBrowse_count() {
        return browse_count;
    }

    public boolean isDigg_status() {
        return digg_status;
    }

    public String getDistance() {
        return distance;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public List<Album> getAlbum() {
        return album;
    }

    public WebLink getShare() {
        return share;
    }

    public Advertise getAdvertise() {
        return advertise;
    }

    public int getIsAdvertise() {
        return isAdvertise;
    }

    public void setDigg_count(int digg_count) {
        this.digg_count = digg_count;
    }

    public void setDigg_status(boolean digg_status) {
        this.digg_status = digg_status;
    }

    public void setBrowse_count(int browse_count) {
        this.browse_count = browse_count;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public void setAlbum(List<Album> album) {
        this.album = album;
    }

    public void setVideo(VideoModel video) {
        this.video = video;
    }

    public VideoModel getVideo() {
        return video;
    }

    public List<UserInfo> getPraiseList() {
        // Returns the stored list only when it is non-null and non-empty; otherwise it returns a
        // fresh ArrayList on each call. Callers never get null, but items added to that fresh list
        // are not kept on this Circle. Example: with praiseList null, getPraiseList().add(u)
        // leaves praiseList null; use setPraiseList to store it.
        if (null != praiseList && praiseList.size() > 0) {
            return praiseList;
        } else {
            return new ArrayList<>();
        }
    }

    public void setPraiseList(List<UserInfo> praiseList) {
        this.praiseList = praiseList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Defaults to false until setDetailCircle is called.
     */
    private boolean isDetailCircle;

    public boolean isDetailCircle() {
        return isDetailCircle;
    }

    public void setDetailCircle(boolean detailCircle) {
        isDetailCircle = detailCircle;
    }

    //广告信息
    @SerializedName("ad")
    private Advertise advertise;

    //0非广告，1广告
    @SerializedName("is_ad")
    private int isAdvertise;


}
