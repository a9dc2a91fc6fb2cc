package com.evvevia.entity;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FriendInitProto {
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_FriendBlackPlayer_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_FriendBlackPlayer_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_FriendInitRsp_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_FriendInitRsp_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0011friend_init.proto\u0012\u0016com.chatlibrary.entity\u001a\u0011player_info.proto\"Z\n\u0011FriendBlackPlayer\u00122\n\u0006player\u0018\u0001 \u0001(\u000b2\".com.chatlibrary.entity.PlayerInfo\u0012\u0011\n\ttimestamp\u0018\u0002 \u0001(\u0003\"\u0080\u0001\n\rFriendInitRsp\u0012\u0014\n\ffriend_apply\u0018\u0001 \u0001(\b\u0012=\n\nblack_list\u0018\u0002 \u0003(\u000b2).com.chatlibrary.entity.FriendBlackPlayer\u0012\u001a\n\u0012friend_group_limit\u0018\u0003 \u0001(\u0005B\u0011B\u000fFriendInitProtob\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                FriendInitProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{PlayerInfoProto.getDescriptor()}, assigner);
        internal_static_com_evvevia_entity_FriendBlackPlayer_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_evvevia_entity_FriendBlackPlayer_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evvevia_entity_FriendBlackPlayer_descriptor, new String[]{"Player", "Timestamp"});
        internal_static_com_evvevia_entity_FriendInitRsp_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_com_evvevia_entity_FriendInitRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evvevia_entity_FriendInitRsp_descriptor, new String[]{"FriendApply", "BlackList", "FriendGroupLimit"});
        PlayerInfoProto.getDescriptor();
    }

    private FriendInitProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface FriendInitRspOrBuilder extends MessageOrBuilder {
        FriendBlackPlayer getBlackList(int i);

        int getBlackListCount();

        List<FriendBlackPlayer> getBlackListList();

        FriendBlackPlayerOrBuilder getBlackListOrBuilder(int i);

        List<? extends FriendBlackPlayerOrBuilder> getBlackListOrBuilderList();

        boolean getFriendApply();

        int getFriendGroupLimit();
    }

    public interface FriendBlackPlayerOrBuilder extends MessageOrBuilder {
        PlayerInfoProto.PlayerInfo getPlayer();

        PlayerInfoProto.PlayerInfoOrBuilder getPlayerOrBuilder();

        long getTimestamp();

        boolean hasPlayer();
    }

    public static final class FriendBlackPlayer extends GeneratedMessageV3 implements FriendBlackPlayerOrBuilder {
        public static final int PLAYER_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final FriendBlackPlayer DEFAULT_INSTANCE = new FriendBlackPlayer();
        private static final Parser<FriendBlackPlayer> PARSER = new AbstractParser<FriendBlackPlayer>() {
            @Override
            public FriendBlackPlayer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FriendBlackPlayer(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private long timestamp_;
        private PlayerInfoProto.PlayerInfo player_;

        private FriendBlackPlayer(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private FriendBlackPlayer() {
            this.memoizedIsInitialized = -1;
            this.timestamp_ = 0;
        }

        private FriendBlackPlayer(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            PlayerInfoProto.PlayerInfo.Builder subBuilder = null;
                            if (this.player_ != null) {
                                subBuilder = this.player_.toBuilder();
                            }
                            this.player_ = input.readMessage(PlayerInfoProto.PlayerInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.player_);
                                this.player_ = subBuilder.buildPartial();
                            }
                        } else if (tag == 16) {
                            this.timestamp_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        public static FriendBlackPlayer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendInitProto.internal_static_com_evvevia_entity_FriendBlackPlayer_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FriendBlackPlayer prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static FriendBlackPlayer parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FriendBlackPlayer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FriendBlackPlayer parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FriendBlackPlayer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FriendBlackPlayer parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FriendBlackPlayer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FriendBlackPlayer parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FriendBlackPlayer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FriendBlackPlayer parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FriendBlackPlayer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<FriendBlackPlayer> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FriendBlackPlayer)) {
                return super.equals(obj);
            }
            FriendBlackPlayer other = (FriendBlackPlayer) obj;
            if (hasPlayer() != other.hasPlayer()) {
                return false;
            }
            if ((!hasPlayer() || getPlayer().equals(other.getPlayer())) && getTimestamp() == other.getTimestamp()) {
                return true;
            }
            return false;
        }

        @Override
        public FriendBlackPlayer getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<FriendBlackPlayer> getParserForType() {
            return PARSER;
        }

        @Override
        public PlayerInfoProto.PlayerInfo getPlayer() {
            PlayerInfoProto.PlayerInfo playerInfo = this.player_;
            return playerInfo == null ? PlayerInfoProto.PlayerInfo.getDefaultInstance() : playerInfo;
        }

        @Override
        public PlayerInfoProto.PlayerInfoOrBuilder getPlayerOrBuilder() {
            return getPlayer();
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.player_ != null) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getPlayer());
            }
            long j = this.timestamp_;
            if (j != 0) {
                size2 += CodedOutputStream.computeInt64Size(2, j);
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public boolean hasPlayer() {
            return this.player_ != null;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptorForType().hashCode();
            if (hasPlayer()) {
                hash = (((hash * 37) + 1) * 53) + getPlayer().hashCode();
            }
            int hash2 = (((((hash * 37) + 2) * 53) + Internal.hashLong(getTimestamp())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendInitProto.internal_static_com_evvevia_entity_FriendBlackPlayer_fieldAccessorTable.ensureFieldAccessorsInitialized(FriendBlackPlayer.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.player_ != null) {
                output.writeMessage(1, getPlayer());
            }
            long j = this.timestamp_;
            if (j != 0) {
                output.writeInt64(2, j);
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FriendBlackPlayerOrBuilder {
            private SingleFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> playerBuilder_;
            private long timestamp_;
            private PlayerInfoProto.PlayerInfo player_;

            private Builder() {
                this.player_ = null;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.player_ = null;
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendInitProto.internal_static_com_evvevia_entity_FriendBlackPlayer_descriptor;
            }

            private SingleFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> getPlayerFieldBuilder() {
                if (this.playerBuilder_ == null) {
                    this.playerBuilder_ = new SingleFieldBuilderV3<>(getPlayer(), getParentForChildren(), isClean());
                    this.player_ = null;
                }
                return this.playerBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public FriendBlackPlayer build() {
                FriendBlackPlayer result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public FriendBlackPlayer buildPartial() {
                FriendBlackPlayer result = new FriendBlackPlayer(this);
                SingleFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> singleFieldBuilderV3 = this.playerBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.player_ = this.player_;
                } else {
                    result.player_ = singleFieldBuilderV3.build();
                }
                result.timestamp_ = this.timestamp_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.playerBuilder_ == null) {
                    this.player_ = null;
                } else {
                    this.player_ = null;
                    this.playerBuilder_ = null;
                }
                this.timestamp_ = 0;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder clearPlayer() {
                if (this.playerBuilder_ == null) {
                    this.player_ = null;
                    onChanged();
                } else {
                    this.player_ = null;
                    this.playerBuilder_ = null;
                }
                return this;
            }

            public Builder clearTimestamp() {
                this.timestamp_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public FriendBlackPlayer getDefaultInstanceForType() {
                return FriendBlackPlayer.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FriendInitProto.internal_static_com_evvevia_entity_FriendBlackPlayer_descriptor;
            }

            @Override
            public PlayerInfoProto.PlayerInfo getPlayer() {
                SingleFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> singleFieldBuilderV3 = this.playerBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PlayerInfoProto.PlayerInfo playerInfo = this.player_;
                    return playerInfo == null ? PlayerInfoProto.PlayerInfo.getDefaultInstance() : playerInfo;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public PlayerInfoProto.PlayerInfo.Builder getPlayerBuilder() {
                onChanged();
                return getPlayerFieldBuilder().getBuilder();
            }

            @Override
            public PlayerInfoProto.PlayerInfoOrBuilder getPlayerOrBuilder() {
                SingleFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> singleFieldBuilderV3 = this.playerBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PlayerInfoProto.PlayerInfo playerInfo = this.player_;
                return playerInfo == null ? PlayerInfoProto.PlayerInfo.getDefaultInstance() : playerInfo;
            }

            @Override
            public long getTimestamp() {
                return this.timestamp_;
            }

            @Override
            public boolean hasPlayer() {
                return (this.playerBuilder_ == null && this.player_ == null) ? false : true;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendInitProto.internal_static_com_evvevia_entity_FriendBlackPlayer_fieldAccessorTable.ensureFieldAccessorsInitialized(FriendBlackPlayer.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(FriendBlackPlayer other) {
                if (other == FriendBlackPlayer.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPlayer()) {
                    mergePlayer(other.getPlayer());
                }
                if (other.getTimestamp() != 0) {
                    setTimestamp(other.getTimestamp());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                FriendBlackPlayer parsedMessage = null;
                FriendBlackPlayer result;
                try {
                    try {
                        result = (FriendBlackPlayer) FriendBlackPlayer.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (FriendBlackPlayer) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFrom(result);
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof FriendBlackPlayer) {
                    return mergeFrom((FriendBlackPlayer) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergePlayer(PlayerInfoProto.PlayerInfo value) {
                SingleFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> singleFieldBuilderV3 = this.playerBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PlayerInfoProto.PlayerInfo playerInfo = this.player_;
                    if (playerInfo != null) {
                        this.player_ = PlayerInfoProto.PlayerInfo.newBuilder(playerInfo).mergeFrom(value).buildPartial();
                    } else {
                        this.player_ = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder setPlayer(PlayerInfoProto.PlayerInfo.Builder builderForValue) {
                SingleFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> singleFieldBuilderV3 = this.playerBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.player_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder setPlayer(PlayerInfoProto.PlayerInfo value) {
                SingleFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> singleFieldBuilderV3 = this.playerBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.player_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder setTimestamp(long value) {
                this.timestamp_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static final class FriendInitRsp extends GeneratedMessageV3 implements FriendInitRspOrBuilder {
        public static final int BLACK_LIST_FIELD_NUMBER = 2;
        public static final int FRIEND_APPLY_FIELD_NUMBER = 1;
        public static final int FRIEND_GROUP_LIMIT_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final FriendInitRsp DEFAULT_INSTANCE = new FriendInitRsp();
        private static final Parser<FriendInitRsp> PARSER = new AbstractParser<FriendInitRsp>() {
            @Override
            public FriendInitRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FriendInitRsp(input, extensionRegistry);
            }
        };
        private List<FriendBlackPlayer> blackList_;
        private int bitField0_;
        private boolean friendApply_;
        private int friendGroupLimit_;
        private byte memoizedIsInitialized;

        private FriendInitRsp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private FriendInitRsp() {
            this.memoizedIsInitialized = -1;
            this.friendApply_ = false;
            this.blackList_ = Collections.emptyList();
            this.friendGroupLimit_ = 0;
        }

        private FriendInitRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.friendApply_ = input.readBool();
                        } else if (tag == 18) {
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.blackList_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            this.blackList_.add(input.readMessage(FriendBlackPlayer.parser(), extensionRegistry));
                        } else if (tag == 24) {
                            this.friendGroupLimit_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.blackList_ = Collections.unmodifiableList(this.blackList_);
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.blackList_ = Collections.unmodifiableList(this.blackList_);
            }
            makeExtensionsImmutable();
        }

        public static FriendInitRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendInitProto.internal_static_com_evvevia_entity_FriendInitRsp_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FriendInitRsp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static FriendInitRsp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FriendInitRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FriendInitRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FriendInitRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FriendInitRsp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FriendInitRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FriendInitRsp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FriendInitRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FriendInitRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FriendInitRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<FriendInitRsp> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FriendInitRsp)) {
                return super.equals(obj);
            }
            FriendInitRsp other = (FriendInitRsp) obj;
            if (getFriendApply() == other.getFriendApply() && getBlackListList().equals(other.getBlackListList()) && getFriendGroupLimit() == other.getFriendGroupLimit()) {
                return true;
            }
            return false;
        }

        @Override
        public FriendBlackPlayer getBlackList(int index) {
            return this.blackList_.get(index);
        }

        @Override
        public int getBlackListCount() {
            return this.blackList_.size();
        }

        @Override
        public List<FriendBlackPlayer> getBlackListList() {
            return this.blackList_;
        }

        @Override
        public FriendBlackPlayerOrBuilder getBlackListOrBuilder(int index) {
            return this.blackList_.get(index);
        }

        @Override
        public List<? extends FriendBlackPlayerOrBuilder> getBlackListOrBuilderList() {
            return this.blackList_;
        }

        @Override
        public FriendInitRsp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean getFriendApply() {
            return this.friendApply_;
        }

        @Override
        public int getFriendGroupLimit() {
            return this.friendGroupLimit_;
        }

        @Override
        public Parser<FriendInitRsp> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            boolean z = this.friendApply_;
            int size2 = 0;
            if (z) {
                size2 = 0 + CodedOutputStream.computeBoolSize(1, z);
            }
            for (int i = 0; i < this.blackList_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(2, this.blackList_.get(i));
            }
            int i2 = this.friendGroupLimit_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeInt32Size(3, i2);
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptorForType().hashCode();
            int hash2 = (((hash * 37) + 1) * 53) + Internal.hashBoolean(getFriendApply());
            if (getBlackListCount() > 0) {
                hash2 = (((hash2 * 37) + 2) * 53) + getBlackListList().hashCode();
            }
            int hash3 = (((((hash2 * 37) + 3) * 53) + getFriendGroupLimit()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendInitProto.internal_static_com_evvevia_entity_FriendInitRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(FriendInitRsp.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean z = this.friendApply_;
            if (z) {
                output.writeBool(1, z);
            }
            for (int i = 0; i < this.blackList_.size(); i++) {
                output.writeMessage(2, this.blackList_.get(i));
            }
            int i2 = this.friendGroupLimit_;
            if (i2 != 0) {
                output.writeInt32(3, i2);
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FriendInitRspOrBuilder {
            private RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> blackListBuilder_;
            private List<FriendBlackPlayer> blackList_ = Collections.emptyList();
            private int bitField0_;
            private boolean friendApply_;
            private int friendGroupLimit_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void ensureBlackListIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.blackList_ = new ArrayList<>(this.blackList_);
                    this.bitField0_ |= 2;
                }
            }

            private RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> getBlackListFieldBuilder() {
                if (this.blackListBuilder_ == null) {
                    this.blackListBuilder_ = new RepeatedFieldBuilderV3<>(this.blackList_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.blackList_ = null;
                }
                return this.blackListBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendInitProto.internal_static_com_evvevia_entity_FriendInitRsp_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getBlackListFieldBuilder();
                }
            }

            public Builder addAllBlackList(Iterable<? extends FriendBlackPlayer> values) {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureBlackListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.blackList_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder addBlackList(int index, FriendBlackPlayer.Builder builderForValue) {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureBlackListIsMutable();
                    this.blackList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addBlackList(int index, FriendBlackPlayer value) {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureBlackListIsMutable();
                        this.blackList_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addBlackList(FriendBlackPlayer.Builder builderForValue) {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureBlackListIsMutable();
                    this.blackList_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addBlackList(FriendBlackPlayer value) {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureBlackListIsMutable();
                        this.blackList_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public FriendBlackPlayer.Builder addBlackListBuilder() {
                return getBlackListFieldBuilder().addBuilder(FriendBlackPlayer.getDefaultInstance());
            }

            public FriendBlackPlayer.Builder addBlackListBuilder(int index) {
                return getBlackListFieldBuilder().addBuilder(index, FriendBlackPlayer.getDefaultInstance());
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public FriendInitRsp build() {
                FriendInitRsp result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public FriendInitRsp buildPartial() {
                FriendInitRsp result = new FriendInitRsp(this);
                int i = this.bitField0_;
                result.friendApply_ = this.friendApply_;
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.blackList_ = Collections.unmodifiableList(this.blackList_);
                        this.bitField0_ &= -3;
                    }
                    result.blackList_ = this.blackList_;
                } else {
                    result.blackList_ = repeatedFieldBuilderV3.build();
                }
                result.friendGroupLimit_ = this.friendGroupLimit_;
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.friendApply_ = false;
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.blackList_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                this.friendGroupLimit_ = 0;
                return this;
            }

            public Builder clearBlackList() {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.blackList_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearFriendApply() {
                this.friendApply_ = false;
                onChanged();
                return this;
            }

            public Builder clearFriendGroupLimit() {
                this.friendGroupLimit_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public FriendBlackPlayer getBlackList(int index) {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.blackList_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public FriendBlackPlayer.Builder getBlackListBuilder(int index) {
                return getBlackListFieldBuilder().getBuilder(index);
            }

            public List<FriendBlackPlayer.Builder> getBlackListBuilderList() {
                return getBlackListFieldBuilder().getBuilderList();
            }

            @Override
            public int getBlackListCount() {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.blackList_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public List<FriendBlackPlayer> getBlackListList() {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.blackList_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public FriendBlackPlayerOrBuilder getBlackListOrBuilder(int index) {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.blackList_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends FriendBlackPlayerOrBuilder> getBlackListOrBuilderList() {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.blackList_);
            }

            @Override
            public FriendInitRsp getDefaultInstanceForType() {
                return FriendInitRsp.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FriendInitProto.internal_static_com_evvevia_entity_FriendInitRsp_descriptor;
            }

            @Override
            public boolean getFriendApply() {
                return this.friendApply_;
            }

            @Override
            public int getFriendGroupLimit() {
                return this.friendGroupLimit_;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendInitProto.internal_static_com_evvevia_entity_FriendInitRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(FriendInitRsp.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(FriendInitRsp other) {
                if (other == FriendInitRsp.getDefaultInstance()) {
                    return this;
                }
                if (other.getFriendApply()) {
                    setFriendApply(other.getFriendApply());
                }
                if (this.blackListBuilder_ == null) {
                    if (!other.blackList_.isEmpty()) {
                        if (this.blackList_.isEmpty()) {
                            this.blackList_ = other.blackList_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureBlackListIsMutable();
                            this.blackList_.addAll(other.blackList_);
                        }
                        onChanged();
                    }
                } else if (!other.blackList_.isEmpty()) {
                    if (this.blackListBuilder_.isEmpty()) {
                        this.blackListBuilder_.dispose();
                        this.blackListBuilder_ = null;
                        this.blackList_ = other.blackList_;
                        this.bitField0_ &= -3;
                        this.blackListBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getBlackListFieldBuilder() : null;
                    } else {
                        this.blackListBuilder_.addAllMessages(other.blackList_);
                    }
                }
                if (other.getFriendGroupLimit() != 0) {
                    setFriendGroupLimit(other.getFriendGroupLimit());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                FriendInitRsp parsedMessage = null;
                FriendInitRsp result;
                try {
                    try {
                        result = (FriendInitRsp) FriendInitRsp.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (FriendInitRsp) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFrom(result);
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof FriendInitRsp) {
                    return mergeFrom((FriendInitRsp) other);
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public Builder removeBlackList(int index) {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureBlackListIsMutable();
                    this.blackList_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder setBlackList(int index, FriendBlackPlayer.Builder builderForValue) {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureBlackListIsMutable();
                    this.blackList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder setBlackList(int index, FriendBlackPlayer value) {
                RepeatedFieldBuilderV3<FriendBlackPlayer, FriendBlackPlayer.Builder, FriendBlackPlayerOrBuilder> repeatedFieldBuilderV3 = this.blackListBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureBlackListIsMutable();
                        this.blackList_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setFriendApply(boolean value) {
                this.friendApply_ = value;
                onChanged();
                return this;
            }

            public Builder setFriendGroupLimit(int value) {
                this.friendGroupLimit_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
