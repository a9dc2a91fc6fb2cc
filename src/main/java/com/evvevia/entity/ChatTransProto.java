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

public final class ChatTransProto {
    private ChatTransProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        String[] strs = new String[]{"\n\u0010chat_trans.proto\u0012\u0016com.chatlibrary.entity\"X\n\fChatTransReq\u0012\u000e\n\u0006msg_id\u0018\u0001 \u0001(\u0003\u0012\f\n\u0004text\u0018\u0002 \u0001(\t\u0012\u0017\n\u000ftarget_language\u0018\u0003 \u0001(\t\u0012\u0011\n\tplayer_id\u0018\u0004 \u0001(\u0003\"i\n\fChatTransRsp\u0012\u000e\n\u0006msg_id\u0018\u0001 \u0001(\u0003\u0012\u0017\n\u000ftranslated_text\u0018\u0002 \u0001(\t\u0012\u0017\n\u000fsource_language\u0018\u0003 \u0001(\t\u0012\u0017\n\u000ftarget_language\u0018\u0004 \u0001(\tB\u0010B\u000eChatTransProtob\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner descriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strs,
                new Descriptors.FileDescriptor[]{}, descriptorAssigner);
        internal_static_com_evvevia_entity_ChatTransReq_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_evvevia_entity_ChatTransReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                ChatTransProto.internal_static_com_evvevia_entity_ChatTransReq_descriptor,
                new String[]{"MsgId", "Text", "TargetLanguage", "PlayerId"});
        internal_static_com_evvevia_entity_ChatTransRsp_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_com_evvevia_entity_ChatTransRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                ChatTransProto.internal_static_com_evvevia_entity_ChatTransRsp_descriptor,
                new String[]{"MsgId", "TranslatedText", "SourceLanguage", "TargetLanguage"});
    }

    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_ChatTransReq_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_ChatTransReq_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_ChatTransRsp_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_ChatTransRsp_fieldAccessorTable;

    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class ChatTransRsp extends GeneratedMessageV3 implements ChatTransRspOrBuilder {

        private static final long serialVersionUID = 0L;

        private ChatTransRsp() {
            msgId_ = 0L;
            translatedText_ = "";
            sourceLanguage_ = "";
            targetLanguage_ = "";
        }

        public static Descriptors.Descriptor getDescriptor() {
            return internal_static_com_evvevia_entity_ChatTransRsp_descriptor;
        }

        private byte memoizedIsInitialized = -1;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        private long msgId_;

        public long getMsgId() {
            return msgId_;
        }

        public static final int TRANSLATED_TEXT_FIELD_NUMBER = 2;
        private volatile Object translatedText_;

        public String getTranslatedText() {
            final Object ref = translatedText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                translatedText_ = s;
                return s;
            }
        }

        public ByteString getTranslatedTextBytes() {
            final Object ref = translatedText_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                translatedText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SOURCE_LANGUAGE_FIELD_NUMBER = 3;
        private volatile Object sourceLanguage_;

        public String getSourceLanguage() {
            final Object ref = sourceLanguage_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                sourceLanguage_ = s;
                return s;
            }
        }

        public ByteString getSourceLanguageBytes() {
            final Object ref = sourceLanguage_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                sourceLanguage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TARGET_LANGUAGE_FIELD_NUMBER = 4;
        private volatile Object targetLanguage_;

        public String getTargetLanguage() {
            final Object ref = targetLanguage_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                targetLanguage_ = s;
                return s;
            }
        }

        public ByteString getTargetLanguageBytes() {
            final Object ref = targetLanguage_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                targetLanguage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static ChatTransRsp parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_evvevia_entity_ChatTransRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ChatTransRsp.class, ChatTransRsp.Builder.class);
        }

        public static ChatTransRsp parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ChatTransRsp parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatTransRsp parseFrom(ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatTransRsp parseFrom(byte[] data,
                                             ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChatTransRsp)) {
                return super.equals(obj);
            }
            ChatTransRsp other = (ChatTransRsp) obj;

            boolean result = true;
            result = result && (getMsgId() == other.getMsgId());
            result = result && getTranslatedText().equals(other.getTranslatedText());
            result = result && getSourceLanguage().equals(other.getSourceLanguage());
            result = result && getTargetLanguage().equals(other.getTargetLanguage());
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + MSG_ID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getMsgId());
            hash = (37 * hash) + TRANSLATED_TEXT_FIELD_NUMBER;
            hash = (53 * hash) + getTranslatedText().hashCode();
            hash = (37 * hash) + SOURCE_LANGUAGE_FIELD_NUMBER;
            hash = (53 * hash) + getSourceLanguage().hashCode();
            hash = (37 * hash) + TARGET_LANGUAGE_FIELD_NUMBER;
            hash = (53 * hash) + getTargetLanguage().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public ChatTransRsp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Unknown fields are skipped while parsing and never kept.
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ChatTransRsp(CodedInputStream input,
                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            msgId_ = input.readInt64();
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            translatedText_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            sourceLanguage_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            targetLanguage_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChatTransRsp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        private ChatTransRsp(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static ChatTransRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatTransRsp parseFrom(ByteString data,
                                             ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<ChatTransRsp> parser() {
            return PARSER;
        }

        public static ChatTransRsp parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ChatTransRsp parseFrom(CodedInputStream input,
                                             ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatTransRsp parseFrom(InputStream input,
                                             ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatTransRsp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public Parser<ChatTransRsp> getParserForType() {
            return PARSER;
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder()
                    : new Builder().mergeFrom(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (msgId_ != 0L) {
                output.writeInt64(MSG_ID_FIELD_NUMBER, msgId_);
            }
            if (!(getTranslatedTextBytes().isEmpty())) {
                GeneratedMessageV3.writeString(output, 2, translatedText_);
            }
            if (!(getSourceLanguageBytes().isEmpty())) {
                GeneratedMessageV3.writeString(output, 3, sourceLanguage_);
            }
            if (!(getTargetLanguageBytes().isEmpty())) {
                GeneratedMessageV3.writeString(output, 4, targetLanguage_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (msgId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(MSG_ID_FIELD_NUMBER, msgId_);
            }
            if (!(getTranslatedTextBytes().isEmpty())) {
                size += GeneratedMessageV3.computeStringSize(2, translatedText_);
            }
            if (!(getSourceLanguageBytes().isEmpty())) {
                size += GeneratedMessageV3.computeStringSize(3, sourceLanguage_);
            }
            if (!(getTargetLanguageBytes().isEmpty())) {
                size += GeneratedMessageV3.computeStringSize(4, targetLanguage_);
            }
            memoizedSize = size;
            return size;
        }

        private static final ChatTransRsp DEFAULT_INSTANCE = new ChatTransRsp();

        private static final Parser<ChatTransRsp> PARSER = new AbstractParser<ChatTransRsp>() {

            public ChatTransRsp parsePartialFrom(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ChatTransRsp(input, extensionRegistry);
            }
        };

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ChatTransRspOrBuilder {

            public static Descriptors.Descriptor getDescriptor() {
                return internal_static_com_evvevia_entity_ChatTransRsp_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_evvevia_entity_ChatTransRsp_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ChatTransRsp.class,
                                ChatTransRsp.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatTransRsp.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                msgId_ = 0L;
                translatedText_ = "";
                sourceLanguage_ = "";
                targetLanguage_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_evvevia_entity_ChatTransRsp_descriptor;
            }

            public ChatTransRsp getDefaultInstanceForType() {
                return ChatTransRsp.getDefaultInstance();
            }

            public ChatTransRsp build() {
                ChatTransRsp result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ChatTransRsp buildPartial() {
                ChatTransRsp result = new ChatTransRsp(this);
                result.msgId_ = msgId_;
                result.translatedText_ = translatedText_;
                result.sourceLanguage_ = sourceLanguage_;
                result.targetLanguage_ = targetLanguage_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index,
                        value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ChatTransRsp) {
                    return mergeFrom((ChatTransRsp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ChatTransRsp other) {
                if (other == ChatTransRsp.getDefaultInstance())
                    return this;
                if (other.getMsgId() != 0L) {
                    setMsgId(other.getMsgId());
                }
                if (!other.getTranslatedText().isEmpty()) {
                    translatedText_ = other.translatedText_;
                    onChanged();
                }
                if (!other.getSourceLanguage().isEmpty()) {
                    sourceLanguage_ = other.sourceLanguage_;
                    onChanged();
                }
                if (!other.getTargetLanguage().isEmpty()) {
                    targetLanguage_ = other.targetLanguage_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ChatTransRsp parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input,
                            extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatTransRsp) e
                            .getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private long msgId_;

            public long getMsgId() {
                return msgId_;
            }

            public Builder setMsgId(long value) {

                msgId_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsgId() {

                msgId_ = 0L;
                onChanged();
                return this;
            }

            private Object translatedText_ = "";

            public String getTranslatedText() {
                final Object ref = translatedText_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString) ref;
                    final String s = bs.toStringUtf8();
                    translatedText_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTranslatedTextBytes() {
                final Object ref = translatedText_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);
                    translatedText_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTranslatedText(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                translatedText_ = value;
                onChanged();
                return this;
            }

            public Builder setTranslatedTextBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                translatedText_ = value;
                onChanged();
                return this;
            }

            public Builder clearTranslatedText() {

                translatedText_ = getDefaultInstance().getTranslatedText();
                onChanged();
                return this;
            }

            private Object sourceLanguage_ = "";

            public String getSourceLanguage() {
                final Object ref = sourceLanguage_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString) ref;
                    final String s = bs.toStringUtf8();
                    sourceLanguage_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSourceLanguageBytes() {
                final Object ref = sourceLanguage_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);
                    sourceLanguage_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSourceLanguage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sourceLanguage_ = value;
                onChanged();
                return this;
            }

            public Builder setSourceLanguageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                sourceLanguage_ = value;
                onChanged();
                return this;
            }

            public Builder clearSourceLanguage() {

                sourceLanguage_ = getDefaultInstance().getSourceLanguage();
                onChanged();
                return this;
            }

            private Object targetLanguage_ = "";

            public String getTargetLanguage() {
                final Object ref = targetLanguage_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString) ref;
                    final String s = bs.toStringUtf8();
                    targetLanguage_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTargetLanguageBytes() {
                final Object ref = targetLanguage_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);
                    targetLanguage_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTargetLanguage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                targetLanguage_ = value;
                onChanged();
                return this;
            }

            public Builder setTargetLanguageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                targetLanguage_ = value;
                onChanged();
                return this;
            }

            public Builder clearTargetLanguage() {

                targetLanguage_ = getDefaultInstance().getTargetLanguage();
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

    }

    public interface ChatTransRspOrBuilder extends MessageOrBuilder {

        long getMsgId();

        String getTranslatedText();

        ByteString getTranslatedTextBytes();

        String getSourceLanguage();

        ByteString getSourceLanguageBytes();

        String getTargetLanguage();

        ByteString getTargetLanguageBytes();
    }

    public static final class ChatTransReq extends GeneratedMessageV3 implements ChatTransReqOrBuilder {

        private static final long serialVersionUID = 0L;

        private ChatTransReq() {
            msgId_ = 0L;
            text_ = "";
            targetLanguage_ = "";
            playerId_ = 0L;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return internal_static_com_evvevia_entity_ChatTransReq_descriptor;
        }

        private byte memoizedIsInitialized = -1;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        private long msgId_;

        public long getMsgId() {
            return msgId_;
        }

        public static final int TEXT_FIELD_NUMBER = 2;
        private volatile Object text_;

        public String getText() {
            final Object ref = text_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                text_ = s;
                return s;
            }
        }

        public ByteString getTextBytes() {
            final Object ref = text_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                text_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TARGET_LANGUAGE_FIELD_NUMBER = 3;
        private volatile Object targetLanguage_;

        public String getTargetLanguage() {
            final Object ref = targetLanguage_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                targetLanguage_ = s;
                return s;
            }
        }

        public ByteString getTargetLanguageBytes() {
            final Object ref = targetLanguage_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                targetLanguage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PLAYER_ID_FIELD_NUMBER = 4;
        private long playerId_;

        public long getPlayerId() {
            return playerId_;
        }

        public static ChatTransReq parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_evvevia_entity_ChatTransReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ChatTransReq.class, ChatTransReq.Builder.class);
        }

        public static ChatTransReq parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ChatTransReq parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatTransReq parseFrom(ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatTransReq parseFrom(byte[] data,
                                             ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChatTransReq)) {
                return super.equals(obj);
            }
            ChatTransReq other = (ChatTransReq) obj;

            boolean result = true;
            result = result && (getMsgId() == other.getMsgId());
            result = result && getText().equals(other.getText());
            result = result && getTargetLanguage().equals(other.getTargetLanguage());
            result = result && (getPlayerId() == other.getPlayerId());
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + MSG_ID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getMsgId());
            hash = (37 * hash) + TEXT_FIELD_NUMBER;
            hash = (53 * hash) + getText().hashCode();
            hash = (37 * hash) + TARGET_LANGUAGE_FIELD_NUMBER;
            hash = (53 * hash) + getTargetLanguage().hashCode();
            hash = (37 * hash) + PLAYER_ID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getPlayerId());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public ChatTransReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        // Unknown fields are skipped while parsing and never kept.
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ChatTransReq(CodedInputStream input,
                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            msgId_ = input.readInt64();
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            text_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            targetLanguage_ = s;
                            break;
                        }
                        case 32: {

                            playerId_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChatTransReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        private ChatTransReq(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static ChatTransReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatTransReq parseFrom(ByteString data,
                                             ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<ChatTransReq> parser() {
            return PARSER;
        }

        public static ChatTransReq parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ChatTransReq parseFrom(CodedInputStream input,
                                             ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatTransReq parseFrom(InputStream input,
                                             ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatTransReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public Parser<ChatTransReq> getParserForType() {
            return PARSER;
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder()
                    : new Builder().mergeFrom(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (msgId_ != 0L) {
                output.writeInt64(MSG_ID_FIELD_NUMBER, msgId_);
            }
            if (!(getTextBytes().isEmpty())) {
                GeneratedMessageV3.writeString(output, 2, text_);
            }
            if (!(getTargetLanguageBytes().isEmpty())) {
                GeneratedMessageV3.writeString(output, 3, targetLanguage_);
            }
            if (playerId_ != 0L) {
                output.writeInt64(PLAYER_ID_FIELD_NUMBER, playerId_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (msgId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(MSG_ID_FIELD_NUMBER, msgId_);
            }
            if (!(getTextBytes().isEmpty())) {
                size += GeneratedMessageV3.computeStringSize(2, text_);
            }
            if (!(getTargetLanguageBytes().isEmpty())) {
                size += GeneratedMessageV3.computeStringSize(3, targetLanguage_);
            }
            if (playerId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(PLAYER_ID_FIELD_NUMBER, playerId_);
            }
            memoizedSize = size;
            return size;
        }

        private static final ChatTransReq DEFAULT_INSTANCE = new ChatTransReq();

        private static final Parser<ChatTransReq> PARSER = new AbstractParser<ChatTransReq>() {

            public ChatTransReq parsePartialFrom(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ChatTransReq(input, extensionRegistry);
            }
        };

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ChatTransReqOrBuilder {

            public static Descriptors.Descriptor getDescriptor() {
                return internal_static_com_evvevia_entity_ChatTransReq_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_evvevia_entity_ChatTransReq_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ChatTransReq.class,
                                ChatTransReq.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatTransReq.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                msgId_ = 0L;
                text_ = "";
                targetLanguage_ = "";
                playerId_ = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_evvevia_entity_ChatTransReq_descriptor;
            }

            public ChatTransReq getDefaultInstanceForType() {
                return ChatTransReq.getDefaultInstance();
            }

            public ChatTransReq build() {
                ChatTransReq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ChatTransReq buildPartial() {
                ChatTransReq result = new ChatTransReq(this);
                result.msgId_ = msgId_;
                result.text_ = text_;
                result.targetLanguage_ = targetLanguage_;
                result.playerId_ = playerId_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index,
                        value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ChatTransReq) {
                    return mergeFrom((ChatTransReq) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ChatTransReq other) {
                if (other == ChatTransReq.getDefaultInstance())
                    return this;
                if (other.getMsgId() != 0L) {
                    setMsgId(other.getMsgId());
                }
                if (!other.getText().isEmpty()) {
                    text_ = other.text_;
                    onChanged();
                }
                if (!other.getTargetLanguage().isEmpty()) {
                    targetLanguage_ = other.targetLanguage_;
                    onChanged();
                }
                if (other.getPlayerId() != 0L) {
                    setPlayerId(other.getPlayerId());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ChatTransReq parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input,
                            extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatTransReq) e
                            .getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private long msgId_;

            public long getMsgId() {
                return msgId_;
            }

            public Builder setMsgId(long value) {

                msgId_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsgId() {

                msgId_ = 0L;
                onChanged();
                return this;
            }

            private Object text_ = "";

            public String getText() {
                final Object ref = text_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString) ref;
                    final String s = bs.toStringUtf8();
                    text_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTextBytes() {
                final Object ref = text_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);
                    text_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setText(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                text_ = value;
                onChanged();
                return this;
            }

            public Builder setTextBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                text_ = value;
                onChanged();
                return this;
            }

            public Builder clearText() {

                text_ = getDefaultInstance().getText();
                onChanged();
                return this;
            }

            private Object targetLanguage_ = "";

            public String getTargetLanguage() {
                final Object ref = targetLanguage_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString) ref;
                    final String s = bs.toStringUtf8();
                    targetLanguage_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTargetLanguageBytes() {
                final Object ref = targetLanguage_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);
                    targetLanguage_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTargetLanguage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                targetLanguage_ = value;
                onChanged();
                return this;
            }

            public Builder setTargetLanguageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                targetLanguage_ = value;
                onChanged();
                return this;
            }

            public Builder clearTargetLanguage() {

                targetLanguage_ = getDefaultInstance().getTargetLanguage();
                onChanged();
                return this;
            }

            private long playerId_;

            public long getPlayerId() {
                return playerId_;
            }

            public Builder setPlayerId(long value) {

                playerId_ = value;
                onChanged();
                return this;
            }

            public Builder clearPlayerId() {

                playerId_ = 0L;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

    }

    public interface ChatTransReqOrBuilder extends MessageOrBuilder {

        long getMsgId();

        String getText();

        ByteString getTextBytes();

        String getTargetLanguage();

        ByteString getTargetLanguageBytes();

        long getPlayerId();
    }
}
