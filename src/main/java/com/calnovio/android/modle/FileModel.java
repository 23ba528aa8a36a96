package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * An uploaded file as the upload API returns it (image_id, url), or a local picture waiting to be
 * uploaded.
 */
public class FileModel implements Serializable {
    private String image_id;
    private String url;
    private String name;

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
