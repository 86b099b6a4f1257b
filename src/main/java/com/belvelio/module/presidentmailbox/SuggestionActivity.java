/*
 * Collects up to five picture paths from PhotoPickerActivity into selectedImgs, which also backs
 * the horizontal thumbnail list. The commit button checks the text and then calls uploadImage.
 * With no pictures, uploadImage goes straight to commitData; otherwise it uploads them all in one
 * multipart request and, on a usable reply, copies the returned entries into imageEntities before
 * calling commitData. commitData turns those entries into three comma-joined path strings plus a
 * type code, posts the suggestion and closes the screen on success. Both requests run with a
 * progress dialog through mFragmentManager.
 */
package com.belvelio.module.presidentmailbox;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.GlideApp;
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter;
import com.belvelio.bean.FileUploadResult;
import com.belvelio.bean.UploadFileAttr;
import com.belvelio.global.base.BaseActivity;
import com.belvelio.global.helper.DataHelper;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.AbstractUploadFileObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.UploadFileUtil;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.belvelio.net.api.ServiceAPI;
import com.belvelio.net.api.UploadFileAPI;
import com.belvelio.staff.R;
import com.belvelio.utils.AppUtil;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;
import com.yanxing.networklibrary.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 诤言/提议：员工写给总裁的一条投诉或建议（标题、内容、最多 5 张图片）。
 * 图片先上传，再把上传结果连同文字一起提交。
 */
public class SuggestionActivity extends BaseActivity {
    private EditText titleEdit;
    private EditText contentEdit;
    private RadioGroup typeGroup;
    private RecyclerViewAdapter<String> picAdapter;
    private final ArrayList<String> selectedImgs = new ArrayList<>();
    private final List<UploadFileAttr> imageEntities = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void afterInstanceView() {
        titleEdit = findViewById(R.id.suggestionTitle);
        contentEdit = findViewById(R.id.suggestionContent);
        typeGroup = findViewById(R.id.suggestionTypeGroup);
        AppUtil.expressionFilter(getApplicationContext(), contentEdit, 1000, "内容不能含表情");
        RecyclerView picRecyclerView = findViewById(R.id.suggestionPics);
        picRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        picAdapter = new RecyclerViewAdapter<String>(selectedImgs, R.layout.list_item_dd_select_pic) {
            @Override
            public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
                GlideApp.with(SuggestionActivity.this).load(selectedImgs.get(position)).into((ImageView) holder.findViewById(R.id.iv));
                // Tapping a picture takes it out again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the path at the index captured when the row was bound, then
                        // redraws the whole list from selectedImgs.
                        selectedImgs.remove(position);
                        picAdapter.update(selectedImgs);
                    }
                });
            }
        };
        picRecyclerView.setAdapter(picAdapter);
        findViewById(R.id.suggestionAddPic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Five pictures at most, so the picker is not opened once the limit is reached.
                if (selectedImgs.size() >= 5) {
                    ToastUtil.showToast(getApplicationContext(), "最多选择5张图片");
                    return;
                }
                Intent intent = new Intent(SuggestionActivity.this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", 1);
                // Asks the multi-select picker only for the slots still free: with 3 chosen it
                // allows 2. Request code 100 is matched in onActivityResult.
                intent.putExtra("max_num", 5 - selectedImgs.size());
                startActivityForResult(intent, 100);
            }
        });
        findViewById(R.id.suggestionCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A whitespace-only title or content is refused, but the text sent later is the
                // untrimmed field content.
                if (TextUtils.isEmpty(titleEdit.getText().toString().trim()) || TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                    ToastUtil.showToast(getApplicationContext(), "标题和内容必须填写");
                } else {
                    uploadImage();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's request. A picker closed without choosing returns no data, so
        // nothing changes.
        if (requestCode == 100 && data != null) {
            ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("picker_result");
            if (paths != null && paths.size() > 0) {
                // Appends to the current pictures rather than replacing them.
                selectedImgs.addAll(paths);
                picAdapter.update(selectedImgs);
            }
        }
    }

    private void uploadImage() {
        // With no pictures, stale upload results are dropped so the request carries no image
        // fields.
        if (selectedImgs.size() == 0) {
            imageEntities.clear();
            commitData();
            return;
        }
        List<String> descriptions = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedImgs.size(); i++) {
            // Part names images[0], images[1] and so on pair with the files in the same order as
            // selectedImgs.
            descriptions.add("images[" + i + "]");
            files.add(new File(selectedImgs.get(i)));
        }
        RetrofitManageHelp.getAPI(UploadFileAPI.class).uploadFile(UploadFileUtil.multipartBodyPart(descriptions, files))
                .compose(new Transformer<FileUploadResult>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractUploadFileObserver<FileUploadResult>(this, mFragmentManager) {
                    @Override
                    public void onCall(FileUploadResult fileUploadResult) {
                        // A reply without images stops here with a toast. Nothing is submitted,
                        // and commit can be pressed again.
                        if (fileUploadResult.getImages() == null) {
                            ToastUtil.showToast(getApplicationContext(), getString(R.string.upload_pic_is_fail));
                            return;
                        }
                        // Replaced rather than appended, so a second attempt does not submit
                        // pictures twice.
                        imageEntities.clear();
                        imageEntities.addAll(fileUploadResult.getImages());
                        commitData();
                    }
                });
    }

    private void commitData() {
        StringBuilder pics = new StringBuilder();
        StringBuilder mids = new StringBuilder();
        StringBuilder thumbs = new StringBuilder();
        for (UploadFileAttr attr : imageEntities) {
            // A comma goes before every entry except the first, so two pictures give "a,b" in each
            // of the three strings, all in the same order.
            if (pics.length() > 0) {
                pics.append(",");
                mids.append(",");
                thumbs.append(",");
            }
            // The directory is prepended as it is, with no separator added between it and each
            // file name.
            pics.append(attr.getDir()).append(attr.getName());
            mids.append(attr.getDir()).append(attr.getMid_());
            thumbs.append(attr.getDir()).append(attr.getThumb());
        }
        // 0 投诉, 1 建议 (AppUtil.getSuggetionType)
        String type = typeGroup.getCheckedRadioButtonId() == R.id.suggestionTypeComplaint ? "0" : "1";
        RetrofitManageHelp.getAPI(ServiceAPI.class)
                .commitSuggestion(DataHelper.INSTANCE.getUserId(), contentEdit.getText().toString(), titleEdit.getText().toString(),
                        pics.length() == 0 ? null : pics.toString(),
                        mids.length() == 0 ? null : mids.toString(),
                        thumbs.length() == 0 ? null : thumbs.toString(), type)
                .compose(new Transformer<BaseModel>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager) {
                    @Override
                    public void onCall(BaseModel baseModel) {
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.commit_suggestion_success));
                        // Shows the success text and closes the screen; this is the only place in
                        // this class that calls finish.
                        finish();
                    }
                });
    }
}
