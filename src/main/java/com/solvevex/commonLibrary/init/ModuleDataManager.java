/*
 * Calls into the chat and buddy modules through reflection, so this library has no compile-time
 * dependency on them. It invokes their static no-argument methods and reads a static version field
 * by class name. If a class, method or field is absent, the error is printed and null or "" is
 * returned, and the caller carries on. A single instance is created lazily through a holder class.
 */
package com.solvevex.commonLibrary.init;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class ModuleDataManager {


    private final static String SDK_VERSION_NAME = "SDK_VERSION";

    private final static String CLASS_NAME = "LibConfig";

    private final static String CHAT_CONFIG_PKG = "com.solvevex.chatmjlibrary.config";
    private final static String CHAT_PKG = "com.solvevex.chatmjlibrary";
    private final static String CHAT_SDK_NAME = "ChatSdk";
    private final static String BUDDY_PKG = "com.talvilin.buddy";
    private final static String BUDDY_SDK_NAME = "BuddySdk";

    private final static String INIT_EVEN_METHOD_NAME = "initEven";
    private final static String UPDATE_LANGUAGE_METHOD_NAME = "updateLanguage";

    public static ModuleDataManager getInstance() {
        return ModuleDataManagerHolder.MODULE_DATA_MANAGER;
    }

    private static final class ModuleDataManagerHolder {

        private final static ModuleDataManager MODULE_DATA_MANAGER = new ModuleDataManager();
    }

    /**
     * Parameter types and values come from the map's key and value order, which must match, so a
     * map without a fixed order can mismatch them. With Class keys, two parameters of the same
     * type cannot be passed. With null params a no-argument method is looked up, and the static
     * method is invoked with a null target.
     */
    private <T> T getModuleStaticMethod(String clazz, String methodName, Map<Class, Object> params) {

        try {

            Class<?> chat = Class.forName(clazz);

            if (null == params) {
                Method method = chat.getDeclaredMethod(methodName);
                return (T) method.invoke(null);
            } else {
                Method method = chat.getDeclaredMethod(methodName, params.keySet().toArray(new Class[]{}));

                // Exceptions thrown by the invoked method arrive wrapped in
                // InvocationTargetException and are only printed. The cast to T is unchecked, so a
                // wrong type fails at the caller.
                return (T) method.invoke(null, params.values().toArray());
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getModuleStrData(String clazz, String name) {
        if (TextUtils.isEmpty(clazz) || TextUtils.isEmpty(name)) {
            return "";
        }

        try {
            Class<?> inJava = Class.forName(clazz);
            // getField finds only public fields, and the value is returned as its toString text.
            return inJava.getField(name).get(null).toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the SDK_VERSION field of the chat module's LibConfig class, or returns "" when it
     * cannot be read.
     */
    public String getChatVersion() {
        return getModuleStrData(CHAT_CONFIG_PKG + "." + CLASS_NAME, SDK_VERSION_NAME);
    }

    /**
     * Each module is called separately, so a missing chat module does not stop the buddy call.
     */
    public void registeredEvent() {
        getModuleStaticMethod(CHAT_PKG + "." + CHAT_SDK_NAME, INIT_EVEN_METHOD_NAME, null);
        getModuleStaticMethod(BUDDY_PKG + "." + BUDDY_SDK_NAME, INIT_EVEN_METHOD_NAME, null);
    }

    public void updateLanguage() {
        getModuleStaticMethod(CHAT_PKG + "." + CHAT_SDK_NAME, UPDATE_LANGUAGE_METHOD_NAME,null);
        getModuleStaticMethod(BUDDY_PKG + "." + BUDDY_SDK_NAME, UPDATE_LANGUAGE_METHOD_NAME, null);
    }

}
