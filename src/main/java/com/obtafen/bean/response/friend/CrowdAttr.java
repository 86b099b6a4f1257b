/*
 * Holds one chat group's data as plain fields: its ids, member count, status and type codes, text
 * about the group and its admin, and the list of member records. There is no logic beyond getters
 * and setters. Each value is whatever the last setter call stored, and unset fields stay 0 or
 * null.
 */
package com.obtafen.bean.response.friend;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CrowdAttr extends HayBaseAttr {

    /**
     * The getter hands back this same Date object, so changing it through the returned reference
     * changes this record too.
     */
    private Date createDate;								// 创建时间

    /**
     * Kept apart from snUsers, and nothing in this class keeps it equal to that list's size.
     */
    private int sngroupNumber;								// 群关联用户总数

    private int sngroupId;									// 群ID

    private int snAdminId;									// 群管理员用户ID

    /**
     * Status and type are raw int codes whose meanings are not defined in this class.
     */
    private int sngroupStatus;								// 群状态

    private int sngroupType;								// 群类型

    private String snAdminIco;								// 群管理员头像

    private String snAdminNickname;							// 群管理员昵称

    private String sngroupIco;								// 群头像

    private String sngroupMemo;								// 群备注

    private String creator;									// 创建人

    private String sngroupName;								// 群名称

    /**
     * Stays null until setSnUsers is called.
     */
    private List<CrowdMenberAttr> snUsers;					// 群用户基本信息

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public int getSngroupNumber() {
        return sngroupNumber;
    }

    public void setSngroupNumber(int sngroupNumber) {
        this.sngroupNumber = sngroupNumber;
    }

    public int getSngroupId() {
        return sngroupId;
    }

    public void setSngroupId(int sngroupId) {
        this.sngroupId = sngroupId;
    }

    public int getSnAdminId() {
        return snAdminId;
    }

    public void setSnAdminId(int snAdminId) {
        this.snAdminId = snAdminId;
    }

    public int getSngroupStatus() {
        return sngroupStatus;
    }

    public void setSngroupStatus(int sngroupStatus) {
        this.sngroupStatus = sngroupStatus;
    }

    public int getSngroupType() {
        return sngroupType;
    }

    public void setSngroupType(int sngroupType) {
        this.sngroupType = sngroupType;
    }

    public String getSngroupName() {
        return sngroupName;
    }

    public void setSngroupName(String sngroupName) {
        this.sngroupName = sngroupName;
    }

    public String getSnAdminIco() {
        return snAdminIco;
    }

    public void setSnAdminIco(String snAdminIco) {
        this.snAdminIco = snAdminIco;
    }

    public String getSnAdminNickname() {
        return snAdminNickname;
    }

    public void setSnAdminNickname(String snAdminNickname) {
        this.snAdminNickname = snAdminNickname;
    }

    public String getSngroupIco() {
        return sngroupIco;
    }

    public void setSngroupIco(String sngroupIco) {
        this.sngroupIco = sngroupIco;
    }

    public String getSngroupMemo() {
        return sngroupMemo;
    }

    public void setSngroupMemo(String sngroupMemo) {
        this.sngroupMemo = sngroupMemo;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits a caller makes through it show
     * up in this record.
     */
    public List<CrowdMenberAttr> getSnUsers() {
        return snUsers;
    }

    /**
     * Accepts only an ArrayList even though the field and getter use List, so a caller holding
     * another List type has to copy it into an ArrayList first.
     */
    public void setSnUsers(ArrayList<CrowdMenberAttr> snUsers) {
        this.snUsers = snUsers;
    }
}
