/*
 * Holds one entry of the user's friend list and turns a JSON array string into a list of such
 * entries. getFriendInfo re-serialises each array element and hands it to
 * CommonInPacket.analysisListTwo with this class, then fills PY and FisrtSpell_Py from the
 * nickname through PinyinUtils. Those two fields are therefore derived after parsing and replace
 * whatever value parsing left in them. All other fields are plain properties with getters and
 * setters.
 */
package com.obtafen.library.attr.friend;

import com.obtafen.library.database.attr.DatabaseAttr;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.tools.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends DatabaseAttr, so entries can be kept through the database layer as well as built from
 * JSON.
 */
public class ContactsAttr extends DatabaseAttr{
	/**
	 * 用户手机号
	 */
	private String mobile;
	/**
	 * 好友用户ID
	 */
	private String friendId;
	/**
	 * 好友昵称
	 */
	public String friendNickName;
	/**
	 * 好友图像
	 */
	private String friendIco;
	/**
	 * 好友分组
	 */
	private String friendGroupid;
	/**
	 *  好友状态
	 */
	private String friendStatus;
	/**
	 * 好友拼音
	 */
	public String PY;
	/**
	 * 好友拼音首字母
	 */
	public String FisrtSpell_Py;
	
	/**
	 * Kept apart from friendId; nothing in this class links the two values.
	 */
	private String snFriendid;
	private String snUserid;
	
	
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getFriendId() {
		return friendId;
	}
	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}
	public String getFriendNickName() {
		return friendNickName;
	}
	public void setFriendNickName(String friendNickName) {
		this.friendNickName = friendNickName;
	}
	public String getFriendIco() {
		return friendIco;
	}
	public void setFriendIco(String friendIco) {
		this.friendIco = friendIco;
	}
	public String getFriendGroupid() {
		return friendGroupid;
	}
	public void setFriendGroupid(String friendGroupid) {
		this.friendGroupid = friendGroupid;
	}
	public String getFriendStatus() {
		return friendStatus;
	}
	public void setFriendStatus(String friendStatus) {
		this.friendStatus = friendStatus;
	}
	public String getPY() {
		return PY;
	}
	public void setPY(String pY) {
		PY = pY;
	}
	public String getFisrtSpell_Py() {
		return FisrtSpell_Py;
	}
	public void setFisrtSpell_Py(String fisrtSpell_Py) {
		FisrtSpell_Py = fisrtSpell_Py;
	}
	public String getSnFriendid() {
		return snFriendid;
	}
	public void setSnFriendid(String snFriendid) {
		this.snFriendid = snFriendid;
	}
	public String getSnUserid() {
		return snUserid;
	}
	public void setSnUserid(String snUserid) {
		this.snUserid = snUserid;
	}
	/**
	 * 获取通讯录信息
	 * @param str 好友列表的JSON数组
	 * @return 通讯录信息
	 */
	public List<ContactsAttr> getFriendInfo(String  str) {
		// Created before the try block, so a failure still returns a list: empty if str is not a
		// JSON array at all, or holding the entries read before a bad element.
		List<ContactsAttr> tempList = new ArrayList<ContactsAttr>();
		try {
			JSONArray jsonarray=new JSONArray(str);
			for(int i=0;i<jsonarray.length();i++){
				JSONObject json=jsonarray.getJSONObject(i);
				// Each element is turned back into text because analysisListTwo takes a string;
				// the result is cast to ContactsAttr.
				ContactsAttr info = (ContactsAttr) CommonInPacket.analysisListTwo(json.toString(),ContactsAttr.class);
				// Derived from the nickname just parsed, so a nickname change later through
				// setFriendNickName does not update PY or FisrtSpell_Py.
				info.setPY(PinyinUtils.getPingYin(info.getFriendNickName()));
				info.setFisrtSpell_Py(PinyinUtils.getFirstSpell(info.getFriendNickName()));
				tempList.add(info);
			}
		} catch (JSONException e) {
			// The error is only printed, so callers cannot tell an empty array from input that
			// failed to parse.
			e.printStackTrace();
		}
		return tempList;
	}
}
