/*
 * Keeps string values in one app-wide on-disk LRU cache. init must succeed first: until then every
 * read returns an empty string, and writes and removals do nothing. Each key passes through
 * CommonUtil.getStringByMD5 before it reaches the cache.
 */
package com.belvelio.baselibrary.util

import com.jakewharton.disklrucache.DiskLruCache

import java.io.File
import java.io.IOException

object DiskLruCacheUtil {
    private var mDiskLruCache: DiskLruCache? = null
    /**
     * 1024 * 1024 * 20 = 20,971,520 bytes; past this, least-recently-used entries are evicted.
     */
    private var MAX_SIZE = (1024 * 1024 * 20).toLong()

    fun init(appVersion: Int, cachePath: String) {
        try {
            val cacheDir = File(cachePath)
            if (!cacheDir.exists()) cacheDir.mkdirs()
            // A value count of 1 gives one value per entry, so index 0 is the only slot used
            // below.
            mDiskLruCache = DiskLruCache.open(cacheDir, appVersion, 1, MAX_SIZE)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getData(key: String): String {
        try {
            val snapShot = mDiskLruCache?.get(CommonUtil.getStringByMD5(key))
            if (snapShot != null) {
                return snapShot.getString(0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Also returned for a missing key, so a stored empty string looks the same as no entry.
        return ""
    }

    fun save(key: String, string: String) {
        try {
            // edit returns null while another edit of the same entry is open, and the save is then
            // dropped.
            val editor = mDiskLruCache?.edit(CommonUtil.getStringByMD5(key))
            if (editor != null) {
                editor.set(0, string)
                editor.commit()
                mDiskLruCache?.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clear(key: String) {
        try {
            mDiskLruCache?.remove(CommonUtil.getStringByMD5(key))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
