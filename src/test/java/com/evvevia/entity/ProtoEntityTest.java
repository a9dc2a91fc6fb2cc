/*
 * Checks that generated protobuf messages survive being written to bytes and parsed back. One test
 * covers a stop-speak request that wraps a speak request. The other covers a private picture
 * message with a wrapped receiver, inside a group history response. Equality after the round trip
 * shows that every set field was kept.
 */
package com.evvevia.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Int64Value;

import org.junit.Test;

public class ProtoEntityTest {

    @Test
    public void speakRequestRoundTripsThroughBytes() throws Exception {
        // The nested speak request has to survive as part of the outer message.
        ChatSpeakProto.ChatStopSpeakReq req = ChatSpeakProto.ChatStopSpeakReq.newBuilder()
                .setSpeak(ChatSpeakProto.ChatSpeakReq.newBuilder().setPlayerId(7L).setChannelId(2).setGroupId(9L))
                .setOptId(3)
                .build();
        // parseFrom reads back exactly the bytes that toByteArray wrote.
        ChatSpeakProto.ChatStopSpeakReq back = ChatSpeakProto.ChatStopSpeakReq.parseFrom(req.toByteArray());
        assertEquals(req, back);
        assertEquals(9L, back.getSpeak().getGroupId());
        // The proto package is com.chatlibrary.entity, while the Java package is
        // com.evvevia.entity.
        assertEquals("com.chatlibrary.entity", ChatSpeakProto.getDescriptor().getPackage());
    }

    @Test
    public void chatMsgWithReceiverAndPictureRoundTrips() throws Exception {
        ChatMsgProto.ChatMsg msg = ChatMsgProto.ChatMsg.newBuilder()
                .setChannelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE)
                .setContentType(ChatMsgProto.ChatMsg.ContentType.PICTURE)
                .setSender(1L)
                .setReceiver(Int64Value.of(2L))
                .setPicture(ChatMsgProto.ChatMsg.Picture.newBuilder().setImageRemoteUrl("a.png").setSize(10))
                .build();
        ChatMsgProto.ChatMsg back = ChatMsgProto.ChatMsg.parseFrom(msg.toByteArray());
        // The presence of the wrapper survives the round trip; the value inside is checked next.
        assertTrue(back.hasReceiver());
        assertEquals(2L, back.getReceiver().getValue());
        assertEquals("a.png", back.getPicture().getImageRemoteUrl());
        assertEquals(msg, back);
        // the group history message embeds ChatMsg through the descriptor of chat_msg.proto
        ChatGroupMsgProto.GroupMsgRsp rsp = ChatGroupMsgProto.GroupMsgRsp.newBuilder().addHistoryMsg(msg).build();
        // The message read back from the history list must equal the original.
        assertEquals(msg, ChatGroupMsgProto.GroupMsgRsp.parseFrom(rsp.toByteArray()).getHistoryMsg(0));
    }
}
