package com.belvelio.util

interface MessageCallBack<T>{
    fun call(t: T)
}
