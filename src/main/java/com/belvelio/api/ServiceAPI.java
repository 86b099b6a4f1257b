/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. Each method maps to
 * one relative path and turns its arguments into form fields, query parameters or a JSON body, and
 * returns an RxJava Observable of the parsed reply type. The calls cover staff and store lookups,
 * works and comments, performance and accounting reports, cart and orders, groups and friends,
 * notices, promotions, member cards and tags, and cross-store reports. The methods share no state:
 * each call stands alone, and callers move through pages by passing index, page or pageNum values.
 * Nothing is sent until an Observable is subscribed, and each subscription sends its own request.
 */
package com.belvelio.api;

import com.belvelio.home.deduction.ProjectDeduction;
import com.belvelio.home.deduction.UpdateProjectDeduction;
import com.belvelio.home.search.model.SearchResult;
import com.belvelio.model.AddCarResult;
import com.belvelio.model.AddFriendResult;
import com.belvelio.model.AddGroup;
import com.belvelio.model.ApplyRequestJson;
import com.belvelio.model.Area;
import com.belvelio.model.Artist;
import com.belvelio.model.ArtistService;
import com.belvelio.model.Audit;
import com.belvelio.model.AuditJson;
import com.belvelio.model.Brand;
import com.belvelio.model.BrandDynamic;
import com.belvelio.model.Brank;
import com.belvelio.model.CarGoods;
import com.belvelio.model.Card;
import com.belvelio.model.CardCourse;
import com.belvelio.model.CardCourseJson;
import com.belvelio.model.CardExpenditure;
import com.belvelio.model.CardType;
import com.belvelio.model.City;
import com.belvelio.model.CityID;
import com.belvelio.model.Comment;
import com.belvelio.model.CommonJson;
import com.belvelio.model.Company;
import com.belvelio.model.Complain;
import com.belvelio.model.Consume;
import com.belvelio.model.ConsumeRank;
import com.belvelio.model.CreateOrderResult;
import com.belvelio.model.DeleteTagJson;
import com.belvelio.model.EmployeeHomeOrder;
import com.belvelio.model.FindStoreJson;
import com.belvelio.model.Function;
import com.belvelio.model.GetNoticeJson;
import com.belvelio.model.GroupDetail;
import com.belvelio.model.Journal;
import com.belvelio.model.KuaShopExitCard;
import com.belvelio.model.KuaShopExitCard2;
import com.belvelio.model.MarketHistory;
import com.belvelio.model.MarketUserInfo;
import com.belvelio.model.Member;
import com.belvelio.model.MemberInfo;
import com.belvelio.model.MemberInfo1;
import com.belvelio.model.MemberJson;
import com.belvelio.model.Notice;
import com.belvelio.model.NoticeType;
import com.belvelio.model.Performance;
import com.belvelio.model.PriceDetail;
import com.belvelio.model.PriceListImage;
import com.belvelio.model.Product;
import com.belvelio.model.ProductPerformance;
import com.belvelio.model.Promotion;
import com.belvelio.model.PromotionRequestJson;
import com.belvelio.model.Rank;
import com.belvelio.model.Result;
import com.belvelio.model.SaveTagJson;
import com.belvelio.model.SendNoticeJson;
import com.belvelio.model.SendRemindJson;
import com.belvelio.model.SendTicket;
import com.belvelio.model.SendTicketJson;
import com.belvelio.model.Show;
import com.belvelio.model.Staff;
import com.belvelio.model.Staff2;
import com.belvelio.bean.Staff3;
import com.belvelio.model.StaffInfo;
import com.belvelio.model.StaffInfo1;
import com.belvelio.model.StaffPerformance;
import com.belvelio.model.StaffPerformanceRank;
import com.belvelio.model.StaffRank;
import com.belvelio.model.Store;
import com.belvelio.model.Store1;
import com.belvelio.model.Store3;
import com.belvelio.model.Store4;
import com.belvelio.model.TagFeature;
import com.belvelio.model.TagJson;
import com.belvelio.model.TypePerformance;
import com.belvelio.model.Video;
import com.belvelio.model.Works;
import com.yanxing.networklibrary.model.BaseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit.create turns this interface into a proxy, and paths written without a leading slash
 * resolve against the base URL. A failed call reaches subscribers through onError instead of
 * emitting a reply. Overloaded names such as getStaffInfo or getCompanyList are separate
 * endpoints, chosen by the argument list at compile time.
 */
public interface ServiceAPI {
    /**
     * 根据搜索条件搜索服务人员
     *
     * @param province     区域id
     * @param brandId      品牌id
     * @param index        分页
     * @param orderingType 排序类型
     * @return 美容师
     */
    @POST("account/staff/screening")
    @FormUrlEncoded
    Observable<Artist> getArtistByAreaBrank(@Field("district") String province, @Field("brand") String
            brandId, @Field("index") int index, @Field("orderingType") String orderingType);

