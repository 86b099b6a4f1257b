// The ButterKnife build plugin's R2 for this package (generated, missing from the tree): constant copies of the R ids
// that @BindView/@OnClick name through R2.
package com.obtafen.library;

/**
 * Each constant below takes the value of the R.id field of the same name. A view id renamed in or
 * removed from the layouts makes its line here fail to compile until this line is changed too.
 */
public final class R2 {
    /**
     * Named id to mirror R.id, so code writes R2.id.mName just as it would write R.id.mName.
     */
    public static final class id {
        /**
         * The ids starting with m and the plain ones further down are separate resources; mName
         * and name, for example, are two different ids.
         */
        public static final int mName = R.id.mName;
        public static final int mHead = R.id.mHead;
        public static final int mEdit = R.id.mEdit;
        public static final int mSave = R.id.mSave;
        public static final int mAllTag = R.id.mAllTag;
        public static final int mTag = R.id.mTag;
        public static final int mTagSelected = R.id.mTagSelected;
        public static final int mSwipeToLoadLayout = R.id.mSwipeToLoadLayout;
        public static final int mRecyclerView = R.id.mRecyclerView;
        public static final int all_product = R.id.all_product;
        public static final int appBar_Layout = R.id.appBar_Layout;
        public static final int brand_bg = R.id.brand_bg;
        public static final int cover_city_num = R.id.cover_city_num;
        public static final int head = R.id.head;
        public static final int introduce = R.id.introduce;
        public static final int marqueeView = R.id.marqueeView;
        public static final int more = R.id.more;
        public static final int name = R.id.name;
        public static final int order_num = R.id.order_num;
        public static final int product_type = R.id.product_type;
        public static final int recyclerView = R.id.recyclerView;
        public static final int store_city_num = R.id.store_city_num;
        public static final int tabLayout_viewPager = R.id.tabLayout_viewPager;
        public static final int title_bar = R.id.title_bar;
    }
}
