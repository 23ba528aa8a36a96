/*
 * Turns project, finance, history, operation and invite actions into network requests and routes
 * each reply back to the listener that asked for it. Every public request method builds one
 * request object from its arguments, stores the caller's callback on it, and hands it to the
 * inherited sendAppRequest. Replies come back through the overridden hooks processResponseSuccess
 * and processResponseFailed, which recover the callback from response.getRequest(), pick a branch
 * by the response's class, and call the matching listener method. Successful project lists, manage
 * lists, searches and details are also written into the default Realm, which loadProjectDetail
 * later reads by project id without any network call. newInstance hands out one lazily created
 * manager kept in a static field.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
import com.calnovio.android.logic.callback.IInviteFriendAdCallback;
import com.calnovio.android.logic.callback.IInviteShareAdCallback;
import com.calnovio.android.logic.callback.IProjectAddFinanceCallback;
import com.calnovio.android.logic.callback.IProjectCheckCallback;
import com.calnovio.android.logic.callback.IProjectDeleteFinanceCallback;
import com.calnovio.android.logic.callback.IProjectDeleteHistoryCallback;
import com.calnovio.android.logic.callback.IProjectDetailCallback;
import com.calnovio.android.logic.callback.IProjectDiggCallback;
import com.calnovio.android.logic.callback.IProjectFavoriteCallback;
import com.calnovio.android.logic.callback.IProjectFinanceListCallback;
import com.calnovio.android.logic.callback.IProjectListCallback;
import com.calnovio.android.logic.callback.IProjectMessageCallback;
import com.calnovio.android.logic.callback.IProjectOperationListCallback;
import com.calnovio.android.logic.callback.IProjectOperationTagCallback;
import com.calnovio.android.logic.callback.IProjectOperationUpdateCallback;
import com.calnovio.android.logic.callback.IProjectSearchCallback;
import com.calnovio.android.logic.callback.IProjectStatusCallback;
import com.calnovio.android.logic.callback.IProjectSubmitCallback;
import com.calnovio.android.logic.callback.IProjectUpdateFinanceCallback;
import com.calnovio.android.logic.callback.IProjectUpdateHistoryCallback;
import com.calnovio.android.logic.callback.IprojectBrowseCallback;
import com.calnovio.android.modle.InviteUserBean;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.group.InviteFriendAdRequest;
import com.calnovio.android.network.group.InviteFriendAdResponse;
import com.calnovio.android.network.project.InviteShareAdRequest;
import com.calnovio.android.network.project.InviteShareAdResponse;
import com.calnovio.android.network.project.InviteUserRequest;
import com.calnovio.android.network.project.InviteUserResponse;
import com.calnovio.android.network.project.ProjectAddFinanceRequest;
import com.calnovio.android.network.project.ProjectAddFinanceResponse;
import com.calnovio.android.network.project.ProjectBrowseRequest;
import com.calnovio.android.network.project.ProjectBrowseResponse;
import com.calnovio.android.network.project.ProjectCheckRequest;
import com.calnovio.android.network.project.ProjectCheckResponse;
import com.calnovio.android.network.project.ProjectCollectRequest;
import com.calnovio.android.network.project.ProjectCollectResponse;
import com.calnovio.android.network.project.ProjectDeleteFinanceRequest;
import com.calnovio.android.network.project.ProjectDeleteFinanceResponse;
import com.calnovio.android.network.project.ProjectDeleteHistoryRequest;
import com.calnovio.android.network.project.ProjectDeleteHistoryResponse;
import com.calnovio.android.network.project.ProjectDetailRequest;
import com.calnovio.android.network.project.ProjectDetailResponse;
import com.calnovio.android.network.project.ProjectDiggRequest;
import com.calnovio.android.network.project.ProjectDiggResponse;
import com.calnovio.android.network.project.ProjectFavoriteRequest;
import com.calnovio.android.network.project.ProjectFavoriteResponse;
import com.calnovio.android.network.project.ProjectFinanceListRequest;
import com.calnovio.android.network.project.ProjectFinanceListResponse;
import com.calnovio.android.network.project.ProjectListRequest;
import com.calnovio.android.network.project.ProjectListResponse;
import com.calnovio.android.network.project.ProjectManageListRequest;
import com.calnovio.android.network.project.ProjectManageListResponse;
import com.calnovio.android.network.project.ProjectMessageRequest;
import com.calnovio.android.network.project.ProjectMessageResponse;
import com.calnovio.android.network.project.ProjectOperationListRequest;
import com.calnovio.android.network.project.ProjectOperationListResponse;
import com.calnovio.android.network.project.ProjectOperationTagRequest;
import com.calnovio.android.network.project.ProjectOperationTagResponse;
import com.calnovio.android.network.project.ProjectOperationUpdateRequest;
import com.calnovio.android.network.project.ProjectOperationUpdateResponse;
import com.calnovio.android.network.project.ProjectSearchRequest;
import com.calnovio.android.network.project.ProjectSearchResponse;
import com.calnovio.android.network.project.ProjectStatusRequest;
import com.calnovio.android.network.project.ProjectStatusResponse;
import com.calnovio.android.network.project.ProjectSubmitRequest;
import com.calnovio.android.network.project.ProjectSubmitResponse;
import com.calnovio.android.network.project.ProjectUpdateFinanceRequest;
import com.calnovio.android.network.project.ProjectUpdateFinanceResponse;
import com.calnovio.android.network.project.ProjectUpdateHistoryRequest;
import com.calnovio.android.network.project.ProjectUpdateHistoryResponse;

import io.realm.Realm;

/**
 * Extends LogicManager for request sending and the two reply hooks, and implements
 * IProjectInfoManager for the public operations. Apart from the static instance it keeps no
 * fields, because each request object carries its own callback and the reply carries a link back
 * to that request.
 */
