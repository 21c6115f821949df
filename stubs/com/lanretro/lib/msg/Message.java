package com.lanretro.lib.msg;

import java.io.IOException;
import java.util.Map;

/** Stand-in for com.lanretro.lib. */
public interface Message {
    Object decode() throws IOException;

    Map<String, Object> metadata();

    static <T> T cast(Object data) {
        return (T) data;
    }
}
