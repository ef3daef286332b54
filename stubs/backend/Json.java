// Stand-in for the app's REST server, for local runs and tests; all state is in memory.
// This file: small JSON helpers (Gson) for building responses and reading request bodies.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    /** Nulls are left out, like the app's own Gson() does. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {}

    /** Thrown for a body the stand-in cannot read; answered with HTTP 400. */
    static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;
        BadRequest(String message) { super(message); }
    }

    /** Ordered map from key/value pairs; null values are skipped. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String write(Object value) { return GSON.toJson(value); }

    /** An empty body counts as {}; anything that is not a JSON object is a bad request. */
    static JsonObject parseObject(String body) {
        if (body == null || body.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // fall through
        }
        throw new BadRequest("body is not a JSON object");
    }

    /** Exact key first, then a case-insensitive match; JSON null counts as missing. */
    static JsonElement get(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null) {
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getKey().equalsIgnoreCase(key)) { e = en.getValue(); break; }
            }
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null) return null;
        if (!e.isJsonPrimitive()) throw new BadRequest(key + " must be a string");
        return e.getAsString();
    }

    static Integer integer(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null) return null;
        try {
            return Integer.valueOf(e.getAsJsonPrimitive().getAsString().trim());
        } catch (RuntimeException ex) {
            throw new BadRequest(key + " must be an integer");
        }
    }

    static Boolean bool(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null) return null;
        String v = e.isJsonPrimitive() ? e.getAsString() : "";
        if (v.equals("true") || v.equals("false")) return Boolean.valueOf(v);
        throw new BadRequest(key + " must be a boolean");
    }

    static List<Integer> intList(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null) return null;
        if (!e.isJsonArray()) throw new BadRequest(key + " must be an array");
        List<Integer> out = new ArrayList<>();
        for (JsonElement x : (JsonArray) e) {
            if (x == null || x.isJsonNull()) continue;
            try {
                out.add(Integer.valueOf(x.getAsString().trim()));
            } catch (RuntimeException ex) {
                throw new BadRequest(key + " must hold integers");
            }
        }
        return out;
    }
}
