/*
 * Wires a SearchActivity to the views under a source view. It fills six of the activity's fields,
 * forwards text edits in the search box to onTextChanged, and forwards clicks on the clear view
 * and the click view to onClearClick and onClick. The three listened-to views and the text watcher
 * are also kept in this object's own fields, so unbind can still detach the listeners after it has
 * nulled the activity's fields. unbind may run only once; a second call throws.
 */
package com.belvelio.home.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvelio.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View mSearchView;
  private TextWatcher mSearchTextWatcher;
  private View mClearView;
  private View mClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.mTip, "field 'mTip'", TextView.class);
    // The search box is looked up once and then used three ways: it is cast into target.mSearch,
    // kept in mSearchView for unbind, and given the watcher below.
    view = Utils.findRequiredView(source, R.id.mSearch, "field 'mSearch' and method 'onTextChanged'");
    target.mSearch = Utils.castView(view, R.id.mSearch, "field 'mSearch'", EditText.class);
    mSearchView = view;
    // Only onTextChanged forwards to the activity, with no arguments, once per edit; the before
    // and after callbacks do nothing.
    mSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mSearchTextWatcher);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.mHistoryLayout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mHistoryView = Utils.findRequiredView(source, R.id.mHistoryView, "field 'mHistoryView'");
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.mClearView, "method 'onClearClick'");
    mClearView = view;
    // Butter Knife's debouncing listener drops clicks that come in quick succession after one it
    // has accepted, so a double tap calls onClearClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mClick, "method 'onClick'");
    mClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, so any later unbind hits the check above
    // and throws instead of clearing twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mTip = null;
    target.mSearch = null;
    target.mHistoryLayout = null;
    target.mHistoryView = null;
    target.mNestedScrollView = null;

    ((TextView) mSearchView).removeTextChangedListener(mSearchTextWatcher);
    mSearchTextWatcher = null;
    mSearchView = null;
    // The listeners are removed from the kept views themselves, so those views stop calling back
    // into the activity once it is unbound.
    mClearView.setOnClickListener(null);
    mClearView = null;
    mClickView.setOnClickListener(null);
    mClickView = null;
  }
}
