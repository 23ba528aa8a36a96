/*
 * Realm-stored, Serializable image record keyed by image_id, so at most one stored Album exists
 * per id. Every attribute, including width, height, file size and ctime, is held as a String.
 * Callers must parse width or height before using them as numbers.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Album extends RealmObject implements Serializable {
    private static final long serialVersionUID = 6975419115541082270L;
    /**
     * Realm's primary key, so writing two records with the same image_id refers to the same stored
     * row.
     */
    @PrimaryKey
    private String image_id;
    private String filepath;
    private String width, height;
    private String filesize;
    private String ctime;

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getCtime() {
        return ctime;
    }

}
