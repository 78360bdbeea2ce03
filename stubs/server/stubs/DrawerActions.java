package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The home drawer's screens: gallery_data, activity_list, activity_month_list, notifications_list,
 * change_password.
 * Table "gallery": the pictures. Table "activities": the school's activities, each dated by
 * month_offset (0 = the month the stand-in started in) and day. Table "notifications": each to
 * fk_to_user_id of user_type, from fk_from_user_id of from_type.
 */
class DrawerActions {

    /** The first day of the month the stand-in started in; activities are dated from it. */
    private static final LocalDate MONTH = LocalDate.now().withDayOfMonth(1);

    static void register(Map<String, SchoolServer.Action> actions) {
        actions.put("gallery_data", DrawerActions::gallery);
        actions.put("activity_list", DrawerActions::activityList);
        actions.put("activity_month_list", DrawerActions::activityMonthList);
        actions.put("notifications_list", DrawerActions::notifications);
        actions.put("change_password", DrawerActions::changePassword);
    }

    static JsonObject gallery(JsonObject request, Db db) {
        List<JsonObject> rows = db.where("gallery", "cstatus", "1");
        rows.sort((a, b) -> a.get("ipriority").getAsInt() - b.get("ipriority").getAsInt());
        if (rows.isEmpty()) {
            return SchoolServer.failure("No image found.");
        }
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return SchoolServer.success("Gallery list.", data);
    }

    /** The activities in date order, each with its date. */
    static List<JsonObject> activities(Db db) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : db.where("activities", "cstatus", "1")) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("ddate", date(row) + " 10:00:00");
            rows.add(copy);
        }
        rows.sort((a, b) -> a.get("ddate").getAsString().compareTo(b.get("ddate").getAsString()));
        return rows;
    }

    static LocalDate date(JsonObject row) {
        return MONTH.plusMonths(row.get("month_offset").getAsInt()).withDayOfMonth(row.get("day").getAsInt());
    }

    /** The activities of one month, "yyyy-MM" in month_year. */
    static JsonObject activityList(JsonObject request, Db db) {
        String month = SchoolServer.text(request, "month_year");
        JsonArray data = new JsonArray();
        for (JsonObject row : activities(db)) {
            if (row.get("ddate").getAsString().startsWith(month + "-")) data.add(row);
        }
        if (data.size() == 0) {
            return SchoolServer.failure("No activity found.");
        }
        return SchoolServer.success("Activity list.", data);
    }

    /** The session's activities grouped by month: [{month, mact:[{id, act_name, act_desc, act_date}]}]. */
    static JsonObject activityMonthList(JsonObject request, Db db) {
        String session = SchoolServer.text(request, "session_id");
        DateTimeFormatter label = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US);
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (JsonObject row : activities(db)) {
            if (!row.get("fk_session_id").getAsString().equals(session)) continue;
            JsonObject act = new JsonObject();
            act.addProperty("id", row.get("id").getAsString());
            act.addProperty("act_name", row.get("vtitle").getAsString());
            act.addProperty("act_desc", row.get("vdescription").getAsString());
            act.addProperty("act_date", date(row).toString());
            months.computeIfAbsent(date(row).format(label), k -> new JsonArray()).add(act);
        }
        if (months.isEmpty()) {
            return SchoolServer.failure("No activity found.");
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : months.entrySet()) {
            JsonObject month = new JsonObject();
            month.addProperty("month", e.getKey());
            month.add("mact", e.getValue());
            data.add(month);
        }
        return SchoolServer.success("Activity list.", data);
    }

    /** The account of a sender or recipient: staff by fk_staff_id, students by fk_student_id. */
    static JsonObject account(Db db, String type, String id) {
        for (JsonObject user : db.where("users", "staff".equals(type) ? "fk_staff_id" : "fk_student_id", id)) {
            if (user.get("type").getAsString().equals(type)) return user;
        }
        return null;
    }

    /** The user's notifications, newest first; staff also get the student sender's class. */
    static JsonObject notifications(JsonObject request, Db db) {
        String type = SchoolServer.text(request, "user_type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : db.where("notifications", "fk_to_user_id", SchoolServer.text(request, "user_id"))) {
            if (!row.get("user_type").getAsString().equals(type)) continue;
            JsonObject copy = row.deepCopy();
            JsonObject sender = account(db, row.get("from_type").getAsString(), row.get("fk_from_user_id").getAsString());
            String name = sender != null ? sender.get("full_name").getAsString() : row.get("vfull_Name").getAsString();
            copy.addProperty("vfull_Name", name);
            if ("staff".equals(type)) {
                copy.addProperty("vfirst_name", name.split(" ", 2)[0]);
                copy.addProperty("vlast_name", name.contains(" ") ? name.split(" ", 2)[1] : "");
                copy.addProperty("vclassname", sender != null && sender.has("class_name") ? sender.get("class_name").getAsString() : "");
                copy.addProperty("vsection_name", sender != null && sender.has("section_name") ? sender.get("section_name").getAsString() : "");
            }
            rows.add(copy);
        }
        if (rows.isEmpty()) {
            return SchoolServer.failure("No notification found.");
        }
        rows.sort((a, b) -> b.get("cdatetime").getAsString().compareTo(a.get("cdatetime").getAsString()));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return SchoolServer.success("Notification list.", data);
    }

    /** Stores the new password of the signed-in account once the current one matches. */
    static JsonObject changePassword(JsonObject request, Db db) {
        JsonObject user = db.first("users", "emp_code", SchoolServer.text(request, "emp_code"));
        if (user == null) {
            return SchoolServer.failure("Unknown account.");
        }
        if (!user.get("password").getAsString().equals(SchoolServer.text(request, "old_password"))) {
            return SchoolServer.failure("Current password is incorrect.");
        }
        String newPassword = SchoolServer.text(request, "new_password");
        if (newPassword.isEmpty()) {
            return SchoolServer.failure("Please enter a new password.");
        }
        user.addProperty("password", newPassword);
        return SchoolServer.success("Password changed successfully.", null);
    }
}
