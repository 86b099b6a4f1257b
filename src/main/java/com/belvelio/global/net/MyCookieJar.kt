/*
 * Persists OkHttp cookies per host through SpUtils and sends them again on later requests.
 * saveFromResponse passes the response host and cookies to addCookie. addCookie runs them through
 * checkAccessToken, stores them as one "|"-joined string of encoded cookies under that host, and
 * adds the host to a comma-separated host list stored under the cookieKeys key. loadForRequest
 * reads the string stored for the request host and decodes it with getCookiesFromSp. An
 * Access-Token cookie is also stored on its own, so hosts whose responses lack one still receive
 * the last stored token.
 */
package com.belvelio.global.net

import android.text.TextUtils

import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.util.SpUtils
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class MyCookieJar: CookieJar {
    companion object {
        @JvmField
        public  var cookieKeys = "COOKIE_KEY"
        public  val ACCESS_TOKEN = "access_token"
        /**
         * Created when the companion is first initialised, reading DataHelper.context at that
         * moment, and shared by every method here.
         */
        private var spUtils = SpUtils(DataHelper.context)
        /**
         * Scans for the first cookie whose name contains "Access-Token" and stores its encoded
         * form. If none is found but a token was stored earlier, that stored token goes to the
         * front of the returned list. The incoming cookies always follow, in their given order.
         */
        fun checkAccessToken(cookies: List<Cookie>) : MutableList<Cookie> {
            var inJar = false
            val cookiesInSp = mutableListOf<Cookie>()
            for (cookie in cookies) {
                val name = cookie.name()
                if (name.contains("Access-Token")) {
                    spUtils.saveData(ACCESS_TOKEN, SerializableCookie().encode(cookie))
                    inJar = true
                    break
                }
            }

            if (!inJar && !TextUtils.isEmpty(spUtils.getData(ACCESS_TOKEN))) {
                cookiesInSp.add(SerializableCookie().decode(spUtils.getData(ACCESS_TOKEN)))
            }

            cookiesInSp.addAll(cookies)
            return cookiesInSp
        }

        /**
         * Locked on the companion, as getCookiesFromSp is, so concurrent calls do not interleave
         * the read-modify-write of the host list.
         */
        @Synchronized
        fun  addCookie(url: String, cookies: List<Cookie>) {
            if  (CommonUtil.isEmpty(cookies))
                return

            val  stringBuffer = StringBuffer()
            // Encoded cookies are joined with a trailing "|", so two cookies give "c1|c2|". This
            // string overwrites whatever was stored for the host before.
            val  newCookies = checkAccessToken(cookies)
            for  (item in newCookies) {
                val encodeCookie = SerializableCookie().encode(item)
                stringBuffer.append(encodeCookie)
                stringBuffer.append("|")
            }

            // 键值对存入sp
            spUtils.saveData(url, stringBuffer.toString())

            // 从sp里面读出所有cookie的key的集合
            val cookiesStringKey = spUtils.getData(cookieKeys, "")
            // A HashSet drops duplicate hosts, so saving the same host twice keeps one entry, and
            // the joined order follows the set rather than insertion order.
            val cookieKeys = HashSet<String>()
            val cookiesKeysArray = cookiesStringKey!!.split(",")

            if  (cookiesKeysArray.isNotEmpty()) {
                for  (host in cookiesKeysArray) {
                        if (!TextUtils.isEmpty(host))
                        cookieKeys.add(host)
                }
            }

            // 添加新的cookie的key
            cookieKeys.add(url)

            // 生成新的key的String
            val cookieKeysStringBuffer = StringBuffer()
            for  (item in cookieKeys) {
                cookieKeysStringBuffer.append(item)
                cookieKeysStringBuffer.append(",")
            }

            var newKeysString = cookieKeysStringBuffer.toString()
            // The set always holds at least url, so the string is non-empty and ends with ",". For
            // example, "a.com,b.com," becomes "a.com,b.com".
            val lastChar = newKeysString[newKeysString.length - 1].toString()
            if (lastChar.equals(",")) {
                    newKeysString = newKeysString.substring(0, newKeysString.length - 1)
            }

            // 更新cookie的key的集合String
            spUtils.saveData(MyCookieJar.cookieKeys, newKeysString)
        }

        /**
         * Splits on "|" and skips empty pieces, such as the piece after the trailing separator
         * that addCookie writes.
         */
        @Synchronized
        fun getCookiesFromSp(encodedCookies: String): List<Cookie> {
            val cookie = encodedCookies.split("|")

            val cookies = mutableListOf<Cookie>()
            for (item in cookie) {
                if (!TextUtils.isEmpty(item))
                    cookies.add(SerializableCookie().decode(item))
            }

            return cookies
        }

    }


    /**
     * Looks up by host only, so every path and port of a host shares one cookie list. A missing or
     * empty entry gives an empty list.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val encodedCookies = spUtils.getData(url.host())
        if (!TextUtils.isEmpty(encodedCookies)) {
            val cookies = getCookiesFromSp(encodedCookies!!)
            if (!CommonUtil.isEmpty(cookies))
                return cookies
            else
                return mutableListOf()
        }
        return mutableListOf()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        addCookie(url.host(), cookies)
    }
}
