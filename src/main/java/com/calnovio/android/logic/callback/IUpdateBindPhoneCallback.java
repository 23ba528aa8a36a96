/*
 * Result callback for updating the bound phone: success carries no data, failure a message.
 */
package com.calnovio.android.logic.callback;

public interface IUpdateBindPhoneCallback extends IBaseAppCallBack {

    void updatebindSuccess();

    void updatebindFailed(String message);

}
