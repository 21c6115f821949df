package com.lanretro.lib.msg;

import java.util.Map;

/** Stand-in for com.lanretro.lib. */
public record SimpleMessage(Object data, Map<String, Object> metadata) implements Message {
    public static SimpleMessage withMeta(Object data, Map<String, Object> metadata) {
        return new SimpleMessage(data, metadata);
    }

    public Object decode() {
        return data;
    }
}
