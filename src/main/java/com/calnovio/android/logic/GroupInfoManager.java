/*
 * Turns each group-related call from the app into a typed network request, attaches the caller's
 * callback to that request and hands it to sendAppRequest from the LogicManager base class. When a
 * reply comes back, processResponseSuccess or processResponseFailed reads the callback back from
 * the request the response carries, picks a branch by the response's concrete class, and calls the
 * matching success or failure method on that callback. Success branches pass parsed data or the
 * response message, while failure branches pass only the message. Beyond the shared instance, the
 * class keeps no state of its own; each request carries its own callback.
 */
package com.calnovio.android.logic;

import com.calnovio.android.logic.callback.IAddGroupCallback;
import com.calnovio.android.logic.callback.IAlbumCallback;
import com.calnovio.android.logic.callback.IAlbumPhotoIdCallback;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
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
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.group.AddGroupRequest;
import com.calnovio.android.network.group.AddGroupResponse;
import com.calnovio.android.network.group.GroupAdminRequest;
import com.calnovio.android.network.group.GroupAdminResponse;
import com.calnovio.android.network.group.GroupAlbumGetRequest;
import com.calnovio.android.network.group.GroupAlbumGetResponse;
import com.calnovio.android.network.group.GroupAlbumRequest;
import com.calnovio.android.network.group.GroupAlbumResponse;
import com.calnovio.android.network.group.GroupDeletePhotoRequest;
import com.calnovio.android.network.group.GroupDeletePhotoResponse;
import com.calnovio.android.network.group.GroupDetailRequest;
import com.calnovio.android.network.group.GroupDetailResponse;
import com.calnovio.android.network.group.GroupEditoeUpdateRequest;
import com.calnovio.android.network.group.GroupEditoeUpdateResponse;
import com.calnovio.android.network.group.GroupEvenRequest;
import com.calnovio.android.network.group.GroupEvenResponse;
import com.calnovio.android.network.group.GroupFollowRequest;
import com.calnovio.android.network.group.GroupFollowResponse;
import com.calnovio.android.network.group.GroupJoinRequest;
import com.calnovio.android.network.group.GroupJoinResponse;
import com.calnovio.android.network.group.GroupListRequest;
import com.calnovio.android.network.group.GroupListResponse;
import com.calnovio.android.network.group.GroupMemberRequest;
import com.calnovio.android.network.group.GroupMemberResponse;
import com.calnovio.android.network.group.GroupMessageClearRequest;
import com.calnovio.android.network.group.GroupMessageClearResponse;
import com.calnovio.android.network.group.GroupMineRequest;
import com.calnovio.android.network.group.GroupMineResponse;
import com.calnovio.android.network.group.GroupMuteRequest;
import com.calnovio.android.network.group.GroupMuteResponse;
import com.calnovio.android.network.group.GroupNoticeRequest;
import com.calnovio.android.network.group.GroupNoticeResponse;
import com.calnovio.android.network.group.GroupQuitRequest;
import com.calnovio.android.network.group.GroupQuitResponse;
import com.calnovio.android.network.group.GroupReasonRequest;
import com.calnovio.android.network.group.GroupReasonResponse;
import com.calnovio.android.network.group.GroupRecommentRequest;
import com.calnovio.android.network.group.GroupRecommentResponse;
import com.calnovio.android.network.group.GroupRelationshipRequest;
import com.calnovio.android.network.group.GroupRelationshipResponse;
import com.calnovio.android.network.group.GroupRemoveRequest;
import com.calnovio.android.network.group.GroupRemoveResponse;
import com.calnovio.android.network.group.GroupReportRequest;
import com.calnovio.android.network.group.GroupReportResponse;
import com.calnovio.android.network.group.GroupSearchRequest;
import com.calnovio.android.network.group.GroupSearchResponse;
import com.calnovio.android.network.group.GroupTransferRequest;
import com.calnovio.android.network.group.GroupTransferResponse;
import com.calnovio.android.network.group.GroupUpdateRequest;
import com.calnovio.android.network.group.GroupUpdateResponse;
import com.calnovio.android.network.group.GroupVerifyRequest;
import com.calnovio.android.network.group.GroupVerifyResponse;
import com.calnovio.android.network.group.PreAddRequest;
import com.calnovio.android.network.group.PreAddResponse;
import com.calnovio.android.network.group.SystemNoticeRequest;
import com.calnovio.android.network.group.SystemNoticeResponse;

