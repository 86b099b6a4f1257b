/*
 * Declares Retrofit form-POST endpoints for sign-in records by store, by staff month and by staff
 * day, plus one update call. Each returns an RxJava Observable.
 */
package com.belvelio.api;

import com.belvelio.home.sign.model.SignStaffDayInfo;
import com.belvelio.home.sign.model.SignStaffInfo;
import com.belvelio.home.sign.model.SignStaffMonthInfo;
import com.belvelio.home.sign.model.SignStoreInfo;
import com.yanxing.networklibrary.model.BaseModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SignAPI {

    /**
     * Because signDate is marked encoded, Retrofit sends its value as given without form-encoding
     * it. The caller must pass an already encoded date string.
     */
    @FormUrlEncoded
    @POST("signrec/storesignrec")
    Observable<SignStoreInfo> getSignByStoreId(@Field("storeId") String storeId, @Field(value = "signDate",encoded = true) String signDate);

    @FormUrlEncoded
    @POST("signrec/staffsignrecbymonth")
    Observable<SignStaffMonthInfo> getSignMonthByStaffId(@Field("staffId") String staffId, @Field(value = "signDate",encoded = true) String signDate);

    /**
     * In contrast to the lookups, signDate is form-encoded normally here; status and type are sent
     * as plain ints.
     */
    @FormUrlEncoded
    @POST("signrec/updatesignrecbystaff")
    Observable<BaseModel> updateSignDayByStaffId(@Field("staffId") String staffId, @Field("signDate") String signDate,@Field("status") int status,@Field("type") int type);

    @FormUrlEncoded
    @POST("signrec/staffsignrecbystaffid")
    Observable<SignStaffDayInfo> getSignDayByStaffId(@Field("staffId") String staffId, @Field("signDate") String signDate);

    @FormUrlEncoded
    @POST("signrec/staffsignrecrecord")
    Observable<SignStaffInfo> getSignDetailByStoreId(@Field("storeId") String storeId, @Field(value = "signDate",encoded = true) String signDate,@Field("type") int type);

}
