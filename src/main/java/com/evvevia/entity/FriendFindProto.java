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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FriendFindProto
{
    private FriendFindProto()
    {
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    public static void registerAllExtensions( ExtensionRegistry registry )
    {
        registerAllExtensions( ( ExtensionRegistryLite ) registry );
    }

    public static void registerAllExtensions( ExtensionRegistryLite registry )
    {
    }

    private static Descriptors.FileDescriptor descriptor;

    public static final class TeamOverReq extends GeneratedMessageV3 implements FriendFindProto.TeamOverReqOrBuilder
    {
        public static final int MEMBERS_FIELD_NUMBER = 1;
        private List<Long> members_;

        public long getMembers( int index )
        {
            return members_.get( index );
        }

        public int getMembersCount()
        {
            return members_.size();
        }

        public List<Long> getMembersList()
        {
            return members_;
        }

        private int membersMemoizedSerializedSize = -1;

        private TeamOverReq( GeneratedMessageV3.Builder<?> builder )
        {
            super( builder );
        }

        private TeamOverReq()
        {
            this.members_ = Collections.emptyList();
        }

        private TeamOverReq( CodedInputStream input,
                             ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            this();
            boolean done = false;
            int mutableBits = 0;

            try {
                while ( !done ) {
                    int tag = input.readTag();
                    switch ( tag ) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            if ( ( mutableBits & 1 ) != 1 ) {
                                this.members_ = new ArrayList();
                                mutableBits |= 1;
                            }
                            this.members_.add( input.readInt64() );
                            break;
                        case 10:
                            int limit = input.pushLimit( input.readRawVarint32() );
                            if ( ( mutableBits & 1 ) != 1 && input.getBytesUntilLimit() > 0 ) {
                                this.members_ = new ArrayList();
                                mutableBits |= 1;
                            }
                            while ( input.getBytesUntilLimit() > 0 ) {
                                this.members_.add( input.readInt64() );
                            }
                            input.popLimit( limit );
                            break;
                        default:
                            if ( !input.skipField( tag ) ) {
                                done = true;
                            }
                    }
                }
            } catch ( InvalidProtocolBufferException e ) {
                throw e.setUnfinishedMessage( this );
            } catch ( IOException e ) {
                throw ( new InvalidProtocolBufferException( e ) ).setUnfinishedMessage( this );
            } finally {
                if ( ( mutableBits & 1 ) == 1 ) {
                    this.members_ = Collections.unmodifiableList( this.members_ );
                }
                this.makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor()
        {
            return FriendFindProto.internal_static_com_evvevia_entity_TeamOverReq_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return FriendFindProto.internal_static_com_evvevia_entity_TeamOverReq_fieldAccessorTable.ensureFieldAccessorsInitialized( FriendFindProto.TeamOverReq.class,
                                                                                                                                           FriendFindProto.TeamOverReq.Builder.class );
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized()
        {
            byte isInitialized = this.memoizedIsInitialized;
            if ( isInitialized == 1 ) {
                return true;
            } else if ( isInitialized == 0 ) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo( CodedOutputStream output )
                throws IOException
        {
            this.getSerializedSize();
            if ( this.getMembersList().size() > 0 ) {
                output.writeUInt32NoTag( 10 );
                output.writeUInt32NoTag( this.membersMemoizedSerializedSize );
            }

            for ( int i = 0; i < this.members_.size(); ++i ) {
                output.writeInt64NoTag( this.members_.get( i ) );
            }
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSize;
            if ( size != -1 ) {
                return size;
            } else {
                int dataSize = 0;
                for ( int i = 0; i < this.members_.size(); ++i ) {
                    dataSize += CodedOutputStream.computeInt64SizeNoTag( this.members_.get( i ) );
                }

                size = dataSize;
                if ( !this.getMembersList().isEmpty() ) {
                    ++size;
                    size += CodedOutputStream.computeInt32SizeNoTag( dataSize );
                }

                this.membersMemoizedSerializedSize = dataSize;
                this.memoizedSize = size;
                return size;
            }
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return UnknownFieldSet.getDefaultInstance();
        }

        public boolean equals( Object obj )
        {
            if ( obj == this ) {
                return true;
            }
            if ( !( obj instanceof FriendFindProto.TeamOverReq ) ) {
                return super.equals( obj );
            }
            FriendFindProto.TeamOverReq other = ( FriendFindProto.TeamOverReq ) obj;
            return getMembersList().equals( other.getMembersList() );
        }

        public int hashCode()
        {
            if ( memoizedHashCode != 0 ) {
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptorForType().hashCode();
            if ( getMembersCount() > 0 ) {
                hash = ( hash * 37 + 1 ) * 53 + getMembersList().hashCode();
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static final long serialVersionUID = 0L;

        public static FriendFindProto.TeamOverReq parseFrom( ByteString data )
                throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.TeamOverReq ) PARSER.parseFrom( data );
        }

        public static FriendFindProto.TeamOverReq parseFrom( ByteString data,
                                                             ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.TeamOverReq ) PARSER.parseFrom( data,
                                                                     extensionRegistry );
        }

        public static FriendFindProto.TeamOverReq parseFrom( byte[] data )
                throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.TeamOverReq ) PARSER.parseFrom( data );
        }

        public static FriendFindProto.TeamOverReq parseFrom( byte[] data,
                                                             ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.TeamOverReq ) PARSER.parseFrom( data,
                                                                     extensionRegistry );
        }

        public static FriendFindProto.TeamOverReq parseFrom( InputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input );
        }

        public static FriendFindProto.TeamOverReq parseFrom( InputStream input,
                                                             ExtensionRegistryLite extensionRegistry ) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input,
                                                            extensionRegistry );
        }

        public static FriendFindProto.TeamOverReq parseDelimitedFrom( InputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static FriendFindProto.TeamOverReq parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static FriendFindProto.TeamOverReq parseFrom( CodedInputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input );
        }

        public static FriendFindProto.TeamOverReq parseFrom( CodedInputStream input,
                                                             ExtensionRegistryLite extensionRegistry ) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input,
                                                            extensionRegistry );
        }

        public FriendFindProto.TeamOverReq.Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static FriendFindProto.TeamOverReq.Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FriendFindProto.TeamOverReq.Builder newBuilder( FriendFindProto.TeamOverReq prototype )
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom( prototype );
        }

        public FriendFindProto.TeamOverReq.Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE
                   ? new FriendFindProto.TeamOverReq.Builder()
                   : ( new FriendFindProto.TeamOverReq.Builder() ).mergeFrom( this );
        }

        protected FriendFindProto.TeamOverReq.Builder newBuilderForType( GeneratedMessageV3.BuilderParent parent )
        {
            FriendFindProto.TeamOverReq.Builder builder = new FriendFindProto.TeamOverReq.Builder( parent );
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<FriendFindProto.TeamOverReq.Builder> implements FriendFindProto.TeamOverReqOrBuilder
        {
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_TeamOverReq_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_TeamOverReq_fieldAccessorTable.ensureFieldAccessorsInitialized( FriendFindProto.TeamOverReq.class,
                                                                                                                                               FriendFindProto.TeamOverReq.Builder.class );
            }

            private Builder()
            {
                this.members_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder( GeneratedMessageV3.BuilderParent parent )
            {
                super( parent );
                this.members_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if ( FriendFindProto.TeamOverReq.alwaysUseFieldBuilders ) {
                }
            }

            public FriendFindProto.TeamOverReq.Builder clear()
            {
                super.clear();
                this.members_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_TeamOverReq_descriptor;
            }

            public FriendFindProto.TeamOverReq getDefaultInstanceForType()
            {
                return FriendFindProto.TeamOverReq.getDefaultInstance();
            }

            public FriendFindProto.TeamOverReq build()
            {
                FriendFindProto.TeamOverReq result = this.buildPartial();
                if ( !result.isInitialized() ) {
                    throw newUninitializedMessageException( result );
                } else {
                    return result;
                }
            }

            public FriendFindProto.TeamOverReq buildPartial()
            {
                FriendFindProto.TeamOverReq result = new FriendFindProto.TeamOverReq( this );
                if ( ( this.bitField0_ & 1 ) == 1 ) {
                    this.members_ = Collections.unmodifiableList( this.members_ );
                    this.bitField0_ &= -2;
                }

                result.members_ = this.members_;
                this.onBuilt();
                return result;
            }

            public FriendFindProto.TeamOverReq.Builder clone()
            {
                return ( FriendFindProto.TeamOverReq.Builder ) super.clone();
            }

            public FriendFindProto.TeamOverReq.Builder setField( Descriptors.FieldDescriptor field,
                                                                 Object value )
            {
                return ( FriendFindProto.TeamOverReq.Builder ) super.setField( field,
                                                                               value );
            }

            public FriendFindProto.TeamOverReq.Builder clearField( Descriptors.FieldDescriptor field )
            {
                return ( FriendFindProto.TeamOverReq.Builder ) super.clearField( field );
            }

            public FriendFindProto.TeamOverReq.Builder clearOneof( Descriptors.OneofDescriptor oneof )
            {
                return ( FriendFindProto.TeamOverReq.Builder ) super.clearOneof( oneof );
            }

            public FriendFindProto.TeamOverReq.Builder setRepeatedField( Descriptors.FieldDescriptor field,
                                                                         int index,
                                                                         Object value )
            {
                return ( FriendFindProto.TeamOverReq.Builder ) super.setRepeatedField( field,
                                                                                       index,
                                                                                       value );
            }

            public FriendFindProto.TeamOverReq.Builder addRepeatedField( Descriptors.FieldDescriptor field,
                                                                         Object value )
            {
                return ( FriendFindProto.TeamOverReq.Builder ) super.addRepeatedField( field,
                                                                                       value );
            }

            public FriendFindProto.TeamOverReq.Builder mergeFrom( Message other )
            {
                if ( other instanceof FriendFindProto.TeamOverReq ) {
                    return this.mergeFrom( ( FriendFindProto.TeamOverReq ) other );
                } else {
                    super.mergeFrom( other );
                    return this;
                }
            }

            public FriendFindProto.TeamOverReq.Builder mergeFrom( FriendFindProto.TeamOverReq other )
            {
                if ( other == FriendFindProto.TeamOverReq.getDefaultInstance() ) {
                    return this;
                } else {
                    if ( !other.members_.isEmpty() ) {
                        if ( this.members_.isEmpty() ) {
                            this.members_ = other.members_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureMembersIsMutable();
                            this.members_.addAll( other.members_ );
                        }

                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized()
            {
                return true;
            }

            public FriendFindProto.TeamOverReq.Builder mergeFrom( CodedInputStream input,
                                                                  ExtensionRegistryLite extensionRegistry ) throws IOException
            {
                FriendFindProto.TeamOverReq parsedMessage = null;

                try {
                    parsedMessage = ( FriendFindProto.TeamOverReq ) FriendFindProto.TeamOverReq.PARSER.parsePartialFrom( input,
                                                                                                                         extensionRegistry );
                } catch ( InvalidProtocolBufferException e ) {
                    parsedMessage = ( FriendFindProto.TeamOverReq ) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if ( parsedMessage != null ) {
                        this.mergeFrom( parsedMessage );
                    }

                }

                return this;
            }

            private List<Long> members_;

            private void ensureMembersIsMutable()
            {
                if ( ( this.bitField0_ & 1 ) != 1 ) {
                    this.members_ = new ArrayList( this.members_ );
                    this.bitField0_ |= 1;
                }
            }
            public java.util.List<Long>
            getMembersList() {
                return java.util.Collections.unmodifiableList(members_);
            }

            public int getMembersCount()
            {
                return members_.size();
            }

            public long getMembers(int index) {
                return members_.get(index);
            }

            public FriendFindProto.TeamOverReq.Builder setMembers( int index,
                                                          long value )
            {
                this.ensureMembersIsMutable();
                this.members_.set( index,
                                   value );
                this.onChanged();
                return this;
            }

            public FriendFindProto.TeamOverReq.Builder addMembers( long value )
            {
                this.ensureMembersIsMutable();
                this.members_.add( value );
                this.onChanged();
                return this;
            }

            public FriendFindProto.TeamOverReq.Builder addAllMembers( Iterable<? extends Long> values )
            {
                this.ensureMembersIsMutable();
                AbstractMessageLite.Builder.addAll( values,
                                                    this.members_ );
                this.onChanged();
                return this;
            }

            public FriendFindProto.TeamOverReq.Builder clearMembers()
            {
                this.members_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public final FriendFindProto.TeamOverReq.Builder setUnknownFields( UnknownFieldSet unknownFieldSet )
            {
                return this;
            }

            public final FriendFindProto.TeamOverReq.Builder mergeUnknownFields( UnknownFieldSet unknownFieldSet )
            {
                return this;
            }
        }

        public static FriendFindProto.TeamOverReq getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        private static final FriendFindProto.TeamOverReq DEFAULT_INSTANCE = new FriendFindProto.TeamOverReq();
        private static final Parser<FriendFindProto.TeamOverReq> PARSER = new AbstractParser<FriendFindProto.TeamOverReq>() {
            public FriendFindProto.TeamOverReq parsePartialFrom( CodedInputStream input,
                                                                 ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                return new FriendFindProto.TeamOverReq( input,
                                                        extensionRegistry );
            }
        };

        public static Parser<FriendFindProto.TeamOverReq> parser()
        {
            return PARSER;
        }

        public Parser<FriendFindProto.TeamOverReq> getParserForType()
        {
            return PARSER;
        }

        public FriendFindProto.TeamOverReq getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }
    }

    public interface TeamOverReqOrBuilder extends MessageOrBuilder
    {
        List<Long> getMembersList();

        int getMembersCount();

        long getMembers( int index );
    }

    public static final class FriendRecommendRsp extends GeneratedMessageV3 implements FriendFindProto.FriendRecommendRspOrBuilder
    {
        public static final int FRIEND_RECMD_LIST_FIELD_NUMBER = 1;

        public List<PlayerInfoProto.PlayerInfo> getFriendRecmdListList()
        {
            return friendRecmdList_;
        }

        public PlayerInfoProto.PlayerInfoOrBuilder getFriendRecmdListOrBuilder( int index )
        {
            return friendRecmdList_.get( index );
        }

        public PlayerInfoProto.PlayerInfo getFriendRecmdList( int index )
        {
            return friendRecmdList_.get( index );
        }

        public int getFriendRecmdListCount()
        {
            return friendRecmdList_.size();
        }

        public List<? extends PlayerInfoProto.PlayerInfoOrBuilder> getFriendRecmdListOrBuilderList()
        {
            return friendRecmdList_;
        }

        public static final int TEAM_RECMD_LIST_FIELD_NUMBER = 2;

        public List<PlayerInfoProto.PlayerInfo> getTeamRecmdListList()
        {
            return teamRecmdList_;
        }

        public PlayerInfoProto.PlayerInfoOrBuilder getTeamRecmdListOrBuilder( int index )
        {
            return teamRecmdList_.get( index );
        }

        public PlayerInfoProto.PlayerInfo getTeamRecmdList( int index )
        {
            return teamRecmdList_.get( index );
        }

        public int getTeamRecmdListCount()
        {
            return teamRecmdList_.size();
        }

        public List<? extends PlayerInfoProto.PlayerInfoOrBuilder> getTeamRecmdListOrBuilderList()
        {
            return teamRecmdList_;
        }

        public static final int APPLYED_ID_LIST_FIELD_NUMBER = 3;
        private List<Long> applyedIdList_;

        public long getApplyedIdList( int index )
        {
            return applyedIdList_.get( index );
        }

        public int getApplyedIdListCount()
        {
            return applyedIdList_.size();
        }

        public List<Long> getApplyedIdListList()
        {
            return applyedIdList_;
        }

        private List<PlayerInfoProto.PlayerInfo> friendRecmdList_;
        private List<PlayerInfoProto.PlayerInfo> teamRecmdList_;
        private int applyedIdListMemoizedSerializedSize = -1;

        private FriendRecommendRsp( GeneratedMessageV3.Builder<?> builder )
        {
            super( builder );
        }

        private FriendRecommendRsp()
        {
            this.friendRecmdList_ = Collections.emptyList();
            this.teamRecmdList_ = Collections.emptyList();
            this.applyedIdList_ = Collections.emptyList();
        }

        private FriendRecommendRsp( CodedInputStream input,
                                    ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            this();
            boolean done = false;
            int mutableBits = 0;

            try {
                while ( !done ) {
                    int tag = input.readTag();
                    switch ( tag ) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ( ( mutableBits & 1 ) != 1 ) {
                                this.friendRecmdList_ = new ArrayList();
                                mutableBits |= 1;
                            }

                            this.friendRecmdList_.add(input.readMessage( PlayerInfoProto.PlayerInfo.parser(),
                                                                         extensionRegistry ));
                            break;
                        case 18:
                            if ( ( mutableBits & 2 ) != 2 ) {
                                this.teamRecmdList_ = new ArrayList();
                                mutableBits |= 2;
                            }

                            this.teamRecmdList_.add( input.readMessage( PlayerInfoProto.PlayerInfo.parser(),
                                                                        extensionRegistry ) );
                            break;
                        case 24:
                            if ( ( mutableBits & 4 ) != 4 ) {
                                this.applyedIdList_ = new ArrayList();
                                mutableBits |= 4;
                            }

                            this.applyedIdList_.add( input.readInt64() );
                            break;
                        case 26:
                            int limit = input.pushLimit( input.readRawVarint32() );
                            if ( ( mutableBits & 4 ) != 4 && input.getBytesUntilLimit() > 0 ) {
                                this.applyedIdList_ = new ArrayList();
                                mutableBits |= 4;
                            }

                            while ( input.getBytesUntilLimit() > 0 ) {
                                this.applyedIdList_.add( input.readInt64() );
                            }

                            input.popLimit( limit );
                            break;
                        default:
                            if ( !input.skipField( tag ) ) {
                                done = true;
                            }
                    }
                }
            } catch ( InvalidProtocolBufferException e ) {
                throw e.setUnfinishedMessage( this );
            } catch ( IOException e ) {
                throw ( new InvalidProtocolBufferException( e ) ).setUnfinishedMessage( this );
            } finally {
                if ( ( mutableBits & 1 ) == 1 ) {
                    this.friendRecmdList_ = Collections.unmodifiableList( this.friendRecmdList_ );
                }

                if ( ( mutableBits & 2 ) == 2 ) {
                    this.teamRecmdList_ = Collections.unmodifiableList( this.teamRecmdList_ );
                }

                if ( ( mutableBits & 4 ) == 4 ) {
                    this.applyedIdList_ = Collections.unmodifiableList( this.applyedIdList_ );
                }

                this.makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor()
        {
            return FriendFindProto.internal_static_com_evvevia_entity_FriendRecommendRsp_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return FriendFindProto.internal_static_com_evvevia_entity_FriendRecommendRsp_fieldAccessorTable.ensureFieldAccessorsInitialized( com.evvevia.entity.FriendFindProto.FriendRecommendRsp.class,
                                                                                                                                                com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder.class );
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized()
        {
            byte isInitialized = this.memoizedIsInitialized;
            if ( isInitialized == 1 ) {
                return true;
            } else if ( isInitialized == 0 ) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo( CodedOutputStream output )
                throws IOException
        {
            this.getSerializedSize();
            int i = 0;

            for ( i = 0; i < this.friendRecmdList_.size(); ++i ) {
                output.writeMessage( 1,
                                     this.friendRecmdList_.get( i ) );
            }

            for ( i = 0; i < this.teamRecmdList_.size(); ++i ) {
                output.writeMessage( 2,
                                     this.teamRecmdList_.get( i ) );
            }

            if ( this.getApplyedIdListList().size() > 0 ) {
                output.writeUInt32NoTag( 26 );
                output.writeUInt32NoTag( this.applyedIdListMemoizedSerializedSize );
            }

            for ( i = 0; i < this.applyedIdList_.size(); ++i ) {
                output.writeInt64NoTag( this.applyedIdList_.get( i ) );
            }
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSize;
            if ( size != -1 ) {
                return size;
            } else {
                size = 0;

                int i;
                for ( i = 0; i < this.friendRecmdList_.size(); ++i ) {
                    size += CodedOutputStream.computeMessageSize( 1,
                                                                  this.friendRecmdList_.get( i ) );
                }

                for ( i = 0; i < this.teamRecmdList_.size(); ++i ) {
                    size += CodedOutputStream.computeMessageSize( 2,
                                                                  this.teamRecmdList_.get( i ) );
                }

                int dataSize = 0;

                for ( int j = 0; j < this.applyedIdList_.size(); ++j ) {
                    dataSize += CodedOutputStream.computeInt64SizeNoTag( this.applyedIdList_.get( j ) );
                }

                size += dataSize;
                if ( !this.getApplyedIdListList().isEmpty() ) {
                    ++size;
                    size += CodedOutputStream.computeInt32SizeNoTag( dataSize );
                }

                this.applyedIdListMemoizedSerializedSize = dataSize;
                this.memoizedSize = size;
                return size;
            }
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return UnknownFieldSet.getDefaultInstance();
        }

        public boolean equals( Object obj )
        {
            if ( obj == this ) {
                return true;
            }
            if ( !( obj instanceof com.evvevia.entity.FriendFindProto.FriendRecommendRsp ) ) {
                return super.equals( obj );
            }
            com.evvevia.entity.FriendFindProto.FriendRecommendRsp other = ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp ) obj;
            return getFriendRecmdListList().equals( other.getFriendRecmdListList() )
                   && getTeamRecmdListList().equals( other.getTeamRecmdListList() )
                   && getApplyedIdListList().equals( other.getApplyedIdListList() );
        }

        public int hashCode()
        {
            if ( memoizedHashCode != 0 ) {
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptorForType().hashCode();
            if ( getFriendRecmdListCount() > 0 ) {
                hash = ( hash * 37 + 1 ) * 53 + getFriendRecmdListList().hashCode();
            }
            if ( getTeamRecmdListCount() > 0 ) {
                hash = ( hash * 37 + 2 ) * 53 + getTeamRecmdListList().hashCode();
            }
            if ( getApplyedIdListCount() > 0 ) {
                hash = ( hash * 37 + 3 ) * 53 + getApplyedIdListList().hashCode();
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static final long serialVersionUID = 0L;

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp parseFrom( ByteString data )
                throws InvalidProtocolBufferException
        {
            return ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp ) PARSER.parseFrom( data );
        }

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp parseFrom( ByteString data,
                                                                                           ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            return ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp ) PARSER.parseFrom( data,
                                                                                                   extensionRegistry );
        }

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp parseFrom( byte[] data )
                throws InvalidProtocolBufferException
        {
            return ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp ) PARSER.parseFrom( data );
        }

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp parseFrom( byte[] data,
                                                                                           ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            return ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp ) PARSER.parseFrom( data,
                                                                                                   extensionRegistry );
        }

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp parseFrom( InputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input );
        }

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp parseFrom( InputStream input,
                                                                                           ExtensionRegistryLite extensionRegistry ) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input,
                                                            extensionRegistry );
        }

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp parseDelimitedFrom( InputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp parseFrom( CodedInputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input );
        }

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp parseFrom( CodedInputStream input,
                                                                                           ExtensionRegistryLite extensionRegistry ) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input,
                                                            extensionRegistry );
        }

        public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder newBuilder( com.evvevia.entity.FriendFindProto.FriendRecommendRsp prototype )
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom( prototype );
        }

        public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE
                   ? new com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder()
                   : ( new com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder() ).mergeFrom( this );
        }

        protected com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder newBuilderForType( GeneratedMessageV3.BuilderParent parent )
        {
            com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder builder = new com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder( parent );
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder> implements com.evvevia.entity.FriendFindProto.FriendRecommendRspOrBuilder
        {
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_FriendRecommendRsp_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_FriendRecommendRsp_fieldAccessorTable.ensureFieldAccessorsInitialized( com.evvevia.entity.FriendFindProto.FriendRecommendRsp.class,
                                                                                                                                                com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder.class );
            }

            private Builder()
            {
                this.friendRecmdList_ = Collections.emptyList();
                this.teamRecmdList_ = Collections.emptyList();
                this.applyedIdList_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder( GeneratedMessageV3.BuilderParent parent )
            {
                super( parent );
                this.friendRecmdList_ = Collections.emptyList();
                this.teamRecmdList_ = Collections.emptyList();
                this.applyedIdList_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp.alwaysUseFieldBuilders ) {
                    this.getFriendRecmdListFieldBuilder();
                    this.getTeamRecmdListFieldBuilder();
                }

            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder clear()
            {
                super.clear();
                if ( this.friendRecmdListBuilder_ == null ) {
                    this.friendRecmdList_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.friendRecmdListBuilder_.clear();
                }

                if ( this.teamRecmdListBuilder_ == null ) {
                    this.teamRecmdList_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.teamRecmdListBuilder_.clear();
                }

                this.applyedIdList_ = Collections.emptyList();
                this.bitField0_ &= -5;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_FriendRecommendRsp_descriptor;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp getDefaultInstanceForType()
            {
                return com.evvevia.entity.FriendFindProto.FriendRecommendRsp.getDefaultInstance();
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp build()
            {
                com.evvevia.entity.FriendFindProto.FriendRecommendRsp result = this.buildPartial();
                if ( !result.isInitialized() ) {
                    throw newUninitializedMessageException( result );
                } else {
                    return result;
                }
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp buildPartial()
            {
                com.evvevia.entity.FriendFindProto.FriendRecommendRsp result = new com.evvevia.entity.FriendFindProto.FriendRecommendRsp( this );
                if ( this.friendRecmdListBuilder_ == null ) {
                    if ( ( this.bitField0_ & 1 ) == 1 ) {
                        this.friendRecmdList_ = Collections.unmodifiableList( this.friendRecmdList_ );
                        this.bitField0_ &= -2;
                    }

                    result.friendRecmdList_ = this.friendRecmdList_;
                } else {
                    result.friendRecmdList_ = this.friendRecmdListBuilder_.build();
                }

                if ( this.teamRecmdListBuilder_ == null ) {
                    if ( ( this.bitField0_ & 2 ) == 2 ) {
                        this.teamRecmdList_ = Collections.unmodifiableList( this.teamRecmdList_ );
                        this.bitField0_ &= -3;
                    }

                    result.teamRecmdList_ = this.teamRecmdList_;
                } else {
                    result.teamRecmdList_ = this.teamRecmdListBuilder_.build();
                }

                if ( ( this.bitField0_ & 4 ) == 4 ) {
                    this.applyedIdList_ = Collections.unmodifiableList( this.applyedIdList_ );
                    this.bitField0_ &= -5;
                }

                result.applyedIdList_ = this.applyedIdList_;
                this.onBuilt();
                return result;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder clone()
            {
                return ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder ) super.clone();
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder setField( Descriptors.FieldDescriptor field,
                                                                                               Object value )
            {
                return ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder ) super.setField( field,
                                                                                                             value );
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder clearField( Descriptors.FieldDescriptor field )
            {
                return ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder ) super.clearField( field );
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder clearOneof( Descriptors.OneofDescriptor oneof )
            {
                return ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder ) super.clearOneof( oneof );
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder setRepeatedField( Descriptors.FieldDescriptor field,
                                                                                                       int index,
                                                                                                       Object value )
            {
                return ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder ) super.setRepeatedField( field,
                                                                                                                     index,
                                                                                                                     value );
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addRepeatedField( Descriptors.FieldDescriptor field,
                                                                                                       Object value )
            {
                return ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder ) super.addRepeatedField( field,
                                                                                                                     value );
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder mergeFrom( Message other )
            {
                if ( other instanceof com.evvevia.entity.FriendFindProto.FriendRecommendRsp ) {
                    return this.mergeFrom( ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp ) other );
                } else {
                    super.mergeFrom( other );
                    return this;
                }
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder mergeFrom( com.evvevia.entity.FriendFindProto.FriendRecommendRsp other )
            {
                if ( other == com.evvevia.entity.FriendFindProto.FriendRecommendRsp.getDefaultInstance() ) {
                    return this;
                } else {
                    if ( this.friendRecmdListBuilder_ == null ) {
                        if ( !other.friendRecmdList_.isEmpty() ) {
                            if ( this.friendRecmdList_.isEmpty() ) {
                                this.friendRecmdList_ = other.friendRecmdList_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureFriendRecmdListIsMutable();
                                this.friendRecmdList_.addAll( other.friendRecmdList_ );
                            }

                            this.onChanged();
                        }
                    } else if ( !other.friendRecmdList_.isEmpty() ) {
                        if ( this.friendRecmdListBuilder_.isEmpty() ) {
                            this.friendRecmdListBuilder_.dispose();
                            this.friendRecmdListBuilder_ = null;
                            this.friendRecmdList_ = other.friendRecmdList_;
                            this.bitField0_ &= -2;
                            this.friendRecmdListBuilder_ = com.evvevia.entity.FriendFindProto.FriendRecommendRsp.alwaysUseFieldBuilders
                                                           ? this.getFriendRecmdListFieldBuilder()
                                                           : null;
                        } else {
                            this.friendRecmdListBuilder_.addAllMessages( other.friendRecmdList_ );
                        }
                    }

                    if ( this.teamRecmdListBuilder_ == null ) {
                        if ( !other.teamRecmdList_.isEmpty() ) {
                            if ( this.teamRecmdList_.isEmpty() ) {
                                this.teamRecmdList_ = other.teamRecmdList_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureTeamRecmdListIsMutable();
                                this.teamRecmdList_.addAll( other.teamRecmdList_ );
                            }

                            this.onChanged();
                        }
                    } else if ( !other.teamRecmdList_.isEmpty() ) {
                        if ( this.teamRecmdListBuilder_.isEmpty() ) {
                            this.teamRecmdListBuilder_.dispose();
                            this.teamRecmdListBuilder_ = null;
                            this.teamRecmdList_ = other.teamRecmdList_;
                            this.bitField0_ &= -3;
                            this.teamRecmdListBuilder_ = com.evvevia.entity.FriendFindProto.FriendRecommendRsp.alwaysUseFieldBuilders
                                                          ? this.getTeamRecmdListFieldBuilder()
                                                          : null;
                        } else {
                            this.teamRecmdListBuilder_.addAllMessages( other.teamRecmdList_ );
                        }
                    }

                    if ( !other.applyedIdList_.isEmpty() ) {
                        if ( this.applyedIdList_.isEmpty() ) {
                            this.applyedIdList_ = other.applyedIdList_;
                            this.bitField0_ &= -5;
                        } else {
                            this.ensureApplyedIdListIsMutable();
                            this.applyedIdList_.addAll( other.applyedIdList_ );
                        }

                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized()
            {
                return true;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder mergeFrom( CodedInputStream input,
                                                                                                ExtensionRegistryLite extensionRegistry ) throws IOException
            {
                com.evvevia.entity.FriendFindProto.FriendRecommendRsp parsedMessage = null;

                try {
                    parsedMessage = ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp ) com.evvevia.entity.FriendFindProto.FriendRecommendRsp.PARSER.parsePartialFrom( input,
                                                                                                                                                                                     extensionRegistry );
                } catch ( InvalidProtocolBufferException e ) {
                    parsedMessage = ( com.evvevia.entity.FriendFindProto.FriendRecommendRsp ) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if ( parsedMessage != null ) {
                        this.mergeFrom( parsedMessage );
                    }

                }

                return this;
            }

            private java.util.List<PlayerInfoProto.PlayerInfo> friendRecmdList_;
            private RepeatedFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> friendRecmdListBuilder_;

            private void ensureFriendRecmdListIsMutable()
            {
                if ( ( this.bitField0_ & 1 ) != 1 ) {
                    this.friendRecmdList_ = new ArrayList( this.friendRecmdList_ );
                    this.bitField0_ |= 1;
                }
            }

            public List<PlayerInfoProto.PlayerInfo> getFriendRecmdListList()
            {
                return this.friendRecmdListBuilder_ == null
                       ? Collections.unmodifiableList( this.friendRecmdList_ )
                       : this.friendRecmdListBuilder_.getMessageList();
            }

            public int getFriendRecmdListCount()
            {
                return this.friendRecmdListBuilder_ == null
                       ? this.friendRecmdList_.size()
                       : this.friendRecmdListBuilder_.getCount();
            }

            public PlayerInfoProto.PlayerInfo getFriendRecmdList( int index )
            {
                return this.friendRecmdListBuilder_ == null
                       ? this.friendRecmdList_.get( index )
                       : this.friendRecmdListBuilder_.getMessage( index );
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder setFriendRecmdList( int index,
                                                                                                         PlayerInfoProto.PlayerInfo value )
            {
                if ( this.friendRecmdListBuilder_ == null ) {
                    if ( value == null ) {
                        throw new NullPointerException();
                    }

                    this.ensureFriendRecmdListIsMutable();
                    this.friendRecmdList_.set( index,
                                               value );
                    this.onChanged();
                } else {
                    this.friendRecmdListBuilder_.setMessage( index,
                                                             value );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder setFriendRecmdList( int index,
                                                                                                         PlayerInfoProto.PlayerInfo.Builder builderForValue )
            {
                if ( this.friendRecmdListBuilder_ == null ) {
                    this.ensureFriendRecmdListIsMutable();
                    this.friendRecmdList_.set( index,
                                               builderForValue.build() );
                    this.onChanged();
                } else {
                    this.friendRecmdListBuilder_.setMessage( index,
                                                             builderForValue.build() );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addFriendRecmdList( PlayerInfoProto.PlayerInfo value )
            {
                if ( this.friendRecmdListBuilder_ == null ) {
                    if ( value == null ) {
                        throw new NullPointerException();
                    }

                    this.ensureFriendRecmdListIsMutable();
                    this.friendRecmdList_.add( value );
                    this.onChanged();
                } else {
                    this.friendRecmdListBuilder_.addMessage( value );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addFriendRecmdList( int index,
                                                                                                         PlayerInfoProto.PlayerInfo value )
            {
                if ( this.friendRecmdListBuilder_ == null ) {
                    if ( value == null ) {
                        throw new NullPointerException();
                    }

                    this.ensureFriendRecmdListIsMutable();
                    this.friendRecmdList_.add( index,
                                               value );
                    this.onChanged();
                } else {
                    this.friendRecmdListBuilder_.addMessage( index,
                                                             value );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addFriendRecmdList( PlayerInfoProto.PlayerInfo.Builder builderForValue )
            {
                if ( this.friendRecmdListBuilder_ == null ) {
                    this.ensureFriendRecmdListIsMutable();
                    this.friendRecmdList_.add( builderForValue.build() );
                    this.onChanged();
                } else {
                    this.friendRecmdListBuilder_.addMessage( builderForValue.build() );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addFriendRecmdList( int index,
                                                                                                         PlayerInfoProto.PlayerInfo.Builder builderForValue )
            {
                if ( this.friendRecmdListBuilder_ == null ) {
                    this.ensureFriendRecmdListIsMutable();
                    this.friendRecmdList_.add( index,
                                               builderForValue.build() );
                    this.onChanged();
                } else {
                    this.friendRecmdListBuilder_.addMessage( index,
                                                             builderForValue.build() );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addAllFriendRecmdList( Iterable<? extends PlayerInfoProto.PlayerInfo> values )
            {
                if ( this.friendRecmdListBuilder_ == null ) {
                    this.ensureFriendRecmdListIsMutable();
                    AbstractMessageLite.Builder.addAll( values,
                                                        this.friendRecmdList_ );
                    this.onChanged();
                } else {
                    this.friendRecmdListBuilder_.addAllMessages( values );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder clearFriendRecmdList()
            {
                if ( this.friendRecmdListBuilder_ == null ) {
                    this.friendRecmdList_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.friendRecmdListBuilder_.clear();
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder removeFriendRecmdList( int index )
            {
                if ( this.friendRecmdListBuilder_ == null ) {
                    this.ensureFriendRecmdListIsMutable();
                    this.friendRecmdList_.remove( index );
                    this.onChanged();
                } else {
                    this.friendRecmdListBuilder_.remove( index );
                }

                return this;
            }

            public PlayerInfoProto.PlayerInfo.Builder getFriendRecmdListBuilder( int index )
            {
                return this.getFriendRecmdListFieldBuilder().getBuilder( index );
            }

            public PlayerInfoProto.PlayerInfoOrBuilder getFriendRecmdListOrBuilder( int index )
            {
                return this.friendRecmdListBuilder_ == null
                       ? this.friendRecmdList_.get( index )
                       : this.friendRecmdListBuilder_.getMessageOrBuilder( index );
            }

            public List<? extends PlayerInfoProto.PlayerInfoOrBuilder> getFriendRecmdListOrBuilderList()
            {
                return this.friendRecmdListBuilder_ != null
                       ? this.friendRecmdListBuilder_.getMessageOrBuilderList()
                       : Collections.unmodifiableList( this.friendRecmdList_ );
            }

            public PlayerInfoProto.PlayerInfo.Builder addFriendRecmdListBuilder()
            {
                return this.getFriendRecmdListFieldBuilder().addBuilder( PlayerInfoProto.PlayerInfo.getDefaultInstance() );
            }

            public PlayerInfoProto.PlayerInfo.Builder addFriendRecmdListBuilder( int index )
            {
                return this.getFriendRecmdListFieldBuilder().addBuilder( index,
                                                                         PlayerInfoProto.PlayerInfo.getDefaultInstance() );
            }

            public List<PlayerInfoProto.PlayerInfo.Builder> getFriendRecmdListBuilderList()
            {
                return this.getFriendRecmdListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> getFriendRecmdListFieldBuilder()
            {
                if ( this.friendRecmdListBuilder_ == null ) {
                    this.friendRecmdListBuilder_ = new RepeatedFieldBuilderV3( this.friendRecmdList_,
                                                                               ( this.bitField0_ & 1 ) == 1,
                                                                               this.getParentForChildren(),
                                                                               this.isClean() );
                    this.friendRecmdList_ = null;
                }

                return this.friendRecmdListBuilder_;
            }

            private java.util.List<PlayerInfoProto.PlayerInfo> teamRecmdList_;
            private RepeatedFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> teamRecmdListBuilder_;

            private void ensureTeamRecmdListIsMutable()
            {
                if ( ( this.bitField0_ & 2 ) != 2 ) {
                    this.teamRecmdList_ = new ArrayList( this.teamRecmdList_ );
                    this.bitField0_ |= 2;
                }
            }

            public List<PlayerInfoProto.PlayerInfo> getTeamRecmdListList()
            {
                return this.teamRecmdListBuilder_ == null
                       ? Collections.unmodifiableList( this.teamRecmdList_ )
                       : this.teamRecmdListBuilder_.getMessageList();
            }

            public int getTeamRecmdListCount()
            {
                return this.teamRecmdListBuilder_ == null
                       ? this.teamRecmdList_.size()
                       : this.teamRecmdListBuilder_.getCount();
            }

            public PlayerInfoProto.PlayerInfo getTeamRecmdList( int index )
            {
                return this.teamRecmdListBuilder_ == null
                       ? this.teamRecmdList_.get( index )
                       : this.teamRecmdListBuilder_.getMessage( index );
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder setTeamRecmdList( int index,
                                                                                                       PlayerInfoProto.PlayerInfo value )
            {
                if ( this.teamRecmdListBuilder_ == null ) {
                    if ( value == null ) {
                        throw new NullPointerException();
                    }

                    this.ensureTeamRecmdListIsMutable();
                    this.teamRecmdList_.set( index,
                                             value );
                    this.onChanged();
                } else {
                    this.teamRecmdListBuilder_.setMessage( index,
                                                           value );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder setTeamRecmdList( int index,
                                                                                                       PlayerInfoProto.PlayerInfo.Builder builderForValue )
            {
                if ( this.teamRecmdListBuilder_ == null ) {
                    this.ensureTeamRecmdListIsMutable();
                    this.teamRecmdList_.set( index,
                                             builderForValue.build() );
                    this.onChanged();
                } else {
                    this.teamRecmdListBuilder_.setMessage( index,
                                                           builderForValue.build() );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addTeamRecmdList( PlayerInfoProto.PlayerInfo value )
            {
                if ( this.teamRecmdListBuilder_ == null ) {
                    if ( value == null ) {
                        throw new NullPointerException();
                    }

                    this.ensureTeamRecmdListIsMutable();
                    this.teamRecmdList_.add( value );
                    this.onChanged();
                } else {
                    this.teamRecmdListBuilder_.addMessage( value );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addTeamRecmdList( int index,
                                                                                                       PlayerInfoProto.PlayerInfo value )
            {
                if ( this.teamRecmdListBuilder_ == null ) {
                    if ( value == null ) {
                        throw new NullPointerException();
                    }

                    this.ensureTeamRecmdListIsMutable();
                    this.teamRecmdList_.add( index,
                                             value );
                    this.onChanged();
                } else {
                    this.teamRecmdListBuilder_.addMessage( index,
                                                           value );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addTeamRecmdList( PlayerInfoProto.PlayerInfo.Builder builderForValue )
            {
                if ( this.teamRecmdListBuilder_ == null ) {
                    this.ensureTeamRecmdListIsMutable();
                    this.teamRecmdList_.add( builderForValue.build() );
                    this.onChanged();
                } else {
                    this.teamRecmdListBuilder_.addMessage( builderForValue.build() );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addTeamRecmdList( int index,
                                                                                                       PlayerInfoProto.PlayerInfo.Builder builderForValue )
            {
                if ( this.teamRecmdListBuilder_ == null ) {
                    this.ensureTeamRecmdListIsMutable();
                    this.teamRecmdList_.add( index,
                                             builderForValue.build() );
                    this.onChanged();
                } else {
                    this.teamRecmdListBuilder_.addMessage( index,
                                                           builderForValue.build() );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addAllTeamRecmdList( Iterable<? extends PlayerInfoProto.PlayerInfo> values )
            {
                if ( this.teamRecmdListBuilder_ == null ) {
                    this.ensureTeamRecmdListIsMutable();
                    AbstractMessageLite.Builder.addAll( values,
                                                        this.teamRecmdList_ );
                    this.onChanged();
                } else {
                    this.teamRecmdListBuilder_.addAllMessages( values );
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder clearTeamRecmdList()
            {
                if ( this.teamRecmdListBuilder_ == null ) {
                    this.teamRecmdList_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.teamRecmdListBuilder_.clear();
                }

                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder removeTeamRecmdList( int index )
            {
                if ( this.teamRecmdListBuilder_ == null ) {
                    this.ensureTeamRecmdListIsMutable();
                    this.teamRecmdList_.remove( index );
                    this.onChanged();
                } else {
                    this.teamRecmdListBuilder_.remove( index );
                }

                return this;
            }

            public PlayerInfoProto.PlayerInfo.Builder getTeamRecmdListBuilder( int index )
            {
                return this.getTeamRecmdListFieldBuilder().getBuilder( index );
            }

            public PlayerInfoProto.PlayerInfoOrBuilder getTeamRecmdListOrBuilder( int index )
            {
                return this.teamRecmdListBuilder_ == null
                       ? this.teamRecmdList_.get( index )
                       : this.teamRecmdListBuilder_.getMessageOrBuilder( index );
            }

            public List<? extends PlayerInfoProto.PlayerInfoOrBuilder> getTeamRecmdListOrBuilderList()
            {
                return this.teamRecmdListBuilder_ != null
                       ? this.teamRecmdListBuilder_.getMessageOrBuilderList()
                       : Collections.unmodifiableList( this.teamRecmdList_ );
            }

            public PlayerInfoProto.PlayerInfo.Builder addTeamRecmdListBuilder()
            {
                return this.getTeamRecmdListFieldBuilder().addBuilder( PlayerInfoProto.PlayerInfo.getDefaultInstance() );
            }

            public PlayerInfoProto.PlayerInfo.Builder addTeamRecmdListBuilder( int index )
            {
                return this.getTeamRecmdListFieldBuilder().addBuilder( index,
                                                                       PlayerInfoProto.PlayerInfo.getDefaultInstance() );
            }

            public List<PlayerInfoProto.PlayerInfo.Builder> getTeamRecmdListBuilderList()
            {
                return this.getTeamRecmdListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> getTeamRecmdListFieldBuilder()
            {
                if ( this.teamRecmdListBuilder_ == null ) {
                    this.teamRecmdListBuilder_ = new RepeatedFieldBuilderV3( this.teamRecmdList_,
                                                                             ( this.bitField0_ & 2 ) == 2,
                                                                             this.getParentForChildren(),
                                                                             this.isClean() );
                    this.teamRecmdList_ = null;
                }

                return this.teamRecmdListBuilder_;
            }

            private List<Long> applyedIdList_;

            private void ensureApplyedIdListIsMutable()
            {
                if ( ( this.bitField0_ & 4 ) != 4 ) {
                    this.applyedIdList_ = new ArrayList( this.applyedIdList_ );
                    this.bitField0_ |= 4;
                }
            }

            public java.util.List<Long>
            getApplyedIdListList() {
                return java.util.Collections.unmodifiableList(applyedIdList_);
            }

            public int getApplyedIdListCount()
            {
                return applyedIdList_.size();
            }

            public long getApplyedIdList( int index )
            {
                return applyedIdList_.get( index );
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder setApplyedIdList( int index,
                                                                                                        long value )
            {
                this.ensureApplyedIdListIsMutable();
                this.applyedIdList_.set( index,
                                         value );
                this.onChanged();
                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addApplyedIdList( long value )
            {
                this.ensureApplyedIdListIsMutable();
                this.applyedIdList_.add( value );
                this.onChanged();
                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder addAllApplyedIdList( Iterable<? extends Long> values )
            {
                this.ensureApplyedIdListIsMutable();
                AbstractMessageLite.Builder.addAll( values,
                                                    this.applyedIdList_ );
                this.onChanged();
                return this;
            }

            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder clearApplyedIdList()
            {
                this.applyedIdList_ = Collections.emptyList();
                this.bitField0_ &= -5;
                this.onChanged();
                return this;
            }

            public final com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder setUnknownFields( UnknownFieldSet unknownFieldSet )
            {
                return this;
            }

            public final com.evvevia.entity.FriendFindProto.FriendRecommendRsp.Builder mergeUnknownFields( UnknownFieldSet unknownFieldSet )
            {
                return this;
            }
        }

        public static com.evvevia.entity.FriendFindProto.FriendRecommendRsp getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        private static final com.evvevia.entity.FriendFindProto.FriendRecommendRsp DEFAULT_INSTANCE = new com.evvevia.entity.FriendFindProto.FriendRecommendRsp();
        private static final Parser<com.evvevia.entity.FriendFindProto.FriendRecommendRsp> PARSER = new AbstractParser<com.evvevia.entity.FriendFindProto.FriendRecommendRsp>() {
            public com.evvevia.entity.FriendFindProto.FriendRecommendRsp parsePartialFrom( CodedInputStream input,
                                                                                               ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                return new com.evvevia.entity.FriendFindProto.FriendRecommendRsp( input,
                                                                                       extensionRegistry );
            }
        };

        public static Parser<com.evvevia.entity.FriendFindProto.FriendRecommendRsp> parser()
        {
            return PARSER;
        }

        public Parser<com.evvevia.entity.FriendFindProto.FriendRecommendRsp> getParserForType()
        {
            return PARSER;
        }

        public com.evvevia.entity.FriendFindProto.FriendRecommendRsp getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }
    }

    public interface FriendRecommendRspOrBuilder extends MessageOrBuilder
    {
        List<PlayerInfoProto.PlayerInfo> getFriendRecmdListList();

        PlayerInfoProto.PlayerInfo getFriendRecmdList( int index );

        int getFriendRecmdListCount();

        List<? extends PlayerInfoProto.PlayerInfoOrBuilder> getFriendRecmdListOrBuilderList();

        PlayerInfoProto.PlayerInfoOrBuilder getFriendRecmdListOrBuilder( int index );

        List<PlayerInfoProto.PlayerInfo> getTeamRecmdListList();

        PlayerInfoProto.PlayerInfo getTeamRecmdList( int index );

        int getTeamRecmdListCount();

        List<? extends PlayerInfoProto.PlayerInfoOrBuilder> getTeamRecmdListOrBuilderList();

        PlayerInfoProto.PlayerInfoOrBuilder getTeamRecmdListOrBuilder( int index );

        List<Long> getApplyedIdListList();

        int getApplyedIdListCount();

        long getApplyedIdList( int index );
    }

    public static final class FriendSearchRsp extends GeneratedMessageV3 implements FriendFindProto.FriendSearchRspOrBuilder
    {
        public static final int RESULT_FIELD_NUMBER = 1;
        private List<PlayerInfoProto.PlayerInfo> result_;

        public List<PlayerInfoProto.PlayerInfo> getResultList()
        {
            return result_;
        }

        public List<? extends PlayerInfoProto.PlayerInfoOrBuilder> getResultOrBuilderList()
        {
            return result_;
        }

        public int getResultCount()
        {
            return result_.size();
        }

        public PlayerInfoProto.PlayerInfo getResult( int index )
        {
            return result_.get( index );
        }

        public PlayerInfoProto.PlayerInfoOrBuilder getResultOrBuilder( int index )
        {
            return result_.get( index );
        }

        private FriendSearchRsp( GeneratedMessageV3.Builder<?> builder )
        {
            super( builder );
        }

        private FriendSearchRsp()
        {
            this.result_ = Collections.emptyList();
        }

        private FriendSearchRsp( CodedInputStream input,
                                 ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            this();
            boolean done = false;
            int mutableBits = 0;

            try {
                while ( !done ) {
                    int tag = input.readTag();
                    switch ( tag ) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ( ( mutableBits & 1 ) != 1 ) {
                                this.result_ = new ArrayList();
                                mutableBits |= 1;
                            }
                            this.result_.add( input.readMessage( PlayerInfoProto.PlayerInfo.parser(),
                                                                 extensionRegistry ) );
                            break;
                        default:
                            if ( !input.skipField( tag ) ) {
                                done = true;
                            }
                    }
                }
            } catch ( InvalidProtocolBufferException e ) {
                throw e.setUnfinishedMessage( this );
            } catch ( IOException e ) {
                throw ( new InvalidProtocolBufferException( e ) ).setUnfinishedMessage( this );
            } finally {
                if ( ( mutableBits & 1 ) == 1 ) {
                    this.result_ = Collections.unmodifiableList( this.result_ );
                }

                this.makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor()
        {
            return FriendFindProto.internal_static_com_evvevia_entity_FriendSearchRsp_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return FriendFindProto.internal_static_com_evvevia_entity_FriendSearchRsp_fieldAccessorTable.ensureFieldAccessorsInitialized( FriendFindProto.FriendSearchRsp.class,
                                                                                                                                               FriendFindProto.FriendSearchRsp.Builder.class );
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized()
        {
            byte isInitialized = this.memoizedIsInitialized;
            if ( isInitialized == 1 ) {
                return true;
            } else if ( isInitialized == 0 ) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo( CodedOutputStream output )
                throws IOException
        {
            for ( int i = 0; i < this.result_.size(); ++i ) {
                output.writeMessage( 1,
                                     this.result_.get( i ) );
            }
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSize;
            if ( size != -1 ) {
                return size;
            } else {
                size = 0;

                for ( int i = 0; i < this.result_.size(); ++i ) {
                    size += CodedOutputStream.computeMessageSize( 1,
                                                                  this.result_.get( i ) );
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return UnknownFieldSet.getDefaultInstance();
        }

        public boolean equals( Object obj )
        {
            if ( obj == this ) {
                return true;
            }
            if ( !( obj instanceof FriendFindProto.FriendSearchRsp ) ) {
                return super.equals( obj );
            }
            FriendFindProto.FriendSearchRsp other = ( FriendFindProto.FriendSearchRsp ) obj;
            return getResultList().equals( other.getResultList() );
        }

        public int hashCode()
        {
            if ( memoizedHashCode != 0 ) {
                return memoizedHashCode;
            }
            int hash = 779 + getDescriptorForType().hashCode();
            if ( getResultCount() > 0 ) {
                hash = ( hash * 37 + 1 ) * 53 + getResultList().hashCode();
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static final long serialVersionUID = 0L;

        public static FriendFindProto.FriendSearchRsp parseFrom( ByteString data )
                throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.FriendSearchRsp ) PARSER.parseFrom( data );
        }

        public static FriendFindProto.FriendSearchRsp parseFrom( ByteString data,
                                                                 ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.FriendSearchRsp ) PARSER.parseFrom( data,
                                                                         extensionRegistry );
        }

        public static FriendFindProto.FriendSearchRsp parseFrom( byte[] data )
                throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.FriendSearchRsp ) PARSER.parseFrom( data );
        }

        public static FriendFindProto.FriendSearchRsp parseFrom( byte[] data,
                                                                 ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.FriendSearchRsp ) PARSER.parseFrom( data,
                                                                         extensionRegistry );
        }

        public static FriendFindProto.FriendSearchRsp parseFrom( InputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input );
        }

        public static FriendFindProto.FriendSearchRsp parseFrom( InputStream input,
                                                                 ExtensionRegistryLite extensionRegistry ) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input,
                                                            extensionRegistry );
        }

        public static FriendFindProto.FriendSearchRsp parseDelimitedFrom( InputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FriendFindProto.FriendSearchRsp parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionRegistry )
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FriendFindProto.FriendSearchRsp parseFrom( CodedInputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input );
        }

        public static FriendFindProto.FriendSearchRsp parseFrom( CodedInputStream input,
                                                                 ExtensionRegistryLite extensionRegistry ) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input,
                                                            extensionRegistry );
        }

        public FriendFindProto.FriendSearchRsp.Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static FriendFindProto.FriendSearchRsp.Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FriendFindProto.FriendSearchRsp.Builder newBuilder( FriendFindProto.FriendSearchRsp prototype )
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom( prototype );
        }

        public FriendFindProto.FriendSearchRsp.Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE
                   ? new FriendFindProto.FriendSearchRsp.Builder()
                   : ( new FriendFindProto.FriendSearchRsp.Builder() ).mergeFrom( this );
        }

        protected FriendFindProto.FriendSearchRsp.Builder newBuilderForType( GeneratedMessageV3.BuilderParent parent )
        {
            FriendFindProto.FriendSearchRsp.Builder builder = new FriendFindProto.FriendSearchRsp.Builder( parent );
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<FriendFindProto.FriendSearchRsp.Builder> implements FriendFindProto.FriendSearchRspOrBuilder
        {
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_FriendSearchRsp_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_FriendSearchRsp_fieldAccessorTable.ensureFieldAccessorsInitialized( FriendFindProto.FriendSearchRsp.class,
                                                                                                                                                   FriendFindProto.FriendSearchRsp.Builder.class );
            }

            private Builder()
            {
                this.result_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder( GeneratedMessageV3.BuilderParent parent )
            {
                super( parent );
                this.result_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if ( FriendFindProto.FriendSearchRsp.alwaysUseFieldBuilders ) {
                    this.getResultFieldBuilder();
                }

            }

            public FriendFindProto.FriendSearchRsp.Builder clear()
            {
                super.clear();
                if ( this.resultBuilder_ == null ) {
                    this.result_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.resultBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_FriendSearchRsp_descriptor;
            }

            public FriendFindProto.FriendSearchRsp getDefaultInstanceForType()
            {
                return FriendFindProto.FriendSearchRsp.getDefaultInstance();
            }

            public FriendFindProto.FriendSearchRsp build()
            {
                FriendFindProto.FriendSearchRsp result = this.buildPartial();
                if ( !result.isInitialized() ) {
                    throw newUninitializedMessageException( result );
                } else {
                    return result;
                }
            }

            public FriendFindProto.FriendSearchRsp buildPartial()
            {
                FriendFindProto.FriendSearchRsp result = new FriendFindProto.FriendSearchRsp( this );
                if ( this.resultBuilder_ == null ) {
                    if ( ( this.bitField0_ & 1 ) == 1 ) {
                        this.result_ = Collections.unmodifiableList( this.result_ );
                        this.bitField0_ &= -2;
                    }

                    result.result_ = this.result_;
                } else {
                    result.result_ = this.resultBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public FriendFindProto.FriendSearchRsp.Builder clone()
            {
                return ( FriendFindProto.FriendSearchRsp.Builder ) super.clone();
            }

            public FriendFindProto.FriendSearchRsp.Builder setField( Descriptors.FieldDescriptor field,
                                                                     Object value )
            {
                return ( FriendFindProto.FriendSearchRsp.Builder ) super.setField( field,
                                                                                   value );
            }

            public FriendFindProto.FriendSearchRsp.Builder clearField( Descriptors.FieldDescriptor field )
            {
                return ( FriendFindProto.FriendSearchRsp.Builder ) super.clearField( field );
            }

            public FriendFindProto.FriendSearchRsp.Builder clearOneof( Descriptors.OneofDescriptor oneof )
            {
                return ( FriendFindProto.FriendSearchRsp.Builder ) super.clearOneof( oneof );
            }

            public FriendFindProto.FriendSearchRsp.Builder setRepeatedField( Descriptors.FieldDescriptor field,
                                                                             int index,
                                                                             Object value )
            {
                return ( FriendFindProto.FriendSearchRsp.Builder ) super.setRepeatedField( field,
                                                                                           index,
                                                                                           value );
            }

            public FriendFindProto.FriendSearchRsp.Builder addRepeatedField( Descriptors.FieldDescriptor field,
                                                                             Object value )
            {
                return ( FriendFindProto.FriendSearchRsp.Builder ) super.addRepeatedField( field,
                                                                                           value );
            }

            public FriendFindProto.FriendSearchRsp.Builder mergeFrom( Message other )
            {
                if ( other instanceof FriendFindProto.FriendSearchRsp ) {
                    return this.mergeFrom( ( FriendFindProto.FriendSearchRsp ) other );
                } else {
                    super.mergeFrom( other );
                    return this;
                }
            }

            public FriendFindProto.FriendSearchRsp.Builder mergeFrom( FriendFindProto.FriendSearchRsp other )
            {
                if ( other == FriendFindProto.FriendSearchRsp.getDefaultInstance() ) {
                    return this;
                } else {
                    if ( this.resultBuilder_ == null ) {
                        if ( !other.result_.isEmpty() ) {
                            if ( this.result_.isEmpty() ) {
                                this.result_ = other.result_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureResultIsMutable();
                                this.result_.addAll( other.result_ );
                            }

                            this.onChanged();
                        }
                    } else if ( !other.result_.isEmpty() ) {
                        if ( this.resultBuilder_.isEmpty() ) {
                            this.resultBuilder_.dispose();
                            this.resultBuilder_ = null;
                            this.result_ = other.result_;
                            this.bitField0_ &= -2;
                            this.resultBuilder_ = FriendFindProto.FriendSearchRsp.alwaysUseFieldBuilders
                                                  ? this.getResultFieldBuilder()
                                                  : null;
                        } else {
                            this.resultBuilder_.addAllMessages( other.result_ );
                        }
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized()
            {
                return true;
            }

            public FriendFindProto.FriendSearchRsp.Builder mergeFrom( CodedInputStream input,
                                                                      ExtensionRegistryLite extensionRegistry ) throws IOException
            {
                FriendFindProto.FriendSearchRsp parsedMessage = null;

                try {
                    parsedMessage = ( FriendFindProto.FriendSearchRsp ) FriendFindProto.FriendSearchRsp.PARSER.parsePartialFrom( input,
                                                                                                                                 extensionRegistry );
                } catch ( InvalidProtocolBufferException e ) {
                    parsedMessage = ( FriendFindProto.FriendSearchRsp ) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if ( parsedMessage != null ) {
                        this.mergeFrom( parsedMessage );
                    }

                }

                return this;
            }

            private List<PlayerInfoProto.PlayerInfo> result_;
            private RepeatedFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> resultBuilder_;

            private void ensureResultIsMutable()
            {
                if ( ( this.bitField0_ & 1 ) != 1 ) {
                    this.result_ = new ArrayList( this.result_ );
                    this.bitField0_ |= 1;
                }
            }

            public List<PlayerInfoProto.PlayerInfo> getResultList()
            {
                return this.resultBuilder_ == null
                       ? Collections.unmodifiableList( this.result_ )
                       : this.resultBuilder_.getMessageList();
            }

            public int getResultCount()
            {
                return this.resultBuilder_ == null
                       ? this.result_.size()
                       : this.resultBuilder_.getCount();
            }

            public PlayerInfoProto.PlayerInfo getResult( int index )
            {
                return this.resultBuilder_ == null
                       ? this.result_.get( index )
                       : this.resultBuilder_.getMessage( index );
            }

            public FriendFindProto.FriendSearchRsp.Builder setResult( int index,
                                                                      PlayerInfoProto.PlayerInfo value )
            {
                if ( this.resultBuilder_ == null ) {
                    if ( value == null ) {
                        throw new NullPointerException();
                    }

                    this.ensureResultIsMutable();
                    this.result_.set( index,
                                      value );
                    this.onChanged();
                } else {
                    this.resultBuilder_.setMessage( index,
                                                    value );
                }

                return this;
            }

            public FriendFindProto.FriendSearchRsp.Builder setResult( int index,
                                                                      PlayerInfoProto.PlayerInfo.Builder builderForValue )
            {
                if ( this.resultBuilder_ == null ) {
                    this.ensureResultIsMutable();
                    this.result_.set( index,
                                      builderForValue.build() );
                    this.onChanged();
                } else {
                    this.resultBuilder_.setMessage( index,
                                                    builderForValue.build() );
                }

                return this;
            }

            public FriendFindProto.FriendSearchRsp.Builder addResult( PlayerInfoProto.PlayerInfo value )
            {
                if ( this.resultBuilder_ == null ) {
                    if ( value == null ) {
                        throw new NullPointerException();
                    }

                    this.ensureResultIsMutable();
                    this.result_.add( value );
                    this.onChanged();
                } else {
                    this.resultBuilder_.addMessage( value );
                }

                return this;
            }

            public FriendFindProto.FriendSearchRsp.Builder addResult( int index,
                                                                      PlayerInfoProto.PlayerInfo value )
            {
                if ( this.resultBuilder_ == null ) {
                    if ( value == null ) {
                        throw new NullPointerException();
                    }

                    this.ensureResultIsMutable();
                    this.result_.add( index,
                                      value );
                    this.onChanged();
                } else {
                    this.resultBuilder_.addMessage( index,
                                                    value );
                }

                return this;
            }

            public FriendFindProto.FriendSearchRsp.Builder addResult( PlayerInfoProto.PlayerInfo.Builder builderForValue )
            {
                if ( this.resultBuilder_ == null ) {
                    this.ensureResultIsMutable();
                    this.result_.add( builderForValue.build() );
                    this.onChanged();
                } else {
                    this.resultBuilder_.addMessage( builderForValue.build() );
                }

                return this;
            }

            public FriendFindProto.FriendSearchRsp.Builder addResult( int index,
                                                                      PlayerInfoProto.PlayerInfo.Builder builderForValue )
            {
                if ( this.resultBuilder_ == null ) {
                    this.ensureResultIsMutable();
                    this.result_.add( index,
                                      builderForValue.build() );
                    this.onChanged();
                } else {
                    this.resultBuilder_.addMessage( index,
                                                    builderForValue.build() );
                }

                return this;
            }

            public FriendFindProto.FriendSearchRsp.Builder addAllResult( Iterable<? extends PlayerInfoProto.PlayerInfo> values )
            {
                if ( this.resultBuilder_ == null ) {
                    this.ensureResultIsMutable();
                    AbstractMessageLite.Builder.addAll( values,
                                                        this.result_ );
                    this.onChanged();
                } else {
                    this.resultBuilder_.addAllMessages( values );
                }

                return this;
            }

            public FriendFindProto.FriendSearchRsp.Builder clearResult()
            {
                if ( this.resultBuilder_ == null ) {
                    this.result_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.resultBuilder_.clear();
                }

                return this;
            }

            public FriendFindProto.FriendSearchRsp.Builder removeResult( int index )
            {
                if ( this.resultBuilder_ == null ) {
                    this.ensureResultIsMutable();
                    this.result_.remove( index );
                    this.onChanged();
                } else {
                    this.resultBuilder_.remove( index );
                }

                return this;
            }

            public PlayerInfoProto.PlayerInfo.Builder getResultBuilder( int index )
            {
                return this.getResultFieldBuilder().getBuilder( index );
            }

            public PlayerInfoProto.PlayerInfoOrBuilder getResultOrBuilder( int index )
            {
                return this.resultBuilder_ == null
                       ? this.result_.get( index )
                       : this.resultBuilder_.getMessageOrBuilder( index );
            }

            public List<? extends PlayerInfoProto.PlayerInfoOrBuilder> getResultOrBuilderList()
            {
                return this.resultBuilder_ != null
                       ? this.resultBuilder_.getMessageOrBuilderList()
                       : Collections.unmodifiableList( this.result_ );
            }

            public PlayerInfoProto.PlayerInfo.Builder addResultBuilder()
            {
                return this.getResultFieldBuilder().addBuilder( PlayerInfoProto.PlayerInfo.getDefaultInstance() );
            }

            public PlayerInfoProto.PlayerInfo.Builder addResultBuilder( int index )
            {
                return this.getResultFieldBuilder().addBuilder( index,
                                                                PlayerInfoProto.PlayerInfo.getDefaultInstance() );
            }

            public List<PlayerInfoProto.PlayerInfo.Builder> getResultBuilderList()
            {
                return this.getResultFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<PlayerInfoProto.PlayerInfo, PlayerInfoProto.PlayerInfo.Builder, PlayerInfoProto.PlayerInfoOrBuilder> getResultFieldBuilder()
            {
                if ( this.resultBuilder_ == null ) {
                    this.resultBuilder_ = new RepeatedFieldBuilderV3( this.result_,
                                                                      ( this.bitField0_ & 1 ) == 1,
                                                                      this.getParentForChildren(),
                                                                      this.isClean() );
                    this.result_ = null;
                }

                return this.resultBuilder_;
            }

            public final FriendFindProto.FriendSearchRsp.Builder setUnknownFields( UnknownFieldSet unknownFieldSet )
            {
                return this;
            }

            public final FriendFindProto.FriendSearchRsp.Builder mergeUnknownFields( UnknownFieldSet unknownFieldSet )
            {
                return this;
            }
        }

        public static FriendFindProto.FriendSearchRsp getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        private static final FriendFindProto.FriendSearchRsp DEFAULT_INSTANCE = new FriendFindProto.FriendSearchRsp();
        private static final Parser<FriendFindProto.FriendSearchRsp> PARSER = new AbstractParser<FriendFindProto.FriendSearchRsp>() {
            public FriendFindProto.FriendSearchRsp parsePartialFrom( CodedInputStream input,
                                                                     ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                return new FriendFindProto.FriendSearchRsp( input,
                                                            extensionRegistry );
            }
        };

        public static Parser<FriendFindProto.FriendSearchRsp> parser()
        {
            return PARSER;
        }

        public Parser<FriendFindProto.FriendSearchRsp> getParserForType()
        {
            return PARSER;
        }

        public FriendFindProto.FriendSearchRsp getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }
    }

    public interface FriendSearchRspOrBuilder extends MessageOrBuilder
    {
        List<PlayerInfoProto.PlayerInfo> getResultList();

        PlayerInfoProto.PlayerInfo getResult( int index );

        int getResultCount();

        List<? extends PlayerInfoProto.PlayerInfoOrBuilder> getResultOrBuilderList();

        PlayerInfoProto.PlayerInfoOrBuilder getResultOrBuilder( int index );
    }

    public static final class FriendSearchReq extends GeneratedMessageV3 implements FriendFindProto.FriendSearchReqOrBuilder
    {

        //枚举类
        public static enum SearchType implements ProtocolMessageEnum
        {
            ID_TYPE( 0 ),
            NAME_TYPE( 1 ),
            UNRECOGNIZED( -1 ), ;

            public static final int ID_TYPE_VALUE = 0;
            public static final int NAME_TYPE_VALUE = 1;

            public final int getNumber()
            {
                if ( this == UNRECOGNIZED ) {
                    throw new IllegalArgumentException( "Can't get the number of an unknown enum value." );
                }
                return value;
            }

            @Deprecated
            public static SearchType valueOf( int number )
            {
                return forNumber( number );
            }

            public static SearchType forNumber( int number )
            {
                switch ( number ) {
                    case 0:
                        return ID_TYPE;
                    case 1:
                        return NAME_TYPE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<SearchType> internalGetValueMap()
            {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<SearchType> internalValueMap = new Internal.EnumLiteMap<SearchType>() {
                public SearchType findValueByNumber( int number )
                {
                    return SearchType.forNumber( number );
                }
            };

            public final Descriptors.EnumValueDescriptor getValueDescriptor()
            {
                return ( Descriptors.EnumValueDescriptor ) getDescriptor().getValues().get( this.ordinal() );
            }

            public final Descriptors.EnumDescriptor getDescriptorForType()
            {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor()
            {
                return ( Descriptors.EnumDescriptor ) FriendFindProto.FriendSearchReq.getDescriptor().getEnumTypes().get( 0 );
            }

            private static final SearchType[] VALUES = values();

            public static SearchType valueOf( Descriptors.EnumValueDescriptor desc )
            {
                if ( desc.getType() != getDescriptor() ) {
                    throw new IllegalArgumentException( "EnumValueDescriptor is not for this type." );
                } else {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
            }

            private final int value;

            private SearchType( int value )
            {
                this.value = value;
            }
        }

        public static final int SEARCH_TYPE_FIELD_NUMBER = 1;
        private int searchType_;

        public FriendFindProto.FriendSearchReq.SearchType getSearchType()
        {
            FriendFindProto.FriendSearchReq.SearchType result = FriendFindProto.FriendSearchReq.SearchType.valueOf( searchType_ );
            return result == null ? FriendFindProto.FriendSearchReq.SearchType.UNRECOGNIZED : result;
        }

        public int getSearchTypeValue()
        {
            return searchType_;
        }

        public static final int ID_FIELD_NUMBER = 2;

        public long getId()
        {
            return contentCase_ == 2 ? ( Long ) content_ : 0L;
        }

        public static final int NAME_FIELD_NUMBER = 3;

        public String getName()
        {
            Object ref = contentCase_ == 3 ? content_ : "";
            if ( ref instanceof String ) {
                return ( String ) ref;
            } else {
                ByteString bytes = ( ByteString ) ref;
                String text = bytes.toStringUtf8();
                if ( contentCase_ == 3 ) {
                    content_ = text;
                }
                return text;
            }
        }

        public ByteString getNameBytes()
        {
            Object ref = contentCase_ == 3 ? content_ : "";
            if ( ref instanceof String ) {
                ByteString bytes = ByteString.copyFromUtf8( ( String ) ref );
                if ( contentCase_ == 3 ) {
                    content_ = bytes;
                }

                return bytes;
            } else {
                return ( ByteString ) ref;
            }
        }

        private Object content_;

        //当前使用了那个类型作为查找数据
        public static enum ContentCase implements Internal.EnumLite
        {
            ID( 2 ),
            NAME( 3 ),
            CONTENT_NOT_SET( 0 ), ;

            private ContentCase( int value )
            {
                this.value = value;
            }

            @Deprecated
            public static ContentCase valueOf( int number )
            {
                return forNumber( number );
            }

            public static FriendFindProto.FriendSearchReq.ContentCase forNumber( int number )
            {
                switch ( number ) {
                    case 2:
                        return ID;
                    case 3:
                        return NAME;
                    case 0:
                        return CONTENT_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber()
            {
                return this.value;
            }

            private final int value;
        }

        private int contentCase_ = 0;

        public FriendFindProto.FriendSearchReq.ContentCase getContentCase()
        {
            return FriendFindProto.FriendSearchReq.ContentCase.forNumber( contentCase_ );
        }

        private FriendSearchReq( GeneratedMessageV3.Builder<?> builder )
        {
            super( builder );
        }

        private FriendSearchReq()
        {
            searchType_ = 0;
        }

        private FriendSearchReq( CodedInputStream input,
                                 ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            this();
            boolean done = false;

            try {
                while ( !done ) {
                    int tag = input.readTag();
                    switch ( tag ) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            searchType_ = rawValue;
                            break;
                        case 16:
                            contentCase_ = 2;
                            content_ = input.readInt64();
                            break;
                        case 26:
                            String name = input.readStringRequireUtf8();
                            contentCase_ = 3;
                            content_ = name;
                            break;
                        default:
                            if ( !input.skipField( tag ) ) {
                                done = true;
                            }
                    }
                }
            } catch ( InvalidProtocolBufferException e ) {
                throw e.setUnfinishedMessage( this );
            } catch ( IOException e ) {
                throw ( new InvalidProtocolBufferException( e ) ).setUnfinishedMessage( this );
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor()
        {
            return FriendFindProto.internal_static_com_evvevia_entity_FriendSearchReq_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return FriendFindProto.internal_static_com_evvevia_entity_FriendSearchReq_fieldAccessorTable.ensureFieldAccessorsInitialized( FriendFindProto.FriendSearchReq.class,
                                                                                                                                               FriendFindProto.FriendSearchReq.Builder.class );
        }

        private byte memoizedIsInitialized = (byte) -1;

        public final boolean isInitialized()
        {
            byte isInitialized = this.memoizedIsInitialized;
            if ( isInitialized == 1 ) {
                return true;
            } else if ( isInitialized == 0 ) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo( CodedOutputStream output )
                throws IOException
        {
            if ( searchType_ != FriendFindProto.FriendSearchReq.SearchType.ID_TYPE.getNumber() ) {
                output.writeEnum( 1,
                                  searchType_ );
            }

            if ( contentCase_ == 2 ) {
                output.writeInt64( 2,
                                   ( Long ) content_ );
            }
            if ( contentCase_ == 3 ) {
                GeneratedMessageV3.writeString( output,
                                                3,
                                                content_ );
            }
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSize;
            if ( size != -1 ) {
                return size;
            } else {
                size = 0;
                if ( searchType_ != FriendFindProto.FriendSearchReq.SearchType.ID_TYPE.getNumber() ) {
                    size += CodedOutputStream.computeEnumSize( 1,
                                                               searchType_ );
                }

                if ( contentCase_ == 2 ) {
                    size += CodedOutputStream.computeInt64Size( 2,
                                                                ( Long ) content_ );
                }

                if ( contentCase_ == 3 ) {
                    size += GeneratedMessageV3.computeStringSize( 3,
                                                                  content_ );
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return UnknownFieldSet.getDefaultInstance();
        }

        public boolean equals( Object obj )
        {
            if ( obj == this ) {
                return true;
            }
            if ( !( obj instanceof FriendFindProto.FriendSearchReq ) ) {
                return super.equals( obj );
            }
            FriendFindProto.FriendSearchReq other = ( FriendFindProto.FriendSearchReq ) obj;
            if ( searchType_ != other.searchType_ || !getContentCase().equals( other.getContentCase() ) ) {
                return false;
            }
            switch ( contentCase_ ) {
                case 2:
                    return getId() == other.getId();
                case 3:
                    return getName().equals( other.getName() );
                default:
                    return true;
            }
        }

        public int hashCode()
        {
            if ( memoizedHashCode != 0 ) {
                return memoizedHashCode;
            }
            int hash = ( ( 779 + getDescriptorForType().hashCode() ) * 37 + 1 ) * 53 + searchType_;
            switch ( contentCase_ ) {
                case 2:
                    hash = ( hash * 37 + 2 ) * 53 + Internal.hashLong( getId() );
                    break;
                case 3:
                    hash = ( hash * 37 + 3 ) * 53 + getName().hashCode();
                    break;
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static final long serialVersionUID = 0L;

        public static FriendFindProto.FriendSearchReq parseFrom( ByteString data )
                throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.FriendSearchReq ) PARSER.parseFrom( data );
        }

        public static FriendFindProto.FriendSearchReq parseFrom( ByteString data,
                                                                 ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.FriendSearchReq ) PARSER.parseFrom( data,
                                                                         extensionRegistry );
        }

        public static FriendFindProto.FriendSearchReq parseFrom( byte[] data )
                throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.FriendSearchReq ) PARSER.parseFrom( data );
        }

        public static FriendFindProto.FriendSearchReq parseFrom( byte[] data,
                                                                 ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
        {
            return ( FriendFindProto.FriendSearchReq ) PARSER.parseFrom( data,
                                                                         extensionRegistry );
        }

        public static FriendFindProto.FriendSearchReq parseFrom( InputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input );
        }

        public static FriendFindProto.FriendSearchReq parseFrom( InputStream input,
                                                                 ExtensionRegistryLite extensionRegistry ) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input,
                                                            extensionRegistry );
        }

        public static FriendFindProto.FriendSearchReq parseDelimitedFrom( InputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FriendFindProto.FriendSearchReq parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionRegistry )
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FriendFindProto.FriendSearchReq parseFrom( CodedInputStream input )
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input );
        }

        public static FriendFindProto.FriendSearchReq parseFrom( CodedInputStream input,
                                                                 ExtensionRegistryLite extensionRegistry ) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException( PARSER,
                                                            input,
                                                            extensionRegistry );
        }

        public FriendFindProto.FriendSearchReq.Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static FriendFindProto.FriendSearchReq.Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FriendFindProto.FriendSearchReq.Builder newBuilder( FriendFindProto.FriendSearchReq prototype )
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom( prototype );
        }

        public FriendFindProto.FriendSearchReq.Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE
                   ? new FriendFindProto.FriendSearchReq.Builder()
                   : ( new FriendFindProto.FriendSearchReq.Builder() ).mergeFrom( this );
        }

        protected FriendFindProto.FriendSearchReq.Builder newBuilderForType( GeneratedMessageV3.BuilderParent parent )
        {
            FriendFindProto.FriendSearchReq.Builder builder = new FriendFindProto.FriendSearchReq.Builder( parent );
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<FriendFindProto.FriendSearchReq.Builder> implements FriendFindProto.FriendSearchReqOrBuilder
        {
            private int contentCase_ = 0;
            private Object content_;

            public FriendFindProto.FriendSearchReq.ContentCase getContentCase()
            {
                return FriendFindProto.FriendSearchReq.ContentCase.forNumber( contentCase_ );
            }

            public FriendFindProto.FriendSearchReq.Builder clearId()
            {
                if ( contentCase_ == 2 ) {
                    contentCase_ = 0;
                    content_ = null;
                    this.onChanged();
                }

                return this;
            }

            public FriendFindProto.FriendSearchReq.Builder clearName()
            {
                if ( contentCase_ == 3 ) {
                    contentCase_ = 0;
                    content_ = null;
                    this.onChanged();
                }

                return this;
            }

            public FriendFindProto.FriendSearchReq.Builder clearContent()
            {
                contentCase_ = 0;
                content_ = null;
                this.onChanged();
                return this;
            }

            public static final Descriptors.Descriptor getDescriptor()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_FriendSearchReq_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_FriendSearchReq_fieldAccessorTable.ensureFieldAccessorsInitialized( FriendFindProto.FriendSearchReq.class,
                                                                                                                                                   FriendFindProto.FriendSearchReq.Builder.class );
            }

            private Builder()
            {
                this.searchType_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder( GeneratedMessageV3.BuilderParent parent )
            {
                super( parent );
                this.searchType_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if ( FriendFindProto.FriendSearchReq.alwaysUseFieldBuilders ) {
                }

            }

            public FriendFindProto.FriendSearchReq.Builder clear()
            {
                super.clear();
                this.searchType_ = 0;
                contentCase_ = 0;
                content_ = null;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return FriendFindProto.internal_static_com_evvevia_entity_FriendSearchReq_descriptor;
            }

            public FriendFindProto.FriendSearchReq getDefaultInstanceForType()
            {
                return FriendFindProto.FriendSearchReq.getDefaultInstance();
            }

            public FriendFindProto.FriendSearchReq build()
            {
                FriendFindProto.FriendSearchReq result = this.buildPartial();
                if ( !result.isInitialized() ) {
                    throw newUninitializedMessageException( result );
                } else {
                    return result;
                }
            }

            public FriendFindProto.FriendSearchReq buildPartial()
            {
                FriendFindProto.FriendSearchReq result = new FriendFindProto.FriendSearchReq( this );
                result.searchType_ = this.searchType_;
                if ( contentCase_ == 2 ) {
                    result.content_ = content_;
                }
                if ( contentCase_ == 3 ) {
                    result.content_ = content_;
                }
                result.contentCase_ = contentCase_;
                this.onBuilt();
                return result;
            }

            public FriendFindProto.FriendSearchReq.Builder clone()
            {
                return ( FriendFindProto.FriendSearchReq.Builder ) super.clone();
            }

            public FriendFindProto.FriendSearchReq.Builder setField( Descriptors.FieldDescriptor field,
                                                                     Object value )
            {
                return ( FriendFindProto.FriendSearchReq.Builder ) super.setField( field,
                                                                                   value );
            }

            public FriendFindProto.FriendSearchReq.Builder clearField( Descriptors.FieldDescriptor field )
            {
                return ( FriendFindProto.FriendSearchReq.Builder ) super.clearField( field );
            }

            public FriendFindProto.FriendSearchReq.Builder clearOneof( Descriptors.OneofDescriptor oneof )
            {
                return ( FriendFindProto.FriendSearchReq.Builder ) super.clearOneof( oneof );
            }

            public FriendFindProto.FriendSearchReq.Builder setRepeatedField( Descriptors.FieldDescriptor field,
                                                                             int index,
                                                                             Object value )
            {
                return ( FriendFindProto.FriendSearchReq.Builder ) super.setRepeatedField( field,
                                                                                           index,
                                                                                           value );
            }

            public FriendFindProto.FriendSearchReq.Builder addRepeatedField( Descriptors.FieldDescriptor field,
                                                                             Object value )
            {
                return ( FriendFindProto.FriendSearchReq.Builder ) super.addRepeatedField( field,
                                                                                           value );
            }

            public FriendFindProto.FriendSearchReq.Builder mergeFrom( Message other )
            {
                if ( other instanceof FriendFindProto.FriendSearchReq ) {
                    return this.mergeFrom( ( FriendFindProto.FriendSearchReq ) other );
                } else {
                    super.mergeFrom( other );
                    return this;
                }
            }

            public FriendFindProto.FriendSearchReq.Builder mergeFrom( FriendFindProto.FriendSearchReq other )
            {
                if ( other == FriendFindProto.FriendSearchReq.getDefaultInstance() ) {
                    return this;
                } else {
                    if ( other.searchType_ != 0 ) {
                        this.setSearchTypeValue( other.getSearchTypeValue() );
                    }
                    switch ( other.getContentCase() ) {
                        case ID:
                            setId(other.getId());
                            break;
                        case NAME:
                            contentCase_ = 3;
                            content_ = other.content_;
                            this.onChanged();
                            break;
                        default:
                            break;
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized()
            {
                return true;
            }

            public FriendFindProto.FriendSearchReq.Builder mergeFrom( CodedInputStream input,
                                                                      ExtensionRegistryLite extensionRegistry ) throws IOException
            {
                FriendFindProto.FriendSearchReq parsedMessage = null;

                try {
                    parsedMessage = ( FriendFindProto.FriendSearchReq ) FriendFindProto.FriendSearchReq.PARSER.parsePartialFrom( input,
                                                                                                                                 extensionRegistry );
                } catch ( InvalidProtocolBufferException e ) {
                    parsedMessage = ( FriendFindProto.FriendSearchReq ) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if ( parsedMessage != null ) {
                        this.mergeFrom( parsedMessage );
                    }

                }

                return this;
            }

            private int searchType_ = 0;

            public FriendFindProto.FriendSearchReq.SearchType getSearchType()
            {
                FriendFindProto.FriendSearchReq.SearchType result = FriendFindProto.FriendSearchReq.SearchType.valueOf( searchType_ );
                return result == null ? FriendFindProto.FriendSearchReq.SearchType.UNRECOGNIZED : result;
            }

            public int getSearchTypeValue()
            {
                return searchType_;
            }

            public FriendFindProto.FriendSearchReq.Builder setSearchTypeValue( int value )
            {
                searchType_ = value;
                this.onChanged();
                return this;
            }

            public FriendFindProto.FriendSearchReq.Builder setSearchType( FriendFindProto.FriendSearchReq.SearchType value )
            {
                if ( value == null ) {
                    throw new NullPointerException();
                } else {
                    searchType_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public FriendFindProto.FriendSearchReq.Builder clearSearchType()
            {
                searchType_ = 0;
                this.onChanged();
                return this;
            }

            public long getId()
            {
                return contentCase_ == 2 ? ( Long ) content_ : 0L;
            }

            public FriendFindProto.FriendSearchReq.Builder setId( long value )
            {
                contentCase_ = 2;
                content_ = value;
                this.onChanged();
                return this;
            }

            public String getName()
            {
                Object ref = contentCase_ == 3 ? content_ : "";
                if ( ref instanceof String ) {
                    return ( String ) ref;
                } else {
                    ByteString bytes = ( ByteString ) ref;
                    String text = bytes.toStringUtf8();
                    if ( contentCase_ == 3 ) {
                        content_ = text;
                    }
                    return text;
                }
            }

            public ByteString getNameBytes()
            {
                Object ref = contentCase_ == 3 ? content_ : "";
                if ( ref instanceof String ) {
                    ByteString bytes = ByteString.copyFromUtf8( ( String ) ref );
                    if ( contentCase_ == 3 ) {
                        content_ = bytes;
                    }

                    return bytes;
                } else {
                    return ( ByteString ) ref;
                }
            }

            public FriendFindProto.FriendSearchReq.Builder setName( String value )
            {
                if ( value == null ) {
                    throw new NullPointerException();
                } else {
                    contentCase_ = 3;
                    content_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendFindProto.FriendSearchReq.Builder setNameBytes( ByteString value )
            {
                if ( value == null ) {
                    throw new NullPointerException();
                } else {
                    FriendFindProto.FriendSearchReq.checkByteStringIsUtf8( value );
                    contentCase_ = 3;
                    content_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final FriendFindProto.FriendSearchReq.Builder setUnknownFields( UnknownFieldSet unknownFieldSet )
            {
                return this;
            }

            public final FriendFindProto.FriendSearchReq.Builder mergeUnknownFields( UnknownFieldSet unknownFieldSet )
            {
                return this;
            }
        }

        public static FriendFindProto.FriendSearchReq getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        private static final FriendFindProto.FriendSearchReq DEFAULT_INSTANCE = new FriendFindProto.FriendSearchReq();
        private static final Parser<FriendFindProto.FriendSearchReq> PARSER = new AbstractParser<FriendFindProto.FriendSearchReq>() {
            public FriendFindProto.FriendSearchReq parsePartialFrom( CodedInputStream input,
                                                                     ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException
            {
                return new FriendFindProto.FriendSearchReq( input,
                                                            extensionRegistry );
            }
        };

        public static Parser<FriendFindProto.FriendSearchReq> parser()
        {
            return PARSER;
        }

        public Parser<FriendFindProto.FriendSearchReq> getParserForType()
        {
            return PARSER;
        }

        public FriendFindProto.FriendSearchReq getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }
    }

    public interface FriendSearchReqOrBuilder extends MessageOrBuilder {
        int getSearchTypeValue();

        FriendFindProto.FriendSearchReq.SearchType getSearchType();

        //判断当前查询的是哪种
        FriendFindProto.FriendSearchReq.ContentCase getContentCase();

        long getId();

        String getName();

        ByteString getNameBytes();
    }

    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_TeamOverReq_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_TeamOverReq_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_FriendRecommendRsp_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_FriendRecommendRsp_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_FriendSearchRsp_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_FriendSearchRsp_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvevia_entity_FriendSearchReq_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvevia_entity_FriendSearchReq_fieldAccessorTable;
    static
    {
        String[] descriptorData = new String[] { "\n\u0011friend_find.proto\u0012\u0016com.chatlibrary.entity\u001a\u0011player_info.proto\"\u00ad\u0001\n\u000fFriendSearchReq\u0012G\n\u000bsearch_type\u0018\u0001 \u0001(\u000e22.com.chatlibrary.entity.FriendSearchReq.SearchType\u0012\f\n\u0002id\u0018\u0002 \u0001(\u0003H\0\u0012\u000e\n\u0004name\u0018\u0003 \u0001(\tH\0\"(\n\nSearchType\u0012\u000b\n\u0007ID_TYPE\u0010\0\u0012\r\n\tNAME_TYPE\u0010\u0001B\t\n\u0007content\"E\n\u000fFriendSearchRsp\u00122\n\u0006result\u0018\u0001 \u0003(\u000b2\".com.chatlibrary.entity.PlayerInfo\"\u00a9\u0001\n\u0012FriendRecommendRsp\u0012=\n\u0011friend_recmd_list\u0018\u0001 \u0003(\u000b2\".com.chatlibrary.entity.PlayerInfo\u0012;\n\u000ft",
                "eam_recmd_list\u0018\u0002 \u0003(\u000b2\".com.chatlibrary.entity.PlayerInfo\u0012\u0017\n\u000fapplyed_id_list\u0018\u0003 \u0003(\u0003\"\u001e\n\u000bTeamOverReq\u0012\u000f\n\u0007members\u0018\u0001 \u0003(\u0003B\u0011B\u000fFriendFindProtob\u0006proto3" };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors( Descriptors.FileDescriptor root )
            {
                FriendFindProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom( descriptorData,
                                                                   new Descriptors.FileDescriptor[] { PlayerInfoProto.getDescriptor() },
                                                                   assigner );
        internal_static_com_evvevia_entity_TeamOverReq_descriptor = ( Descriptors.Descriptor ) getDescriptor().getMessageTypes().get( 3 );
        internal_static_com_evvevia_entity_TeamOverReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable( internal_static_com_evvevia_entity_TeamOverReq_descriptor,
                                                                                                                           new String[] { "Members" } );
        internal_static_com_evvevia_entity_FriendRecommendRsp_descriptor = ( Descriptors.Descriptor ) getDescriptor().getMessageTypes().get( 2 );
        internal_static_com_evvevia_entity_FriendRecommendRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable( internal_static_com_evvevia_entity_FriendRecommendRsp_descriptor,
                                                                                                                                  new String[]{ "FriendRecmdList",
                                                                                                                                                "TeamRecmdList",
                                                                                                                                                "ApplyedIdList" } );
        internal_static_com_evvevia_entity_FriendSearchRsp_descriptor = ( Descriptors.Descriptor ) getDescriptor().getMessageTypes().get( 1 );
        internal_static_com_evvevia_entity_FriendSearchRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable( internal_static_com_evvevia_entity_FriendSearchRsp_descriptor,
                                                                                                                               new String[] { "Result" } );
        internal_static_com_evvevia_entity_FriendSearchReq_descriptor = ( Descriptors.Descriptor ) getDescriptor().getMessageTypes().get( 0 );
        internal_static_com_evvevia_entity_FriendSearchReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable( internal_static_com_evvevia_entity_FriendSearchReq_descriptor,
                                                                                                                               new String[]{ "SearchType",
                                                                                                                                             "Id",
                                                                                                                                             "Name",
                                                                                                                                             "Content" } );
        PlayerInfoProto.getDescriptor();
    }
}