    /**
     * The int tag is always sent because a primitive cannot be null. The reply type comes from the
     * bean package rather than model, but it is read the same way as the other replies.
     */
    @POST("account/staff/store")
    @FormUrlEncoded
    Observable<Staff3> getStaffByStoreId(@Field("storeId") String storeId, @Field("index") int index, @Field("tag") int tag);

    /**
     * 获取服务人员详细信息
     *
     * @param staffId 美容师id
     */
    @POST("account/staff/detail")
    @FormUrlEncoded
    Observable<StaffInfo> getStaffInfo(@Field("staffId") String staffId);

    /**
     * 查看美容师评论列表
     *
     * @param commentType 评论类型
     * @param commentId   评论id
     * @param index       分页
     * @param staffType   员工类型
     * @param storeId     门店id
     */
    @POST("dtww/comment/searchByStaffType")
    @FormUrlEncoded
    Observable<Comment> getCommentByStaffType(@Field("commentType") String commentType, @Field(value = "commentId", encoded = true) String commentId,
                                              @Field(value = "index", encoded = true) int index,
                                              @Field("staffType") int staffType, @Field("storeId") String storeId);


    /**
     * Same staffType and storeId scoping as the comment query above, but it lists complaints for a
     * userId. Because index is an int marked encoded, its digits go out unchanged.
     */
    @POST("dtww/complain/searchByStaffType")
    @FormUrlEncoded
    Observable<Complain> getComplainByStaffType(@Field("userId") String userId, @Field(value = "index", encoded = true) int index, @Field("staffType") int staffType,
                                                @Field("storeId") String storeId);

    /**
     * 员工业绩
     *
     * @param staffId 员工id
     */
    @POST("xtsf/salary/getStaffCommPerfByDate")
    @FormUrlEncoded
    Observable<Performance> getEmployeePerformance(@Field(value = "type", encoded = true) int type, @Field(value = "staffId", encoded = true) String staffId);

    /**
     * 员工明细列表
     *
     * @param staffId 员工id
     * @param date    查询日期
     */
    @POST("account/staff/findServerOrder")
    @FormUrlEncoded
    Observable<EmployeeHomeOrder> getEmployeeHomeOrder(@Field(value = "staffId", encoded = true) String staffId, @Field(value = "date", encoded = true) String date);

    /**
     * 获取美容师简介
     *
     * @param staffId 美容师id
     */
    @POST("staffinfo/findcountinfobystaffid")
    @FormUrlEncoded
    Observable<StaffInfo1> getStaffInfo1(@Field("staffId") String staffId);

    /**
     * 获取服务人员项目
     *
     * @param staffId 美容师id
     */
    @POST("staffinfo/product")
    @FormUrlEncoded
    Observable<ArtistService> getStaffService(@Field("staffId") String staffId);

    /**
     * 获取美容师作品
     *
     * @param staffId 美容师id
     * @param index   分页
     */
    @POST("dtww/show/staff")
    @FormUrlEncoded
    Observable<Works> getStaffWorks(@Field("staffId") String staffId, @Field("index") int index);

    /**
     * Takes the same fields and gives the same Works type as getStaffWorks, but reads from the
     * xtsf show service, so the two lists can differ for the same staffId and index.
     */
    @POST("xtsf/show/findallshowbystaffId")
    @FormUrlEncoded
    Observable<Works> getStaffWorks2(@Field("staffId") String staffId, @Field("index") int index);

    /**
     * 查询美容师项目列表
     *
     * @param staffId 美容师id
     */
    @POST("dtww/product/staff")
    @FormUrlEncoded
    Observable<Product> getStaffProduct(@Field("staffId") String staffId);

    /**
     * 得到美容师作品主页
     *
     * @param index       分页
     * @param productType 筛选条件类型
     */
    @POST("dtww/show/screening")
    @FormUrlEncoded
    Observable<Works> getWorks(@Field("productType") int productType, @Field("index") int index, @Field("cityId")String cityId, @Field("orderingType")String orderingType);

    /**
     * 得到店铺作品
     *
     * @param storeId 门店id
     */
    @POST("dtww/show/store")
    @FormUrlEncoded
    Observable<Works> getStoreWork(@Field("storeId") String storeId, @Field("index") int index);

    /**
     * @param brandId 品牌id
     */
    @POST("dtww/brand/findbranddetail")
    @FormUrlEncoded
    Observable<Brand> getBrandDetail(@Field("brandId") String brandId);

