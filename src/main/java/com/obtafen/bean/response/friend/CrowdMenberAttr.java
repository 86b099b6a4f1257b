/*
 * Holds one member of a chat group as plain fields: the member's ids within the group and as a
 * user, admin and join status codes, and profile text such as avatar, nickname, sex, birth date,
 * memo and three tag slots. Instances are the elements of CrowdAttr's member list. The sngroupId
 * here repeats the group's id, and nothing in this class checks that the two match. There is no
 * logic beyond getters and setters.
 */
package com.obtafen.bean.response.friend;

import com.obtafen.library.attr.HayBaseAttr;

public class CrowdMenberAttr extends HayBaseAttr {

    /**
     * Stored as an int code that starts at 0, and the values it may take are not defined here.
     */
    private int snIsadmin;									// 群用户状态

    private int sngroupId;									// 群ID

    private int snAddStatus;								// 加群状态

    private int sngroupUsersId;								// 群关联用户ID

    private int snuserId;									// 用户ID

    private String snuserIco;								// 头像

    private String snuserNickname;							// 昵称

    private String snuserSex;								// 性别

    /**
     * Birth date is kept as a String, so no date format is checked when it is set.
     */
    private String snuserBirth;								// 出生年月日

    private String snUserMemo;								// 用户备注

    /**
     * The three tag slots are independent strings, and nothing orders them, deduplicates them or
     * requires them to be filled in sequence.
     */
    private String snuserTaga;								// 用户标签一

    private String snuserTagb;								// 用户标签二

    private String snuserTagc;								// 用户标签三

    public int getSngroupId() {
        return sngroupId;
    }

    public void setSngroupId(int sngroupId) {
        this.sngroupId = sngroupId;
    }

    public int getSnAddStatus() {
        return snAddStatus;
    }

    public void setSnAddStatus(int snAddStatus) {
        this.snAddStatus = snAddStatus;
    }

    public int getSngroupUsersId() {
        return sngroupUsersId;
    }

    public void setSngroupUsersId(int sngroupUsersId) {
        this.sngroupUsersId = sngroupUsersId;
    }

    public int getSnuserId() {
        return snuserId;
    }

    public void setSnuserId(int snuserId) {
        this.snuserId = snuserId;
    }

    public int getSnIsadmin() {
        return snIsadmin;
    }

    public void setSnIsadmin(int snIsadmin) {
        this.snIsadmin = snIsadmin;
    }

    public String getSnuserIco() {
        return snuserIco;
    }

    public void setSnuserIco(String snuserIco) {
        this.snuserIco = snuserIco;
    }

    public String getSnuserNickname() {
        return snuserNickname;
    }

    public void setSnuserNickname(String snuserNickname) {
        this.snuserNickname = snuserNickname;
    }

    public String getSnuserSex() {
        return snuserSex;
    }

    public void setSnuserSex(String snuserSex) {
        this.snuserSex = snuserSex;
    }

    public String getSnuserBirth() {
        return snuserBirth;
    }

    public void setSnuserBirth(String snuserBirth) {
        this.snuserBirth = snuserBirth;
    }

    public String getSnUserMemo() {
        return snUserMemo;
    }

    public void setSnUserMemo(String snUserMemo) {
        this.snUserMemo = snUserMemo;
    }

    public String getSnuserTaga() {
        return snuserTaga;
    }

    public void setSnuserTaga(String snuserTaga) {
        this.snuserTaga = snuserTaga;
    }

    public String getSnuserTagb() {
        return snuserTagb;
    }

    public void setSnuserTagb(String snuserTagb) {
        this.snuserTagb = snuserTagb;
    }

    public String getSnuserTagc() {
        return snuserTagc;
    }

    public void setSnuserTagc(String snuserTagc) {
        this.snuserTagc = snuserTagc;
    }

}
