/*
 * Declares Retrofit endpoints for supervision scores, each returning an RxJava Observable. The
 * list, template and detail lookups send every argument as a GET query parameter. Saving a score
 * instead posts a template's data bean as the request body.
 */
package com.belvelio.api;

import com.belvelio.home.inspect.model.AddScore;
import com.belvelio.home.inspect.model.Inspect;
import com.belvelio.home.inspect.model.InspectDetailA;
import com.belvelio.home.inspect.model.InspectDetailV;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InspectAPI {

    @GET("web/supervise/getScore")
    Observable<Inspect> getInspectList(@Query("storeid") String storeid,@Query("companyid") String companyid, @Query("state") int state, @Query("date") String date,@Query("userid") String userid,@Query("source") int source,@Query("number") int number);

    /**
     * Posts the bean as a JSON body, so it must be a template bean fetched or edited from
     * getInspectTemplate's InspectDetailA result.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("web/supervise/addScore")
    Observable<AddScore> addOrUpdateScore(@Body InspectDetailA.DataBean dataBean);

    @GET("web/supervise/getDict")
    Observable<InspectDetailA> getInspectTemplate(@Query("storeid") String storeid, @Query("companyid") String companyid,@Query("userid") String userid,@Query("source") int source);

    @GET("web/supervise/getAudit")
    Observable<InspectDetailV> getInspectDetail(@Query("ssid") String ssid,@Query("userid") String userid,@Query("source") int source,@Query("state") int state);


}
