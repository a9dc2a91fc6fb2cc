/*
 * Holds a voice message's size, remote URL, local file path, duration, and the local and read
 * flags. It is embedded in data_chat_msg and also declared as the data_voice table.
 */
package com.solvevex.chatmjlibrary.data.database.chat;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 语音消息 (embedded in data_chat_msg).
 */
@Entity(tableName = "data_voice")
public class DataVoice {
    @ColumnInfo(name = "voice_id")
    @PrimaryKey(autoGenerate = true)
    public long voiceId;
    @ColumnInfo(name = "voice_size")
    public int sizeVoice;
    /**
     * Column names such as remote_url and duration carry no voice prefix. Once embedded, they
     * share the message row's column names with every other embedded class.
     */
    @ColumnInfo(name = "remote_url")
    public String remoteUrl;
    @ColumnInfo(name = "local_path_voice")
    public String localPathVoice;
    @ColumnInfo(name = "duration")
    public int duration;
    @ColumnInfo(name = "is_local")
    public boolean isLocal;
    @ColumnInfo(name = "is_read")
    public boolean isRead;

    public DataVoice() {
    }

    @Override
    public String toString() {
        return "DataVoice{" +
                "remoteUrl='" + remoteUrl + '\'' +
                ", localPathVoice='" + localPathVoice + '\'' +
                ", duration=" + duration +
                ", isLocal=" + isLocal +
                ", isRead=" + isRead +
                '}';
    }
}
