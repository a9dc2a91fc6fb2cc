// Stand-in for com.facebook.LoggingBehavior (the value the project uses).
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
