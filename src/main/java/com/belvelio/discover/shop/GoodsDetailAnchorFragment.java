/*
 * Shows a four-tab anchor bar (goods, comment, detail, recommend) and keeps it in sync over
 * EventBus in both directions. A tap highlights the tapped tab and posts a ClickPositionEvent with
 * its index, 0 to 3. A ChangeAnchorEvent received from elsewhere highlights the tab for its
 * position without posting anything, so an incoming change is not sent back out as a click event.
 * The fragment subscribes in afterInstanceView and unsubscribes in onDestroy.
 */
package com.belvelio.discover.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.base.BaseFragment;
import com.belvelio.discover.shop.model.ChangeAnchorEvent;
import com.belvelio.discover.shop.model.ClickPositionEvent;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.obtafen.library.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsDetailAnchorFragment extends BaseFragment {

  /**
   * Each tab is a label plus an indicator view; the selected tab has the highlight colour and a
   * visible indicator.
   */
  @BindView(R.id.goods)
  TextView mGoods;
  @BindView(R.id.goodsIndicator)
  View mGoodsIndicator;
  @BindView(R.id.comment)
  TextView mComment;
  @BindView(R.id.commentIndicator)
  View mCommentIndicator;
  @BindView(R.id.detail)
  TextView mDetail;
  @BindView(R.id.detailIndicator)
  View mDetailIndicator;
  @BindView(R.id.recommend)
  TextView mRecommend;
  @BindView(R.id.recommendIndicator)
  View mRecommendIndicator;

  @Override
  protected int getLayoutResID() {
    return R.layout.fragment_anchor;
  }

  @Override
  protected void afterInstanceView() {
    // Subscribes onEvent through EventBusUtil's default bus; this is paired with the unregister in
    // onDestroy.
    EventBusUtil.getDefault().register(this);
  }

  /**
   * Taps land on the four container frames (fl_*), not on the labels, and the frame id selects the
   * tab.
   */
  @OnClick({ R.id.fl_goods, R.id.fl_comment, R.id.fl_detail, R.id.fl_recommend })
  public void onViewClicked(View view) {
    setUI(view.getId(), true);
  }

  /**
   * First resets all four tabs to grey text with hidden indicators, then highlights only the tab
   * matching id, so an id outside the four leaves every tab unselected. postBus is true only for
   * user taps. Indices are 0 goods, 1 comment, 2 detail and 3 recommend, the same numbering
   * onEvent reads from ChangeAnchorEvent.
   */
  private void setUI(int id, boolean postBus) {
    mGoods.setTextColor(getResources().getColor(R.color.color_343434));
    mGoodsIndicator.setVisibility(View.INVISIBLE);
    mComment.setTextColor(getResources().getColor(R.color.color_343434));
    mCommentIndicator.setVisibility(View.INVISIBLE);
    mDetail.setTextColor(getResources().getColor(R.color.color_343434));
    mDetailIndicator.setVisibility(View.INVISIBLE);
    mRecommend.setTextColor(getResources().getColor(R.color.color_343434));
    mRecommendIndicator.setVisibility(View.INVISIBLE);
    switch (id) {
      case R.id.fl_goods:
        mGoods.setTextColor(getResources().getColor(R.color.color_33ccff));
        mGoodsIndicator.setVisibility(View.VISIBLE);
        if (postBus) {
          EventBus.getDefault().post(new ClickPositionEvent(0));
        }
        break;
      case R.id.fl_comment:
        if(postBus){
          EventBus.getDefault().post(new ClickPositionEvent(1));
        }
        mComment.setTextColor(getResources().getColor(R.color.color_33ccff));
        mCommentIndicator.setVisibility(View.VISIBLE);
        break;
      case R.id.fl_detail:
        if(postBus){
          EventBus.getDefault().post(new ClickPositionEvent(2));
        }
        mDetail.setTextColor(getResources().getColor(R.color.color_33ccff));
        mDetailIndicator.setVisibility(View.VISIBLE);
        break;
      case R.id.fl_recommend:
        if(postBus){
          EventBus.getDefault().post(new ClickPositionEvent(3));
        }
        mRecommend.setTextColor(getResources().getColor(R.color.color_33ccff));
        mRecommendIndicator.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Maps positions 0 to 3 back to frame ids and calls setUI with postBus false. Any other position
   * is ignored and leaves the current highlight unchanged.
   */
  @Subscribe
  public void onEvent(ChangeAnchorEvent changeAnchorEvent) {
    if (changeAnchorEvent.getPosition() == 0) {
      setUI(R.id.fl_goods, false);
    } else if (changeAnchorEvent.getPosition() == 1) {
      setUI(R.id.fl_comment, false);
    } else if (changeAnchorEvent.getPosition() == 2) {
      setUI(R.id.fl_detail, false);
    } else if (changeAnchorEvent.getPosition() == 3) {
      setUI(R.id.fl_recommend, false);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBusUtil.getDefault().unregister(this);
  }
}
