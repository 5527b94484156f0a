/*
 * Stand-in for the app's server (the real one can't be had): a small working HTTP server on 127.0.0.1 for the
 * 32 paths of commonlib MainServer, envelope {"code":"0","msg":..,"data":..} (failures: code "1" and a message).
 * State lives in Store, seeded from seed.json. SMS codes are printed on the console (and lastSmsCode gives them);
 * the WeChat payment is a billing stand-in, so orders stay unpaid unless markOrderPaid is called.
 * Seeded login: 13800000001 (user u1 "老K", cameraman c1, 1500 points, one paid order); any other mobile
 * becomes a new user on its first SMS login. Pictures are generated placeholder PNGs under /img/.
 * Run alone: java -cp <this dir>:gson.jar com.dorlatra.backend.BackendServer [port, default 18080]
 */
package com.dorlatra.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final String SHARED_STOPPER = "com.dorlatra.backend.shared";
    private static BackendServer shared;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final int port;
    private final Store store = new Store(path -> baseUrl() + path);
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private HttpServer http;

    public BackendServer(int port) {
        this.port = port;
    }

    public BackendServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        http = null;
    }

    /**
     * One server on port 18080 at a time; its threads are daemons, so it never keeps a JVM alive. A test JVM
     * may load this class once per Robolectric sandbox: the newest caller takes the port over, with fresh state.
     */
    public static synchronized BackendServer shared() {
        if (shared == null || shared.http == null) {
            Object holder = System.getProperties().get(SHARED_STOPPER);
            if (holder instanceof Runnable) {
                ((Runnable) holder).run();
            }
            BackendServer s = new BackendServer(18080);
            Thread t = new Thread(s::start); // the HTTP dispatcher thread inherits daemon from its creator
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (s.http == null) throw new IllegalStateException("backend did not start on 127.0.0.1:18080");
            shared = s;
            System.getProperties().put(SHARED_STOPPER, (Runnable) s::stop);
        }
        return shared;
    }

    public String lastSmsCode(String mobile, int scene) {
        synchronized (store) {
            return store.sentCodes.get(mobile + "#" + scene);
        }
    }

    public void markOrderPaid(String orderId) {
        synchronized (store) {
            store.markPaid(orderId);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + (http != null ? http.getAddress().getPort() : port) + "/";
    }

    public static void main(String[] args) {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080).start();
        System.out.println("Backend stand-in listening on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") || path.startsWith("/files/")) {
                byte[] bytes;
                synchronized (store) {
                    bytes = store.uploads.get(path);
                }
                if (bytes == null && path.matches("/img/\\w+/\\w+\\.png")) bytes = images.computeIfAbsent(path, BackendServer::placeholder);
                String ct = URLConnection.guessContentTypeFromName(path);
                send(ex, bytes == null ? 404 : 200, ct == null ? "application/octet-stream" : ct, bytes == null ? new byte[0] : bytes);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) q.putAll(form(new String(body, StandardCharsets.UTF_8)));
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token != null && token.isBlank()) token = null;
            Map<String, Object> out = new java.util.LinkedHashMap<>();
            int status = 200;
            try {
                JsonObject json = type.startsWith("application/json") && body.length > 0
                        ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
                Object data;
                synchronized (store) {
                    data = path.equals("/icon/uploadPicture") && type.startsWith("multipart/") ? upload(body, type) : null;
                    if (data == null) data = store.api(ex.getRequestMethod(), path, q, json, token);
                }
                if (data == null) {
                    status = 404;
                    throw new Store.Fail("接口不存在: " + ex.getRequestMethod() + " " + path);
                }
                out.put("code", "0");
                out.put("msg", "success");
                out.put("data", data);
            } catch (Store.Fail | IllegalStateException | com.google.gson.JsonParseException e) {
                out.put("code", "1");
                out.put("msg", e.getMessage());
                out.put("data", null);
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            map.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Stores the multipart part named "file" and returns its URL, or null when there is none. */
    private String upload(byte[] body, String type) {
        byte[] sep = ("\r\n--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        for (int at = indexOf(b, sep, 0); at >= 0; ) {
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at + sep.length), next = head < 0 ? -1 : indexOf(b, sep, head + 4);
            if (next < 0) break;
            String headers = new String(b, at + sep.length, head - at - sep.length, StandardCharsets.UTF_8);
            if (headers.matches("(?is).*\\bname=\"file\".*"))
                return store.upload(Arrays.copyOfRange(b, head + 4, next), headers.replaceAll("(?is).*filename=\"([^\"]*)\".*|.*", "$1"));
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain generated picture for /img/<kind>/<id>.png: a colour from the id, its label, stripes on watermarks. */
    private static byte[] placeholder(String path) {
        String[] part = path.split("/");
        String kind = part[2], id = part[3].replace(".png", "");
        int w = kind.equals("pic") ? 800 : kind.equals("wm") ? 600 : kind.equals("banner") ? 750 : kind.startsWith("avatar") || kind.startsWith("sku") ? 160 : 300;
        int h = kind.equals("cover") ? 400 : kind.equals("banner") ? 300 : kind.startsWith("avatar") || kind.startsWith("sku") ? 160 : w * 2 / 3;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(255, 255, 255, 150));
        if (kind.equals("wm")) for (int x = -h; x < w; x += 40) g.drawLine(x, h, x + h, 0);
        try {
            g.setFont(g.getFont().deriveFont(w / 10f));
            g.drawString(id, w / 20, h / 2);
        } catch (RuntimeException | Error noFonts) {
            g.fillRect(w / 4, h / 3, w / 2, h / 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
