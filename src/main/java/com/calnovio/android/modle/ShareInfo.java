/*
 * Realm-stored share details, with title, description, image URL and link, that is also
 * Serializable, so it can sit inside the serialized SchoolDetail and Social records. Public
 * getters and setters route through the realmGet$ and realmSet$ accessors, so a Realm-managed
 * proxy can supply stored values in place of the plain fields.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.com_calnovio_android_modle_ShareInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ShareInfo extends RealmObject implements Serializable,
        com_calnovio_android_modle_ShareInfoRealmProxyInterface {
    private String title;
    private String desc;
    private String imgUrl;
    private String link;

    public ShareInfo() {
        // True only for a Realm proxy subclass, which gets its object context here; a ShareInfo
        // made with new skips this and uses its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public String getImgUrl() {
        return realmGet$imgUrl();
    }

    public void setImgUrl(String imgUrl) {
        realmSet$imgUrl(imgUrl);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    /**
     * Field accessors that implement the Realm proxy interface. A managed proxy overrides them, so
     * reading the private fields directly would skip the stored values; use getTitle and the other
     * getters.
     */
    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public String realmGet$imgUrl() {
        return imgUrl;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
