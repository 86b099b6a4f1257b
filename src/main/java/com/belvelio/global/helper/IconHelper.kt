/*
 * Loads an image into an ImageView through GlideApp with a circular crop, and shows the
 * circle-cropped R.mipmap.default_head image if that load fails. The Fragment overloads bind the
 * request to the fragment and the Context overloads bind it to the context. The overloads without
 * a source fetch DataHelper.getStaffIcon() and pass it to the matching overload with a source.
 */
package com.belvelio.global.helper

import android.content.Context
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.belvelio.GlideApp
import com.belvelio.global.R

class IconHelper {

    companion object {
        fun loadIcon(act:Fragment,s:String?, img: ImageView) {
            GlideApp.with(act).load(s).transform(CircleCrop(), CircleCrop()).error(GlideApp.with(act).load(R.mipmap.default_head).transform(CircleCrop(),
                CircleCrop()))
                .into(img)
        }

        fun loadIcon(act:Context,s:String?, img: ImageView) {
            GlideApp.with(act).load(s).transform(CircleCrop(), CircleCrop()).error(GlideApp.with(act).load(R.mipmap.default_head).transform(CircleCrop(),
                CircleCrop()))
                .into(img)
        }

        /**
         * Works like the String overloads but takes a resource id, and there is no Context variant
         * for an id.
         */
        fun loadIcon(act:Fragment,i:Int, img: ImageView) {
            GlideApp.with(act).load(i).transform(CircleCrop(), CircleCrop()).error(GlideApp.with(act).load(R.mipmap.default_head).transform(CircleCrop(),
                CircleCrop()))
                .into(img)
        }

        fun loadIcon(act: Context, img: ImageView) {
            loadIcon(act,DataHelper.getStaffIcon(),img)
        }

        fun loadIcon(act:Fragment, img: ImageView) {
            loadIcon(act,DataHelper.getStaffIcon(),img)
        }
    }


}
