/*
 * Success takes no arguments; failure passes only a message string.
 */
package com.calnovio.android.logic.callback;

public interface IFavoriteCallBack extends IBaseAppCallBack{
    void onFavoriteSuccess();
    void onFavoriteFailed(String msg);
}
