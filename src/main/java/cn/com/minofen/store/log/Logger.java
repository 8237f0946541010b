/*
 * Static logging front end. Each debug or error call checks its level flag, builds a tag from the
 * calling class, method and line, and sends the message to the listener if one is set, else to
 * Android Log. A release build clears all flags when the class loads and again on each formatted
 * call.
 */
package cn.com.minofen.store.log;

import android.text.TextUtils;
import android.util.Log;

import cn.com.minofen.store.constant.AppConfig;
import cn.com.minofen.store.util.CommonUtils;

public class Logger {

    /**
     * When non-empty, this is put in front of every caller tag, followed by a colon.
     */
    public static String tag = "";

    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean verboseEnabled = true;
    public static boolean traceEnabled = true;

    /**
     * When set, it receives all output in place of Android Log.
     */
    public static LogListener listener;

    static {
        applyBuildType();
    }

    private static String formatCaller(StackTraceElement caller) {
        // The flags are also set when the class loads, so a release build logs no message at all.
        applyBuildType();
        String className = caller.getClassName();
        String simpleClassName = className.substring(className.lastIndexOf(".") + 1);
        String callerInfo = String.format("%s.%s(L:%d)", simpleClassName, caller.getMethodName(), caller.getLineNumber());
        if (!TextUtils.isEmpty(tag)) {
            return tag + ":" + callerInfo;
        }
        return callerInfo;
    }

    // release builds turn all logging off
    private static void applyBuildType() {
        // Other build types leave the flags as they are, so a debug build keeps any change made to
        // them at runtime.
        switch (AppConfig.buildType) {
            case RELEASE:
                debugEnabled = false;
                errorEnabled = false;
                infoEnabled = false;
                warnEnabled = false;
                verboseEnabled = false;
                traceEnabled = false;
                break;
            default:
                break;
        }
    }

    public static void debug(Object msg) {
        if (debugEnabled) {
            StackTraceElement caller = getCaller();
            String callerInfo = formatCaller(caller);
            if (listener != null) {
                listener.onDebug(callerInfo, CommonUtils.asString(msg));
            } else {
                Log.d(callerInfo, CommonUtils.asString(msg));
            }
        }
    }

    public static void error(String msg) {
        if (errorEnabled) {
            StackTraceElement caller = getCaller();
            String callerInfo = formatCaller(caller);
            if (listener != null) {
                listener.onError(callerInfo, msg);
            } else {
                Log.e(callerInfo, msg);
            }
        }
    }

    // frame 4 is the code that called the public log method
    public static StackTraceElement getCaller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // The index assumes exactly one public log method sits between this and the logging code;
        // calling getCaller directly, or through an extra wrapper, returns a different frame.
        return stack[4];
    }

    public interface LogListener {
        public void onDebug(String className, String msg);

        public void onError(String className, String msg);

    }

}
