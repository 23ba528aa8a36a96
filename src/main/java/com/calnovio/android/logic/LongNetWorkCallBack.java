/*
 * Declares the polling call that LongNetWordImpl implements, delivering a LongNetWorkBean through
 * its callback.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.modle.LongNetWorkBean;

public interface LongNetWorkCallBack {
    /**
     * 长连接轮询
     */
    void polling(String sequence, IBaseRequestCallback<LongNetWorkBean> callback);

}
