/*
 * Room row for one chat message, with converters to and from ChatMsgEntity. The optional payloads
 * (picture, voice, gif, custom, mixed) are @Embedded, so their columns sit in data_chat_msg
 * itself, and each object is non-null only when the message carries that payload. The list of
 * mentioned ids is stored through ListLongToJsonConverters. Going to the row, enums become
 * protobuf numbers and sender and receiver also fill playerId and groupId. Going back, only the
 * message fields travel; the local row id, chat group id, playerId and groupId stay in the row.
 */
package com.solvevex.chatmjlibrary.data.database.chat;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.CustomEntity;
import com.solvevex.chatmjlibrary.data.entity.GifEntity;
import com.solvevex.chatmjlibrary.data.entity.MixedEntity;
import com.solvevex.chatmjlibrary.data.entity.PictureEntity;
import com.solvevex.chatmjlibrary.data.entity.VoiceEntity;

import java.util.List;

/**
 * 聊天消息. messageId is the local row id, msgID the server's message id; playerId is the sender
 * (whose player info is stored in data_player_info), groupId the group of a group message.
 */
@Entity(tableName = "data_chat_msg")
@TypeConverters(ListLongToJsonConverters.class)
public class DataChatMsg {
    /**
     * Protobuf ContentType number, or 0 when the source enum was null or UNRECOGNIZED.
     */
    @ColumnInfo(name = "content_type")
    public int contentType;
    /**
     * Room assigns this on insert while it is 0, which is always the case for rows made by
     * chatMsgEntityToDataChatMsg.
     */
    @ColumnInfo(name = "message_id")
    @PrimaryKey(autoGenerate = true)
    public long messageId;
    @ColumnInfo(name = "channel_type")
    public int channelType;
    @ColumnInfo(name = "sender")
    public long sender;
    @ColumnInfo(name = "receiver")
    public long receiver;
    @ColumnInfo(name = "time_stamp")
    public long timeStamp;
    /**
     * Neither converter touches this, so it stays 0 unless set after conversion.
     */
    @ColumnInfo(name = "chat_group_id")
    public long chatGroupId;
    @ColumnInfo(name = "channel_id")
    public int channelId;
    @ColumnInfo(name = "player_id")
    public long playerId;
    @ColumnInfo(name = "group_id")
    public long groupId;
    @ColumnInfo(name = "msg_id")
    public long msgID;
    @ColumnInfo(name = "text")
    public String text;
    @ColumnInfo(name = "trans_text")
    public String transText;
    @ColumnInfo(name = "ats")
    public List<Long> ats;
    @ColumnInfo(name = "unread")
    public int unreadMark;
    @ColumnInfo(name = "system_msg_type")
    public int systemMsgType;
    @ColumnInfo(name = "service_id")
    public long serviceId;
    /**
     * Embedding adds these columns to data_chat_msg without a prefix, so their names must stay
     * distinct from every other column here and in the other embedded classes.
     */
    @Embedded
    public DataPicture dataPicture;
    @Embedded
    public DataVoice dataVoice;
    @Embedded
    public DataGif dataGif;
    @Embedded
    public DataCustom dataCustom;
    @Embedded
    public DataMixed dataMixed;

    public DataChatMsg() {
    }

