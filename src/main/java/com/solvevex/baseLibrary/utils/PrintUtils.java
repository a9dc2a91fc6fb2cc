/*
 * Logs the current thread's call stack at error level under the given tag, one frame per line,
 * starting from the caller of printStackTrace.
 */
package com.solvevex.baseLibrary.utils;

import com.solvevex.baseLibrary.log.AppLog;

public class PrintUtils {

    /**
     * 打印当前线程的调用栈
     */
    public static void printStackTrace(String tag) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        // 0: getStackTrace, 1: 本方法
        for (int i = 2; i < stack.length; i++) {
            sb.append("\n    at ").append(stack[i]);
        }
        AppLog.e(tag, sb.toString());
    }
}
