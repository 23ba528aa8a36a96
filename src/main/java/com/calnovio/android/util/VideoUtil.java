/*
 * Singleton that runs circle posting in the background and keeps the in-flight items, so list
 * screens can show them before the server has them. A text or voice post chains sendImageList,
 * then the OSS audio upload, then CircleManager.addCircle, with each step started from the
 * previous step's success callback. mLocalCircle holds the pending post and is cleared on success
 * or on any failure. A video post runs getVideoUploadAuth, an OSS put with the decoded
 * credentials, then addCircle with the video id; each VideoModel stays in mLocalVideoPathList
 * until its chain ends.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.OSSFileUploadCallback;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.view.JZVideoPlayerStandardLoopVideo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * 圈子发布与视频：后台依次上传图片、语音、视频后发布圈子；发布中的圈子/视频保存在这里，
 * 列表页把它们插在最前面显示，全部完成后清空。另外负责全屏播放视频。
 */
public class VideoUtil {

    /**
     * The one shared instance, created on the first getInstance call; the pending circle and video
     * list live in it.
     */
    private static VideoUtil instance;

    /**
     * 正在发布的图文/语音圈子，没有时为 null
     */
    private Circle mLocalCircle;

    /**
     * 正在上传的视频
     */
    private final List<VideoModel> mLocalVideoPathList = new ArrayList<>();

    public static VideoUtil getInstance() {
        if (instance == null) {
            instance = new VideoUtil();
        }
        return instance;
    }

    private VideoUtil() {
    }

    public boolean isCircleEmpty() {
        return mLocalCircle == null;
    }

    public Circle getLocalCircle() {
        return mLocalCircle;
    }

    public boolean isVideoPathEmpty() {
        return mLocalVideoPathList.isEmpty();
    }

    /**
     * Returns the live list, not a copy, so callers see items disappear as their uploads end.
     */
    public List<VideoModel> getLocalVideoPathList() {
        return mLocalVideoPathList;
    }

    /**
     * 全屏播放视频，path 可以是本地路径或网址
     */
    public void playLocalVideo(Context context, String path) {
        Jzvd.startFullscreenDirectly(context, JZVideoPlayerStandardLoopVideo.class, path, "");
    }

    /**
     * 全屏播放网络视频：播放凭证是可直接播放的地址时播放
     */
    public void playNetVideo(Context context, String playAuth, String videoId) {
        if (!TextUtils.isEmpty(playAuth) && (playAuth.startsWith("http://") || playAuth.startsWith("https://"))) {
            playLocalVideo(context, playAuth);
        } else {
            ToastUtil.showToast("视频暂时无法播放");
        }
    }

