/*
 * Declares Retrofit endpoints for the mall's product listings, brands, types, details and
 * comments, each returning an RxJava Observable. Paged calls post currentPage and pageSize as form
 * fields. Lookups of single items or fixed lists use GET query parameters instead. Sorting and
 * filtering are passed as plain strings.
 */
package com.belvelio.api;

import com.belvelio.discover.shop.model.BrandType;
import com.belvelio.discover.shop.model.Goods;
import com.belvelio.discover.shop.model.GoodsComment;
import com.belvelio.discover.shop.model.GoodsDetail;
import com.belvelio.discover.shop.model.GoodsSearch;
import com.belvelio.discover.shop.model.GoodsType;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopMallAPI {

    /**
     * Form-encoded POST carrying only the page position, for example currentPage 1 and pageSize 10
     * for the first ten products.
     */
    @FormUrlEncoded
    @POST("dtww/mall/getHomeProduct")
    Observable<Goods> getGoods(@Field("currentPage") int currentPage,@Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("dtww/mall/getRecommendProduct")
    Observable<Goods> getRecommendGoods(@Field("currentPage") int currentPage,@Field("pageSize") int pageSize,@Field("productId") String productId);

    /**
     * Overloads getGoods with the same name but a different path and result type. Filtering by
     * type, brand or search text and the two sort orders are all sent as form strings.
     */
    @FormUrlEncoded
    @POST("dtww/mall/getProductByPType")
    Observable<GoodsSearch> getGoods(@Field("currentPage") int currentPage, @Field("pageSize") int pageSize, @Field("productTypeId") String productTypeId,@Field("productNumSort") String productNumSort,@Field("priceSort") String priceSort,@Field("brandId") String brandId,@Field("search") String search);

    /**
     * Lists a brand's products. It differs from the call above by sending userId and a createSort
     * order in place of the type id and search text.
     */
    @FormUrlEncoded
    @POST("dtww/mall/getProductByBrandId")
    Observable<GoodsSearch> getGoodsByBrandId(@Field("currentPage") int currentPage, @Field("pageSize") int pageSize, @Field("userId") String userId,@Field("productNumSort") String productNumSort,@Field("priceSort") String priceSort,@Field("brandId") String brandId,@Field("createSort") String createSort);

    @GET("dtww/mall/getAllProductBrand")
    Observable<BrandType> getBrandType();

    @GET("dtww/mall/getProductTypeByParentId")
    Observable<GoodsType> getGoodsByParentId(@Query("parentId") int parentId);

    /**
     * Takes productId as an int here, while the recommendation and comment calls send it as a
     * String field.
     */
    @GET("dtww/mall/getProductDetailById")
    Observable<GoodsDetail> getGoodsDetail(@Query("productId") int productId, @Query("userId") String userId);

    @FormUrlEncoded
    @POST("dtww/mall/getAllCommentByProductId")
    Observable<GoodsComment> getGoodsComment(@Field("currentPage") int currentPage, @Field("pageSize") int pageSize, @Field("productId") String productId);

}
