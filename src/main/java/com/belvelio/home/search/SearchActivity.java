/*
 * Searches orders, services, brands, positions, stores and staff for the logged-in staff member,
 * and keeps a local search history for each staff member. Typing schedules a delayed search(), and
 * the keyboard send key runs one at once. Results come back grouped by type, and setData() lays
 * out each group's names as tags wrapped into horizontal rows. When the text is empty,
 * loadHistory() rebuilds the history panel from the ten newest records, using the same
 * row-wrapping arithmetic against mWidth and mPadding. Tapping a result records it through
 * insert() and opens a screen chosen by the type code; tapping a history tag refills the field,
 * which in turn triggers a search.
 */
package com.belvelio.home.search;

import android.content.Intent;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.common.BrandDetailActivity;
import com.belvelio.dao.SearchHistoryDao;
import com.belvelio.discover.ArtistDetailActivity;
import com.belvelio.discover.StoreDetailActivity;
import com.belvelio.home.search.model.SearchHistory;
import com.belvelio.home.search.model.SearchResult;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.home.manager.ManagerSelectStoreActivity;
import com.obtafen.activity.login.LoginPageActivity;
import com.obtafen.activity.order.OrderServiceInfoActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.function.FunctionID;
import com.obtafen.library.function.UserFunctionAttr;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivity {
    @BindView(R.id.searchTip)
    TextView mTip;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.historyLayout)
    LinearLayout mHistoryLayout;
    @BindView(R.id.search)
    EditText mSearch;
    @BindView(R.id.historyView)
    View mHistoryView;


    /**
     * Replaced by a new adapter in setData() each time a search returns at least one group with
     * items.
     */
    private RecyclerViewAdapter<SearchResult.DataBean> mRecyclerViewAdapter;
    private String mStaffId;
    private SearchHistoryDao mSearchHistoryDao;
    /**
     * Page number sent with each request; both search entry points reset it to 1 before calling
     * search(), and nothing in this class raises it.
     */
    private int mCurrentPage = 1;
    /**
     * Usable row width for tag wrapping. It starts at 1080, and afterInstanceView() replaces it
     * with the real screen width when one is available and then subtracts mPadding. With no
     * metrics it ends at 1000; on a 1440-pixel screen it ends at 1360.
     */
    private int mWidth = 1080;//屏幕宽带 留出间距
    /**
     * Horizontal padding of one tag: getTextView() puts half on each side, 40 + 40 = 80, which is
     * why the wrap checks add mPadding to each measured text width.
     */
    private int mPadding = 80;
    /**
     * Text of the last request, captured in search(); the "more" buttons pass it on, so the full
     * list repeats that query even if the field has changed since.
     */
    private String mSearchText;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home_search;
    }

    /**
     * Without logged-in user info this only opens the login screen, and the staff id, DAO and
     * width are left unset. Otherwise it reads the staff id, gets the history DAO, styles the
     * status bar, computes mWidth, shows the history and wires the keyboard action.
     */
    @Override
    protected void afterInstanceView() {
        if (HayApp.getInstance().mUserInfo == null) {
            startActivity(new Intent(getApplicationContext(), LoginPageActivity.class));
        } else {
            // The staff id scopes every history query and is sent with each search request.
            mStaffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
            mSearchHistoryDao = ((HayApp) getApplicationContext()).getDaoSession().getSearchHistoryDao();
            CommonUtil.setStatusBarDarkMode(true, this);
            CommonUtil.setStatusBarDarkIcon(getWindow(), true);
            // The light status bar flag exists only from API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // When metrics are unavailable, the default of 1080 is kept.
            DisplayMetrics displayMetrics = CommonUtil.getDisplayMetrics(getApplicationContext());
            if (displayMetrics != null) {
                mWidth = displayMetrics.widthPixels;
            }
            mWidth -= mPadding;
            // Must run after mWidth is final, because the history rows are wrapped against it.
            loadHistory();
            //点击键盘搜索按钮
            mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Reacts to the IME send action or a hardware Enter key. Enter arrives as both
                    // a down and an up event; only the down event, or a null event from the IME,
                    // starts a search, but both are consumed by returning true.
                    if ((actionId == EditorInfo.IME_ACTION_SEND) ||
                            (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        String name = mSearch.getText().toString().trim();
                        // Blank input is consumed without searching.
                        if (!name.isEmpty() && (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                            mCurrentPage = 1;
                            showLoadingDialog();
                            search();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    //插入历史数据 如果存在修改更新时间
    public void insert(String searchText) {
        // Looks up rows matching both this staff id and the exact text. When a match exists, only
        // the first one gets its update time bumped; otherwise a new row is created. This keeps
        // one entry per text for each staff member on this path.
        List<SearchHistory> searchHistories = mSearchHistoryDao.queryBuilder()
                .where(SearchHistoryDao.Properties.StaffId.eq(mStaffId), SearchHistoryDao.Properties.SearchText.eq(searchText))
                .list();
        if (searchHistories.size() > 0) {
            SearchHistory searchHistory = searchHistories.get(0);
            // Times are stored as strings of epoch milliseconds. loadHistory() sorts on this
            // string, which matches time order while the values keep the same number of digits.
            searchHistory.setUpdateTime(String.valueOf(System.currentTimeMillis()));
            mSearchHistoryDao.update(searchHistory);
        } else {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setUpdateTime(String.valueOf(System.currentTimeMillis()));
            searchHistory.setSearchText(searchText);
            searchHistory.setStaffId(mStaffId);
            mSearchHistoryDao.insert(searchHistory);
        }
    }

    //加载历史纪录
    public void loadHistory() {
        // Newest first, at most ten records, limited to the current staff id.
        List<SearchHistory> searchHistories = mSearchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.StaffId.eq(mStaffId))
                .orderDesc(SearchHistoryDao.Properties.UpdateTime)
                .limit(10)
                .list();
        // With no records, the whole history panel is hidden.
        if (searchHistories.size() == 0) {
            mHistoryView.setVisibility(View.GONE);
        } else {
            // The first row gets its default 20-pixel top margin removed so the panel starts
            // flush; each later row from getLinearLayout() keeps it as line spacing.
            LinearLayout linearLayout = getLinearLayout();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            // Cleared before rebuilding so that repeated calls, such as each time the field is
            // emptied, don't stack duplicate rows.
            mHistoryLayout.removeAllViews();//清空所有布局
            mHistoryLayout.addView(linearLayout);
            // A newly created view that has not been laid out reports width 0, so the running row
            // width starts from zero.
            int width = linearLayout.getWidth();
            for (int i = 0; i < searchHistories.size(); i++) {
                // width is the running width of the last row. With mWidth 1000 and margin 17, a
                // tag measuring 200 gives 0 + 200 + 80 + 17 = 297, which fits, so width becomes
                // 297. A next tag of 650 gives 297 + 650 + 97 = 1044 > 1000, so it opens a new row
                // and width resets to 650 + 80 = 730.
                if (width < mWidth) {
                    // Tags are always appended to the last child row of the container.
                    LinearLayout tempLinearLayout = (LinearLayout) mHistoryLayout.getChildAt(mHistoryLayout.getChildCount() - 1);
                    TextView textView = getTextView();
                    historyClick(textView, searchHistories.get(i));
                    textView.setText(searchHistories.get(i).getSearchText());
                    int margin = 17;
                    int len = (int) textView.getPaint().measureText(searchHistories.get(i).getSearchText());
                    // The margin is counted even for the first tag of a row, though only later
                    // tags actually receive it.
                    if (width + len + mPadding + margin > mWidth) {//换行
                        width = len + mPadding;
                        LinearLayout newLinearLayout = getLinearLayout();
                        newLinearLayout.removeAllViews();
                        newLinearLayout.addView(textView);
                        mHistoryLayout.addView(newLinearLayout, mHistoryLayout.getChildCount());
                    } else {//不换行
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        // Only tags after the first in a row get the 17-pixel left gap, so every
                        // row starts at the left edge.
                        if (tempLinearLayout.getChildCount() != 0) {
                            layoutParams2.setMargins(margin, 0, 0, 0);
                        }
                        tempLinearLayout.addView(textView, tempLinearLayout.getChildCount());
                        width = width + len + mPadding + margin;
                    }
                } else {//换行
                    // Reached once a row's width has hit mWidth, which happens after a single tag
                    // wider than the limit opened that row. width is not updated here, so each
                    // later tag also gets a row of its own.
                    LinearLayout newLinearLayout = getLinearLayout();
                    newLinearLayout.removeAllViews();
                    TextView textView = getTextView();
                    historyClick(textView, searchHistories.get(i));
                    textView.setText(searchHistories.get(i).getSearchText());
                    newLinearLayout.addView(textView);
                    mHistoryLayout.addView(newLinearLayout, mHistoryLayout.getChildCount());
                }
            }
        }
    }

    //布局内文字点击搜索
    public void historyClick(TextView textView, SearchHistory searchHistory) {
        // This does not search directly. Setting the field's text fires onTextChanged(), whose
        // timer runs search(), and the result callback dismisses the loading dialog shown here.
        // The bumped time is saved now, but the tags are reordered only the next time
        // loadHistory() runs.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                mSearch.setText(searchHistory.getSearchText());
                long currentTimeMillis = System.currentTimeMillis();
                searchHistory.setUpdateTime(String.valueOf(currentTimeMillis));
                mSearchHistoryDao.update(searchHistory);
            }
        });
    }

    //清空历史纪录
    @OnClick(R.id.clearView)
    public void onClearClick() {
        showLoadingDialog();
        // Deletes every record for this staff id in one transaction; other staff members' history
        // is untouched.
        List<SearchHistory> searchHistories = mSearchHistoryDao.queryBuilder()
                .where(SearchHistoryDao.Properties.StaffId.eq(mStaffId))
                .list();
        mSearchHistoryDao.deleteInTx(searchHistories);
        dismissLoadingDialog();
        // The panel is only hidden here; loadHistory() rebuilds it later, when the field becomes
        // empty.
        mHistoryView.setVisibility(View.GONE);
    }

    //延迟搜索输入字符
    @OnTextChanged(R.id.search)
    public void onTextChanged() {
        // Each text change schedules its own one-second timer, and the callback re-reads the field
        // when it fires, so it acts on the text at that moment. Binding to the lifecycle ties the
        // timer to the activity, so the callback does not outlive it.
        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        String name = mSearch.getText().toString().trim();
                        // Empty text switches back to the history view and rebuilds it from the
                        // database, picking up any times bumped by taps since.
                        if (TextUtils.isEmpty(name)) {
                            mTip.setVisibility(View.GONE);
                            mNestedScrollView.setVisibility(View.GONE);
                            mHistoryView.setVisibility(View.VISIBLE);
                            loadHistory();
                        } else {
                            // Puts the cursor at the trimmed text's length, which is the end of
                            // the text when there is no leading whitespace.
                            mSearch.setSelection(name.length());
                            mCurrentPage = 1;
                            search();
                        }
                    }
                });
    }

    //网络请求搜索关键词
    public void search() {
        // Read into mSearchText before the request, so the "more" buttons use the queried text. No
        // history is stored here; only tapping a result calls insert().
        mSearchText = mSearch.getText().toString().trim();
        // No request is made without logged-in user info.
        if (HayApp.getInstance().mUserInfo != null) {
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                    .search(mStaffId, mCurrentPage, mSearchText, 0)
                    .compose(new Transformer<SearchResult>().iOMainNoProgress(this))
                    .subscribe(new AbstractTokenObserver<SearchResult>(this) {
                        @Override
                        public void onCall(@NonNull SearchResult searchResult) {
                            dismissLoadingDialog();
                            // Null or empty data, and data whose groups all lack items, both show
                            // the tip alone; any group with items shows the list instead. For
                            // example, two groups with zero and three items count as not empty,
                            // and setData() then collapses the zero-item row.
                            if (searchResult.getData() != null && searchResult.getData().size() > 0) {
                                if (isEmpty(searchResult.getData())) {
                                    mTip.setVisibility(View.VISIBLE);
                                    mNestedScrollView.setVisibility(View.GONE);
                                    mHistoryView.setVisibility(View.GONE);
                                } else {
                                    mTip.setVisibility(View.GONE);
                                    mNestedScrollView.setVisibility(View.VISIBLE);
                                    mHistoryView.setVisibility(View.GONE);
                                    // Called only after isEmpty() found at least one group with
                                    // items.
                                    setData(searchResult.getData());
                                }
                            } else {
                                mTip.setVisibility(View.VISIBLE);
                                mNestedScrollView.setVisibility(View.GONE);
                                mHistoryView.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }


    /**
     * Returns true unless some group has a non-null, non-empty item list; an empty input list also
     * yields true.
     */
    public boolean isEmpty(List<SearchResult.DataBean> dataBeans) {
        boolean isEmpty = true;
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getSearch() != null && dataBeans.get(i).getSearch().size() > 0) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Builds a fresh adapter over the groups. Each row shows a type title, an optional "more" link
     * and the group's item names, wrapped into tag rows the same way as the history panel.
     */
    public void setData(List<SearchResult.DataBean> dataBeans) {
        mRecyclerViewAdapter = new RecyclerViewAdapter<SearchResult.DataBean>(dataBeans, R.layout.activity_my_store_item) {
            @Override
            public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
                // Type codes used across this class: 1 order number, 2 service, 3 brand, 4
                // position, 5 store, 6 staff.
                final int type = dataBeans.get(position).getType();
                TextView typeContent = (TextView) holder.findViewById(R.id.typeContent);
                TextView more = (TextView) holder.findViewById(R.id.more);
                // Opens the full list for this type with the last queried text. Type 1 adds no
                // type name, and its button is hidden below in any case.
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), SearchResultListActivity.class);
                        intent.putExtra("searchText", mSearchText);
                        intent.putExtra("searchType", type);
                        if (type == 1) {//订单号
                        } else if (type == 2) {//服务
                            intent.putExtra("searchResultTypeName", getString(R.string.activity_search_result_list_activity_type_service));
                        } else if (type == 3) {//美睫品牌
                            intent.putExtra("searchResultTypeName", getString(R.string.activity_search_result_list_activity_type_brand));
                        } else if (type == 4) {//职位
                            intent.putExtra("searchResultTypeName", getString(R.string.activity_search_result_list_activity_type_my_position));
                        } else if (type == 5) {//美睫门店
                            intent.putExtra("searchResultTypeName", getString(R.string.activity_search_result_list_activity_type_shop));
                        } else if (type == 6) {//美睫职员
                            intent.putExtra("searchResultTypeName", getString(R.string.activity_search_result_list_activity_type_artist));
                        }
                        startActivity(intent);
                    }
                });
                LinearLayout searchResultLayout = (LinearLayout) holder.findViewById(R.id.searchResultLayout);
                // Groups with no items collapse entirely and return before any tags are built.
                if (dataBeans.get(position).getSearch() == null
                        || dataBeans.get(position).getSearch().size() == 0) {
                    typeContent.setVisibility(View.GONE);
                    more.setVisibility(View.GONE);
                    searchResultLayout.setVisibility(View.GONE);
                    return;
                }
                // Order number groups never offer the full-list link.
                if (type == 1) {
                    more.setVisibility(View.GONE);
                } else {
                    more.setVisibility(View.VISIBLE);
                }
                typeContent.setVisibility(View.VISIBLE);
                searchResultLayout.setVisibility(View.VISIBLE);
                if (type == 1) {//订单号
                    typeContent.setText(R.string.activity_search_order_id_item_title);
                } else if (type == 2) {//服务
                    typeContent.setText(R.string.activity_search_type_service_result_layout_title);
                } else if (type == 3) {//美睫品牌
                    typeContent.setText(R.string.activity_search_result_list_activity_type_brand);
                } else if (type == 4) {//职位
                    typeContent.setText(R.string.activity_search_result_list_activity_type_my_position);
                } else if (type == 5) {//美睫门店
                    typeContent.setText(R.string.activity_search_result_list_activity_type_shop);
                } else if (type == 6) {//美睫
                    typeContent.setText(R.string.activity_search_result_list_activity_type_artist);
                }

                final List<SearchResult.DataBean.SearchBean> search = dataBeans.get(position).getSearch();
                int width = 0;
                // A first row is created only when the container is still empty, and width then
                // starts at 0 from that unmeasured row.
                if (searchResultLayout.getChildCount() == 0) {
                    LinearLayout linearLayout = getLinearLayout();
                    LinearLayout.LayoutParams firstLayoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                    firstLayoutParams.setMargins(0, 0, 0, 0);
                    searchResultLayout.removeAllViews();
                    searchResultLayout.addView(linearLayout);
                    width = linearLayout.getWidth();
                }
                for (int i = 0; i < search.size(); i++) {
                    final String name = search.get(i).getName();
                    // Blank names are skipped, so they get neither a tag nor a click handler.
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    if (width < mWidth) {
                        LinearLayout linearLayout = (LinearLayout) searchResultLayout.getChildAt(searchResultLayout.getChildCount() - 1);
                        // Order, brand and staff items use an inflated layout with an image beside
                        // the name; the other types use a plain text tag from getTextView().
                        if (type == 1 || type == 3 || type == 6) {//订单 品牌 美睫
                            FrameLayout view = (FrameLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.text_frist_layout, null);
                            SimpleDraweeView head = (SimpleDraweeView) view.findViewById(R.id.image);
                            head.setImageURI(search.get(i).getImage());
                            TextView nameTitle = (TextView) view.findViewById(R.id.content);
                            nameTitle.setText(name);
                            searchResultTextSkip(type, search, name, view, i);
                            int len = 0;
                            int margin = 17;
                            // The width estimate adds two fixed 32-pixel amounts to the measured
                            // name and then the same mPadding and margin as plain tags. A
                            // 100-pixel name counts as 164, so it needs 164 + 80 + 17 = 261 pixels
                            // of free width.
                            len = (int) nameTitle.getPaint().measureText(name) + 32 + 32;
                            if (width + len + mPadding + margin > mWidth) {//换行
                                width = len + mPadding;
                                LinearLayout newLinearLayout = getLinearLayout();
                                newLinearLayout.removeAllViews();
                                newLinearLayout.addView(view);
                                searchResultLayout.addView(newLinearLayout, searchResultLayout.getChildCount());
                            } else {//不换行
                                // Explicit params are set only when a left gap is needed. The
                                // first view of a row is added without params, so the row supplies
                                // its defaults.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                if (linearLayout.getChildCount() != 0) {
                                    layoutParams.setMargins(margin, 0, 0, 0);
                                    view.setLayoutParams(layoutParams);
                                }
                                linearLayout.addView(view, linearLayout.getChildCount());
                                width = width + len + mPadding + margin;
                            }
                        } else {//服务 店铺 职位
                            TextView textView = getTextView();
                            searchResultTextSkip(type, search, name, textView, i);
                            textView.setText(name);
                            int len = 0;
                            int margin = 17;
                            len = (int) textView.getPaint().measureText(name);
                            if (width + len + mPadding + margin > mWidth) {//换行
                                width = len + mPadding;
                                LinearLayout newLinearLayout = getLinearLayout();
                                newLinearLayout.removeAllViews();
                                newLinearLayout.addView(textView);
                                searchResultLayout.addView(newLinearLayout, searchResultLayout.getChildCount());
                            } else {//不换行
                                // getTextView() already attached LinearLayout params, so the gap
                                // can be set on them directly.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                                if (linearLayout.getChildCount() != 0) {
                                    layoutParams.setMargins(margin, 0, 0, 0);
                                }
                                linearLayout.addView(textView, linearLayout.getChildCount());
                                width = width + len + mPadding + margin;
                            }
                        }
                    } else {
                        // The same overflow case as in loadHistory(): from here on, each item gets
                        // a row of its own.
                        LinearLayout newLinearLayout = getLinearLayout();
                        newLinearLayout.removeAllViews();
                        if (type == 1 || type == 3 || type == 6) {//订单 品牌 美睫
                            FrameLayout view = (FrameLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.text_frist_layout, null);
                            SimpleDraweeView head = (SimpleDraweeView) view.findViewById(R.id.image);
                            head.setImageURI(search.get(i).getImage());
                            TextView nameTitle = (TextView) view.findViewById(R.id.content);
                            nameTitle.setText(name);
                            searchResultTextSkip(type, search, name, view, i);
                            newLinearLayout.addView(view);
                            searchResultLayout.addView(newLinearLayout, searchResultLayout.getChildCount());
                        } else {//服务 店铺 职位
                            TextView textView = getTextView();
                            searchResultTextSkip(type, search, name, textView, i);
                            textView.setText(name);
                            newLinearLayout.addView(textView);
                            searchResultLayout.addView(newLinearLayout, searchResultLayout.getChildCount());
                        }
                    }
                }

            }
        };
        // Nested scrolling is off so that the surrounding NestedScrollView does the scrolling, and
        // auto-measure lets the list size itself to all of its rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    //布局内文字点击跳转
    private void searchResultTextSkip(final int type, final List<SearchResult.DataBean.SearchBean> search, final String name, View textView, final int finalI) {
        // Every tap first records the name in history through insert(), even for types that open
        // nothing. The intent starts out targeting the order-service screen, which type 2 keeps;
        // other types switch the class. The tapped item's sId is sent as a string under a key that
        // depends on the type.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insert(name);
                Intent intent = new Intent(getApplicationContext(), OrderServiceInfoActivity.class);
                if (type == 3) {//美睫品牌
                    intent.setClass(getApplicationContext(), BrandDetailActivity.class);
                    intent.putExtra("brandId", String.valueOf(search.get(finalI).getSId()));
                    startActivity(intent);
                } else if (type == 2) {//服务
                    intent.putExtra("orderID", String.valueOf(search.get(finalI).getSId()));
                    intent.putExtra("orderStatusStr", getString(R.string.find_order_item_wait_service));
                    startActivity(intent);
                } else if (type == 5) {//店铺
                    intent.setClass(getApplicationContext(), StoreDetailActivity.class);
                    intent.putExtra("storeId", String.valueOf(search.get(finalI).getSId()));
                    startActivity(intent);
                } else if (type == 4) {//职位
                    // Positions open the store-manager selection screen with editing off, passing
                    // the item name as the function name and its sId as the company id.
                    UserFunctionAttr userFunctionAttr = new UserFunctionAttr();
                    intent.setClass(getApplicationContext(), ManagerSelectStoreActivity.class);
                    userFunctionAttr.setFuntionName(name);
                    userFunctionAttr.setFuntionID(FunctionID.FUNCTION_STOREMANAGER_ID);
                    intent.putExtra("functionAttr", userFunctionAttr);
                    intent.putExtra("canEdit", false);
                    intent.putExtra("companyId", String.valueOf(search.get(finalI).getSId()));
                    startActivity(intent);
                } else if (type == 6) {//美睫师
                    intent.putExtra("staffId", String.valueOf(search.get(finalI).getSId()));
                    intent.setClass(getApplicationContext(), ArtistDetailActivity.class);
                    startActivity(intent);
                } else {
                    // Type 1 and any unknown code end here with a toast and no navigation.
                    showToast(getString(R.string.no_function));
                }
            }
        });
    }

    //创建LinearLayout
    public LinearLayout getLinearLayout() {
        // Horizontal, vertically centred row whose 20-pixel top margin spaces it from the row
        // above; callers zero this margin for the first row.
        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    //创建TextView
    public TextView getTextView() {
        // Plain tag with 40-pixel side padding taken from mPadding and 22-pixel top and bottom
        // padding. The text size is set here, before callers measure with getPaint(), so their
        // widths reflect 13sp single-line text.
        TextView textView = new TextView(getApplicationContext());
        textView.setBackgroundResource(R.drawable.activity_search_text_tag_shape);
        textView.setPadding(mPadding / 2, 22, mPadding / 2, 22);
        textView.setTextColor(getResources().getColor(R.color.color_666666));
        textView.setTextSize(13f);
        textView.setSingleLine(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}
