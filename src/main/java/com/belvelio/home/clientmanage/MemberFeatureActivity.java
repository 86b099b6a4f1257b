/*
 * Shows one user's selected trait tags and the system trait tags for one parent category, and lets
 * staff add or delete tags. Intent extras supply the ids and the header. load() then fetches both
 * lists and lays each out as wrapped rows of tag views through setSelectFeature and setFeature.
 * Tapping a system tag or pressing save sends a saveTag request, and confirming a tap on a
 * selected tag sends deleteTag; each success reloads the lists and posts UpdateTagEvent on the
 * default EventBus. The ids read in afterInstanceView are used by every request, so it has to run
 * before any of them.
 */
package com.belvelio.home.clientmanage;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.DeleteTagJson;
import com.belvelio.model.SaveTagJson;
import com.belvelio.model.TagFeature;
import com.belvelio.model.TagJson;
import com.belvelio.model.eventbus.UpdateTagEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R2;
import com.obtafen.library.R;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 特质页面
 */
public class MemberFeatureActivity extends BaseActivity {
    @BindView(R2.id.mTagSelected)
    LinearLayout mTagSelected;
    @BindView(R2.id.mTag)
    TextView mTag;
    @BindView(R2.id.mAllTag)
    LinearLayout mAllTag;
    @BindView(R2.id.mSave)
    TextView mSave;
    @BindView(R2.id.mEdit)
    EditText mEdit;

    /**
     * Row width budget in pixels that the wrapping code fills before it starts a new row; it is a
     * fixed value, not one measured from the screen.
     */
    private int mWidth = 1080;
    /**
     * Total horizontal padding of each tag view. getTextView puts half on each side, so the
     * wrapping code adds the whole value to each measured text width.
     */
    private int mPadding = 80;

    private String mID;
    private String mUserID;
    private String mOrderId;
    private String mName;
    private String mTitle;
    @BindView(R2.id.mHead)
    SimpleDraweeView mHead;
    @BindView(R2.id.mName)
    TextView mNameTxt;

    /**
     * Selected tags from the last load. The index bound by textClick points into this list, and
     * deleteTag removes from it by that index.
     */
    private List<TagFeature.DataBean.StaffCustmoBean> mMemberTagBeanList;

    @Override
    protected int getLayoutResID() {
        return R.layout.member_feature_activity_layout;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        // ID is sent as parentId in every request; a missing extra leaves its field null.
        mID = intent.getStringExtra("ID");
        mUserID = intent.getStringExtra("userID");
        mOrderId = intent.getStringExtra("orderId");
        mTitle = intent.getStringExtra("title");
        mTag.setText(mTitle);
        mName = intent.getStringExtra("name");
        mNameTxt.setText(intent.getStringExtra("userName"));
        String icon = intent.getStringExtra("icon");
        mHead.setImageURI(icon);
        load();
    }

    /**
     * Fetches both lists for the current user, order and parent id, with a progress indicator
     * while the request runs. A list that comes back null or empty leaves its container's old
     * views in place, because removeAllViews runs only when there is something to draw.
     */
    public void load() {
        TagJson tagJson = new TagJson();
        tagJson.setUserId(mUserID);
        tagJson.setOrderId(mOrderId);
        tagJson.setParentId(mID);
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getTagList(tagJson)
                .compose(new Transformer<TagFeature>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<TagFeature>(this, mFragmentManager) {
                    @Override
                    public void onCall(TagFeature tagFeature) {
                        TagFeature.DataBean dataBean = tagFeature.getData();
                        if (dataBean != null) {
                            //特质集合
                            List<TagFeature.DataBean.SystemCustmoBean> systemList = dataBean.getSystemCustmo();
                            if (systemList != null && systemList.size() > 0) {
                                // Cleared just before redrawing so that the rebuilt rows do not
                                // stack under the previous ones.
                                mAllTag.removeAllViews();
                                setFeature(systemList);
                            }
                            //标签集合
                            mMemberTagBeanList = dataBean.getStaffCustmo();
                            if (mMemberTagBeanList != null && mMemberTagBeanList.size() > 0) {
                                mTagSelected.removeAllViews();
                                setSelectFeature(mMemberTagBeanList, mTagSelected);
                            }
                        }
                    }
                });
    }