    /**
     * 发布图文/语音/分享圈子：先上传图片(picList 为本地路径)，再上传语音(audioFilePath)，然后发布。
     * 发布中的圈子可由 getLocalCircle 取得，结束（成功或失败）后清空。
     *
     * @param shareType   分享的类型(aid)，与 eventId(分享对象的 oid)一起发送
     * @param tagNames    圈子标签名，以逗号分隔
     * @param audioTime   语音时长（秒）
     * @param syncWeChat  是否同步到微信（由发布页处理，这里不使用）
     */
    public void addCircle(Context context, List<String> picList, int shareType, String content, String address,
                          String eventId, String tagNames, String audioFilePath, String audioTime, boolean syncWeChat) {
        // The application context is used for the asynchronous uploads, so the callbacks do not
        // depend on the calling screen's lifetime.
        final Context appContext = context.getApplicationContext();
        Circle circle = new Circle();
        circle.setContent(content);
        circle.setAddress(address);
        List<Album> albumList = new ArrayList<>();
        // picList must not be null; each local path becomes an Album so the pending circle can
        // show its images before they are uploaded.
        for (String path : picList) {
            Album album = new Album();
            album.setFilepath(path);
            albumList.add(album);
        }
        circle.setAlbum(albumList);
        circle.setAudioUrl(audioFilePath);
        // Set before any upload starts, replacing any pending circle; every callback path below
        // ends in postCircle's success handler or in onPostFailed, and both clear it.
        mLocalCircle = circle;

        // The share type is sent only with an event id: shareType 3 with eventId "17" sends "3",
        // while a null or empty eventId sends "".
        final String shareAid = TextUtils.isEmpty(eventId) ? "" : String.valueOf(shareType);
        // With no pictures, the image step is skipped and the album field is sent empty.
        if (picList.isEmpty()) {
            uploadVoice(appContext, "", content, address, eventId, shareAid, tagNames, audioFilePath, audioTime);
            return;
        }
        UploadUtil.sendImageList(picList, new ISendImageListCallback() {
            @Override
            public void onUploadImageListSuccess(List<FileModel> lists) {
                // Joins the returned image ids with commas, e.g. ids 11 and 12 give "11,12"; a
                // null list gives an empty album.
                StringBuilder album = new StringBuilder();
                if (lists != null) {
                    for (FileModel fileModel : lists) {
                        if (album.length() > 0) {
                            album.append(",");
                        }
                        album.append(fileModel.getImage_id());
                    }
                }
                uploadVoice(appContext, album.toString(), content, address, eventId, shareAid, tagNames, audioFilePath, audioTime);
            }

            @Override
            public void onUploadImageListFailed(String reason) {
                onPostFailed(reason);
            }
        });
    }

    /**
     * Second step: without an audio path it posts at once with empty voice fields; otherwise it
     * uploads the file and posts with the server path and audioTime only after the upload
     * succeeds.
     */
    private void uploadVoice(Context context, String album, String content, String address, String shareOid, String shareAid,
                             String tagNames, String audioFilePath, String audioTime) {
        if (TextUtils.isEmpty(audioFilePath)) {
            postCircle(album, content, address, shareOid, shareAid, "", tagNames, "", "");
            return;
        }
        // Computed once and reused, so the posted voice_file_url is the same path the upload wrote
        // to.
        final String serverFilePath = OSSUtil.buildAudioFilePath(audioFilePath, new File(audioFilePath).getName());
        OSSUtil.sendAudioFile(context, serverFilePath, audioFilePath, new OSSFileUploadCallback() {
            @Override
            public void onUploadSuccess() {
                // The video id is always empty here; only the video flow sets it.
                postCircle(album, content, address, shareOid, shareAid, "", tagNames, serverFilePath, audioTime);
            }

            @Override
            public void onUploadError() {
                onPostFailed("语音上传失败");
            }
        });
    }

