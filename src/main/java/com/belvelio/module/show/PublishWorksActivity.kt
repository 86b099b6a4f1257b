/*
 * Builds a post of work photos: three required slots for the front, side and group photos, up to
 * six extra photos, a title, a chosen project and an introduction. afterInstanceView wires the
 * inputs and calls initAdapter, which seeds mSelectedPicList. Taps on grid cells go through
 * goSelectImage to the photo picker. onActivityResult writes the picked paths back, using the slot
 * stored in mGoSelectImagePosition before the picker opened. Save runs check, then upload sends
 * the image files, and publishWork posts the JSON for the work using the returned image addresses.
 * It then posts PublishSuccessEvent and finishes.
 */
package com.belvelio.module.show

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.util.PermissionUtil
import com.belvelio.baselibrary.util.RouterActivityHelper
import com.belvelio.bean.FileUploadResult
import com.belvelio.bean.UploadFileAttr
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.AbstractUploadFileObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.ParseUtil
import com.belvelio.global.util.UploadFileUtil
import com.belvelio.module.selectphoto.PhotoPickerActivity
import com.belvelio.module.show.model.PublishImageShow
import com.belvelio.module.show.model.PublishSuccessEvent
import com.belvelio.module.show.model.PublishWorks
import com.belvelio.net.api.ServiceAPI
import com.belvelio.GlideApp
import com.belvelio.staff.R
import com.belvelio.utils.AppUtil
import com.belvelio.utils.SolveEditTextScroll
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.model.BaseModel

import java.io.File

import kotlinx.android.synthetic.main.show_activity_publish_works.*

import org.greenrobot.eventbus.EventBus

class PublishWorksActivity : BaseActivity() {

    /**
     * Slot that the next picker result applies to: 0–2 replace that fixed slot's path, and any
     * other value appends extras. It must be set before goSelectImage runs.
     */
    private var mGoSelectImagePosition: Int = 0
    /**
     * Zero means no project is chosen yet, and check rejects it. It is set only from the
     * SELECT_PROJECT result.
     */
    private var mProductId: Int = 0
    lateinit var mWorksAdapter: RecyclerViewAdapter<PublishImageShow>
    /**
     * Layout the code relies on: indices 0–2 are the fixed slots, the last element is the add cell
     * with an empty path, and extras sit between them. The adapter binds this same list, so every
     * change needs a notify or update call.
     */
    val mSelectedPicList: ArrayList<PublishImageShow> = arrayListOf()
    /**
     * Cap on extra photos beyond the three fixed slots. goSelectImage subtracts the extras already
     * filled.
     */
    private var mMaxSelectImageNumber = 6

    /**
     * Camera permission request code, matched in onRequestPermissionsResult.
     */
    private val REQUEST = 1

    /**
     * PICK_PIC and SELECT_PROJECT tell the two results apart in onActivityResult.
     */
    private val PICK_PIC = 10002
    private val SELECT_PROJECT = 10003

    override fun getLayoutResID(): Int {
        return R.layout.show_activity_publish_works
    }

