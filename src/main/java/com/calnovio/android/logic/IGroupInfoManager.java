/*
 * Declares the group requests: preAddGroup and AddGroup, listing, searching and recommending
 * groups, joining, verifying and quitting, member roles, removal, transfer and mute, notices,
 * reports, group albums and group detail updates. Every method returns void and takes a callback
 * as its last parameter, most of them with a callback type of their own. IAlbumCallback and
 * IAlbumPhotoIdCallback are shared with the album methods of IAccountManager, which here take an
 * extra groupId.
 */
package com.calnovio.android.logic;

import com.calnovio.android.logic.callback.IAddGroupCallback;
import com.calnovio.android.logic.callback.IAlbumCallback;
import com.calnovio.android.logic.callback.IAlbumPhotoIdCallback;
import com.calnovio.android.logic.callback.IEvenCallback;
import com.calnovio.android.logic.callback.IGroupAdminCallback;
import com.calnovio.android.logic.callback.IGroupDetailCallback;
import com.calnovio.android.logic.callback.IGroupFollowCallback;
import com.calnovio.android.logic.callback.IGroupJoinCallback;
import com.calnovio.android.logic.callback.IGroupJoinReasonCallback;
import com.calnovio.android.logic.callback.IGroupListCallback;
import com.calnovio.android.logic.callback.IGroupMemberCallback;
import com.calnovio.android.logic.callback.IGroupMessageClearCallback;
import com.calnovio.android.logic.callback.IGroupMineCallback;
import com.calnovio.android.logic.callback.IGroupMuteCallback;
import com.calnovio.android.logic.callback.IGroupNoticeCallback;
import com.calnovio.android.logic.callback.IGroupPhotoCallback;
import com.calnovio.android.logic.callback.IGroupQuitCallback;
import com.calnovio.android.logic.callback.IGroupRecommentListCallback;
import com.calnovio.android.logic.callback.IGroupRelationshipCallback;
import com.calnovio.android.logic.callback.IGroupRemoveMemberCallback;
import com.calnovio.android.logic.callback.IGroupRemoveReportCallback;
import com.calnovio.android.logic.callback.IGroupReportCallback;
import com.calnovio.android.logic.callback.IGroupTransferCallback;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;
import com.calnovio.android.logic.callback.IGroupVerifyCallback;
import com.calnovio.android.logic.callback.IPreAddGroupCallback;
import com.calnovio.android.logic.callback.ISystemNoticeCallback;

public interface IGroupInfoManager {

    /**
     * Starts with a capital letter, unlike every other method here. Eight Strings precede the
     * callback, typeId, cityId and countryId among them, so their order is not checked by the
     * compiler.
     */
    void AddGroup(String uid, String groupName, String typeId, String avatarId, String groupDesc, String groupArea, String cityId, String countryId, IAddGroupCallback callback);

    void preAddGroup(String uid, IPreAddGroupCallback callback);

    /**
     * typeId is an int here but a String in AddGroup.
     */
    void getGroupList(String userId, int page, int typeId, IGroupListCallback callback);

    /**
     * keyword comes before userId, while the other methods here with a user id take it first.
     */
    void searchGroup(String keyword, String userId, int page, IGroupListCallback callback);

    void getSystemNotice(String userId, int page, int pageSize, ISystemNoticeCallback callback);

    void postAlbumInfo(String uid, String image, String groupId, IAlbumCallback callback);

    /**
     * Answers through IGroupPhotoCallback rather than the IAlbumGetCallback of the IAccountManager
     * method of the same name.
     */
    void postAlbumGet(String uid, String groupId, IGroupPhotoCallback callback);

    void getJoinReason(String userId, String messageId, IGroupJoinReasonCallback callback);

    /**
     * pass is a String, not a boolean.
     */
    void getVerifyMes(String userId, String actionId, String pass, IGroupVerifyCallback callback);

    void callGroupJoin(String userId, String groupId, String msg, IGroupJoinCallback callback);

    /**
     * Reports to IGroupUpdateCallback, the same callback as updateGroup.
     */
    void callGroupUpdate(String uid, String groupId, String msg, int type, IGroupUpdateCallback callback);

    void getMyGroupList(String userId, String ouid, IGroupMineCallback callback);

    /**
     * type and page are adjacent ints, so swapping them compiles.
     */
    void callFollowUserList(String userId, int type, int page, IGroupFollowCallback callback);

    void getGroupReport(String uid, String groupId, String reason, IGroupReportCallback callback);

    void groupRelationship(String uid, String groupId, IGroupRelationshipCallback callback);

    void getGroupRecommentList(String userId, String type, int page, IGroupRecommentListCallback callback);

    void getGroupQuit(String uid, String groupId, IGroupQuitCallback callback);

    void removeReportGroupMember(String userId, String groupId, String targetId, IGroupRemoveReportCallback callback);

    void transferGroupMember(String userId, String groupId, String targetId, IGroupTransferCallback callback);

    void removeGroupMember(String userId, String groupId, String removeId, IGroupRemoveMemberCallback callback);

    /**
     * role is an int passed after the three id Strings.
     */
    void adminGroupMember(String userId, String groupId, String targetId, int role, IGroupAdminCallback callback);

    /**
     * mute is an int, not a boolean.
     */
    void getGroupMute(String userId, String groupId, int mute, IGroupMuteCallback callback);

    void getGroupMemberList(String userId, String groupId, IGroupMemberCallback callback);

    void getGroupMessageClear(String userId, String messageId, IGroupMessageClearCallback callback);

    /**
     * Takes only the user and a page number, with no groupId.
     */
    void getGroupNotice(String userId, int pageNum, IGroupNoticeCallback callback);

    void callGroupInfoDetail(String userId, String groupId, IGroupDetailCallback callback);

    /**
     * groupId comes last here, after imageId, while the IAccountManager overload ends at image_id.
     */
    void postDeletePhoto(String uid, String imageId, String groupId, IAlbumPhotoIdCallback callback);

    void updateGroup(String uid, String groupId, String groupName, String groupArea, String interest, String interestString, IGroupUpdateCallback callback);

    /**
     * page sits between uid and groupId, unlike getGroupList, where the user id comes first and
     * the page second.
     */
    void getGroupEven(String uid, int page, String groupId, IEvenCallback callback);
}