    /**
     * 参数顺序与 CircleManager.addCircle 发送的 /api/circle/add 字段一致：
     * content, album, address, share_oid, share_aid, video_id, tag_name, voice_file_url, voice_duration
     */
    private void postCircle(String album, String content, String address, String shareOid, String shareAid,
                            String videoId, String tagNames, String voiceFileUrl, String voiceDuration) {
        // postCircle takes album before content, but addCircle takes content first; this call
        // swaps them to match the request fields.
        CircleManager.newInstance().addCircle(content, album, address, shareOid, shareAid, videoId, tagNames,
                voiceFileUrl, voiceDuration, new IBaseRequestCallback<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                        // Clearing only after the server accepts the post keeps the pending circle
                        // visible for the whole chain.
                        mLocalCircle = null;
                        ToastUtil.showToast("发布成功");
                    }

                    @Override
                    public void onRequestError(int errorCode, String msg) {
                        onPostFailed(msg);
                    }
                });
    }

    /**
     * Shared failure exit for every step of the text/voice chain; an empty message falls back to a
     * generic one.
     */
    private void onPostFailed(String msg) {
        mLocalCircle = null;
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "发布失败" : msg);
    }

    /**
     * 发布视频圈子：向后台取上传凭证，把本地视频上传到凭证给出的 OSS 地址，再以返回的 video_id 发布圈子。
     * 上传中的视频可由 getLocalVideoPathList 取得，结束后移除。
     */
    public void addVideoModel(Context context, VideoModel videoModel) {
        final Context appContext = context.getApplicationContext();
        // Added before any network call so the list can show it at once; it is removed by
        // onVideoFailed or after a successful post.
        mLocalVideoPathList.add(videoModel);
        final String localPath = videoModel.getLocalVideoPath();
        // localPath must be non-null; its bare file name, e.g. "a.mp4" from "/sdcard/DCIM/a.mp4",
        // serves as title, file name and both auth request arguments.
        final String fileName = new File(localPath).getName();
        videoModel.setVideoTitle(fileName);
        videoModel.setVideoFileName(fileName);
        CircleManager.newInstance().getVideoUploadAuth(fileName, fileName, new IBaseRequestCallback<VideoModel>() {
            @Override
            public void onRequestSuccess(VideoModel auth) {
                // Copies the id, upload address and credentials into the queued model, which
                // uploadVideo then reads.
                videoModel.setVideo_id(auth.getVideo_id());
                videoModel.setUpload_address(auth.getUpload_address());
                videoModel.setUpload_auth(auth.getUpload_auth());
                uploadVideo(appContext, videoModel);
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                onVideoFailed(videoModel, msg);
            }
        });
    }

    /**
     * 上传地址和凭证是 Base64 编码的 JSON：{Endpoint, Bucket, FileName} 与 {AccessKeyId, AccessKeySecret, SecurityToken}
     */
    private void uploadVideo(Context context, VideoModel videoModel) {
        JsonObject address;
        JsonObject auth;
        // Decoding both values inside the try means bad Base64 or non-object JSON ends the chain
        // through onVideoFailed instead of throwing.
        try {
            address = decodeJson(videoModel.getUpload_address());
            auth = decodeJson(videoModel.getUpload_auth());
        } catch (Exception e) {
            e.printStackTrace();
            onVideoFailed(videoModel, "视频上传失败");
            return;
        }
        // SecurityToken is optional; an absent key is passed as an empty string.
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                auth.get("AccessKeyId").getAsString(), auth.get("AccessKeySecret").getAsString(),
                auth.has("SecurityToken") ? auth.get("SecurityToken").getAsString() : "");
        OSSClient ossClient = new OSSClient(context, address.get("Endpoint").getAsString(), provider);
        PutObjectRequest request = new PutObjectRequest(address.get("Bucket").getAsString(),
                address.get("FileName").getAsString(), videoModel.getLocalVideoPath());
        // The circle is posted only after the object is stored, with empty album and voice fields
        // and the video id from the auth response.
        ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                CircleManager.newInstance().addCircle(videoModel.getCircleContent(), "", videoModel.getCircleAddress(),
                        "", "", videoModel.getVideo_id(), videoModel.getCircleTagName(), "", "",
                        new IBaseRequestCallback<String>() {
                            @Override
                            public void onRequestSuccess(String s) {
                                mLocalVideoPathList.remove(videoModel);
                                ToastUtil.showToast("发布成功");
                            }

                            @Override
                            public void onRequestError(int errorCode, String msg) {
                                onVideoFailed(videoModel, msg);
                            }
                        });
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                onVideoFailed(videoModel, "视频上传失败");
            }
        });
    }

    /**
     * Throws on invalid Base64, on null, or when the JSON is not an object; uploadVideo catches
     * all of these.
     */
    private static JsonObject decodeJson(String base64) {
        String json = new String(Base64.decode(base64, Base64.DEFAULT), Charset.forName("UTF-8"));
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /**
     * Failure exit for the video chain: it drops the model so the list stops showing it, then
     * shows msg or a generic text.
     */
    private void onVideoFailed(VideoModel videoModel, String msg) {
        mLocalVideoPathList.remove(videoModel);
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "发布失败" : msg);
    }
}
