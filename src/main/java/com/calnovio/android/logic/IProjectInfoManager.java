package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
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

/**
 * 创投详情模块接口类
 */
public interface IProjectInfoManager {

    /**
     * 获取项目列表
     */
    void getProjectList(String userId, String sort, int page, IProjectListCallback callback);

    /**
     * 提交创投提案的时候需要检测名称是否存在
     *
     * @param name     待检测的名称
     * @param callback 回调事件
     */
    void ProjectCheckName(String name, IProjectCheckCallback callback);

    /**
     * 提交创投
     * @param logo  base64编码后的图片字符串，只需要前端编码即可
     */
    void submitProject(String uid, String project_id, String name, String des, String url, String logo, String stage_id, String area_id
            , String city_id, String content, String album, IProjectSubmitCallback callback);

    /**
     * 获取项目详情
     */
    void projectDetail(String userId, String projectId, IProjectDetailCallback callback);

    /**
     * 获取创投管理列表
     */
    void getProjectManageList(String userId, int page, IProjectListCallback callback);

    /**
     * 获取项目状态
     */
    void getProjectStatus(String userId, String projectId, String status, IProjectStatusCallback callback);

    /**
     * 浏览项目
     */
    void projectBrowse(String userId, String aid, String oid, IprojectBrowseCallback callback);

    /**
     * 获取我的收藏列表
     */
    void getProjectCollect(String userId, int page, IProjectListCallback callback);

    /**
     * 搜索项目
     * @param option  排序
     * @param page 页码
     */
    void searchProject(String userId, String keyword, String option, int page, IProjectSearchCallback callback);

    /**
     * 获取项目动态
     */

    void getProjectMessage(String userId, IProjectMessageCallback callback);
    /**
     * 项目分享邀请
     */
    void inviteShareAd(String userId, IInviteShareAdCallback callback);

    /**
     * 邀请好友入驻专用
     */
    void inviteFriendAd(String userId, IInviteFriendAdCallback callback);

    /**
     * 获取操作标签
     * @param userId
     * @param projectId
     * @param callback
     */
    void projectOperationTag(String userId, String projectId, IProjectOperationTagCallback callback);

    /**
     * 修改项目简介/联系方式
     * @param userId    用户 ID
     * @param projectId 项目 ID
     * @param value     修改后的项目简介或者联系方式
     * @param callback
     */
    void projectOperateUpdate(String userId, String projectId, String id, String value, IProjectOperationUpdateCallback callback);

    /**
     * 获取项目运营历程列表
     * @param userId    用户 id
     * @param projectId 项目 id
     * @param callback
     */
    void projectOperationList(String userId, String projectId, IProjectOperationListCallback callback);

    /**
     * 修改历程
     * @param userId
     * @param historyId
     * @param projectId
     * @param time
     * @param des
     * @param callback
     */
    void projectUpdateHistory(String userId, String historyId, String projectId, int time, String des, IProjectUpdateHistoryCallback callback);

    /**
     * 删除历程
     * @param userId
     * @param historyId
     * @param projectId
     * @param callback
     */
    void projectDeleteHistory(String userId, String historyId, String projectId, IProjectDeleteHistoryCallback callback);

    /**
     * 获取项目的融资历程
     * @param userId
     * @param projectId
     * @param callback
     */
    void projectFinanceList(String userId, String projectId, int num, IProjectFinanceListCallback callback);

    /**
     * 添加项目或者历程
     * @param userId
     * @param projectId
     * @param time
     * @param des
     * @param num
     * @param callback
     */
    void projectAddFinance(String userId, String projectId, int time, String des, int num, IProjectAddFinanceCallback callback);

    /**
     * 修改历程
     * @param userId
     * @param financeId
     * @param projectId
     * @param time
     * @param des
     * @param callback
     */
    void projectUpdateFinance(String userId, String financeId, String projectId, int time, String des, IProjectUpdateFinanceCallback callback);

    /**
     * 删除历程
     * @param userId
     * @param financeId
     * @param projectId
     * @param callback
     */
    void projectDeleteFinance(String userId, String financeId, String projectId, IProjectDeleteFinanceCallback callback);

    /**
     * 项目关注、取消关注
     * @param userId
     * @param type
     * @param projectId
     * @param operateType   1 关注 2取消
     */
    void projectFavorite(String userId, int type, String projectId, int operateType, IProjectFavoriteCallback callback);

    /**
     * 项目赞同、取消赞同
     * @param userId
     * @param type
     * @param projectId
     * @param operateType   1 赞同 2取消
     * @param callback
     */
    void projectDigg(String userId, int type, String projectId, int operateType, IProjectDiggCallback callback);

    /**
     * 获取项目信息
     * @param projectId
     * @return
     */
    ProjectInfo loadProjectDetail(String projectId);

    /**
     * 邀请用户
     * @param userId
     * @param callBack
     */
    void inviteUser(String userId, IBaseRequestCallback<InviteUserBean> callBack);
}
