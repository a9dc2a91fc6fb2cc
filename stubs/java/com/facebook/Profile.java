// Stand-in for com.facebook.Profile: the profile of the signed-in stand-in account.
package com.facebook;

import android.net.Uri;

public class Profile {
    private static Profile current;

    private final String id;

    public Profile(String id) {
        this.id = id;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    /**
     * Returns the user id here, not a first name from the Graph API.
     */
    public String getFirstName() {
        return id;
    }

    public String getLastName() {
        return "Tester";
    }

    public String getName() {
        return id + " Tester";
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("http://127.0.0.1:18080/standin/avatar/" + id + "?width=" + width + "&height=" + height);
    }
}
