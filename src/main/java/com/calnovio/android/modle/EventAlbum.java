/*
 * Stores one album image's id, file path, width, height, file size and creation time, all as
 * strings, with a getter and setter per field. Callers must parse width, height and filesize
 * before using them as numbers and must handle null for any field that was never set.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

public class EventAlbum implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized EventAlbum objects readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 6975419115541082270L;

    private String image_id;
    private String filepath;
    private String width;
    private String height;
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
