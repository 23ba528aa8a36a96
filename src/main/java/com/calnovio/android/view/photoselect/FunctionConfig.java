/*
 * Carries the picker's options: multiple selection, a camera entry and a selection cap. It is
 * built through the nested Builder, whose setters return the builder so they can be chained, and
 * whose build copies the builder's current values into a new config with no setters.
 */
package com.calnovio.android.view.photoselect;

public class FunctionConfig {
    private boolean multipleSelect;
    private boolean showCamera;
    /**
     * Upper bound on how many photos may be selected; stays 0 if the builder never set it.
     */
    private int maxSelectSize;

    private FunctionConfig(Builder builder) {
        this.multipleSelect = builder.multipleSelect;
        this.showCamera = builder.showCamera;
        this.maxSelectSize = builder.maxSelectSize;
    }

    public boolean isMultipleSelect() {
        return multipleSelect;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public int getMaxSelectSize() {
        return maxSelectSize;
    }

    public static class Builder {
        private boolean multipleSelect;
        private boolean showCamera;
        private int maxSelectSize;

        public Builder setMultipleSelect(boolean multipleSelect) {
            this.multipleSelect = multipleSelect;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setMaxSelectSize(int maxSelectSize) {
            this.maxSelectSize = maxSelectSize;
            return this;
        }

        public boolean isMultipleSelect() {
            return multipleSelect;
        }

        public boolean isShowCamera() {
            return showCamera;
        }

        public int getMaxSelectSize() {
            return maxSelectSize;
        }

        /**
         * Each call makes a fresh config from the values at that moment, so later setter calls on
         * the builder leave configs already built unchanged.
         */
        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
