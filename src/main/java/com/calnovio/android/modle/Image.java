/*
 * Holds an image's id and file path; both have getters only, so they stay null unless the fields
 * are written directly.
 */
package com.calnovio.android.modle;

public class Image {
    private String image_id;
    private String filepath;

    public String getImage_id() {
        return image_id;
    }

    public String getFilepath() {
        return filepath;
    }
}
