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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatGroupMsgProto {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_GroupMsgReq_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_GroupMsgReq_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_GroupMsgRsp_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_GroupMsgRsp_fieldAccessorTable;

    static {
        // Serialized descriptor of chat_group_msg.proto
        String[] descriptorData = {"\n\u0014chat_group_msg.proto\u0012\u0016com.chatlibrary.entity\u001a\u000echat_msg.proto\"\u001f\n\u000bGroupMsgReq\u0012\u0010\n\bgroup_id\u0018\u0001 \u0001(\u0003\"U\n\u000bGroupMsgRsp\u0012\u0010\n\bgroup_id\u0018\u0001 \u0001(\u0003\u00124\n\u000bhistory_msg\u0018\u0002 \u0003(\u000b2\u001f.com.chatlibrary.entity.ChatMsgB\u0013B\u0011ChatGroupMsgProtob\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ChatGroupMsgProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ChatMsgProto.getDescriptor()}, assigner);
        internal_static_com_evvevia_entity_GroupMsgReq_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_evvevia_entity_GroupMsgReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evvevia_entity_GroupMsgReq_descriptor, new String[]{"GroupId"});
        internal_static_com_evvevia_entity_GroupMsgRsp_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_com_evvevia_entity_GroupMsgRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evvevia_entity_GroupMsgRsp_descriptor, new String[]{"GroupId", "HistoryMsg"});
        ChatMsgProto.getDescriptor();
    }

    public interface GroupMsgReqOrBuilder extends MessageOrBuilder {
        long getGroupId();
    }

    public interface GroupMsgRspOrBuilder extends MessageOrBuilder {
        long getGroupId();

        ChatMsgProto.ChatMsg getHistoryMsg(int index);

        int getHistoryMsgCount();

        List<ChatMsgProto.ChatMsg> getHistoryMsgList();

        ChatMsgProto.ChatMsgOrBuilder getHistoryMsgOrBuilder(int index);

        List<? extends ChatMsgProto.ChatMsgOrBuilder> getHistoryMsgOrBuilderList();
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private ChatGroupMsgProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class GroupMsgReq extends GeneratedMessageV3 implements GroupMsgReqOrBuilder {
        private static final GroupMsgReq DEFAULT_INSTANCE = new GroupMsgReq();
        public static final int GROUP_ID_FIELD_NUMBER = 1;
        private static final Parser<GroupMsgReq> PARSER = new AbstractParser<GroupMsgReq>() {
            @Override
            public GroupMsgReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GroupMsgReq(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private long groupId_;

        private GroupMsgReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GroupMsgReq() {
            this.memoizedIsInitialized = -1;
            this.groupId_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private GroupMsgReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            try {
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.groupId_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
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
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatGroupMsgProto.internal_static_com_evvevia_entity_GroupMsgReq_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatGroupMsgProto.internal_static_com_evvevia_entity_GroupMsgReq_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupMsgReq.class, Builder.class);
        }

        @Override
        public long getGroupId() {
            return this.groupId_;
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
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            long groupId = this.groupId_;
            if (groupId != 0) {
                output.writeInt64(1, groupId);
            }
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            long groupId = this.groupId_;
            if (groupId != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, groupId);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GroupMsgReq)) {
                return super.equals(obj);
            }
            GroupMsgReq other = (GroupMsgReq) obj;
            if (getGroupId() == other.getGroupId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = ((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getGroupId())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static GroupMsgReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupMsgReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupMsgReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupMsgReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GroupMsgReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GroupMsgReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GroupMsgReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GroupMsgReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GroupMsgReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GroupMsgReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GroupMsgReqOrBuilder {
            private long groupId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatGroupMsgProto.internal_static_com_evvevia_entity_GroupMsgReq_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatGroupMsgProto.internal_static_com_evvevia_entity_GroupMsgReq_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupMsgReq.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GroupMsgReq.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.groupId_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ChatGroupMsgProto.internal_static_com_evvevia_entity_GroupMsgReq_descriptor;
            }

            @Override
            public GroupMsgReq getDefaultInstanceForType() {
                return GroupMsgReq.getDefaultInstance();
            }

            @Override
            public GroupMsgReq build() {
                GroupMsgReq result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public GroupMsgReq buildPartial() {
                GroupMsgReq result = new GroupMsgReq(this);
                result.groupId_ = this.groupId_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GroupMsgReq) {
                    return mergeFrom((GroupMsgReq) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(GroupMsgReq other) {
                if (other == GroupMsgReq.getDefaultInstance()) {
                    return this;
                }
                if (other.getGroupId() != 0) {
                    setGroupId(other.getGroupId());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GroupMsgReq parsedMessage;
                GroupMsgReq parsedMessage2 = null;
                try {
                    try {
                        parsedMessage = GroupMsgReq.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage2 = (GroupMsgReq) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public long getGroupId() {
                return this.groupId_;
            }

            public Builder setGroupId(long value) {
                this.groupId_ = value;
                onChanged();
                return this;
            }

            public Builder clearGroupId() {
                this.groupId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }

        @Override
        public GroupMsgReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static GroupMsgReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GroupMsgReq> parser() {
            return PARSER;
        }

        @Override
        public Parser<GroupMsgReq> getParserForType() {
            return PARSER;
        }
    }

    public static final class GroupMsgRsp extends GeneratedMessageV3 implements GroupMsgRspOrBuilder {
        public static final int GROUP_ID_FIELD_NUMBER = 1;
        public static final int HISTORY_MSG_FIELD_NUMBER = 2;
        private static final GroupMsgRsp DEFAULT_INSTANCE = new GroupMsgRsp();
        private static final Parser<GroupMsgRsp> PARSER = new AbstractParser<GroupMsgRsp>() {
            @Override
            public GroupMsgRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GroupMsgRsp(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private long groupId_;
        private List<ChatMsgProto.ChatMsg> historyMsg_;
        private byte memoizedIsInitialized;

        private GroupMsgRsp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GroupMsgRsp() {
            this.memoizedIsInitialized = -1;
            this.groupId_ = 0;
            this.historyMsg_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private GroupMsgRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            try {
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.groupId_ = input.readInt64();
                        } else if (tag != 18) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.historyMsg_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            this.historyMsg_.add(input.readMessage(ChatMsgProto.ChatMsg.parser(), extensionRegistry));
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                if ((mutable_bitField0_ & 2) == 2) {
                    this.historyMsg_ = Collections.unmodifiableList(this.historyMsg_);
                }
                makeExtensionsImmutable();
                throw th;
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.historyMsg_ = Collections.unmodifiableList(this.historyMsg_);
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatGroupMsgProto.internal_static_com_evvevia_entity_GroupMsgRsp_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatGroupMsgProto.internal_static_com_evvevia_entity_GroupMsgRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupMsgRsp.class, Builder.class);
        }

        @Override
        public long getGroupId() {
            return this.groupId_;
        }

        @Override
        public List<ChatMsgProto.ChatMsg> getHistoryMsgList() {
            return this.historyMsg_;
        }

        @Override
        public List<? extends ChatMsgProto.ChatMsgOrBuilder> getHistoryMsgOrBuilderList() {
            return this.historyMsg_;
        }

        @Override
        public int getHistoryMsgCount() {
            return this.historyMsg_.size();
        }

        @Override
        public ChatMsgProto.ChatMsg getHistoryMsg(int index) {
            return this.historyMsg_.get(index);
        }

        @Override
        public ChatMsgProto.ChatMsgOrBuilder getHistoryMsgOrBuilder(int index) {
            return this.historyMsg_.get(index);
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
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            long groupId = this.groupId_;
            if (groupId != 0) {
                output.writeInt64(1, groupId);
            }
            for (int i = 0; i < this.historyMsg_.size(); i++) {
                output.writeMessage(2, this.historyMsg_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            long groupId = this.groupId_;
            if (groupId != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, groupId);
            }
            for (int i = 0; i < this.historyMsg_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.historyMsg_.get(i));
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GroupMsgRsp)) {
                return super.equals(obj);
            }
            GroupMsgRsp other = (GroupMsgRsp) obj;
            if (getGroupId() == other.getGroupId() && getHistoryMsgList().equals(other.getHistoryMsgList())) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = ((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getGroupId());
            if (getHistoryMsgCount() > 0) {
                hash = (((hash * 37) + 2) * 53) + getHistoryMsgList().hashCode();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static GroupMsgRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupMsgRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupMsgRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupMsgRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupMsgRsp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GroupMsgRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GroupMsgRsp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GroupMsgRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GroupMsgRsp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GroupMsgRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GroupMsgRsp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GroupMsgRspOrBuilder {
            private int bitField0_;
            private long groupId_;
            private RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> historyMsgBuilder_;
            private List<ChatMsgProto.ChatMsg> historyMsg_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatGroupMsgProto.internal_static_com_evvevia_entity_GroupMsgRsp_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatGroupMsgProto.internal_static_com_evvevia_entity_GroupMsgRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupMsgRsp.class, Builder.class);
            }

            private Builder() {
                this.historyMsg_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.historyMsg_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GroupMsgRsp.alwaysUseFieldBuilders) {
                    getHistoryMsgFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.groupId_ = 0;
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.historyMsg_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ChatGroupMsgProto.internal_static_com_evvevia_entity_GroupMsgRsp_descriptor;
            }

            @Override
            public GroupMsgRsp getDefaultInstanceForType() {
                return GroupMsgRsp.getDefaultInstance();
            }

            @Override
            public GroupMsgRsp build() {
                GroupMsgRsp result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public GroupMsgRsp buildPartial() {
                List<ChatMsgProto.ChatMsg> list;
                GroupMsgRsp result = new GroupMsgRsp(this);
                int from_bitField0_ = this.bitField0_;
                result.groupId_ = this.groupId_;
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.historyMsg_ = Collections.unmodifiableList(this.historyMsg_);
                        this.bitField0_ &= -3;
                    }
                    list = this.historyMsg_;
                } else {
                    list = repeatedFieldBuilderV3.build();
                }
                result.historyMsg_ = list;
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GroupMsgRsp) {
                    return mergeFrom((GroupMsgRsp) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(GroupMsgRsp other) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> fieldBuilder;
                if (other == GroupMsgRsp.getDefaultInstance()) {
                    return this;
                }
                if (other.getGroupId() != 0) {
                    setGroupId(other.getGroupId());
                }
                if (this.historyMsgBuilder_ == null) {
                    if (!other.historyMsg_.isEmpty()) {
                        if (this.historyMsg_.isEmpty()) {
                            this.historyMsg_ = other.historyMsg_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureHistoryMsgIsMutable();
                            this.historyMsg_.addAll(other.historyMsg_);
                        }
                        onChanged();
                    }
                } else if (!other.historyMsg_.isEmpty()) {
                    if (this.historyMsgBuilder_.isEmpty()) {
                        this.historyMsgBuilder_.dispose();
                        this.historyMsgBuilder_ = null;
                        this.historyMsg_ = other.historyMsg_;
                        this.bitField0_ &= -3;
                        if (GroupMsgRsp.alwaysUseFieldBuilders) {
                            fieldBuilder = getHistoryMsgFieldBuilder();
                        } else {
                            fieldBuilder = null;
                        }
                        this.historyMsgBuilder_ = fieldBuilder;
                    } else {
                        this.historyMsgBuilder_.addAllMessages(other.historyMsg_);
                    }
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GroupMsgRsp parsedMessage;
                GroupMsgRsp parsedMessage2 = null;
                try {
                    try {
                        parsedMessage = GroupMsgRsp.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage2 = (GroupMsgRsp) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public long getGroupId() {
                return this.groupId_;
            }

            public Builder setGroupId(long value) {
                this.groupId_ = value;
                onChanged();
                return this;
            }

            public Builder clearGroupId() {
                this.groupId_ = 0;
                onChanged();
                return this;
            }

            private void ensureHistoryMsgIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.historyMsg_ = new ArrayList<>(this.historyMsg_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public List<ChatMsgProto.ChatMsg> getHistoryMsgList() {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.historyMsg_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getHistoryMsgCount() {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.historyMsg_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public ChatMsgProto.ChatMsg getHistoryMsg(int index) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.historyMsg_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setHistoryMsg(int index, ChatMsgProto.ChatMsg value) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureHistoryMsgIsMutable();
                        this.historyMsg_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setHistoryMsg(int index, ChatMsgProto.ChatMsg.Builder builderForValue) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureHistoryMsgIsMutable();
                    this.historyMsg_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addHistoryMsg(ChatMsgProto.ChatMsg value) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureHistoryMsgIsMutable();
                        this.historyMsg_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addHistoryMsg(int index, ChatMsgProto.ChatMsg value) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureHistoryMsgIsMutable();
                        this.historyMsg_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addHistoryMsg(ChatMsgProto.ChatMsg.Builder builderForValue) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureHistoryMsgIsMutable();
                    this.historyMsg_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addHistoryMsg(int index, ChatMsgProto.ChatMsg.Builder builderForValue) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureHistoryMsgIsMutable();
                    this.historyMsg_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllHistoryMsg(Iterable<? extends ChatMsgProto.ChatMsg> values) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureHistoryMsgIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.historyMsg_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearHistoryMsg() {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.historyMsg_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeHistoryMsg(int index) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureHistoryMsgIsMutable();
                    this.historyMsg_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public ChatMsgProto.ChatMsg.Builder getHistoryMsgBuilder(int index) {
                return (ChatMsgProto.ChatMsg.Builder) getHistoryMsgFieldBuilder().getBuilder(index);
            }

            @Override
            public ChatMsgProto.ChatMsgOrBuilder getHistoryMsgOrBuilder(int index) {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.historyMsg_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends ChatMsgProto.ChatMsgOrBuilder> getHistoryMsgOrBuilderList() {
                RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> repeatedFieldBuilderV3 = this.historyMsgBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.historyMsg_);
            }

            public ChatMsgProto.ChatMsg.Builder addHistoryMsgBuilder() {
                return (ChatMsgProto.ChatMsg.Builder) getHistoryMsgFieldBuilder().addBuilder(ChatMsgProto.ChatMsg.getDefaultInstance());
            }

            public ChatMsgProto.ChatMsg.Builder addHistoryMsgBuilder(int index) {
                return (ChatMsgProto.ChatMsg.Builder) getHistoryMsgFieldBuilder().addBuilder(index, ChatMsgProto.ChatMsg.getDefaultInstance());
            }

            public List<ChatMsgProto.ChatMsg.Builder> getHistoryMsgBuilderList() {
                return getHistoryMsgFieldBuilder().getBuilderList();
            }

            // Switches the repeated field over to builder mode; the plain list is no longer used afterwards.
            private RepeatedFieldBuilderV3<ChatMsgProto.ChatMsg, ChatMsgProto.ChatMsg.Builder, ChatMsgProto.ChatMsgOrBuilder> getHistoryMsgFieldBuilder() {
                if (this.historyMsgBuilder_ == null) {
                    this.historyMsgBuilder_ = new RepeatedFieldBuilderV3<>(this.historyMsg_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.historyMsg_ = null;
                }
                return this.historyMsgBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }

        @Override
        public GroupMsgRsp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static GroupMsgRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GroupMsgRsp> parser() {
            return PARSER;
        }

        @Override
        public Parser<GroupMsgRsp> getParserForType() {
            return PARSER;
        }
    }
}