    override fun afterInstanceView() {
        AppUtil.filterExpression(introduce, 300)
        AppUtil.filterExpression(worksTitle, 15)

        introduce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The counter shows the current length out of 300, e.g. 42 characters gives
                // "42/300".
                var len = editable?.length
                number.text = "$len/300"
            }
        })

        initAdapter()

        // Nothing is uploaded unless every check passes. Publishing waits for the upload result.
        save.setOnClickListener {
            if (check()) {
                upload()
            }
        }

        // The chosen project comes back through onActivityResult under SELECT_PROJECT.
        project.setOnClickListener {
            IntentUtils(this).startActivity(SelectProjectActivity::class.java)
                    .startForResult(SELECT_PROJECT)
        }
        //支持可滚动的Editext
        introduce.setOnTouchListener(SolveEditTextScroll(introduce))
    }

    /**
     * 校验提交的数据
     */
    private fun check(): Boolean {
        //检验图片
        var positiveFacePhotoItem = mSelectedPicList[0]
        // Indices 0–2 always exist, because deleting a fixed slot only clears its path. Checks run
        // in order (photos, title, project, introduction), and the first failure shows a toast and
        // returns false.
        if (TextUtils.isEmpty(positiveFacePhotoItem.path)) {
            showToast("正面照必选")
            return false
        }

        var sideFacePhotoItem = mSelectedPicList[1]
        if (TextUtils.isEmpty(sideFacePhotoItem.path)) {
            showToast("侧面照必选")
            return false
        }

        var photoItem = mSelectedPicList[2]
        if (TextUtils.isEmpty(photoItem.path)) {
            showToast("合影照必选")
            return false
        }
        //校验作品标题
        if (TextUtils.isEmpty(worksTitle.text.toString())) {
            showToast(getString(R.string.input_works_title))
            return false
        }
        //校验项目id
        if (mProductId == 0) {
            showToast(getString(R.string.select_project))
            return false
        }
        //校验作品介绍
        if (TextUtils.isEmpty(introduce.text.toString())) {
            showToast(getString(R.string.input_works_introduce))
            return false
        }

        return true
    }

    private fun initAdapter() {
        // Each fixed slot carries its tip text. The fourth entry has no tip and is the add cell,
        // which stays last.
        mSelectedPicList.add(PublishImageShow("正面"))
        mSelectedPicList.add(PublishImageShow("侧面"))
        mSelectedPicList.add(PublishImageShow("合影"))
        mSelectedPicList.add(PublishImageShow())

        // Three columns, so the fixed slots fill the first row.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        mWorksAdapter = object : RecyclerViewAdapter<PublishImageShow>(mSelectedPicList, R.layout.show_item_publish_works) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)

                val publishImageShow = mDataList[position]

                var imageView = holder.findViewById<ImageView>(R.id.image)
                var imageDelete = holder.findViewById<View>(R.id.imageDelete)
                holder.setText(R.id.tip, publishImageShow.tip)
                holder.setText(R.id.tip2, publishImageShow.tip)
                // The last cell is always the add button and never shows tips or a delete icon.
                if (position == mDataList.size - 1) {
                    //底部添加
                    holder.findViewById<TextView>(R.id.tip).visibility = View.GONE
                    holder.findViewById<TextView>(R.id.tip2).visibility = View.GONE
                    // A size of 10 is 3 fixed slots, 6 extras and the add cell, so the list is
                    // full and the add image is hidden.
                    if (mDataList.size == 10) {
                        imageView.visibility = View.GONE
                    } else {
                        imageView.visibility = View.VISIBLE
                        imageView.setImageDrawable(resources.getDrawable(R.drawable.publish_work_add))
                    }
                    imageDelete.visibility = View.GONE
                } else {
                    // Only fixed slots can have an empty path here, since extras are always added
                    // with a path.
                    if (TextUtils.isEmpty(publishImageShow.path)) {
                        holder.findViewById<TextView>(R.id.tip).visibility = View.VISIBLE
                        holder.findViewById<TextView>(R.id.tip2).visibility = View.GONE
                        imageDelete.visibility = View.GONE
                        imageView.setImageDrawable(resources.getDrawable(R.drawable.default_publish_show))
                    } else {
                        // The stored value is a local path, so it is loaded as a file URI.
                        GlideApp.with(this@PublishWorksActivity)
                                .load("file://" + publishImageShow.path)
                                .centerCrop()
                                .into(imageView)
                        holder.findViewById<TextView>(R.id.tip).visibility = View.GONE
                        holder.findViewById<TextView>(R.id.tip2).visibility = View.VISIBLE
                        imageDelete.visibility = View.VISIBLE

                        // The lambda captures the position from bind time.
                        imageDelete.setOnClickListener {
                            // Fixed slots are cleared in place so that check's indexes stay valid.
                            // Extras are removed outright.
                            if (position == 0 || position == 1 || position == 2) {
                                //清空指定位置的图片
                                mSelectedPicList[position].path = ""
                                mWorksAdapter.notifyItemChanged(position)
                            } else {
                                mSelectedPicList.removeAt(position)
                                mWorksAdapter.notifyItemRemoved(position)
                                // Rebinding the following cells refreshes their captured positions
                                // after the shift.
                                mWorksAdapter.notifyItemRangeChanged(position, mSelectedPicList.size - 1)
                            }
                        }
                    }
                }
            }
        }
        recyclerView.adapter = mWorksAdapter

        mWorksAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, position: Int) {
                // When the list is full, a tap on the hidden add cell is ignored.
                if (position == mSelectedPicList.size - 1 && mSelectedPicList.size == 10) {
                    return
                }
                // Tapping the add cell while the list holds at most six entries checks the camera
                // permission first. Otherwise the tap falls to the branch below.
                if (mSelectedPicList.size <= mMaxSelectImageNumber && position == mSelectedPicList.size - 1) {
                    val needRequestPermissions = PermissionUtil.findNeedRequestPermissions(this@PublishWorksActivity, arrayOf(android.Manifest.permission.CAMERA))
                    if (needRequestPermissions.isEmpty()) {
                        mGoSelectImagePosition = mSelectedPicList.size - 1
                        goSelectImage()
                    } else {
                        //请求权限
                        PermissionUtil.requestPermission(this@PublishWorksActivity, arrayOf(android.Manifest.permission.CAMERA), REQUEST)
                    }
                } else {
                    val publishImageShow = mSelectedPicList[position]
                    // A filled cell opens the image browser. An empty cell, either a cleared fixed
                    // slot or the add cell, records its position and opens the picker.
                    if (!TextUtils.isEmpty(publishImageShow.path)) {
                        //浏览图片
                        var currentPage = position
                        // Converts the cell position into an index that counts only filled cells.
                        // For example, tapping position 3 while slot 1 is empty gives currentPage
                        // 2.
                        for (index in 0 until position) {
                            if (TextUtils.isEmpty(mSelectedPicList[index].path)) {
                                currentPage--
                            }
                        }
                        RouterActivityHelper.newBuilder().putStringArrayList("imgList", AppUtil.formatImageInvalid(mSelectedPicList))
                                .putExtra("currentPage", currentPage)
                                .startActivity(this@PublishWorksActivity, "com.belvelio.global.module.BrowseImageActivity")
                    } else {
                        mGoSelectImagePosition = position
                        goSelectImage()
                    }
                }
            }
        })
    }

    private fun goSelectImage() {
        // A fixed slot opens the picker in mode 0 with no count. Any other slot opens it in mode 1
        // with a max_num limit.
        if (mGoSelectImagePosition == 0 || mGoSelectImagePosition == 1 || mGoSelectImagePosition == 2)
        //打开图片选择器
            IntentUtils(this).startActivity(PhotoPickerActivity::class.java)
                    .putExtra("select_mode", 0)
                    .putExtra("is_show_camera", true)
                    .startForResult(PICK_PIC)
        else {
            // Remaining extras are six minus the filled cells from index 3 on. The add cell has no
            // path, so it is not counted: with two extras filled, max_num is 4.
            var canSelectMaxNumber = mMaxSelectImageNumber
            for (index in 3..mSelectedPicList.size - 1) {
                if (!TextUtils.isEmpty(mSelectedPicList[index].path)) {
                    canSelectMaxNumber--
                }
            }

            IntentUtils(this).startActivity(PhotoPickerActivity::class.java)
                    .putExtra("select_mode", 1)
                    .putExtra("max_num", canSelectMaxNumber)
                    .putExtra("is_show_camera", true)
                    .startForResult(PICK_PIC)
        }
    }


    private fun upload() {
        val name = ArrayList<String>()
        val file = ArrayList<File>()
        // Part names keep the list index, so images[0]–images[2] are the fixed slots and images[3]
        // onward are extras. Entries with empty paths are skipped.
        for (index in 0 until mSelectedPicList.size) {
            var publishItem = mSelectedPicList[index]

            if (!TextUtils.isEmpty(publishItem.path)) {
                name.add("images[$index]")
                val path = mSelectedPicList[index].path
                file.add(File(path))
            }
        }
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
                .uploadFile(UploadFileUtil.multipartBodyPart(name, file))
                .compose(Transformer<FileUploadResult>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(object : AbstractUploadFileObserver<FileUploadResult>(this, mFragmentManager) {
                    // The work is published only when the upload returns at least one image.
                    // Otherwise nothing further happens.
                    override fun onCall(result: FileUploadResult) {
                        if (!CommonUtil.isEmpty(result.images)) {
                            publishWork(result.images!!)
                        }
                    }
                })
    }

    private fun publishWork(images: List<UploadFileAttr>) {
        var works = PublishWorks()
        works.content = introduce.text.toString()
        works.showName = worksTitle.text.toString()
        works.staffId = DataHelper.getUserId()
        works.product = mProductId.toString()
        if (!CommonUtil.isEmpty(images)) {
            val showImages: ArrayList<PublishWorks.UploadShowImageVo> = arrayListOf()
            for (attr in images) {
                // Each address is dir joined with the file's name, thumb or mid_ field, in that
                // order.
                showImages.add(PublishWorks.UploadShowImageVo(attr.dir + attr.name, attr.dir + attr.thumb, attr.dir + attr.mid_))
            }
            works.showImages = showImages
        }
        // The work is sent as JSON. On success it shows a toast, notifies subscribers through
        // EventBus and closes the screen.
        val jsonStr = ParseUtil.objectToJson(works)
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
                .sendShow(jsonStr).compose(Transformer<BaseModel>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(object : AbstractTokenObserver<BaseModel>(this, mFragmentManager) {
                    override fun onCall(result: BaseModel) {
                        showToast(getString(R.string.publish_success))
                        EventBus.getDefault().post(PublishSuccessEvent())
                        finish()
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == PICK_PIC) {
                val insertImages = data?.getSerializableExtra("picker_result") as ArrayList<String>
                if (!CommonUtil.isEmpty(insertImages)) {
                    // A fixed slot takes only the first returned path.
                    if (mGoSelectImagePosition == 0 || mGoSelectImagePosition == 1 || mGoSelectImagePosition == 2) {
                        val publishItem = mSelectedPicList[mGoSelectImagePosition]
                        publishItem.path = insertImages[0]
                    } else {
                        for (image in insertImages) {
                            // Extras are inserted at size - 1, which keeps the add cell last.
                            // Starting from size 4, two picks are inserted at 3 and then 4, giving
                            // size 6.
                            mSelectedPicList.add(mSelectedPicList.size - 1, PublishImageShow(image, true))
                        }
                    }
                    // The adapter is refreshed once for the whole batch.
                    mWorksAdapter.update(mSelectedPicList)
                }
            } else if (requestCode == SELECT_PROJECT && data != null) {
                // A missing productId falls back to 0, which check treats as not chosen.
                mProductId = data.getIntExtra("productId", 0)
                project.setText(data.getStringExtra("productName"))
                project.setTextColor(resources.getColor(R.color.title))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST -> {
                //如果请求被取消，结果数组为空。
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After the permission is granted, the target is the add cell, so the picker
                    // opens in multi-select mode for extras.
                    mGoSelectImagePosition = mSelectedPicList.size - 1
                    goSelectImage()
                }
            }
        }
    }

}
