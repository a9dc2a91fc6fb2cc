/*
 * Describes a handler of the v1 event bus that is found by reflection. The constructor records the
 * target object, the method name, and the parameter types taken from sample arguments. invoke
 * looks the method up again on each call and runs it with the arguments given.
 */
package com.talvilin.sdk.sdkcommon.event;

import java.lang.reflect.Method;

/**
 * One handler of the v1 event bus: a public method of obj, found by name and by the classes of the
 * arguments given when it was added (e.g. "" for a method taking one String).
 */
public class Event {
    private Object object;
    private String methodName;
    private Class<?>[] paramTypes;

    public Event(Object object, String method, Object[] args) {
        this.object = object;
        this.methodName = method;
        // A null args array means a method with no parameters.
        int count = args == null ? 0 : args.length;
        paramTypes = new Class<?>[count];
        for (int i = 0; i < count; i++) {
            // Uses the runtime class of each argument, so a null element throws
            // NullPointerException. A method taking int is not matched by an Integer sample,
            // because the recorded type is Integer.class.
            paramTypes[i] = args[i].getClass();
        }
    }

    public Object getObject() {
        return object;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * Calls the method with the arguments of the CallEvent; a missing method throws.
     */
    public void invoke(Object[] args) throws Exception {
        // getMethod finds only public methods, inherited ones included, and throws
        // NoSuchMethodException when none matches. Exceptions thrown by the handler come back
        // wrapped in InvocationTargetException.
        Method method = object.getClass().getMethod(methodName, paramTypes);
        method.invoke(object, args);
    }
}
