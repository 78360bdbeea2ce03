package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's data: named tables of JSON rows, loaded from the seed files, and the stored
 * files (seeded from stubs/data/files, then the uploads).
 */
public class Db {

    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    void load(InputStream in) {
        JsonObject seed = SchoolServer.parse(in);
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            table(e.getKey()).addAll(e.getValue().getAsJsonArray());
        }
    }

    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The rows of a table whose field has the given value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public JsonObject first(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public byte[] file(String name) {
        byte[] stored = files.get(name);
        if (stored != null) return stored;
        InputStream in = Db.class.getClassLoader().getResourceAsStream("stubs/files/" + name);
        if (in == null) return null;
        try {
            return SchoolServer.readAll(in);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public void putFile(String name, byte[] content) {
        files.put(name, content);
    }

    public boolean hasStoredFile(String name) {
        return files.containsKey(name);
    }
}
