/*
 * Login result holding the user's profile strings (avatar, the three names, platformId) on top of
 * the result, code, msg, timestamp and err fields inherited through LoginData from ServiceResult.
 */
package com.talvilin.loginlibrary.data;

public class LoginServiceResultInfoData extends LoginData {
    public String avatar;
    public String familyName;
    public String firstName;
    public String fullName;
    public String platformId;

    @Override
    public String toString() {
        // The profile fields come first, followed by every inherited status field.
        return "LoginServiceResultInfoData{" +
                "avatar='" + avatar + '\'' +
                ", familyName='" + familyName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", fullName='" + fullName + '\'' +
                ", platformId='" + platformId + '\'' +
                ", result=" + result +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                ", err=" + err +
                '}';
    }
}
