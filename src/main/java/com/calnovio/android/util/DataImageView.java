/*
 * An AppCompatImageView that also carries two values set when the editor builds an image block: an
 * id and the path or url the image was loaded from, which buildEditData reads back into EditData.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 图文编辑器中的图片：记住图片的 id 和地址，生成编辑数据时取回
 */
public class DataImageView extends AppCompatImageView {

    /**
     * 0 until setImageId is called.
     */
    private int imageId;
    private String imageLocalPath;

    public DataImageView(Context context) {
        super(context);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageLocalPath() {
        return imageLocalPath;
    }

    public void setImageLocalPath(String imageLocalPath) {
        this.imageLocalPath = imageLocalPath;
    }
}
