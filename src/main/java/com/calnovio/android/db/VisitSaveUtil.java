/*
 * Buffers event ids for the logged-in user as a JSON array in shared preferences. Once the array
 * reaches the size stored under "visit_maximum" (default 10), it hands the whole batch to
 * AccountManager.visitSave and empties the buffer.
 */
package com.calnovio.android.db;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.VisitSaveBean;
import com.calnovio.android.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitSaveUtil {

    /**
     * Key for the current uid; rebuilt at the start of every setEvent call so it follows the login.
     */
    private static String EVENT_VISIT = "event_visit" + AccountManager.newInstance().getLoginUid();

    /**
     * Overwritten from preferences on every setEvent call; 10 is only the starting value.
     */
    private static int EVENT_COUNT = 10;

    private VisitSaveUtil() {
    }

    /**
     * 设置 new 操作记录
     */
    public static void setEvent(String eventId) {

        VisitSaveBean mModel = new VisitSaveBean();
        mModel.event = eventId;// 操作id
        List<VisitSaveBean> mList = null;
        EVENT_VISIT = "event_visit" + AccountManager.newInstance().getLoginUid();
        String json = SharedPreferencesUtil.getStringByKey(HaiguiApplication.getInstance(), EVENT_VISIT, "");
        // Integer.valueOf throws NumberFormatException if the stored limit is not an integer
        // string.
        EVENT_COUNT = Integer.valueOf(SharedPreferencesUtil.getStringByKey(HaiguiApplication.getInstance(), "visit_maximum", "10"));
        if (StringUtil.isEmpty(json)) {
            mList = new ArrayList<>();
        } else {
            mList = GsonUtils.parseJsonArrayWithGson(json, VisitSaveBean.class);
        }
        mList.add(mModel);
        String postJson = GsonUtils.toJsonArrayWithSerializeNulls(mList);
        // The new event is already in the list when this check runs. With a limit of 10 and nine
        // buffered events, the tenth call triggers the upload; a limit of 1 or less uploads on
        // every call.
        if (mList.size() < EVENT_COUNT) {
            SharedPreferencesUtil.putStringByKey(HaiguiApplication.getInstance(), EVENT_VISIT, postJson);
            return;
        }
        // 达到上限时上传记录并清空本地缓存
        AccountManager.newInstance().visitSave(postJson, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestError(int error, String msg) {

            }

            @Override
            public void onRequestSuccess(String response) {

            }
        });
        // The key is emptied right after the request is issued, not in a callback, so the next
        // call starts a fresh list whatever the upload result.
        SharedPreferencesUtil.putStringByKey(HaiguiApplication.getInstance(), EVENT_VISIT, "");
    }
}
