/*
 * Shows one suggestion from a paged list passed in by the caller, with its pictures and reply
 * thread, and lets the user page to neighbouring suggestions and post a reply with up to five
 * pictures. The list, the current index pos and the last loaded page number come from the
 * launching Intent, and getSuggestionDetailInformation fetches the entry at pos and hands the
 * result to initData for display. The arrows move pos and call load when they step past the end of
 * the list. A reply is written in a bottom popup; sending runs uploadImage, which uploads any
 * picked files and then calls commitData, which posts the comment and reloads the detail.
 */
package com.belvelio.module.presidentmailbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.GlideApp;
import com.belvelio.R;
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.bean.CommentEntity;
import com.belvelio.bean.FileUploadResult;
import com.belvelio.bean.IsReadNotification;
import com.belvelio.bean.SuggestionDetailEntity;
import com.belvelio.bean.SuggestionListEntity;
import com.belvelio.bean.UploadFileAttr;
import com.belvelio.global.base.BaseActivity;
import com.belvelio.global.helper.DataHelper;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.AbstractUploadFileObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.ScreenUtils;
import com.belvelio.global.util.UploadFileUtil;
import com.belvelio.helper.IntentHelper;
import com.belvelio.module.rating.MyGridDivider;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.belvelio.net.api.ServiceAPI;
import com.belvelio.net.api.UploadFileAPI;
import com.belvelio.utils.AppUtil;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;
import com.yanxing.networklibrary.util.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Arrow clicks, the reply field, the send button and the image button all go through this class's
 * onClick; the popup's own send, picker and cancel buttons use separate listeners.
 */
public class SuggestionDetailActivity extends BaseActivity implements View.OnClickListener {
    EditText replyEditText;
    TextView description;
    TextView type;
    TextView storeName;
    TextView staffName;
    TextView tvSuggestionTitle;
    TextView descriptionContent;
    TextView createTime;
    RecyclerView photoRecyclerview;
    RecyclerViewAdapter<String> photoRecyclerViewAdapter;
    RecyclerViewAdapter<String> selectedPicRecyclerViewAdapter;
    RecyclerViewAdapter<CommentEntity> replyRecyclerViewAdapter;
    TextView picture;
    /**
     * Suggestions of the list screen, read from the "data" extra and extended by load; pos must
     * stay a valid index into it, because getSuggestionDetailInformation reads mData.get(pos).
     */
    List<SuggestionListEntity.DataBean.ListBean> mData = new ArrayList<>();
    ImageView downPageArrow;
    ImageView upPageArrow;
    RecyclerView replyRecyclerView;
    TextView reply;
    PtrClassicFrameLayout mPtrFrameLayout;
    NestedScrollView scrollView;
    /**
     * Index of the shown suggestion in mData, clamped by the arrow handlers and by load.
     */
    int pos = 0;
    /**
     * Last list page already loaded; load increments it before requesting the next page of ten.
     */
    int dataCurrentPage = 0;
    /**
     * Picture URLs of the shown suggestion; initData replaces this reference, and the adapters'
     * bind code reads the field, so they see the current list.
     */
    private ArrayList<String> imgData = new ArrayList<>();
    /**
     * Local file paths picked for the pending reply; at most five, enforced through the picker's
     * max_num.
     */
    private ArrayList<String> selectedImgs = new ArrayList<>();
    private ArrayList<CommentEntity> commentData = new ArrayList<>();
    private View commentView = null;
    private PopupWindow commentPopupWindow;
    private SuggestionDetailEntity suggestionDetailEntity;
    private InputMethodManager inputManager;
    /**
     * Upload results for the picked files; commitData builds the picture URL strings from these.
     */
    private List<UploadFileAttr> imageEntities = new ArrayList<>();
    private RecyclerView selectedPicRecyclerView;
    private EditText popInputEdit;
    private View imgLayout;
    TextView sendBtn;
    ImageView selectPic;

