/*
 * Routes chat message broadcasts to up to five screen listeners kept in static slots shared by
 * every receiver instance. onReceive reads a MessageTypeFrom flag set and a ChatMessageAttr from
 * the intent extras, then hands the message to each listener whose flag is true and whose slot is
 * filled, so one broadcast can reach several screens. setMessagePullListener fills a slot and
 * resetMessagePullListener empties it, both keyed by MessageListenerFrom. The group chat slot
 * holds a weak reference; the others hold strong references until reset.
 */
package com.obtafen.broadreceiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obtafen.base.BaseBroadCastReceiver;
import com.obtafen.contanct.message.PullMessage;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.tools.LogFactory;

import java.lang.ref.WeakReference;

/**
 * 消息广播接收器
 * 
 */
public class MessageBroadCastRevicer extends BaseBroadCastReceiver {
    private static int id = 1;
    /**
     * Each constant selects one static slot in setMessagePullListener and
     * resetMessagePullListener; it plays no part in which flag onReceive tests.
     */
    public static enum MessageListenerFrom {
        /*主面板的消息监听*/
        MESSAGE_FROM_MESSAGEMAIN,
        /*消息列表的消息监听*/
        MESSAGE_FROM_MESSAGELIST,
        /*单聊的消息监听*/
        MESSAGE_FROM_MESSAGECHAT,
        /*群聊的消息监听*/
        MESSAGE_FROM_MESSAGECROWD,
        /*联系人活动*/
        MESSAGE_FROM_CONTACTS,
    }
    
    /**
     * 主面版的消息监听器
     */
    private static PullMessage pullMessageMain;
    /**
     * 消息列表的消息监听器
     */
    private static PullMessage pullMessageList;
    /**
     * 单聊的消息监听器
     */
    private static PullMessage pullMessageChat;
    /**
     * 群聊的消息监听器
     */
    private static WeakReference<PullMessage> mPullMessageCrowdReference;
    /**
     * 联系人监听器
     */
    private static PullMessage pullMessageContacts;

    @Override
    public void onReceive(Context context, Intent intent) {
        // If either extra is missing, the first dereference below throws, and the catch logs
        // the error and drops the broadcast without notifying any listener.
        try {
            /*筛选消息的发送者*/
            MessageTypeFrom messageTypeFrom = (MessageTypeFrom) intent.getSerializableExtra("message_type");
            /*获取聊天的具体信息*/
            ChatMessageAttr attr = (ChatMessageAttr) intent.getSerializableExtra("message");
            LogFactory.d("MessageBroadCastRevicer", attr.toString());

            // Each flag is tested on its own rather than with else-if, so a broadcast with main
            // and list both true reaches both listeners, in the order main, list, single, group,
            // contacts.
            if (messageTypeFrom.isMessageMain()){
                if (pullMessageMain!=null){
                    /*返回消息*/
                    pullMessageMain.pullMessage(attr);
                }
            }
	    
	    if (messageTypeFrom.isMessageList()){
            	if (pullMessageList!=null){
            		/*返回消息*/
            		pullMessageList.pullMessage(attr);
            	}
            }
	    
	    /*单聊面板*/
	    if (messageTypeFrom.isMessageSingle()){
		if (pullMessageChat!=null){
		    /*返回消息*/
		    pullMessageChat.pullMessage(attr);
		}
	    }
	    
	    /*群聊面板*/
	    if (messageTypeFrom.isMessageCrow()){
		if (mPullMessageCrowdReference!=null){
		    // The referent is null once the listener has been garbage collected, and then the
		    // group chat copy of the message is dropped without notice.
		    if (mPullMessageCrowdReference.get()!=null){
			/*返回消息*/
			mPullMessageCrowdReference.get().pullMessage(attr);
		    }
		}
	    }
	    
	    if (messageTypeFrom.isMessageContact()){
		if (pullMessageContacts!=null){
		    pullMessageContacts.pullMessage(attr);
		}
	    }
        } catch (Exception e) {
            // An exception thrown by any listener's pullMessage also lands here, so listeners
            // later in the order miss that message.
            Log.e("MessageBroadCastRevicer", "Failed to deliver message broadcast", e);
        }
    }

    /**
     * 设置消息监听器
     */
    public static void setMessagePullListener(MessageListenerFrom listenerfrom, PullMessage linstener) {
        // A later call for the same slot replaces the earlier listener, and passing a null
        // listener empties a strong slot just as a reset would.
        switch (listenerfrom) {
            case MESSAGE_FROM_MESSAGEMAIN:
                pullMessageMain=linstener;
                break;
            case MESSAGE_FROM_MESSAGELIST:
                pullMessageList=linstener;
                break;
            case MESSAGE_FROM_MESSAGECHAT:
                pullMessageChat=linstener;
                break;
            case MESSAGE_FROM_MESSAGECROWD:
                // Only a weak reference is kept, so the caller must hold its own strong reference
                // to the listener for group messages to keep arriving.
                mPullMessageCrowdReference=new WeakReference<>(linstener);
                break;
            case MESSAGE_FROM_CONTACTS:
        	pullMessageContacts = linstener;
        	break;
        }
    }

    /**
     * 重置消息监听器
     */
    public static void resetMessagePullListener(MessageListenerFrom listenerfrom) {
        switch (listenerfrom) {
            case MESSAGE_FROM_MESSAGEMAIN:
                pullMessageMain=null;
                break;
            case MESSAGE_FROM_MESSAGELIST:
                pullMessageList = null;
                break;
            case MESSAGE_FROM_MESSAGECHAT:
                pullMessageChat=null;
                break;
            case MESSAGE_FROM_MESSAGECROWD:
                mPullMessageCrowdReference=null;
                break;
            case MESSAGE_FROM_CONTACTS:
        	pullMessageContacts = null;
        	break;
        }
    }

}
