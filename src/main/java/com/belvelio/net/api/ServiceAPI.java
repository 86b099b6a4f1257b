/*
 * Declares the Retrofit endpoints behind home data, orders, performance and income, products,
 * comments, shows, version checks, suggestions, login callbacks, file upload, and card history.
 * Most methods post form fields to paths resolved against the base URL. Some use absolute URLs or
 * a caller-supplied @Url instead. Methods typed Response<ResponseBody> hand back the raw HTTP
 * response without conversion, and the upload method sends a multipart body.
 */
package com.belvelio.net.api;

import com.belvelio.bean.CheckVersion;
import com.belvelio.bean.ConsumptionRecordEntity;
import com.belvelio.bean.FileUploadResult;
import com.belvelio.bean.HomeData;
import com.belvelio.bean.Journal;
import com.belvelio.bean.NewOrderList;
import com.belvelio.bean.OrderInfo1;
import com.belvelio.bean.PerformanceEntity;
import com.belvelio.bean.PersonalCommissionSummaryEntity;
import com.belvelio.bean.SuggestionDetailEntity;
import com.belvelio.bean.SuggestionListEntity;
import com.belvelio.bean.WhiteListCompany;
import com.belvelio.module.mine.comment.CommentList;
import com.belvelio.module.mine.model.InCome;
import com.belvelio.module.show.model.Product;
import com.belvelio.module.show.model.ProductType;
import com.belvelio.module.show.model.WorkBrief;
import com.belvelio.module.show.model.WorkDetail;
import com.yanxing.networklibrary.model.BaseModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Nullable Integer and String parameters are omitted from the request when null, while primitive
 * int parameters are always sent.
 */
public interface ServiceAPI {

    /**
     * Both values are form fields; the staff id field is spelled staffid.
     */
    @FormUrlEncoded
    @POST("xtsf/suggestion/updateStatusSuggestion")
    Observable<BaseModel> changeSuggestionStatusNew(@Field("id") String id, @Field("staffid") String staffid);

    /**
     * A GET with userId in the query string rather than a form body.
     */
    @GET("xtsf/account/selectIndex")
    Observable<HomeData> getHomeData(@Query("userId") String userId);

    /**
     * index is the page number and is always sent; the three string filters drop out when null.
     */
    @FormUrlEncoded
    @POST("xtsf/order/selectOrderList")
    Observable<NewOrderList> getServiceOrder(@Field("labelStatus") String labelStatus, @Field("index") int index, @Field("storeId") String storeId, @Field("staffId") String staffId);

    /**
     * perfType is always sent. screenType, objectType, and companyOrStoreId are Integers, so each
     * one is omitted when null.
     */
    @FormUrlEncoded
    @POST("xtsf/salary/selectCompanyClassPerf")
    Observable<PerformanceEntity> getCompanyPerformance(@Field("userId") String useId, @Field("fromDate") String fromDate, @Field("endDate") String endDate, @Field("perfType") int perfType
            , @Field("screenType") Integer screenType, @Field("objectType") Integer objectType, @Field("companyOrStoreId") Integer companyOrStoreId);

    /**
     * All four fields are marked encoded, so Retrofit passes them through unchanged and any
     * reserved characters must be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("xtsf/salary/getCompanyAccount")
    Observable<Journal> getJournalByDate(@Field(value = "fromdate", encoded = true) String fromdate, @Field(value = "todate", encoded = true) String todate
            , @Field(value = "storeId", encoded = true) String storeId, @Field(value = "companyId", encoded = true) String companyId);

    /**
     * Returns one staff member's income for a page and date range; staffId and index are always
     * sent.
     */
    @FormUrlEncoded
    @POST("xtsf/bonus/getBonusByStaffByDateNew")
    Observable<InCome> getMyIncome(@Field("staffId") int staffId, @Field("index") int index, @Field("fromdate") String fromdate, @Field("todate") String todate);

    /**
     * Company, store, and staff ids are always sent; a null productTypeId or search is left out.
     */
    @FormUrlEncoded
    @POST("dtww/product/getProductInfoByPtypeid")
    Observable<Product> getProduct(@Field("companyId") int companyId, @Field("storeId") int storeId, @Field("staffId") int staffId
            , @Field("productTypeId") Integer productTypeId, @Field("search") String search);

    /**
     * Lists the product types for a store and staff member.
     */
    @FormUrlEncoded
    @POST("dtww/product/getProductTypeInfo")
    Observable<ProductType> getProductType(@Field("storeId") int storeId, @Field("staffId") int staffId);

