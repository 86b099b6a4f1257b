/*
 * afterInstanceView reads the extras and lays out a three-column grid. When the camera cell is
 * requested, it is added as a header, which shifts every adapter position by one, and headerCount
 * converts positions back to indexes into mPhotos. Photos load only after storage permission is
 * held, on a worker thread that hands the paths to the main thread. In multi mode, taps toggle
 * paths in mSelected up to mMaxNum. Single mode, the done button and a finished camera shot all
 * end through returnResult.
 */
package com.belvelio.module.selectphoto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.GlideApp
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.PermissionUtil
import com.belvelio.global.base.BaseActivity
import com.belvelio.staff.R

import java.io.File

/**
 * 图片选择：列出本机相册的图片，可拍照。
 * 传入 select_mode（0 单选，选中即返回；1 多选，点"完成"返回）、max_num（多选上限，默认 9）、is_show_camera（首格为拍照）；
 * 以 RESULT_OK 返回 picker_result：所选图片的本地路径（ArrayList<String>）。
 */
class PhotoPickerActivity : BaseActivity() {

    /**
     * Any select_mode other than MODE_MULTI behaves as single selection.
     */
    private var mSelectMode = MODE_MULTI
    private var mMaxNum = DEFAULT_MAX_NUM
    private var mShowCamera = false
    private val mPhotos = ArrayList<String>()
    private val mSelected = ArrayList<String>()
    private lateinit var mAdapter: RecyclerViewAdapter<String>
    private var mCameraFile: File? = null

    override fun getLayoutResID(): Int = R.layout.activity_photo_picker

