/*
 * Holds one video's data for upload and display: server-supplied id, title, duration, cover,
 * upload address and auth, together with local state such as the file path, circle text, preview
 * bitmap, size and upload status. The four STATE_ constants at the end are the upload status
 * values; uploadStatus holds whichever one was last passed to setUploadStatus.
 */
package com.calnovio.android.modle;

import android.graphics.Bitmap;

import java.io.Serializable;

public class VideoModel implements Serializable {
    private static final long serialVersionUID = 1435224525297563977L;
    private String video_id; //视频ID;
    private String title; //视频标题
    private String duration; // 时长
    private String cover_url; //视频封面
    private String file_url; //上传后文件信息
    private String upload_address;
    private String upload_auth;
    private String audioFileTime;// 视频声音文件的时长
    private String audioFile; //视频声音文件
    private String request_id;
    private String videoTitle;//创建上传时设置的视频别名
    private String videoFileName;//创建上传时设置的视频源文件名称

    public String getAudioFileTime() {
        return audioFileTime;
    }

    public void setAudioFileTime(String audioFileTime) {
        this.audioFileTime = audioFileTime;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    private String localVideoPath;
    /** 上传状态 **/
    private int uploadStatus;
    private String circleContent; //圈子内容
    private String circleAddress; //圈子地址
    private String circleTagName;//圈子标签名字
    /**
     * transient, because Android's Bitmap is not Serializable and writing this object would
     * otherwise fail; a deserialized copy has a null preview, and Gson skips transient fields by
     * default as well.
     */
    private transient Bitmap videoBitmap;  //preview

    /** 本地视频宽高**/
    private double width;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getLocalVideoPath() {
        return localVideoPath;
    }

    public void setLocalVideoPath(String localVideoPath) {
        this.localVideoPath = localVideoPath;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getUpload_address() {
        return upload_address;
    }

    public String getUpload_auth() {
        return upload_auth;
    }

    /**
     * A new instance holds 0, which is none of the STATE_ constants, until setUploadStatus runs.
     */
    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public void setUpload_auth(String upload_auth) {
        this.upload_auth = upload_auth;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setUpload_address(String upload_address) {
        this.upload_address = upload_address;
    }

    public String getCircleContent() {
        return circleContent;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    /**
     * This class has no setters for width or height, so they change only through deserialization
     * and are otherwise 0.0.
     */
    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public Bitmap getVideoBitmap() {
        return videoBitmap;
    }

    public void setVideoBitmap(Bitmap videoBitmap) {
        this.videoBitmap = videoBitmap;
    }

    public String getCircleAddress() {
        return circleAddress;
    }

    public void setCircleAddress(String circleAddress) {
        this.circleAddress = circleAddress;
    }

    public String getCircleTagName() {
        return circleTagName;
    }

    public void setCircleTagName(String circleTagName) {
        this.circleTagName = circleTagName;
    }

    private double height;
    /**
     * Upload state codes use consecutive hex values from 0x1125 to 0x1128; compare uploadStatus
     * with these names rather than with literal numbers.
     */
    public static final int STATE_UN_UPLOAD = 0x1125;// 本地视频上传状态: 没有开始上传
    public static final int STATE_UPLOADING = 0x1126; //本地视频上传状态: 正在上传
    public static final int STATE_UPLOAD_SUCCES = 0x1127; //本地视频上传状态: 上传成功
    public static final int STATE_UPLOAD_ERROR = 0x1128; //本地视频上传状态: 上传失败
}
