package com.talvilin.buddy.data.entity;

/**
 * Holds a boxed player id, so null means not set rather than 0.
 */
public class FriendListEntity {
    private Long playerId;

    public Long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }

    @Override
    public String toString() {
        return "FriendListEntity{" +
                "playerId=" + playerId +
                '}';
    }

    /**
     * {@code FriendListEntity} builder static inner class.
     */
    public static final class Builder {
        private Long playerId;

        /**
         * Private constructor. Get instances through aFriendListEntity().
         */
        private Builder() {
        }

        /**
         * Returns a {@code FriendListEntity.Builder} builder.
         *
         * @return a {@code FriendListEntity.Builder}
         */
        public static FriendListEntity.Builder aFriendListEntity() {
            return new FriendListEntity.Builder();
        }

        /**
         * Returns a {@code FriendListEntity} built from the parameters previously set.
         *
         * @return a {@code FriendListEntity} built with parameters of this {@code FriendListEntity.Builder}
         */
        public FriendListEntity build() {
            FriendListEntity friendListEntity = new FriendListEntity();
            // A playerId that was never set passes through as null.
            friendListEntity.setPlayerId(playerId);
            return friendListEntity;
        }

        /**
         * Sets the {@code playerId} and returns a reference to this Builder so that the methods
         * can be chained together.
         *
         * @param playerId the {@code playerId} to set
         * @return a reference to this Builder
         */
        public FriendListEntity.Builder playerId(Long playerId) {
            this.playerId = playerId;
            return this;
        }
    }
}
