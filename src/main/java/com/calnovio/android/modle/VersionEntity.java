/*
 * Holds a version-check result read by field name: method, new_version, description and url,
 * exposed through getters only.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

public class VersionEntity implements Serializable {
    private static final long serialVersionUID = -6246399062620254564L;

    private String method; //":"url"
    /**
     * An int, so it is 0 when the key is absent.
     */
    private int new_version;// 新版本
    private String description; //描述
    private String url; //": "地址"

    public String getMethod() {
        return method;
    }

    public int getNew_version() {
        return new_version;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
