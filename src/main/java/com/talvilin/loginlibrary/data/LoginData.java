/*
 * Empty ServiceResult subtype that login result data extends, adding no fields.
 */
package com.talvilin.loginlibrary.data;

import com.talvilin.commonsdk.data.ServiceResult;

public class LoginData extends ServiceResult {
}