    override fun afterInstanceView() {
        mSelectMode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI)
        mMaxNum = intent.getIntExtra(EXTRA_MAX_NUM, DEFAULT_MAX_NUM)
        mShowCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false)

        findViewById<View>(R.id.back).setOnClickListener { finish() }
        val done = findViewById<TextView>(R.id.done)
        done.visibility = if (mSelectMode == MODE_MULTI) View.VISIBLE else View.GONE
        done.setOnClickListener {
            if (mSelected.isEmpty()) {
                showToast(getString(R.string.photo_picker_none_selected))
            } else {
                returnResult(mSelected)
            }
        }
        // Fills the done label with 0 selected and the limit before the first tap.
        updateDone()

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        mAdapter = object : RecyclerViewAdapter<String>(mPhotos, R.layout.item_photo_picker) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // With the camera header, position 0 gives index -1 and is left to the header's
                // own view.
                val index = position - headerCount()
                if (index < 0) return
                val path = mDataList[index]
                GlideApp.with(this@PhotoPickerActivity).load(File(path)).centerCrop()
                        .into(holder.findViewById<ImageView>(R.id.photo))
                val check = holder.findViewById<ImageView>(R.id.check)
                if (mSelectMode == MODE_MULTI) {
                    check.visibility = View.VISIBLE
                    // The check mark's selected state mirrors whether this path is in mSelected.
                    check.isSelected = mSelected.contains(path)
                } else {
                    check.visibility = View.GONE
                }
            }
        }
        if (mShowCamera) {
            val camera = LayoutInflater.from(this).inflate(R.layout.item_photo_picker_camera, recyclerView, false)
            camera.setOnClickListener { openCamera() }
            mAdapter.addHeaderView(camera)
        }
        mAdapter.setOnItemClick { _, position ->
            val index = position - headerCount()
            if (index >= 0) onPhotoClick(mPhotos[index], position)
        }
        recyclerView.adapter = mAdapter

        val need = PermissionUtil.findNeedRequestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        if (need.isEmpty()) {
            loadPhotos()
        } else {
            PermissionUtil.requestPermission(this, need, REQUEST_STORAGE)
        }
    }

    private fun headerCount(): Int = if (mShowCamera) 1 else 0

    private fun onPhotoClick(path: String, position: Int) {
        if (mSelectMode != MODE_MULTI) {
            // Single mode returns the tapped path at once.
            returnResult(arrayListOf(path))
            return
        }
        // Tapping a selected path always removes it. Adding is refused with a toast once mMaxNum
        // paths are chosen, for example a third pick with a limit of 2.
        if (mSelected.contains(path)) {
            mSelected.remove(path)
        } else if (mSelected.size >= mMaxNum) {
            showToast(getString(R.string.photo_picker_max, mMaxNum))
            return
        } else {
            mSelected.add(path)
        }
        // Uses the adapter position, header included, not the list index.
        mAdapter.notifyItemChanged(position)
        updateDone()
    }

    private fun updateDone() {
        findViewById<TextView>(R.id.done).text = getString(R.string.photo_picker_done, mSelected.size, mMaxNum)
    }

    /**
     * 相册里的图片，新的在前；读取在子线程，读完回到主线程刷新
     */
    private fun loadPhotos() {
        Thread {
            val found = ArrayList<String>()
            // Sorted newest first by DATE_ADDED, and a null cursor leaves the list empty.
            contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(0)
                    // Skips rows without a path and rows whose file no longer exists.
                    if (path != null && File(path).exists()) found.add(path)
                }
            }
            // mPhotos and the adapter are only touched on the main thread, while the worker fills
            // its own list.
            runOnUiThread {
                mPhotos.clear()
                mPhotos.addAll(found)
                mAdapter.update(mPhotos)
                // The tip appears when no picture was found.
                findViewById<View>(R.id.tip).visibility = if (mPhotos.isEmpty()) View.VISIBLE else View.GONE
            }
        }.start()
    }

    private fun openCamera() {
        val need = PermissionUtil.findNeedRequestPermissions(this, arrayOf(Manifest.permission.CAMERA))
        if (need.isNotEmpty()) {
            // onRequestPermissionsResult calls openCamera again once the permission is granted.
            PermissionUtil.requestPermission(this, need, REQUEST_CAMERA)
            return
        }
        // Falls back to internal storage when external storage is unavailable.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        dir.mkdirs()
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        mCameraFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.belvelio.staff.fileprovider", file))
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // mCameraFile is already set at this point, but no capture starts without a camera app.
        if (intent.resolveActivity(packageManager) == null) {
            showToast(getString(R.string.photo_picker_no_camera))
            return
        }
        startActivityForResult(intent, REQUEST_TAKE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = mCameraFile
        // Only a successful capture whose file exists ends the picker; cancelling leaves the grid
        // open.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK && file != null && file.exists()) {
            // 拍的照片直接作为结果返回；多选时连同已选的一起返回
            val result = ArrayList<String>()
            // Keeps at most mMaxNum - 1 earlier picks so the photo still fits: a limit of 5 with 5
            // selected returns the first 4 plus the photo.
            if (mSelectMode == MODE_MULTI) result.addAll(mSelected.take(mMaxNum - 1))
            result.add(file.absolutePath)
            returnResult(result)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each request asks for one permission, so only the first result is read.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            // Without storage access, the empty-state tip is shown instead of photos.
            REQUEST_STORAGE -> if (granted) loadPhotos() else findViewById<View>(R.id.tip).visibility = View.VISIBLE
            REQUEST_CAMERA -> if (granted) openCamera()
        }
    }

    private fun returnResult(paths: ArrayList<String>) {
        val intent = Intent()
        // An ArrayList is Serializable, which is how SuggestionActivity reads it back with
        // getSerializableExtra.
        intent.putExtra(EXTRA_RESULT, paths)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val EXTRA_SELECT_MODE = "select_mode"
        const val EXTRA_MAX_NUM = "max_num"
        const val EXTRA_SHOW_CAMERA = "is_show_camera"
        const val EXTRA_RESULT = "picker_result"
        const val MODE_MULTI = 1
        private const val DEFAULT_MAX_NUM = 9
        /**
         * Codes 1 and 2 come back in onRequestPermissionsResult, and 3 comes back in
         * onActivityResult.
         */
        private const val REQUEST_STORAGE = 1
        private const val REQUEST_CAMERA = 2
        private const val REQUEST_TAKE_PHOTO = 3
    }
}
