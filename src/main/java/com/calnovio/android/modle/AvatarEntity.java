/*
 * Describes one stored picture as a Realm object that can also travel as a Serializable value,
 * with only fields and matching getters and setters and no logic. All six attributes, including
 * the numeric-looking width, height, size and creation time, are Strings, so callers must parse
 * them before any arithmetic.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * An uploaded picture used as a logo or avatar: its id and file path, size and upload time.
 */
public class AvatarEntity extends RealmObject implements Serializable {
    private String image_id;
    private String filepath;
    /**
     * Parse width and height before use; an empty or non-numeric string makes Integer.parseInt
     * throw NumberFormatException.
     */
    private String width;
    private String height;
    private String filesize;
    private String ctime;

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
