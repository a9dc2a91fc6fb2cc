/*
 * Encodes and decodes three protocol-buffer messages: a request carrying three numeric ids; a
 * result that adds a boolean, an int-to-int map and a further int64; and a stop request that wraps
 * one request message plus an int id. Each message is immutable and comes either from the static
 * parseFrom family, which routes through a PARSER into a private stream-reading constructor, or
 * from a Builder whose build copies its fields into a new instance. Serialization follows proto3
 * rules, so zero, false and empty-map values are left off the wire and read back as defaults. The
 * descriptor and reflection tables the classes read are filled by the outer class's static
 * initializer, which Java runs before any nested class can read those fields.
 */
package com.evvevia.entity;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapField;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Container for the message types and the file-level descriptor; the private constructor keeps it
 * from being instantiated.
 */
public final class ChatSpeakProto {
  private ChatSpeakProto() {}
  /**
   * Forwards to the lite overload by widening the registry; because that overload has an empty
   * body, calling either one registers nothing for these messages.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Empty because none of the messages here declare extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by ChatSpeakReq and its Builder, so code can read the three numeric
   * fields from either a finished message or one still being built.
   */
  public interface ChatSpeakReqOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    
    long getPlayerId();

    
    int getChannelId();

    
    long getGroupId();
  }
  
  /**
   * Immutable message with three numeric fields numbered 1 to 3. Instances come from the parsing
   * constructor, from Builder.buildPartial, or are the shared DEFAULT_INSTANCE whose fields are
   * all zero.
   */
  public static final class ChatSpeakReq extends
      GeneratedMessageV3 implements
      ChatSpeakReqOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ChatSpeakReq.newBuilder() to construct.
    private ChatSpeakReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, so every field
     * starts at its proto3 default before any tag is read.
     */
    private ChatSpeakReq() {
      playerId_ = 0L;
      channelId_ = 0;
      groupId_ = 0L;
    }

    /**
     * Returns the empty set instead of inherited state, so fields the parser skipped are neither
     * kept nor written back out; the Builder's setUnknownFields and mergeUnknownFields likewise
     * discard their argument.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until the input ends or skipField reports an end-group tag. Each tag is (field
     * number << 3) | wire type, so 8 is field 1 as a varint, 16 is field 2 and 24 is field 3. A
     * field seen twice keeps the last value read, and unrecognised tags are skipped and dropped.
     * The default label sits before the numbered cases, but Java matches cases by value, so its
     * position does not matter.
     */
    private ChatSpeakReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means no more bytes are available for this message, which ends the loop
            // normally.
            case 0:
              done = true;
              break;
            default: {
              // skipField returns false for an end-group tag, which also ends this message; for
              // other unknown tags it consumes the field's bytes and the loop continues.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 8: {

              playerId_ = input.readInt64();
              break;
            }
            case 16: {

              // Field 2 is an int32 varint; a negative value written by writeInt32 takes 10 bytes
              // on the wire but reads back as the same int.
              channelId_ = input.readInt32();
              break;
            }
            case 24: {

              groupId_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so a caller such as Builder.mergeFrom can recover the
        // fields that were read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so the constructor keeps its single declared exception
        // type, again carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Placed in finally so it runs whether parsing completed or threw.
        makeExtensionsImmutable();
      }
    }
    /**
     * Looked up from the outer class's static fields, where it was taken as message type 0 of the
     * file descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakReq_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors for this class and its
     * Builder on first use, using the property names listed in the outer static block.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChatSpeakReq.class, Builder.class);
    }

    /**
     * Field numbers identify each field on the wire and are mixed into hashCode; changing one
     * makes previously encoded data decode into the wrong field or be skipped.
     */
    public static final int PLAYERID_FIELD_NUMBER = 1;
    private long playerId_;
    
    public long getPlayerId() {
      return playerId_;
    }

    public static final int CHANNEL_ID_FIELD_NUMBER = 2;
    private int channelId_;
    
    public int getChannelId() {
      return channelId_;
    }

    public static final int GROUP_ID_FIELD_NUMBER = 3;
    private long groupId_;
    
    public long getGroupId() {
      return groupId_;
    }

    /**
     * Memo for isInitialized: -1 means not yet computed, 1 true, 0 false. No field is required, so
     * the first call stores 1 and nothing here ever stores 0.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order and omits any that hold 0, following proto3 default
     * elision; a message whose fields are all zero serializes to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (playerId_ != 0L) {
        output.writeInt64(1, playerId_);
      }
      if (channelId_ != 0) {
        output.writeInt32(2, channelId_);
      }
      if (groupId_ != 0L) {
        output.writeInt64(3, groupId_);
      }
    }

    /**
     * Cached in memoizedSize with -1 meaning not computed, which is sound because the message
     * cannot change. Example: playerId 5 alone costs 2 bytes, one tag byte and one varint byte;
     * channelId -1 costs 11 bytes because a negative int32 is sign-extended to a 10-byte varint.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (playerId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, playerId_);
      }
      if (channelId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, channelId_);
      }
      if (groupId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(3, groupId_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Compares the three fields by value; an object of another type is handed to the superclass
     * comparison. Unknown fields take no part in the comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ChatSpeakReq)) {
        return super.equals(obj);
      }
      ChatSpeakReq other = (ChatSpeakReq) obj;

      boolean result = true;
      result = result && (getPlayerId()
          == other.getPlayerId());
      result = result && (getChannelId()
          == other.getChannelId());
      result = result && (getGroupId()
          == other.getGroupId());
      return result;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that happens to equal
     * 0 is recomputed on every call. The seed mixes in the descriptor's hash, then each field adds
     * its field number and its value with fixed multipliers, so the order of these steps decides
     * the result.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + PLAYERID_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getPlayerId());
      hash = (37 * hash) + CHANNEL_ID_FIELD_NUMBER;
      hash = (53 * hash) + getChannelId();
      hash = (37 * hash) + GROUP_ID_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getGroupId());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which builds through the stream constructor;
     * the ByteString and byte-array forms report malformed data as InvalidProtocolBufferException.
     */
    public static ChatSpeakReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatSpeakReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatSpeakReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatSpeakReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream forms go through parseWithIOException so that a genuine I/O error from the stream
     * reaches the caller as IOException rather than as a wrapped protocol error.
     */
    public static ChatSpeakReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatSpeakReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from the same stream.
     */
    public static ChatSpeakReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ChatSpeakReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ChatSpeakReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatSpeakReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which toBuilder turns into a fresh empty Builder without
     * copying anything.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype into a new Builder through mergeFrom, which sets only its non-zero fields;
     * because the starting builder is all zero, the result still matches prototype.
     */
    public static Builder newBuilder(ChatSpeakReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Skips the merge for DEFAULT_INSTANCE because it has no non-default value to copy.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a Builder attached to a parent so that changes made here are reported to the parent
     * through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable counterpart holding its own copies of the three fields; build and buildPartial copy
     * them into a new ChatSpeakReq, so the builder can keep being changed afterwards without
     * affecting messages already built.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ChatSpeakReqOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakReq_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakReq_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChatSpeakReq.class, Builder.class);
      }

      // Construct using com.evvevia.entity.ChatSpeakProto.ChatSpeakReq.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ChatSpeakReq.alwaysUseFieldBuilders) {
        }
      }
      /**
       * The base class clears its own state first, then each field is reset to its proto3 default.
       */
      @Override
      public Builder clear() {
        super.clear();
        playerId_ = 0L;

        channelId_ = 0;

        groupId_ = 0L;

        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakReq_descriptor;
      }

      @Override
      public ChatSpeakReq getDefaultInstanceForType() {
        return ChatSpeakReq.getDefaultInstance();
      }

      /**
       * Calls buildPartial and then isInitialized; since that method returns true for this type,
       * no uninitialized-message exception can be thrown here.
       */
      @Override
      public ChatSpeakReq build() {
        ChatSpeakReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Passes the builder to the message constructor for base-class state, copies each field
       * across, and then calls onBuilt to tell the base builder that a message was produced.
       */
      @Override
      public ChatSpeakReq buildPartial() {
        ChatSpeakReq result = new ChatSpeakReq(this);
        result.playerId_ = playerId_;
        result.channelId_ = channelId_;
        result.groupId_ = groupId_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      /**
       * Takes the typed merge when the argument is a ChatSpeakReq; any other message type goes
       * through the reflective merge in the base class.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ChatSpeakReq) {
          return mergeFrom((ChatSpeakReq)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Proto3 merge: a field in other overwrites this builder's value only when it is non-zero,
       * so a zero can never be merged in. Example: builder playerId 5, channelId 2 merged with
       * other playerId 0, channelId 7 gives playerId 5, channelId 7. Merging the default instance
       * returns at once without calling onChanged.
       */
      public Builder mergeFrom(ChatSpeakReq other) {
        if (other == ChatSpeakReq.getDefaultInstance()) return this;
        if (other.getPlayerId() != 0L) {
          setPlayerId(other.getPlayerId());
        }
        if (other.getChannelId() != 0) {
          setChannelId(other.getChannelId());
        }
        if (other.getGroupId() != 0L) {
          setGroupId(other.getGroupId());
        }
        onChanged();
        return this;
      }

      /**
       * No field is required, so a builder is ready to build in any state.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message with PARSER and merges it into this builder. If parsing throws, the
       * partial message carried by the exception is still merged in the finally block before the
       * unwrapped IOException propagates, so fields read before the error stay in the builder.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ChatSpeakReq parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ChatSpeakReq) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private long playerId_ ;
      
      public long getPlayerId() {
        return playerId_;
      }
      
      /**
       * Stores any value, 0 included; a stored 0 is later treated as unset by writeTo and
       * mergeFrom. onChanged notifies any parent builder of the edit.
       */
      public Builder setPlayerId(long value) {
        
        playerId_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Restores the proto3 default of 0, which leaves the field off the wire when built and
       * serialized.
       */
      public Builder clearPlayerId() {
        
        playerId_ = 0L;
        onChanged();
        return this;
      }

      private int channelId_ ;
      
      public int getChannelId() {
        return channelId_;
      }
      
      public Builder setChannelId(int value) {
        
        channelId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearChannelId() {
        
        channelId_ = 0;
        onChanged();
        return this;
      }

      private long groupId_ ;
      
      public long getGroupId() {
        return groupId_;
      }
      
      public Builder setGroupId(long value) {
        
        groupId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGroupId() {
        
        groupId_ = 0L;
        onChanged();
        return this;
      }
      /**
       * Ignores the argument and returns this, so unknown fields cannot be attached through the
       * builder.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Also discards its argument, matching getUnknownFields on the message, which reports an
       * empty set.
       */
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }
    }

    
    /**
     * Shared all-default instance created once in the static block; toBuilder and mergeFrom
     * compare against it by identity to skip needless work.
     */
    private static final ChatSpeakReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ChatSpeakReq();
    }

    public static ChatSpeakReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser object with no state of its own; parsePartialFrom delegates to the stream
     * constructor, and AbstractParser provides the byte-array, ByteString and stream overloads on
     * top of it.
     */
    private static final Parser<ChatSpeakReq>
        PARSER = new AbstractParser<ChatSpeakReq>() {
      @Override
      public ChatSpeakReq parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ChatSpeakReq(input, extensionRegistry);
      }
    };

    public static Parser<ChatSpeakReq> parser() {
      return PARSER;
    }

    @Override
    public Parser<ChatSpeakReq> getParserForType() {
      return PARSER;
    }

    @Override
    public ChatSpeakReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of ChatSpeakRes shared with its Builder, including the lookup methods for the
   * int-to-int opt map.
   */
  public interface ChatSpeakResOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    
    long getPlayerId();

    
    int getChannelId();

    
    long getGroupId();

    
    boolean getNoSpeak();

    
    int getOptCount();
    
    boolean containsOpt(
        int key);
    
    /**
     * Deprecated alias that returns the same map as getOptMap.
     */
    @Deprecated
    java.util.Map<Integer, Integer>
    getOpt();
    
    java.util.Map<Integer, Integer>
    getOptMap();
    
    int getOptOrDefault(int key, int defaultValue);
    
    int getOptOrThrow(int key);

    
    long getEndDate();
  }
  
  /**
   * Immutable message with six fields: three numeric ids, a boolean at field 4, an int32-to-int32
   * map at field 5 and an int64 at field 6. The map is held in a MapField that stays null until
   * the parser or a builder creates it.
   */
  public static final class ChatSpeakRes extends
      GeneratedMessageV3 implements
      ChatSpeakResOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ChatSpeakRes.newBuilder() to construct.
    private ChatSpeakRes(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets the scalar fields to proto3 defaults; opt_ is left null, and internalGetOpt substitutes
     * a shared empty map for every read.
     */
    private ChatSpeakRes() {
      playerId_ = 0L;
      channelId_ = 0;
      groupId_ = 0L;
      noSpeak_ = false;
      endDate_ = 0L;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags in the same way as ChatSpeakReq's parser, with three more kinds: 32 is field 4 as
     * a varint bool, 42 is field 5 as a length-delimited entry since (5 << 3) | 2 = 42, and 48 is
     * field 6. Each map pair arrives as its own small nested message holding a key and a value; a
     * key that appears again later in the stream overwrites the earlier value.
     */
    private ChatSpeakRes(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Bit 0x10 records whether opt_ has been allocated during this parse, so the map is created
      // on the first entry and reused for the ones that follow.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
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

              playerId_ = input.readInt64();
              break;
            }
            case 16: {

              channelId_ = input.readInt32();
              break;
            }
            case 24: {

              groupId_ = input.readInt64();
              break;
            }
            case 32: {

              noSpeak_ = input.readBool();
              break;
            }
            case 42: {
              // On the first map entry, replaces the null field with a fresh mutable MapField.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                opt_ = MapField.newMapField(
                    OptDefaultEntryHolder.defaultEntry);
                mutable_bitField0_ |= 0x00000010;
              }
              // Parses one pair with the default entry's parser; a pair that omits its key or its
              // value reads that part as 0, the default given to the holder's entry.
              com.google.protobuf.MapEntry<Integer, Integer>
              opt__ = input.readMessage(
                  OptDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              opt_.getMutableMap().put(
                  opt__.getKey(), opt__.getValue());
              break;
            }
            case 48: {

              endDate_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakRes_descriptor;
    }

    /**
     * Reflection hook that maps field number 5 to the opt map; any other number raises a
     * RuntimeException naming the number.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
        int number) {
      switch (number) {
        case 5:
          return internalGetOpt();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakRes_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChatSpeakRes.class, Builder.class);
    }

    private int bitField0_;
    public static final int PLAYERID_FIELD_NUMBER = 1;
    private long playerId_;
    
    public long getPlayerId() {
      return playerId_;
    }

    public static final int CHANNEL_ID_FIELD_NUMBER = 2;
    private int channelId_;
    
    public int getChannelId() {
      return channelId_;
    }

    public static final int GROUP_ID_FIELD_NUMBER = 3;
    private long groupId_;
    
    public long getGroupId() {
      return groupId_;
    }

    public static final int NO_SPEAK_FIELD_NUMBER = 4;
    private boolean noSpeak_;
    
    public boolean getNoSpeak() {
      return noSpeak_;
    }

    public static final int OPT_FIELD_NUMBER = 5;
    /**
     * Prototype entry that declares the map's key and value as INT32 with 0 defaults. Because it
     * lives in its own nested class, it is created the first time the map is touched, and reading
     * the outer descriptor field first triggers the outer class's static initializer.
     */
    private static final class OptDefaultEntryHolder {
      static final com.google.protobuf.MapEntry<
          Integer, Integer> defaultEntry =
              com.google.protobuf.MapEntry
              .<Integer, Integer>newDefaultInstance(
                  ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakRes_OptEntry_descriptor, 
                  com.google.protobuf.WireFormat.FieldType.INT32,
                  0,
                  com.google.protobuf.WireFormat.FieldType.INT32,
                  0);
    }
    private MapField<
        Integer, Integer> opt_;
    /**
     * Returns opt_, or while it is still null an empty MapField, so the read methods need no null
     * checks and see zero entries.
     */
    private MapField<Integer, Integer>
    internalGetOpt() {
      if (opt_ == null) {
        return MapField.emptyMapField(
            OptDefaultEntryHolder.defaultEntry);
      }
      return opt_;
    }
    
    /**
     * Each map read method goes through internalGetOpt, so all of them see an empty map when opt_
     * is null.
     */
    public int getOptCount() {
      return internalGetOpt().getMap().size();
    }
    
    public boolean containsOpt(
        int key) {

      return internalGetOpt().getMap().containsKey(key);
    }
    
    @Deprecated
    public java.util.Map<Integer, Integer> getOpt() {
      return getOptMap();
    }
    
    public java.util.Map<Integer, Integer> getOptMap() {
      return internalGetOpt().getMap();
    }
    
    /**
     * Returns the stored value when the key is present and defaultValue otherwise; a stored 0
     * comes back as 0 and is not replaced by the default.
     */
    public int getOptOrDefault(
        int key,
        int defaultValue) {

      java.util.Map<Integer, Integer> map =
          internalGetOpt().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    
    /**
     * Throws IllegalArgumentException with no message when the key is absent, instead of returning
     * a default.
     */
    public int getOptOrThrow(
        int key) {

      java.util.Map<Integer, Integer> map =
          internalGetOpt().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int ENDDATE_FIELD_NUMBER = 6;
    private long endDate_;
    
    public long getEndDate() {
      return endDate_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (playerId_ != 0L) {
        output.writeInt64(1, playerId_);
      }
      if (channelId_ != 0) {
        output.writeInt32(2, channelId_);
      }
      if (groupId_ != 0L) {
        output.writeInt64(3, groupId_);
      }
      if (noSpeak_ != false) {
        output.writeBool(4, noSpeak_);
      }
      // Writes one length-delimited entry under field 5 for each map pair, and nothing at all for
      // an empty map.
      GeneratedMessageV3
        .serializeIntegerMapTo(
          output,
          internalGetOpt(),
          OptDefaultEntryHolder.defaultEntry,
          5);
      if (endDate_ != 0L) {
        output.writeInt64(6, endDate_);
      }
    }

    /**
     * Cached in memoizedSize as in ChatSpeakReq, with -1 meaning not yet computed.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (playerId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, playerId_);
      }
      if (channelId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, channelId_);
      }
      if (groupId_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(3, groupId_);
      }
      if (noSpeak_ != false) {
        size += CodedOutputStream
          .computeBoolSize(4, noSpeak_);
      }
      // Each pair is sized as a full entry message. Example: key 3 with value 4 builds an entry of
      // 4 bytes, a tag and a varint for each part, and adds 6 bytes once field 5's tag byte and
      // length byte are counted.
      for (java.util.Map.Entry<Integer, Integer> entry
           : internalGetOpt().getMap().entrySet()) {
        // A temporary entry is built per pair only to measure it; the cost grows with the map's
        // size, but memoizedSize means it is paid once per message.
        com.google.protobuf.MapEntry<Integer, Integer>
        opt__ = OptDefaultEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build();
        size += CodedOutputStream.computeMessageSize(5, opt__);
      }
      if (endDate_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(6, endDate_);
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ChatSpeakRes)) {
        return super.equals(obj);
      }
      ChatSpeakRes other = (ChatSpeakRes) obj;

      boolean result = true;
      result = result && (getPlayerId()
          == other.getPlayerId());
      result = result && (getChannelId()
          == other.getChannelId());
      result = result && (getGroupId()
          == other.getGroupId());
      result = result && (getNoSpeak()
          == other.getNoSpeak());
      // Map fields compare by their entries, so two maps holding the same pairs are equal whatever
      // order the pairs were added in.
      result = result && internalGetOpt().equals(
          other.internalGetOpt());
      result = result && (getEndDate()
          == other.getEndDate());
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + PLAYERID_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getPlayerId());
      hash = (37 * hash) + CHANNEL_ID_FIELD_NUMBER;
      hash = (53 * hash) + getChannelId();
      hash = (37 * hash) + GROUP_ID_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getGroupId());
      hash = (37 * hash) + NO_SPEAK_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getNoSpeak());
      // The map is mixed in only when it has entries, so a null map and an empty one produce the
      // same hash.
      if (!internalGetOpt().getMap().isEmpty()) {
        hash = (37 * hash) + OPT_FIELD_NUMBER;
        hash = (53 * hash) + internalGetOpt().hashCode();
      }
      hash = (37 * hash) + ENDDATE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getEndDate());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ChatSpeakRes parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatSpeakRes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatSpeakRes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatSpeakRes parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatSpeakRes parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatSpeakRes parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ChatSpeakRes parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ChatSpeakRes parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ChatSpeakRes parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatSpeakRes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builder factories work as in ChatSpeakReq; copying a prototype also merges its map entries
     * into the new builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ChatSpeakRes prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Builder for ChatSpeakRes; its opt_ MapField is created on the first write and is handed to
     * the message by buildPartial, which is why every map write goes through
     * internalGetMutableOpt.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ChatSpeakResOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakRes_descriptor;
      }

      /**
       * Read-side reflection hook for map field 5, resolving through the builder's own
       * internalGetOpt.
       */
      @SuppressWarnings({"rawtypes"})
      protected MapField internalGetMapField(
          int number) {
        switch (number) {
          case 5:
            return internalGetOpt();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      /**
       * Write-side reflection hook; it returns the copy-on-write map, so reflective edits do not
       * reach messages that were already built.
       */
      @SuppressWarnings({"rawtypes"})
      protected MapField internalGetMutableMapField(
          int number) {
        switch (number) {
          case 5:
            return internalGetMutableOpt();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakRes_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChatSpeakRes.class, Builder.class);
      }

      // Construct using com.evvevia.entity.ChatSpeakProto.ChatSpeakRes.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ChatSpeakRes.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Clears the map through internalGetMutableOpt, which copies it first when a built message
       * shares it, so clearing the builder does not empty a map returned earlier by build.
       */
      @Override
      public Builder clear() {
        super.clear();
        playerId_ = 0L;

        channelId_ = 0;

        groupId_ = 0L;

        noSpeak_ = false;

        internalGetMutableOpt().clear();
        endDate_ = 0L;

        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChatSpeakProto.internal_static_com_evvevia_entity_ChatSpeakRes_descriptor;
      }

      @Override
      public ChatSpeakRes getDefaultInstanceForType() {
        return ChatSpeakRes.getDefaultInstance();
      }

      @Override
      public ChatSpeakRes build() {
        ChatSpeakRes result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each scalar field into a new ChatSpeakRes before handing over the map.
       */
      @Override
      public ChatSpeakRes buildPartial() {
        ChatSpeakRes result = new ChatSpeakRes(this);
        int from_bitField0_ = bitField0_;
        result.playerId_ = playerId_;
        result.channelId_ = channelId_;
        result.groupId_ = groupId_;
        result.noSpeak_ = noSpeak_;
        // Hands the builder's MapField to the message and marks it immutable instead of copying
        // it. A later builder write finds it no longer mutable in internalGetMutableOpt and copies
        // it first, so the built message's map stays as it was.
        result.opt_ = internalGetOpt();
        result.opt_.makeImmutable();
        result.endDate_ = endDate_;
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ChatSpeakRes) {
          return mergeFrom((ChatSpeakRes)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Non-zero scalars overwrite as in ChatSpeakReq's merge, and the map merges entry by entry,
       * adding new keys and replacing values for keys already present. Example: a builder holding
       * {1:10, 2:20} merged with {2:25, 3:30} ends with {1:10, 2:25, 3:30}. The map step runs even
       * when other's map is empty and still calls onChanged.
       */
      public Builder mergeFrom(ChatSpeakRes other) {
        if (other == ChatSpeakRes.getDefaultInstance()) return this;
        if (other.getPlayerId() != 0L) {
          setPlayerId(other.getPlayerId());
        }
        if (other.getChannelId() != 0) {
          setChannelId(other.getChannelId());
        }
        if (other.getGroupId() != 0L) {
          setGroupId(other.getGroupId());
        }
        if (other.getNoSpeak() != false) {
          setNoSpeak(other.getNoSpeak());
        }
        internalGetMutableOpt().mergeFrom(
            other.internalGetOpt());
        if (other.getEndDate() != 0L) {
          setEndDate(other.getEndDate());
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Same recovery as ChatSpeakReq's stream merge: whatever was parsed before an error, map
       * entries included, is merged before the exception propagates.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ChatSpeakRes parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ChatSpeakRes) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private long playerId_ ;
      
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

      private int channelId_ ;
      
      public int getChannelId() {
        return channelId_;
      }
      
      public Builder setChannelId(int value) {
        
        channelId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearChannelId() {
        
        channelId_ = 0;
        onChanged();
        return this;
      }

      private long groupId_ ;
      
      public long getGroupId() {
        return groupId_;
      }
      
      public Builder setGroupId(long value) {
        
        groupId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearGroupId() {
        
        groupId_ = 0L;
        onChanged();
        return this;
      }

      private boolean noSpeak_ ;
      
      public boolean getNoSpeak() {
        return noSpeak_;
      }
      
      public Builder setNoSpeak(boolean value) {
        
        noSpeak_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearNoSpeak() {
        
        noSpeak_ = false;
        onChanged();
        return this;
      }

      private MapField<
          Integer, Integer> opt_;
      private MapField<Integer, Integer>
      internalGetOpt() {
        if (opt_ == null) {
          return MapField.emptyMapField(
              OptDefaultEntryHolder.defaultEntry);
        }
        return opt_;
      }
      /**
       * Calls onChanged, creates the MapField on first use, and copies it when it is not mutable,
       * as after buildPartial; this copy-on-write step keeps built messages from seeing later
       * builder edits.
       */
      private MapField<Integer, Integer>
      internalGetMutableOpt() {
        onChanged();
        if (opt_ == null) {
          opt_ = MapField.newMapField(
              OptDefaultEntryHolder.defaultEntry);
        }
        if (!opt_.isMutable()) {
          opt_ = opt_.copy();
        }
        return opt_;
      }
      
      public int getOptCount() {
        return internalGetOpt().getMap().size();
      }
      
      public boolean containsOpt(
          int key) {

        return internalGetOpt().getMap().containsKey(key);
      }
      
      @Deprecated
      public java.util.Map<Integer, Integer> getOpt() {
        return getOptMap();
      }
      
      public java.util.Map<Integer, Integer> getOptMap() {
        return internalGetOpt().getMap();
      }
      
      public int getOptOrDefault(
          int key,
          int defaultValue) {

        java.util.Map<Integer, Integer> map =
            internalGetOpt().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      
      public int getOptOrThrow(
          int key) {

        java.util.Map<Integer, Integer> map =
            internalGetOpt().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }
      
      /**
       * Clears through the mutable path, so it allocates an empty MapField if none existed yet and
       * always reports a change.
       */
      public Builder clearOpt() {
        internalGetMutableOpt().getMutableMap()
            .clear();
        return this;
      }
      
      /**
       * Removing a key that is absent leaves the entries as they were but still calls onChanged
       * through internalGetMutableOpt.
       */
      public Builder removeOpt(
          int key) {

        internalGetMutableOpt().getMutableMap()
            .remove(key);
        return this;
      }
      
      /**
       * Returns the live mutable map, so edits through it go straight into the builder without
       * using putOpt or removeOpt.
       */
      @Deprecated
      public java.util.Map<Integer, Integer>
      getMutableOpt() {
        return internalGetMutableOpt().getMutableMap();
      }
      
      /**
       * Adds one pair or replaces the value for an existing key; the int parameters rule out null
       * keys and values on this path.
       */
      public Builder putOpt(
          int key,
          int value) {

        
        internalGetMutableOpt().getMutableMap()
            .put(key, value);
        return this;
      }
      
      /**
       * Copies every pair from values into the map, replacing the values of keys already present.
       */
      public Builder putAllOpt(
          java.util.Map<Integer, Integer> values) {
        internalGetMutableOpt().getMutableMap()
            .putAll(values);
        return this;
      }

      private long endDate_ ;
      
      public long getEndDate() {
        return endDate_;
      }
      
      public Builder setEndDate(long value) {
        
        endDate_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearEndDate() {
        
        endDate_ = 0L;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }
    }

    
    /**
     * Shared default with every field at its proto3 default and no map allocated.
     */
    private static final ChatSpeakRes DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ChatSpeakRes();
    }

    public static ChatSpeakRes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser object delegating to the stream constructor, which fills the map entry by entry.
     */
    private static final Parser<ChatSpeakRes>
        PARSER = new AbstractParser<ChatSpeakRes>() {
      @Override
      public ChatSpeakRes parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ChatSpeakRes(input, extensionRegistry);
      }
    };

    public static Parser<ChatSpeakRes> parser() {
      return PARSER;
    }

    @Override
    public Parser<ChatSpeakRes> getParserForType() {
      return PARSER;
    }

    @Override
    public ChatSpeakRes getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of ChatStopSpeakReq; getSpeakOrBuilder lets a caller read the nested request
   * without forcing a builder to build it.
   */
  public interface ChatStopSpeakReqOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    
    boolean hasSpeak();
    
    ChatSpeakReq getSpeak();
    
    ChatSpeakReqOrBuilder getSpeakOrBuilder();

    
    int getOptId();
  }
  
  /**
   * Immutable message wrapping an optional ChatSpeakReq at field 1 and an int32 at field 2. Unlike
   * the scalar fields, the nested message tracks presence: speak_ is null when absent, and
   * hasSpeak reports that.
   */
  public static final class ChatStopSpeakReq extends
      GeneratedMessageV3 implements
      ChatStopSpeakReqOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ChatStopSpeakReq.newBuilder() to construct.
    private ChatStopSpeakReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private ChatStopSpeakReq() {
      optId_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Tag 10 is field 1 as length-delimited, since (1 << 3) | 2 = 10, and tag 16 is the int32 at
     * field 2. When the nested message appears more than once, each later copy is merged into the
     * earlier one through a builder rather than replacing it, so non-zero fields from both copies
     * combine.
     */
    private ChatStopSpeakReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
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
            case 10: {
              // Keeps the earlier nested value, if any, so the newly read one can be merged on top
              // of it.
              ChatSpeakReq.Builder subBuilder = null;
              if (speak_ != null) {
                subBuilder = speak_.toBuilder();
              }
              speak_ = input.readMessage(ChatSpeakReq.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(speak_);
                speak_ = subBuilder.buildPartial();
              }

              break;
            }
            case 16: {

              optId_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChatSpeakProto.internal_static_com_evvevia_entity_ChatStopSpeakReq_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChatSpeakProto.internal_static_com_evvevia_entity_ChatStopSpeakReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChatStopSpeakReq.class, Builder.class);
    }

    public static final int SPEAK_FIELD_NUMBER = 1;
    private ChatSpeakReq speak_;
    
    public boolean hasSpeak() {
      return speak_ != null;
    }
    
    /**
     * Falls back to the shared default ChatSpeakReq when absent, so this never returns null;
     * hasSpeak is the way to tell an absent request from an all-zero one.
     */
    public ChatSpeakReq getSpeak() {
      return speak_ == null ? ChatSpeakReq.getDefaultInstance() : speak_;
    }
    
    public ChatSpeakReqOrBuilder getSpeakOrBuilder() {
      return getSpeak();
    }

    public static final int OPT_ID_FIELD_NUMBER = 2;
    private int optId_;
    
    public int getOptId() {
      return optId_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * The nested message is written whenever it is present, even with all its fields zero, in
     * which case it still takes 2 bytes: a tag byte and a zero length.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (speak_ != null) {
        output.writeMessage(1, getSpeak());
      }
      if (optId_ != 0) {
        output.writeInt32(2, optId_);
      }
    }

    /**
     * Example: a speak with playerId 5 costs one tag byte, one length byte and a 2-byte body, 4
     * bytes in all, and an optId of 0 adds nothing.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (speak_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getSpeak());
      }
      if (optId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, optId_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Presence is compared first, so an absent speak is not equal to a present all-zero one, even
     * though getSpeak returns equal values for both.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ChatStopSpeakReq)) {
        return super.equals(obj);
      }
      ChatStopSpeakReq other = (ChatStopSpeakReq) obj;

      boolean result = true;
      result = result && (hasSpeak() == other.hasSpeak());
      if (hasSpeak()) {
        result = result && getSpeak()
            .equals(other.getSpeak());
      }
      result = result && (getOptId()
          == other.getOptId());
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // The nested message's hash is mixed in only when it is present, matching the presence check
      // in equals.
      if (hasSpeak()) {
        hash = (37 * hash) + SPEAK_FIELD_NUMBER;
        hash = (53 * hash) + getSpeak().hashCode();
      }
      hash = (37 * hash) + OPT_ID_FIELD_NUMBER;
      hash = (53 * hash) + getOptId();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ChatStopSpeakReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatStopSpeakReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatStopSpeakReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatStopSpeakReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatStopSpeakReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatStopSpeakReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ChatStopSpeakReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ChatStopSpeakReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ChatStopSpeakReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatStopSpeakReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ChatStopSpeakReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Builder whose nested field is held in one of two places: as a plain ChatSpeakReq in speak_,
     * or, once getSpeakBuilder has been called, inside speakBuilder_ with speak_ set to null. Each
     * accessor checks speakBuilder_ first to find whichever copy is live.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ChatStopSpeakReqOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChatSpeakProto.internal_static_com_evvevia_entity_ChatStopSpeakReq_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChatSpeakProto.internal_static_com_evvevia_entity_ChatStopSpeakReq_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChatStopSpeakReq.class, Builder.class);
      }

      // Construct using com.evvevia.entity.ChatSpeakProto.ChatStopSpeakReq.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ChatStopSpeakReq.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Drops both holders, so hasSpeak reports false afterwards and any nested builder handed out
       * earlier is detached.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (speakBuilder_ == null) {
          speak_ = null;
        } else {
          speak_ = null;
          speakBuilder_ = null;
        }
        optId_ = 0;

        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChatSpeakProto.internal_static_com_evvevia_entity_ChatStopSpeakReq_descriptor;
      }

      @Override
      public ChatStopSpeakReq getDefaultInstanceForType() {
        return ChatStopSpeakReq.getDefaultInstance();
      }

      @Override
      public ChatStopSpeakReq build() {
        ChatStopSpeakReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Takes the nested value from whichever holder is live; speakBuilder_.build() turns pending
       * nested edits into a message at this point.
       */
      @Override
      public ChatStopSpeakReq buildPartial() {
        ChatStopSpeakReq result = new ChatStopSpeakReq(this);
        if (speakBuilder_ == null) {
          result.speak_ = speak_;
        } else {
          result.speak_ = speakBuilder_.build();
        }
        result.optId_ = optId_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ChatStopSpeakReq) {
          return mergeFrom((ChatStopSpeakReq)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A present nested message is merged field by field through mergeSpeak rather than replaced;
       * optId is copied only when non-zero.
       */
      public Builder mergeFrom(ChatStopSpeakReq other) {
        if (other == ChatStopSpeakReq.getDefaultInstance()) return this;
        if (other.hasSpeak()) {
          mergeSpeak(other.getSpeak());
        }
        if (other.getOptId() != 0) {
          setOptId(other.getOptId());
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ChatStopSpeakReq parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ChatStopSpeakReq) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Plain holder for the nested message, meaningful only while speakBuilder_ is null.
       */
      private ChatSpeakReq speak_ = null;
      /**
       * Nested builder created on demand by getSpeakFieldBuilder; once it exists it owns the
       * nested value.
       */
      private SingleFieldBuilderV3<
          ChatSpeakReq, ChatSpeakReq.Builder, ChatSpeakReqOrBuilder> speakBuilder_;
      
      /**
       * True when either holder is set; a nested builder counts as present even if nothing was
       * edited through it.
       */
      public boolean hasSpeak() {
        return speakBuilder_ != null || speak_ != null;
      }
      
      public ChatSpeakReq getSpeak() {
        if (speakBuilder_ == null) {
          return speak_ == null ? ChatSpeakReq.getDefaultInstance() : speak_;
        } else {
          return speakBuilder_.getMessage();
        }
      }
      
      /**
       * Replaces the nested message. With no nested builder it rejects null with
       * NullPointerException; otherwise it hands the value to the nested builder's setMessage.
       */
      public Builder setSpeak(ChatSpeakReq value) {
        if (speakBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          speak_ = value;
          onChanged();
        } else {
          speakBuilder_.setMessage(value);
        }

        return this;
      }
      
      /**
       * Builds builderForValue immediately, so later edits to that builder do not reach this one.
       */
      public Builder setSpeak(
          ChatSpeakReq.Builder builderForValue) {
        if (speakBuilder_ == null) {
          speak_ = builderForValue.build();
          onChanged();
        } else {
          speakBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      
      /**
       * Merges value into the current nested message: when one exists, non-zero fields of value
       * overwrite it through ChatSpeakReq's merge; when none exists, value is stored as it is.
       * Example: current playerId 5, groupId 9 merged with playerId 0, groupId 4 gives playerId 5,
       * groupId 4.
       */
      public Builder mergeSpeak(ChatSpeakReq value) {
        if (speakBuilder_ == null) {
          if (speak_ != null) {
            speak_ =
              ChatSpeakReq.newBuilder(speak_).mergeFrom(value).buildPartial();
          } else {
            speak_ = value;
          }
          onChanged();
        } else {
          speakBuilder_.mergeFrom(value);
        }

        return this;
      }
      
      /**
       * Clears presence; an existing nested builder is discarded rather than reset, so a
       * ChatSpeakReq.Builder returned earlier by getSpeakBuilder no longer affects this builder.
       */
      public Builder clearSpeak() {
        if (speakBuilder_ == null) {
          speak_ = null;
          onChanged();
        } else {
          speak_ = null;
          speakBuilder_ = null;
        }

        return this;
      }
      
      /**
       * Moves the field into the nested builder, seeding it from the current value, and returns
       * that builder for in-place edits; changes made through it are reported to this builder as
       * their parent.
       */
      public ChatSpeakReq.Builder getSpeakBuilder() {
        
        onChanged();
        return getSpeakFieldBuilder().getBuilder();
      }
      
      /**
       * Returns the nested builder's current view when one exists, without building it.
       */
      public ChatSpeakReqOrBuilder getSpeakOrBuilder() {
        if (speakBuilder_ != null) {
          return speakBuilder_.getMessageOrBuilder();
        } else {
          return speak_ == null ?
              ChatSpeakReq.getDefaultInstance() : speak_;
        }
      }
      
      /**
       * Creates the nested builder from getSpeak(), which is the default instance when absent,
       * attaches it to this builder as parent, and passes along this builder's clean state.
       */
      private SingleFieldBuilderV3<
          ChatSpeakReq, ChatSpeakReq.Builder, ChatSpeakReqOrBuilder> 
          getSpeakFieldBuilder() {
        if (speakBuilder_ == null) {
          speakBuilder_ = new SingleFieldBuilderV3<
              ChatSpeakReq, ChatSpeakReq.Builder, ChatSpeakReqOrBuilder>(
                  getSpeak(),
                  getParentForChildren(),
                  isClean());
          // Must come after the constructor call above, since getSpeak reads speak_ to seed the
          // nested builder; nulling it afterwards leaves a single live holder.
          speak_ = null;
        }
        return speakBuilder_;
      }

      private int optId_ ;
      
      public int getOptId() {
        return optId_;
      }
      
      /**
       * Stores any value; 0 is treated as unset by writeTo and by mergeFrom.
       */
      public Builder setOptId(int value) {
        
        optId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearOptId() {
        
        optId_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }
    }

    
    /**
     * Shared default with speak absent and optId 0.
     */
    private static final ChatStopSpeakReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ChatStopSpeakReq();
    }

    public static ChatStopSpeakReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser object delegating to the stream constructor, which merges repeated nested copies.
     */
    private static final Parser<ChatStopSpeakReq>
        PARSER = new AbstractParser<ChatStopSpeakReq>() {
      @Override
      public ChatStopSpeakReq parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ChatStopSpeakReq(input, extensionRegistry);
      }
    };

    public static Parser<ChatStopSpeakReq> parser() {
      return PARSER;
    }

    @Override
    public Parser<ChatStopSpeakReq> getParserForType() {
      return PARSER;
    }

    @Override
    public ChatStopSpeakReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Per-message descriptors and reflection tables, assigned once in the static block below and
   * read by the getDescriptor and internalGetFieldAccessorTable methods of the message and builder
   * classes.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evvevia_entity_ChatSpeakReq_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_ChatSpeakReq_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evvevia_entity_ChatSpeakRes_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_ChatSpeakRes_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evvevia_entity_ChatSpeakRes_OptEntry_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_ChatSpeakRes_OptEntry_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evvevia_entity_ChatStopSpeakReq_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_ChatStopSpeakReq_fieldAccessorTable;

  /**
   * Returns the file descriptor built by the static block.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the assigner callback rather than directly in the
   * initializer.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the file's descriptor, split across string literals and parsed by
    // internalBuildGeneratedFileFrom; any edit must keep it consistent with the field numbers,
    // types and accessor names the classes above rely on.
    String[] descriptorData = {
      "\n\020chat_speak.proto\022\026com.chatlibrary.enti" +
      "ty\"F\n\014ChatSpeakReq\022\020\n\010playerId\030\001 \001(\003\022\022\n" +
      "\nchannel_id\030\002 \001(\005\022\020\n\010group_id\030\003 \001(\003\"\321\001\n" +
      "\014ChatSpeakRes\022\020\n\010playerId\030\001 \001(\003\022\022\n\nchann" +
      "el_id\030\002 \001(\005\022\020\n\010group_id\030\003 \001(\003\022\020\n\010no_spe" +
      "ak\030\004 \001(\010\022:\n\003opt\030\005 \003(\0132-.com.chatlibrary" +
      ".entity.ChatSpeakRes.OptEntry\022\017\n\007endDate" +
      "\030\006 \001(\003\032*\n\010OptEntry\022\013\n\003key\030\001 \001(\005\022\r\n\005value" +
      "\030\002 \001(\005:\0028\001\"W\n\020ChatStopSpeakReq\0223\n\005speak" +
      "\030\001 \001(\0132$.com.chatlibrary.entity.ChatSpea" +
      "kReq\022\016\n\006opt_id\030\002 \001(\005B\020B\016ChatSpeakProtob" +
      "\006proto3"
    };
    // Callback invoked with the finished root descriptor; it stores the root in descriptor and
    // returns null, meaning there are no extensions to register.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the descriptor with an empty dependency array, so the schema refers to no other
    // descriptor files.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // Message types are fetched by position, so indexes 0, 1 and 2 must follow the order in which
    // the serialized descriptor declares them; getDescriptor() is usable here because the assigner
    // has already run.
    internal_static_com_evvevia_entity_ChatSpeakReq_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are listed in field order; the reflection table uses them to find methods such as
    // getPlayerId and setPlayerId on the message and its builder.
    internal_static_com_evvevia_entity_ChatSpeakReq_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evvevia_entity_ChatSpeakReq_descriptor,
        new String[] { "PlayerId", "ChannelId", "GroupId", });
    internal_static_com_evvevia_entity_ChatSpeakRes_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_evvevia_entity_ChatSpeakRes_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evvevia_entity_ChatSpeakRes_descriptor,
        new String[] { "PlayerId", "ChannelId", "GroupId", "NoSpeak", "Opt", "EndDate", });
    // The map's entry type is nested type 0 of the result message, and OptDefaultEntryHolder
    // builds its default entry from this descriptor.
    internal_static_com_evvevia_entity_ChatSpeakRes_OptEntry_descriptor =
      internal_static_com_evvevia_entity_ChatSpeakRes_descriptor.getNestedTypes().get(0);
    internal_static_com_evvevia_entity_ChatSpeakRes_OptEntry_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evvevia_entity_ChatSpeakRes_OptEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_com_evvevia_entity_ChatStopSpeakReq_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Speak and OptId resolve to hasSpeak, getSpeak and setSpeak and to getOptId and setOptId for
    // reflective access.
    internal_static_com_evvevia_entity_ChatStopSpeakReq_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evvevia_entity_ChatStopSpeakReq_descriptor,
        new String[] { "Speak", "OptId", });
  }
}
