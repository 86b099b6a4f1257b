/*
 * Declares a Retrofit multipart POST that sends an array of file parts to a fixed upload URL and
 * emits the parsed FileUploadResult as an RxJava Observable.
 */
package com.belvelio.net.api;

import com.belvelio.bean.FileUploadResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 上传文件的接口
 */
public interface UploadFileAPI {
    @Multipart
    @POST("http://res.service.example/app/uploadfile.php")
    Observable<FileUploadResult> uploadFile(@Part MultipartBody.Part[] partFiles);

}
