package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.SchoolServer.failure;
import static stubs.SchoolServer.success;
import static stubs.SchoolServer.text;

/**
 * School news: get_announcement, get_principal_messages, get_news, get_events, get_forums,
 * comment_list, add_comment and achievement_list (add_resource stores achievements, see
 * ResourceActions).
 * Tables "announcements" and "principal_messages" (each to vreceiver_type "all", "student" or
 * "staff"), "news", "events" (each with its files), "forums", "forum_comments" (the forum's
 * forum_id in service_id) and "achievements" (per class iclass_id and section isection_id).
 */
class NewsActions {

    static void register(Map<String, SchoolServer.Action> actions) {
        actions.put("get_announcement", (request, db) -> messages(request, db, "announcements"));
        actions.put("get_principal_messages", (request, db) -> messages(request, db, "principal_messages"));
        actions.put("get_news", NewsActions::news);
        actions.put("get_events", NewsActions::events);
        actions.put("get_forums", NewsActions::forums);
        actions.put("comment_list", NewsActions::comments);
        actions.put("add_comment", NewsActions::addComment);
        actions.put("achievement_list", NewsActions::achievements);
    }

    /** The table's active rows, newest (by the field) first. */
    static List<JsonObject> newest(Db db, String table, String field) {
        List<JsonObject> rows = db.where(table, "cstatus", "1");
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, field)).reversed());
        return rows;
    }

    static JsonArray copies(List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) data.add(row.deepCopy());
        return data;
    }

    /** Announcements or principal's messages to everyone or to the user's type, newest first. */
    static JsonObject messages(JsonObject request, Db db, String table) {
        String type = text(request, "user_type");
        if (!"student".equals(type) && !"staff".equals(type)) return failure("Unknown user type.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : newest(db, table, "dcreated_date")) {
            String to = text(row, "vreceiver_type");
            if ("all".equals(to) || type.equals(to)) rows.add(row);
        }
        return rows.isEmpty() ? failure("No message found.") : success("Message list.", copies(rows));
    }

    static JsonObject news(JsonObject request, Db db) {
        List<JsonObject> rows = newest(db, "news", "dcreated_date");
        return rows.isEmpty() ? failure("No news found.") : success("News list.", copies(rows));
    }

    /** The events by start date ("MM-dd-yyyy", ordered by its sort_date). */
    static JsonObject events(JsonObject request, Db db) {
        List<JsonObject> rows = db.where("events", "cstatus", "1");
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "sort_date")));
        return rows.isEmpty() ? failure("No event found.") : success("Event list.", copies(rows));
    }

    static JsonObject forums(JsonObject request, Db db) {
        List<JsonObject> rows = newest(db, "forums", "created_date");
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject forum = row.deepCopy();
            forum.addProperty("comment_count", String.valueOf(db.where("forum_comments", "service_id", text(row, "forum_id")).size()));
            data.add(forum);
        }
        return data.size() == 0 ? failure("No forum found.") : success("Forum list.", data);
    }

    /** One page of the forum's comments, oldest first. */
    static JsonObject comments(JsonObject request, Db db) {
        String forumId = text(request, "service_id");
        if (db.first("forums", "forum_id", forumId) == null) return failure("Unknown forum.");
        int page;
        int limit;
        try {
            page = Integer.parseInt(text(request, "page"));
            limit = Integer.parseInt(text(request, "page_limit"));
        } catch (NumberFormatException e) {
            return failure("Invalid page.");
        }
        List<JsonObject> rows = db.where("forum_comments", "service_id", forumId);
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "created_date")));
        int from = Math.max(0, (page - 1) * limit);
        if (from >= rows.size()) return failure("No comment found.");
        return success("Comment list.", copies(rows.subList(from, Math.min(rows.size(), from + limit))));
    }

    static JsonObject addComment(JsonObject request, Db db) {
        String forumId = text(request, "service_id");
        String comment = text(request, "comment").trim();
        if (db.first("forums", "forum_id", forumId) == null) return failure("Unknown forum.");
        if (comment.isEmpty()) return failure("Please enter a comment.");
        JsonObject row = new JsonObject();
        row.addProperty("comm_id", db.newId());
        row.addProperty("service_id", forumId);
        for (String field : new String[]{"user_id", "user_name", "user_image", "type"}) {
            row.addProperty(field, text(request, field));
        }
        row.addProperty("comment", comment);
        row.addProperty("created_date", ResourceActions.now());
        db.table("forum_comments").add(row);
        return success("Comment added.", SchoolServer.array(row.deepCopy()));
    }

    /** The class section's achievements, newest first. */
    static JsonObject achievements(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        if (!ResourceActions.sectionOf(db, classId, sectionId)) return failure("Select a class and section.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : newest(db, "achievements", "dcreated_date")) {
            if (classId.equals(text(row, "iclass_id")) && sectionId.equals(text(row, "isection_id"))) rows.add(row);
        }
        return rows.isEmpty() ? failure("No achievement found.") : success("Achievement list.", copies(rows));
    }

    /** Stores an achievement of the class section from add_resource's fields. */
    static void addAchievement(JsonObject request, Db db) {
        String now = ResourceActions.now();
        JsonObject row = new JsonObject();
        row.addProperty("id", db.newId());
        row.addProperty("vtitle", text(request, "title").trim());
        row.addProperty("vdescription", text(request, "description").trim());
        row.addProperty("achievementimage", text(request, "image"));
        row.addProperty("ddate", now.substring(0, 10));
        row.addProperty("iclass_id", text(request, "class_id"));
        row.addProperty("isection_id", text(request, "section_id"));
        // add_resource does not say who sends it: a student when a student of that id has that name.
        JsonObject student = ChatActions.person(db, "student", text(request, "user_id"));
        boolean byStudent = student != null && text(student, "full_name").equals(text(request, "teacher_name"));
        row.addProperty("istudent_id", byStudent ? text(request, "user_id") : "");
        row.addProperty("vcreated_by", text(request, "teacher_name"));
        row.addProperty("cstatus", "1");
        row.addProperty("dcreated_date", now);
        db.table("achievements").add(row);
    }
}
