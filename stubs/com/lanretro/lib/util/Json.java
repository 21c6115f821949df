package com.lanretro.lib.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/** Stand-in for com.lanretro.lib. */
public class Json {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String format(Object value) {
        return MAPPER.valueToTree(value).toString();
    }

    public static Object parse(String text) throws IOException {
        return MAPPER.readValue(text, Object.class);
    }
}
