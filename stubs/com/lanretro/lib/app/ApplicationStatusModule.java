package com.lanretro.lib.app;

import com.lanretro.lib.msg.Message;
import com.lanretro.lib.msg.Settings;
import com.lanretro.lib.msg.SimpleMessage;
import com.lanretro.lib.queue.Sink;
import com.lanretro.lib.queue.Source;

import java.util.Map;

/** Stand-in for com.lanretro.lib. */
public class ApplicationStatusModule extends TransformerModule<Message, Message> {

    private final long created = System.currentTimeMillis();

    public ApplicationStatusModule(Settings settings, Source<Message> source, Sink<Message> sink) {
        super(settings, source, sink);
    }

    protected void consume(Message message) throws InterruptedException {
        put(SimpleMessage.withMeta(Map.of("uptime", System.currentTimeMillis() - created), message.metadata()));
    }
}
