/*
 * A sign-out dialog that shows a clock ticking every second, a remark field and an optional photo.
 * Choosing the photo opens PhotoPickerActivity with request code 1, and the first picked path is
 * uploaded; a status "0" reply sets mUrl to the image's dir plus name and shows the preview.
 * Confirming posts a Remark with the trimmed text and mUrl on EventBus, then removes the dialog.
 * close looks the dialog up by the tag "SignOutDialogFragment", so it must be shown under that
 * tag. onDestroyView unbinds the views and disposes of the clock subscription.
 */
package com.belvelio.home.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvelio.model.Remark;
import com.belvelio.model.UploadImageResult;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.util.ParseUtil;
import com.belvelio.global.util.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.library.R;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.net.okhttp.OkHttp;
import com.obtafen.library.tools.LogFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SignOutDialogFragment extends DialogFragment {
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.select_photo)
    SimpleDraweeView mSelectPhoto;
    Unbinder mUnbinder;
    /**
     * mUrl stays null until an upload succeeds, so a Remark sent without a photo carries a null
     * url.
     */
    private String mUrl;
    private Disposable mObservable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_out, container);
        // Only the close or sure buttons can dismiss the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        mUnbinder = ButterKnife.bind(this, view);
        // The first interval tick arrives only after one second, so the time is set once here
        // first.
        mTime.setText(TimeUtil.getCurrentTime());
        calculateSignTime();
        return view;
    }

    @OnClick({R.id.sure, R.id.close, R.id.select_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                EventBus.getDefault().post(new Remark(mRemark.getText().toString().trim(), mUrl));
                close();
                break;
            case R.id.close:
                close();
                break;
            case R.id.select_photo:
                Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);    // 显示拍照
                intent.putExtra("select_mode", 0); // 单选
                // The result comes back to onActivityResult under request code 1.
                startActivityForResult(intent, 1);
                break;
        }
    }

    // 关闭对话框
    public void close() {
        // 得到FragmentManager
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // 根据标签找到当前的Dialog
            Fragment fragment = fragmentManager.findFragmentByTag("SignOutDialogFragment");
            // 删除
            if (fragment != null)
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    /**
     * 每秒刷新显示的当前时间
     */
    public void calculateSignTime() {
        // The ticks are produced on the io scheduler and handled on the main thread, so setText
        // runs on the UI thread. The subscription lasts until onDestroyView disposes of it.
        mObservable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String time = TimeUtil.getCurrentTime();
                        LogFactory.d("SignOutDialogFragment", time);
                        mTime.setText(time);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1) {
                // 获取返回的图片列表
                if (data == null) {
                    return;
                }
                // Only the first path is uploaded, which matches the single-select mode requested
                // above.
                List<String> paths = data.getStringArrayListExtra("picker_result");
                uploadFile("images", null, paths.get(0), "SignOutDialogFragment");
            }
        }
    }

    /**
     * The single path is wrapped in a list for OkHttp.uploadImage. requestKey names the upload
     * field, and the caller passes null extra params.
     */
    public void uploadFile(final String requestKey, final List<RequestParams> requestParamsList, String uploadPath, final String fragmentTAG) {
        List<String> paths = new ArrayList<>();
        paths.add(uploadPath);

        OkHttp.uploadImage("http://res.imagestore.example/app/uploadfile.php", requestKey, requestParamsList, paths, new OkHttp.uploadImageResult() {
            @Override
            public void upLoadListener(NetParamsAttr attr) {
                attr.getResponse();
                UploadImageResult uploadImageResult = ParseUtil.convertJson(attr.getResponse(), UploadImageResult.class);
                // The reply counts as a success only if status equals the string "0" and at least
                // one image is returned.
                if (uploadImageResult != null && uploadImageResult.getStatus() != null && uploadImageResult.getStatus().equals("0")) {
                    if (uploadImageResult.getImages() != null && uploadImageResult.getImages().size() > 0) {

                        mUrl = uploadImageResult.getImages().get(0).getDir() +
                                uploadImageResult.getImages().get(0).getName();

                        // The reply may arrive after onDestroyView, when ButterKnife's unbind has
                        // set this field to null.
                        if (mSelectPhoto != null) {
                            mSelectPhoto.setImageURI(mUrl);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        // The dialog width is four-fifths of the screen, using integer division first: 1080 gives
        // 864, and 1079 gives 215*4 = 860.
        mLayoutParams.width = CommonUtil.getDisplayMetrics(getActivity()).widthPixels / 5 * 4;
        mWindow.setAttributes(mLayoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        if (mObservable != null) {
            mObservable.dispose();
        }
    }
}
