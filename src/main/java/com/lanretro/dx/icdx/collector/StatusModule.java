/*
 * Status module for the collector application; it has no behaviour of its own and only passes its
 * settings, source and sink to ApplicationStatusModule.
 */
package com.lanretro.dx.icdx.collector;

import com.lanretro.lib.app.ApplicationStatusModule;
import com.lanretro.lib.msg.Message;
import com.lanretro.lib.msg.Settings;
import com.lanretro.lib.queue.Sink;
import com.lanretro.lib.queue.Source;

/**
 * Answers status messages
 */
public class StatusModule extends ApplicationStatusModule {

    public StatusModule(Settings settings, Source<Message> source, Sink<Message> sink) {
        super(settings, source, sink);
    }
}