    /**
     * 已经选择的标签布局
     */
    public void setSelectFeature(final List<TagFeature.DataBean.StaffCustmoBean> dataBeans, LinearLayout root) {
        //创建一个线性线性布局
        LinearLayout linearLayoutFirst = getLinearLayout();
        //宽和高包裹内容
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        //给父容器 添加线性布局
        root.addView(linearLayoutFirst);
        //获取线性布局的宽度
        int width = linearLayoutFirst.getWidth();
        String feature = null;
        // Greedy row wrapping. width tracks the space used in the last row and starts from the new
        // row's getWidth(), which is normally 0 because the row has not been laid out yet. Each
        // tag costs its measured text width plus mPadding plus a 17 px margin. Example: a 200 px
        // tag gives 0+200+80+17 = 297 and joins the row. A following 700 px tag gives 297+700+97 =
        // 1094 > 1080, so it starts a new row with width 780.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (width < mWidth) {
                // Tags are appended to the last child of root, which is the row that width
                // describes.
                LinearLayout linearLayout = (LinearLayout) root.getChildAt(root.getChildCount() - 1);
                TextView content = getTextView(2);
                feature = dataBeans.get(i).getVALUE();
                content.setText(dataBeans.get(i).getVALUE());
                // i is the tag's position in dataBeans, and deleteTag later removes the tag by
                // that position.
                textClick(content, String.valueOf(dataBeans.get(i).getTYPE_ID()), i);
                int marginLeft = 17;
                int w = (int) content.getPaint().measureText(feature);
                if (width + w + mPadding + marginLeft > mWidth) {
                    // A new row's width leaves out the margin because the first view in a row gets
                    // no left margin.
                    width = w + mPadding;
                    LinearLayout linearLayoutNew = getLinearLayout();
                    linearLayoutNew.removeAllViews();
                    linearLayoutNew.addView(content);
                    root.addView(linearLayoutNew, root.getChildCount());
                } else {
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) content.getLayoutParams();
                    // Only tags after the first in a row get the left margin. params1 is the
                    // object set in getTextView, so the margin takes effect when the view is
                    // added.
                    if (linearLayout.getChildCount() != 0) {
                        params1.setMargins(marginLeft, 0, 0, 0);
                    }
                    linearLayout.addView(content, linearLayout.getChildCount());
                    width += w + mPadding + marginLeft;
                }
            } else {
                // Reached when width is already at or past mWidth; the tag is placed alone in a
                // new row and width is left unchanged.
                LinearLayout linearLayoutNew = getLinearLayout();
                linearLayoutNew.removeAllViews();
                TextView content = getTextView(2);
                content.setText(dataBeans.get(i).getVALUE());
                linearLayoutNew.addView(content);
                root.addView(linearLayoutNew, root.getChildCount());
                textClick(content, String.valueOf(dataBeans.get(i).getTYPE_ID()), i);
            }
        }
    }

    /**
     * A tap on a selected tag opens a confirm dialog. The delete is sent only from the positive
     * button, and cancel just closes the dialog.
     */
    public void textClick(View view, final String id, final int index) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MemberFeatureActivity.this)
                        .setMessage(R.string.member_feature_activity_text_1)
                        .setNegativeButton(getString(R.string.upload_menu_cancel), null)
                        .setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteTag(id, index);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * A tap on a system tag saves it at once with no confirmation. Its type id and value go out as
     * the system tag, with an empty staff tag string.
     */
    public void textSystemClick(View view, final String id, final String value) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveTagJson tagJson = new SaveTagJson();
                tagJson.setParentId(mID);
                tagJson.setUserId(mUserID);
                tagJson.setOrderId(mOrderId);
                tagJson.setKey(mTitle);
                tagJson.setMemberName(mName);
                tagJson.setStaffCustmoTag("");
                SaveTagJson.SystemCustmoTag systemCustmoTag = new SaveTagJson.SystemCustmoTag();
                systemCustmoTag.setTypeId(id);
                systemCustmoTag.setValue(value);
                tagJson.setSystemCustmoTag(systemCustmoTag);
                RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                        .saveTag(tagJson)
                        .compose(new Transformer<BaseModel>().iOMainHasProgress(MemberFeatureActivity.this, mFragmentManager))
                        .subscribe(new AbstractTokenObserver<BaseModel>(getApplicationContext(), mFragmentManager) {
                            @Override
                            public void onCall(BaseModel baseModel) {
                                showToast(getString(R.string.member_feature_activity_text_2));
                                // Reloading redraws both lists from the server, and the event lets
                                // other EventBus subscribers refresh their tag data.
                                load();
                                EventBus.getDefault().post(new UpdateTagEvent());
                            }
                        });
            }
        });
    }

    /**
     * Deletes one selected tag by its type id. On success it updates the screen locally and then
     * reloads from the server.
     */
    public void deleteTag(String id, final int index) {
        DeleteTagJson deleteTagJson = new DeleteTagJson();
        deleteTagJson.setParentId(mID);
        deleteTagJson.setUserId(mUserID);
        deleteTagJson.setOrderId(mOrderId);
        deleteTagJson.setTypeId(id);
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .deleteTag(deleteTagJson)
                .compose(new Transformer<BaseModel>().iOMainHasProgress(this, mFragmentManager,getString(R.string.member_feature_activity_text_3)))
                .subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager) {
                    @Override
                    public void onCall(BaseModel baseModel) {
                        mTagSelected.removeAllViews();
                        // The local removal and redraw matter when the last tag is deleted: load()
                        // leaves mTagSelected untouched for an empty list, so without this step
                        // the deleted tag would stay on screen. index has to match the list the
                        // tapped view was built from.
                        mMemberTagBeanList.remove(index);
                        setSelectFeature(mMemberTagBeanList, mTagSelected);
                        //重新刷新接口
                        load();
                        showToast(getString(R.string.member_feature_activity_text_4));
                        EventBus.getDefault().post(new UpdateTagEvent());
                    }
                });

    }

    /**
     * Uses the same row wrapping as setSelectFeature, applied to the system tags in mAllTag. Each
     * tag uses background type 0, and a tap saves it instead of deleting it.
     */
    public void setFeature(final List<TagFeature.DataBean.SystemCustmoBean> dataBeans) {
        LinearLayout linearLayoutFirst = getLinearLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        mAllTag.addView(linearLayoutFirst);
        int width = linearLayoutFirst.getWidth();
        String feature = null;
        for (int i = 0; i < dataBeans.size(); i++) {
            if (width < mWidth) {
                LinearLayout linearLayout = (LinearLayout) mAllTag.getChildAt(mAllTag.getChildCount() - 1);
                TextView content = getTextView(0);
                feature = dataBeans.get(i).getVALUE();
                content.setText(dataBeans.get(i).getVALUE());
                textSystemClick(content, String.valueOf(dataBeans.get(i).getTYPE_ID()), dataBeans.get(i).getVALUE());
                int marginLeft = 17;
                int w = (int) content.getPaint().measureText(feature);
                if (width + w + mPadding + marginLeft > mWidth) {
                    width = w + mPadding;
                    LinearLayout linearLayoutNew = getLinearLayout();
                    linearLayoutNew.removeAllViews();
                    linearLayoutNew.addView(content);
                    mAllTag.addView(linearLayoutNew, mAllTag.getChildCount());
                } else {
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) content.getLayoutParams();
                    if (linearLayout.getChildCount() != 0) {
                        params1.setMargins(marginLeft, 0, 0, 0);
                    }
                    linearLayout.addView(content, linearLayout.getChildCount());
                    width += w + mPadding + marginLeft;
                }
            } else {
                LinearLayout linearLayoutNew = getLinearLayout();
                linearLayoutNew.removeAllViews();
                TextView content = getTextView(0);
                content.setText(dataBeans.get(i).getVALUE());
                textSystemClick(content, String.valueOf(dataBeans.get(i).getTYPE_ID()), dataBeans.get(i).getVALUE());
                linearLayoutNew.addView(content);
                mAllTag.addView(linearLayoutNew, mAllTag.getChildCount());
            }
        }
    }

    /**
     * Builds one horizontal, vertically centred row; the 20 px top margin keeps rows apart.
     */
    public LinearLayout getLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /**
     * @param type 0：系统特质标签，2：已选择的标签
     */
    public TextView getTextView(int type) {
        // Any type other than 0, 1 or 2 gets no background. The layout params set below are the
        // ones the wrapping code later casts and adds margins to.
        TextView content = new TextView(getApplicationContext());
        if (type == 0) {
            content.setBackgroundResource(R.drawable.member_feature_activity_image_1);
        } else if (type == 1) {
            content.setBackgroundResource(R.drawable.member_feature_activity_image_2);
        } else if (type == 2) {
            content.setBackgroundResource(R.drawable.member_feature_activity_image_3);
        }
        // Splitting mPadding between left and right makes each tag exactly mPadding wider than its
        // text, which is what the wrapping arithmetic assumes.
        content.setPadding(mPadding / 2, 10, mPadding / 2, 10);
        content.setTextSize(13);
        content.setSingleLine(true);
        content.setTextColor(getResources().getColor(R.color.member_feature_activity_color_1));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(params);
        return content;
    }

    /**
     * Bound to the save button; all the saving work happens in save().
     */
    @OnClick(R2.id.mSave)
    public void onClick() {
        save();
    }

    public void save() {
        // Trimmed so that input made only of whitespace counts as empty and gets the toast instead
        // of a request.
        String content = mEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.phone_empty));
        } else {
            SaveTagJson tagJson = new SaveTagJson();
            tagJson.setParentId(mID);
            tagJson.setUserId(mUserID);
            tagJson.setOrderId(mOrderId);
            tagJson.setKey(mTitle);
            tagJson.setMemberName(mName);
            // The typed text is sent as the staff tag and no system tag is set, unlike in
            // textSystemClick.
            tagJson.setStaffCustmoTag(content);
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                    .saveTag(tagJson)
                    .compose(new Transformer<BaseModel>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(new AbstractTokenObserver<BaseModel>(this) {
                        @Override
                        public void onCall(BaseModel baseModel) {
                            showToast(getString(R.string.member_feature_activity_text_2));
                            // The input is cleared only after a successful save, so a failed
                            // request keeps the typed text.
                            mEdit.setText("");
                            load();
                            EventBus.getDefault().post(new UpdateTagEvent());
                        }
                    });
        }
    }
}
