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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PlayerInfoProto {
	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
	private static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evvevia_entity_PlayerInfo_descriptor;
	private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_PlayerInfo_fieldAccessorTable;
	private static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evvevia_entity_PlayerInfo_ExtendEntry_descriptor;
	private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_PlayerInfo_ExtendEntry_fieldAccessorTable;
	private static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evvevia_entity_PlayerNameUpdateReq_descriptor;
	private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_PlayerNameUpdateReq_fieldAccessorTable;
	private static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evvevia_entity_PlayerUpdatePush_descriptor;
	private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_PlayerUpdatePush_fieldAccessorTable;

	static {
		String[] descriptorData = { "\n\u0011player_info.proto\u0012\u0016com.chatlibrary.entity\"\u00D2\u0001\n\nPlayerInfo\u0012\u0010\n\bplayerId"
				+ "\u0018\u0001 \u0001(\u0003\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\r\n\u0005level\u0018\u0003 \u0001(\u0005\u0012\u000F\n\u0007head_id\u0018\u0004"
				+ " \u0001(\u0005\u0012\u0015\n\rhead_frame_id\u0018\u0005 \u0001(\u0005\u0012>\n\u0006extend\u0018\u0006 \u0003(\u000B2..com.chat"
				+ "library.entity.PlayerInfo.ExtendEntry\u001A-\n\u000BExtendEntry\u0012\u000B\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005val"
				+ "ue\u0018\u0002 \u0001(\t:\u00028\u0001\"'\n\u0013PlayerNameUpdateReq\u0012\u0010\n\bnew_name\u0018\u0001 \u0001(\t\"K\n\u0010PlayerUpdateP"
				+ "ush\u00127\n\u000Bplayer_info\u0018\u0001 \u0003(\u000B2\".com.chatlibrary.entity.PlayerInfoB\u0011B\u000FPla"
				+ "yerInfoProtob\u0006proto3" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {},
				assigner);
		internal_static_com_evvevia_entity_PlayerInfo_descriptor = PlayerInfoProto.getDescriptor()
				.getMessageTypes().get(0);
		internal_static_com_evvevia_entity_PlayerInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_evvevia_entity_PlayerInfo_descriptor,
				new String[] { "PlayerId", "Name", "Level", "HeadId", "HeadFrameId", "Extend" });
		internal_static_com_evvevia_entity_PlayerInfo_ExtendEntry_descriptor = internal_static_com_evvevia_entity_PlayerInfo_descriptor
				.getNestedTypes().get(0);
		internal_static_com_evvevia_entity_PlayerInfo_ExtendEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_evvevia_entity_PlayerInfo_ExtendEntry_descriptor,
				new String[] { "Key", "Value" });
		internal_static_com_evvevia_entity_PlayerNameUpdateReq_descriptor = PlayerInfoProto.getDescriptor()
				.getMessageTypes().get(1);
		internal_static_com_evvevia_entity_PlayerNameUpdateReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_evvevia_entity_PlayerNameUpdateReq_descriptor, new String[] { "NewName" });
		internal_static_com_evvevia_entity_PlayerUpdatePush_descriptor = PlayerInfoProto.getDescriptor()
				.getMessageTypes().get(2);
		internal_static_com_evvevia_entity_PlayerUpdatePush_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_evvevia_entity_PlayerUpdatePush_descriptor, new String[] { "PlayerInfo" });
	}

	private PlayerInfoProto() {
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/*
	 * 玩家数据推送
	 */
	public static final class PlayerUpdatePush extends GeneratedMessageV3 implements PlayerUpdatePushOrBuilder {
		private static final long serialVersionUID = 0L;
		public static final int PLAYER_INFO_FIELD_NUMBER = 1;

		private java.util.List<PlayerInfo> playerInfo_;

		@Override
		public java.util.List<PlayerInfo> getPlayerInfoList() {
			return playerInfo_;
		}

		@Override
		public List<? extends PlayerInfoOrBuilder> getPlayerInfoOrBuilderList() {
			return playerInfo_;
		}

		@Override
		public int getPlayerInfoCount() {
			return playerInfo_.size();
		}

		@Override
		public PlayerInfo getPlayerInfo(int index) {
			return playerInfo_.get(index);
		}

		@Override
		public PlayerInfoOrBuilder getPlayerInfoOrBuilder(int index) {
			return playerInfo_.get(index);
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			for (int i = 0; i < playerInfo_.size(); i++) {
				output.writeMessage(1, playerInfo_.get(i));
			}
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			for (int i = 0; i < playerInfo_.size(); i++) {
				size += CodedOutputStream.computeMessageSize(1, playerInfo_.get(i));
			}
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlayerUpdatePush)) {
				return super.equals(obj);
			}
			PlayerUpdatePush other = (PlayerUpdatePush) obj;

			if (!getPlayerInfoList().equals(other.getPlayerInfoList()))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptorForType().hashCode();
			if (getPlayerInfoCount() > 0) {
				hash = (37 * hash) + PLAYER_INFO_FIELD_NUMBER;
				hash = (53 * hash) + getPlayerInfoList().hashCode();
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static PlayerUpdatePush parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PlayerUpdatePush parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PlayerUpdatePush parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PlayerUpdatePush parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PlayerUpdatePush parseFrom(java.io.InputStream input) throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PlayerUpdatePush parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static PlayerUpdatePush parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static PlayerUpdatePush parseDelimitedFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static PlayerUpdatePush parseFrom(CodedInputStream input) throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PlayerUpdatePush parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static Parser<PlayerUpdatePush> parser() {
			return PARSER;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return internal_static_com_evvevia_entity_PlayerUpdatePush_descriptor;
		}

		@Override
		public PlayerUpdatePush.Builder newBuilderForType() {
			return newBuilder();
		}

		public static PlayerUpdatePush.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(PlayerUpdatePush prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public PlayerUpdatePush.Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected PlayerUpdatePush.Builder newBuilderForType(BuilderParent parent) {
			PlayerUpdatePush.Builder builder = new Builder(parent);
			return builder;
		}

		public static PlayerUpdatePush getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private PlayerUpdatePush() {
			playerInfo_ = Collections.emptyList();
		}

		private PlayerUpdatePush(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		@Override
		public PlayerUpdatePush getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		@Override
		public Parser<PlayerUpdatePush> getParserForType() {
			return PARSER;
		}

		private PlayerUpdatePush(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			int mutable_bitField0_ = 0;

			try {

				// 读取数据流
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 10:
							if ((mutable_bitField0_ & 0x00000001) != 0x00000001) { // 列表尚未可变时新建
								playerInfo_ = new ArrayList<>();
								mutable_bitField0_ |= 0x00000001; // 标记列表已可变
							}
							playerInfo_.add(input.readMessage(PlayerInfo.parser(), extensionRegistry));
							break;
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;

					}
				}

			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);

			} finally {
				if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
					playerInfo_ = Collections.unmodifiableList(playerInfo_);
				}
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_com_evvevia_entity_PlayerUpdatePush_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							PlayerUpdatePush.class, PlayerUpdatePush.Builder.class);
		}

		private static final PlayerUpdatePush DEFAULT_INSTANCE;

		private static final Parser<PlayerUpdatePush> PARSER;

		static {
			DEFAULT_INSTANCE = new PlayerUpdatePush();
			PARSER = new AbstractParser<PlayerUpdatePush>() {

				@Override
				public PlayerUpdatePush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new PlayerUpdatePush(input, extensionRegistry);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<PlayerUpdatePush.Builder>
				implements PlayerUpdatePushOrBuilder {
			private int bitField0_;
			private java.util.List<PlayerInfo> playerInfo_ = Collections.emptyList();
			private RepeatedFieldBuilderV3<PlayerInfo, PlayerInfo.Builder, PlayerInfoOrBuilder> playerInfoBuilder_;

			private Builder() {
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.maybeForceBuilderInitialization();
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return internal_static_com_evvevia_entity_PlayerUpdatePush_descriptor;
			}

			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_com_evvevia_entity_PlayerUpdatePush_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								PlayerUpdatePush.class, PlayerUpdatePush.Builder.class);
			}

			/*
			 * 需要时提前创建字段构建器
			 */
			private void maybeForceBuilderInitialization() {
				if (PlayerUpdatePush.alwaysUseFieldBuilders) {
					getPlayerInfoFieldBuilder();
				}
			}

			@Override
			public PlayerUpdatePush.Builder clear() {
				super.clear();
				if (playerInfoBuilder_ == null) {
					playerInfo_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000001);
				} else {
					playerInfoBuilder_.clear();
				}
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return internal_static_com_evvevia_entity_PlayerUpdatePush_descriptor;
			}

			@Override
			public PlayerUpdatePush getDefaultInstanceForType() {
				return PlayerUpdatePush.getDefaultInstance();
			}

			@Override
			public PlayerUpdatePush build() {
				PlayerUpdatePush result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public PlayerUpdatePush buildPartial() {
				PlayerUpdatePush result = new PlayerUpdatePush(this);
				int from_bitField0_ = bitField0_;
				if (playerInfoBuilder_ == null) {
					if ((from_bitField0_ & 0x00000001) == 0x00000001) {
						playerInfo_ = Collections.unmodifiableList(playerInfo_);
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					result.playerInfo_ = playerInfo_;
				} else {
					result.playerInfo_ = playerInfoBuilder_.build();
				}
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

			private void ensurePlayerInfoIsMutable() {
				if ((bitField0_ & 0x00000001) != 0x00000001) {
					playerInfo_ = new ArrayList<>(playerInfo_);
					bitField0_ |= 0x00000001;
				}
			}

			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof PlayerUpdatePush) {
					return mergeFrom((PlayerUpdatePush) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			@Override
			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				PlayerUpdatePush parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlayerUpdatePush) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public Builder mergeFrom(PlayerUpdatePush other) {
				if (other == PlayerUpdatePush.getDefaultInstance())
					return this;
				if (playerInfoBuilder_ == null) {
					if (!other.playerInfo_.isEmpty()) {
						if (playerInfo_.isEmpty()) {
							playerInfo_ = other.playerInfo_;
							bitField0_ = (bitField0_ & ~0x00000001);
						} else {
							ensurePlayerInfoIsMutable();
							playerInfo_.addAll(other.playerInfo_);
						}
						onChanged();
					}
				} else {
					if (!other.playerInfo_.isEmpty()) {
						if (playerInfoBuilder_.isEmpty()) {
							playerInfoBuilder_.dispose();
							playerInfoBuilder_ = null;
							playerInfo_ = other.playerInfo_;
							bitField0_ = (bitField0_ & ~0x00000001);
							playerInfoBuilder_ = PlayerUpdatePush.alwaysUseFieldBuilders
									? getPlayerInfoFieldBuilder()
									: null;
						} else {
							playerInfoBuilder_.addAllMessages(other.playerInfo_);
						}
					}
				}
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

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			@Override
			public java.util.List<PlayerInfo> getPlayerInfoList() {
				if (playerInfoBuilder_ == null) {
					return java.util.Collections.unmodifiableList(playerInfo_);
				} else {
					return playerInfoBuilder_.getMessageList();
				}
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			@Override
			public int getPlayerInfoCount() {
				if (playerInfoBuilder_ == null) {
					return playerInfo_.size();
				} else {
					return playerInfoBuilder_.getCount();
				}
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			@Override
			public PlayerInfo getPlayerInfo(int index) {
				if (playerInfoBuilder_ == null) {
					return playerInfo_.get(index);
				} else {
					return playerInfoBuilder_.getMessage(index);
				}
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public Builder setPlayerInfo(
					int index, PlayerInfo value) {
				if (playerInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePlayerInfoIsMutable();
					playerInfo_.set(index, value);
					onChanged();
				} else {
					playerInfoBuilder_.setMessage(index, value);
				}
				return this;
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public Builder setPlayerInfo(
					int index, PlayerInfo.Builder builderForValue) {
				if (playerInfoBuilder_ == null) {
					ensurePlayerInfoIsMutable();
					playerInfo_.set(index, builderForValue.build());
					onChanged();
				} else {
					playerInfoBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public Builder addPlayerInfo(PlayerInfo value) {
				if (playerInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePlayerInfoIsMutable();
					playerInfo_.add(value);
					onChanged();
				} else {
					playerInfoBuilder_.addMessage(value);
				}
				return this;
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public Builder addPlayerInfo(
					int index, PlayerInfo value) {
				if (playerInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePlayerInfoIsMutable();
					playerInfo_.add(index, value);
					onChanged();
				} else {
					playerInfoBuilder_.addMessage(index, value);
				}
				return this;
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public Builder addPlayerInfo(
					PlayerInfo.Builder builderForValue) {
				if (playerInfoBuilder_ == null) {
					ensurePlayerInfoIsMutable();
					playerInfo_.add(builderForValue.build());
					onChanged();
				} else {
					playerInfoBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public Builder addPlayerInfo(
					int index, PlayerInfo.Builder builderForValue) {
				if (playerInfoBuilder_ == null) {
					ensurePlayerInfoIsMutable();
					playerInfo_.add(index, builderForValue.build());
					onChanged();
				} else {
					playerInfoBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public Builder addAllPlayerInfo(
					Iterable<? extends PlayerInfo> values) {
				if (playerInfoBuilder_ == null) {
					ensurePlayerInfoIsMutable();
					AbstractMessageLite.Builder.addAll(
							values, playerInfo_);
					onChanged();
				} else {
					playerInfoBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public Builder clearPlayerInfo() {
				if (playerInfoBuilder_ == null) {
					playerInfo_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000001);
					onChanged();
				} else {
					playerInfoBuilder_.clear();
				}
				return this;
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public Builder removePlayerInfo(int index) {
				if (playerInfoBuilder_ == null) {
					ensurePlayerInfoIsMutable();
					playerInfo_.remove(index);
					onChanged();
				} else {
					playerInfoBuilder_.remove(index);
				}
				return this;
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public PlayerInfo.Builder getPlayerInfoBuilder(
					int index) {
				return getPlayerInfoFieldBuilder().getBuilder(index);
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			@Override
			public PlayerInfoOrBuilder getPlayerInfoOrBuilder(
					int index) {
				if (playerInfoBuilder_ == null) {
					return playerInfo_.get(index);
				} else {
					return playerInfoBuilder_.getMessageOrBuilder(index);
				}
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			@Override
			public java.util.List<? extends PlayerInfoOrBuilder> getPlayerInfoOrBuilderList() {
				if (playerInfoBuilder_ != null) {
					return playerInfoBuilder_.getMessageOrBuilderList();
				} else {
					return java.util.Collections.unmodifiableList(playerInfo_);
				}
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public PlayerInfo.Builder addPlayerInfoBuilder() {
				return getPlayerInfoFieldBuilder().addBuilder(
						PlayerInfo.getDefaultInstance());
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public PlayerInfo.Builder addPlayerInfoBuilder(
					int index) {
				return getPlayerInfoFieldBuilder().addBuilder(
						index, PlayerInfo.getDefaultInstance());
			}

			/**
			 * <code>repeated .com.evvevia.entity.PlayerInfo player_info = 1;</code>
			 */
			public java.util.List<PlayerInfo.Builder> getPlayerInfoBuilderList() {
				return getPlayerInfoFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilderV3<PlayerInfo, PlayerInfo.Builder, PlayerInfoOrBuilder> getPlayerInfoFieldBuilder() {
				if (playerInfoBuilder_ == null) {
					playerInfoBuilder_ = new RepeatedFieldBuilderV3<>(
							playerInfo_,
							((bitField0_ & 0x00000001) == 0x00000001),
							getParentForChildren(),
							isClean());
					playerInfo_ = null;
				}
				return playerInfoBuilder_;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

		}
	}

	public interface PlayerUpdatePushOrBuilder extends MessageOrBuilder {
		PlayerInfo getPlayerInfo(int index);

		int getPlayerInfoCount();

		List<PlayerInfo> getPlayerInfoList();

		PlayerInfoOrBuilder getPlayerInfoOrBuilder(int index);

		List<? extends PlayerInfoOrBuilder> getPlayerInfoOrBuilderList();
	}

	/*
	 * 玩家数据
	 */
	public static final class PlayerInfo extends GeneratedMessageV3 implements PlayerInfoOrBuilder {
		private static final long serialVersionUID = 0L;
		private int bitField0_;
		public static final int PLAYERID_FIELD_NUMBER = 1;
		private long playerId_;

		/**
		 * <code>int64 playerId = 1;</code>
		 */
		@Override
		public long getPlayerId() {
			return playerId_;
		}

		public static final int NAME_FIELD_NUMBER = 2;
		private volatile Object name_;

		/**
		 * <code>string name = 2;</code>
		 */
		@Override
		public String getName() {
			Object ref = name_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				name_ = s;
				return s;
			}
		}

		/**
		 * <code>string name = 2;</code>
		 */
		@Override
		public ByteString getNameBytes() {
			Object ref = name_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				name_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public static final int LEVEL_FIELD_NUMBER = 3;
		private int level_;

		/**
		 * <code>int32 level = 3;</code>
		 */
		@Override
		public int getLevel() {
			return level_;
		}

		public static final int HEAD_ID_FIELD_NUMBER = 4;
		private int headId_;

		/**
		 * <code>int32 head_id = 4;</code>
		 */
		@Override
		public int getHeadId() {
			return headId_;
		}

		public static final int HEAD_FRAME_ID_FIELD_NUMBER = 5;
		private int headFrameId_;

		/**
		 * <code>int32 head_frame_id = 5;</code>
		 */
		@Override
		public int getHeadFrameId() {
			return headFrameId_;
		}

		public static final int EXTEND_FIELD_NUMBER = 6;

		private static final class ExtendDefaultEntryHolder {
			static final MapEntry<String, String> defaultEntry = MapEntry.<String, String>newDefaultInstance(
					internal_static_com_evvevia_entity_PlayerInfo_ExtendEntry_descriptor,
					WireFormat.FieldType.STRING,
					"",
					WireFormat.FieldType.STRING,
					"");
		}

		private MapField<String, String> extend_;

		private MapField<String, String> internalGetExtend() {
			if (extend_ == null) {
				return MapField.emptyMapField(
						ExtendDefaultEntryHolder.defaultEntry);
			}
			return extend_;
		}

		@Override
		public int getExtendCount() {
			return internalGetExtend().getMap().size();
		}

		/**
		 * <code>map<string, string> extend = 6;</code>
		 */

		@Override
		public boolean containsExtend(
				String key) {
			if (key == null) {
				throw new NullPointerException();
			}
			return internalGetExtend().getMap().containsKey(key);
		}

		/**
		 * Use {@link #getExtendMap()} instead.
		 */
		@Override
		@Deprecated
		public java.util.Map<String, String> getExtend() {
			return getExtendMap();
		}

		/**
		 * <code>map<string, string> extend = 6;</code>
		 */
		@Override
		public java.util.Map<String, String> getExtendMap() {
			return internalGetExtend().getMap();
		}

		/**
		 * <code>map<string, string> extend = 6;</code>
		 */
		@Override
		public String getExtendOrDefault(
				String key,
				String defaultValue) {
			if (key == null) {
				throw new NullPointerException();
			}
			java.util.Map<String, String> map = internalGetExtend().getMap();
			return map.containsKey(key) ? map.get(key) : defaultValue;
		}

		/**
		 * <code>map<string, string> extend = 6;</code>
		 */
		@Override
		public String getExtendOrThrow(String key) {
			if (key == null) {
				throw new NullPointerException();
			}
			Map<String, String> map = internalGetExtend().getMap();
			if (!map.containsKey(key)) {
				throw new IllegalArgumentException();
			}
			return map.get(key);
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output)
				throws java.io.IOException {
			if (playerId_ != 0L) {
				output.writeInt64(1, playerId_);
			}
			if (!getNameBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, name_);
			}
			if (level_ != 0) {
				output.writeInt32(3, level_);
			}
			if (headId_ != 0) {
				output.writeInt32(4, headId_);
			}
			if (headFrameId_ != 0) {
				output.writeInt32(5, headFrameId_);
			}
			GeneratedMessageV3.serializeStringMapTo(output, internalGetExtend(),
					ExtendDefaultEntryHolder.defaultEntry, 6);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			if (playerId_ != 0L) {
				size += CodedOutputStream.computeInt64Size(1, playerId_);
			}
			if (!getNameBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(2, name_);
			}
			if (level_ != 0) {
				size += CodedOutputStream.computeInt32Size(3, level_);
			}
			if (headId_ != 0) {
				size += CodedOutputStream.computeInt32Size(4, headId_);
			}
			if (headFrameId_ != 0) {
				size += CodedOutputStream.computeInt32Size(5, headFrameId_);
			}
			for (java.util.Map.Entry<String, String> entry : internalGetExtend().getMap().entrySet()) {
				Message extend__ = ExtendDefaultEntryHolder.defaultEntry.newBuilderForType()
						.setKey(entry.getKey())
						.setValue(entry.getValue())
						.build();
				size += CodedOutputStream.computeMessageSize(6, extend__);
			}
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlayerInfo)) {
				return super.equals(obj);
			}
			PlayerInfo other = (PlayerInfo) obj;

			if (getPlayerId() != other.getPlayerId())
				return false;
			if (!getName().equals(other.getName()))
				return false;
			if (getLevel() != other.getLevel())
				return false;
			if (getHeadId() != other.getHeadId())
				return false;
			if (getHeadFrameId() != other.getHeadFrameId())
				return false;
			if (!internalGetExtend().equals(
					other.internalGetExtend()))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptorForType().hashCode();
			hash = (37 * hash) + PLAYERID_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashLong(getPlayerId());
			hash = (37 * hash) + NAME_FIELD_NUMBER;
			hash = (53 * hash) + getName().hashCode();
			hash = (37 * hash) + LEVEL_FIELD_NUMBER;
			hash = (53 * hash) + getLevel();
			hash = (37 * hash) + HEAD_ID_FIELD_NUMBER;
			hash = (53 * hash) + getHeadId();
			hash = (37 * hash) + HEAD_FRAME_ID_FIELD_NUMBER;
			hash = (53 * hash) + getHeadFrameId();
			if (!internalGetExtend().getMap().isEmpty()) {
				hash = (37 * hash) + EXTEND_FIELD_NUMBER;
				hash = (53 * hash) + internalGetExtend().hashCode();
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static PlayerInfo parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PlayerInfo parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PlayerInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PlayerInfo parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PlayerInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PlayerInfo parseFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static PlayerInfo parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static PlayerInfo parseDelimitedFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static PlayerInfo parseFrom(CodedInputStream input) throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PlayerInfo parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static Parser<PlayerInfo> parser() {
			return PARSER;
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(PlayerInfo prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static PlayerInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private PlayerInfo() {
			playerId_ = 0L;
			name_ = "";
			level_ = 0;
			headId_ = 0;
			headFrameId_ = 0;
		}

		private PlayerInfo(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		@Override
		public PlayerInfo getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		private PlayerInfo(
				CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			int mutable_bitField0_ = 0;

			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 8:
							playerId_ = input.readInt64();
							break;
						case 18:
							name_ = input.readStringRequireUtf8();
							break;
						case 24:
							level_ = input.readInt32();
							break;
						case 32:
							headId_ = input.readInt32();
							break;
						case 40:
							headFrameId_ = input.readInt32();
							break;
						case 50:
							if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
								extend_ = MapField.newMapField(
										ExtendDefaultEntryHolder.defaultEntry);
								mutable_bitField0_ |= 0x00000020;
							}
							// 读取子消息
							MapEntry<String, String> extend__ = input.readMessage(
									ExtendDefaultEntryHolder.defaultEntry.getParserForType(),
									extensionRegistry);
							extend_.getMutableMap().put(
									extend__.getKey(), extend__.getValue());
							break;
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new InvalidProtocolBufferException(
						e).setUnfinishedMessage(this);
			} finally {
				this.makeExtensionsImmutable();
			}
		}

		@Override
		public Parser<PlayerInfo> getParserForType() {
			return PARSER;
		}

		private static final PlayerInfo DEFAULT_INSTANCE = new PlayerInfo();

		private static final Parser<PlayerInfo> PARSER = new AbstractParser<PlayerInfo>() {
			@Override
			public PlayerInfo parsePartialFrom(
					CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PlayerInfo(input, extensionRegistry);
			}
		};

		public static final Descriptors.Descriptor getDescriptor() {
			return internal_static_com_evvevia_entity_PlayerInfo_descriptor;
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_com_evvevia_entity_PlayerInfo_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							PlayerInfo.class, PlayerInfo.Builder.class);
		}

		@Override
		protected MapField internalGetMapField(
				int number) {
			if (number == 6) {
				return internalGetExtend();
			}
			throw new RuntimeException(
					"Invalid map field number: " + number);
		}

		public static final class Builder extends GeneratedMessageV3.Builder<PlayerInfo.Builder>
				implements PlayerInfoOrBuilder {
			private int bitField0_;

			private Builder() {
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.maybeForceBuilderInitialization();
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return internal_static_com_evvevia_entity_PlayerInfo_descriptor;
			}

			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_com_evvevia_entity_PlayerInfo_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								PlayerInfo.class, PlayerInfo.Builder.class);
			}

			@Override
			protected MapField internalGetMapField(
					int number) {
				if (number == 6) {
					return internalGetExtend();
				}
				throw new RuntimeException(
						"Invalid map field number: " + number);
			}

			@Override
			protected MapField internalGetMutableMapField(
					int number) {
				if (number == 6) {
					return internalGetMutableExtend();
				}
				throw new RuntimeException(
						"Invalid map field number: " + number);
			}

			/*
			 * 没有需要提前创建的字段构建器
			 */
			private void maybeForceBuilderInitialization() {
				if (PlayerInfo.alwaysUseFieldBuilders) {
				}
			}

			@Override
			public Builder clear() {
				super.clear();
				playerId_ = 0L;
				name_ = "";
				level_ = 0;
				headId_ = 0;
				headFrameId_ = 0;
				internalGetMutableExtend().clear();
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return internal_static_com_evvevia_entity_PlayerInfo_descriptor;
			}

			@Override
			public PlayerInfo getDefaultInstanceForType() {
				return PlayerInfo.getDefaultInstance();
			}

			@Override
			public PlayerInfo build() {
				PlayerInfo result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public PlayerInfo buildPartial() {
				PlayerInfo result = new PlayerInfo(this);
				int from_bitField0_ = bitField0_;
				result.playerId_ = playerId_;
				result.name_ = name_;
				result.level_ = level_;
				result.headId_ = headId_;
				result.headFrameId_ = headFrameId_;
				result.extend_ = internalGetExtend();
				result.extend_.makeImmutable();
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
			public Builder mergeFrom(Message other) {
				if (other instanceof PlayerInfo) {
					return mergeFrom((PlayerInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(PlayerInfo other) {
				if (other == PlayerInfo.getDefaultInstance())
					return this;
				if (other.getPlayerId() != 0L) {
					setPlayerId(other.getPlayerId());
				}
				if (!other.getName().isEmpty()) {
					name_ = other.name_;
					onChanged();
				}
				if (other.getLevel() != 0) {
					setLevel(other.getLevel());
				}
				if (other.getHeadId() != 0) {
					setHeadId(other.getHeadId());
				}
				if (other.getHeadFrameId() != 0) {
					setHeadFrameId(other.getHeadFrameId());
				}
				internalGetMutableExtend().mergeFrom(
						other.internalGetExtend());
				onChanged();
				return this;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				PlayerInfo parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlayerInfo) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private long playerId_;

			/**
			 * <code>int64 playerId = 1;</code>
			 */
			@Override
			public long getPlayerId() {
				return playerId_;
			}

			/**
			 * <code>int64 playerId = 1;</code>
			 */
			public Builder setPlayerId(long value) {

				playerId_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>int64 playerId = 1;</code>
			 */
			public Builder clearPlayerId() {

				playerId_ = 0L;
				onChanged();
				return this;
			}

			private Object name_ = "";

			/**
			 * <code>string name = 2;</code>
			 */
			@Override
			public String getName() {
				Object ref = name_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					name_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>string name = 2;</code>
			 */
			@Override
			public ByteString getNameBytes() {
				Object ref = name_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					name_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * <code>string name = 2;</code>
			 */
			public Builder setName(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				name_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>string name = 2;</code>
			 */
			public Builder clearName() {

				name_ = getDefaultInstance().getName();
				onChanged();
				return this;
			}

			/**
			 * <code>string name = 2;</code>
			 */
			public Builder setNameBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				name_ = value;
				onChanged();
				return this;
			}

			private int level_;

			/**
			 * <code>int32 level = 3;</code>
			 */
			@Override
			public int getLevel() {
				return level_;
			}

			/**
			 * <code>int32 level = 3;</code>
			 */
			public Builder setLevel(int value) {

				level_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>int32 level = 3;</code>
			 */
			public Builder clearLevel() {

				level_ = 0;
				onChanged();
				return this;
			}

			private int headId_;

			/**
			 * <code>int32 head_id = 4;</code>
			 */
			@Override
			public int getHeadId() {
				return headId_;
			}

			/**
			 * <code>int32 head_id = 4;</code>
			 */
			public Builder setHeadId(int value) {

				headId_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>int32 head_id = 4;</code>
			 */
			public Builder clearHeadId() {

				headId_ = 0;
				onChanged();
				return this;
			}

			private int headFrameId_;

			/**
			 * <code>int32 head_frame_id = 5;</code>
			 */
			@Override
			public int getHeadFrameId() {
				return headFrameId_;
			}

			/**
			 * <code>int32 head_frame_id = 5;</code>
			 */
			public Builder setHeadFrameId(int value) {

				headFrameId_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>int32 head_frame_id = 5;</code>
			 */
			public Builder clearHeadFrameId() {

				headFrameId_ = 0;
				onChanged();
				return this;
			}

			private MapField<String, String> extend_;

			private MapField<String, String> internalGetExtend() {
				if (extend_ == null) {
					return MapField.emptyMapField(
							ExtendDefaultEntryHolder.defaultEntry);
				}
				return extend_;
			}

			private MapField<String, String> internalGetMutableExtend() {
				onChanged();
				if (extend_ == null) {
					extend_ = MapField.newMapField(
							ExtendDefaultEntryHolder.defaultEntry);
				}
				if (!extend_.isMutable()) {
					extend_ = extend_.copy();
				}
				return extend_;
			}

			@Override
			public int getExtendCount() {
				return internalGetExtend().getMap().size();
			}

			/**
			 * <code>map<string, string> extend = 6;</code>
			 */

			@Override
			public boolean containsExtend(
					String key) {
				if (key == null) {
					throw new NullPointerException();
				}
				return internalGetExtend().getMap().containsKey(key);
			}

			/**
			 * Use {@link #getExtendMap()} instead.
			 */
			@Override
			@Deprecated
			public java.util.Map<String, String> getExtend() {
				return getExtendMap();
			}

			/**
			 * <code>map<string, string> extend = 6;</code>
			 */
			@Override
			public java.util.Map<String, String> getExtendMap() {
				return internalGetExtend().getMap();
			}

			/**
			 * <code>map<string, string> extend = 6;</code>
			 */
			@Override
			public String getExtendOrDefault(
					String key,
					String defaultValue) {
				if (key == null) {
					throw new NullPointerException();
				}
				java.util.Map<String, String> map = internalGetExtend().getMap();
				return map.containsKey(key) ? map.get(key) : defaultValue;
			}

			/**
			 * <code>map<string, string> extend = 6;</code>
			 */
			@Override
			public String getExtendOrThrow(String key) {
				if (key == null) {
					throw new NullPointerException();
				}
				Map<String, String> map = internalGetExtend().getMap();
				if (!map.containsKey(key)) {
					throw new IllegalArgumentException();
				}
				return map.get(key);
			}

			public Builder clearExtend() {
				getMutableExtend().clear();
				return this;
			}

			/**
			 * <code>map<string, string> extend = 6;</code>
			 */

			public Builder removeExtend(String key) {
				if (key == null) {
					throw new NullPointerException();
				}
				getMutableExtend().remove(key);
				return this;
			}

			/**
			 * Use alternate mutation accessors instead.
			 */
			@Deprecated
			public Map<String, String> getMutableExtend() {
				return internalGetMutableExtend().getMutableMap();
			}

			/**
			 * <code>map<string, string> extend = 6;</code>
			 */
			public Builder putExtend(
					String key,
					String value) {
				if (key == null) {
					throw new NullPointerException();
				}
				if (value == null) {
					throw new NullPointerException();
				}
				getMutableExtend().put(key, value);
				return this;
			}

			/**
			 * <code>map<string, string> extend = 6;</code>
			 */

			public Builder putAllExtend(
					Map<String, String> values) {
				getMutableExtend().putAll(values);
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

			@Override
			public final boolean isInitialized() {
				return true;
			}

		}
	}

	public interface PlayerInfoOrBuilder extends MessageOrBuilder {
		boolean containsExtend(String key);

		@Deprecated
		Map<String, String> getExtend();

		int getExtendCount();

		Map<String, String> getExtendMap();

		String getExtendOrDefault(String key, String defaultValue);

		String getExtendOrThrow(String key);

		int getHeadFrameId();

		int getHeadId();

		int getLevel();

		String getName();

		ByteString getNameBytes();

		long getPlayerId();
	}

	/*
	 * 玩家名变更请求
	 */
	public static final class PlayerNameUpdateReq extends GeneratedMessageV3 implements PlayerNameUpdateReqOrBuilder {
		private static final long serialVersionUID = 0L;
		public static final int NEW_NAME_FIELD_NUMBER = 1;
		private volatile Object newName_;

		/**
		 * <code>string new_name = 1;</code>
		 */
		@Override
		public String getNewName() {
			Object ref = newName_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				newName_ = s;
				return s;
			}
		}

		/**
		 * <code>string new_name = 1;</code>
		 */
		@Override
		public ByteString getNewNameBytes() {
			Object ref = newName_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				newName_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output)
				throws java.io.IOException {
			if (!getNewNameBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, newName_);
			}
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			if (!getNewNameBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(1, newName_);
			}
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlayerNameUpdateReq)) {
				return super.equals(obj);
			}
			PlayerNameUpdateReq other = (PlayerNameUpdateReq) obj;

			if (!getNewName().equals(other.getNewName()))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptorForType().hashCode();
			hash = (37 * hash) + NEW_NAME_FIELD_NUMBER;
			hash = (53 * hash) + getNewName().hashCode();
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static PlayerNameUpdateReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PlayerNameUpdateReq parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PlayerNameUpdateReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PlayerNameUpdateReq parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PlayerNameUpdateReq parseFrom(java.io.InputStream input) throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PlayerNameUpdateReq parseFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static PlayerNameUpdateReq parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static PlayerNameUpdateReq parseDelimitedFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static PlayerNameUpdateReq parseFrom(CodedInputStream input) throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static PlayerNameUpdateReq parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static Parser<PlayerNameUpdateReq> parser() {
			return PARSER;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return internal_static_com_evvevia_entity_PlayerNameUpdateReq_descriptor;
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(PlayerNameUpdateReq prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static PlayerNameUpdateReq getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private PlayerNameUpdateReq() {
			newName_ = "";
		}

		private PlayerNameUpdateReq(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		@Override
		public PlayerNameUpdateReq getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		@Override
		public Parser<PlayerNameUpdateReq> getParserForType() {
			return PARSER;
		}

		private PlayerNameUpdateReq(
				CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
						case 10:
							newName_ = input.readStringRequireUtf8();
							break;
						default:
							if (!input.skipField(tag)) {
								done = true;
							}
							break;

					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_com_evvevia_entity_PlayerNameUpdateReq_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							PlayerNameUpdateReq.class, PlayerNameUpdateReq.Builder.class);
		}

		private static final PlayerNameUpdateReq DEFAULT_INSTANCE;

		private static final Parser<PlayerNameUpdateReq> PARSER;

		static {
			DEFAULT_INSTANCE = new PlayerNameUpdateReq();
			PARSER = new AbstractParser<PlayerNameUpdateReq>() {
				@Override
				public PlayerNameUpdateReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new PlayerNameUpdateReq(input, extensionRegistry);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<PlayerNameUpdateReq.Builder>
				implements PlayerNameUpdateReqOrBuilder {
			private Object newName_ = "";

			private Builder() {
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.maybeForceBuilderInitialization();
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return internal_static_com_evvevia_entity_PlayerNameUpdateReq_descriptor;
			}

			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_com_evvevia_entity_PlayerNameUpdateReq_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								PlayerNameUpdateReq.class, PlayerNameUpdateReq.Builder.class);
			}

			/*
			 * 没有需要提前创建的字段构建器
			 */
			private void maybeForceBuilderInitialization() {
				if (PlayerNameUpdateReq.alwaysUseFieldBuilders) {
				}
			}

			@Override
			public Builder clear() {
				super.clear();
				newName_ = "";
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return internal_static_com_evvevia_entity_PlayerNameUpdateReq_descriptor;
			}

			@Override
			public PlayerNameUpdateReq getDefaultInstanceForType() {
				return PlayerNameUpdateReq.getDefaultInstance();
			}

			@Override
			public PlayerNameUpdateReq build() {
				PlayerNameUpdateReq result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public PlayerNameUpdateReq buildPartial() {
				PlayerNameUpdateReq result = new PlayerNameUpdateReq(this);
				result.newName_ = newName_;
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
			public Builder mergeFrom(Message other) {
				if (other instanceof PlayerNameUpdateReq) {
					return mergeFrom((PlayerNameUpdateReq) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(PlayerNameUpdateReq other) {
				if (other == PlayerNameUpdateReq.getDefaultInstance())
					return this;
				if (!other.getNewName().isEmpty()) {
					newName_ = other.newName_;
					onChanged();
				}
				onChanged();
				return this;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				PlayerNameUpdateReq parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlayerNameUpdateReq) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * <code>string new_name = 1;</code>
			 */
			@Override
			public String getNewName() {
				Object ref = newName_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					newName_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>string new_name = 1;</code>
			 */
			@Override
			public ByteString getNewNameBytes() {
				Object ref = newName_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					newName_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * <code>string new_name = 1;</code>
			 */
			public Builder setNewName(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				newName_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>string new_name = 1;</code>
			 */
			public Builder clearNewName() {

				newName_ = getDefaultInstance().getNewName();
				onChanged();
				return this;
			}

			/**
			 * <code>string new_name = 1;</code>
			 */
			public Builder setNewNameBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				newName_ = value;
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

			@Override
			public final boolean isInitialized() {
				return true;
			}

		}
	}

	public interface PlayerNameUpdateReqOrBuilder extends MessageOrBuilder {
		String getNewName();

		ByteString getNewNameBytes();
	}

}
