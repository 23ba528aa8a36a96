/*
 * Empty marker type; the callback a request stores is read back as this type.
 */
package com.calnovio.android.logic.callback;

public interface IBaseAppCallBack {

}