    /**
     * 根据areaId或者brandId得到门店列表
     *
     * @param index  页面
     * @param areaId 地区id
     */
    @POST("store/findstorebyareaidandbrandid")
    @FormUrlEncoded
    Observable<Store> getStores(@Field("index") int index, @Field(value = "areaId", encoded = true) String areaId, @Field(value = "brandId", encoded = true) String
            brandId, @Field("lat") String lat, @Field("lng") String lng);

    /**
     * 得到品牌列表
     *
     * @param index 页面
     */
    @POST("dtww/brand/brands")
    @FormUrlEncoded
    Observable<Brank> getBranks(@Field("index") String index);


    /**
     * 美容师附近搜索
     *
     * @param lat           纬度
     * @param lng           经度
     * @param index         分页
     * @param distance      筛选距离
     * @param orderingType: 排序类型（1.离我最近 2.作品数量最多  3.评论数量最多）
     */

    @POST("account/staff/near")
    @FormUrlEncoded
    Observable<Artist> getArtist(@Field("lat") String lat, @Field("lng") String lng, @Field("index") int index, @Field("distance") String distance, @Field("orderingType") String orderingType);

    /**
     * 首页品牌动态
     *
     * @param brandId 品牌id
     * @param index   分页
     */

    @POST("promotion/find_promotion_information_dtww")
    @FormUrlEncoded
    Observable<BrandDynamic> getBrandDynamic(@Field("brandId") String brandId, @Field("index") int index);

    /**
     * 获取广告位视频
     *
     * @param placeNo   广告位
     * @param mediaType 1：图片 2：视频
     * @param storeId   门店id
     * @param brandId   品牌id
     * @param index     分页
     */
    @POST("promotion/find_promotion_information_dtww")
    @FormUrlEncoded
    Observable<Video> getVideoByStoreID(@Field(value = "placeNo", encoded = true) String placeNo, @Field("mediaType") String mediaType,
                                        @Field("storeId") String storeId, @Field("brandId") String brandId, @Field("index") int index);

    /**
     * 根据项目查找门店
     *
     * @param productIds 项目id
     * @param index      分页
     */
    @POST("dtww/product/findstorebyproduct")
    @FormUrlEncoded
    Observable<Store1> findStoreByProductIds(@Field(value = "productIds", encoded = true) String productIds, @Field("lat") String lat, @Field("lng") String lng, @Field("index") int index);



    /**
     * Fields marked encoded = true are sent without Retrofit's percent-encoding. A caller passing
     * a value that holds '&' or '=' would split the form body into extra fields, so such values
     * must be escaped first.
     */
    @POST("xtsf/salary/getCompGoodClassPerfNodeByCompanyId")
    @FormUrlEncoded
    Observable<ProductPerformance> getCompGoodClassPerfByCompanyId(@Field(value = "fromdate", encoded = true) String fromdate, @Field(value = "todate", encoded = true) String todate,
                                                                   @Field(value = "type", encoded = true) String type, @Field(value = "companyId", encoded = true) String companyId,
                                                                   @Field(value = "city", encoded = true) String city);

    /**
     * The Java parameter is named companyId, but its value goes out as the storeId form field. The
     * server therefore reads it as a store id, and callers must pass a store id here.
     */
    @POST("xtsf/salary/getStoreGoodClassPerfByStoreId")
    @FormUrlEncoded
    Observable<ProductPerformance> getCompGoodClassPerfByStoreId(@Field(value = "fromdate", encoded = true) String fromdate, @Field(value = "todate", encoded = true) String todate,
                                                                 @Field(value = "type", encoded = true) String type, @Field(value = "storeId", encoded = true) String companyId,
                                                                 @Field(value = "city", encoded = true) String city);

    /**
     * Java parameter type is sent as form field mark. This overload posts a form, while the
     * two-argument getCompanyList issues a GET to another path and returns Staff2.
     */
    @POST("xtsf/company/findcompanybycity")
    @FormUrlEncoded
    Observable<Company> getCompanyList(@Field(value = "index", encoded = true) int index, @Field("userId") String userId, @Field(value = "cityId", encoded = true) String cityId,
                                       @Field(value = "mark", encoded = true) int type);

    /**
     * Staff-level version of the goods-class performance calls above, with no type or city field.
     * The fromdate and todate strings are passed through untouched.
     */
    @POST("xtsf/salary/getStaffGoodClassByStaffId")
    @FormUrlEncoded
    Observable<ProductPerformance> getCompGoodClassPerfByStaffId(@Field(value = "fromdate", encoded = true) String fromdate, @Field(value = "todate", encoded = true) String todate,
                                                                 @Field(value = "staffId", encoded = true) String staffId);

    /**
     * Store-level counterpart of getEmployeePerformance. It reuses the Performance reply type and
     * swaps the staffId field for storeId.
     */
    @POST("xtsf/salary/getStaffCommPerfByDateStoreId")
    @FormUrlEncoded
    Observable<Performance> getShopPerformance(@Field(value = "type", encoded = true) int type, @Field(value = "storeId", encoded = true) String storeId);

