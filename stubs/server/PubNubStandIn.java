// Stand-in for PubNub's real-time service, for tests and tries on this machine: the calls the
// app's pubnub-gson SDK makes (time, subscribe, history, publish) on ps.pndsn.com, which the hosts
// setting points here. Not PubNub's service; messages live in memory.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class PubNubStandIn {
    record Message(long timetoken, String channel, JsonElement payload) {}

    private final List<Message> messages = new ArrayList<>();
    private final Set<String> channels = ConcurrentHashMap.newKeySet();
    private long last;

    /** Timetokens count tenths of a microsecond; each message gets a later one than the last. */
    private synchronized long nextTimetoken() {
        last = Math.max(last + 1, System.currentTimeMillis() * 10_000L);
        return last;
    }

    synchronized void publish(String channel, JsonElement payload) {
        messages.add(new Message(nextTimetoken(), channel, payload));
        notifyAll();
    }

    /** What the WMS server sends every listening device, e.g. a logout. */
    void publishToAll(JsonElement payload) {
        for (String channel : channels) publish(channel, payload);
    }

    /** Answers a PubNub call; false when the path is not one. */
    boolean handle(HttpExchange ex, String path) throws Exception {
        String[] p = path.split("/");
        if (path.startsWith("/time/")) {
            StubServer.send(ex, 200, array(new JsonArray(), nextTimetoken()));
        } else if (path.startsWith("/v2/subscribe/") && p.length > 4) {
            StubServer.send(ex, 200, subscribe(List.of(p[4].split(",")), Long.parseLong(param(ex, "tt", "0"))));
        } else if (path.startsWith("/v2/history/") && p.length > 6) {
            StubServer.send(ex, 200, history(p[6], Long.parseLong(param(ex, "end", "0"))));
        } else if (path.startsWith("/publish/") && p.length > 7) {
            long before = last;
            publish(p[5], JsonParser.parseString(URLDecoder.decode(p[7], StandardCharsets.UTF_8)));
            StubServer.send(ex, 200, array(array(new JsonArray(), 1), "Sent", String.valueOf(Math.max(before, last))));
        } else {
            return false;
        }
        return true;
    }

    /** Waits up to 10 s for messages on the channels newer than tt; tt 0 only asks for the cursor. */
    private synchronized JsonObject subscribe(List<String> subscribed, long tt) throws InterruptedException {
        channels.addAll(subscribed);
        JsonArray found = new JsonArray();
        long cursor = tt == 0 ? nextTimetoken() : tt, end = System.currentTimeMillis() + 10_000;
        while (tt != 0 && found.isEmpty() && System.currentTimeMillis() < end) {
            for (Message m : messages) {
                if (m.timetoken() > tt && subscribed.contains(m.channel())) {
                    JsonObject meta = new JsonObject();
                    meta.addProperty("t", String.valueOf(m.timetoken()));
                    meta.addProperty("r", 1);
                    JsonObject envelope = new JsonObject();
                    envelope.addProperty("a", "1");
                    envelope.addProperty("f", 0);
                    envelope.addProperty("c", m.channel());
                    envelope.add("d", m.payload());
                    envelope.add("p", meta);
                    found.add(envelope);
                    cursor = Math.max(cursor, m.timetoken());
                }
            }
            if (found.isEmpty()) wait(Math.max(1, end - System.currentTimeMillis()));
        }
        JsonObject t = new JsonObject();
        t.addProperty("t", String.valueOf(cursor));
        t.addProperty("r", 1);
        JsonObject answer = new JsonObject();
        answer.add("t", t);
        answer.add("m", found);
        return answer;
    }

    /** The channel's messages from end (inclusive) on, oldest first: [[{message, timetoken}], first, last]. */
    private synchronized JsonArray history(String channel, long end) {
        JsonArray list = new JsonArray();
        long first = 0, lastFound = 0;
        for (Message m : messages) {
            if (!m.channel().equals(channel) || m.timetoken() < end) continue;
            JsonObject item = new JsonObject();
            item.add("message", m.payload());
            item.addProperty("timetoken", m.timetoken());
            list.add(item);
            if (first == 0) first = m.timetoken();
            lastFound = m.timetoken();
        }
        return array(array(new JsonArray(), list), first, lastFound);
    }

    private static JsonArray array(JsonArray into, Object... values) {
        for (Object v : values) {
            if (v instanceof JsonElement e) into.add(e);
            else if (v instanceof Number n) into.add(n);
            else into.add(String.valueOf(v));
        }
        return into;
    }

    private static String param(HttpExchange ex, String name, String def) {
        String value = StubServer.query(ex, name);
        return value == null || value.isEmpty() ? def : value;
    }
}
