package com.lanretro.lib.app;

import com.lanretro.lib.msg.Message;
import com.lanretro.lib.msg.Settings;
import com.lanretro.lib.queue.Sink;
import com.lanretro.lib.queue.Source;
import com.lanretro.lib.util.Json;

import java.io.IOException;
import java.util.Map;
import java.util.Scanner;

/** Stand-in for com.lanretro.lib and its host. */
public abstract class TransformerModule<I, O> {

    private final Source<I> source;
    private final Sink<O> sink;

    public TransformerModule(Settings settings, Source<I> source, Sink<O> sink) {
        this.source = source;
        this.sink = sink;
    }

    protected abstract void consume(I message) throws InterruptedException;

    protected void put(O message) throws InterruptedException {
        sink.put(message);
    }

    public void run() throws InterruptedException {
        for (I message; (message = source.take()) != null; ) {
            consume(message);
        }
    }

    public static void main(String[] args) throws Exception {
        record Line(String text, Map<String, Object> metadata) implements Message {
            public Object decode() throws IOException {
                return Json.parse(text);
            }
        }
        Scanner in = new Scanner(System.in);
        Source<Message> source = () -> in.hasNextLine() ? new Line(in.nextLine(), Map.of()) : null;
        Class.forName(args[0]).asSubclass(TransformerModule.class)
                .getConstructor(Settings.class, Source.class, Sink.class)
                .newInstance(new Settings(), source, (Sink<Message>) message -> System.out.println(Json.format(message))).run();
    }
}