    /**
     * Company-level counterpart of getShopPerformance, scoped by companyId. With the employee and
     * shop calls, it gives three scopes that share one reply shape.
     */
    @POST("xtsf/salary/getStaffCommPerfByDateCompanyId")
    @FormUrlEncoded
    Observable<Performance> getAdminPerformance(@Field(value = "type", encoded = true) int type, @Field(value = "companyId", encoded = true) String companyId);

    /**
     * Parameters date and date1 become fromdate and todate in that order, so swapping the
     * arguments swaps the range bounds. A null storeId or companyId is left out of the form.
     */
    @POST("xtsf/salary/getCompanyAccount")
    @FormUrlEncoded
    Observable<Journal> getJournalByDate(@Field(value = "fromdate", encoded = true) String date, @Field(value = "todate", encoded = true) String date1,
                                         @Field(value = "storeId", encoded = true) String storeId, @Field(value = "companyId", encoded = true) String companyId);

    /**
     * Same account endpoint family as getJournalByDate, but it picks the period with an int type
     * instead of explicit dates.
     */
    @POST("xtsf/salary/getCompanyAccountByType")
    @FormUrlEncoded
    Observable<Journal> getJournalByType(@Field(value = "type", encoded = true) int type, @Field(value = "storeId", encoded = true) String storeId,
                                         @Field(value = "companyId", encoded = true) String companyId);

    /**
     * Overload of getStaffInfo. One String argument calls account/staff/detail, while these three
     * Strings call the bill-count endpoint and return Staff.
     */
    @POST("xtsf/salary/getStaffBillCount")
    @FormUrlEncoded
    Observable<Staff> getStaffInfo(@Field(value = "fromdate", encoded = true) String fromdate, @Field(value = "todate", encoded = true) String todate,
                                   @Field(value = "staffId", encoded = true) String staffId);

    /**
     * All four ids are sent encoded, and any that is null is dropped. The reply lists the
     * functions the server returns for that combination of company, role, store and user.
     */
    @POST("configuration/roleid")
    @FormUrlEncoded
    Observable<Function> getFunctionList(@Field(value = "companyId", encoded = true) String companyId,
                                         @Field(value = "roleId", encoded = true) String roleId,
                                         @Field(value = "storeId", encoded = true) String storeId,
                                         @Field(value = "userId", encoded = true) String userId);


    /**
     * Reads the cart for one userId. Items put there with addCar are what this call shows
     * afterwards.
     */
    @POST("dtww/cart/getcart")
    @FormUrlEncoded
    Observable<CarGoods> getCarGoods(@Field("userId") String userId);

    /**
     * The int number is always present in the form. productId and userId are sent with normal form
     * encoding.
     */
    @POST("dtww/cart/addcart")
    @FormUrlEncoded
    Observable<AddCarResult> addCar(@Field("number") int number, @Field("productId") String productId, @Field("userId") String userId);

    /**
     * The book value is sent without re-encoding, so a serialized payload must already be
     * form-escaped. productIds and productNum are single strings, and their format is whatever the
     * caller builds. transType is always sent; a null memo or recipientId is omitted.
     */
    @POST("dtww/appOrder/bookCreateOrder")
    @FormUrlEncoded
    Observable<CreateOrderResult> bookCreateOrder(@Field(value = "book", encoded = true) String books,
                                                  @Field("operationType") String operationType,
                                                  @Field("productIds") String productIds,
                                                  @Field("productNum") String productNum,
                                                  @Field("recipientId") String recipientId,
                                                  @Field("storeId") String storeId,
                                                  @Field("transType") int transType,
                                                  @Field("userId") String userId,
                                                  @Field("memo") String memo);

    /**
     * sortType and rankid are passed as opaque strings; this interface does not interpret them.
     * The reply is a ranking of staff performance for the given date range and store.
     */
    @POST("xtsf/salary/getStaffPerfSort")
    @FormUrlEncoded
    Observable<StaffPerformanceRank> getStaffPerfSort(@Field(value = "fromdate", encoded = true) String fromdate, @Field(value = "todate", encoded = true) String todate,
                                                      @Field(value = "sortType", encoded = true) String sortType, @Field(value = "storeId", encoded = true) String storeId,
                                                      @Field(value = "rankid", encoded = true) String rankid);

