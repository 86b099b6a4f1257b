/*
 * A generic single-method callback that delivers one value of type T.
 */
package com.belvelio.base

interface CallBack<T> {
    fun CallBack(data: T)//回调接口
}
