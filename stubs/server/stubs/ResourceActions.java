package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.SchoolServer.failure;
import static stubs.SchoolServer.success;
import static stubs.SchoolServer.text;

/**
 * Resources, the notice board and study material: homework_list, add_resource, subject,
 * get_studymaterial_topics, get_studymaterial.
 * Table "resources": one resource of a kind (type_of: homework, schedule, handouts, forecast,
 * notice) for a class (class_id) and section (sect_id); seeded rows are dated days_ago days before
 * today at time, added rows carry their created_date. Tables "study_subjects" (per class),
 * "study_topics" (per subject) and "study_material" (per topic, each with its files).
 */
class ResourceActions {

    static final List<String> KINDS = Arrays.asList("homework", "schedule", "handouts", "forecast", "notice");

    static void register(Map<String, SchoolServer.Action> actions) {
        actions.put("homework_list", ResourceActions::list);
        actions.put("add_resource", ResourceActions::add);
        actions.put("subject", ResourceActions::subjects);
        actions.put("get_studymaterial_topics", ResourceActions::topics);
        actions.put("get_studymaterial", ResourceActions::material);
    }

    /** "yyyy-MM-dd HH:mm:ss" of a resource. */
    static String created(JsonObject row) {
        if (row.has("created_date")) return text(row, "created_date");
        return LocalDate.now().minusDays(row.get("days_ago").getAsInt()) + " " + text(row, "time");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** True when the section is one of the class's sections. */
    static boolean sectionOf(Db db, String classId, String sectionId) {
        JsonObject section = db.first("sections", "isection_id", sectionId);
        return section != null && classId.equals(text(section, "iclass_id"));
    }

    /** The class and section's resources of the type, grouped by day, newest first: [{created_date, records}]. */
    static JsonObject list(JsonObject request, Db db) {
        String type = text(request, "type");
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        if (!KINDS.contains(type)) return failure("Unknown resource type.");
        if (!sectionOf(db, classId, sectionId)) return failure("Select a class and section.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : db.where("resources", "type_of", type)) {
            if (!classId.equals(text(row, "class_id")) || !sectionId.equals(text(row, "sect_id"))) continue;
            JsonObject record = new JsonObject();
            for (String field : new String[]{"teacher_name", "teacher_id", "class_id", "sect_id", "type_of", "id", "title", "content", "status"}) {
                record.addProperty(field, text(row, field));
            }
            record.addProperty("created_date", created(row));
            rows.add(record);
        }
        if (rows.isEmpty()) return failure("No record found.");
        rows.sort((a, b) -> text(b, "created_date").compareTo(text(a, "created_date")));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject record : rows) {
            days.computeIfAbsent(text(record, "created_date").substring(0, 10), k -> new JsonArray()).add(record);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("class_id", classId);
            group.addProperty("sect_id", sectionId);
            group.addProperty("type_of", type);
            group.addProperty("created_date", day.getKey());
            group.add("records", day.getValue());
            data.add(group);
        }
        return success("Resource list.", data);
    }

    /** Stores a resource of the type for the class and section; type "achievement" stores an achievement. */
    static JsonObject add(JsonObject request, Db db) {
        String type = text(request, "type");
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        String title = text(request, "title").trim();
        String description = text(request, "description").trim();
        String image = text(request, "image");
        if (title.isEmpty()) return failure("Please enter a title.");
        if (description.isEmpty()) return failure("Please enter a description.");
        if (!KINDS.contains(type) && !"achievement".equals(type)) return failure("Unknown resource type.");
        if (!sectionOf(db, classId, sectionId)) return failure("Select a class and section.");
        if (!image.isEmpty() && db.file(image) == null) return failure("Unknown picture.");
        if ("achievement".equals(type)) {
            NewsActions.addAchievement(request, db);
            return success("Achievement added successfully.", null);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", db.newId());
        row.addProperty("teacher_id", text(request, "user_id"));
        row.addProperty("teacher_name", text(request, "teacher_name"));
        row.addProperty("class_id", classId);
        row.addProperty("sect_id", sectionId);
        row.addProperty("type_of", type);
        row.addProperty("title", title);
        row.addProperty("content", description);
        row.addProperty("image", image);
        row.addProperty("video_url", text(request, "video_url"));
        row.addProperty("status", "1");
        row.addProperty("created_date", now());
        db.table("resources").add(row);
        return success("Resource added successfully.", null);
    }

    /** The subjects of the class the section belongs to; without a section, the class's sections. */
    static JsonObject subjects(JsonObject request, Db db) {
        String classId = text(request, "fk_class_master_id");
        if (text(request, "fk_section_id").isEmpty()) return AttendanceActions.sections(request, db);
        if (!sectionOf(db, classId, text(request, "fk_section_id"))) return failure("Select a class and section.");
        JsonArray data = new JsonArray();
        for (JsonObject row : db.where("study_subjects", "iclass_id", classId)) {
            if ("1".equals(text(row, "cstatus"))) data.add(row.deepCopy());
        }
        return data.size() == 0 ? failure("No subject found.") : success("Subject list.", data);
    }

    static JsonObject topics(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        JsonArray data = new JsonArray();
        for (JsonObject row : db.where("study_topics", "subject_id", text(request, "subject_id"))) {
            if (!classId.equals(text(row, "class_id"))) continue;
            JsonObject topic = new JsonObject();
            topic.addProperty("id", text(row, "id"));
            topic.addProperty("topic", text(row, "topic"));
            data.add(topic);
        }
        return data.size() == 0 ? failure("No topic found.") : success("Topic list.", data);
    }

    /** The topic's material, each with its topic name and files. */
    static JsonObject material(JsonObject request, Db db) {
        JsonObject topic = db.first("study_topics", "id", text(request, "topic_id"));
        if (topic == null) return failure("Unknown topic.");
        JsonArray data = new JsonArray();
        for (JsonElement e : db.table("study_material")) {
            JsonObject row = e.getAsJsonObject();
            if (!text(topic, "id").equals(text(row, "topic_id"))) continue;
            JsonObject material = row.deepCopy();
            material.addProperty("topic", text(topic, "topic"));
            data.add(material);
        }
        return data.size() == 0 ? failure("No study material found.") : success("Study material.", data);
    }
}
