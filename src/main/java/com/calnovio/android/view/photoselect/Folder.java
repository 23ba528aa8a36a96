/*
 * Holds one media folder's name, path, cover photo and photo list, and counts two folders as equal
 * when their path strings match, so list lookups find a folder by its path.
 */
package com.calnovio.android.view.photoselect;

import android.text.TextUtils;

import java.util.List;

/**
 * 媒体文件夹实体类
 *
 */
public class Folder {
    public String name;//名字
    public String path;//路径
    public PhotoModel cover;
    public List<PhotoModel> images;

    /**
     * 重写方法判断文件夹是否重复，不能重复
     */
    @Override
    public boolean equals(Object o) {
        try {
            Folder other = (Folder) o;
            return TextUtils.equals(other.path, path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when the argument is not a Folder; such objects are then compared by
        // identity.
        return super.equals(o);
    }
}
