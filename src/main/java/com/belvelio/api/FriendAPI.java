package com.belvelio.api;

import com.belvelio.bean.AddFriendResult;
import com.belvelio.bean.AnnouncementMessage;
import com.belvelio.bean.Contacts;
import com.belvelio.bean.FileUploadResult;
import com.belvelio.bean.MessageSettingData;
import com.yanxing.networklibrary.model.BaseModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Relative paths resolve against the Retrofit base URL, but uploadFile's absolute URL bypasses it.
 * addFriendByStaffId and getFriends post to the same "friend" path, so the "contro" value chooses
 * the operation. Field names are sent exactly as written, so differently cased keys such as
 * snFriendid and snFriendId must each match what the server expects. No request is sent until the
 * returned Observable is subscribed.
 */
public interface FriendAPI {
    //消息设置获取
    @FormUrlEncoded
    @POST("message/get_settings")
    Observable<MessageSettingData> getMessageSetting(@Field("userId") String userId);
    //消息设置
    @FormUrlEncoded
    @POST("message/setting")
    Observable<BaseModel> messagSetting(@Field("userId") String userId, @Field("settings") String settings);
    //上传通讯录
    @FormUrlEncoded
    @POST("contact/update")
    Observable<BaseModel> uploadContacts(@Field("userId") String userId, @Field("data") String data);
    //上传文件
    @Multipart
    @POST("http://files.example/app/uploadfile.php")
    Observable<FileUploadResult> uploadFile(@Part MultipartBody.Part clipIcon);
    //获取通知
    @FormUrlEncoded
    @POST("notice/messageNew")
    Observable<AnnouncementMessage> getNoticeList(@Field("userId") String userId, @Field("messageType") String messageType, @Field("receivePlatform") String platformId, @Field("index") int p);

    //添加好友
    @FormUrlEncoded
    @POST("friend")
    Observable<AddFriendResult> addFriendByStaffId(@Field("contro") String type,
                                                   @Field("snUserId") String userId,
                                                   @Field("snFriendid") String friendId,
                                                   @Field("verificationMessage") String vmsg,
                                                   @Field("friendPhone") String friendPhone);



    //获取好友列表
    @FormUrlEncoded
    @POST("friend")
    Observable<Contacts> getFriends(@Field("contro") String type, @Field("snUserId") String userId);

    //删除好友
    @FormUrlEncoded
    @POST("friend/deleteFriendById")
    Observable<BaseModel> deleteFriendById(@Field("userId") String userId, @Field("snFriendId") String snFriendId);
}
