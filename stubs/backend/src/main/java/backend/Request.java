/*
 * Backend stand-in (not part of the app): one parsed request. Fields come from the query string and
 * from a form (application/x-www-form-urlencoded), multipart/form-data or flat JSON body; the path is
 * reduced to its API part ("horseman/login") whatever host, doubled slash or /api/v1 prefix it had.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {

    public final String method;
    /** The API path without host, /api/v1 prefix and surrounding slashes, e.g. "delivery/claimGoods". */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded file parts by field name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    Request(String method, String rawPath, String rawQuery, String contentType, InputStream body) throws IOException {
        this.method = method;
        this.path = normalize(rawPath);
        parseForm(rawQuery);
        byte[] bytes = readAll(body);
        if (bytes.length == 0) return;
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m.find()) parseMultipart(bytes, m.group(1));
        } else {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                parseForm(text);
            }
        }
    }

    static String normalize(String rawPath) {
        String p = rawPath.replaceAll("/{2,}", "/");
        if (p.startsWith("/api/v1/")) p = p.substring("/api/v1".length());
        else if (p.startsWith("/api/")) p = p.substring("/api".length());
        return p.replaceAll("^/+|/+$", "");
    }

    private void parseForm(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    private void parseMultipart(byte[] bytes, String boundary) {
        // ISO-8859-1 maps bytes 1:1 to chars, so part bodies can be cut out and turned back into bytes.
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String body = part.substring(split + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] raw = body.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) files.put(name.group(1), raw);
            else params.put(name.group(1), new String(raw, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The field's value, or null when absent or empty. */
    public String str(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** The field's value; refused with the given message when absent or empty. */
    public String need(String name, String message) {
        String v = str(name);
        if (v == null) throw new Fail(message);
        return v;
    }

    public Integer integer(String name) {
        String v = str(name);
        if (v == null || v.equals("null")) return null;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数" + name + "格式不正确");
        }
    }

    public int integer(String name, int fallback) {
        Integer v = integer(name);
        return v == null ? fallback : v;
    }

    public Double number(String name) {
        String v = str(name);
        try {
            return v == null ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数" + name + "格式不正确");
        }
    }

    /** The fields for the log line: token left out, passwords masked. */
    JsonObject toJson() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().equals("accessToken")) continue;
            o.addProperty(e.getKey(), e.getKey().toLowerCase().contains("pwd") ? "***" : e.getValue());
        }
        return o;
    }
}
