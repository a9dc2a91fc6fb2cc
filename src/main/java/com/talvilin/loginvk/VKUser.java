/*
 * Holds a VK user's id, names, photo link and deactivated flag. parse builds one from a single
 * users.get JSON entry through the nested builder, and the Parcelable support moves it between
 * Android components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: id, first name, last name, photo, then deactivated as one byte. If the two orders differ,
 * values shift into the wrong fields.
 */
package com.talvilin.loginvk;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class VKUser implements Parcelable {

    /**
     * Lets Android rebuild VKUser objects and arrays from a Parcel; createFromParcel defers to the
     * protected Parcel constructor.
     */
    public static final Creator<VKUser> CREATOR = new Creator<VKUser>() {
        @Override
        public VKUser createFromParcel(Parcel source) {
            return new VKUser(source);
        }

        @Override
        public VKUser[] newArray(int size) {
            return new VKUser[size];
        }
    };

    private int id;
    private String firstName;
    private String lastName;
    private String photo;
    private boolean deactivated;

    public VKUser() {

    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; the flag comes back true for
     * any nonzero byte.
     */
    protected VKUser(Parcel in) {
        this.id = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.photo = in.readString();
        this.deactivated = in.readByte() != 0;
    }

    /**
     * Requires the keys id, first_name, last_name and photo_200, and a missing key throws
     * JSONException. deactivated is not read, so parsed users keep the builder's default of false.
     */
    public static VKUser parse(JSONObject user) throws JSONException {
        return
                VKUserBuilder.aVKUser()
                        .withId(user.getInt("id"))
                        .withFirstName(user.getString("first_name"))
                        .withLastName(user.getString("last_name"))
                        .withPhoto(user.getString("photo_200"))
                        .build();
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are flattened, so the mask is 0.
        return 0;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isDeactivated() {
        return deactivated;
    }

    public void setDeactivated(boolean deactivated) {
        this.deactivated = deactivated;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.photo);
        // The boolean is stored as byte 1 or 0, matching the nonzero test in the Parcel
        // constructor.
        dest.writeByte(this.deactivated ? (byte) 1 : (byte) 0);
    }

    /**
     * Collects values through chained with calls, and build copies them into a new VKUser. Fields
     * never set stay at Java defaults: 0, null or false.
     */
    public static final class VKUserBuilder {
        private int id;
        private String firstName;
        private String lastName;
        private String photo;
        private boolean deactivated;

        /**
         * Private so that instances come only from aVKUser.
         */
        private VKUserBuilder() {
        }

        public static VKUserBuilder aVKUser() {
            return new VKUserBuilder();
        }

        public VKUser build() {
            VKUser vKUser = new VKUser();
            vKUser.setId(id);
            vKUser.setFirstName(firstName);
            vKUser.setLastName(lastName);
            vKUser.setPhoto(photo);
            vKUser.setDeactivated(deactivated);
            return vKUser;
        }

        public VKUserBuilder withDeactivated(boolean deactivated) {
            this.deactivated = deactivated;
            return this;
        }

        public VKUserBuilder withFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public VKUserBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public VKUserBuilder withLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public VKUserBuilder withPhoto(String photo) {
            this.photo = photo;
            return this;
        }
    }
}
