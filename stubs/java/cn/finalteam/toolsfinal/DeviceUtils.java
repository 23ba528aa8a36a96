// Stand-in for ToolsFinal (cn.finalteam:toolsfinal), which no registry serves.
// Written from the app's callers.
package cn.finalteam.toolsfinal;

import android.app.Activity;
import android.content.res.Resources;

public class DeviceUtils {

    /** The height in px of the system status bar, 0 where the system does not say. */
    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