public class ProjectInfoManager extends LogicManager implements IProjectInfoManager {

    /**
     * Holds the shared manager, typed as the interface so callers see only IProjectInfoManager. It
     * stays null until newInstance is first called.
     */
    private static IProjectInfoManager  instance;


    /**
     * Despite the name, it returns the same object on every call after the first. The first call
     * finds the field null and creates the manager, and later calls return the stored one.
     */
    public static IProjectInfoManager newInstance() {
        if(instance == null) {
            instance = new ProjectInfoManager();
        }

        return instance;
    }

    @Override
    public void submitProject(String uid, String project_id, String name, String des, String url, String logo, String stage_id,
                              String area_id, String city_id, String content, String album, IProjectSubmitCallback callback) {
        // All eleven text arguments go into the request in the order the constructor takes them,
        // from uid through album. Because they are all Strings, swapping two of them would still
        // compile, so keep this order in step with ProjectSubmitRequest. On success the listener
        // receives only the project id read from ProjectSubmitResponse.
        ProjectSubmitRequest request = new ProjectSubmitRequest(uid, project_id, name, des, url, logo, stage_id, area_id, city_id, content, album);
        // The callback has to be stored before sending, because both reply hooks read it back
        // through response.getRequest().getCallBack(). If it is null, the submit branches find
        // nothing to call and the reply is not passed on.
        request.setCallBack(callback);

        sendAppRequest(request);
    }

    @Override
    public void getProjectList(String uid, String order, int mCurrentPage, IProjectListCallback callBack) {
        // The order string and page number pass through unchanged, with no range check here. On
        // success every returned project is upserted into Realm before the list reaches
        // onProjectListCallSuccess. On failure the listener gets the message and the response
        // code.
        ProjectListRequest request = new ProjectListRequest(uid, order, mCurrentPage);
        request.setCallBack(callBack);

        sendAppRequest(request);
    }

    @Override
    public void getProjectManageList(String userId, int mCurrentPage, IProjectListCallback callBack) {
        // Shares IProjectListCallback with getProjectList and getProjectCollect, and all three
        // deliver through onProjectListCallSuccess. A listener therefore cannot tell from the
        // method called which of the three requests answered, so callers that issue more than one
        // need separate callback objects.
        ProjectManageListRequest request = new ProjectManageListRequest(userId, mCurrentPage);
        request.setCallBack(callBack);

        sendAppRequest(request);
    }

