/*
 * Sends comment list, post and delete requests, each carrying a callback of its own interface, and
 * routes each reply to the matching interface method by the response's class. Comment lists
 * returned by the server are also written into the default Realm before the caller is told, and
 * loadCommentList queries that store, so it shows whatever earlier list responses saved. One
 * instance is shared through newInstance.
 */
package com.calnovio.android.logic;

import com.calnovio.android.logic.callback.IBaseAppCallBack;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.logic.callback.IDelCommentCallBack;
import com.calnovio.android.logic.callback.IPostCommentCallBack;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.comment.CommentListRequest;
import com.calnovio.android.network.comment.CommentListResponse;
import com.calnovio.android.network.comment.DelCommentRequest;
import com.calnovio.android.network.comment.DelCommentResponse;
import com.calnovio.android.network.comment.PostCommentRequest;
import com.calnovio.android.network.comment.PostCommentResponse;

import io.realm.Realm;

import java.util.List;

public class CommentManager extends LogicManager implements ICommentManager {

    /**
     * Shared instance; newInstance creates it on the first call and returns the same object
     * afterwards.
     */
    private static ICommentManager commentManager;
    public static ICommentManager newInstance() {
        if( commentManager == null ) {
            commentManager = new CommentManager();
        }
        return commentManager;
    }
    @Override
    public void callCommentList( int aid, String oid, int page, final ICommentListcallback listcallback ) {
        // The page is forwarded as given; a successful result is both stored in Realm and passed
        // to callCommentListSuccess.
        CommentListRequest request = new CommentListRequest( aid, oid, page);
        request.setCallBack(listcallback);
        sendAppRequest(request);
    }
    @Override
    public void postComment( String uid, int aid, String oid, String comment, String commentId, String toCommentUname, String ouid,  IPostCommentCallBack commentCallBack ) {
        // All fields go to PostCommentRequest unchanged; the shorter overload passes null for
        // commentId and toCommentUname.
        PostCommentRequest request = new PostCommentRequest( uid, aid, oid, comment, commentId, toCommentUname, ouid);
        request.setCallBack(commentCallBack);
        sendAppRequest(request);
    }

    @Override
    public void postComment( String uid, int aid, String oid, String comment, String ouid, IPostCommentCallBack commentCallBack ) {

        // Delegates with null for commentId and toCommentUname.
        postComment(uid, aid, oid, comment, null, null, ouid, commentCallBack);
    }

    @Override
    public void delComment( String commentId, IDelCommentCallBack delcallBack ) {
        // On success delCommentSuccess receives no data, so the caller learns only that the delete
        // went through.
        DelCommentRequest request = new DelCommentRequest( commentId );
        request.setCallBack(delcallBack);
        sendAppRequest(request);
    }

    @Override
    public List<Comment> loadCommentList(final int aid, final String oid ) {
        // aid is matched as text, so aid 12 matches stored "12"; results are sorted by ctime in
        // ascending order. findAllAsync returns at once, and the list fills in when the background
        // query finishes, so it can be empty at first.
        return Realm.getDefaultInstance().where(Comment.class).equalTo("aid", String.valueOf(aid)).equalTo("oid", oid).findAllAsync("ctime");

    }

    @Override
    protected void processResponseSuccess(BaseAppResponse response) {
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        if( response instanceof CommentListResponse ) {
            // copyToRealmOrUpdate replaces stored comments whose primary key already exists, so
            // fetching the same page again updates rows instead of adding copies.
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(((CommentListResponse) response).getCommentList());
                realm.commitTransaction();
            } catch (RuntimeException e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                throw e;
            } finally {
                // Closes the Realm obtained at the start of this branch, whether the write
                // succeeded or not.
                realm.close();
            }
            // The caller is told only after the commit, so the comments are already in the local
            // store.
            if( callBack != null && callBack instanceof ICommentListcallback ) {
                ((ICommentListcallback) callBack).callCommentListSuccess(((CommentListResponse) response).getCommentList());
            }
        }
        else if( response instanceof PostCommentResponse ) {
            // commentSuccess receives the id reported by PostCommentResponse.getCommentid.
            if( callBack != null && callBack instanceof IPostCommentCallBack ) {
                ((IPostCommentCallBack) callBack).commentSuccess( ((PostCommentResponse) response).getCommentid() );
            }
        }
        else if( response instanceof DelCommentResponse ) {
            if( callBack != null && callBack instanceof IDelCommentCallBack ) {
                ((IDelCommentCallBack) callBack).delCommentSuccess();
            }
        }
    }

    /**
     * Only the message is passed on, with no response code; callbacks of the wrong interface and
     * unknown response types are ignored.
     */
    @Override
    protected void processResponseFailed(BaseAppResponse response) {
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        if( response instanceof CommentListResponse ) {
            if( callBack != null && callBack instanceof ICommentListcallback ) {
                ((ICommentListcallback) callBack).callCommentListFailed( response.getMessage() );
            }
        }
        else if( response instanceof PostCommentResponse ) {
            if( callBack != null && callBack instanceof IPostCommentCallBack ) {
                ((IPostCommentCallBack) callBack).commentFailed( response.getMessage() );
            }
        }
        else if( response instanceof DelCommentResponse ) {
            if( callBack != null && callBack instanceof IDelCommentCallBack ) {
                ((IDelCommentCallBack) callBack).delCommentFailed( response.getMessage() );
            }
        }
    }
}
