/*
 * Hosts a GoodsListFragment under a search box. Pressing send or enter hands the trimmed keyword
 * to the fragment's search. When a SearchSuccess event arrives on the event bus, the soft keyboard
 * is hidden. The activity registers with the bus in afterInstanceView and unregisters in
 * onDestroy, and the cancel button just finishes it.
 */
package com.belvelio.discover.shop;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.R;
import com.belvelio.base.BaseActivity;
import com.belvelio.discover.shop.model.SearchSuccess;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

public class SearchGoodsActivity extends BaseActivity {

  @BindView(R.id.search)
  EditText mSearch;

  private GoodsListFragment mGoodsListFragment;
  @Override
  protected int getLayoutResID() {
    return R.layout.activity_stub;
  }

  @Override
  protected void afterInstanceView() {
    EventBusUtil.getDefault().register(this);
    mGoodsListFragment = new GoodsListFragment();
    replace(mGoodsListFragment, R.id.goodsListFragmentContainer);
    mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // IME send arrives with a null or action-only event, while a hardware or soft enter key
        // arrives as a key event, so both routes are accepted.
        if(actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
          String keyword = mSearch.getText().toString().trim();
          // Enter sends both a down and an up event, so only ACTION_DOWN (or a null event)
          // searches, giving one search per press; a blank keyword is ignored.
          if(!keyword.isEmpty() && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            mGoodsListFragment.search(keyword);
          }
          // The key is consumed even when nothing was searched, so the editor does no default
          // enter handling.
          return true;
        }
        return false;
      }
    });
  }

  @Subscribe
  public void onEvent(SearchSuccess success){
    CommonUtil.hideInputKeyBoard(getApplicationContext(), mSearch);
  }

  @OnClick(R.id.cancel)
  public void onCancel() {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusUtil.getDefault().unregister(this);
  }
}
