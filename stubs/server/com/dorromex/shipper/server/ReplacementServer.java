/*
 * Runs an HTTP server on a loopback port the system picks and sends every request through one
 * handler. GET requests get a stored upload file or a small generated HTML page. Any other method
 * has its form, multipart and query fields parsed into one parameter map, with query values
 * written last, and ServerState.call answers it. Each answer goes out with HTTP status 200 as JSON
 * holding code, msg and data; an ApiError supplies its own code and message, and any other runtime
 * error gives code 500. The state field is volatile so that reset can swap in fresh seed data, and
 * stop shuts the server down and deletes the upload directory with its files.
 */
package com.dorromex.shipper.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's backend (stubs/server, tests and the start only; not the real server): a small HTTP server
 * on 127.0.0.1 with a port chosen at start. POSTs to the ApiService paths (form-encoded, common/upload multipart) are
 * answered by {@link ServerState} in the envelope {"code":200,"msg":"...","data":[...]}; GET serves uploaded files
 * (upload/...) and plain local pages (page/...) that stand for the web pages the answers link to.
 */
public final class ReplacementServer {

    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Path uploadDir;
    private final String baseUrl;
    private volatile ServerState state;

    private ReplacementServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        uploadDir = Files.createTempDirectory("shipper-upload");
        state = new ServerState(baseUrl, uploadDir);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with a fresh copy of the seed data. */
    public static ReplacementServer start() {
        try {
            return new ReplacementServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** The last verification code sent to this phone, or null. */
    public String lastCode(String phone) {
        return state.codes.get(phone);
    }

    /** The feedback stored by user/feedback: phone, content, image_path, create_time. */
    public List<Map<String, String>> feedback() {
        return state.feedback;
    }

    /** Back to a fresh copy of the seed data (tests call it between cases). */
    public void reset() {
        state = new ServerState(baseUrl, uploadDir);
    }

    public void stop() {
        http.stop(0);
        File[] files = uploadDir.toFile().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        uploadDir.toFile().delete();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = readAll(ex.getRequestBody());
        if ("GET".equals(ex.getRequestMethod())) {
            serveGet(ex, path);
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Map<String, String> params = new HashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] file = null;
            if (type != null && type.startsWith("multipart/")) {
                file = parseMultipart(body, type, params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            parseForm(ex.getRequestURI().getRawQuery(), params);
            Object data = state.call(path, params, file);
            answer.put("code", 200);
            answer.put("msg", "请求成功");
            answer.put("data", data);
        } catch (ServerState.ApiError e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
            answer.put("data", new ArrayList<>());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.put("code", 500);
            answer.put("msg", "服务器错误");
            answer.put("data", new ArrayList<>());
        }
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("upload/")) {
            Path f = uploadDir.resolve(path.substring(7)).normalize();
            if (f.startsWith(uploadDir) && Files.isRegularFile(f)) {
                String type = Files.probeContentType(f);
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
                return;
            }
        } else if (path.startsWith("page/")) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h3>"
                    + path.substring(5) + "</h3><p>本地替代服务器页面</p></body></html>";
            send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        try {
            for (String pair : form.split("&")) {
                int i = pair.indexOf('=');
                String key = i < 0 ? pair : pair.substring(0, i);
                params.put(URLDecoder.decode(key, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Puts the text fields into params and, for the file part, its file name under the part's name; returns the
     * file's bytes (null without a file part).
     */
    private static byte[] parseMultipart(byte[] body, String type, Map<String, String> params) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] file = null;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = FILE_NAME.matcher(part.substring(0, split));
            if (fileName.find()) {
                params.put(name.group(1), fileName.group(1));
                file = bytes;
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return file;
    }
}
