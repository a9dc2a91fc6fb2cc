// Stand-in for com.facebook.HttpMethod.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
