/*
 * Declares Retrofit endpoints on one report script, each returning an RxJava Observable. The query
 * parameter "op" picks the operation. The summary, chart and list calls fix "op" in the path and
 * post the same ReportRequestJson body. The category and project calls pass "op" as an argument.
 */
package com.belvelio.api;

import com.belvelio.model.statistics.Category;
import com.belvelio.model.statistics.Project;
import com.belvelio.model.statistics.Report;
import com.belvelio.model.statistics.ReportRequestJson;
import com.belvelio.model.statistics.TotalReport;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderStatisticsAPI {

    /**
     * Posts the request as JSON; the chart and list calls below accept the same request type and
     * differ only in the fixed "op" value.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("report/api.php?op=report_summary")
    Observable<TotalReport> getTotalReport(@Body ReportRequestJson reportRequestJson);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("report/api.php?op=report_chart")
    Observable<Report> getReportChart(@Body ReportRequestJson reportRequestJson);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("report/api.php?op=report_list")
    Observable<Report> getReportist(@Body ReportRequestJson reportRequestJson);

    /**
     * Here "op" is a caller argument, so one GET path serves several operations; the other three
     * values narrow the result.
     */
    @GET("report/api.php")
    Observable<Category> getCategoryList(@Query("op") String op, @Query("id") String id, @Query("company") String company, @Query("store") String store);

    @GET("report/api.php")
    Observable<Project> getProjectList(@Query("op") String op);

}