    /**
     * Takes eight scope fields at once. Callers can narrow to a staff, store or company by filling
     * the matching id and leaving the others null, which drops them from the form. The int type is
     * always sent.
     */
    @POST("xtsf/salary/getStaffClassPerfNode")
    @FormUrlEncoded
    Observable<StaffPerformance> getStaffPerformance(@Field(value = "fromdate", encoded = true) String fromdate, @Field(value = "todate", encoded = true) String todate,
                                                     @Field(value = "type", encoded = true) int type,
                                                     @Field(value = "storeId", encoded = true) String storeId, @Field(value = "companyId", encoded = true) String companyId,
                                                     @Field(value = "staffId", encoded = true) String staffId,
                                                     @Field(value = "city", encoded = true) String city, @Field(value = "userId", encoded = true) String userId);

    /**
     * The only input is a storeId, and the reply is read as StaffRank.
     */
    @POST("xtsf/salary/getStoreCompanyRank")
    @FormUrlEncoded
    Observable<StaffRank> getStoreCompanyRank(@Field(value = "storeId", encoded = true) String storeId);

    /**
     * Same scope fields as getStaffPerformance, minus staffId and userId, but type is a String
     * here. A null type is therefore omitted, whereas the int version always sends it.
     */
    @POST("xtsf/salary/getCompanyClassNode")
    @FormUrlEncoded
    Observable<TypePerformance> getTypePerformance(@Field(value = "fromdate", encoded = true) String fromdate, @Field(value = "todate", encoded = true) String todate,
                                                   @Field(value = "type", encoded = true) String type,
                                                   @Field(value = "storeId", encoded = true) String storeId, @Field(value = "companyId", encoded = true) String companyId,
                                                   @Field(value = "city", encoded = true) String city);


    /**
     * A GET: the arguments become URL query parameters instead of a form body, and a null staffId
     * or storeId is left out of the URL.
     */
    @GET("bmPromotionApplication/getPersonalInformationByStaffId")
    Observable<MarketUserInfo> getMarketUserByStaffId(@Query("staffId") String staffId, @Query("staffType") int staffType, @Query("storeId") String storeId);

    @GET("bmPromotionApplication/getPromotionHistoryByDateAndStaffId")
    Observable<MarketHistory> getMarketHistoryByStaffId(@Query("staffId") String staffId, @Query("staffType") int staffType, @Query
            ("startDate") String startDate, @Query("endDate") String endDate, @Query("type") String type, @Query("storeId") String storeId);

    /**
     * messageType filters the list and index pages through it. The same Notice reply type is
     * returned by getSendNoticeHistory.
     */
    @POST("notice/message")
    @FormUrlEncoded
    Observable<Notice> getNoticeList(@Field("userId") String userId, @Field("messageType") String messageType, @Field("index") int index);

    /**
     * One form field, stance, selects the set of notice types that come back.
     */
    @POST("notice/messageType")
    @FormUrlEncoded
    Observable<NoticeType> getNoticeType(@Field("stance") String stance);

    /**
     * Overload of getPriceList. One parentId calls the product-type endpoint and returns
     * PriceListImage, while the five-String version returns PriceDetail.
     */
    @POST("dtww/producttype/second")
    @FormUrlEncoded
    Observable<PriceListImage> getPriceList(@Field("parentId") String parentId);

    /**
     * 能找到的搜索列表
     */
    @POST("xtsf/search/home")
    @FormUrlEncoded
    Observable<SearchResult> search(@Field(value = "userId", encoded = true) String userId, @Field(value = "pageIndex", encoded = true) int pageIndex,
                                    @Field(value = "searchText", encoded = true) String searchText,
                                    @Field(value = "type", encoded = true) int type);

    /**
     * pageNum and pageSize are always sent as ints. The returned applications are what audit later
     * updates by their status.
     */
    @GET("bmPromotionApplication/selectBmPromotionApplicationListByPage")
    Observable<Audit> getAuditList(@Query("cardTypeId") String cardTypeId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query
            ("storeId") String storeId);

    /**
     * The AuditJson body is serialized by the configured converter, and the header fixes the
     * declared content type as UTF-8 JSON. The reply is read only as BaseModel.
     */
    @POST("bmPromotionApplication/updateBmPromotionApplicationStatus")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel> audit(@Body AuditJson auditJson);

    /**
     * The contro value is sent without percent-encoding. getGroupDetail, addFriendByStaffId and
     * the report form also send a field with this name.
     */
    @POST("areas")
    @FormUrlEncoded
    Observable<City> getAreas(@Field(value = "contro", encoded = true) String contro);

    /**
     * Takes a cityId and returns an Area. getStores and getArtistByAreaBrank take area and
     * district ids as arguments.
     */
    @POST("areas/district")
    @FormUrlEncoded
    Observable<Area> getAreasList(@Field("cityId") String cityId);

    /**
     * Reads the deduction settings for one staff member in a company. The JSON call below writes
     * them back and replies with the same ProjectDeduction type.
     */
    @POST("apprevision/findStaffRevision")
    @FormUrlEncoded
    Observable<ProjectDeduction> getProjectDeductionByStaff(@Field("staffId") String staffId, @Field("companyId") String companyId);


