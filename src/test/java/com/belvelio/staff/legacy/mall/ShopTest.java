/*
 * Robolectric tests for the older mall screens, each run under the staff session. They cover the
 * shop page reached through the main screen's discover tab, a category list with its sort and
 * brand popups, search, a product's detail and cart, an out-of-stock product, and the brand list.
 * Lists are read through rows, which waits for the adapter to report the expected count and lays
 * the RecyclerView out by hand when fewer children are attached, so getChildAt reaches each row.
 * Clicks are checked through the intent they start, via next, or through toasts. Cart changes are
 * checked both on the badge and in the Backend state's "cart" array.
 */
package com.belvelio.staff.legacy.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvelio.discover.DiscoverFragment;
import com.belvelio.discover.shop.BrandActivity;
import com.belvelio.discover.shop.BrandListActivity;
import com.belvelio.discover.shop.GoodsByTypeActivity;
import com.belvelio.discover.shop.GoodsCommentActivity;
import com.belvelio.discover.shop.GoodsDetailActivity;
import com.belvelio.discover.shop.SearchGoodsActivity;
import com.belvelio.discover.shop.ShopMainFragment;
import com.belvelio.me.WebViewActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.R;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.google.gson.JsonElement;
import com.obtafen.activity.mine.ShoppingCartActivity;
import com.obtafen.activity.pay.ToPayActivity;
import com.obtafen.base.activity.BaseMainActivity;
import com.obtafen.bean.response.cart.ShoppingAttr;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The older mall's catalogue, from the discover tab's shop page of the older main screen (seed-mall.json). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * The adapter must report exactly count items, not at least that many. If fewer children are
     * attached, the view is measured at 1080 px wide with up to 8000 px of height and laid out, so
     * rows that fit in that height get bound. For example, 8 goods with only 2 attached are all
     * laid out if they fit. The height is at least 1, so a zero measure still gets a layout pass.
     */
    private static RecyclerView rows(View list, int count) {
        RecyclerView rv = (RecyclerView) list;
        assertTrue(Screens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count));
        if (rv.getChildCount() < count) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 1));
        }
        return rv;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Compares only the latest toast's text, exactly, unlike Inspections.toast, which accepts any
     * toast shown earlier.
     */
    private static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Only checks the intent and returns it. Callers start the screen with Screens.start when they
     * need it.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = Screens.nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Pieces in the cart of the seeded staff member (21), in the stand-in's state (LegacyMallOrders' "cart"). */
    private static int cartPieces() {
        // Sums num over the cart entries with staffId 21 and ignores other staff. Entries of 1 and
        // 2 for that staff member give 3.
        int n = 0;
        for (JsonElement e : Backend.get().state().getAsJsonArray("cart")) {
            if (e.getAsJsonObject().get("staffId").getAsInt() == 21) n += e.getAsJsonObject().get("num").getAsInt();
        }
        return n;
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * The finder tab is clicked, the DiscoverFragment is found among the activity's fragments, and
     * page 3 of its pager is selected to reach ShopMainFragment in the child fragment manager.
     */
    @Test
    public void staffOpensTheShopPageOfTheDiscoverTab() throws Exception {
        Session.login(Session.STAFF);
        FragmentActivity main = (FragmentActivity) Screens.start(intent(BaseMainActivity.class));
        main.findViewById(R.id.tab_item_finder).performClick();
        Screens.idle();
        // If no such fragment is attached, discover (and likewise shop) stays null and the lookup
        // that follows throws NullPointerException.
        DiscoverFragment discover = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof DiscoverFragment) discover = (DiscoverFragment) f;
        ((ViewPager) discover.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        Screens.idle();
        ShopMainFragment shop = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) if (f instanceof ShopMainFragment) shop = (ShopMainFragment) f;
        View page = shop.getView();

        RecyclerView types = rows(page.findViewById(R.id.typeRecyclerView), 4); // the three categories, then "all"
        assertEquals("洗护", text(types.getChildAt(0), R.id.name));
        assertEquals("全部", text(types.getChildAt(3), R.id.name));
        // Eight goods. The first shows its price and discount, and the second has no discount, so
        // its discount view is GONE.
        RecyclerView goods = rows(page.findViewById(R.id.goodsRecyclerView), 8);
        assertEquals("丝绒修护洗发水 500ml", text(goods.getChildAt(0), R.id.goods_name));
        assertEquals("￥96.0", text(goods.getChildAt(0), R.id.goods_price));
        assertEquals("8.0折", text(goods.getChildAt(0), R.id.discount));
        assertEquals(View.GONE, goods.getChildAt(1).findViewById(R.id.discount).getVisibility());

        // The test waits for the banner to turn visible. Its first child holds the pages, which
        // are measured and laid out at 1080×400 by hand so they can be clicked.
        assertTrue(Screens.waitFor(() -> page.findViewById(R.id.banner).getVisibility() == View.VISIBLE));
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        bannerPages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        bannerPages.layout(0, 0, 1080, 400);
        bannerPages.getChildAt(1).performClick(); // the second promotion has no link
        assertTrue(toast("该活动暂无详情"));
        // The first promotion opens WebViewActivity with its title, and the page loads the product
        // detail path for product 3107.
        bannerPages.getChildAt(0).performClick();
        Intent link = next(main, WebViewActivity.class);
        assertEquals("修护精华乳 限时八折", link.getStringExtra("title"));
        Activity web = Screens.start(link);
        assertTrue(Shadows.shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl().endsWith("/venus/dtww/mall/productDetailPage?productId=3107"));

        // Starts come from the host activity, so next reads them from main. Category 0 passes its
        // id as the string "61", the last row, "all", opens the brand list instead, and search
        // opens SearchGoodsActivity.
        types.getChildAt(0).performClick();
        Intent byType = next(main, GoodsByTypeActivity.class);
        assertEquals("61", byType.getStringExtra("goodsTypeId"));
        assertEquals("洗护", byType.getStringExtra("name"));
        types.getChildAt(3).performClick();
        next(main, BrandListActivity.class);
        page.findViewById(R.id.search).performClick();
        next(main, SearchGoodsActivity.class);
        rows(goods, 8).getChildAt(2).performClick(); // laid out again if a window layout since gave it fewer rows
        // Goods row 2 is product 3103, passed as an int extra.
        assertEquals(3103, next(main, GoodsDetailActivity.class).getIntExtra("goodsId", 0));
    }

    /**
     * Category 61 lists 3 goods. The sort popup's left list has 4 rows: row 1 orders by sales, row
     * 3 by price from high to low, and the chosen label shows on the sort tab.
     */
    @Test
    public void aCategorySortsByPriceAndFiltersByBrand() throws Exception {
        Session.login(Session.STAFF);
        Activity list = Screens.start(intent(GoodsByTypeActivity.class).putExtra("name", "洗护").putExtra("goodsTypeId", "61"));
        RecyclerView goods = rows(list.findViewById(R.id.recyclerView), 3);
        assertEquals("丝绒修护洗发水 500ml", text(goods.getChildAt(0), R.id.tv_goods_name));

        list.findViewById(R.id.sort).performClick();
        PopupWindow sales = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        rows(sales.getContentView().findViewById(R.id.left), 4).getChildAt(1).performClick(); // best sellers first
        // The list reloads after a pick, so both the count and the reordered names are waited for.
        // rows is called inside the wait to lay out the new rows.
        assertTrue(Screens.waitFor(() -> goods.getAdapter().getItemCount() == 3 && "深层滋养护发素".equals(text(rows(goods, 3).getChildAt(2), R.id.tv_goods_name))));
        list.findViewById(R.id.sort).performClick();
        PopupWindow sort = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        rows(sort.getContentView().findViewById(R.id.left), 4).getChildAt(3).performClick(); // price from high to low
        assertTrue(Screens.waitFor(() -> goods.getAdapter().getItemCount() == 3 && "头皮净化精华".equals(text(rows(goods, 3).getChildAt(0), R.id.tv_goods_name))));
        assertEquals("价格从高到低", ((TextView) list.findViewById(R.id.sort).findViewById(R.id.title)).getText().toString());

        list.findViewById(R.id.all_brand).performClick();
        // Waits until a popup other than the sort popup is the latest, so the brand popup is not
        // mistaken for the sort one.
        assertTrue(Screens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != sort));
        PopupWindow brands = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        rows(brands.getContentView().findViewById(R.id.left), 4).getChildAt(1).performClick(); // 柏维洛专业
        // Filtering by brand leaves 2 goods and keeps the earlier order.
        assertTrue(Screens.waitFor(() -> goods.getAdapter().getItemCount() == 2));
        rows(goods, 2);
        assertEquals("丝绒修护洗发水 500ml", text(goods.getChildAt(0), R.id.tv_goods_name)); // still by price, high to low
        assertEquals("深层滋养护发素", text(goods.getChildAt(1), R.id.tv_goods_name));
        goods.getChildAt(1).performClick();
        // Row 1 of the filtered list is product 3102.
        assertEquals(3102, next(list, GoodsDetailActivity.class).getIntExtra("goodsId", 0));
    }

    /**
     * Search runs on the editor's send action. 面膜 matches one product, while 口红 matches none,
     * which empties the list and shows the end-of-list toast.
     */
    @Test
    public void searchFindsGoodsByTheirNameAndSaysWhenNothingMatches() throws Exception {
        Session.login(Session.STAFF);
        Activity search = Screens.start(intent(SearchGoodsActivity.class));
        EditText field = search.findViewById(R.id.search);
        field.setText("面膜");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView goods = rows(search.findViewById(R.id.recyclerView), 1);
        assertEquals("补水面膜（10片）", text(goods.getChildAt(0), R.id.tv_goods_name));
        field.setText("口红");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(toast("已经到底了"));
        assertEquals(0, goods.getAdapter().getItemCount());
    }

    /**
     * The detail for product 3101 shows price, discount, stock, the goods count, the newest
     * comment, the web detail page, 2 attribute rows and 7 related goods.
     */
    @Test
    public void theDetailShowsTheProductAndAddsItToTheCart() throws Exception {
        Session.login(Session.STAFF);
        Activity detail = Screens.start(intent(GoodsDetailActivity.class).putExtra("goodsId", 3101));
        assertTrue(Screens.waitFor(() -> "丝绒修护洗发水 500ml".equals(text(detail.getWindow().getDecorView(), R.id.tv_goods_name))));
        assertEquals("￥96.0", text(detail.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("8.0折", text(detail.getWindow().getDecorView(), R.id.tv_discount));
        assertEquals("库存：40", text(detail.getWindow().getDecorView(), R.id.tv_repertory));
        assertEquals("全部商品   3", text(detail.getWindow().getDecorView(), R.id.tv_all_goods));
        assertEquals("小林", text(detail.getWindow().getDecorView(), R.id.tv_name)); // the newest comment
        assertTrue(Shadows.shadowOf((WebView) detail.findViewById(R.id.wv_detail)).getLastLoadedUrl().endsWith("/dtww/mall/productDetailPage?productId=3101"));
        assertEquals("容量", text(rows(detail.findViewById(R.id.rv_goods_attribute), 2).getChildAt(0), R.id.name));
        assertEquals("深层滋养护发素", text(rows(detail.findViewById(R.id.rv_list), 7).getChildAt(0), R.id.good_name)); // same category first

        detail.findViewById(R.id.fl_comment).performClick(); // the anchor strip marks the part it scrolls to
        assertEquals(View.VISIBLE, detail.findViewById(R.id.commentIndicator).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.goodsIndicator).getVisibility());

        TextView count = detail.findViewById(R.id.tv_count); // the badge counts the pieces in the staff member's cart
        // The count is taken before adding, so the test does not depend on what the cart held
        // already. The badge is waited for because it may fill after loading.
        int before = cartPieces();
        assertTrue(Screens.waitFor(() -> String.valueOf(before).equals(count.getText().toString())));
        // One tap adds one piece, so the badge and the backend count both rise by exactly one.
        detail.findViewById(R.id.add_car).performClick();
        assertTrue(toast("已加入购物车"));
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        assertEquals(before + 1, cartPieces());

        // The comments screen's third row is read from its own list; the brand button passes
        // brandId "701" as a string.
        detail.findViewById(R.id.tv_check_more).performClick();
        Activity comments = Screens.start(next(detail, GoodsCommentActivity.class));
        assertEquals("物流很快", text(rows(comments.findViewById(R.id.swipe_target), 3).getChildAt(2), R.id.goods_comment_activity_view_1));
        detail.findViewById(R.id.go_brand).performClick();
        assertEquals("701", next(detail, BrandActivity.class).getStringExtra("brandId"));
        // Pending work is run before each of these clicks, so each next call reads the intent of
        // the click just made.
        Screens.idle();
        detail.findViewById(R.id.ll_car).performClick();
        next(detail, ShoppingCartActivity.class);
        Screens.idle();
        // Buy now passes a list of ShoppingAttr under "array", whose first entry has product id
        // "3101" as a string.
        detail.findViewById(R.id.op_now).performClick(); // buy one now
        ArrayList<?> buy = (ArrayList<?>) next(detail, ToPayActivity.class).getSerializableExtra("array");
        assertEquals("3101", ((ShoppingAttr) buy.get(0)).getProductId());
    }

    /**
     * Product 3108 has zero stock, so buy now only shows a toast and starts nothing, and
     * nextStarted returns null.
     */
    @Test
    public void goodsOutOfStockCannotBeBought() throws Exception {
        Session.login(Session.STAFF);
        Activity detail = Screens.start(intent(GoodsDetailActivity.class).putExtra("goodsId", 3108));
        assertTrue(Screens.waitFor(() -> "库存：0".equals(text(detail.getWindow().getDecorView(), R.id.tv_repertory))));
        detail.findViewById(R.id.op_now).performClick();
        assertTrue(toast("该商品暂时无法购买"));
        assertEquals(null, Screens.nextStarted(detail));
    }

    /**
     * Row 1 of the brand list is 青木沙龙. Its brand screen shows the name and lists 2 goods.
     */
    @Test
    public void theBrandListOpensABrandsGoods() throws Exception {
        Session.login(Session.STAFF);
        Activity brands = Screens.start(intent(BrandListActivity.class));
        RecyclerView list = rows(brands.findViewById(R.id.recyclerView), 3);
        assertEquals("青木沙龙", text(list.getChildAt(1), R.id.brand));
        list.getChildAt(1).performClick();
        Activity brand = Screens.start(next(brands, BrandActivity.class));
        assertTrue(Screens.waitFor(() -> "青木沙龙".equals(text(brand.getWindow().getDecorView(), R.id.brand))));
        RecyclerView goods = rows(brand.findViewById(R.id.recyclerView), 2);
        assertEquals("强力定型发胶", text(goods.getChildAt(1), R.id.goods));
    }
}
