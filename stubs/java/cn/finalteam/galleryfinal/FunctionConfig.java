// Stand-in for GalleryFinal (cn.finalteam:galleryfinal), which no registry serves.
// Written from the app's callers.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * What a picker call may do (edit, crop, rotate, camera), the crop's size and shape, and for a
 * multiple pick its most pictures and the pictures already chosen, as the caller sets them on the
 * {@link Builder}.
 */
public class FunctionConfig {

    /**
     * The edit, crop, rotate and camera settings are only stored in this stub, since no picker
     * screen reads them, unlike GalleryFinal, whose picker offers editing and cropping; only the
     * count and chosen list below reach GalleryFinal here.
     */
    private final boolean enableEdit;
    private final boolean enableCrop;
    private final boolean forceCrop;
    private final boolean enableRotate;
    private final boolean enableCamera;
    private final boolean cropSquare;
    private final int cropWidth;
    private final int cropHeight;
    private final float cropRadio;
    final int mutiSelectMaxSize;
    final List<PhotoInfo> selected;

    private FunctionConfig(Builder builder) {
        enableEdit = builder.enableEdit;
        enableCrop = builder.enableCrop;
        forceCrop = builder.forceCrop;
        enableRotate = builder.enableRotate;
        enableCamera = builder.enableCamera;
        cropSquare = builder.cropSquare;
        cropWidth = builder.cropWidth;
        cropHeight = builder.cropHeight;
        cropRadio = builder.cropRadio;
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
        selected = builder.selected;
    }

    public static class Builder {

        private boolean enableEdit;
        private boolean enableCrop;
        private boolean forceCrop;
        private boolean enableRotate;
        private boolean enableCamera;
        private boolean cropSquare;
        private int cropWidth;
        private int cropHeight;
        private float cropRadio;
        private int mutiSelectMaxSize;
        private List<PhotoInfo> selected = new ArrayList<>();

        public Builder setEnableEdit(boolean enable) {
            enableEdit = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            enableCrop = enable;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            forceCrop = force;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            enableRotate = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            enableCamera = enable;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            cropSquare = square;
            return this;
        }

        public Builder setCropWidth(int width) {
            cropWidth = width;
            return this;
        }

        public Builder setCropHeight(int height) {
            cropHeight = height;
            return this;
        }

        public Builder setCropRadio(float radio) {
            cropRadio = radio;
            return this;
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            mutiSelectMaxSize = maxSize;
            return this;
        }

        public Builder setSelected(Collection<PhotoInfo> selectedList) {
            selected = new ArrayList<>(selectedList);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