    /**
     * Posts the whole UpdateProjectDeduction object as JSON instead of form fields. Its reply is
     * parsed into ProjectDeduction, the same type the read call gives.
     */
    @POST("apprevision/saveStaffRevision")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ProjectDeduction> updateProjectDeductionByStaff(@Body UpdateProjectDeduction body);

    /**
     * groupId is encoded normally and snUserId is sent raw; the contro annotation is split across
     * lines but still names the field.
     */
    @POST("group")
    @FormUrlEncoded
    Observable<GroupDetail> getGroupDetail(@Field("groupId") String groupId, @Field(value = "snUserId", encoded = true) String snUserId, @Field
            ("contro") String contro);

    /**
     * snusernickname is sent without encoding, so a nickname holding spaces, '&' or non-ASCII text
     * must be form-escaped by the caller first.
     */
    @POST("group/updateGroupUserById")
    @FormUrlEncoded
    Observable<BaseModel> updateGroupUserById(@Field("sngroupId") String sngroupId, @Field(value = "userId", encoded = true) String userId, @Field
            (value = "snusernickname", encoded = true) String snusernickname);


    /**
     * The parameter named userId goes out as snuserIds, and it is sent raw. Several ids packed
     * into one string are passed exactly as the caller joined them.
     */
    @POST("group/addGroupUsersById")
    @FormUrlEncoded
    Observable<AddGroup> addGroupByUserId(@Field("sngroupId") String sngroupId, @Field(value = "snuserIds", encoded = true) String userId);

    /**
     * 获取二级城市
     *
     * @param cityCode
     */
    @POST("areas/citycode")
    @FormUrlEncoded
    Observable<CityID> getCityId(@Field(value = "cityCode", encoded = true) String cityCode);

    /**
     * Sends contro, the requesting user and the friend id as plain form fields. The friend is
     * removed again through deleteFriendById.
     */
    @POST("friend")
    @FormUrlEncoded
    Observable<AddFriendResult> addFriendByStaffId(@Field("contro") String contro, @Field("snUserId") String snUserId, @Field("snFriendid") String
            snFriendid);

    /**
     * The friend id travels in field snFriendId, with a capital I, unlike snFriendid in
     * addFriendByStaffId. Each call must use its own spelling.
     */
    @POST("friend/deleteFriendById")
    @FormUrlEncoded
    Observable<BaseModel> deleteFriendById(@Field("userId") String userId, @Field("snFriendId") String snFriendId);

    /**
     * Sends the group, the member to remove (snuserId) and the acting userId. A null value drops
     * that field instead of sending an empty one.
     */
    @POST("group/deleteGroupsByUser")
    @FormUrlEncoded
    Observable<BaseModel> deleteGroupByUserId(@Field("sngroupId") String sngroupId, @Field("snuserId") String snuserId, @Field("userId") String
            userId);

    /**
     * Looks up one store by id and returns Store4, a different reply type from the store lists
     * elsewhere in this interface.
     */
    @POST("findstore/storeid")
    @FormUrlEncoded
    Observable<Store4> getStoreDetail(@Field("storeId") String storeId);

    /**
     * index and showType are ints and always sent; trendType is a raw string and is dropped when
     * null.
     */
    @POST("dtww/show/fashion_new")
    @FormUrlEncoded
    Observable<Show> getShowList(@Field(value = "index", encoded = true) int index, @Field(value = "showType", encoded = true) int showType, @Field
            (value = "trendType", encoded = true) String trendType);

    /**
     * Overload of getPriceList with five String fields. It fetches priced products for a store,
     * rank and product type, and a null filter is simply omitted.
     */
    @POST("dtww/product/nuomi/findbyptypeproduct")
    @FormUrlEncoded
    Observable<PriceDetail> getPriceList(@Field("storeId") String storeId, @Field("rankId") String rankId, @Field("parentId") String parentId, @Field
            ("productSortType") String productSortType, @Field("productTypeId") String productTypeId);

    /**
     * Overload of getMemberList. Passing a MemberJson posts JSON to staffRelation, while the
     * five-argument form posts to report and returns Member.
     */
    @POST("staffRelation/getStaffRelations")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<MemberInfo1> getMemberList(@Body MemberJson memberJson);


    /**
     * Uses the same MemberJson request and MemberInfo1 reply as getMemberList but a different
     * path. The member list it returns can be passed on to sendRemind.
     */
    @POST("staffRelation/getRemindMember")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<MemberInfo1> getRemindMember(@Body MemberJson memberJson);

