/*
 * Shows the staff member's profile and lets them change their avatar or open nickname editing.
 * Changing the avatar is a chain of steps. A tap on the head first checks the CAMERA permission,
 * then opens PhotoPickerActivity for a result. The first picked file is uploaded through
 * ServiceAPI. The returned dir plus name is then sent to AccountAPI.updateUserInfo as the icon. On
 * success the path is stored in DataHelper and the avatar view is reloaded. Nickname and avatar
 * are refreshed on every resume, so an edit made in UpdateNicknameActivity shows on return.
 */
package com.belvelio.module.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.baselibrary.util.PermissionUtil
import com.belvelio.bean.FileUploadResult
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.helper.IconHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.AbstractUploadFileObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.UploadFileUtil
import com.belvelio.module.selectphoto.PhotoPickerActivity
import com.belvelio.net.api.AccountAPI
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.model.BaseModel
import kotlinx.android.synthetic.main.staff_activity_user_info.*
import java.io.File

class UserInfoActivity : BaseActivity(){

    /**
     * These request codes route the callbacks. REQUEST matches the permission result, and PICK_PIC
     * matches the picker result.
     */
    private val REQUEST = 0x01
    private val PICK_PIC = 0x2712

    override fun getLayoutResID(): Int {
        return R.layout.staff_activity_user_info
    }

    override fun afterInstanceView() {
         var companyName = DataHelper.getCompanyName()
        var storeName = DataHelper.getStoreName()
        this.companyName.setText(companyName)
        this.storeName.setText(storeName)
        rankName.setText(DataHelper.getRankName())

        nicknameLayout.setOnClickListener{
            IntentUtils(this).startActivity(UpdateNicknameActivity::class.java)
                    .putExtra("nickname",DataHelper.getStaffNickName())
                    .start()
        }

        head.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // If CAMERA is not yet granted, the picker is not opened here. The code waits for
                // onRequestPermissionsResult to continue.
                var findNeedRequestPermissions = PermissionUtil.findNeedRequestPermissions(this@UserInfoActivity, arrayOf(Manifest.permission.CAMERA))
                if (findNeedRequestPermissions.size != 0) {
                    PermissionUtil.requestPermission(this@UserInfoActivity, arrayOf(Manifest.permission.CAMERA),
                            REQUEST)
                    return
                }
                goSelectImage()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A picker result that is cancelled, or any other request code, is ignored.
        if (resultCode === Activity.RESULT_OK && requestCode === PICK_PIC) {
            var selectedPhotos = data?.getSerializableExtra("picker_result") as ArrayList<String>
            // An empty selection stops here. Otherwise only the first selected path is uploaded.
            if(CommonUtil.isEmpty(selectedPhotos))return
            upload(selectedPhotos[0])
        }
    }

    private fun upload(path:String){
        var filedKeys = ArrayList<String>()
        var files = ArrayList<File>()
        // The template yields the field key "images[0]", paired with the single file added below.
        filedKeys.add("images[${0}]")
        files.add(File(path))
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
                .uploadFile(UploadFileUtil.multipartBodyPart(filedKeys,files))
                .compose(Transformer<FileUploadResult>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(object : AbstractUploadFileObserver<FileUploadResult>(this,mFragmentManager){
                    override fun onCall(t: FileUploadResult) {
                        var images = t.images
                        if (!CommonUtil.isEmpty(images)){
                            // The stored icon path is dir and name joined directly. For example,
                            // dir "a/" and name "b.jpg" give "a/b.jpg". An empty images list ends
                            // the chain without updating the icon.
                            var uploadFileAttr = images!![0]
                            updateIcon(uploadFileAttr.dir + uploadFileAttr.name)
                        }
                    }
                })
    }


    private fun updateIcon(s: String) {

        // Sends the new icon path as the second argument and null as the third, the reverse of the
        // nickname update.
        RetrofitManageHelp.getAPI(AccountAPI::class.java)
                .updateUserInfo(CommonUtil.parseInt(DataHelper.getUserId()), s, null)
                .compose(Transformer<BaseModel>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(object :AbstractTokenObserver<BaseModel>(this,mFragmentManager){
                    override fun onCall(t: BaseModel) {
                        showToast("更新成功")
                        // Saves the path locally, then reloads the avatar view through IconHelper.
                        DataHelper.setStaffIcon(s)
                        IconHelper.loadIcon(this@UserInfoActivity,userHead)
                    }

                })


    }


    private fun goSelectImage() {
        // Opens the picker with select_mode 0 and the camera option enabled. The result returns to
        // onActivityResult under PICK_PIC.
        IntentUtils(this).startActivity(PhotoPickerActivity::class.java)
                .putExtra("select_mode", 0)
                .putExtra("is_show_camera", true)
                .startForResult(PICK_PIC)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Continues to the picker only when the first grant result is granted. A denial, or an
        // empty result array, leaves the screen unchanged.
        if (requestCode === REQUEST && grantResults.size != 0 && grantResults[0] === PackageManager.PERMISSION_GRANTED) {
            goSelectImage()
        }
    }

    override fun onResume() {
        super.onResume()
        IconHelper.loadIcon(this,userHead)
        // Reading the nickname here shows a name saved by UpdateNicknameActivity after that screen
        // finishes.
        nickname.setText(DataHelper.getStaffNickName())
    }
}
