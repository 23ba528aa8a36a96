/*
 * Holds one event as a Serializable bean that Gson fills from list and detail JSON and that
 * screens also fill by hand, both for local display state and for an event being posted. Most
 * members are plain fields with accessors; album and ticket are transient RealmLists, which Gson
 * and default serialization both skip. writeObject and readObject carry those two by hand, writing
 * album then ticket as ArrayLists and reading them back in that order into new unmanaged
 * RealmLists. isRichTextView picks the detail layout from the content text, and the nested
 * AreaPartition holds only a name.
 */
package com.calnovio.android.modle;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An event. Lists and details are parsed with Gson; album, userInfo, ticket and area_partition are
 * then re-read from the raw JSON by the responses. It is passed between screens as a Serializable
 * extra.
 */
public class Event implements Serializable {
    /**
     * Ids such as event_id, uid and association_id are kept as strings exactly as the JSON gives
     * them.
     */
    private String event_id;
    private String uid;
    private String association_id;
    private String title;
    private String cover;
    private String content;
    /**
     * type is an int code with no constants or names defined in this class.
     */
    private int type;
    /**
     * stime, etime and cftime are strings in whatever format the server sends; nothing here parses
     * or compares them.
     */
    private String stime;
    private String etime;
    private String cftime;//报名截止时间
    /**
     * Province, city and district are ints, so an event whose JSON lacks them keeps 0, which
     * callers can't tell apart from a real id of 0.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    private String city_name;
    private String address;
    /**
     * The JSON key is specific_address while the field is camelCase; Gson maps them only through
     * this annotation, so removing it leaves the field null.
     */
    @SerializedName("specific_address")
    private String specificAddress;
    /**
     * Coordinates come as strings; parse them before use, and an empty value makes
     * Double.parseDouble throw NumberFormatException.
     */
    private String latitude;
    private String longitude;
    private String contact;
    private String mobile;
    private String weixin;
    /**
     * Prices are strings, as is the discount text, so any sum or comparison must parse them first.
     */
    private String cost;
    private String cost_new;
    private String discount_str;
    private int people;//0:人数不限
    private String people_full;
    private String apply_number;
    private int is_post;//0:不需要邮寄地址
    /**
     * is_verify, join_btn and reg_status are strings passed through as received; no check here
     * limits their values.
     */
    private String is_verify;
    private String join_btn;
    private String reg_status;
    private String browse_count;
    /**
     * comment_count and digg_count are ints while browse_count is a String, so only the first two
     * can be added to directly.
     */
    private int comment_count;
    private int digg_count;
    private boolean digg_status;
    private String review;
    /**
     * review_album is an ordinary non-transient list, so default serialization writes it and every
     * EventAlbum in it must be Serializable.
     */
    private List<EventAlbum> review_album;
    /**
     * userInfo, price_data entries, share_info and area_partition are also written by
     * defaultWriteObject, so their classes must stay Serializable or writing throws
     * NotSerializableException.
     */
    private UserInfo userInfo;
    /**
     * Because Gson skips transient fields, parsing leaves album and ticket null until code sets
     * them from the raw JSON.
     */
    private transient RealmList<Album> album;
    private transient RealmList<Ticket> ticket;
    /**
     * price_data is a plain List that Gson fills directly, unlike the ticket list.
     */
    private List<Price> price_data;
    private ShareInfo share_info;
    private AreaPartition area_partition;
    /**
     * order_id, price_id, pay_num and total are strings, withdraw_status an int; they are plain
     * storage and nothing here relates them to price_data.
     */
    private String order_id;
    private String price_id;
    private int withdraw_status;
    private String pay_num;
    private String total;
    /**
     * Set locally: the login user holds a ticket of this event.
     */
    private boolean paymentState;
    /**
     * Set locally: the mini-program QR code of this event's ticket.
     */
    private String liteAppQrCodePath;
    /**
     * Set locally from the participant list: avatars and the total count.
     */
    private List<String> joinEventUserAvatarList;
    /**
     * The count is held apart from the avatar list and never computed from its size, so updating
     * one doesn't update the other.
     */
    private int joinEventUserCount;
    /**
     * The fields below hold an event being posted: the form's own values and the request's
     * parameters (albumString is the comma-joined image ids, priceData the ticket types as JSON,
     * richJson the rich text as JSON).
     */
    private String typeName;
    /**
     * These form values are independent of stime, etime, city_name and address above; setting one
     * set doesn't fill the other.
     */
    private String mStaTime;
    private String mEndTime;
    private String eventCity;
    private String eventPlace;
    private String path;
    /**
     * albumString and priceData are request values already encoded as text, so nothing here turns
     * them back into album or price_data.
     */
    private String albumString;
    private String priceData;
    private String richJson;

    /**
     * Getters and setters below store and return references as given, with no copying or checks.
     */
    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAssociation_id() {
        return association_id;
    }