    /**
     * Posts a SendRemindJson as JSON, and the reply is read as BaseModel. The path is called
     * exactly as spelled here.
     */
    @POST("staffRelation/sendAppReindMsg")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel> sendRemind(@Body SendRemindJson sendRemindJson);

    /**
     * The whole show payload goes in a single field, showVoStr, and is sent without encoding. The
     * caller must serialize and escape it before the call.
     */
    @POST("xtsf/show/upload")
    @FormUrlEncoded
    Observable<Result> sendShow(@Field(value = "showVoStr", encoded = true) String showVo);

    /**
     * Every field, including staffPwd, is sent unencoded in the form body, and roleType as an int
     * is always present.
     */
    @POST("report")
    @FormUrlEncoded
    Observable<Member> getMemberList(@Field(value = "provinceId", encoded = true) String provinceId,
                                     @Field(value = "staffPwd", encoded = true) String staffPwd,
                                     @Field(value = "staffId", encoded = true) String staffId,
                                     @Field(value = "roleType", encoded = true) int roleType,
                                     @Field(value = "contro", encoded = true) String contro);


    /**
     * Only userId is marked encoded; the group name, icon and memo are form-escaped by Retrofit. A
     * null memo or icon is left out of the request.
     */
    @POST("group/updateGroupById")
    @FormUrlEncoded
    Observable<BaseModel> updateGroupById(@Field("sngroupId") String sngroupId, @Field(value = "userId", encoded = true) String userId, @Field
            ("sngroupname") String sngroupname, @Field("sngroupico") String sngroupico,
                                          @Field("sngroupmemo") String sngroupmemo);


    /**
     * Takes its filters from a FindStoreJson body. This differs from getStores, which posts form
     * fields and returns Store.
     */
    @POST("store/getStoreByCompanyId")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<Store3> getStoreListByCompany(@Body FindStoreJson findStore);


    /**
     * Overload of getPromotionContent. Passing an ApplyRequestJson submits a promotion application
     * and reads only BaseModel, while the PromotionRequestJson overload fetches Promotion content.
     */
    @POST("bmPromotionApplication/addBmPromotionApplication")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel> getPromotionContent(@Body ApplyRequestJson applyRequestJson);

    /**
     * Posts a SendNoticeJson. Messages sent this way are listed back by getSendNoticeHistory.
     */
    @POST("notice/moveSendNotice")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel> sendNotice(@Body SendNoticeJson sendNoticeJson);

    /**
     * Overload chosen when the argument is a PromotionRequestJson. It returns the Promotion
     * payload from the promotion engine path.
     */
    @POST("bmPromotionEngine/getPromotionContent")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<Promotion> getPromotionContent(@Body PromotionRequestJson promotionRequestJson);

    /**
     * Returns the same Notice type as getNoticeList, but selects through a JSON GetNoticeJson body
     * instead of form fields.
     */
    @POST("notice/message/sender")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<Notice> getSendNoticeHistory(@Body GetNoticeJson getNoticeJson);

    /**
     * Overload of getCompanyList issued as a GET. companyId and type are query parameters and the
     * reply is Staff2.
     */
    @GET("web/housechangeorder/findchildrenNodeByTypeAndCompanyId")
    Observable<Staff2> getCompanyList(@Query("companyId") String companyId, @Query("type") int type);

    /**
     * companyIdList is one string, so the caller builds whatever list format the server expects.
     * getCardTypeList takes the same parameter name.
     */
    @GET("companyrank/getCompanyRankByCompanyId")
    Observable<Rank> getRankList(@Query("companyIdList") String companyIdList);

    /**
     * Sends the same single companyIdList query parameter as getRankList and returns the card
     * types for those companies.
     */
    @GET("xtsf/cardtype/getCardTypeListByCompanyId")
    Observable<CardType> getCardTypeList(@Query("companyIdList") String companyIdList);

    /**
     * Posts a SendTicketJson as JSON and returns a SendTicket reply, not BaseModel, so callers can
     * read fields specific to the result.
     */
    @POST("card/bmPromotionFaceToFaceCoupons")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<SendTicket> sendTicket(@Body SendTicketJson sendTicketJson);

    /**
     * cardId is sent unencoded. The card it returns is the one getCardExpenditure pages through by
     * the same id.
     */
    @POST("card/findCardMsgByCardId")
    @FormUrlEncoded
    Observable<Card> getCardInfo(@Field(value = "cardId", encoded = true) String cardId);

    /**
     * currentPage is an int and always sent. Each page of history is a new request.
     */
    @POST("card/selectCardHistoryByCardId")
    @FormUrlEncoded
    Observable<CardExpenditure> getCardExpenditure(@Field("cardId") String cardId, @Field("currentPage") int currentPage);

