/*
 * Retrofit interface: one form-encoded POST sends userId and userToken fields and emits the
 * BaseModel reply through an RxJava Observable.
 */
package com.belvelio.global.api;

import com.yanxing.networklibrary.model.BaseModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GlobalAPI {

    /**
     * 账号有效性验证
     */
    @FormUrlEncoded
    @POST("xtsf/account/validateXtsfUserEffective")
    Observable<BaseModel> checkUserToken(@Field("userId") String userId, @Field("userToken") String userToken);
}
