// Part of the replacement of the app's course back end (stubs/server), which cannot be had; see CourseServer.
package com.telnelia.lwgk.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the app's course back end, which cannot be had: a small HTTP server on 127.0.0.1
 * answering every request class of entity/** from its own state (see Store and seed.json).
 * Replies are {"resultCode","message","data","ext"}; 200 is success, other codes carry a Chinese message:
 * 101 原密码错误, 102 密码错误, 104 登录已超时 (userNo with a token that is not the user's current one, or no
 * user where one is needed), 108 该手机号已注册, 109 该手机号未注册, 110 验证码错误, 111 参数不完整,
 * 112 邀请码不存在, 113 已领取过该代金券, 114 代金券已领完, 115 活动未开始/已结束, 116 今天已经签到过了,
 * 117 还没有购买该课程, 118 已经购买了该课程, 119 请填写收货地址, 120 not found, 121 代金券不可用,
 * 122 该章节暂无视频, 123 当前不在直播时间, 124 该课程已停售.
 * Seed login: phone 13800000000, password 123456 (md5(md5) 14e1b600b1fd579f47433b88e8d85291), invite code 100001.
 * Captcha codes are printed on the console in place of a text message.
 */
public class CourseServer {

    /** A refused request: its code and message go into the reply. */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r) throws ApiError;
    }

    /** One request: its params, the uploaded file, the user it carries, and the reply's ext. */
    class Req {
        final Map<String, String> params = new HashMap<>();
        byte[] file;
        String fileName;
        Store.User user;
        Object ext;

        String str(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        String need(String key) throws ApiError {
            String v = str(key);
            if (v == null) throw new ApiError(111, "参数不完整");
            return v;
        }

        int num(String key, int def) {
            try {
                String v = str(key);
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int needNum(String key) throws ApiError {
            need(key);
            int v = num(key, Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) throw new ApiError(111, "参数不完整");
            return v;
        }

        Store.User user() throws ApiError {
            if (user == null) throw new ApiError(104, "登录已超时,请重新登录");
            return user;
        }

        int offset() { return num("page", 0); }

        int length() { return num("length", num("lenght", 16)); }
    }

    final Store store = new Store();
    final File uploadDir;
    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private CourseServer(int port) throws IOException {
        uploadDir = Files.createTempDirectory("lwgk-upload").toFile();
        CourseApi.register(this);
        UserApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    void route(String path, Handler h) { routes.put(path, h); }

    public static CourseServer start(int port) {
        try {
            return new CourseServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The code last sent to the phone, as its text message would bring it (tests read it here); null if none. */
    public String captcha(String phone) {
        synchronized (store) {
            String[] sent = store.captchas.get(phone);
            return sent == null ? null : sent[0];
        }
    }

    public static void main(String[] args) {
        CourseServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Handler h = routes.get(ex.getRequestURI().getPath());
            if (h == null) {
                reply.put("resultCode", "404");
                reply.put("message", "接口不存在");
            } else {
                Req r = new Req();
                readParams(ex, r);
                synchronized (store) {
                    try {
                        authenticate(ex.getRequestURI().getPath(), r);
                        Object data = h.handle(r);
                        reply.put("resultCode", "200");
                        reply.put("message", "成功");
                        reply.put("data", data);
                        reply.put("ext", r.ext);
                    } catch (ApiError e) {
                        reply.put("resultCode", String.valueOf(e.code));
                        reply.put("message", e.getMessage());
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.clear();
            reply.put("resultCode", "500");
            reply.put("message", "服务器错误");
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        // One connection per request: the server drops connections left idle, and a client that
        // reuses such a pooled connection gets no response.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A userNo must come with that user's current token (the /lwgk account calls carry none). */
    private void authenticate(String path, Req r) throws ApiError {
        String userNo = r.str("userNo");
        if (userNo == null || path.startsWith("/lwgk/")) return;
        Store.User u = store.userById(r.num("userNo", -1));
        if (u == null || u.token == null || !u.token.equals(r.str("token"))) {
            throw new ApiError(104, "登录已超时,请重新登录");
        }
        r.user = u;
    }

    private void readParams(HttpExchange ex, Req r) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) return;
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body into its text params and the part named "file". */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = next - 2;   // the part ends with CRLF before the delimiter
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            if (fileName != null) {
                if ("file".equals(name)) {
                    r.file = data;
                    r.fileName = fileName;
                }
            } else if (name != null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        int to = head.indexOf('"', from);
        return to < 0 ? null : head.substring(from, to);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A map from alternating keys and values, for building replies. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
