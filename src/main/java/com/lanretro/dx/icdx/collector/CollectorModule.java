/*
 * Splits each incoming message into events and forwards them downstream, each event as its own
 * message carrying the incoming message's metadata. The consume method decodes the payload. A
 * decoded map is treated as one event, a collection as several, and any other type is logged and
 * dropped. An event whose integer id is -1 is a test event: it is logged at debug level and not
 * forwarded. Decode failures are logged and the message is skipped.
 */
package com.lanretro.dx.icdx.collector;

import com.lanretro.lib.app.TransformerModule;
import com.lanretro.lib.msg.Message;
import com.lanretro.lib.msg.Settings;
import com.lanretro.lib.msg.SimpleMessage;
import com.lanretro.lib.queue.Sink;
import com.lanretro.lib.queue.Source;
import com.lanretro.lib.util.Json;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data pipeline module
 */
public class CollectorModule extends TransformerModule<Message, Message> {

    private static final Logger logger = LoggerFactory.getLogger(CollectorModule.class);

    public CollectorModule(Settings config, Source<Message> source, Sink<Message> sink) {
        super(config, source, sink);
    }

    private void handleSingle(Map<String, Object> event,
                              Map<String, Object> metadata) throws InterruptedException {
        Object id = event.get("id");
        // Only an Integer id is checked, so a Long -1 or the string "-1" is forwarded as a normal
        // event.
        if (id instanceof Integer) {
            if ((int) id == -1) {
                // Test event
                if (logger.isDebugEnabled()) {
                    logger.debug("Received test message: {}", Json.format(event));
                    logger.debug("Test message metadata: {}", metadata);
                }
                return;
            }
        }

        put(SimpleMessage.withMeta(event, metadata));

    }

    private void handleCollection(Collection<Map<String, Object>> events,
                                  Map<String, Object> metadata) throws InterruptedException {
        // Each event is checked separately, so test events inside a batch are dropped while the
        // rest are still put.
        for (Map<String, Object> event: events) {
            handleSingle(event, metadata);
        }
    }

    @Override
    protected void consume(Message message) throws InterruptedException {
        try {
            Object data = message.decode();
            if (data instanceof Map) {
                handleSingle(Message.<Map<String, Object>>cast(data), message.metadata());
            } else if (data instanceof Collection) {
                handleCollection(Message.<Collection<Map<String, Object>>>cast(data), message.metadata());
            } else {
                logger.warn("Invalid message class: {}", data.getClass().getName());
            }

        } catch (IOException e) {
            // InterruptedException from put is not caught here and leaves consume.
            logger.warn("Unable to decode message", e);
        }
    }
}
