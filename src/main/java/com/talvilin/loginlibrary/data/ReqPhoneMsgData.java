/*
 * Phone verification request adding mobile, v_code and v_code_md5 to the base login request.
 */
package com.talvilin.loginlibrary.data;

public class ReqPhoneMsgData extends LoginServiceRequestBaseData {
    public String mobile;
    public String v_code;
    public String v_code_md5;

    @Override
    public String toString() {
        // The string leaves out ext and every inherited field.
        return "ReqPhoneMsgData{" +
                "mobile='" + mobile + '\'' +
                ", v_code='" + v_code + '\'' +
                ", v_code_md5='" + v_code_md5 + '\'' +
                '}';
    }
}
