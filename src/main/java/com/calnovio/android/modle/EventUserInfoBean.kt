/*
 * Wraps an Event that may be null.
 */
package com.calnovio.android.modle

data class EventUserInfoBean(var event:Event?)
