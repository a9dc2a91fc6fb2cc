package com.evvevia.entity;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class ChatBlackProto {
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_ChatBlackAddReq_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_ChatBlackAddReq_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_ChatBlackAddRes_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_ChatBlackAddRes_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_ChatBlackRemoveReq_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_ChatBlackRemoveReq_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_ChatBlackRemoveRes_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_ChatBlackRemoveRes_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] strArr = {"\n\u0010chat_black.proto\u0012\u0016com.chatlibrary.entity\"#\n\u000fChatBlackAddReq\u0012\u0010\n\bplayerId\u0018\u0001 \u0001(\u0003\"#\n\u000fChatBlackAddRes\u0012\u0010\n\bplayerId\u0018\u0001 \u0001(\u0003\"&\n\u0012ChatBlackRemoveReq\u0012\u0010\n\bplayerId\u0018\u0001 \u0001(\u0003\"&\n\u0012ChatBlackRemoveRes\u0012\u0010\n\bplayerId\u0018\u0001 \u0001(\u0003B\u0010B\u000eChatBlackProtob\u0006proto3"};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                ChatBlackProto.descriptor = fileDescriptor;
                return null;
            }
        });
        internal_static_com_evvevia_entity_ChatBlackAddReq_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_evvevia_entity_ChatBlackAddReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evvevia_entity_ChatBlackAddReq_descriptor, new String[]{"PlayerId"});
        internal_static_com_evvevia_entity_ChatBlackAddRes_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_com_evvevia_entity_ChatBlackAddRes_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evvevia_entity_ChatBlackAddRes_descriptor, new String[]{"PlayerId"});
        internal_static_com_evvevia_entity_ChatBlackRemoveReq_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_com_evvevia_entity_ChatBlackRemoveReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evvevia_entity_ChatBlackRemoveReq_descriptor, new String[]{"PlayerId"});
        internal_static_com_evvevia_entity_ChatBlackRemoveRes_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_com_evvevia_entity_ChatBlackRemoveRes_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evvevia_entity_ChatBlackRemoveRes_descriptor, new String[]{"PlayerId"});
    }

    private ChatBlackProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class ChatBlackRemoveRes extends GeneratedMessageV3 implements ChatBlackRemoveResOrBuilder {
        public static final int PLAYERID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final ChatBlackRemoveRes DEFAULT_INSTANCE = new ChatBlackRemoveRes();
        private static final Parser<ChatBlackRemoveRes> PARSER = new AbstractParser<ChatBlackRemoveRes>() {
            @Override
            public ChatBlackRemoveRes parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ChatBlackRemoveRes(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;
        private long playerId_;

        private ChatBlackRemoveRes(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private ChatBlackRemoveRes() {
            this.memoizedIsInitialized = (byte) -1;
            this.playerId_ = 0L;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ChatBlackRemoveRes(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // field 1 (playerId), varint
                            if (readTag == 8) {
                                this.playerId_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (codedInputStream.skipField(readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                }
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static ChatBlackRemoveRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChatBlackRemoveRes> parser() {
            return PARSER;
        }

        @Override
        public Parser<ChatBlackRemoveRes> getParserForType() {
            return PARSER;
        }

        @Override
        public ChatBlackRemoveRes getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackRemoveRes_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackRemoveRes_fieldAccessorTable.ensureFieldAccessorsInitialized(ChatBlackRemoveRes.class, Builder.class);
        }

        @Override
        public long getPlayerId() {
            return this.playerId_;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long playerId = this.playerId_;
            if (playerId != 0) {
                codedOutputStream.writeInt64(1, playerId);
            }
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            long playerId = this.playerId_;
            if (playerId != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, playerId);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChatBlackRemoveRes)) {
                return super.equals(obj);
            }
            ChatBlackRemoveRes chatBlackRemoveRes = (ChatBlackRemoveRes) obj;
            return getPlayerId() == chatBlackRemoveRes.getPlayerId();
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getPlayerId())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static ChatBlackRemoveRes parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ChatBlackRemoveRes parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static ChatBlackRemoveRes parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static ChatBlackRemoveRes parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static ChatBlackRemoveRes parseFrom(InputStream inputStream) throws IOException {
            return (ChatBlackRemoveRes) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ChatBlackRemoveRes parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackRemoveRes) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ChatBlackRemoveRes parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (ChatBlackRemoveRes) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ChatBlackRemoveRes parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackRemoveRes) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ChatBlackRemoveRes parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (ChatBlackRemoveRes) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static ChatBlackRemoveRes parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackRemoveRes) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChatBlackRemoveRes chatBlackRemoveRes) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(chatBlackRemoveRes);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ChatBlackRemoveResOrBuilder {
            private long playerId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackRemoveRes_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackRemoveRes_fieldAccessorTable.ensureFieldAccessorsInitialized(ChatBlackRemoveRes.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = ChatBlackRemoveRes.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.playerId_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackRemoveRes_descriptor;
            }

            @Override
            public ChatBlackRemoveRes getDefaultInstanceForType() {
                return ChatBlackRemoveRes.getDefaultInstance();
            }

            @Override
            public ChatBlackRemoveRes build() {
                ChatBlackRemoveRes buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public ChatBlackRemoveRes buildPartial() {
                ChatBlackRemoveRes chatBlackRemoveRes = new ChatBlackRemoveRes(this);
                chatBlackRemoveRes.playerId_ = this.playerId_;
                onBuilt();
                return chatBlackRemoveRes;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof ChatBlackRemoveRes) {
                    return mergeFrom((ChatBlackRemoveRes) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ChatBlackRemoveRes chatBlackRemoveRes) {
                if (chatBlackRemoveRes == ChatBlackRemoveRes.getDefaultInstance()) {
                    return this;
                }
                if (chatBlackRemoveRes.getPlayerId() != 0) {
                    setPlayerId(chatBlackRemoveRes.getPlayerId());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ChatBlackRemoveRes parsePartialFrom;
                ChatBlackRemoveRes chatBlackRemoveRes = null;
                try {
                    try {
                        parsePartialFrom = ChatBlackRemoveRes.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        chatBlackRemoveRes = (ChatBlackRemoveRes) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (chatBlackRemoveRes != null) {
                        mergeFrom(chatBlackRemoveRes);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            @Override
            public long getPlayerId() {
                return this.playerId_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            public Builder setPlayerId(long value) {
                this.playerId_ = value;
                onChanged();
                return this;
            }

            public Builder clearPlayerId() {
                this.playerId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface ChatBlackRemoveResOrBuilder extends MessageOrBuilder {
        long getPlayerId();
    }

    public static final class ChatBlackRemoveReq extends GeneratedMessageV3 implements ChatBlackRemoveReqOrBuilder {
        public static final int PLAYERID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final ChatBlackRemoveReq DEFAULT_INSTANCE = new ChatBlackRemoveReq();
        private static final Parser<ChatBlackRemoveReq> PARSER = new AbstractParser<ChatBlackRemoveReq>() {
            @Override
            public ChatBlackRemoveReq parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ChatBlackRemoveReq(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;
        private long playerId_;

        private ChatBlackRemoveReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private ChatBlackRemoveReq() {
            this.memoizedIsInitialized = (byte) -1;
            this.playerId_ = 0L;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ChatBlackRemoveReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // field 1 (playerId), varint
                            if (readTag == 8) {
                                this.playerId_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (codedInputStream.skipField(readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                }
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static ChatBlackRemoveReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChatBlackRemoveReq> parser() {
            return PARSER;
        }

        @Override
        public Parser<ChatBlackRemoveReq> getParserForType() {
            return PARSER;
        }

        @Override
        public ChatBlackRemoveReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackRemoveReq_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackRemoveReq_fieldAccessorTable.ensureFieldAccessorsInitialized(ChatBlackRemoveReq.class, Builder.class);
        }

        @Override
        public long getPlayerId() {
            return this.playerId_;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long playerId = this.playerId_;
            if (playerId != 0) {
                codedOutputStream.writeInt64(1, playerId);
            }
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            long playerId = this.playerId_;
            if (playerId != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, playerId);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChatBlackRemoveReq)) {
                return super.equals(obj);
            }
            ChatBlackRemoveReq chatBlackRemoveReq = (ChatBlackRemoveReq) obj;
            return getPlayerId() == chatBlackRemoveReq.getPlayerId();
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getPlayerId())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static ChatBlackRemoveReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ChatBlackRemoveReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static ChatBlackRemoveReq parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static ChatBlackRemoveReq parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static ChatBlackRemoveReq parseFrom(InputStream inputStream) throws IOException {
            return (ChatBlackRemoveReq) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ChatBlackRemoveReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackRemoveReq) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ChatBlackRemoveReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (ChatBlackRemoveReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ChatBlackRemoveReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackRemoveReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ChatBlackRemoveReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (ChatBlackRemoveReq) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static ChatBlackRemoveReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackRemoveReq) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChatBlackRemoveReq chatBlackRemoveReq) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(chatBlackRemoveReq);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ChatBlackRemoveReqOrBuilder {
            private long playerId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackRemoveReq_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackRemoveReq_fieldAccessorTable.ensureFieldAccessorsInitialized(ChatBlackRemoveReq.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = ChatBlackRemoveReq.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.playerId_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackRemoveReq_descriptor;
            }

            @Override
            public ChatBlackRemoveReq getDefaultInstanceForType() {
                return ChatBlackRemoveReq.getDefaultInstance();
            }

            @Override
            public ChatBlackRemoveReq build() {
                ChatBlackRemoveReq buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public ChatBlackRemoveReq buildPartial() {
                ChatBlackRemoveReq chatBlackRemoveReq = new ChatBlackRemoveReq(this);
                chatBlackRemoveReq.playerId_ = this.playerId_;
                onBuilt();
                return chatBlackRemoveReq;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof ChatBlackRemoveReq) {
                    return mergeFrom((ChatBlackRemoveReq) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ChatBlackRemoveReq chatBlackRemoveReq) {
                if (chatBlackRemoveReq == ChatBlackRemoveReq.getDefaultInstance()) {
                    return this;
                }
                if (chatBlackRemoveReq.getPlayerId() != 0) {
                    setPlayerId(chatBlackRemoveReq.getPlayerId());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ChatBlackRemoveReq parsePartialFrom;
                ChatBlackRemoveReq chatBlackRemoveReq = null;
                try {
                    try {
                        parsePartialFrom = ChatBlackRemoveReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        chatBlackRemoveReq = (ChatBlackRemoveReq) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (chatBlackRemoveReq != null) {
                        mergeFrom(chatBlackRemoveReq);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            @Override
            public long getPlayerId() {
                return this.playerId_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            public Builder setPlayerId(long value) {
                this.playerId_ = value;
                onChanged();
                return this;
            }

            public Builder clearPlayerId() {
                this.playerId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface ChatBlackRemoveReqOrBuilder extends MessageOrBuilder {
        long getPlayerId();
    }

    public static final class ChatBlackAddRes extends GeneratedMessageV3 implements ChatBlackAddResOrBuilder {
        public static final int PLAYERID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final ChatBlackAddRes DEFAULT_INSTANCE = new ChatBlackAddRes();
        private static final Parser<ChatBlackAddRes> PARSER = new AbstractParser<ChatBlackAddRes>() {
            @Override
            public ChatBlackAddRes parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ChatBlackAddRes(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;
        private long playerId_;

        private ChatBlackAddRes(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private ChatBlackAddRes() {
            this.memoizedIsInitialized = (byte) -1;
            this.playerId_ = 0L;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ChatBlackAddRes(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // field 1 (playerId), varint
                            if (readTag == 8) {
                                this.playerId_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (codedInputStream.skipField(readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                }
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static ChatBlackAddRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChatBlackAddRes> parser() {
            return PARSER;
        }

        @Override
        public Parser<ChatBlackAddRes> getParserForType() {
            return PARSER;
        }

        @Override
        public ChatBlackAddRes getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackAddRes_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackAddRes_fieldAccessorTable.ensureFieldAccessorsInitialized(ChatBlackAddRes.class, Builder.class);
        }

        @Override
        public long getPlayerId() {
            return this.playerId_;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long playerId = this.playerId_;
            if (playerId != 0) {
                codedOutputStream.writeInt64(1, playerId);
            }
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            long playerId = this.playerId_;
            if (playerId != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, playerId);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChatBlackAddRes)) {
                return super.equals(obj);
            }
            ChatBlackAddRes chatBlackAddRes = (ChatBlackAddRes) obj;
            return getPlayerId() == chatBlackAddRes.getPlayerId();
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getPlayerId())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static ChatBlackAddRes parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ChatBlackAddRes parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static ChatBlackAddRes parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static ChatBlackAddRes parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static ChatBlackAddRes parseFrom(InputStream inputStream) throws IOException {
            return (ChatBlackAddRes) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ChatBlackAddRes parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackAddRes) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ChatBlackAddRes parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (ChatBlackAddRes) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ChatBlackAddRes parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackAddRes) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ChatBlackAddRes parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (ChatBlackAddRes) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static ChatBlackAddRes parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackAddRes) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChatBlackAddRes chatBlackAddRes) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(chatBlackAddRes);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ChatBlackAddResOrBuilder {
            private long playerId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackAddRes_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackAddRes_fieldAccessorTable.ensureFieldAccessorsInitialized(ChatBlackAddRes.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = ChatBlackAddRes.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.playerId_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackAddRes_descriptor;
            }

            @Override
            public ChatBlackAddRes getDefaultInstanceForType() {
                return ChatBlackAddRes.getDefaultInstance();
            }

            @Override
            public ChatBlackAddRes build() {
                ChatBlackAddRes buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public ChatBlackAddRes buildPartial() {
                ChatBlackAddRes chatBlackAddRes = new ChatBlackAddRes(this);
                chatBlackAddRes.playerId_ = this.playerId_;
                onBuilt();
                return chatBlackAddRes;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof ChatBlackAddRes) {
                    return mergeFrom((ChatBlackAddRes) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ChatBlackAddRes chatBlackAddRes) {
                if (chatBlackAddRes == ChatBlackAddRes.getDefaultInstance()) {
                    return this;
                }
                if (chatBlackAddRes.getPlayerId() != 0) {
                    setPlayerId(chatBlackAddRes.getPlayerId());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ChatBlackAddRes parsePartialFrom;
                ChatBlackAddRes chatBlackAddRes = null;
                try {
                    try {
                        parsePartialFrom = ChatBlackAddRes.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        chatBlackAddRes = (ChatBlackAddRes) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (chatBlackAddRes != null) {
                        mergeFrom(chatBlackAddRes);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            @Override
            public long getPlayerId() {
                return this.playerId_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            public Builder setPlayerId(long value) {
                this.playerId_ = value;
                onChanged();
                return this;
            }

            public Builder clearPlayerId() {
                this.playerId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface ChatBlackAddResOrBuilder extends MessageOrBuilder {
        long getPlayerId();
    }

    public static final class ChatBlackAddReq extends GeneratedMessageV3 implements ChatBlackAddReqOrBuilder {
        public static final int PLAYERID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final ChatBlackAddReq DEFAULT_INSTANCE = new ChatBlackAddReq();
        private static final Parser<ChatBlackAddReq> PARSER = new AbstractParser<ChatBlackAddReq>() {
            @Override
            public ChatBlackAddReq parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ChatBlackAddReq(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;
        private long playerId_;

        private ChatBlackAddReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private ChatBlackAddReq() {
            this.memoizedIsInitialized = (byte) -1;
            this.playerId_ = 0L;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ChatBlackAddReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // field 1 (playerId), varint
                            if (readTag == 8) {
                                this.playerId_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (codedInputStream.skipField(readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                }
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static ChatBlackAddReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChatBlackAddReq> parser() {
            return PARSER;
        }

        @Override
        public Parser<ChatBlackAddReq> getParserForType() {
            return PARSER;
        }

        @Override
        public ChatBlackAddReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackAddReq_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackAddReq_fieldAccessorTable.ensureFieldAccessorsInitialized(ChatBlackAddReq.class, Builder.class);
        }

        @Override
        public long getPlayerId() {
            return this.playerId_;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long playerId = this.playerId_;
            if (playerId != 0) {
                codedOutputStream.writeInt64(1, playerId);
            }
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            long playerId = this.playerId_;
            if (playerId != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, playerId);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChatBlackAddReq)) {
                return super.equals(obj);
            }
            ChatBlackAddReq chatBlackAddReq = (ChatBlackAddReq) obj;
            return getPlayerId() == chatBlackAddReq.getPlayerId();
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getPlayerId())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static ChatBlackAddReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ChatBlackAddReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static ChatBlackAddReq parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static ChatBlackAddReq parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static ChatBlackAddReq parseFrom(InputStream inputStream) throws IOException {
            return (ChatBlackAddReq) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ChatBlackAddReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackAddReq) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ChatBlackAddReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (ChatBlackAddReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ChatBlackAddReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackAddReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ChatBlackAddReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (ChatBlackAddReq) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static ChatBlackAddReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ChatBlackAddReq) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChatBlackAddReq chatBlackAddReq) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(chatBlackAddReq);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ChatBlackAddReqOrBuilder {
            private long playerId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackAddReq_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackAddReq_fieldAccessorTable.ensureFieldAccessorsInitialized(ChatBlackAddReq.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = ChatBlackAddReq.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.playerId_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ChatBlackProto.internal_static_com_evvevia_entity_ChatBlackAddReq_descriptor;
            }

            @Override
            public ChatBlackAddReq getDefaultInstanceForType() {
                return ChatBlackAddReq.getDefaultInstance();
            }

            @Override
            public ChatBlackAddReq build() {
                ChatBlackAddReq buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public ChatBlackAddReq buildPartial() {
                ChatBlackAddReq chatBlackAddReq = new ChatBlackAddReq(this);
                chatBlackAddReq.playerId_ = this.playerId_;
                onBuilt();
                return chatBlackAddReq;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof ChatBlackAddReq) {
                    return mergeFrom((ChatBlackAddReq) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ChatBlackAddReq chatBlackAddReq) {
                if (chatBlackAddReq == ChatBlackAddReq.getDefaultInstance()) {
                    return this;
                }
                if (chatBlackAddReq.getPlayerId() != 0) {
                    setPlayerId(chatBlackAddReq.getPlayerId());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ChatBlackAddReq parsePartialFrom;
                ChatBlackAddReq chatBlackAddReq = null;
                try {
                    try {
                        parsePartialFrom = ChatBlackAddReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        chatBlackAddReq = (ChatBlackAddReq) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (chatBlackAddReq != null) {
                        mergeFrom(chatBlackAddReq);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            @Override
            public long getPlayerId() {
                return this.playerId_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            public Builder setPlayerId(long value) {
                this.playerId_ = value;
                onChanged();
                return this;
            }

            public Builder clearPlayerId() {
                this.playerId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface ChatBlackAddReqOrBuilder extends MessageOrBuilder {
        long getPlayerId();
    }
}
