/*
 * Describes one picked image or video by path, name, time, id and selection flag. It implements
 * Serializable so it can be written with Java serialization, and two models count as equal when
 * their photo paths match.
 */
package com.calnovio.android.view.photoselect;

import android.text.TextUtils;

import java.io.Serializable;

/*******************************************************
 * 照片实体类
 ********************************************************/
public class PhotoModel implements Serializable {
    /**
     * A fixed ID lets saved serialized forms still load after compatible changes to the class.
     */
    private static final long serialVersionUID = 81990715955518143L;
    private String photoPath;
    private String photoName;
    private long photoTime;
    private boolean photoSelected;

    private long photoId;

    private String videoPath;
    private String videoPic;

    public PhotoModel() {
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public PhotoModel(long photoId) {
        this.photoId = photoId;
    }

    public PhotoModel(String photoPath, String photoName, long photoTime) {
        this.photoPath = photoPath;
        this.photoName = photoName;
        this.photoTime = photoTime;
    }

    public void setPhotoPath(String path) {
        this.photoPath = path;
    }

    public String getPhotoPath() {
        // Never returns null: a null or empty path comes back as an empty string.
        return TextUtils.isEmpty(photoPath) ? "" : photoPath;
    }

    public String getPhotoName() {
        return photoName;
    }

    public long getPhotoTime() {
        return photoTime;
    }

    public boolean isPhotoSelected() {
        return photoSelected;
    }

    public void setPhotoSelected(boolean photoSelected) {
        this.photoSelected = photoSelected;
    }

    @Override
    public boolean equals(Object o) {
        try {
            PhotoModel other = (PhotoModel) o;
            // Compares the raw fields, so a null path and an empty path differ here even though
            // getPhotoPath reports both as empty. An argument that is not a PhotoModel falls
            // through to identity comparison.
            return TextUtils.equals(this.photoPath, other.photoPath);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
