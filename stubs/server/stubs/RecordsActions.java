package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.SchoolServer.failure;
import static stubs.SchoolServer.success;
import static stubs.SchoolServer.text;

/**
 * A student's records and transport: timetable, get_holidays, get_grievance, student_school_fees,
 * book_issue_detail, get_driver_location.
 * Tables: "timetable" (a class section's periods by day, each with its teacher's fk_staff_id),
 * "timetable_breaks" (the school's breaks), "holidays", "grievances" (posted by a teacher for one
 * student, or for the whole class section when fk_student_id is ""), "fees" (a student's demands
 * and receipts, pdate "dd-MM-yyyy"), "library_issues" (books issued to students),
 * "bus_students" (the bus each student rides) and "bus_locations" (the fixes the buses report).
 */
class RecordsActions {

    static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    static void register(Map<String, SchoolServer.Action> actions) {
        actions.put("timetable", RecordsActions::timetable);
        actions.put("get_holidays", RecordsActions::holidays);
        actions.put("get_grievance", RecordsActions::grievances);
        actions.put("student_school_fees", RecordsActions::fees);
        actions.put("book_issue_detail", RecordsActions::books);
        actions.put("get_driver_location", RecordsActions::driverLocation);
    }

    static JsonObject staff(Db db, String staffId) {
        for (JsonObject user : db.where("users", "fk_staff_id", staffId)) {
            if ("staff".equals(text(user, "type"))) return user;
        }
        return null;
    }

