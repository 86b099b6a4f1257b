/*
 * Declares the Retrofit account endpoints: password login, SMS-code login, password reset, and
 * profile update. Each endpoint posts form fields and returns an RxJava Observable, whose request
 * runs only when subscribed.
 */
package com.belvelio.net.api;

import com.belvelio.global.bean.Login;
import com.belvelio.global.bean.Login1;
import com.yanxing.networklibrary.model.BaseModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountAPI {

    /**
     * With encoded = true, Retrofit sends loginName as given without URL-encoding it, so callers
     * must pre-encode reserved characters.
     */
    @FormUrlEncoded
    @POST("xtsf/account/xtsflogin")
    Observable<Login> login(@Field(value = "loginName", encoded = true) String accountName, @Field("password") String password, @Field("version") int Version);

    /**
     * Shares the xtsfCodeRegister path with loginWithSMStoResetPassword; the two differ only by
     * the checkSource field.
     */
    @FormUrlEncoded
    @POST("xtsf/account/xtsfCodeRegister")
    Observable<Login> loginWithSMS(@Field(value = "phone", encoded = true) String accountName, @Field("code") String code);

    /**
     * The second argument, named phone, is sent as the passWord field; only userId is sent without
     * encoding.
     */
    @FormUrlEncoded
    @POST("xtsf/account/setLoginPassword")
    Observable<Login1> resetPasssword(@Field(value = "userId", encoded = true) String userId, @Field("passWord") String phone, @Field("deviceId") String deviceId, @Field("deviceInfo") String deviceInfo);

    /**
     * Same path as loginWithSMS, adding checkSource to the same phone and code fields.
     */
    @FormUrlEncoded
    @POST("xtsf/account/xtsfCodeRegister")
    Observable<Login> loginWithSMStoResetPassword(@Field(value = "phone", encoded = true) String accountName, @Field("code") String code, @Field("checkSource") String checkSource);

    /**
     * userId is a primitive int here, so it is always sent, unlike the nullable Integer fields
     * used elsewhere.
     */
    @FormUrlEncoded
    @POST("xtsf/account/updateUserByUserId")
    Observable<BaseModel> updateUserInfo(@Field("userId") int userId, @Field("userIcon") String userIcon, @Field("userNickName") String userNickName);

}
