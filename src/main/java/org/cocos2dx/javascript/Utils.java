package org.cocos2dx.javascript;

public class Utils {
    // For text between the single quotes of a script
    public static String escapeJson(String s) {
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}