    @Override
    public void getProjectCollect(String userId, int mCurrentPage, IProjectListCallback callBack) {
        // Uses the same listener as the other two list requests. Unlike them, the returned
        // projects are not written to Realm, so loadProjectDetail finds them only if another
        // request has cached them.
        ProjectCollectRequest request = new ProjectCollectRequest(userId, mCurrentPage);
        request.setCallBack(callBack);

        sendAppRequest(request);
    }

    @Override
    public void projectFavorite(String userId, int type, String projectId, int status, IProjectFavoriteCallback callback) {
        // The type and status integers are sent unchanged. Both success and failure hand the
        // listener only the response message, not any project data.
        ProjectFavoriteRequest request = new ProjectFavoriteRequest(userId, type, projectId, status);
        request.setCallBack(callback);

        sendAppRequest(request);
    }

    @Override
    public void getProjectMessage(String uid, IProjectMessageCallback callback) {
        // Only the user id is sent. Both outcomes deliver response.getMessage() as a plain string.
        ProjectMessageRequest request = new ProjectMessageRequest(uid);
        request.setCallBack(callback);

        sendAppRequest(request);
    }

    @Override
    public void projectDetail(String uid, String projectId, IProjectDetailCallback callback) {
        // On success the single ProjectInfo is upserted into Realm before the listener runs, which
        // is what makes it readable later through loadProjectDetail. On failure the listener also
        // receives the response code.
        ProjectDetailRequest request = new ProjectDetailRequest(uid, projectId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectDigg(String userId, int type, String projectId, int action, IProjectDiggCallback callback) {
        // The type and action integers are sent unchanged. Replies reach
        // onProjectPraiseCallSuccess or onProjectPraiseCallFailed, so the listener methods are
        // named differently from this request.
        ProjectDiggRequest request = new ProjectDiggRequest(userId, type, projectId, action);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectAddFinance(String uid, String projectId, int time, String des, int num, IProjectAddFinanceCallback callback) {
        // The time and num integers are sent as given. Success and failure both report only the
        // response message, so a caller wanting the new entry must request the finance list again.
        ProjectAddFinanceRequest request = new ProjectAddFinanceRequest(uid, projectId, time, des, num);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectFinanceList(String uid, String projectId, int num, IProjectFinanceListCallback callback) {
        // The finance entries returned on success go straight to the listener and are never cached
        // in Realm.
        ProjectFinanceListRequest request = new ProjectFinanceListRequest(uid, projectId, num);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectUpdateFinance(String uid, String finance_id, String project_id, int time, String des, IProjectUpdateFinanceCallback callback) {
        // The entry is identified by both finance_id and project_id, and only time and des are
        // sent as new values. The listener receives a message either way.
        ProjectUpdateFinanceRequest request = new ProjectUpdateFinanceRequest(uid, finance_id, project_id, time, des);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectDeleteFinance(String userId, String financeId, String projectId, IProjectDeleteFinanceCallback callback) {
        // The entry is identified by financeId together with projectId. The listener receives only
        // a message, and nothing in Realm is changed by the reply.
        ProjectDeleteFinanceRequest request = new ProjectDeleteFinanceRequest(userId, financeId, projectId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectUpdateHistory(String uid, String history_id, String project_id, int time, String des, IProjectUpdateHistoryCallback callback) {
        // Mirrors projectUpdateFinance for history entries: history_id and project_id pick the
        // entry, and time and des carry the new values.
        ProjectUpdateHistoryRequest request = new ProjectUpdateHistoryRequest(uid, history_id, project_id, time, des);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectDeleteHistory(String uid, String historyId, String projectId, IProjectDeleteHistoryCallback callback) {
        // Like projectDeleteFinance, the entry is chosen by id plus project id and only a message
        // comes back.
        ProjectDeleteHistoryRequest request = new ProjectDeleteHistoryRequest(uid, historyId, projectId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectOperationList(String uid, String project_id, IProjectOperationListCallback callback) {
        // On success the listener receives getOperationTag() of ProjectOperationListResponse. It
        // is the same getter name as the tag request uses, but it is read from a different
        // response class.
        ProjectOperationListRequest request = new ProjectOperationListRequest( uid, project_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectOperationTag(String uid, String project_id, IProjectOperationTagCallback callback) {
        // Delivers getOperationTag() of ProjectOperationTagResponse. Its branch sits after the
        // operation list branch in both hooks.
        ProjectOperationTagRequest request = new ProjectOperationTagRequest(uid, project_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectOperateUpdate(String uid, String project_id, String id, String content, IProjectOperationUpdateCallback callback) {
        // Sends id and content for the given project. The reply carries only a message, so the
        // caller refreshes the operation list itself if it needs the new state.
        ProjectOperationUpdateRequest request = new ProjectOperationUpdateRequest(uid, project_id, id, content);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public ProjectInfo loadProjectDetail(String projectId) {
        // Reads synchronously from the default Realm and returns the first ProjectInfo whose
        // project_id field equals projectId. findFirst yields null when nothing matches, for
        // example a project seen only through getProjectCollect. The field name string must match
        // the model's field exactly. The returned object is managed by the Realm instance opened
        // here.
        return Realm.getDefaultInstance().where(ProjectInfo.class).equalTo("project_id", projectId).findFirst();
    }

    @Override
    public void getProjectStatus(String uid, String project_id, String appStatus, IProjectStatusCallback callback) {
        // The appStatus string is sent unchanged. Replies arrive at
        // onProjectStatusUpdateCallSuccess or onProjectStatusUpdateCallFailed with a message only.
        ProjectStatusRequest request = new ProjectStatusRequest(uid, project_id, appStatus);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void searchProject(String uid, String keyword, String option, int page, IProjectSearchCallback callback) {
        // The keyword, option and page pass through unchanged. Successful results are cached in
        // Realm the same way as project lists, but a failure gives the listener only the message,
        // with no response code.
        ProjectSearchRequest request = new ProjectSearchRequest(uid, keyword, option, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void ProjectCheckName(String proName, IProjectCheckCallback callback) {
        // Sends the project name alone and is the only project request here that carries no user
        // id.
        ProjectCheckRequest request = new ProjectCheckRequest(proName);
        request.setCallBack(callback);

        sendAppRequest(request);
    }

    @Override
    public void inviteFriendAd(String uid, IInviteFriendAdCallback callback) {
        // This request class comes from the group network package, while the other project
        // requests come from the project package. Failure reports only the message.
        InviteFriendAdRequest request = new InviteFriendAdRequest(uid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void inviteShareAd(String uid, IInviteShareAdCallback callback) {
        // On success the listener receives getInviteMsg() from InviteShareAdResponse.
        InviteShareAdRequest request = new InviteShareAdRequest(uid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void inviteUser(String uid, IBaseRequestCallback<InviteUserBean> callback) {
        // Uses the generic IBaseRequestCallback typed with InviteUserBean instead of a dedicated
        // listener interface. A failure is reported through onRequestError.
        InviteUserRequest request = new InviteUserRequest(uid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void projectBrowse(String userId, String aid, String oid, IprojectBrowseCallback callback) {
        // The aid and oid strings are sent unchanged, and the listener receives a message either
        // way.
        ProjectBrowseRequest request = new ProjectBrowseRequest(userId, aid, oid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    protected void processResponseSuccess(BaseAppResponse response) {
        // This is the listener stored by the request method through setCallBack.
        // response.getRequest() is what ties this reply to the call that started it.
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        // Each branch tests one concrete response class in a fixed order, and only the first match
        // runs. A response that matches no branch is dropped without notice.
        if( response instanceof ProjectSubmitResponse) {
            if(callBack != null && callBack instanceof  IProjectSubmitCallback) {
                ((IProjectSubmitCallback) callBack).onProjectSubmitSuccess(((ProjectSubmitResponse) response).getProjectId());
            }
        }else if(response instanceof ProjectListResponse ) {
            // The cache write and the listener call both sit inside this check. With a missing or
            // wrongly typed callback, the list is therefore neither stored nor delivered.
            if( callBack != null && callBack instanceof  IProjectListCallback) {
                ProjectListResponse listResponse = (ProjectListResponse) response;
                // Opens the default Realm just for this write. It is paired with the close below
                // and does not affect the instance that loadProjectDetail opens.
                Realm realm = Realm.getDefaultInstance();
                for (ProjectInfo info : listResponse.getProjectInfoList()) {
                    // Each project gets its own begin and commit pair. Earlier projects are
                    // therefore already saved when a later one is copied, and an empty list opens
                    // and closes the Realm without writing anything.
                    realm.beginTransaction();
                    // copyToRealmOrUpdate replaces a stored project with the same primary key
                    // rather than adding a second row. Repeated page loads thus keep one row per
                    // project.
                    realm.copyToRealmOrUpdate(info);
                    realm.commitTransaction();
                }
                // The Realm is closed before the listener runs. The listener receives the
                // response's own unmanaged objects, not the managed copies that
                // copyToRealmOrUpdate returns, so the close does not affect what it gets.
                realm.close();
                ((IProjectListCallback) callBack).onProjectListCallSuccess(listResponse.getProjectInfoList());


            }
        }else if(response instanceof ProjectManageListResponse) {
            if( callBack != null && callBack instanceof  IProjectListCallback) {
                ProjectManageListResponse listResponse = (ProjectManageListResponse) response;
                // Same per-project caching as the project list branch, so managed projects also
                // become readable through loadProjectDetail.
                Realm realm = Realm.getDefaultInstance();
                for (ProjectInfo info : listResponse.getProjectInfoList()) {
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(info);
                    realm.commitTransaction();
                }
                realm.close();
                ((IProjectListCallback) callBack).onProjectListCallSuccess(listResponse.getProjectInfoList());
            }
        }else if( response instanceof ProjectCollectResponse) {
            // Collected projects are delivered without any Realm write.
            if(callBack != null && callBack instanceof IProjectListCallback) {
                ((IProjectListCallback) callBack).onProjectListCallSuccess(((ProjectCollectResponse) response).getProjectInfoList());
            }
        }else if(response instanceof ProjectFavoriteResponse) {
            // Only the server message is passed on, because this response class is not cast here.
            if(callBack != null && callBack instanceof  IProjectFavoriteCallback ) {
                ((IProjectFavoriteCallback) callBack).onProjectFavoriteCallSuccess(response.getMessage());
            }
        }else if(response instanceof ProjectMessageResponse) {
            if( callBack != null && callBack instanceof IProjectMessageCallback) {
                ((IProjectMessageCallback) callBack).onProjectMessageCallSuccess(response.getMessage());
            }
        }else if(response instanceof ProjectDetailResponse) {
            // As in the list branches, nothing is cached when the callback is missing or of
            // another type.
            if( callBack != null && callBack instanceof  IProjectDetailCallback) {
                ProjectDetailResponse detailResponse = (ProjectDetailResponse) response;
                ProjectInfo projectInfo = detailResponse.getProjectInfo();
                Realm realm = Realm.getDefaultInstance();
                // A single transaction covers the one project. The listener is called only after
                // the commit and close.
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(projectInfo);
                realm.commitTransaction();
                realm.close();
                ((IProjectDetailCallback) callBack).onProjectDetailCallSuccess(detailResponse.getProjectInfo());
            }
        }else if(response instanceof ProjectDiggResponse) {
            // Passes the message through onProjectPraiseCallSuccess, keeping the naming used by
            // the digg listener interface.
            if( callBack != null && callBack instanceof IProjectDiggCallback) {
                ((IProjectDiggCallback) callBack).onProjectPraiseCallSuccess(response.getMessage());
            }
        }else if(response instanceof  ProjectAddFinanceResponse) {
            if( callBack != null && callBack instanceof  IProjectAddFinanceCallback) {
                ((IProjectAddFinanceCallback) callBack).onProjectAddFinanceCallSuccess(response.getMessage());
            }
        }else if( response instanceof ProjectFinanceListResponse) {
            // The finance list is cast out of the response and handed over as is.
            if( callBack != null && callBack instanceof IProjectFinanceListCallback) {
                ((IProjectFinanceListCallback) callBack).onProjectFinanceListCallSuccess(((ProjectFinanceListResponse) response).getFinanceInfoList());
            }
        }else if(response instanceof ProjectUpdateFinanceResponse) {
            if( callBack != null && callBack instanceof IProjectUpdateFinanceCallback) {
                ((IProjectUpdateFinanceCallback) callBack).onProjectUpdateFinanceCallSuccess(response.getMessage());
            }
        }else if( response instanceof ProjectDeleteFinanceResponse) {
            if( callBack != null && callBack instanceof  IProjectDeleteFinanceCallback) {
                ((IProjectDeleteFinanceCallback) callBack).onProjectDeleteFinanceCallSuccess(response.getMessage());
            }
        }else if(response instanceof ProjectUpdateHistoryResponse) {
            if( callBack != null && callBack instanceof  IProjectUpdateHistoryCallback) {
                ((IProjectUpdateHistoryCallback) callBack).onProjectUpdateHistoryCallSuccess(response.getMessage());
            }
        }else if( response instanceof ProjectDeleteHistoryResponse) {
            if( callBack != null && callBack instanceof  IProjectDeleteHistoryCallback) {
                ((IProjectDeleteHistoryCallback) callBack).onProjectDeleteHistoryCallSuccess(response.getMessage());
            }
        }else if(response instanceof ProjectOperationListResponse) {
            // Both operation branches read a getter of the same name, but each one casts to its
            // own response class first.
            if( callBack != null && callBack instanceof  IProjectOperationListCallback) {
                ((IProjectOperationListCallback) callBack).onProjectOperationListCallSuccess(((ProjectOperationListResponse) response).getOperationTag());
            }
        }else if( response instanceof ProjectOperationTagResponse) {
            if( callBack != null && callBack instanceof IProjectOperationTagCallback) {
                ((IProjectOperationTagCallback) callBack).onProjectOperationTagCallSuccess(((ProjectOperationTagResponse) response).getOperationTag());
            }
        }else if(response instanceof  ProjectOperationUpdateResponse) {
            if( callBack != null && callBack instanceof  IProjectOperationUpdateCallback) {
                ((IProjectOperationUpdateCallback) callBack).onProjectOperationUpdateCallSuccess(response.getMessage());
            }
        }else if( response instanceof ProjectStatusResponse) {
            if( callBack != null && callBack instanceof IProjectStatusCallback) {
                ((IProjectStatusCallback) callBack).onProjectStatusUpdateCallSuccess(response.getMessage());
            }
        }else if( response instanceof ProjectSearchResponse) {
            // The search results are cached with the same per-project transactions and
            // close-before-callback order as the list branches.
            if( callBack != null && callBack instanceof  IProjectSearchCallback) {
                ProjectSearchResponse searchResponse = (ProjectSearchResponse) response;
                Realm realm = Realm.getDefaultInstance();
                for (ProjectInfo info : searchResponse.getProjectInfoList()) {
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(info);
                    realm.commitTransaction();
                }
                realm.close();
                ((IProjectSearchCallback) callBack).onProjectSearchCallSuccess(searchResponse.getProjectInfoList());
            }
        }else if(response instanceof ProjectCheckResponse) {
            // The name-check outcome reaches the listener as the response message alone.
            if( callBack != null && callBack instanceof IProjectCheckCallback) {
                ((IProjectCheckCallback) callBack).onProjectCheckCallSuccess(response.getMessage());
            }
        }else if(response instanceof InviteFriendAdResponse) {
            // This is the only success callback that receives two values: the invite image and
            // the invite string from the same response.
            if( callBack != null && callBack instanceof IInviteFriendAdCallback) {
                // The callback is cast once into a local, and the response once into another,
                // before the two values are passed together.
                IInviteFriendAdCallback callback = (IInviteFriendAdCallback) callBack;
                InviteFriendAdResponse inviteFriendResponse = (InviteFriendAdResponse) response;
                callback.onInviteFriendAdCallSuccess(inviteFriendResponse.getInviteImage(), inviteFriendResponse.getInviteString());
            }
        }else if(response instanceof InviteShareAdResponse) {
            // Passes the invite message text from InviteShareAdResponse.
            if( callBack != null && callBack instanceof IInviteShareAdCallback) {
                ((IInviteShareAdCallback) callBack).onInviteShareAdCallSuccess(((InviteShareAdResponse) response).getInviteMsg());
            }
        }else if(response instanceof ProjectBrowseResponse) {
            // Only the server message is passed on for a browse reply.
            if(callBack != null && callBack instanceof IprojectBrowseCallback) {
                ((IprojectBrowseCallback) callBack).onProjectBrowseCallSuccess(response.getMessage());
            }
        }else if(response instanceof InviteUserResponse) {
            ((IBaseRequestCallback)callBack).onRequestSuccess(((InviteUserResponse)response).getTalk());
        }
    }

    @Override
    protected void processResponseFailed(BaseAppResponse response) {
        // Mirrors the success dispatch, with the same first-match order and the same null and type
        // checks. Only the list, manage list, collect and detail failures hand the response code to the
        // callback. The other failures pass the message alone.
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        // No failure branch touches Realm, so a failed list or detail request leaves previously
        // cached projects in place for loadProjectDetail.
        if(response instanceof ProjectSubmitResponse) {
            if(callBack != null && callBack instanceof  IProjectSubmitCallback) {
                ((IProjectSubmitCallback) callBack).onProjectSubmitCallFailed(response.getMessage());
            }
        }else if(response instanceof ProjectListResponse) {
            if(callBack != null && callBack instanceof IProjectListCallback) {
                ((IProjectListCallback) callBack).onProjectListCallFailed(response.getMessage(),response.getmResponseCode());

            }
        }else if(response instanceof ProjectManageListResponse) {
            if( callBack != null && callBack instanceof  IProjectListCallback) {
                ((IProjectListCallback) callBack).onProjectListCallFailed(response.getMessage(),response.getmResponseCode());
            }
        }else if(response instanceof ProjectCollectResponse) {
            if( callBack != null && callBack instanceof  IProjectListCallback) {
                ((IProjectListCallback) callBack).onProjectListCallFailed(response.getMessage(),response.getmResponseCode());
            }
        }else if( response instanceof ProjectFavoriteResponse) {
            if( callBack != null && callBack instanceof  IProjectFavoriteCallback) {
                ((IProjectFavoriteCallback) callBack).onProjectFavoriteCallFailed(response.getMessage());
            }
        }else if( response instanceof  ProjectMessageResponse) {
            if( callBack != null && callBack instanceof  IProjectMessageCallback) {
                ((IProjectMessageCallback) callBack).onProjectMessageCallFailed(response.getMessage());
            }
        }else if( response instanceof  ProjectDetailResponse) {
            // The detail listener gets the response code together with the message, so it can
            // react to specific server codes.
            if( callBack != null && callBack instanceof  IProjectDetailCallback) {
                ((IProjectDetailCallback) callBack).onProjectDetailCallFailed(response.getMessage(),response.getmResponseCode());
            }
        }else if(response instanceof ProjectDiggResponse) {
            // Reports through onProjectPraiseCallFailed, matching the success side of the digg
            // branch.
            if( callBack != null && callBack instanceof IProjectDiggCallback) {
                ((IProjectDiggCallback) callBack).onProjectPraiseCallFailed(response.getMessage());
            }
        }else if(response instanceof ProjectAddFinanceResponse) {
            if( callBack != null && callBack instanceof IProjectAddFinanceCallback) {
                ((IProjectAddFinanceCallback) callBack).onProjectAddFinanceCallFailed(response.getMessage());
            }
        }else if(response instanceof  ProjectFinanceListResponse ) {
            if( callBack != null && callBack instanceof IProjectFinanceListCallback) {
                ((IProjectFinanceListCallback) callBack).onProjectFinanceListCallFailed(response.getMessage());
            }
        }else if( response instanceof ProjectUpdateFinanceResponse) {
            if( callBack != null && callBack instanceof  IProjectUpdateFinanceCallback) {
                ((IProjectUpdateFinanceCallback) callBack).onProjectUpdateFinanceCallFailed(response.getMessage());
            }
        }else if(response instanceof ProjectDeleteFinanceResponse) {
            if( callBack != null && callBack instanceof  IProjectDeleteFinanceCallback) {
                ((IProjectDeleteFinanceCallback) callBack).onProjectDeleteFinanceCallFailed(response.getMessage());
            }
        }else if(response instanceof ProjectUpdateHistoryResponse) {
            if( callBack != null && callBack instanceof IProjectUpdateHistoryCallback) {
                ((IProjectUpdateHistoryCallback) callBack).onProjectUpdateHistoryCallFailed(response.getMessage());
            }
        }else if( response instanceof ProjectDeleteHistoryResponse) {
            if( callBack != null && callBack instanceof  IProjectDeleteHistoryCallback) {
                ((IProjectDeleteHistoryCallback) callBack).onProjectDeleteHistoryCallFailed(response.getMessage());
            }
        }else if( response instanceof ProjectOperationListResponse ){
            if( callBack != null && callBack instanceof  IProjectOperationListCallback){
                ((IProjectOperationListCallback) callBack).onProjectOperationListCallFailed(response.getMessage());
            }
        }else if( response instanceof  ProjectOperationTagResponse) {
            if( callBack != null && callBack instanceof IProjectOperationTagCallback) {
                ((IProjectOperationTagCallback) callBack).onProjectOperationTagCallFailed(response.getMessage());
            }
        }else if( response instanceof ProjectOperationUpdateResponse) {
            if( callBack != null && callBack instanceof  IProjectOperationUpdateCallback) {
                ((IProjectOperationUpdateCallback) callBack).onProjectOperationUpdateCallFailed(response.getMessage());
            }
        }else if( response instanceof  ProjectStatusResponse) {
            if( callBack != null && callBack instanceof IProjectStatusCallback) {
                ((IProjectStatusCallback) callBack).onProjectStatusUpdateCallFailed(response.getMessage());
            }
        }else if(response instanceof  ProjectSearchResponse) {
            // Search failures carry no response code, unlike failures of the list requests that
            // share the same caching.
            if( callBack != null && callBack instanceof  IProjectSearchCallback) {
                ((IProjectSearchCallback) callBack).onProjectSearchCallFailed(response.getMessage());
            }
        }else if(response instanceof  ProjectCheckResponse) {
            if( callBack != null && callBack instanceof  IProjectCheckCallback) {
                ((IProjectCheckCallback) callBack).onProjectCheckCallFailed(response.getMessage());
            }
        }else if( response instanceof InviteFriendAdResponse) {
            if( callBack != null && callBack instanceof  IInviteFriendAdCallback) {
                ((IInviteFriendAdCallback) callBack).onInviteFriendAdCallFailed(response.getMessage());
            }
        }else if( response instanceof InviteShareAdResponse) {
            if( callBack != null && callBack instanceof IInviteShareAdCallback) {
                ((IInviteShareAdCallback) callBack).onInviteShareAdCallFailed(response.getMessage());
            }
        }else if(response instanceof ProjectBrowseResponse) {
            if(callBack != null && callBack instanceof  IprojectBrowseCallback) {
                ((IprojectBrowseCallback) callBack).onProjectBrowseCallFailed(response.getMessage());
            }
        }else  if(response instanceof InviteUserResponse) {
            // The generic listener receives a fixed code of 0 rather than the response code,
            // followed by the message.
            if(callBack != null && callBack instanceof  IBaseRequestCallback) {
                ((IBaseRequestCallback)callBack).onRequestError(0,response.getMessage());
            }
        }
    }
}
