/*
 * Describes one activity lifecycle event as an EventData: the activity's class name, canonical
 * name and a Bundle. These are filled through chained setters that each return the same instance.
 * ActivityTypeTag supplies a tag string and a type string for each lifecycle step, built by
 * appending a shared suffix. toData hands back the Bundle, while toByte yields no bytes.
 */
package com.solvevex.commonLibrary.init;

import android.os.Bundle;

import com.solvevex.baseLibrary.event.EventData;

/**
 * activity 主要声明周期事件
 */
public class ActivityEventData implements EventData {

    public interface ActivityTypeTag {
        // tag
        interface Tag {
            /**
             * Each tag is the step name plus TAG_SUFFIX, so ON_CREATE here is
             * "ON_CREATE_ACTIVITY_EVENT_TAG"; the Type values differ only in their suffix.
             */
            String ON_CREATE = "ON_CREATE" + TAG_SUFFIX;
            String ON_START = "ON_START" + TAG_SUFFIX;
            String ON_STOP = "ON_STOP" + TAG_SUFFIX;
            String ON_DESTROY = "ON_DESTROY" + TAG_SUFFIX;
            String ON_PAUSE = "ON_PAUSE" + TAG_SUFFIX;
            String ON_RESUME = "ON_RESUME" + TAG_SUFFIX;
            String ON_SAVE_INSTANCE_STATE = "ON_SAVE_INSTANCE_STATE" + TAG_SUFFIX;
        }

        // type
        interface Type {
            String ON_CREATE = "ON_CREATE" + TYPE_SUFFIX;
            String ON_START = "ON_START" + TYPE_SUFFIX;
            String ON_STOP = "ON_STOP" + TYPE_SUFFIX;
            String ON_DESTROY = "ON_DESTROY" + TYPE_SUFFIX;
            String ON_PAUSE = "ON_PAUSE" + TYPE_SUFFIX;
            String ON_RESUME = "ON_RESUME" + TYPE_SUFFIX;
            String ON_SAVE_INSTANCE_STATE = "ON_SAVE_INSTANCE_STATE" + TYPE_SUFFIX;
        }

        String TAG_SUFFIX = "_ACTIVITY_EVENT_TAG";
        String TYPE_SUFFIX = "_ACTIVITY_EVENT_TYPE";
    }

    private String className;
    private String canonicalName;
    private Bundle bundle;

    /**
     * Returns the same Bundle as toData, or null if setBundle was never called.
     */
    public Bundle getBuild() {
        return bundle;
    }

    public String getCanonicalName() {
        return canonicalName;
    }

    public String getClassName() {
        return className;
    }

    public ActivityEventData setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public ActivityEventData setCanonicalName(String canonicalName) {
        this.canonicalName = canonicalName;
        return this;
    }

    public ActivityEventData setClassName(String className) {
        this.className = className;
        return this;
    }

    @Override
    public <T> T toData() {
        // Unchecked cast: the caller picks T, and asking for anything other than Bundle fails with
        // ClassCastException where the result is assigned.
        return (T) bundle;
    }

    @Override
    public byte[] toByte() {
        // Always an empty array, whatever the fields hold.
        return new byte[0];
    }

    @Override
    public String toString() {
        return "ActivityEventData{" +
                "className='" + className + '\'' +
                ", canonicalName='" + canonicalName + '\'' +
                ", bundle=" + bundle +
                '}';
    }

}
