/*
 * Holds the numeric message type codes 1000 to 1007, which map one-to-one onto CommonDataType, and
 * the Unity language codes 1 to 14 that setLanguage translates.
 */
package com.solvevex.commonLibrary.unity;

public interface CommonUnityTypeCode {
    int UpdatePlayerInfoCode = 1000;
    int Jump = 1001;
    int Toast = 1002;
    int Response = 1003;
    int Close = 1004;
    int SendImage = 1005;
    int GetImage = 1006;
    int ShowSDKResponse = 1007;


    /**
     * setLanguage handles only en_US, zh_CN, zh_TW, ru_RU, ko_KR, ja_JP, tr_TR and id_ID.
     */
    interface LanguageType {
        int en_US = 1;
        int zh_CN = 2;
        int zh_TW = 3;
        int ru_RU = 4;
        int ko_KR = 5;
        int ja_JP = 6;
        int ar = 7;
        int tr_TR = 8;
        int de_DE = 9;
        int fr = 10;
        int ca_ES = 11;
        int pt_PT = 12; //葡萄牙语
        int it_IT = 13; //意大利
        int id_ID = 14; //印尼

    }
}