    /**
     * Pages through service records for one user with an int page.
     */
    @POST("xtsf/order/serverRecord")
    @FormUrlEncoded
    Observable<Consume> getConsumeList(@Field("userId") String userId, @Field("page") int page);

    /**
     * date is a single string, not a from/to range. Null scope ids among companyId, storeId and
     * staffId are omitted from the form.
     */
    @POST("xtsf/order/userPayOrderRank")
    @FormUrlEncoded
    Observable<ConsumeRank> getConsumeRank(@Field("companyId") String companyId, @Field("storeId") String storeId, @Field("date") String date,
                                           @Field("staffId") String staffId, @Field("page") int page);

    /**
     * Posts a CardCourseJson body to a card exchange lookup and reads the reply as CardCourse.
     */
    @POST("card/treamStoreExchange/findMsg")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<CardCourse> getCardCourse(@Body CardCourseJson cardCourseJson);

    /**
     * Reads a member's full details through a generic CommonJson body. Tags on that member are
     * changed with saveTag and deleteTag.
     */
    @POST("card/MemberTag/findMemberAllMsg")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<MemberInfo> getMemberInfo(@Body CommonJson commonJson);

    /**
     * Posts the tags to store as JSON; the reply carries only the BaseModel fields.
     */
    @POST("card/MemberTag/savesStaffTag")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel> saveTag(@Body SaveTagJson saveTagJson);

    /**
     * Deletes a member's tag, with the details in the DeleteTagJson body. The choices getTagList
     * returns can be added back with saveTag.
     */
    @POST("card/MemberTag/deleteAppMemberTag")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel> deleteTag(@Body DeleteTagJson deleteTagJson);

    /**
     * Returns the available tag features, selected by a TagJson body.
     */
    @POST("card/MemberTag/getAllMemberTagMsg")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<TagFeature> getTagList(@Body TagJson tagJson);

    /**
     * A GET whose five values all go in the URL query. customerType, sex and status are ints, so
     * they are always present, while a null orderId or room is omitted.
     */
    @GET("card/MemberTag/sudOrderTag")
    Observable<BaseModel> setTagByOrderId(@Query("orderId") String orderId, @Query("room") String room, @Query("customerType") int customerType,
                                          @Query("sex") int sex, @Query("status") int status);

    /**
     * Every query value, including userpwd and pass, is appended to the URL without Retrofit's
     * percent-encoding, so callers pass values that are already URL-safe. A null value removes
     * that parameter from the URL.
     */
    @GET("app_store_report/store_period_cross_store_report_company_data")
    Observable<KuaShopExitCard> getKuaShopExitCard(@Query(value = "start_date", encoded = true) String startDate,
                                                   @Query(value = "end_date", encoded = true) String endDate,
                                                   @Query(value = "seach_storeid", encoded = true) String storeId,
                                                   @Query(value = "seach_companyid", encoded = true) String companyId,
                                                   @Query(value = "pass", encoded = true) String pass,
                                                   @Query(value = "userid", encoded = true) String userId,
                                                   @Query(value = "choose_type", encoded = true) String chooseType,
                                                   @Query(value = "username", encoded = true) String userName,
                                                   @Query(value = "userpwd", encoded = true) String userPwd);

    /**
     * Overload of getKuaShopExitCardDetail taking seven Strings. It filters by table_store_id and
     * calls the card_detail report.
     */
    @GET("app_store_report/store_period_cross_store_report_card_detail")
    Observable<KuaShopExitCard2> getKuaShopExitCardDetail(@Query(value = "start_date", encoded = true) String startDate,
                                                          @Query(value = "end_date", encoded = true) String endDate,
                                                          @Query(value = "table_store_id", encoded = true) String tableStoreId,
                                                          @Query(value = "userid", encoded = true) String userId,
                                                          @Query(value = "username", encoded = true) String userName,
                                                          @Query(value = "userpwd", encoded = true) String userPwd,
                                                          @Query(value = "pass", encoded = true) String pass);

    /**
     * Eight-String overload of getKuaShopExitCardDetail. It calls the store_data_detail report
     * with the s_company and e_company fields instead of a store id, and returns the same
     * KuaShopExitCard2 type.
     */
    @GET("app_store_report/store_period_cross_store_report_store_data_detail")
    Observable<KuaShopExitCard2> getKuaShopExitCardDetail(@Query(value = "start_date", encoded = true) String startDate,
                                                          @Query(value = "end_date", encoded = true) String endDate,
                                                          @Query(value = "s_company", encoded = true) String sCompany,
                                                          @Query(value = "e_company", encoded = true) String eCompany,
                                                          @Query(value = "userid", encoded = true) String userId,
                                                          @Query(value = "username", encoded = true) String userName,
                                                          @Query(value = "userpwd", encoded = true) String userPwd,
                                                          @Query(value = "pass", encoded = true) String pass);

}