/**
 * Extends LogicManager for sending requests and for the two response hooks it overrides, and
 * implements IGroupInfoManager. Every public method follows the same three steps: build the
 * request, attach the callback, send.
 */
public class GroupInfoManager extends LogicManager implements IGroupInfoManager {
    /**
     * The shared instance, typed as the interface so callers depend only on IGroupInfoManager. It
     * is set by newInstance on the first call and is never cleared in this class.
     */
    private static IGroupInfoManager instance;

    /**
     * Creates the object lazily. The first call builds it, and every later call returns that same
     * reference, so all callers share one manager.
     */
    public static IGroupInfoManager newInstance() {
        if (instance == null) {
            instance = new GroupInfoManager();
        }
        return instance;
    }

    @Override
    public void getGroupList(String uid, int pageNum, int typeId, IGroupListCallback callback) {
        // pageNum and typeId go to the request unchanged and in this order. No range check
        // happens here.
        GroupListRequest request = new GroupListRequest(uid, pageNum, typeId);
        // The callback is stored on the request before sending because both dispatch methods below
        // read it back through response.getRequest().getCallBack(). Attaching it after
        // sendAppRequest could leave a quick reply with no callback to reach. Every other public
        // method keeps this same order.
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Sends only the user id. On success the callback receives the number from getGroupNum rather
     * than the response message.
     */
    @Override
    public void preAddGroup(String uid, IPreAddGroupCallback callback) {
        PreAddRequest request = new PreAddRequest(uid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * All eight fields are strings, passed in the order given, with groupDesc before groupArea.
     * Swapping two of them still compiles and goes unnoticed, so call sites must keep this order.
     */
    @Override
    public void AddGroup(String uid, String groupName, String typeId, String avatarId, String groupDesc, String groupArea, String cityId, String countryId, IAddGroupCallback callback) {
        // The request takes typeId ahead of groupName, so those two swap places relative to the
        // parameter list. The other six values keep their relative order.
        AddGroupRequest request = new AddGroupRequest(uid, typeId, groupName, avatarId, groupDesc, groupArea, cityId, countryId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Asks for one group by user and group id. On success the callback gets the object from
     * getGroupDetail.
     */
    @Override
    public void callGroupInfoDetail(String uid, String groupId, IGroupDetailCallback callback) {
        GroupDetailRequest request = new GroupDetailRequest(uid, groupId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * msg travels as the third value with the join request and is not checked for empty or null
     * here. On success the callback receives only the server's message.
     */
    @Override
    public void callGroupJoin(String uid, String groupId, String msg, IGroupJoinCallback callback) {
        GroupJoinRequest request = new GroupJoinRequest(uid, groupId, msg);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * typeId1 is a String here, while getGroupList takes its type as an int. The page number is
     * the last value.
     */
    @Override
    public void getGroupRecommentList(String uid, String typeId1, int page, IGroupRecommentListCallback callback) {
        GroupRecommentRequest request = new GroupRecommentRequest(uid, typeId1, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * On success the callback receives the value from getRsType unchanged. Its meaning is not
     * interpreted in this class.
     */
    @Override
    public void groupRelationship(String uid, String groupId, IGroupRelationshipCallback callback) {
        GroupRelationshipRequest request = new GroupRelationshipRequest(uid, groupId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Takes no page number, unlike the list calls in this class. On success the callback receives
     * whatever getGroupMember returns.
     */
    @Override
    public void getGroupMemberList(String uid, String groupId, IGroupMemberCallback callback) {
        GroupMemberRequest request = new GroupMemberRequest(uid, groupId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * mute (0 or 1) is passed through as given; its value is not checked here.
     */
    @Override
    public void getGroupMute(String uid, String groupId, int mute, IGroupMuteCallback callback) {
        GroupMuteRequest request = new GroupMuteRequest(uid, groupId, mute);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Only user and group id are sent. Success and failure both reach the callback as a message
     * string.
     */
    @Override
    public void getGroupQuit(String uid, String groupId, IGroupQuitCallback callback) {
        GroupQuitRequest request = new GroupQuitRequest(uid, groupId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * reason is passed as given with no empty check. The outcome comes back to
     * IGroupReportCallback as a message.
     */
    @Override
    public void getGroupReport(String uid, String groupId, String reason, IGroupReportCallback callback) {
        GroupReportRequest request = new GroupReportRequest(uid, groupId, reason);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * type and page are passed through as given, with no bounds check.
     */
    @Override
    public void callFollowUserList(String uid, int type, int page, IGroupFollowCallback callback) {
        GroupFollowRequest request = new GroupFollowRequest(uid, type, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * msg and type travel together, and type is an int that is not checked here. Replies use
     * IGroupUpdateCallback, the same interface updateGroup uses, so one callback object can serve
     * both.
     */
    @Override
    public void callGroupUpdate(String uid, String groupId, String msg, int type, IGroupUpdateCallback callback) {
        GroupUpdateRequest request = new GroupUpdateRequest(uid, groupId, msg, type);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * removeId goes third, after the group id. Success returns only a message.
     */
    @Override
    public void removeGroupMember(String uid, String groupId, String removeId, IGroupRemoveMemberCallback callback) {
        GroupRemoveRequest request = new GroupRemoveRequest(uid, groupId, removeId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void removeReportGroupMember(String uid, String groupId, String targetId, IGroupRemoveReportCallback callback) {
        GroupRemoveRequest request = new GroupRemoveRequest(uid, groupId, targetId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * targetId goes third. Success and failure both reach the callback as a message string.
     */
    @Override
    public void transferGroupMember(String uid, String groupId, String targetId, IGroupTransferCallback callback) {
        GroupTransferRequest request = new GroupTransferRequest(uid, groupId, targetId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * type is the fourth value and is passed unchecked. Success returns only a message to
     * IGroupAdminCallback.
     */
    @Override
    public void adminGroupMember(String uid, String groupId, String targetId, int type, IGroupAdminCallback callback) {
        GroupAdminRequest request = new GroupAdminRequest(uid, groupId, targetId, type);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Both ids are passed as given.
     */
    @Override
    public void getMyGroupList(String uid, String ouid, IGroupMineCallback callback) {
        GroupMineRequest request = new GroupMineRequest(uid, ouid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Takes six strings in the order uid, groupId, groupName, groupArea, interest, interestString,
     * and passes them on in that order. Because all six are strings, a swapped argument still
     * compiles. The callback interface is the same one callGroupUpdate uses.
     */
    @Override
    public void updateGroup(String uid, String groupId, String groupName, String groupArea, String interest, String interestString, IGroupUpdateCallback callback) {
        GroupEditoeUpdateRequest request = new GroupEditoeUpdateRequest(uid, groupId, groupName, groupArea, interest, interestString);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Paged notices for one user. On success the callback receives both the notice list and the
     * response message.
     */
    @Override
    public void getGroupNotice(String uid, int pageNum, IGroupNoticeCallback callback) {
        GroupNoticeRequest request = new GroupNoticeRequest(uid, pageNum);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * pass is a String, not a boolean, and goes with actionId exactly as given. Success returns a
     * message.
     */
    @Override
    public void getVerifyMes(String uid, String actionId, String pass, IGroupVerifyCallback callback) {
        GroupVerifyRequest request = new GroupVerifyRequest(uid, actionId, pass);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * messageId selects the join request whose reason is wanted. On success the callback receives
     * the object from getGroupMessage.
     */
    @Override
    public void getJoinReason(String uid, String messageId, IGroupJoinReasonCallback callback) {
        GroupReasonRequest request = new GroupReasonRequest(uid, messageId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * messageId is passed through. The outcome reaches the callback only as a message.
     */
    @Override
    public void getGroupMessageClear(String uid, String messageId, IGroupMessageClearCallback callback) {
        GroupMessageClearRequest request = new GroupMessageClearRequest(uid, messageId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Requests the album of one group. On success four values are delivered together; see the
     * matching dispatch branch.
     */
    @Override
    public void postAlbumGet(String uid, String groupId, IGroupPhotoCallback callback) {
        GroupAlbumGetRequest request = new GroupAlbumGetRequest(uid, groupId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Its values reach the request in the order uid, image, groupId.
     */
    @Override
    public void postAlbumInfo(String uid, String image,String groupId, IAlbumCallback callback) {
        GroupAlbumRequest request = new GroupAlbumRequest(uid, image,groupId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * imageId comes before groupId, and both are strings, so their order must match at call sites.
     * The callback gets only a message either way.
     */
    @Override
    public void postDeletePhoto(String uid, String imageId, String groupId, IAlbumPhotoIdCallback callback) {
        GroupDeletePhotoRequest request = new GroupDeletePhotoRequest(uid, imageId, groupId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * page sits between uid and groupId. On success the callback receives the list from
     * getEventList.
     */
    @Override
    public void getGroupEven(String uid, int page, String groupId, IEvenCallback callback) {
        GroupEvenRequest request = new GroupEvenRequest(uid, page, groupId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * page and pageSize are both ints, so swapping them at a call site compiles without warning.
     * Neither is range-checked here.
     */
    @Override
    public void getSystemNotice(String uid, int page, int pageSize, ISystemNoticeCallback callback) {
        SystemNoticeRequest request = new SystemNoticeRequest(uid, page, pageSize);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * title comes first, ahead of uid, unlike every other method in this class, which all put uid
     * first. Results reach IGroupListCallback through the same success and failure methods as
     * getGroupList.
     */
    @Override
    public void searchGroup(String title, String uid, int pageNum, IGroupListCallback callback) {
        GroupSearchRequest request = new GroupSearchRequest(title, uid,pageNum);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Picks one branch by testing the response's class in a fixed else-if chain, and the first
     * match wins. If one response class extends another, the earlier test decides which callback
     * runs. A response of a class not listed here falls through, and no callback is called.
     */
    @Override
    protected void processResponseSuccess(BaseAppResponse response) {
        // There is no callback field; each request carries its own callback. That lets several
        // calls be in flight at once, each answered on the callback that was passed with it.
        IBaseAppCallBack callback = response.getRequest().getCallBack();
        if (response instanceof GroupListResponse) {
            // Each branch needs both the response class and the callback interface to match. A
            // null callback, or one of another interface, makes the branch do nothing without
            // raising an error. Here the parsed group list from getGroupInfoList goes to
            // onGroupListSuccess.
            if (callback != null && callback instanceof IGroupListCallback) {
                ((IGroupListCallback) callback).onGroupListSuccess(((GroupListResponse) response).getGroupInfoList());
            }
        } else if (response instanceof PreAddResponse) {
            // Delivers the count from getGroupNum instead of the message.
            if (callback != null && callback instanceof IPreAddGroupCallback) {
                ((IPreAddGroupCallback) callback).onPreAddSuccess(((PreAddResponse) response).getGroupNum());
            }
        } else if (response instanceof AddGroupResponse) {
            // Creation success hands over only the response message, not any parsed group data.
            if (callback != null && callback instanceof IAddGroupCallback) {
                ((IAddGroupCallback) callback).onAddGroupCalluccess(response.getMessage());
            }
        } else if (response instanceof GroupDetailResponse) {
            // Passes the object from getGroupDetail as it comes.
            if (callback != null && callback instanceof IGroupDetailCallback) {
                ((IGroupDetailCallback) callback).onGroupDetailCallSuccess(((GroupDetailResponse) response).getGroupDetail());
            }
        } else if (response instanceof GroupJoinResponse) {
            // The join outcome is delivered as the message string alone.
            if (callback != null && callback instanceof IGroupJoinCallback) {
                ((IGroupJoinCallback) callback).onGroupJoinCallSuccess(response.getMessage());
            }
        } else if (response instanceof GroupRecommentResponse) {
            // Uses getGroupInfoList, the same getter name as the list and search replies, but
            // reports to the recommendation callback instead.
            if (callback != null && callback instanceof IGroupRecommentListCallback) {
                ((IGroupRecommentListCallback) callback).onGroupRecommentListCallSuccess(((GroupRecommentResponse) response).getGroupInfoList());
            }
        } else if (response instanceof GroupRelationshipResponse) {
            // Forwards getRsType as it stands, with no mapping in this class.
            if (callback != null && callback instanceof IGroupRelationshipCallback) {
                ((IGroupRelationshipCallback) callback).onGroupRelationshipCallSuccess(((GroupRelationshipResponse) response).getRsType());
            }
        } else if (response instanceof GroupMemberResponse) {
            // Passes the object from getGroupMember to the member callback.
            if (callback != null && callback instanceof IGroupMemberCallback) {
                ((IGroupMemberCallback) callback).onGroupMemberCallSuccess(((GroupMemberResponse) response).getGroupMember());
            }
        } else if (response instanceof GroupMuteResponse) {
            // Mute, quit and report replies each deliver only the message.
            if (callback != null && callback instanceof IGroupMuteCallback) {
                ((IGroupMuteCallback) callback).onGroupMuteCallSuccess(response.getMessage());
            }
        } else if (response instanceof GroupQuitResponse) {
            if (callback != null && callback instanceof IGroupQuitCallback) {
                ((IGroupQuitCallback) callback).onGroupQuitCallSuccess(response.getMessage());
            }
        } else if (response instanceof GroupReportResponse) {
            if (callback != null && callback instanceof IGroupReportCallback) {
                ((IGroupReportCallback) callback).onGroupReportCallSuccess(response.getMessage());
            }
        } else if (response instanceof GroupFollowResponse) {
            // Delivers getUserInfoList, a list of users, even though the response belongs to the
            // group calls.
            if (callback != null && callback instanceof IGroupFollowCallback) {
                ((IGroupFollowCallback) callback).onGroupFollowSuccess(((GroupFollowResponse) response).getUserInfoList());
            }
        } else if (response instanceof GroupUpdateResponse) {
            // Shares onGroupUpdateCallSuccess with the GroupEditoeUpdateResponse branch below. A
            // single IGroupUpdateCallback therefore cannot tell from this call whether
            // callGroupUpdate or updateGroup finished.
            if (callback != null && callback instanceof IGroupUpdateCallback) {
                ((IGroupUpdateCallback) callback).onGroupUpdateCallSuccess(response.getMessage());
            }
        } else if (response instanceof GroupRemoveResponse) {
            // Only IGroupRemoveMemberCallback is accepted here, and it receives the message.
            if (callback != null && callback instanceof IGroupRemoveMemberCallback) {
                ((IGroupRemoveMemberCallback) callback).onGroupRemoveCallSuccess(response.getMessage());
            }
        } else if (response instanceof GroupTransferResponse) {
            // Transfer and admin replies both deliver only a message.
            if (callback != null && callback instanceof IGroupTransferCallback) {
                ((IGroupTransferCallback) callback).onGroupTransferCallSuccess(response.getMessage());
            }
        } else if (response instanceof GroupAdminResponse) {
            if (callback != null && callback instanceof IGroupAdminCallback) {
                ((IGroupAdminCallback) callback).onGroupAdminCallSuccess(response.getMessage());
            }
        } else if (response instanceof GroupMineResponse) {
            // Hands the object from getGroupMine to the callback.
            if (callback != null && callback instanceof IGroupMineCallback) {
                ((IGroupMineCallback) callback).onGroupMineCallSuccess(((GroupMineResponse) response).getGroupMine());
            }
        } else if (response instanceof GroupEditoeUpdateResponse) {
            // Same callback method as the GroupUpdateResponse branch, so both update paths look
            // alike to the caller.
            if (callback != null && callback instanceof IGroupUpdateCallback) {
                ((IGroupUpdateCallback) callback).onGroupUpdateCallSuccess(response.getMessage());
            }
        } else if (response instanceof GroupNoticeResponse) {
            // The only success branch that passes two values: the notice list and the response
            // message together.
            if (callback != null && callback instanceof IGroupNoticeCallback) {
                ((IGroupNoticeCallback) callback).onGroupNoticeSuccess(((GroupNoticeResponse) response).getGroupInfoList(), response.getMessage());
            }
        } else if (response instanceof GroupVerifyResponse) {
            // Verify success carries just the message.
            if (callback != null && callback instanceof IGroupVerifyCallback) {
                ((IGroupVerifyCallback) callback).onGroupVerifySuccess(response.getMessage());
            }
        } else if (response instanceof GroupReasonResponse) {
            // Delivers the object from getGroupMessage, not the message string.
            if (callback != null && callback instanceof IGroupJoinReasonCallback) {
                ((IGroupJoinReasonCallback) callback).onGroupReasonCallSuccess(((GroupReasonResponse) response).getGroupMessage());
            }
        } else if (response instanceof GroupMessageClearResponse) {
            // Clearing reports only the message.
            if (callback != null && callback instanceof IGroupMessageClearCallback) {
                ((IGroupMessageClearCallback) callback).onGroupMessageClearCallSuccess(response.getMessage());
            }
        } else if (response instanceof GroupAlbumGetResponse) {
            // Casts the response four times and passes image id, file path, path list and photo id
            // in that order. Changing the order of postAlbumGetSuccess's parameters means changing
            // this call too.
            if (callback != null && callback instanceof IGroupPhotoCallback) {
                ((IGroupPhotoCallback) callback).postAlbumGetSuccess(((GroupAlbumGetResponse) response).getImage_id(), ((GroupAlbumGetResponse) response).getFilepath(), ((GroupAlbumGetResponse) response).getPathList(), ((GroupAlbumGetResponse) response).getPhotoId());
            }
        } else if (response instanceof GroupAlbumResponse) {
            // Album upload and photo delete successes both pass only the message.
            if (callback != null && callback instanceof IAlbumCallback) {
                ((IAlbumCallback) callback).postAlbumSuccess( response.getMessage());
            }
        } else if (response instanceof GroupDeletePhotoResponse) {
            if (callback != null && callback instanceof IAlbumPhotoIdCallback) {
                ((IAlbumPhotoIdCallback) callback).postPhotoIdSuccess(response.getMessage());
            }
        } else if (response instanceof GroupEvenResponse) {
            // Passes getEventList to onEventListSuccess.
            if (callback != null && callback instanceof IEvenCallback) {
                ((IEvenCallback) callback).onEventListSuccess(((GroupEvenResponse) response).getEventList());
            }
        } else if (response instanceof SystemNoticeResponse) {
            // The system-notice interface uses the generic onSuccess name, with the list from
            // getSystemNoticeList.
            if (callback != null && callback instanceof ISystemNoticeCallback) {
                ((ISystemNoticeCallback) callback).onSuccess(((SystemNoticeResponse) response).getSystemNoticeList());
            }
        }else if (response instanceof GroupSearchResponse) {
            // Search replies reuse onGroupListSuccess. A screen that uses one callback for both
            // getGroupList and searchGroup gets the same method for either result.
            if (callback != null && callback instanceof  IGroupListCallback) {
                ((IGroupListCallback) callback).onGroupListSuccess(((GroupSearchResponse) response).getGroupInfoList());
            }
        }
    }

    /**
     * Mirrors the success chain with the same class tests in the same order. Every branch hands
     * only response.getMessage() to the failure method, so no parsed data reaches callers on
     * failure. A response of an unlisted class gets no call.
     */
    @Override
    protected void processResponseFailed(BaseAppResponse response) {
        // Same lookup as on success. A null callback causes every branch to skip its call.
        IBaseAppCallBack callback = response.getRequest().getCallBack();
        if (response instanceof GroupListResponse) {
            // Group list failure goes to onGroupListCallFailed, which search failures below also
            // use.
            if (callback != null && callback instanceof IGroupListCallback) {
                ((IGroupListCallback) callback).onGroupListCallFailed(response.getMessage());
            }
        } else if (response instanceof PreAddResponse) {
            // Pre-add failure reports the message instead of a count.
            if (callback != null && callback instanceof IPreAddGroupCallback) {
                ((IPreAddGroupCallback) callback).onPreAddCallFailed(response.getMessage());
            }
        } else if (response instanceof AddGroupResponse) {
            if (callback != null && callback instanceof IAddGroupCallback) {
                ((IAddGroupCallback) callback).onAddGroupCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupDetailResponse) {
            if (callback != null && callback instanceof IGroupDetailCallback) {
                ((IGroupDetailCallback) callback).onGroupDetailCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupJoinResponse) {
            if (callback != null && callback instanceof IGroupJoinCallback) {
                ((IGroupJoinCallback) callback).onGroupJoinCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupRecommentResponse) {
            if (callback != null && callback instanceof IGroupRecommentListCallback) {
                ((IGroupRecommentListCallback) callback).onGroupRecommentListCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupRelationshipResponse) {
            if (callback != null && callback instanceof IGroupRelationshipCallback) {
                ((IGroupRelationshipCallback) callback).onGroupRelationshipCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupMemberResponse) {
            if (callback != null && callback instanceof IGroupMemberCallback) {
                ((IGroupMemberCallback) callback).onGroupMemberCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupMuteResponse) {
            if (callback != null && callback instanceof IGroupMuteCallback) {
                ((IGroupMuteCallback) callback).onGroupMuteCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupQuitResponse) {
            if (callback != null && callback instanceof IGroupQuitCallback) {
                ((IGroupQuitCallback) callback).onGroupQuitCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupReportResponse) {
            if (callback != null && callback instanceof IGroupReportCallback) {
                ((IGroupReportCallback) callback).onGroupReportCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupFollowResponse) {
            if (callback != null && callback instanceof IGroupFollowCallback) {
                ((IGroupFollowCallback) callback).onGroupFollowFailed(response.getMessage());
            }
        } else if (response instanceof GroupUpdateResponse) {
            // Both update paths fail into onGroupUpdateCallFailed, matching how they share the
            // success method.
            if (callback != null && callback instanceof IGroupUpdateCallback) {
                ((IGroupUpdateCallback) callback).onGroupUpdateCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupRemoveResponse) {
            if (callback != null && callback instanceof IGroupRemoveMemberCallback) {
                ((IGroupRemoveMemberCallback) callback).onGroupRemoveCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupTransferResponse) {
            if (callback != null && callback instanceof IGroupTransferCallback) {
                ((IGroupTransferCallback) callback).onGroupTransferCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupAdminResponse) {
            if (callback != null && callback instanceof IGroupAdminCallback) {
                ((IGroupAdminCallback) callback).onGroupAdminCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupMineResponse) {
            if (callback != null && callback instanceof IGroupMineCallback) {
                ((IGroupMineCallback) callback).onGroupMineCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupEditoeUpdateResponse) {
            // The edit reply's failure reaches the same method as the GroupUpdateResponse failure
            // above.
            if (callback != null && callback instanceof IGroupUpdateCallback) {
                ((IGroupUpdateCallback) callback).onGroupUpdateCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupNoticeResponse) {
            // Unlike its success branch, the notice failure passes only the message, with no list.
            if (callback != null && callback instanceof IGroupNoticeCallback) {
                ((IGroupNoticeCallback) callback).onGroupNoticeCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupVerifyResponse) {
            if (callback != null && callback instanceof IGroupVerifyCallback) {
                ((IGroupVerifyCallback) callback).onGroupVerifyCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupReasonResponse) {
            if (callback != null && callback instanceof IGroupJoinReasonCallback) {
                ((IGroupJoinReasonCallback) callback).onGroupReasonCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupMessageClearResponse) {
            if (callback != null && callback instanceof IGroupMessageClearCallback) {
                ((IGroupMessageClearCallback) callback).onGroupMessageClearCallFailed(response.getMessage());
            }
        } else if (response instanceof GroupAlbumGetResponse) {
            // Album get failure uses postAlbumGetFail, named in the same style as its success
            // method rather than the onXxxCallFailed pattern.
            if (callback != null && callback instanceof IGroupPhotoCallback) {
                ((IGroupPhotoCallback) callback).postAlbumGetFail(response.getMessage());
            }
        } else if (response instanceof GroupAlbumResponse) {
            if (callback != null && callback instanceof IAlbumCallback) {
                ((IAlbumCallback) callback).postAlbumFail(response.getMessage());
            }
        } else if (response instanceof GroupDeletePhotoResponse) {
            if (callback != null && callback instanceof IAlbumPhotoIdCallback) {
                ((IAlbumPhotoIdCallback) callback).postPhotoIdFail(response.getMessage());
            }
        } else if (response instanceof GroupEvenResponse) {
            // Event list failure goes to onEventListCallFailed with the message.
            if (callback != null && callback instanceof IEvenCallback) {
                ((IEvenCallback) callback).onEventListCallFailed(response.getMessage());
            }
        } else if (response instanceof SystemNoticeResponse) {
            // System notices fail through the generic onError name.
            if (callback != null && callback instanceof ISystemNoticeCallback) {
                ((ISystemNoticeCallback) callback).onError(response.getMessage());
            }
        } else if (response instanceof GroupSearchResponse) {
            // Search failures land in onGroupListCallFailed, the same method as list failures.
            if (callback != null && callback instanceof IGroupListCallback) {
                ((IGroupListCallback) callback).onGroupListCallFailed(response.getMessage());
            }
        }
    }
}