    public void setAssociation_id(String association_id) {
        this.association_id = association_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getCftime() {
        return cftime;
    }

    public void setCftime(String cftime) {
        this.cftime = cftime;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSpecificAddress() {
        return specificAddress;
    }

    public void setSpecificAddress(String specificAddress) {
        this.specificAddress = specificAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCost_new() {
        return cost_new;
    }

    public void setCost_new(String cost_new) {
        this.cost_new = cost_new;
    }

    public String getDiscount_str() {
        return discount_str;
    }

    public void setDiscount_str(String discount_str) {
        this.discount_str = discount_str;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public String getPeople_full() {
        return people_full;
    }

    public void setPeople_full(String people_full) {
        this.people_full = people_full;
    }

    public String getApply_number() {
        return apply_number;
    }

    public void setApply_number(String apply_number) {
        this.apply_number = apply_number;
    }

    public int getIs_post() {
        return is_post;
    }

    public void setIs_post(int is_post) {
        this.is_post = is_post;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public String getJoin_btn() {
        return join_btn;
    }

    public void setJoin_btn(String join_btn) {
        this.join_btn = join_btn;
    }

    public String getReg_status() {
        return reg_status;
    }

    public void setReg_status(String reg_status) {
        this.reg_status = reg_status;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getDigg_count() {
        return digg_count;
    }

    public void setDigg_count(int digg_count) {
        this.digg_count = digg_count;
    }

    public boolean isDigg_status() {
        return digg_status;
    }

    public void setDigg_status(boolean digg_status) {
        this.digg_status = digg_status;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public List<EventAlbum> getReview_album() {
        return review_album;
    }

    public void setReview_album(List<EventAlbum> review_album) {
        this.review_album = review_album;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns the list held in the field; for an event just parsed by Gson this is null until
     * setAlbum runs.
     */
    public RealmList<Album> getAlbum() {
        return album;
    }

    public void setAlbum(RealmList<Album> album) {
        this.album = album;
    }

    public RealmList<Ticket> getTicket() {
        return ticket;
    }

    public void setTicket(RealmList<Ticket> ticket) {
        this.ticket = ticket;
    }

    public List<Price> getPrice_data() {
        return price_data;
    }

    public void setPrice_data(List<Price> price_data) {
        this.price_data = price_data;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public AreaPartition getArea_partition() {
        return area_partition;
    }

    public void setArea_partition(AreaPartition area_partition) {
        this.area_partition = area_partition;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPrice_id() {
        return price_id;
    }

    public void setPrice_id(String price_id) {
        this.price_id = price_id;
    }

    public int getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(int withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public String getPay_num() {
        return pay_num;
    }

    public void setPay_num(String pay_num) {
        this.pay_num = pay_num;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isPaymentState() {
        return paymentState;
    }

    public void setPaymentState(boolean paymentState) {
        this.paymentState = paymentState;
    }

    public String getLiteAppQrCodePath() {
        return liteAppQrCodePath;
    }

    public void setLiteAppQrCodePath(String liteAppQrCodePath) {
        this.liteAppQrCodePath = liteAppQrCodePath;
    }

    public List<String> getJoinEventUserAvatarList() {
        return joinEventUserAvatarList;
    }

    public void setJoinEventUserAvatarList(List<String> joinEventUserAvatarList) {
        this.joinEventUserAvatarList = joinEventUserAvatarList;
    }

    public int getJoinEventUserCount() {
        return joinEventUserCount;
    }

    public void setJoinEventUserCount(int joinEventUserCount) {
        this.joinEventUserCount = joinEventUserCount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getmStaTime() {
        return mStaTime;
    }

    public void setmStaTime(String mStaTime) {
        this.mStaTime = mStaTime;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public String getEventCity() {
        return eventCity;
    }

    public void setEventCity(String eventCity) {
        this.eventCity = eventCity;
    }

    public String getEventPlace() {
        return eventPlace;
    }

    public void setEventPlace(String eventPlace) {
        this.eventPlace = eventPlace;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAlbumString() {
        return albumString;
    }

    public void setAlbumString(String albumString) {
        this.albumString = albumString;
    }

    public String getPriceData() {
        return priceData;
    }

    public void setPriceData(String priceData) {
        this.priceData = priceData;
    }

    public String getRichJson() {
        return richJson;
    }

    public void setRichJson(String richJson) {
        this.richJson = richJson;
    }

    /**
     * Content written with the rich text editor carries [IM_IMG] markers where the album pictures
     * go; such content is shown by EventDetailFragment, plain content by OldEventDetailFragment.
     */
    public boolean isRichTextView() {
        // The test is a case-sensitive substring match anywhere: "Intro[IM_IMG]" gives true,
        // "[im_img]" gives false, and null content gives false without a NullPointerException.
        return content != null && content.contains("[IM_IMG]");
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // defaultWriteObject goes first and writes every non-transient field; the two lists
        // follow, so readObject must read in the same order.
        out.defaultWriteObject();
        // Copying into an ArrayList gives a Serializable container; a null list is written as null
        // so readObject can tell it from an empty one.
        out.writeObject(album == null ? null : new ArrayList<>(album));
        // ticket is written second and must stay second; swapping the order without changing
        // readObject would put tickets in album.
        out.writeObject(ticket == null ? null : new ArrayList<>(ticket));
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // After defaultReadObject the transient lists are null, which is why both are rebuilt
        // below.
        in.defaultReadObject();
        // The cast is unchecked: a stream holding something other than a List fails here with
        // ClassCastException, and wrong element types surface only when the elements are used.
        List<Album> albums = (List<Album>) in.readObject();
        if (albums != null) {
            // new RealmList<>() makes an unmanaged list, so the restored event holds plain
            // in-memory objects not tied to any Realm; an empty list comes back empty and a null
            // one stays null.
            album = new RealmList<>();
            album.addAll(albums);
        }
        // Read after albums, matching the write order.
        List<Ticket> tickets = (List<Ticket>) in.readObject();
        if (tickets != null) {
            ticket = new RealmList<>();
            ticket.addAll(tickets);
        }
    }

    /**
     * The area an event, circle post or user belongs to.
     */
    public static class AreaPartition implements Serializable {
        /**
         * name is the only field, so Gson drops any other keys of area_partition.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