    /**
     * Paged comments for one target, identified by its id and type.
     */
    @FormUrlEncoded
    @POST("dtww/comment/getBookCommentByTargetType")
    Observable<CommentList> getComment(@Field("commentTargetId") int targetId, @Field("commentTargetType") int targetType, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

    /**
     * One page of a staff member's shows, whose items feed WorksDiffCallBack.
     */
    @FormUrlEncoded
    @POST("xtsf/show/getShowListByStaffId")
    Observable<WorkBrief> getWorks(@Field("staffId") int staffId, @Field("pageNumber") int pageNumber);

    /**
     * Details for a single show by id.
     */
    @FormUrlEncoded
    @POST("xtsf/show/getShowDetailsByShowId")
    Observable<WorkDetail> getWorksDetail(@Field("showId") int showId);

    /**
     * The serialized show is sent verbatim because of encoded = true, so the caller must encode
     * it.
     */
    @FormUrlEncoded
    @POST("xtsf/show/upload")
    Observable<BaseModel> sendShow(@Field(value = "showVoStr", encoded = true) String showVoStr);

    /**
     * appType is an Integer, so it is omitted when null.
     */
    @FormUrlEncoded
    @POST("appvserion/versionManagerCheck")
    Observable<CheckVersion> checkVersion(@Field("appVersion") String appVersion, @Field("appType") Integer appType);

    /**
     * Order details for an order id and receivePlatform.
     */
    @FormUrlEncoded
    @POST("dtww/appOrder/dtwwGetOrderDetail")
    Observable<OrderInfo1> getOrderInfo(@Field("orderId") String orderId, @Field("receivePlatform") String receivePlatform);

    @GET
    Observable<Response<ResponseBody>> getTodoTask(@Url String baseService_baseHR_toDo_task);


    /**
     * 新增一条员工反馈的信息
     */
    @FormUrlEncoded
    @POST("xtsf/suggestion/addStaffSuggestionStatus")
    Observable<BaseModel> commitSuggestion(@Field("fromStaffId") String fromstaffId, @Field("content") String content
            , @Field("title") String title, @Field("suggestionPicUrl") String suggestionpicurl, @Field("suggestionPicUrlMid") String suggestionPicUrlMid,
                                           @Field("suggestionPicUrlThumb") String suggestionPicUrlThumb, @Field("suggestionType") String suggestiontype);

    /**
     * 根据父建议的id增加反馈的信息
     */
    @FormUrlEncoded
    @POST("xtsf/suggestion/addSuggestionReply")
    Observable<BaseModel> commitCommentOfSuggestion(@Field("staffId") String fromStaffId, @Field("id") String id
            , @Field("tostaffId") String tostaffId, @Field("content") String content
            , @Field("suggestionPicUrl") String suggestionpicurl, @Field("suggestionPicUrlMid") String suggestionPicUrlMid
            , @Field("suggestionPicUrlThumb") String suggestionPicUrlThumb);

    /**
     * 分页获取建议反馈列表
     */
    @FormUrlEncoded
    @POST("xtsf/suggestion/getSuggestionList")
    Observable<SuggestionListEntity> getSuggestionList(@Field("currentPage") String currentPage, @Field("pageSize") String pageSize
            , @Field("staffId") String staffId);

    /**
     * Fetches one suggestion thread for a staff member by suggestion id.
     */
    @FormUrlEncoded
    @POST("xtsf/suggestion/getAllSuggestion")
    Observable<SuggestionDetailEntity> getSuggestionDetailInformation(@Field("staffId") String staffId, @Field("id") String suggestionId);


    /**
     * Looks up the whitelist record for a staff id.
     */
    @FormUrlEncoded
    @POST("whitelist/staff")
    Observable<WhiteListCompany> getWhiteListCompany(@Field("staffId") String staffId);


    /**
     * Posts callback form fields to a URL chosen at call time and returns the raw response.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> requestCallBack(@Url String cbRequestUrl, @Field("state") String state, @Field("temporary") String temporary, @Field("timestamp") String timestamp
            , @Field("cbtype") String cbtype, @Field("appid") String valueAppId);


    /**
     * Same dynamic-URL callback as requestCallBack but without the temporary field.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> noAuthorization(@Url String cbRequestUrl, @Field("state") String state, @Field("appid") String valueAppId
            , @Field("cbtype") String cbtype, @Field("timestamp") String timestamp);


    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("http://op.service.example/sso/login")
    Observable<Response<ResponseBody>> noLoginByPassword(@Field("username") String username, @Field("password") String password, @Field("state") String state
            , @Field("cbtype") String cbtype, @Field("env") String env, @Field("version") String version, @Field("timestamp") String timestamp);


    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("http://op.service.example/sso/login")
    Observable<Response<ResponseBody>> noLoginBySMS(@Field("username") String username, @Field("token") String password, @Field("state") String state, @Field("type") String type
            , @Field("cbtype") String cbtype, @Field("platForm") String platForm, @Field("env") String env, @Field("version") String version, @Field("timestamp") String timestamp);


    /**
     * 上传文件
     */
    @Multipart
    @POST("http://res.service.example/app/uploadfile.php")
    Observable<FileUploadResult> uploadFile(@Part MultipartBody.Part[] param);

    /**
     * 获取我的明细
     */
    @GET("xtsf/bonus/selectBonusListByStaffIdAndDate")
    Observable<PersonalCommissionSummaryEntity> getPersonalCommissionSummary(@Query("staffId") int staffId, @Query("fromdate") String fromdate, @Query("todate") String todate);


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("sms/verification_xtsf")
    Observable<BaseModel> getVerificationCode(@Field("phone") String phone);

    /**
     * 会员卡的消费记录
     */
    @FormUrlEncoded
    @POST("card/selectCardHistoryNewByCardId")
    Observable<ConsumptionRecordEntity> getCardExpenditure(@Field("cardId") String cardId, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);



}