    public static DataChatMsg chatMsgEntityToDataChatMsg(ChatMsgEntity entity) {
        DataChatMsg data = new DataChatMsg();
        // getNumber() throws on UNRECOGNIZED, hence the guard; the channel type below is guarded
        // the same way.
        if (entity.getContent_type() != null && entity.getContent_type() != ChatMsgProto.ChatMsg.ContentType.UNRECOGNIZED) {
            data.contentType = entity.getContent_type().getNumber();
        }
        if (entity.getChannel_type() != null && entity.getChannel_type() != ChatMsgProto.ChatMsg.ChannelType.UNRECOGNIZED) {
            data.channelType = entity.getChannel_type().getNumber();
        }
        data.sender = entity.getSender();
        data.receiver = entity.getReceiver();
        data.timeStamp = entity.getTime_stamp();
        data.channelId = entity.getChannelId();
        // The sender doubles as playerId, so the sender's player info can be found through this
        // column.
        data.playerId = entity.getSender();
        // Only group messages set groupId, taken from the receiver; private messages leave it 0.
        // Example: sender 7 writing to group 900 gives playerId 7 and groupId 900.
        if (entity.getChannel_type() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
            data.groupId = entity.getReceiver();
        }
        data.msgID = entity.getMsgId();
        data.text = entity.getText();
        data.transText = entity.getTransText();
        data.ats = entity.getAts();
        data.unreadMark = entity.getUnreadMark();
        data.systemMsgType = entity.getSystemMsgType();
        data.serviceId = entity.getServiceId();
        PictureEntity picture = entity.getPictureEntity();
        // Each payload is copied field by field into a new embedded object, so a message without a
        // picture leaves dataPicture null.
        if (picture != null) {
            data.dataPicture = new DataPicture();
            data.dataPicture.image_size = picture.getSize();
            data.dataPicture.thumbnail_size = picture.getThumbnail_size();
            data.dataPicture.image_remote_url = picture.getImage_remote_url();
            data.dataPicture.humbnail_remote_url = picture.getHumbnail_remote_url();
        }
        VoiceEntity voice = entity.getVoiceEntity();
        if (voice != null) {
            data.dataVoice = new DataVoice();
            data.dataVoice.sizeVoice = voice.getSize();
            data.dataVoice.remoteUrl = voice.getRemote_url();
            data.dataVoice.localPathVoice = voice.getLocalPath();
            data.dataVoice.duration = voice.getDuration();
            data.dataVoice.isLocal = voice.isLocal();
            data.dataVoice.isRead = voice.isRead();
        }
        if (entity.getGifEntity() != null) {
            data.dataGif = new DataGif.Builder().gifName(entity.getGifEntity().getName()).build();
        }
        if (entity.getCustomEntity() != null) {
            data.dataCustom = new DataCustom.Builder().customContent(entity.getCustomEntity().getContent()).build();
        }
        if (entity.getMixedEntity() != null) {
            data.dataMixed = new DataMixed.Builder().mixedContent(entity.getMixedEntity().getContent()).build();
        }
        return data;
    }

    public static ChatMsgEntity dataChatMsgToChatMsgEntity(DataChatMsg data) {
        // forNumber returns null for a number with no constant, so a stored value unknown to the
        // enum comes back as a null type.
        ChatMsgEntity.Builder builder = new ChatMsgEntity.Builder()
                .content_type(ChatMsgProto.ChatMsg.ContentType.forNumber(data.contentType))
                .channel_type(ChatMsgProto.ChatMsg.ChannelType.forNumber(data.channelType))
                .msgId(data.msgID)
                .sender(data.sender)
                .receiver(data.receiver)
                .time_stamp(data.timeStamp)
                .channelId(data.channelId)
                .text(data.text)
                .transText(data.transText)
                .ats(data.ats)
                .unreadMark(data.unreadMark)
                .systemMsgType(data.systemMsgType)
                .serviceId(data.serviceId);
        // Payload entities are rebuilt only for the embedded objects present in the row; the
        // others stay unset on the builder.
        if (data.dataPicture != null) {
            builder.pictureEntity(new PictureEntity.Builder()
                    .size(data.dataPicture.image_size)
                    .thumbnail_size(data.dataPicture.thumbnail_size)
                    .image_remote_url(data.dataPicture.image_remote_url)
                    .humbnail_remote_url(data.dataPicture.humbnail_remote_url)
                    .build());
        }
        if (data.dataVoice != null) {
            builder.voiceEntity(new VoiceEntity.Builder()
                    .size(data.dataVoice.sizeVoice)
                    .remote_url(data.dataVoice.remoteUrl)
                    .localPath(data.dataVoice.localPathVoice)
                    .duration(data.dataVoice.duration)
                    .isLocal(data.dataVoice.isLocal)
                    .isRead(data.dataVoice.isRead)
                    .build());
        }
        if (data.dataGif != null) {
            builder.gifEntity(new GifEntity.Builder().name(data.dataGif.gifName).build());
        }
        if (data.dataCustom != null) {
            builder.customEntity(new CustomEntity.Builder().content(data.dataCustom.customContent).build());
        }
        if (data.dataMixed != null) {
            builder.mixedEntity(new MixedEntity.Builder().content(data.dataMixed.mixedContent).build());
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "DataChatMsg{" +
                "contentType=" + contentType +
                ", messageId=" + messageId +
                ", channelType=" + channelType +
                ", sender=" + sender +
                ", receiver=" + receiver +
                ", chatGroupId=" + chatGroupId +
                ", channelId=" + channelId +
                ", msgID=" + msgID +
                ", text='" + text + '\'' +
                '}';
    }
}
