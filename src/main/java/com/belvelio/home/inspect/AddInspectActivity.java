/*
 * Loads an inspection template from the server and splits its areas into two lists by each
 * supervise's flag. It shows one list at a time as cards of areas, each holding its scored items.
 * Tapping an item opens DeductActivity, and the chosen deduction and remark come back through
 * onActivityResult. They are written into area objects that are the same instances held under
 * mDataBean. submit sends mDataBean to the server, first as a new record and then as updates to
 * the record id the server returned. Until the template has loaded, mDataBean is null and submit
 * does nothing.
 */
package com.belvelio.home.inspect;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.InspectAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.inspect.model.AddScore;
import com.belvelio.home.inspect.model.AddScoreEvent;
import com.belvelio.home.inspect.model.InspectDetailA;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加巡检
 */
public class AddInspectActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Supervise index, index in the shown list and item index of the item last opened for
     * deduction; onActivityResult reads them, so only one pending pick is tracked at a time.
     */
    private int mFirstPosition, mSecondPosition, mThirdPosition;
    private String mCompanyId;//公司id
    private String mStoreId;
    private String mUserId;
    private int mSsid;//提交后返回的记录ID
    private RecyclerViewAdapter<InspectDetailA.DataBean.SuperviseBean.AreasBean> mRecyclerViewAdapter;
    private InspectDetailA.DataBean mDataBean;//保存返回的模板信息
    private List<InspectDetailA.DataBean.SuperviseBean.AreasBean> mInspectDetailARList = new ArrayList<>();//保存返回的人力模板
    private List<InspectDetailA.DataBean.SuperviseBean.AreasBean> mInspectDetailAFList = new ArrayList<>();//保存返回的物控模板
    /**
     * The adapter was built over this instance, so switching type clears and refills it in place
     * rather than assigning a new list.
     */
    private List<InspectDetailA.DataBean.SuperviseBean.AreasBean> mInspectDetailAList = new ArrayList<>();//当前适配器中的模板
    private int mInspectType = 1;//巡检/抽检  1:巡检， 2：抽检
    private int mDepType = 2;//部门类型  destype  1：人力  2： 物控
    /**
     * True until the first successful submit; decides whether submit asks for a new record (ssid
     * 0) or updates the one in mSsid.
     */
    private boolean mIsAdd = true;

    private int REQUEST_CODE = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_inspect_add;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mCompanyId = intent.getStringExtra("companyId");
        mStoreId = intent.getStringExtra("storeId");
        // Extras take priority; when the caller passes no company or store id, the logged-in staff
        // member's own ids are used.
        if (mCompanyId == null) {
            mCompanyId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        }
        if (mStoreId == null) {
            mStoreId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        }
        mInspectType = intent.getIntExtra("inspectType", 1);
        mUserId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        // The adapter must exist before getTemplate, because the response handler calls update on
        // it.
        initAdapter();
        getTemplate(mStoreId, mCompanyId, mUserId);
    }

    public void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each area row binds its own nested adapter over that area's items, so the list shows two
        // levels.
        mRecyclerViewAdapter = new RecyclerViewAdapter<InspectDetailA.DataBean.SuperviseBean.AreasBean>(mInspectDetailAList, R.layout.item_parent) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int parentPosition) {
                final InspectDetailA.DataBean.SuperviseBean.AreasBean areasBean = mDataList.get(parentPosition);
                //父TypeName+子Typename+KPI+总分
                String parentTitleString = "[" + areasBean.getParentTypeName() + "] "
                        + (TextUtils.isEmpty(areasBean.getTypename()) ? "" : areasBean.getTypename())
                        + getString(R.string.text_KPI) + areasBean.getTotalScore() + getString(R.string.text_score);
                // The title reads as "[supervise name] area name", then the KPI label, the summed
                // total and the score label; an area built from bare items has no typename, so
                // that part is left blank.
                holder.setText(R.id.title, parentTitleString);
                final List<InspectDetailA.DataBean.SuperviseBean.AreasBean.ItemsBean> itemsBeanList = areasBean.getItems();
                // An area whose item list is null shows only its title.
                if (itemsBeanList != null) {
                    RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recyclerView.setAdapter(new RecyclerViewAdapter<InspectDetailA.DataBean.SuperviseBean.AreasBean.ItemsBean>(itemsBeanList, R.layout.item_child) {
                        @Override
                        public void onBindViewHolder(MyViewHolder holder, final int childPosition) {
                            final InspectDetailA.DataBean.SuperviseBean.AreasBean.ItemsBean itemsBean = mDataList.get(childPosition);
                            holder.setText(R.id.title, itemsBean.getTypename());
                            //设置状态文字
                            TextView score = (TextView) holder.findViewById(R.id.score);
                            // Inspection (type 1) reads score and spot check reads reviewscore; 0
                            // shows the normal label, and any other n shows "-n" with the
                            // single-score suffix, so 3 gives "-3" plus that suffix.
                            if (mInspectType == 1) {
                                //巡检
                                int inspectScore = itemsBean.getScore();
                                if (inspectScore == 0) {
                                    score.setText(getString(R.string.text_normal));
                                    score.setTextColor(getResources().getColor(R.color.color_33ccff));
                                } else {
                                    score.setText("-" + inspectScore + getString(R.string.text_score_single));
                                    score.setTextColor(getResources().getColor(R.color.color_f74));
                                }
                            } else {
                                //抽检
                                int reviewScore = itemsBean.getReviewscore();
                                if (reviewScore == 0) {
                                    score.setText(getString(R.string.text_normal));
                                    score.setTextColor(getResources().getColor(R.color.color_33ccff));
                                } else {
                                    score.setText("-" + reviewScore + getString(R.string.text_score_single));
                                    score.setTextColor(getResources().getColor(R.color.color_f74));
                                }

                            }
                            holder.setText(R.id.describe, getString(R.string.text_remark) + itemsBean.getRemark());
                            // maxScore is the item's value, which bounds the deductions
                            // DeductActivity offers.
                            holder.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getApplicationContext(), DeductActivity.class);
                                    intent.putExtra("title", mDataList.get(childPosition).getTypename());
                                    intent.putExtra("maxScore", itemsBean.getValue());
                                    // parentPosition is the supervise index set while loading; it
                                    // is used later to find the same item inside mDataBean.
                                    mFirstPosition = areasBean.getParentPosition();
                                    mSecondPosition = parentPosition;
                                    mThirdPosition = childPosition;
                                    startActivityForResult(intent, REQUEST_CODE);
                                }
                            });
                        }
                    });
                }
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // score is the wheel index from DeductActivity, 0 for normal and n for a deduction
                // of n.
                int score = data.getIntExtra("score", 0);
                String remark = data.getStringExtra("remark");
                InspectDetailA.DataBean.SuperviseBean.AreasBean.ItemsBean itemsBean;
                // The shown list holds the same areas, in the same order, as the list for the
                // current mDepType, so mSecondPosition finds the item there too.
                if (mDepType == 1) {
                    itemsBean = mInspectDetailARList.get(mSecondPosition).getItems().get(mThirdPosition);
                } else {
                    itemsBean = mInspectDetailAFList.get(mSecondPosition).getItems().get(mThirdPosition);
                }
                // One item carries both scores; only the field for the current inspect type is
                // written.
                if (mInspectType == 1) {
                    itemsBean.setScore(score);
                } else {
                    itemsBean.setReviewscore(score);
                }
                itemsBean.setRemark(remark);
                // The item is put back at its own index so the list keeps its order, then the
                // adapter rebinds and the new score and remark appear.
                mInspectDetailAList.get(mSecondPosition).getItems().remove(mThirdPosition);
                mInspectDetailAList.get(mSecondPosition).getItems().add(mThirdPosition, itemsBean);
                mRecyclerViewAdapter.update(mInspectDetailAList);
                // mFirstPosition selects the supervise inside mDataBean, so the change also
                // reaches the structure that submit sends.
                if (mDataBean != null) {
                    InspectDetailA.DataBean.SuperviseBean superviseBean = mDataBean.getSupervise().get(mFirstPosition);
                    // A supervise that came with items only was wrapped into one area during
                    // loading, so it also takes this branch. mSecondPosition counts the shown
                    // areas of every supervise of this kind; the area's own place is looked up.
                    if (superviseBean.getAreas() != null) {
                        int areaPosition = superviseBean.getAreas().indexOf(mInspectDetailAList.get(mSecondPosition));
                        superviseBean.getAreas().get(areaPosition).getItems().remove(mThirdPosition);
                        superviseBean.getAreas().get(areaPosition).getItems().add(mThirdPosition, itemsBean);
                    } else if (superviseBean.getItems() != null) {
                        superviseBean.getItems().remove(mThirdPosition);
                        superviseBean.getItems().add(mThirdPosition, itemsBean);
                    }

                }
            }
        }
    }

    /**
     * 提交表单
     */
    public void submit() {
        // Nothing can be sent before the template has loaded.
        if (mDataBean == null) {
            return;
        }
        // ssid 0 asks for a new record; later submits reuse the id the server returned.
        if (mIsAdd) {
            mDataBean.setSsid(0);
        } else {
            mDataBean.setSsid(mSsid);
        }
        mDataBean.setSource(2);//来源
        // The state field carries the inspect type, 1 or 2.
        mDataBean.setState(mInspectType);
        RetrofitManageHelp.getJAVAAPI(InspectAPI.class)
                .addOrUpdateScore(mDataBean)
                .compose(new Transformer<AddScore>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<AddScore>(this, mFragmentManager) {
                    @Override
                    public void onCall(AddScore addScore) {
                        // The returned id is kept so the next submit updates this record instead
                        // of adding another.
                        mSsid = addScore.getData();
                        if (mIsAdd) {
                            // Only the first successful submit posts AddScoreEvent; later updates
                            // only show a toast.
                            EventBus.getDefault().post(new AddScoreEvent());
                            showToast(getString(R.string.text_upload_success));
                        } else {
                            showToast(getString(R.string.text_update_remind_success));
                        }
                        mIsAdd = false;
                    }
                });
    }

    @OnClick({R.id.type_rl, R.id.type_fl, R.id.submit_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab refills the shown list from its stored list: type_rl shows the areas of
            // supervises whose flag is not 1 and sets mDepType 2, and type_fl shows the flag 1
            // list and sets mDepType 1. onActivityResult relies on mDepType to pick the matching
            // list.
            case R.id.type_rl://人力/物控
                mDepType = 2;
                mInspectDetailAList.clear();
                mInspectDetailAList.addAll(mInspectDetailAFList);
                mRecyclerViewAdapter.update(mInspectDetailAList);
                break;
            case R.id.type_fl:
                mDepType = 1;
                mInspectDetailAList.clear();
                mInspectDetailAList.addAll(mInspectDetailARList);
                mRecyclerViewAdapter.update(mInspectDetailAList);
                break;
            case R.id.submit_rl:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 获取模板
     */
    public void getTemplate(String storeId, String companyId, String userId) {
        // The template response is handed to constructionTemplateData, which fills the lists and
        // refreshes the adapter.
        RetrofitManageHelp.getMarketAPI(InspectAPI.class)
                .getInspectTemplate(storeId, companyId, userId, 2)
                .compose(new Transformer<InspectDetailA>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<InspectDetailA>(this, mFragmentManager) {
                    @Override
                    public void onCall(InspectDetailA inspectDetailA) {
                        constructionTemplateData(inspectDetailA);
                    }
                });
    }

    /**
     * 获取最上级模板信息,加载人力/物控模板
     */
    private void constructionTemplateData(InspectDetailA inspectDetailA) {
        // Walks every supervise once. Each area is tagged with its supervise index and name,
        // sorted into the flag 1 list or the other list, and given a total built from its items'
        // values.
        mDataBean = inspectDetailA.getData();
        if (mDataBean != null) {
            List<InspectDetailA.DataBean.SuperviseBean> superviseBeanList = mDataBean.getSupervise();
            if (superviseBeanList != null && superviseBeanList.size() > 0) {
                for (int i = 0; i < superviseBeanList.size(); i++) {
                    InspectDetailA.DataBean.SuperviseBean superviseBean = superviseBeanList.get(i);
                    if (superviseBean.getAreas() != null) {
                        for (int j = 0; j < superviseBean.getAreas().size(); j++) {
                            InspectDetailA.DataBean.SuperviseBean.AreasBean areasBean = superviseBean.getAreas().get(j);
                            areasBean.setParentPosition(i);
                            areasBean.setParentTypeName(superviseBean.getTypename());
                            if (superviseBean.getFlag() == 1) {
                                mInspectDetailARList.add(areasBean);
                            } else {
                                mInspectDetailAFList.add(areasBean);
                            }
                            // Each item's value is added to the area's total, so items worth 2, 3
                            // and 5 raise it by 10.
                            for (int k = 0; k < areasBean.getItems().size(); k++) {
                                areasBean.setTotalScore(areasBean.getTotalScore() + areasBean.getItems().get(k).getValue());
                            }
                        }
                    } else if (superviseBean.getItems() != null) {
                        // A supervise with items but no areas is wrapped in one new area. That
                        // area is set as its only area, so onActivityResult finds it through
                        // getAreas like any other.
                        List<InspectDetailA.DataBean.SuperviseBean.AreasBean> areasBeanList = new ArrayList<>();
                        InspectDetailA.DataBean.SuperviseBean.AreasBean areasBean = new InspectDetailA.DataBean.SuperviseBean.AreasBean();
                        areasBean.setItems(superviseBean.getItems());
                        areasBean.setParentPosition(i);
                        areasBean.setParentTypeName(superviseBean.getTypename());
                        areasBeanList.add(areasBean);
                        for (int k = 0; k < areasBean.getItems().size(); k++) {
                            areasBean.setTotalScore(areasBean.getTotalScore() + areasBean.getItems().get(k).getValue());
                        }
                        if (superviseBean.getFlag() == 1) {
                            mInspectDetailARList.add(areasBean);
                        } else {
                            mInspectDetailAFList.add(areasBean);
                        }
                        superviseBean.setAreas(areasBeanList);
                    }
                }
            }
            //刷新适配器
            mInspectDetailAList.addAll(mInspectDetailAFList);
            // The first list shown is the one for flags other than 1, matching the default
            // mDepType of 2.
            mRecyclerViewAdapter.update(mInspectDetailAList);
        }
    }
}
