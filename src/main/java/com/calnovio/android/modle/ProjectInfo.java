/*
 * Models one start-up project as a Realm object that also supports Java serialization. Stored
 * fields are private and reached only through realmGet$/realmSet$ methods. On a plain instance
 * these methods read and write the fields; on a managed copy the generated proxy overrides them to
 * use the database, and every public getter and setter goes through them. The four list fields are
 * marked @Ignore and accessed directly, so they exist only on the Java object. Linked logo, user
 * and share objects are stored along with the project.
 */
package com.calnovio.android.modle;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calnovio_android_modle_ProjectInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A start-up project. Project lists and details are cached in Realm (ProjectInfoManager), keyed by
 * project_id; the screens read them back by that key.
 */
public class ProjectInfo extends RealmObject implements Serializable,
        com_calnovio_android_modle_ProjectInfoRealmProxyInterface {
    /**
     * project_id is the Realm primary key, so at most one stored row holds a given id. The key
     * must be set before the object is copied into Realm, because it cannot be changed afterward.
     */
    @PrimaryKey
    private String project_id;
    private String uid;
    private String name;
    /**
     * logo, user_info and share_info are links to other Realm objects, so AvatarEntity, UserInfo
     * and ShareInfo must be Realm model classes too. Copying a project into Realm copies these
     * linked objects with it.
     */
    private AvatarEntity logo;
    private String url;
    private String des;
    private String content;
    private String city_id;
    private String stage_id;
    private String area_id;
    /**
     * hot, status and the counts are stored as the strings received. Code that bumps comment_count
     * or digg_count must parse the text, handle null or non-numeric values, and write a new string
     * back.
     */
    private String hot;
    private String ctime;
    private String utime;
    private String status;
    private String city_name;
    private String stage_name;
    private String comment_count;
    private String browse_count;
    /**
     * Primitive booleans default to false, so a project built without favorite or digg data reads
     * both flags as false rather than as unknown.
     */
    private boolean favorite_status;
    private boolean digg_status;
    private String digg_count;
    private UserInfo user_info;
    private ShareInfo share_info;
    /**
     * The lists below are not stored; the responses fill them from the raw JSON.
     */
    @Ignore
    private RealmList<AreaEntity> area;
    @Ignore
    private RealmList<Album> album;
    @Ignore
    private RealmList<FinanceList> finance;
    /**
     * history uses the same FinanceList type as finance. Because all four lists are ignored, a
     * project read back from Realm by project_id has them null, and the parsed response is needed
     * again to show the area, album, finance or history lists.
     */
    @Ignore
    private RealmList<FinanceList> history;

    /**
     * A plain new ProjectInfo() is not a proxy, so it skips the injection and stays unmanaged
     * until copied into Realm. A proxy created by Realm must bind its context here, before any
     * accessor runs.
     */
    public ProjectInfo() {
        // Realm proxies need their object context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors call realmGet$/realmSet$ rather than the fields, so on a managed object
     * they use the database. Reads need the Realm still open on the same thread, and writes need
     * an open write transaction, or Realm throws.
     */
    public String getProject_id() {
        return realmGet$project_id();
    }

    public void setProject_id(String project_id) {
        realmSet$project_id(project_id);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public AvatarEntity getLogo() {
        return realmGet$logo();
    }

    public void setLogo(AvatarEntity logo) {
        realmSet$logo(logo);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getDes() {
        return realmGet$des();
    }

    public void setDes(String des) {
        realmSet$des(des);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getCity_id() {
        return realmGet$city_id();
    }

    public void setCity_id(String city_id) {
        realmSet$city_id(city_id);
    }

    public String getStage_id() {
        return realmGet$stage_id();
    }

    public void setStage_id(String stage_id) {
        realmSet$stage_id(stage_id);
    }

    public String getArea_id() {
        return realmGet$area_id();
    }

    public void setArea_id(String area_id) {
        realmSet$area_id(area_id);
    }

    public String getHot() {
        return realmGet$hot();
    }

    public void setHot(String hot) {
        realmSet$hot(hot);
    }

    public String getCtime() {
        return realmGet$ctime();
    }

    public void setCtime(String ctime) {
        realmSet$ctime(ctime);
    }

    public String getUtime() {
        return realmGet$utime();
    }

    public void setUtime(String utime) {
        realmSet$utime(utime);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getCity_name() {
        return realmGet$city_name();
    }

    public void setCity_name(String city_name) {
        realmSet$city_name(city_name);
    }

    public String getStage_name() {
        return realmGet$stage_name();
    }

    public void setStage_name(String stage_name) {
        realmSet$stage_name(stage_name);
    }

    public String getComment_count() {
        return realmGet$comment_count();
    }

    public void setComment_count(String comment_count) {
        realmSet$comment_count(comment_count);
    }

    public String getBrowse_count() {
        return realmGet$browse_count();
    }

    public void setBrowse_count(String browse_count) {
        realmSet$browse_count(browse_count);
    }

    public boolean isFavorite_status() {
        return realmGet$favorite_status();
    }

    /**
     * On a managed project the new flag is written to Realm within the current transaction; on an
     * unmanaged one it changes only this Java object.
     */
    public void setFavorite_status(boolean favorite_status) {
        realmSet$favorite_status(favorite_status);
    }

    public boolean isDigg_status() {
        return realmGet$digg_status();
    }

    public void setDigg_status(boolean digg_status) {
        realmSet$digg_status(digg_status);
    }

    public String getDigg_count() {
        return realmGet$digg_count();
    }

    public void setDigg_count(String digg_count) {
        realmSet$digg_count(digg_count);
    }

    public UserInfo getUser_info() {
        return realmGet$user_info();
    }

    public void setUser_info(UserInfo user_info) {
        realmSet$user_info(user_info);
    }

    public ShareInfo getShare_info() {
        return realmGet$share_info();
    }

    public void setShare_info(ShareInfo share_info) {
        realmSet$share_info(share_info);
    }

    /**
     * The four list accessors skip realmGet$/realmSet$ and use the fields directly. They never
     * read or write the database, and they return null until a list is set on this same Java
     * instance.
     */
    public RealmList<AreaEntity> getArea() {
        return area;
    }

    public void setArea(RealmList<AreaEntity> area) {
        this.area = area;
    }

    public RealmList<Album> getAlbum() {
        return album;
    }

    public void setAlbum(RealmList<Album> album) {
        this.album = album;
    }

    public RealmList<FinanceList> getFinance() {
        return finance;
    }

    public void setFinance(RealmList<FinanceList> finance) {
        this.finance = finance;
    }

    public RealmList<FinanceList> getHistory() {
        return history;
    }

    public void setHistory(RealmList<FinanceList> history) {
        this.history = history;
    }

    /**
     * These bodies serve unmanaged instances only; the generated proxy replaces them for managed
     * ones.
     */
    @Override
    public String realmGet$project_id() {
        return project_id;
    }

    @Override
    public void realmSet$project_id(String value) {
        // On an unmanaged object this only assigns the field; once the object is managed, Realm
        // rejects any change to its primary key.
        this.project_id = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public AvatarEntity realmGet$logo() {
        return logo;
    }

    @Override
    public void realmSet$logo(AvatarEntity value) {
        this.logo = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }

    @Override
    public String realmGet$des() {
        return des;
    }

    @Override
    public void realmSet$des(String value) {
        this.des = value;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        this.content = value;
    }

    @Override
    public String realmGet$city_id() {
        return city_id;
    }

    @Override
    public void realmSet$city_id(String value) {
        this.city_id = value;
    }

    @Override
    public String realmGet$stage_id() {
        return stage_id;
    }

    @Override
    public void realmSet$stage_id(String value) {
        this.stage_id = value;
    }

    @Override
    public String realmGet$area_id() {
        return area_id;
    }

    @Override
    public void realmSet$area_id(String value) {
        this.area_id = value;
    }

    @Override
    public String realmGet$hot() {
        return hot;
    }

    @Override
    public void realmSet$hot(String value) {
        this.hot = value;
    }

    @Override
    public String realmGet$ctime() {
        return ctime;
    }

    @Override
    public void realmSet$ctime(String value) {
        this.ctime = value;
    }

    @Override
    public String realmGet$utime() {
        return utime;
    }

    @Override
    public void realmSet$utime(String value) {
        this.utime = value;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    @Override
    public String realmGet$city_name() {
        return city_name;
    }

    @Override
    public void realmSet$city_name(String value) {
        this.city_name = value;
    }

    @Override
    public String realmGet$stage_name() {
        return stage_name;
    }

    @Override
    public void realmSet$stage_name(String value) {
        this.stage_name = value;
    }

    @Override
    public String realmGet$comment_count() {
        return comment_count;
    }

    @Override
    public void realmSet$comment_count(String value) {
        this.comment_count = value;
    }

    @Override
    public String realmGet$browse_count() {
        return browse_count;
    }

    @Override
    public void realmSet$browse_count(String value) {
        this.browse_count = value;
    }

    @Override
    public boolean realmGet$favorite_status() {
        return favorite_status;
    }

    @Override
    public void realmSet$favorite_status(boolean value) {
        this.favorite_status = value;
    }

    @Override
    public boolean realmGet$digg_status() {
        return digg_status;
    }

    @Override
    public void realmSet$digg_status(boolean value) {
        this.digg_status = value;
    }

    @Override
    public String realmGet$digg_count() {
        return digg_count;
    }

    @Override
    public void realmSet$digg_count(String value) {
        this.digg_count = value;
    }

    @Override
    public UserInfo realmGet$user_info() {
        return user_info;
    }

    @Override
    public void realmSet$user_info(UserInfo value) {
        // On an unmanaged object this keeps only the reference; the UserInfo enters Realm when the
        // project is copied in, not here.
        this.user_info = value;
    }

    @Override
    public ShareInfo realmGet$share_info() {
        return share_info;
    }

    @Override
    public void realmSet$share_info(ShareInfo value) {
        this.share_info = value;
    }
}
