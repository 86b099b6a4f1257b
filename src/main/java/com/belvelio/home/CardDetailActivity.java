/*
 * Shows one card's details for the cardId extra of the launching intent. afterInstanceView first
 * builds the course list with no data and then requests the card info. When that info arrives, the
 * header views are filled. If the card has a number, a second request then loads the card's
 * courses into the list. The adapter's bind code and that second request share mCourseList: the
 * request reassigns it before it updates the adapter. The expenditure and consumption buttons both
 * open CardExpenditureActivity for the same card id.
 */
package com.belvelio.home;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Card;
import com.belvelio.model.CardCourse;
import com.belvelio.model.CardCourseJson;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.List;

/**
 * 卡卷详情页面
 */
public class CardDetailActivity extends BaseActivity {
    @BindView(R.id.course_recyclerView)
    RecyclerView mCourseRecyclerView;
    @BindView(R.id.card_img)
    SimpleDraweeView mCardImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.brand)
    TextView mBrand;
    @BindView(R.id.state)
    TextView mState;
    @BindView(R.id.card_no)
    TextView mCardNo;
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.rule)
    TextView mRule;

    private RecyclerViewAdapter<CardCourse.DataBean.SubListBean> mCourseListRecyclerViewAdapter;
    /**
     * Null until the course request returns; onBindViewHolder reads this field rather than the
     * adapter's own data, so it has to be reassigned before update is called.
     */
    private List<CardCourse.DataBean.SubListBean> mCourseList;

    /**
     * Comes from the cardId extra; when it is null or empty, the buttons do nothing.
     */
    private String mCardId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void afterInstanceView() {

        mCardId = getIntent().getStringExtra("cardId");

        // init has to run first so that the adapter exists by the time getCardCourse updates it.
        init();

        getCardInfo(mCardId);
    }

    private void init() {
        mCourseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with a null list; getCardCourse supplies the rows later.
        mCourseListRecyclerViewAdapter = new RecyclerViewAdapter<CardCourse.DataBean.SubListBean>(mCourseList, R.layout.card_course_iteam) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                SimpleDraweeView courseImg = (SimpleDraweeView) holder.findViewById(R.id.course_img);
                courseImg.setImageURI(mCourseList.get(position).getCardImage());
                holder.setText(R.id.name, mCourseList.get(position).getProductName());
            }
        };
        mCourseRecyclerView.setNestedScrollingEnabled(false);
        mCourseRecyclerView.setAdapter(mCourseListRecyclerViewAdapter);

    }

    @OnClick({R.id.expenditure, R.id.consumption})
    public void onClick(View view) {
        // Without a card id, both buttons are ignored.
        if (!TextUtils.isEmpty(mCardId)) {
            Intent intent;
            switch (view.getId()) {
                // Both ids fall through to the same branch.
                case R.id.consumption:
                case R.id.expenditure:
                    intent = new Intent(getApplicationContext(), CardExpenditureActivity.class);
                    intent.putExtra("cardId", mCardId);
                    startActivity(intent);
                    break;
            }
        }
    }

    private void getCardInfo(String cardId) {
        // Uses the progress-showing Transformer variant with the fragment manager; the views are
        // filled only when both the data and its card object are present.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getCardInfo(cardId)
                .compose(new Transformer<Card>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Card>(this, mFragmentManager, false) {
                    @Override
                    public void onCall(Card card) {
                        Card.DataBean dataBean = card.getData();
                        if (dataBean != null) {
                            Card.DataBean.CardBean cardBean = dataBean.getCard();
                            if (cardBean != null) {
                                mCardImg.setImageURI(cardBean.getCardImage());
                                mName.setText(cardBean.getCardName());
                                mBrand.setText(getString(R.string.brand) + cardBean.getBrandName());
                                mCardNo.setText(getString(R.string.card_no) + cardBean.getCardNum());
                                mBalance.setText(DoubleUtil.formatTwoDigits(cardBean.getCardBalance()) + getString(R.string.yuan));
                                Card.DataBean.CardTypeBean cardTypeBean = dataBean.getCardType();
                                // The card type's intro is preferred; when the intro or the card
                                // type is missing, or the intro is empty, the card's salt field is
                                // shown instead.
                                if (cardTypeBean != null && !TextUtils.isEmpty(cardTypeBean.getIntro())) {
                                    mRule.setText(cardTypeBean.getIntro());
                                } else {
                                    mRule.setText(cardBean.getSalt());
                                }

                                // The course request is made only when there is a card number; the
                                // company id is passed through String.valueOf.
                                if (!TextUtils.isEmpty(cardBean.getCardNum()))
                                    getCardCourse(cardBean.getCardNum(), String.valueOf(cardBean.getCompanyId()));

                                // getCardState turns the numeric stage into the label shown after
                                // the state prefix.
                                mState.setText(getString(R.string.state) + getCardState(cardBean.getCardStage()));
                            }
                        }
                    }
                });
    }

    /**
     * Maps a stage code to a label: 1, 6, 7 and 8 become recharged, 2 and 3 sold, 4 bound, 5
     * approved and 9 activated; any other code, such as 0 or 10, gets the unknown label.
     */
    private String getCardState(int state) {
        String temp;
        switch (state) {
            case 1:
            case 6:
            case 7:
            case 8: //已充值
                temp = getString(R.string.recharged);
                break;
            case 2: //已售
            case 3: //已发售(已售)
                temp = getString(R.string.sold);
                break;
            case 4://已绑定
                temp = getString(R.string.bound);
                break;
            case 5: //已身份验证
                temp = getString(R.string.approved);
                break;
            case 9://已激活
                temp = getString(R.string.activated);
                break;
            default:
                temp = getString(R.string.state_unknown);
                break;
        }
        return temp;
    }

    private void getCardCourse(String cardNum, String companyId) {
        CardCourseJson cardCourseJson = new CardCourseJson();
        cardCourseJson.setCardNum(cardNum);
        cardCourseJson.setCompanyId(companyId);
        // The source field is always the literal Android for this request.
        cardCourseJson.setSource("Android");
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getCardCourse(cardCourseJson)
                .compose(new Transformer<CardCourse>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<CardCourse>(this, false) {
                    @Override
                    public void onCall(CardCourse cardCourse) {
                        CardCourse.DataBean dataBean = cardCourse.getData();
                        if (dataBean != null) {
                            // The field is reassigned before update so that the bind code, which
                            // reads mCourseList, sees the new rows; update is skipped when the
                            // sublist is null.
                            mCourseList = dataBean.getSubList();
                            if (mCourseList != null) {
                                mCourseListRecyclerViewAdapter.update(mCourseList);
                            }
                        }
                    }
                });
    }
}
