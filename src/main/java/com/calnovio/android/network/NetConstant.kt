/*
 * Numeric server result codes, kept in a companion object so callers read them as
 * NetConstant.CODE_3004 without creating an instance.
 */
package com.calnovio.android.network

class NetConstant {
    companion object {
        var CODE_999 = 999

        /**
         * 尝试过多
         */
        var FOLLOW_VERIFICATION_1021 = 1021

        /**
         * 用户被封号
         */
        var CODE_3004 = 3004

        /**
         * 队列有人
         */
        var CODE_14 = 14

        /**
         * session非法
         */
        var CODE_3008 =3008
    }

}
