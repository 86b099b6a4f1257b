/*
 * Serializable set of routing flags that tells MessageBroadCastRevicer which listener slots
 * receive a message, one flag per slot. Every flag starts false, so an instance left untouched is
 * delivered to no one.
 */
package com.obtafen.broadreceiver;

import com.obtafen.library.attr.HayBaseAttr;

public class MessageTypeFrom extends HayBaseAttr{
    /*消息主面板会收到*/
    private boolean messageMain=false;
    /*消息列表会收到*/
    private boolean messageList=false;
    /*单聊活动会收到*/
    private boolean messageSingle=false;
    /*群聊活动会收到*/
    private boolean messageCrow=false;
    /*联系人会收到*/
    private boolean messageContact = false;
    /**
     * All five flags stay false until the setters are called.
     */
    public MessageTypeFrom(){
	    
    }
    
    /**
     * The contacts flag is not a parameter here and stays false, so setMessageContact is needed to
     * reach the contacts listener.
     */
    public MessageTypeFrom(boolean messageMain, boolean messageList, boolean messageSingle, boolean messageCrow) {
        super();
        this.messageMain = messageMain;
        this.messageList = messageList;
        this.messageSingle = messageSingle;
        this.messageCrow = messageCrow;
    }

    public boolean isMessageMain() {
        return messageMain;
    }

    public void setMessageMain(boolean messageMain) {
        this.messageMain = messageMain;
    }

    public boolean isMessageList() {
        return messageList;
    }

    public void setMessageList(boolean messageList) {
        this.messageList = messageList;
    }

    public boolean isMessageSingle() {
        return messageSingle;
    }

    public void setMessageSingle(boolean messageSingle) {
        this.messageSingle = messageSingle;
    }

    public boolean isMessageCrow() {
        return messageCrow;
    }

    public void setMessageCrow(boolean messageCrow) {
        this.messageCrow = messageCrow;
    }

    public boolean isMessageContact() {
		return messageContact;
	}

	public void setMessageContact(boolean messageContact) {
		this.messageContact = messageContact;
	}
}
