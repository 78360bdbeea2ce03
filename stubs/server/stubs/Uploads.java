package stubs;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The stand-in's file upload: a multipart/form-data POST with one file part; the file is stored
 * under a new name, which the answer gives back ("file_name").
 */
public class Uploads {

    static JsonObject store(String contentType, byte[] body, Db db) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return SchoolServer.failure("No boundary in the upload.");
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            int f = headers.indexOf("filename=\"");
            if (f < 0) continue;
            String original = headers.substring(f + 10, headers.indexOf('"', f + 10));
            original = original.substring(original.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = db.newId() + "_" + original;
            db.putFile(name, content.getBytes(StandardCharsets.ISO_8859_1));
            JsonObject answer = SchoolServer.success("File uploaded.", null);
            answer.addProperty("file_name", name);
            return answer;
        }
        return SchoolServer.failure("No file in the upload.");
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }
}
