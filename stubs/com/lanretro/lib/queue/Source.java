package com.lanretro.lib.queue;

/** Stand-in for com.lanretro.lib. */
public interface Source<T> {
    T take() throws InterruptedException;
}
