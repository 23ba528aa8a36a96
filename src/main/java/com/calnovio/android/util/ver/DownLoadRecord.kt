/*
 * Holds one download state as an integer on a single shared instance that default creates on first
 * use; the STATE_ constants name the values 0–4.
 */
package com.calnovio.android.util.ver

class DownLoadRecord {
    private constructor() {}

    companion object {
        private var defaultInstance: DownLoadRecord? = null
            get() {
                if (field == null) {
                    synchronized(DownLoadRecord::class.java) {
                        // The second null check inside the lock stops two racing threads from each
                        // creating an instance.
                        if (field == null) field =
                            DownLoadRecord()
                    }
                }
                return field
            }
        val default: DownLoadRecord
            get() = defaultInstance!!
        val STATE_CREATE = 0
        val STATE_FAILURE = 1
        val STATE_SUCCESS = 2
        val STATE_RUNNING = 3
        val STATE_CANCEL = 4
    }

    /**
     * 下载状态
     */
    var state = 0
}
