/*
 * Declares an empty class whose only member is an empty suspend function.
 */
package com.calnovio.android.base

class TestKotlin{
    //定义函数
    suspend fun ss(){

    }
}
