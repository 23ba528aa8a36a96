// Stand-in for youth Banner (com.youth.banner:banner), which no registry serves.
// Written from the app's callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image (an item of the list given to Banner.setImages) into its page.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
