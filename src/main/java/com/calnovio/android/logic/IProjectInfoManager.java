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
    void submitProject(String name, String description, String website, String domain, String stage, String industry, String area, String contact
            , String contactEmail, String contactMobile, String logo, IProjectSubmitCallback callback);

    /**
     * 获取项目详情
     */
    void projectDetail(String projectId, String userId, IProjectDetailCallback callback);

    /**
     * 获取创投管理列表
     */
    void getProjectManageList(String userId, int status, IProjectListCallback callback);

    /**
     * 获取项目状态
     */
    void getProjectStatus(String userId, String projectId, String status, IProjectStatusCallback callback);

    /**
     * 浏览项目
     */
    void projectBrowse(String projectId, String userId, String behavior, IprojectBrowseCallback callback);

    /**
     * 获取我的收藏列表
     */
    void getProjectCollect(String userId, int status, IProjectListCallback callback);

    /**
     * 搜索项目
     * @param sort  排序
     * @param socialId  领域标识 : 0更多, -1 其他
     * @param page 页码
     */
    void searchProject(String sort, String userId, String socialId, int page, IProjectSearchCallback callback);

    /**
     * 获取项目动态
     */

    void getProjectMessage(String userId, IProjectMessageCallback callback);
    /**
     * 项目分享邀请
     */
    void inviteShareAd(String projectId, IInviteShareAdCallback callback);

    /**
     * 邀请好友入驻专用
     */
    void inviteFriendAd(String userId, IInviteFriendAdCallback callback);

    /**
     * 获取操作标签
     * @param projectId
     * @param userId
     * @param callback
     */
    void projectOperationTag(String projectId, String userId, IProjectOperationTagCallback callback);

    /**
     * 修改项目简介/联系方式
     * @param projectId 项目 ID
     * @param userId    用户 ID
     * @param type      1.修改项目简介 2.修改项目联系方式
     * @param value     修改后的项目简介或者联系方式
     * @param callback
     */
    void projectOperateUpdate(String projectId, String userId, String type, String value, IProjectOperationUpdateCallback callback);

    /**
     * 获取项目运营历程列表
     * @param projectId 项目 id
     * @param userId    用户 id
     * @param callback
     */
    void projectOperationList(String projectId, String userId, IProjectOperationListCallback callback);

    /**
     * 修改历程
     * @param projectId
     * @param userId
     * @param historyId
     * @param year
     * @param month
     * @param callback
     */
    void projectUpdateHistory(String projectId, String userId, String historyId, int year, String month, IProjectUpdateHistoryCallback callback);

    /**
     * 删除历程
     * @param projectId
     * @param userId
     * @param historyId
     * @param callback
     */
    void projectDeleteHistory(String projectId, String userId, String historyId, IProjectDeleteHistoryCallback callback);

    /**
     * 获取项目的融资历程
     * @param projectId
     * @param userId
     * @param callback
     */
    void projectFinanceList(String projectId, String userId, int page, IProjectFinanceListCallback callback);

    /**
     * 添加项目或者历程
     * @param projectId
     * @param userId
     * @param round
     * @param amount
     * @param month
     * @param callback
     */
    void projectAddFinance(String projectId, String userId, int round, String amount, int month, IProjectAddFinanceCallback callback);

    /**
     * 修改历程
     * @param projectId
     * @param userId
     * @param financeId
     * @param amount
     * @param month
     * @param callback
     */
    void projectUpdateFinance(String projectId, String userId, String financeId, int amount, String month, IProjectUpdateFinanceCallback callback);

    /**
     * 删除历程
     * @param projectId
     * @param userId
     * @param financeId
     * @param callback
     */
    void projectDeleteFinance(String projectId, String userId, String financeId, IProjectDeleteFinanceCallback callback);

    /**
     * 项目关注、取消关注
     * @param projectId
     * @param socialId
     * @param userId
     * @param operateType   1 关注 2取消
     */
    void projectFavorite(String projectId, int socialId, String userId, int operateType, IProjectFavoriteCallback callback);

    /**
     * 项目赞同、取消赞同
     * @param projectId
     * @param socialId
     * @param userId
     * @param operateType   1 赞同 2取消
     * @param callback
     */
    void projectDigg(String projectId, int socialId, String userId, int operateType, IProjectDiggCallback callback);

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
