/*
 * Declares the circle and search requests: video upload and playback authorization, keyword and
 * hot-word search, circle lists by tag or by kind, a single circle's detail, and adding or
 * deleting a circle. Every method returns void and delivers its result through an
 * IBaseRequestCallback typed with the expected payload, such as List<Circle> for lists and String
 * for add and delete.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.CircleTag;
import com.calnovio.android.modle.PlayVideoModel;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.modle.search.SearchBean;
import com.calnovio.android.modle.search.SearchNewResultBean;

import java.util.List;

public interface ICircleManager {

    void getVideoUploadAuth(String title, String filename, IBaseRequestCallback<VideoModel> callBack);

    void getVideoPlayAuth(String videoId, IBaseRequestCallback<PlayVideoModel> callBack);

    void getNewSearch(String aid, String type, String keyword, int page, IBaseRequestCallback<SearchBean> callBack);

    void getHotCircle(IBaseRequestCallback<List<CircleTag>> callBack);

    void getSearchHotWord(IBaseRequestCallback<List<String>> callBack);

    void searchCircleByKeyword(String keyword, int pageIndex, IBaseRequestCallback<List<Circle>> callBack);

    void searchCircleTagByKeyword(String keyword, int pageIndex, IBaseRequestCallback<List<CircleTag>> callBack);

    void getSearchHotModel(String aid, IBaseRequestCallback<List<SearchNewResultBean>> callBack);

    void getCircleByTag(String tag, int page, IBaseRequestCallback<List<Circle>> callBack);

    /**
     * The kind of list is a CIRCLE_LIST_TYPE declared at the bottom of this interface. userId and
     * ouid are passed whatever the kind.
     */
    void callCircleListData(CIRCLE_LIST_TYPE type, int page, String userId, String ouid, IBaseRequestCallback<List<Circle>> callback);

    void callCircleDetail(String circleId, IBaseRequestCallback<Circle> callback);

    /**
     * Nine Strings precede the callback, the voice duration among them, so a caller must keep this
     * exact order.
     */
    void addCircle(String content, String album, String address, String share_oid, String shareAid, String video_id, String tag_name, String voiceFileUrl, String voiceDuration, IBaseRequestCallback<String> callback);

    void deleteCircle(String circleId, IBaseRequestCallback<String> callback);

    /**
     * Declared after its first use in callCircleListData; Java allows a member type to be used
     * anywhere in its interface.
     */
    enum CIRCLE_LIST_TYPE {USER, LATEST, NEARBY, FOLLOW, HOT}
}
