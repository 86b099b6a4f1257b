/*
 * Shows a QR code built from the "content" extra, under a two-line text made of the "title" extra
 * and SchemeUtil's reading of that content. onCreate reads the extras before initView, because
 * initView uses both of them to set the text and draw the code. When the "me" extra is true and
 * the user has a stored icon, the icon is loaded through Universal Image Loader and passed to
 * Code.createCode together with the content. In every other case, and when that load fails, a
 * plain code from Create2DCode is shown.
 */
package com.obtafen.activity.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelio.global.util.SchemeUtil;
import com.google.zxing.WriterException;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.utils.Code;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class UserInfoCodeActivity extends TabContentActivity {
    /**
     * Both stay null when there is no intent or the extra is missing.
     */
    private String title,content;
    private ImageView mCodeIv;
    /**
     * Holds the last plain-code bitmap built here; the icon version is kept only in a local
     * variable.
     */
    private Bitmap bmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.user_code_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        initView();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            content = intent.getStringExtra("content");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(getString(R.string.detail_code_text));
    }

    private void initView(){
        TextView mTitleTv = (TextView) findViewById(R.id.user_code_tv);
        mCodeIv = (ImageView) findViewById(R.id.user_code_iv);
        // The title and the processed content are joined by a newline, giving two lines of text.
        mTitleTv.setText(title + "\n" + SchemeUtil.getQRCodeAfterActionContent(content));
        initCode();
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }

    private void initCode(){
        // Defaults to false, so callers that leave out "me", such as the device-code page, get a
        // plain code.
        Boolean me = getIntent().getBooleanExtra("me", false);
        if (!me){
            Code code = new Code();
            try {
                // If encoding fails the stack trace is printed and the image view stays empty.
                bmp = code.createBitmap(code.Create2DCode(content));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                mCodeIv.setImageBitmap(bmp);
            } catch (WriterException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else{
            String url = HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.userIcon);
            // An empty or null icon URL gives the same plain code as the not-me branch.
            if (TextUtils.isEmpty(url)){
                Code code = new Code();
                try {
                    bmp = code.createBitmap(code.Create2DCode(content));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    mCodeIv.setImageBitmap(bmp);
                } catch (WriterException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else {
                // Loading is asynchronous, so the image view stays empty until one of the
                // callbacks sets it.
                ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // A null loaded image leaves the view empty, with no fallback to the plain
                        // code.
                        if (loadedImage !=null){
                            Code code = new Code();
                            try {
                                // The content is encoded together with the loaded icon; only
                                // WriterException is caught on this path.
                                Bitmap bitmap = code.createCode(content,loadedImage);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                mCodeIv.setImageBitmap(bitmap);
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        // A failed icon load falls back to the plain code, so the user still gets
                        // a code without the icon.
                        Code code = new Code();
                        try {
                            bmp = code.createBitmap(code.Create2DCode(content));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            mCodeIv.setImageBitmap(bmp);
                        } catch (WriterException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
