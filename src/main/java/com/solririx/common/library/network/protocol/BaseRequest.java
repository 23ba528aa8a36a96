/*
 * Collects the URL, parameters, files and tag for one HTTP call; subclasses name the call style
 * through getRequestType, which the network managers read to pick a builder. The managers also
 * find the matching response class by swapping Request for Response in the subclass name.
 * Parameter and file maps are created lazily as LinkedHashMaps, so entries are sent in insertion
 * order.
 */
package com.solririx.common.library.network.protocol;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRequest {

    /**
     * NetWorkLogicManager matches these strings with equals; a getRequestType result outside them
     * sends nothing.
     */
    public static final String REQUEST_TYPE_GET = "GET";
    public static final String REQUEST_TYPE_POST = "POST_FORM";
    public static final String REQUEST_TYPE_FILE = "POST_FILE";
    public static final String REQUEST_TYPE_JSON = "POST_JSON";

    protected String mUrl;
    protected String mRequestId;

    protected File mDataFile;
    protected Map<String, String> mDataParamMap;
    protected Map<String, File> mFileParamMap;
    protected Map<String, List<String>> mFileListParamMap;

    protected Object mTag;

    public abstract String getRequestType();


    /**
     * Putting an existing key replaces its value rather than adding a second entry.
     */
    public void addParams(String key, String value) {
        if (mDataParamMap == null) {
            mDataParamMap = new LinkedHashMap<>();
        }
        mDataParamMap.put(key, value);
    }

    public void addParams(String key, int value) {
        addParams(key, String.valueOf(value));
    }

    /**
     * Converted with String.valueOf, so 2.5 is sent as "2.5" and 3.0 as "3.0".
     */
    public void addParams(String key, double value) {
        addParams(key, String.valueOf(value));
    }


    public void addFile(String key, File file) {
        if (mFileParamMap == null) {
            mFileParamMap = new LinkedHashMap<>();
        }
        mFileParamMap.put(key, file);
    }

    /**
     * Stores path strings, not Files, and keeps the given list by reference.
     */
    public void addFileList(String key, List<String> filelist){
        if (mFileListParamMap == null) {
            mFileListParamMap = new LinkedHashMap<>();
        }
        mFileListParamMap.put(key,filelist);
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object mTag) {
        this.mTag = mTag;
    }

    public Map<String, String> getDataParamMap() {
        return mDataParamMap;
    }

    /**
     * Replaces the whole map; later addParams calls write into the map given here.
     */
    public void setDataParamMap(Map<String, String> mDataParamMap) {
        this.mDataParamMap = mDataParamMap;
    }

    public Map<String, File> getFileParamMap() {
        return mFileParamMap;
    }

    public void setFileParamMap(Map<String, File> mFileParamMap) {
        this.mFileParamMap = mFileParamMap;
    }

    public File getDataFile() {
        return mDataFile;
    }

    public void setDataFile(File mDataFile) {
        this.mDataFile = mDataFile;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String mRequestId) {
        this.mRequestId = mRequestId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public Map<String, List<String>> getmFileListParamMap() {
        return mFileListParamMap;
    }

    public void setmFileListParamMap(Map<String, List<String>> mFileListParamMap) {
        this.mFileListParamMap = mFileListParamMap;
    }
}
