package com.lanretro.lib.msg;

/** Stand-in for com.lanretro.lib. */
public class Settings {
}
