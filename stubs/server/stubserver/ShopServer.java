// Stands in for the shop's server (http://api.example/), which cannot be had: the HTTP front.
// POST /api/<name> with form field data=<JSON object>; uploads as multipart part "image";
// GET /uploads/<name> serves uploaded files, GET /static/... serves placeholder images.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();
    private static HttpServer server;
    private static ExecutorService executor;
    private static Shop shop;
    private static final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private static final Map<String, String> uploadTypes = new HashMap<String, String>();
    private static final Map<String, byte[]> placeholders = new HashMap<String, byte[]>();
    private static int uploadSeq;

    private ShopServer() {
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        int bound = start(port);
        System.out.println("[stubserver] shop server listening on http://127.0.0.1:" + bound + "/");
    }

    /** Starts the server with fresh state from the seed; port 0 picks a free port. Returns the port. */
    public static int start(int port) {
        synchronized (LOCK) {
            stop();
            System.setProperty("java.awt.headless", "true");
            shop = new Shop(loadSeed());
            uploads.clear();
            uploadTypes.clear();
            uploadSeq = 0;
            try {
                server = HttpServer.create(new InetSocketAddress(port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    try {
                        serve(ex);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        send(ex, 500, "application/json;charset=utf-8", envelope(500, "服务器内部错误", null));
                    } finally {
                        ex.close();
                    }
                }
            });
            executor = Executors.newFixedThreadPool(4);
            server.setExecutor(executor);
            server.start();
            return server.getAddress().getPort();
        }
    }

    public static void stop() {
        synchronized (LOCK) {
            if (server != null) {
                server.stop(0);
                server = null;
            }
            if (executor != null) {
                executor.shutdownNow();
                executor = null;
            }
        }
    }

    /** The last SMS code sent to this phone and not used yet, or null. */
    public static String lastSmsCode(String tel) {
        synchronized (LOCK) {
            return shop == null ? null : shop.lastSmsCode(tel);
        }
    }

    /**
     * Confirms a pending WeChat/Alipay payment (by orderId, prepayid or out_trade_no) or a transfer
     * under review (by orderId), as the payment service or the platform would. No real payment
     * service exists behind this stand-in.
     */
    public static boolean confirmPayment(String id) {
        synchronized (LOCK) {
            return shop != null && shop.confirmPayment(id);
        }
    }

    /** The platform's review of a store application (store_ok "1"): approve opens it, else refuses it. */
    public static boolean auditStore(String storeId, boolean approve) {
        synchronized (LOCK) {
            return shop != null && shop.auditStore(storeId, approve);
        }
    }

    private static JsonObject loadSeed() {
        List<String> paths = new ArrayList<String>();
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) {
            paths.add(prop);
        }
        paths.add("stubs/server/seed.json");
        paths.add("seed.json");
        for (String path : paths) {
            File f = new File(path);
            if (f.isFile()) {
                try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        for (String res : new String[]{"/seed.json", "/stubs/server/seed.json", "/stubserver/seed.json"}) {
            InputStream in = ShopServer.class.getResourceAsStream(res);
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        throw new IllegalStateException("seed.json not found (looked for stubs/server/seed.json from " + new File(".").getAbsolutePath() + ")");
    }

    // ------------------------------------------------------------------ HTTP

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/api/")) {
            String name = path.substring(5).replaceAll("/+$", "");
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String json;
            synchronized (LOCK) {
                json = api(name, body, contentType == null ? "" : contentType, ex.getRequestURI().getRawQuery());
            }
            send(ex, json.startsWith("{\"code\":404") ? 404 : 200, "application/json;charset=utf-8", json);
        } else if (path.startsWith("/uploads/")) {
            String name = path.substring("/uploads/".length());
            byte[] data;
            String type;
            synchronized (LOCK) {
                data = uploads.get(name);
                type = uploadTypes.get(name);
            }
            if (data == null) {
                send(ex, 404, "text/plain;charset=utf-8", "not found");
            } else {
                send(ex, 200, type, data);
            }
        } else if (path.startsWith("/static/") && path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
            send(ex, 200, "image/png", placeholder(path));
        } else if ("/".equals(path)) {
            send(ex, 200, "application/json;charset=utf-8", envelope(200, "huijingyigou stub server", null));
        } else {
            send(ex, 404, "text/plain;charset=utf-8", "not found");
        }
    }

    private static String api(String name, byte[] body, String contentType, String rawQuery) {
        try {
            if ("uploadImage".equals(name) || "storeUploadImage".equals(name)) {
                return envelope(200, "ok", upload(body, contentType));
            }
            Map<String, String> form = new HashMap<String, String>();
            if (rawQuery != null) {
                form.putAll(parseForm(rawQuery));
            }
            if (contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                for (Part part : parseMultipart(body, contentType)) {
                    if (part.filename == null) {
                        form.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                    }
                }
            } else {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            JsonObject params;
            String data = form.get("data");
            if (data == null || data.trim().isEmpty()) {
                params = new JsonObject();
            } else {
                try {
                    JsonElement e = JsonParser.parseString(data);
                    if (!e.isJsonObject()) {
                        throw new Shop.Fail("参数格式错误");
                    }
                    params = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    if (e instanceof Shop.Fail) {
                        throw e;
                    }
                    throw new Shop.Fail("参数格式错误");
                }
            }
            JsonElement result = shop.call(name, params);
            if (result == null) {
                return envelope(404, "接口不存在：" + name, null);
            }
            return envelope(200, "ok", result);
        } catch (Shop.Fail f) {
            return envelope(400, f.getMessage(), null);
        }
    }

    private static JsonObject upload(byte[] body, String contentType) {
        if (!contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            throw new Shop.Fail("请选择图片");
        }
        for (Part part : parseMultipart(body, contentType)) {
            if ("image".equals(part.name) && part.data.length > 0) {
                String ext = "jpg";
                if (part.filename != null) {
                    int dot = part.filename.lastIndexOf('.');
                    String e = dot >= 0 ? part.filename.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
                    if (e.matches("[a-z0-9]{1,5}")) {
                        ext = e;
                    }
                }
                String file = "img" + (++uploadSeq) + "_" + System.currentTimeMillis() + "." + ext;
                uploads.put(file, part.data);
                String type = part.contentType;
                if (type == null || type.isEmpty() || type.startsWith("application/octet")) {
                    type = "png".equals(ext) ? "image/png" : "gif".equals(ext) ? "image/gif" : "image/jpeg";
                }
                uploadTypes.put(file, type);
                JsonObject b = new JsonObject();
                b.addProperty("image_path", "uploads/" + file);
                return b;
            }
        }
        throw new Shop.Fail("请选择图片");
    }

    private static String envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(data);
            out.flush();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> out = new HashMap<String, String>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                out.put(k, v);
            } catch (Exception e) {
                throw new Shop.Fail("参数格式错误");
            }
        }
        return out;
    }

    private static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    private static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<Part>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps bytes one to one, so string offsets are byte offsets.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = raw.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (raw.startsWith("--", start)) {
                break;
            }
            int headerEnd = raw.indexOf("\r\n\r\n", start);
            int next = raw.indexOf("\r\n" + delim, start);
            if (headerEnd < 0 || next < 0 || headerEnd > next) {
                break;
            }
            Part part = new Part();
            for (String line : raw.substring(start, headerEnd).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                    if (part.filename != null) {
                        part.filename = new String(part.filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    }
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = new byte[next - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, part.data, 0, part.data.length);
            parts.add(part);
            pos = next + 2;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) {
                return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    /** A plain coloured square standing in for a catalogue image that this stand-in does not have. */
    private static byte[] placeholder(String path) throws IOException {
        synchronized (placeholders) {
            byte[] cached = placeholders.get(path);
            if (cached != null) {
                return cached;
            }
            int h = path.hashCode();
            Color base = Color.getHSBColor(((h >>> 8) & 0xff) / 255f, 0.35f, 0.85f);
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(base);
            g.fillRect(0, 0, 240, 240);
            g.setColor(base.brighter());
            g.fillOval(50, 50, 140, 140);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            placeholders.put(path, out.toByteArray());
            return out.toByteArray();
        }
    }
}
