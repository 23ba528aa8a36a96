/*
 * Carries a picture string together with an album list and an index.
 */
package com.calnovio.android.modle

data class EventPictureBean(var pic: String, val album: List<String>,val index:Int)
