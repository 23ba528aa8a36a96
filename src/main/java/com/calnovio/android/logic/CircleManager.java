/*
 * Turns each circle call (lists, detail, delete, post, searches, video play and upload auth, hot
 * tags and words, circles by tag) into a request object that carries the caller's callback, then
 * hands it to the inherited sendAppRequest. When a response arrives, processResponseSuccess picks
 * a branch by the response's runtime class, pulls the payload out and passes it to the callback
 * stored on the originating request. processResponseFailed passes the response code and message
 * instead. Each public method therefore pairs with one success branch, and the callback's generic
 * type given at request time must match the cast in that branch. A single instance is shared by
 * all callers of newInstance.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.CircleTag;
import com.calnovio.android.modle.PlayVideoModel;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.modle.search.SearchBean;
import com.calnovio.android.modle.search.SearchNewResultBean;
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.circle.CircleDetailRequest;
import com.calnovio.android.network.circle.CircleDetailResponse;
import com.calnovio.android.network.circle.CircleListRequest;
import com.calnovio.android.network.circle.CircleListResponse;
import com.calnovio.android.network.circle.DeleteCircleRequest;
import com.calnovio.android.network.circle.DeleteCircleResponse;
import com.calnovio.android.network.circle.PlayVideoAuthRequest;
import com.calnovio.android.network.circle.PlayVideoAuthResponse;
import com.calnovio.android.network.circle.PostCircleRequest;
import com.calnovio.android.network.circle.PostCircleResponse;
import com.calnovio.android.network.circle.UploadVideoAuthRequest;
import com.calnovio.android.network.circle.UploadVideoAuthResponse;
import com.calnovio.android.network.event.CircleTagRequest;
import com.calnovio.android.network.event.CircleTagResponse;
import com.calnovio.android.network.event.HotCircleRequest;
import com.calnovio.android.network.event.HotCircleResponse;
import com.calnovio.android.network.event.HotWordRequest;
import com.calnovio.android.network.event.HotWordResponse;
import com.calnovio.android.network.event.SearchCircleRequest;
import com.calnovio.android.network.event.SearchCircleResponse;
import com.calnovio.android.network.event.SearchCircleTagRequest;
import com.calnovio.android.network.event.SearchCircleTagResponse;
import com.calnovio.android.network.event.SearchNewRequest;
import com.calnovio.android.network.event.SearchNewResponse;
import com.calnovio.android.network.event.SearchNewResultRequest;
import com.calnovio.android.network.event.SearchNewResultResponse;

import java.util.List;

public class CircleManager extends LogicManager implements ICircleManager {

    /**
     * Shared instance, typed as the interface so callers reach only the ICircleManager methods.
     */
    private static ICircleManager instance;

    /**
     * Creates the manager on the first call; every later call returns that same object.
     */
    public static ICircleManager newInstance() {
        if( instance == null ) {
            instance = new CircleManager();
        }
        return instance;
    }

    @Override
    public void callCircleListData( CIRCLE_LIST_TYPE type, int page, String uid, String ouid, IBaseRequestCallback<List<Circle>> callback ) {

        // Coordinates are read from AMapLBSManager at call time and turned into text with
        // String.valueOf, so the request carries whatever location the manager currently holds.
        String longitude = String.valueOf( AMapLBSManager.newInstance().getLongitude());
        String latitude = String.valueOf( AMapLBSManager.newInstance().getLatitude());
        // The list type, page and the two user ids go into the request unchanged; this method
        // checks none of them.
        CircleListRequest request = new CircleListRequest(type, page, longitude,  latitude, uid, ouid );
        // The callback travels on the request itself, and both response handlers read it back
        // through response.getRequest().getCallBack(), so it must be attached before sending.
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void callCircleDetail( String circleId, IBaseRequestCallback<Circle> callback ) {

        // The viewer's uid is not a parameter; it is taken from AccountManager when the call is
        // made.
        CircleDetailRequest request = new CircleDetailRequest(circleId, AccountManager.newInstance().getLoginUid());
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void deleteCircle( String circleId, IBaseRequestCallback<String> callback ) {

        // The delete is sent with the logged-in uid next to the circle id; on success the callback
        // receives the String from DeleteCircleResponse.getObj.
        DeleteCircleRequest request = new DeleteCircleRequest(circleId, AccountManager.newInstance().getLoginUid());
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void addCircle(String content, String album, String address, String share_oid, String shareAid, String video_id, String tag_name, String voiceFileUrl, String voiceDuration, IBaseRequestCallback<String> callback) {
        // The poster's uid always comes from AccountManager; every other argument is passed
        // through in order, nulls included, without checks.
        PostCircleRequest request = new PostCircleRequest(AccountManager.newInstance().getLoginUid(), content, album,address, share_oid, shareAid,video_id, tag_name, voiceFileUrl, voiceDuration);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void searchCircleByKeyword(String keyword, int page, IBaseRequestCallback<List<Circle>> callback) {
        SearchCircleRequest request = new SearchCircleRequest(keyword, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void searchCircleTagByKeyword(String keyword, int page, IBaseRequestCallback<List<CircleTag>> callback) {
        SearchCircleTagRequest request = new SearchCircleTagRequest(keyword, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getVideoPlayAuth(String videoId, IBaseRequestCallback<PlayVideoModel> callback) {
        // On success the callback receives the PlayVideoModel returned by
        // PlayVideoAuthResponse.getPlayAuth.
        PlayVideoAuthRequest request = new PlayVideoAuthRequest(videoId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getVideoUploadAuth(String title, String filename, IBaseRequestCallback<VideoModel> callback) {
        // On success the callback receives the VideoModel returned by
        // UploadVideoAuthResponse.getUploadAuth.
        UploadVideoAuthRequest request = new UploadVideoAuthRequest(title, filename);
        request.setCallBack(callback);
        sendAppRequest(request);
    }


    @Override
    public void getHotCircle(IBaseRequestCallback<List<CircleTag>> callback) {
        // Takes no arguments; the result arrives as a List<CircleTag> from HotCircleResponse.
        HotCircleRequest request = new HotCircleRequest();
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getSearchHotWord(IBaseRequestCallback<List<String>> callback) {
        HotWordRequest request = new HotWordRequest();
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getSearchHotModel(String aid,IBaseRequestCallback<List<SearchNewResultBean>> callback) {
        // The result reaches the callback as a List<SearchNewResultBean>, read through
        // SearchNewResultResponse.getHotCircleTagList.
        SearchNewResultRequest request = new SearchNewResultRequest(aid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getNewSearch(String aid, String type, String keyword, int page,IBaseRequestCallback<SearchBean> callback) {
        // The result is a single SearchBean rather than a list, so the callback must be typed
        // IBaseRequestCallback<SearchBean>.
        SearchNewRequest request = new SearchNewRequest(aid, type, keyword, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getCircleByTag( String tag, int page, IBaseRequestCallback<List<Circle>> callback ) {
        // Results arrive as List<Circle>, the same payload type as the list and keyword-search
        // calls.
        CircleTagRequest request = new CircleTagRequest(tag, page );
        request.setCallBack(callback);
        sendAppRequest(request);
    }


    /**
     * The casts below are unchecked, so the generic type chosen when the request was made is what
     * keeps payload and callback in agreement.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void processResponseSuccess(BaseAppResponse response) {

        // Reads the callback from the request that produced this response, which links each reply
        // to its own caller.
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        // Each branch matches one request type; for example a CircleListResponse from
        // callCircleListData hands getCircleList to an IBaseRequestCallback<List<Circle>>. A
        // response of any other class falls through every branch and no callback is called.
        if( response instanceof CircleListResponse ) {

            ((IBaseRequestCallback<List<Circle>>) callBack).onRequestSuccess(((CircleListResponse) response).getCircleList());
        }
        else if(response instanceof CircleDetailResponse) {
            ((IBaseRequestCallback<Circle>) callBack).onRequestSuccess(((CircleDetailResponse) response).getCircle());
        }
        else if(response instanceof DeleteCircleResponse) {
            ((IBaseRequestCallback<String>) callBack).onRequestSuccess(((DeleteCircleResponse) response).getObj());
        }
        else if(response instanceof PostCircleResponse ) {
            ((IBaseRequestCallback<String>) callBack).onRequestSuccess(((PostCircleResponse) response).getCircleId());
        }
        else if( response instanceof SearchCircleResponse ) {
            ((IBaseRequestCallback<List<Circle>>) callBack).onRequestSuccess(((SearchCircleResponse) response).getCircleList());
        }
        else if( response instanceof PlayVideoAuthResponse ) {
            ((IBaseRequestCallback<PlayVideoModel>) callBack).onRequestSuccess(((PlayVideoAuthResponse) response).getPlayAuth());
        }
        else if( response instanceof UploadVideoAuthResponse ) {
            ((IBaseRequestCallback<VideoModel>) callBack).onRequestSuccess(((UploadVideoAuthResponse) response).getUploadAuth());
        }
        else if( response instanceof SearchCircleTagResponse ) {
            ((IBaseRequestCallback<List<CircleTag>>) callBack).onRequestSuccess(((SearchCircleTagResponse) response).getCircleTagList());
        }
        else if( response instanceof HotCircleResponse ) {
            ((IBaseRequestCallback<List<CircleTag>>) callBack).onRequestSuccess(((HotCircleResponse) response).getHotCircleTagList());
        }
        else if( response instanceof HotWordResponse ) {
            ((IBaseRequestCallback<List<String>>) callBack).onRequestSuccess(((HotWordResponse) response).getHotCircleTagList());
        }
        else if( response instanceof SearchNewResultResponse ) {
            ((IBaseRequestCallback<List<SearchNewResultBean>>) callBack).onRequestSuccess(((SearchNewResultResponse) response).getHotCircleTagList());
        }
        else if( response instanceof SearchNewResponse ) {
            ((IBaseRequestCallback<SearchBean>) callBack).onRequestSuccess(((SearchNewResponse) response).getHotCircleTagList());
        }
        else if( response instanceof CircleTagResponse ) {
            ((IBaseRequestCallback<List<Circle>>) callBack).onRequestSuccess(((CircleTagResponse) response).getCircleList());
        }
    }

    /**
     * Every failed response is handled the same way whatever its type, so all callers receive
     * errors through onRequestError.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void processResponseFailed(BaseAppResponse response) {

        IBaseAppCallBack callBack = response.getRequest().getCallBack();

        // Callbacks that are not IBaseRequestCallback are skipped; for the rest, getmResponseCode
        // and getMessage are passed on as they are.
        if( callBack != null && callBack instanceof IBaseRequestCallback ) {
            ((IBaseRequestCallback) callBack).onRequestError(response.getmResponseCode(), response.getMessage());
        }
    }
}
