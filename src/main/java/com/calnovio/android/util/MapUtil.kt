/*
 * Launches navigation in an external map app through a URI intent. startMap returns silently on a
 * blank coordinate or one fixed pair. It shows a toast when the app's package is not installed.
 * Otherwise it URL-encodes the address into the poiname field and starts the activity.
 */
package com.calnovio.android.util

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import java.net.URLEncoder

class MapUtil {
    companion object {

        /**
         * Starts navigation to the given location in the AMap app.
         */
        fun startMap(address: String, lat: String, lon: String, context: Context) {
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                return
            }
            // This fixed coordinate pair is ignored
            if ((22.53725).toString() == lat && (114.017534).toString() == lon) {
                return
            }

            if (!AndroidUtils.hasAppInstalled("com.autonavi.minimap", context)) {
                AndroidUtils.showToast("您当前未安装高德地图或地图版本过低")
                return
            }

            try {
                var url = ""
                // If encoding fails, url stays empty and navigation still launches without a place
                // name.
                try {
                    url = URLEncoder.encode(address, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

                context.startActivity(Intent.getIntent("androidamap://navi?sourceApplication=softName&poiname=" + url + "&lat=" + lat
                        + "&lon=" + lon + "&dev=0&style=2"))

            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

        }
    }
}
