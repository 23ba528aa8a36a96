/*
 * An ImageView subclass that offers the three standard ImageView constructors and a loadNetImage
 * entry point taking a context and a path.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoadNetImageView extends ImageView {

    public LoadNetImageView(Context context) {
        super(context);
    }

    public LoadNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadNetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadNetImage(Context context, String path) {

    }


}
