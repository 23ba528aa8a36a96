// Stand-in for GalleryFinal (cn.finalteam:galleryfinal), which no registry serves.
// Written from the app's callers.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/** One picked picture: the path of its file. */
public class PhotoInfo implements Serializable {

    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
