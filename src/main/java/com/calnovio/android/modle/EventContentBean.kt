/*
 * Holds an event's text content, which may be null.
 */
package com.calnovio.android.modle

data class EventContentBean(val text: String?)
