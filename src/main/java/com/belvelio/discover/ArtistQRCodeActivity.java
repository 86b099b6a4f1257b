package com.belvelio.discover;

import com.obtafen.library.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.AddFriendResult;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.google.zxing.WriterException;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.utils.Code;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.yanxing.networklibrary.Transformer;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class ArtistQRCodeActivity extends BaseActivity {
    @BindView(R.id.code)
    ImageView mCode;
    private String mStaffId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_artist_qrcode;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mStaffId = intent.getStringExtra("staffID");
        intent.getStringExtra("phone");
        String url = intent.getStringExtra("url");

        //形象照  和  qr  合成qrcode
        if (url != null) {
            // The load is asynchronous, so mCode is filled later from one of the two callbacks
            // below; mStaffId is already set by then.
            ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);

                    // A completed load with a null bitmap leaves mCode without any image.
                    if (loadedImage != null) {
                        Code code = new Code();
                        try {
                            // The loaded photo is passed to createCode along with the payload, so
                            // the photo and the code are combined into one bitmap.
                            Bitmap bitmap = code.createCode("DMQR02://" + mStaffId, loadedImage);

                            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos1);

                            mCode.setImageBitmap(bitmap);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);

                    // Fallback when the photo cannot be fetched: the same payload is encoded
                    // without the photo.
                    Code c = new Code();
                    try {
                        Bitmap bmp = c.createBitmap(c.Create2DCode("DMQR02://" + mStaffId));
                        ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos1);

                        mCode.setImageBitmap(bmp);
                    } catch (WriterException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Same plain-code path as the failure callback, run at once because there is no photo
            // to wait for.
            Code c = new Code();
            try {
                Bitmap bmp = c.createBitmap(c.Create2DCode("DMQR02://" + mStaffId));
                ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, baos1);

                mCode.setImageBitmap(bmp);
            } catch (WriterException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The follow button only forwards to addFriend.
     */
    @OnClick(R.id.follow)
    public void onClick() {
        addFriend();
    }

    public void addFriend() {
        // The follower is the logged-in user, read from the app-wide user info; the followed staff
        // member is mStaffId.
        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        // The Transformer shows a progress dialog through mFragmentManager while the request is in
        // flight.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).addFriendByStaffId("createFriend", staffId, mStaffId)
                .compose(new Transformer<AddFriendResult>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<AddFriendResult>(this, mFragmentManager) {
                    @Override
                    public void onCall(AddFriendResult addFriendResult) {
                        // Only a successful response reaches onCall, which confirms with a toast
                        // and closes the screen.
                        showToast(getString(R.string.follower_success));
                        finish();
                    }
                });
    }
}