    static List<JsonObject> sorted(List<JsonObject> rows, Comparator<JsonObject> order) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(order);
        return copy;
    }

    static Comparator<JsonObject> by(String field) {
        return Comparator.comparing(row -> text(row, field));
    }

    /** One slot as the app reads it: times, period, subject and the teacher's name and picture. */
    static JsonObject slot(JsonObject row, Db db) {
        JsonObject slot = new JsonObject();
        slot.addProperty("start_time", text(row, "start_time"));
        slot.addProperty("end_time", text(row, "end_time"));
        slot.addProperty("period_name", text(row, "period_name"));
        slot.addProperty("subject", text(row, "subject"));
        JsonObject teacher = staff(db, text(row, "fk_staff_id"));
        slot.addProperty("staff_name", teacher == null ? "" : text(teacher, "full_name"));
        slot.addProperty("staff_img", teacher == null ? "" : text(teacher, "img"));
        return slot;
    }

    /** The class section's week, day by day in time order ("Thursay" is the key the app reads), and the breaks. */
    static JsonObject timetable(JsonObject request, Db db) {
        String classId = text(request, "fk_class_master_id");
        String sectionId = text(request, "fk_section_id");
        List<JsonObject> periods = new ArrayList<>();
        for (JsonObject row : db.where("timetable", "fk_class_master_id", classId)) {
            if (sectionId.equals(text(row, "fk_section_id"))) periods.add(row);
        }
        JsonObject answer = new JsonObject();
        if (periods.isEmpty()) {
            answer.addProperty("status", "false");
            answer.addProperty("Message", "No time table found.");
            return answer;
        }
        JsonObject week = new JsonObject();
        for (String day : DAYS) {
            JsonArray slots = new JsonArray();
            for (JsonObject row : sorted(periods, by("start_time"))) {
                if (day.equals(text(row, "day"))) slots.add(slot(row, db));
            }
            week.add(day.equals("Thursday") ? "Thursay" : day, slots);
        }
        JsonArray breaks = new JsonArray();
        for (JsonObject row : sorted(toList(db.table("timetable_breaks")), by("start_time"))) {
            breaks.add(slot(row, db));
        }
        week.add("breaks", breaks);
        answer.addProperty("status", "success");
        answer.addProperty("Message", "Time table.");
        answer.add("data", week);
        return answer;
    }

    static List<JsonObject> toList(JsonArray table) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < table.size(); i++) rows.add(table.get(i).getAsJsonObject());
        return rows;
    }

    /** The school's active holidays by date. */
    static JsonObject holidays(JsonObject request, Db db) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : sorted(db.where("holidays", "cstatus", "Active"), by("dfrom_date"))) {
            rows.add(row);
        }
        if (rows.size() == 0) return failure("No holiday found.");
        return success("Holiday list.", rows);
    }

    /** The grievances for the student and for the student's whole class section, newest first. */
    static JsonObject grievances(JsonObject request, Db db) {
        String student = text(request, "student");
        JsonArray rows = new JsonArray();
        for (JsonObject row : sorted(db.where("grievances", "fk_class_id", text(request, "class")),
                by("created_date").reversed())) {
            String forStudent = text(row, "fk_student_id");
            if (!text(request, "section").equals(text(row, "fk_section_id"))
                    || !(forStudent.isEmpty() || forStudent.equals(student))) continue;
            JsonObject grievance = new JsonObject();
            JsonObject teacher = staff(db, text(row, "fk_staff_id"));
            grievance.addProperty("teacher_name", teacher == null ? "" : text(teacher, "full_name"));
            grievance.addProperty("type", text(row, "type"));
            grievance.addProperty("description", text(row, "description"));
            grievance.addProperty("created_date", text(row, "created_date"));
            rows.add(grievance);
        }
        if (rows.size() == 0) return failure("No grievance found.");
        return success("Grievance list.", rows);
    }

    /** The student's fee demands and receipts of the class within the session's dates, by date. */
    static JsonObject fees(JsonObject request, Db db) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat paid = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        List<JsonObject> rows = new ArrayList<>();
        try {
            long from = day.parse(text(request, "starting_date")).getTime();
            long to = day.parse(text(request, "ending_date")).getTime();
            for (JsonObject row : db.where("fees", "fk_student_id", text(request, "fk_student_id"))) {
                long date = paid.parse(text(row, "pdate")).getTime();
                if (text(request, "fk_class_master_id").equals(text(row, "fk_class_master_id")) && date >= from && date <= to) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong(row -> {
                try {
                    return paid.parse(text(row, "pdate")).getTime();
                } catch (ParseException e) {
                    return 0L;
                }
            }));
        } catch (ParseException e) {
            return failure("Invalid session dates.");
        }
        if (rows.isEmpty()) return failure("No fee record found.");
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) data.add(row);
        return success("Fee statement.", data);
    }

    /** The books issued to the student in the class, by issue date. */
    static JsonObject books(JsonObject request, Db db) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : sorted(db.where("library_issues", "istudentid", text(request, "student_id")), by("issuedate"))) {
            if (text(request, "class_id").equals(text(row, "iclass_id"))) rows.add(row);
        }
        if (rows.size() == 0) return failure("No book issued.");
        return success("Issued books.", rows);
    }

    /**
     * The latest fix of the bus the signed-in student rides (user_id is the login's emp_code; a
     * parent's login follows the first of the children who ride a bus).
     */
    static JsonObject driverLocation(JsonObject request, Db db) {
        JsonObject user = db.first("users", "emp_code", text(request, "user_id"));
        if (user == null) return failure("Unknown account.");
        List<JsonObject> students = "parent".equals(text(user, "type"))
                ? db.where("users", "parent_code", text(user, "emp_code")) : Collections.singletonList(user);
        for (JsonObject student : students) {
            JsonObject rider = db.first("bus_students", "fk_student_id", text(student, "fk_student_id"));
            if (rider == null || !"student".equals(text(student, "type"))) continue;
            List<JsonObject> fixes = sorted(db.where("bus_locations", "bus_id", text(rider, "bus_id")), by("loc_time").reversed());
            if (fixes.isEmpty()) return failure("The bus has not reported its location yet.");
            JsonObject fix = fixes.get(0);
            JsonObject location = new JsonObject();
            for (String field : new String[]{"latitude", "longitude", "loc_time", "driver_speed"}) {
                location.addProperty(field, text(fix, field));
            }
            return success("Driver location.", SchoolServer.array(location));
        }
        return failure("No bus is assigned.");
    }
}
