package com.lanretro.lib.queue;

/** Stand-in for com.lanretro.lib. */
public interface Sink<T> {
    void put(T message) throws InterruptedException;
}
