/*
 * Unrelated helpers used across the app: deleting a directory's files, trimming a trailing symbol,
 * playing the notification sound, rotating and recompressing photos, and sending the user to
 * login. compressImageAndSave calls readPictureDegree and rotateBitmap before writing. The login
 * and token helpers use the shared context and user data from DataHelper.
 */
package com.belvelio.global.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri

import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.api.GlobalAPI
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.MyTransformaer
import com.belvelio.global.net.RetrofitManageHelp
import com.yanxing.networklibrary.model.BaseModel
import com.yanxing.networklibrary.util.LogUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object GlobalUtil {
    /**
     * 删除指定目录下的所有文件
     */
    fun deleteFilesByDirectory(file: File?) {
        if (file != null && file.exists() && file.isDirectory) {
            //获取目录下所有文件
            for (currentFile in file.listFiles()) {
                LogUtil.i("delete", currentFile.absolutePath.toString() + " exists=" + currentFile.exists())
                currentFile.delete()
                LogUtil.i("delete", currentFile.absolutePath.toString() + " exists=" + currentFile.exists())
            }
        }
    }

    /**
     * 去除字符串中最后指定的字符
     */
    fun  removeEndSymbol(sb:StringBuffer,symbol:String):String{
        // Drops exactly one character when the buffer ends with symbol, e.g. "a,b," with "," gives
        // "a,b"; otherwise the whole buffer is returned.
        var result:String =if(sb.endsWith(symbol)){
            sb.substring(0,sb.length-1)
        }else{
            sb.toString()
        }
        return result
    }

    fun playNotice(context: Context){
        try {
            val notification: Uri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val r: Ringtone = RingtoneManager.getRingtone(context, notification)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //压缩图片并保存
    fun compressImageAndSave(file: File,qua:Int):String {
        var bitmap = BitmapFactory.decodeFile(file.absolutePath)
        // A file that does not decode as an image is returned unchanged.
        if (bitmap == null) return file.path
        var path: String = file.absolutePath
        // Orientation is read before the file is overwritten below, and the rotation is then drawn
        // into the pixels.
        var degree = readPictureDegree(path)
        if (degree != 0) {
            bitmap = rotateBitmap(bitmap, degree)
        }
        // Overwrites the original file in place; qua is the JPEG quality from 0 to 100, and use
        // closes the stream after compress.
        val fos = FileOutputStream(file.absolutePath)
        fos.use {
            bitmap!!.compress(Bitmap.CompressFormat.JPEG,qua, fos)
        }
        path = file.path
        return path
    }

    fun rotateBitmap(
        source: Bitmap?,
        degree: Int
    ): Bitmap? {
        var bitmap = source
        if (bitmap != null) {
            val m = Matrix()

            m.postRotate(degree.toFloat())

            // Passing true for filter smooths the resampled pixels; a 90 degree turn of a 400x300
            // bitmap gives 300x400.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
            return bitmap
        }
        return bitmap
    }

    fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three pure rotations map to degrees; flipped, normal or missing
            // orientations and read errors leave 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    //返回登陆，清除数据
    fun clearDataToLogin(){
        val intent= Intent()
        intent.setAction("token.past.due.login")
        // NEW_TASK lets the activity start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(GlobalConstant.CLOSE_MAIN,true)
        intent.putExtra(GlobalConstant.CLEAR_DATA,true)
        DataHelper.context.startActivity(intent);
    }

    fun checkUserToken(){
        // Sends the stored user id and token to the server with no progress dialog; onCall is
        // empty, so a successful reply does nothing here.
        RetrofitManageHelp.getAPI(GlobalAPI::class.java)
            .checkUserToken(DataHelper.getUserId(), DataHelper.getUserToken())
            .compose(MyTransformaer().iOMainNoProgress())
            .subscribe(object : AbstractTokenObserver<BaseModel>(DataHelper.context,false) {
                override fun onCall(model: BaseModel) {

                }
            })

    }

}
