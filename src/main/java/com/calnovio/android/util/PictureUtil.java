/*
 * Turns image paths from the server into absolute URLs by prefixing
 * BaseAppRequest.URL_BASE_SERVER, and can append a size suffix that names a thumbnail. It also
 * maps album lists to URL lists. A path counts as absolute whenever it contains "http" anywhere.
 * Only the single-URL helpers insert a missing slash between the base and the path.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.network.BaseAppRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureUtil {

    public static String getAvatarUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("http")) {
            return url;
        } else {
            //相对地址，拼接服务器基础地址
            if (!url.startsWith("/")) {
                // A relative path gets a separating slash only when it lacks one, so "a.jpg" and
                // "/a.jpg" both become the base followed by "/a.jpg".
                return BaseAppRequest.URL_BASE_SERVER + "/" + url;
            } else {
                return BaseAppRequest.URL_BASE_SERVER + url;
            }
        }
    }

    public static String getAvatarUrl(Context context, String url, int width, int height) {
        return getAvatarUrl(context, url, width, height, true);
    }

    /**
     * When isDPI is true, the width and height are treated as dp and converted to pixels before
     * they are written into the thumbnail suffix.
     */
    public static String getAvatarUrl(Context context, String url, int width, int height, boolean isDPI) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        //已经是100x100缩略图地址时直接返回
        if (url.contains("jpg_100xc100.jpg")) {
            return url;
        }
        if (url.contains("http")) {
            return buildThumbnail(context, url, width, height, isDPI);
        } else {
            if (!url.startsWith("/")) {
                return buildThumbnail(context, BaseAppRequest.URL_BASE_SERVER + "/" + url, width, height, isDPI);
            }
            return buildThumbnail(context, BaseAppRequest.URL_BASE_SERVER + url, width, height, isDPI);
        }
    }

    public static ArrayList<String> parseAlbumUrlList(List<Album> albumList) {
        return parseAlbumUrlList(albumList, true);
    }

    public static ArrayList<String> parseSearchAlbumUrlList(List<FreshContentListBean.Album> albumList, boolean localFileServerAddress) {
        ArrayList<String> albumUrlList = new ArrayList<>();
        if (albumList != null && !albumList.isEmpty()) {
            String filepath;
            for (FreshContentListBean.Album album : albumList) {
                filepath = album.filepath;
                // A null filepath throws NullPointerException here; the prefix is joined without a
                // slash, so stored paths must already start with one.
                if (localFileServerAddress && !filepath.contains("http")) {
                    filepath = BaseAppRequest.URL_BASE_SERVER + filepath;
                }
                albumUrlList.add(filepath);
            }
        }
        return albumUrlList;
    }

    public static ArrayList<String> parseAlbumUrlList(List<Album> albumList, boolean localFileServerAddress) {
        ArrayList<String> albumUrlList = new ArrayList<>();
        if (albumList != null && !albumList.isEmpty()) {
            String filepath;
            for (Album album : albumList) {
                filepath = album.getFilepath();
                // Paths containing "storage" are taken as local device files and kept as absolute
                // file paths without the server prefix.
                if (filepath.contains("storage")) {
                    albumUrlList.add(new File(filepath).getAbsolutePath());
                    continue;
                }
                if (localFileServerAddress && !filepath.contains("http")) {
                    filepath = BaseAppRequest.URL_BASE_SERVER + filepath;
                }
                albumUrlList.add(filepath);
            }
        }
        return albumUrlList;
    }

    public static String buildThumbnail(Context context, String src, int width, int height, boolean isDPI) {
        // For example, src "/p/a.jpg" with 100 by 60 and isDPI false gives "/p/a.jpg_100x60.jpg";
        // the suffix goes after the original extension.
        return isDPI ? src + "_" + AndroidUtils.dip2px(context, width) + "x" + AndroidUtils.dip2px(context, height) + ".jpg" :
                src + "_" + width + "x" + height + ".jpg";
    }
}
