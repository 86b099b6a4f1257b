/*
 * Declares the Retrofit endpoints for staff and store ratings: standards, rating lists, latest
 * rating details, store filters, and permissions. Every path is a full absolute URL, so these
 * calls ignore the Retrofit base URL. Filters and paging use form fields.
 */
package com.belvelio.net.api;

import com.belvelio.bean.BrandAndArea;
import com.belvelio.bean.RatingStoreEntity;
import com.belvelio.bean.StaffLastedRatingResult;
import com.belvelio.bean.StaffRatingListEntity;
import com.belvelio.bean.StandardListEntity;
import com.belvelio.bean.StoreAppraisalAthority;
import com.belvelio.bean.StoreRatingDetailEntity;
import com.belvelio.bean.StoreRatingListEntity;
import com.belvelio.bean.StoreStaffRatingListEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RatingApi {

    /**
     * 获取评分标准列表
     */
    @FormUrlEncoded
    @POST("http://op.service.example/inspect//standard/standard-type-item-list")
    Observable<StandardListEntity> getStandardList(
            @Field(value = "standard_type_id") Integer standardTypeId
    );

    /**
     * 员工评分列表页
     */
    @FormUrlEncoded
    @POST("http://op.service.example/inspect//record/staff-record-list")
    Observable<StaffRatingListEntity> getStaffRatingList(
            @Field(value = "end_date") String endDate,
            @Field(value = "start_date") String startDate,
            @Field(value = "page") Integer page,
            @Field(value = "pagesize") Integer pagesize,
            @Field(value = "staff_id") String staffId,
            @Field(value = "order_star") Integer order_star
    );

    /**
     * Fetches the latest rating result for a staff member, selected by staff_id and record_id.
     */
    @FormUrlEncoded
    @POST("http://op.service.example/inspect//record/staff-record-particular-lastest")
    Observable<StaffLastedRatingResult> getLastedStaffRatingResult(
            @Field(value = "staff_id") String staffId,
            @Field(value = "record_id") Integer record_id
    );

    /**
     * Lists staff in the stores the caller is responsible for, paged and filterable by rank,
     * store, and star. A null filter is omitted from the form.
     */
    @FormUrlEncoded
    @POST("http://op.service.example/inspect//staff/reponsible-hairdressing-store-staff-list")
    Observable<StoreStaffRatingListEntity> getStoreStaffRatingList(
            @Field(value = "page") Integer page,
            @Field(value = "pagesize") Integer pagesize,
            @Field(value = "rank_id") Integer rankId,//职称Id
            @Field(value = "store_id") Integer store_id,
            @Field(value = "star") Integer star
    );

    /**
     * 门店列表页
     */
    //根据条件查询门店列表
    @FormUrlEncoded
    @POST("http://op.service.example/inspect//store/byCondition")
    Observable<RatingStoreEntity> getStoreByCondition(
            @Field("brandid") Integer brandid,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("inspect_star") String inspect_star,
            @Field("storeName") String storeName,
            @Field("storedistrict") Integer storedistrict,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate
    );

    /**
     * 门店评分列表页
     */
    @FormUrlEncoded
    @POST("http://op.service.example/inspect//record/store-record-list")
    Observable<StoreRatingListEntity> getStoreRatingList(
            @Field(value = "start_date") String startDate,
            @Field(value = "end_date") String endDate,
            @Field(value = "page") Integer page,
            @Field(value = "order_star") Integer order_star,
            @Field(value = "pagesize") Integer pagesize,
            @Field(value = "store_id") Integer store_id
    );

    /*** 小店详细评分
     */
    @FormUrlEncoded
    @POST("http://op.service.example/inspect//record/store-record-particular-lastest")
    Observable<StoreRatingDetailEntity> getStoreRatingDetail(
            @Field(value = "record_id")Integer ratid,
            @Field(value = "store_id")Integer storeid
    );


    /**
     * 获取品牌与地区列表
     */
    @POST("http://op.service.example/inspect//util/brandAndArea")
    Observable<BrandAndArea> getBrandAndArea(
    );

    /**
     * 获取员工门店条件下的门店评分权限
     */
    @POST("http://op.service.example/inspect//valid/roles-scan-store-star-list")
    Observable<StoreAppraisalAthority> getStoreAppraisalAuthority(
    );

}
