/*
 * Sets Glide's disk cache to an LRU cache in an "xtsf" directory under external storage, capped at
 * 500 MiB, and then calls the base applyOptions.
 */
package com.belvelio

import android.content.Context
import android.os.Environment
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class LibGlideModule : AppGlideModule() {

    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes, which is widened to Long for the cache factory.
     */
    private val DISK_CACHE_SIZE: Int = 500 * 1024 * 1024

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val cachePath = Environment.getExternalStorageDirectory().toString() + "/xtsf"
        builder.setDiskCache(DiskLruCacheFactory(cachePath, DISK_CACHE_SIZE.toLong()))
        super.applyOptions(context, builder)
    }
}