    @Override
    protected void afterInstanceView() {

        replyEditText = findViewById(R.id.reply_content);
        picture = findViewById(R.id.tv_picture);
        downPageArrow = findViewById(R.id.iv_down_page_arrow);
        downPageArrow.setOnClickListener(this);
        upPageArrow = findViewById(R.id.iv_up_page_arrow);
        upPageArrow.setOnClickListener(this);
        reply = findViewById(R.id.tv_reply);

        mPtrFrameLayout = findViewById(R.id.order_refresh);
        scrollView = findViewById(R.id.scrollView);
        replyRecyclerView = findViewById(R.id.recyclerview_reply);
        createTime = findViewById(R.id.suggestion_time);
        description = findViewById(R.id.sugest_m_description);
        descriptionContent = findViewById(R.id.sugest_m_description_content);
        photoRecyclerview = findViewById(R.id.photo_recyclerview);
        type = findViewById(R.id.suggestion_type);
        storeName = findViewById(R.id.store);
        staffName = findViewById(R.id.staff_name);
        tvSuggestionTitle = findViewById(R.id.tv_suggestion_title);
        PtrDefaultHandler ptrHandler = new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getSuggestionDetailInformation();
            }
        };
        mPtrFrameLayout.setPtrHandler(ptrHandler);
        // Removes the classic header view, so pull-to-refresh still calls onRefreshBegin but shows
        // no header.
        mPtrFrameLayout.removeView(mPtrFrameLayout.getHeaderView());
        commentView = getLayoutInflater().inflate(R.layout.popup_input, null);
        selectedPicRecyclerView = commentView.findViewById(R.id.photo_recyclerview);
        sendBtn = commentView.findViewById(R.id.pop_send);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty popup input stops here with a toast, so no upload starts for a reply
                // without text.
                if (TextUtils.isEmpty(popInputEdit.getText().toString())) {
                    ToastUtil.showToast(DataHelper
                            .context, "请输入内容");
                } else {
                    uploadImage();
                }
            }
        });
        imgLayout = commentView.findViewById(R.id.img_layout);
        popInputEdit = commentView.findViewById(R.id.pop_input);
        // Strip of picked pictures inside the popup; tapping a thumbnail removes that path and
        // hides the strip once none remain.
        selectedPicRecyclerViewAdapter = new RecyclerViewAdapter<String>(
                imgData, R.layout.list_item_dd_select_pic) {
            @Override
            public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
                GlideApp.with(SuggestionDetailActivity.this).load(selectedImgs.get(position)).into((ImageView) holder.findViewById(R.id.iv));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedImgs.remove(position);
                        selectedPicRecyclerViewAdapter.update(selectedImgs);
                        if (selectedImgs.size() == 0) {
                            imgLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        selectedPicRecyclerView.setAdapter(selectedPicRecyclerViewAdapter);
        findViewById(R.id.img).setOnClickListener(this);
        selectedPicRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        selectPic = commentView.findViewById(R.id.select_pic);
        selectPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuggestionDetailActivity.this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", 1);
                int maxSize = 5;
                if (selectedImgs != null){

                    // The picker may only add what is left of five; with two already picked,
                    // max_num is 3. Request code 100 is the one onActivityResult checks.
                    maxSize = 5- selectedImgs.size();
                }
                intent.putExtra("max_num", maxSize);
                startActivityForResult(intent, 100);
            }
        });
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
        commentView.setLayoutParams(layoutParams);
        // Popup sized from the same params: full width, height wrapping the input layout.
        commentPopupWindow = new PopupWindow(commentView, layoutParams.width, layoutParams.height);
        commentPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        commentPopupWindow.setFocusable(true);
        // A transparent background plus focusable and outside-touchable lets a touch outside close
        // the popup and lets its EditText take keyboard input.
        commentPopupWindow.setOutsideTouchable(true);
        commentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup, by cancel, by outside touch or after a successful send,
                // discards the draft text and every picked picture.
                replyEditText.setText("");
                selectedImgs.clear();
                popInputEdit.setText("");
                selectedPicRecyclerViewAdapter.update(selectedImgs);
                imgLayout.setVisibility(View.GONE);
            }
        });
        commentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPopupWindow.dismiss();
            }
        });
        //设置PopupWindow以获得焦点
        commentPopupWindow.setFocusable(true);
        // Paging state continues from where the list screen was; pos defaults to 0 and the page to
        // 0 when the extras are absent.
        mData = (List<SuggestionListEntity.DataBean.ListBean>) getIntent().getSerializableExtra("data");
        pos = getIntent().getIntExtra("pos", 0);
        dataCurrentPage = getIntent().getIntExtra("dataCurrentPage", 0);
        // Suggestion pictures use a four-column grid with nested scrolling off, so the outer
        // NestedScrollView does all scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.addItemDecoration(new MyGridDivider
                (this, R.drawable.recycleview_grid_divider_drawable));
        photoRecyclerview.setLayoutManager(layoutManager);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerViewAdapter = new RecyclerViewAdapter<String>(imgData, R.layout.list_item_dd_image) {
            @Override
            public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
                // Square cell side is the screen width minus dip2px of 50, split four ways; a 1080
                // px screen where dip2px gives 150 yields 232 px cells, used both to crop and to
                // size the Glide request.
                int width = (ScreenUtils.getScreenWidth(SuggestionDetailActivity.this) - ScreenUtils.dip2px(SuggestionDetailActivity.this, 50f)) / 4;
                GlideApp.with(SuggestionDetailActivity.this).load(imgData.get(position)).centerCrop().override(width, width).into((ImageView) holder.findViewById(R.id.order_picture));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full image viewer on the whole picture list starting at the
                        // tapped index.
                        IntentHelper.INSTANCE.toImageDetail(SuggestionDetailActivity.this, imgData, position);
                    }
                });
            }
        };
        photoRecyclerview.setAdapter(photoRecyclerViewAdapter);
        photoRecyclerview.setNestedScrollingEnabled(false);
        replyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.reply_recyclerview_divider));
        replyRecyclerView.addItemDecoration(itemDecoration);
        replyRecyclerView.setNestedScrollingEnabled(false);
        replyRecyclerViewAdapter = new RecyclerViewAdapter<CommentEntity>(commentData, R.layout.list_item_suggestion_detail_reply) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.itemView.getLayoutParams();

                CommentEntity entity = commentData.get(position);
                String s = entity.getContent();
                // Splits at the first colon only, so ss[0] is the "creator reply target" prefix
                // that is drawn in bold and ss[1] keeps any colons in the reply text; initData
                // always inserts that colon, so ss has two parts for entries built there.
                String[] ss = s.split(":", 2);
                holder.setText(R.id.content, Html.fromHtml("<font color='#000000'><strong>" + ss[0] + "</strong></font>:" + ss[1]));
                RecyclerView rcv = (RecyclerView) holder.findViewById(R.id.commentImageRecyclerView);
                // Each reply row gets its own five-column grid adapter over its comma-split
                // picture URLs and is hidden when there are none.
                rcv.setLayoutManager(new GridLayoutManager(SuggestionDetailActivity.this, 5, GridLayoutManager.VERTICAL, false));
                ArrayList<String> commentImages = new ArrayList<>();
                if (entity.getPicUrls() != null) {
                    List<String> list = Arrays.asList(entity.getPicUrls().split(","));
                    if (list != null) commentImages = new ArrayList<>(list);
                }
                if (commentImages.size() > 0) {
                    rcv.setVisibility(View.VISIBLE);
                    // A final copy is needed so the inner adapter and its click handler can
                    // capture the list.
                    final ArrayList<String> finalCommentImages = commentImages;
                    rcv.setAdapter(new RecyclerViewAdapter<String>(finalCommentImages, R.layout.list_item_recyclerview_order_gridview_item) {
                        @Override
                        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
                            GlideApp.with(SuggestionDetailActivity.this).load(finalCommentImages.get(position)).into((ImageView) holder.findViewById(R.id.order_picture));
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentHelper.INSTANCE.toImageDetail(SuggestionDetailActivity.this, finalCommentImages, position);
                                }
                            });
                        }
                    });
                } else {
                    rcv.setVisibility(View.GONE);
                }

            }
        };
        replyRecyclerView.setAdapter(replyRecyclerViewAdapter);
        // Applies AppUtil's filter to the popup input with a limit of 1000 and the given message.
        AppUtil.expressionFilter(getApplicationContext(), popInputEdit, 1000, "内容不能含表情");
        // First load of the suggestion at pos; the same call runs on pull-to-refresh, after paging
        // and after a successful reply.
        getSuggestionDetailInformation();

    }

    /**
     * Requests the detail of mData.get(pos) for the current user with a progress dialog and, on
     * success, stores it in suggestionDetailEntity and redraws through initData. commitData relies
     * on that stored entity, so replying needs one successful load first.
     */
    public void getSuggestionDetailInformation() {

        RetrofitManageHelp
                .getAPI(ServiceAPI.class)
                .getSuggestionDetailInformation(DataHelper.INSTANCE.getUserId(), mData.get(pos).getId() + "")
                .compose(new Transformer<SuggestionDetailEntity>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<SuggestionDetailEntity>(this, mFragmentManager, false) {

                    @Override
                    public void onCall(SuggestionDetailEntity suggestionDetailEntity) {
                        // The refresh indicator is stopped before the null check, so it also stops
                        // when the response has no suggestion.
                        if (mPtrFrameLayout != null) {
                            mPtrFrameLayout.refreshComplete();
                        }
                        // A response without a suggestion leaves the previous entity and screen
                        // unchanged.
                        if (suggestionDetailEntity == null || suggestionDetailEntity.getData().getSuggestionVO() == null)
                            return;
                        SuggestionDetailActivity.this.suggestionDetailEntity = suggestionDetailEntity;
                        initData();
                    }

                });
        // These listeners are attached when each request is issued, not when it answers.
        replyEditText.setOnClickListener(this);
        reply.setOnClickListener(this);
        findViewById(R.id.send).setOnClickListener(this);

    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_suggestion_detail;
    }

    /**
     * Fills every view from suggestionDetailEntity; its caller has already checked the suggestion
     * object is non-null.
     */
    public void initData() {
        SuggestionDetailEntity.DataBean.SuggestionVOBean info = suggestionDetailEntity.getData().getSuggestionVO();
        tvSuggestionTitle.setText(info.getTitle());
        staffName.setText("反馈人：" + info.getFromSaffName());
        storeName.setText("门店：" + info.getFromStoreName());
        type.setText(AppUtil.getSuggetionType(info.getSuggestionType()));
        createTime.setText("时间：" + info.getCreatedDate());
        // Picture URLs come as one comma-separated string. The list is emptied when that
        // string is absent.
        if (info.getSuggestionPicUrl() != null) {

            List<String> temp = Arrays.asList(info.getSuggestionPicUrl().split(","));
            if (temp != null) {
                imgData = new ArrayList<>(temp);
            }
        } else {
            imgData = new ArrayList<>();
        }
        descriptionContent.setText(info.getContent());
        photoRecyclerViewAdapter.update(imgData);
        // Posts IsReadNotification carrying pos to the event bus each time a detail is shown.
        EventBusUtil.getDefault().post(new IsReadNotification(pos));
        if (imgData.size() == 0) {
            picture.setVisibility(View.GONE);
        } else {
            picture.setVisibility(View.VISIBLE);
        }
        List<SuggestionDetailEntity.DataBean.ListBean> commentList = suggestionDetailEntity.getData().getList();
        // Cleared before the rebuild, so a reload replaces the thread instead of appending to it.
        commentData.clear();
        if (commentList != null && commentList.size() > 0) {
            for (SuggestionDetailEntity.DataBean.ListBean bean : commentList) {
                // Builds "creator 回复 recipient:content"; the colon here is the split point used by
                // the reply adapter's bind code.
                String item = bean.getCreatedName() + " 回复 " + bean.getToStaffName() + ":" + bean.getContent();
                CommentEntity commentEntity = new CommentEntity();
                commentEntity.setContent(item);
                commentEntity.setPicUrls(bean.getSuggestionPicUrl());
                commentData.add(commentEntity);
            }
        }
        replyRecyclerViewAdapter.update(commentData);
        // The reply heading and list appear together only when the thread has entries.
        if (commentData.size() > 0) {
            reply.setVisibility(View.VISIBLE);
            replyRecyclerView.setVisibility(View.VISIBLE);
        } else {
            replyRecyclerView.setVisibility(View.GONE);
            reply.setVisibility(View.GONE);
        }
        // Each newly shown suggestion starts at the top of the scroll view.
        scrollView.scrollTo(0, 0);
    }

    /**
     * 选图返回后加入已选图片，并重新显示回复弹窗
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null Intent are checked; the result code is not, so any
        // returned data reopens the popup with the picks merged into the existing ones.
        if (requestCode == 100 && data != null) {
            ArrayList<String> selectedPicPath = (ArrayList) data.getSerializableExtra("picker_result");
            if (selectedPicPath != null && selectedPicPath.size() != 0) {
                selectedImgs.addAll(selectedPicPath);
                selectedPicRecyclerViewAdapter.update(selectedImgs);
            }
            showCommentPop(commentView);
            if (selectedImgs.size() > 0) {
                imgLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With picked files, each path becomes a multipart part named images[0], images[1] and so on,
     * and commitData runs only after the upload returns a non-null image list; a null list shows a
     * failure toast and sends nothing. With no files it goes straight to commitData.
     */
    public void uploadImage() {
        if (selectedImgs.size() > 0) {
            List<String> descriptions = new ArrayList<>();
            List<File> files = new ArrayList<>();
            for (int i = 0; i < selectedImgs.size(); i++) {
                descriptions.add("images[" + i + "]");
                File file = new File(selectedImgs.get(i));
                files.add(file);
            }

            RetrofitManageHelp.getAPI(UploadFileAPI.class).uploadFile(UploadFileUtil.multipartBodyPart(descriptions, files))
                    .compose(new Transformer<FileUploadResult>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(new AbstractUploadFileObserver<FileUploadResult>(this, mFragmentManager) {
                        @Override
                        public void onCall(FileUploadResult fileUploadResult) {
                            List<UploadFileAttr> images = fileUploadResult.getImages();
                            if (images == null) {
                                ToastUtil.showToast(getApplicationContext(), getString(R.string.upload_pic_is_fail));
                                return;
                            }
                            // Replaced, not appended, so the comment carries exactly this upload's
                            // pictures.
                            imageEntities.clear();
                            imageEntities.addAll(images);
                            commitData();
                        }
                    });
        } else {
            commitData();
        }
    }


    /**
     * Posts the popup text as a comment on the loaded suggestion together with any uploaded
     * pictures. On success it clears the draft and uploads, closes the popup and reloads the
     * detail so the new reply appears.
     */
    public void commitData() {
        if (TextUtils.isEmpty(popInputEdit.getText().toString()) || TextUtils.isEmpty(popInputEdit.getText().toString())) {
            ToastUtil.showToast(getApplicationContext(), "标题和内容必须填写");
        } else {
            String suggestionPicUrls = "";
            String mid_ = "";
            String thumb = "";
            // Each list is dir plus the name, mid_ or thumb field joined by commas, and the last
            // character, the trailing comma, is cut off; two uploads in "a/" named "x" and "y"
            // give "a/x,a/y". With no uploads the strings stay empty and are sent as null.
            if (imageEntities.size() > 0) {
                for (UploadFileAttr attr : imageEntities) {
                    suggestionPicUrls += attr.getDir() + attr.getName() + ",";
                    mid_ += attr.getDir() + attr.getMid_() + ",";
                    thumb += (attr.getDir() + attr.getThumb()) + ",";
                }
                suggestionPicUrls = suggestionPicUrls.substring(0, suggestionPicUrls.length() - 1);
                mid_ = mid_.substring(0, mid_.length() - 1);
                thumb = thumb.substring(0, thumb.length() - 1);
            }
            SuggestionDetailEntity.DataBean.SuggestionVOBean suggestionVOBean = suggestionDetailEntity.getData().getSuggestionVO();
            // The recipient is the suggestion's from-staff id when the user id equals "3", and its
            // to-staff id otherwise.
            RetrofitManageHelp.getAPI(ServiceAPI.class).
                    commitCommentOfSuggestion(DataHelper.INSTANCE.getUserId(),
                            suggestionVOBean.getId() + "",
                            DataHelper.INSTANCE.getUserId().equals("3") ? suggestionVOBean.getFromSaffId() + "" : suggestionVOBean.getToStaffId() + "",
                            popInputEdit.getText().toString(),
                            TextUtils.isEmpty(suggestionPicUrls) ? null : suggestionPicUrls,
                            mid_.length() == 0 ? null : mid_,
                            thumb.length() == 0 ? null : thumb)
                    .compose(new Transformer<BaseModel>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager) {
                        @Override
                        public void onCall(BaseModel baseModel) {
                            selectedImgs.clear();
                            selectedPicRecyclerViewAdapter.update(selectedImgs);
                            imageEntities.clear();
                            popInputEdit.setText("");
                            if (commentPopupWindow != null && commentPopupWindow.isShowing()) {
                                commentPopupWindow.dismiss();
                            }
                            ToastUtil.showToast(getApplicationContext(), getString(R.string.reply_success));
                            getSuggestionDetailInformation();
                        }
                    });
        }
    }

    /**
     * Syncs the picked-picture strip with selectedImgs on every call, but shows the popup at the
     * bottom and toggles the soft keyboard only when it is not already showing, so repeated calls
     * do not stack or re-toggle.
     */
    private void showCommentPop(View view) {
        if (selectedImgs.size() > 0) {
            imgLayout.setVisibility(View.VISIBLE);
        } else {
            imgLayout.setVisibility(View.GONE);
        }
        if (commentPopupWindow != null && !commentPopupWindow.isShowing()) {
            commentPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            inputManager.toggleSoftInput(0, 2);
        }
    }

    /**
     * Fetches the next list page of ten without a progress dialog, appends it to mData and
     * advances pos into it. A null data or list body shows the no-data toast and leaves pos
     * unchanged.
     */
    public void load() {
        dataCurrentPage++;
        RetrofitManageHelp
                .getAPI(ServiceAPI.class)
                .getSuggestionList(dataCurrentPage + "", "10", DataHelper.INSTANCE.getUserId())
                .compose(new Transformer<SuggestionListEntity>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<SuggestionListEntity>(this) {

                    @Override
                    public void onCall(SuggestionListEntity suggestionListEntity) {
                        if (suggestionListEntity.getData() == null || suggestionListEntity.getData().getList() == null) {
                            showToast(getString(R.string.no_data_tip));
                            return;
                        }
                        mData.addAll(suggestionListEntity.getData().getList());
                        // Called after the down arrow clamped pos to the last item, so this steps
                        // to the first entry of the new page; with ten items and ten more loaded,
                        // pos goes from 9 to 10.
                        pos++;
                        // An empty page adds nothing, so pos is moved back to the last item and
                        // only the toast is shown.
                        if (pos > mData.size() - 1) {
                            pos = mData.size() - 1;
                            showToast(getString(R.string.no_data_tip));
                            return;
                        } else {
                            getSuggestionDetailInformation();
                            EventBusUtil.getDefault().post(new IsReadNotification(pos));
                        }

                    }

                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reply_content:
                showCommentPop(commentView);
                break;
            case R.id.iv_down_page_arrow:
                // Moving down past the last loaded item clamps pos back to it and asks load for
                // another page; otherwise the next suggestion is fetched and marked read right
                // away.
                pos++;
                if (pos < 0) {
                    pos = 0;
                }
                if (pos > mData.size() - 1) {
                    pos = mData.size() - 1;
                    load();
                } else {
                    getSuggestionDetailInformation();
                    EventBusUtil.getDefault().post(new IsReadNotification(pos));
                }

                break;
            case R.id.iv_up_page_arrow:
                // Moving up from index 0 gives -1, which is reset to 0 with a toast and no
                // request; any other step fetches the previous suggestion.
                pos--;
                if (pos > mData.size()) {
                    pos = mData.size() - 1;
                }
                if (pos < 0) {
                    ToastUtil.showToast(getApplicationContext(), "当前为最新记录，可以尝试下一页");
                    pos = 0;
                } else {
                    getSuggestionDetailInformation();
                    EventBusUtil.getDefault().post(new IsReadNotification(pos));
                }
                break;
            case R.id.send:
                // Same check as the popup's send button, so both send paths need non-empty popup
                // text before uploadImage.
                if (TextUtils.isEmpty(popInputEdit.getText().toString())) {
                    ToastUtil.showToast(getApplicationContext(), "请输入内容");
                } else {
                    uploadImage();
                }
                break;
            case R.id.img:
                // The popup is shown before the picker opens, and onActivityResult shows it again
                // with the picks; max_num is again five minus the pictures already chosen.
                showCommentPop(commentView);
                Intent intent = new Intent(this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", 1);
                int maxSize = 5;
                if (selectedImgs != null){

                    maxSize = 5- selectedImgs.size();
                }
                intent.putExtra("max_num", maxSize);
                startActivityForResult(intent, 100);


                break;
        }
    }

}
