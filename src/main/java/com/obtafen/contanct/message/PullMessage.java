/*
 * Contract through which MessageBroadCastRevicer hands a routed ChatMessageAttr to a screen.
 */
package com.obtafen.contanct.message;

import com.obtafen.library.attr.message.ChatMessageAttr;

/**
 * 用于实现消息的收取,每个活动都应该实现，除非当前活动不接收消息
 *
 */
public interface PullMessage {
    public void pullMessage(ChatMessageAttr attr);
}
