/*
 * Holds one shared post as strings: the sender's id, nickname and icon, the text, status, time and
 * share id. Images come in two unlinked forms, a single shareImages string and an imageURL list of
 * strings.
 */
package com.obtafen.bean.response;

import java.util.ArrayList;

public class SearchFriendShares {

    /**
     * 朋友圈
     */
    private String shareImages;// 朋友圈图片数组

    public String getShareImages() {
        return shareImages;
    }

    public void setShareImages(String shareImages) {
        this.shareImages = shareImages;
    }

    /**
     * Nothing converts shareImages into imageURL or back, so the two can disagree; only the one
     * the caller fills is set.
     */
    private ArrayList<String> imageURL;

    /**
     * Returns the stored list itself, and the setter keeps the caller's list, so adding to either
     * reference changes this object; the list is null until set.
     */
    public ArrayList<String> getImageURL() {
        return imageURL;
    }
    public void setImageURL(ArrayList<String> imageURL) {
        this.imageURL = imageURL;
    }



    private String snTime;// 时间

    public String getSnTime() {
        return snTime;
    }
    public void setSnTime(String snTime) {
        this.snTime = snTime;
    }

    private String shareId;// 朋友圈id

    private String shareStatus;// 分享状态

    private String shareUserid;// 朋友圈发送人id


    private String snFriendNickName;// 昵称

    private String snFriendico;// 头像

    private String shareMsg;// 文字

    public String getShareId() {
        return shareId;
    }
    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
    public String getShareStatus() {
        return shareStatus;
    }
    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus;
    }
    public String getShareUserid() {
        return shareUserid;
    }
    public void setShareUserid(String shareUserid) {
        this.shareUserid = shareUserid;
    }
    public String getSnFriendNickName() {
        return snFriendNickName;
    }
    public void setSnFriendNickName(String snFriendNickName) {
        this.snFriendNickName = snFriendNickName;
    }
    public String getSnFriendico() {
        return snFriendico;
    }
    public void setSnFriendico(String snFriendico) {
        this.snFriendico = snFriendico;
    }
    public String getShareMsg() {
        return shareMsg;
    }
    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }



}
