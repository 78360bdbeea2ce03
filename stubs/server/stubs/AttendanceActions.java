package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Map;

import static stubs.SchoolServer.failure;
import static stubs.SchoolServer.success;
import static stubs.SchoolServer.text;

/**
 * Attendance and classes: student_attendance, get_student_attendance_list,
 * daily_attendance_master, classes, ClassSectionStudent (and the sections that "subject" gives).
 * Table "attendance_patterns": per account (emp_code) a cycle of P, A, L, one letter a school day
 * (Monday to Friday); from it the first attendance action generates the school days from the 1st
 * of the previous month up to the day before the stand-in started: students' daily records in
 * "daily_attendance" (student_id, class_id, section_id, cdate, pa_status "p"/"a"/"l") and the
 * in and out punches of present days in "punches" (emp_code, date, intime, outtime).
 */
class AttendanceActions {

    /** The day the stand-in started; the generated records end the day before. */
    private static final LocalDate START = LocalDate.now();

    static void register(Map<String, SchoolServer.Action> actions) {
        actions.put("student_attendance", seeded(AttendanceActions::month));
        actions.put("get_student_attendance_list", seeded(AttendanceActions::roll));
        actions.put("daily_attendance_master", seeded(AttendanceActions::saveRoll));
        actions.put("classes", AttendanceActions::classes);
        actions.put("ClassSectionStudent", AttendanceActions::sectionStudents);
    }

    static SchoolServer.Action seeded(SchoolServer.Action action) {
        return (request, db) -> {
            generate(db);
            return action.handle(request, db);
        };
    }

    /** Once per start: the daily records and punches of the school days so far. */
    static void generate(Db db) {
        if (db.table("attendance_generated").size() > 0) return;
        db.table("attendance_generated").add(new JsonObject());
        for (JsonElement e : db.table("attendance_patterns")) {
            String code = text(e.getAsJsonObject(), "emp_code");
            String pattern = text(e.getAsJsonObject(), "pattern");
            JsonObject user = db.first("users", "emp_code", code);
            if (user == null) continue;
            boolean student = "student".equals(text(user, "type"));
            int n = 0;
            for (LocalDate day = START.minusMonths(1).withDayOfMonth(1); day.isBefore(START); day = day.plusDays(1)) {
                if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
                String status = String.valueOf(pattern.charAt(n % pattern.length())).toLowerCase();
                if (student) {
                    JsonObject row = new JsonObject();
                    row.addProperty("student_id", text(user, "fk_student_id"));
                    row.addProperty("class_id", text(user, "fk_class_Id"));
                    row.addProperty("section_id", text(user, "fk_section_id"));
                    row.addProperty("cdate", day.toString());
                    row.addProperty("pa_status", status);
                    db.table("daily_attendance").add(row);
                }
                if ("p".equals(status)) {
                    JsonObject punch = new JsonObject();
                    punch.addProperty("emp_code", code);
                    punch.addProperty("date", day.toString());
                    punch.addProperty("intime", day + String.format(" 07:%02d:00", 40 + n % 20));
                    punch.addProperty("outtime", day + String.format(" 14:%02d:00", 10 + n % 30));
                    db.table("punches").add(punch);
                }
                n++;
            }
        }
    }

    static JsonObject punch(Db db, String code, String date) {
        for (JsonObject p : db.where("punches", "emp_code", code)) {
            if (date.equals(text(p, "date"))) return p;
        }
        return null;
    }

    /** A student's month from the daily records (times from their punches); staff: their punches. */
    static JsonObject month(JsonObject request, Db db) {
        String month = text(request, "month_year");
        String code = text(request, "emp_code");
        JsonObject user = db.first("users", "emp_code", code);
        if (!month.matches("\\d{4}-\\d{2}") || user == null) return failure("Invalid request.");
        boolean student = "student".equals(text(request, "user_type"));
        if (student && !text(user, "fk_student_id").equals(text(request, "stu_id"))) return failure("Unknown student.");
        int[] counts = new int[3];
        JsonArray records = new JsonArray();
        if (student) {
            for (JsonObject row : db.where("daily_attendance", "student_id", text(request, "stu_id"))) {
                String date = text(row, "cdate");
                if (!date.startsWith(month)) continue;
                String status = text(row, "pa_status");
                counts["pal".indexOf(status)]++;
                JsonObject p = punch(db, code, date);
                records.add(record(date, status, p));
            }
        } else {
            for (JsonObject p : db.where("punches", "emp_code", code)) {
                if (!text(p, "date").startsWith(month)) continue;
                counts[0]++;
                records.add(record(text(p, "date"), "p", p));
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("present", String.valueOf(counts[0]));
        count.addProperty("absent", String.valueOf(counts[1]));
        count.addProperty("leave", String.valueOf(counts[2]));
        JsonObject data = new JsonObject();
        data.add("count", count);
        data.add("records", records);
        return success("Attendance of " + month + ".", data);
    }

    static JsonObject record(String date, String status, JsonObject punch) {
        JsonObject r = new JsonObject();
        r.addProperty("date", date);
        r.addProperty("status", status);
        r.addProperty("intime", punch == null ? "" : text(punch, "intime"));
        r.addProperty("outtime", punch == null ? "" : text(punch, "outtime"));
        return r;
    }

    static JsonObject dailyRecord(Db db, String studentId, String date) {
        for (JsonObject row : db.where("daily_attendance", "student_id", studentId)) {
            if (date.equals(text(row, "cdate"))) return row;
        }
        return null;
    }

    static boolean validDate(String date) {
        try {
            LocalDate.parse(date);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** The students of a section the staff member teaches, each with the day's stored status. */
    static JsonObject roll(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        String date = text(request, "cdate");
        if (!ChatActions.assigned(db, "staff", text(request, "user_ID"), classId).contains(sectionId)) {
            return failure("Not your class and section.");
        }
        if (!validDate(date)) return failure("Invalid date.");
        JsonArray data = new JsonArray();
        for (JsonObject user : db.where("users", "fk_section_id", sectionId)) {
            if (!"student".equals(text(user, "type")) || !classId.equals(text(user, "fk_class_Id"))) continue;
            JsonObject row = ChatActions.studentRow(user);
            JsonObject stored = dailyRecord(db, text(user, "fk_student_id"), date);
            row.addProperty("pa_status", stored == null ? "" : text(stored, "pa_status"));
            row.addProperty("cdate", date);
            row.addProperty("iclass_id", classId);
            row.addProperty("isection_id", sectionId);
            row.addProperty("vscholarno", text(user, "reg_no"));
            data.add(row);
        }
        return data.size() == 0 ? failure("No student found.") : success("Student list.", data);
    }

    /** Stores the day's roll, "id-status" pairs joined by commas, replacing the day's earlier marks. */
    static JsonObject saveRoll(JsonObject request, Db db) {
        String staffId = text(request, "staff_id");
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        String date = text(request, "cdate");
        if (!ChatActions.assigned(db, "staff", staffId, classId).contains(sectionId)) {
            return failure("Not your class and section.");
        }
        if (!START.toString().equals(date) && !LocalDate.now().toString().equals(date)) {
            return failure("Attendance can be taken only for today.");
        }
        String[] marks = text(request, "pr_ab_json").isEmpty() ? new String[0] : text(request, "pr_ab_json").split(",");
        if (marks.length == 0) return failure("No attendance to save.");
        for (String mark : marks) {
            String[] parts = mark.split("-");
            JsonObject student = parts.length == 2 ? ChatActions.person(db, "student", parts[0]) : null;
            if (student == null || !sectionId.equals(text(student, "fk_section_id")) || !"pal".contains(parts[1]) || parts[1].length() != 1) {
                return failure("Invalid attendance: " + mark);
            }
        }
        for (String mark : marks) {
            String[] parts = mark.split("-");
            JsonObject row = dailyRecord(db, parts[0], date);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("student_id", parts[0]);
                row.addProperty("class_id", classId);
                row.addProperty("section_id", sectionId);
                row.addProperty("cdate", date);
                db.table("daily_attendance").add(row);
            }
            row.addProperty("pa_status", parts[1]);
            row.addProperty("staff_id", staffId);
            row.addProperty("cdate_time", text(request, "cdate_time"));
        }
        return success("Attendance saved successfully.", null);
    }

    /** The school's classes, or the one fk_class_master_id names, as list rows. */
    static JsonObject classes(JsonObject request, Db db) {
        String classId = text(request, "fk_class_master_id");
        JsonArray data = new JsonArray();
        for (JsonElement e : db.table("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (!classId.isEmpty() && !classId.equals(text(c, "iclass_id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", text(c, "iclass_id"));
            row.addProperty("iclass_id", text(c, "iclass_id"));
            row.addProperty("vsubject_name", text(c, "vclassname"));
            row.addProperty("cstatus", text(c, "vactive"));
            data.add(row);
        }
        return data.size() == 0 ? failure("No class found.") : success("Class list.", data);
    }

    /** "subject" without a section: the sections of class fk_class_master_id, each named with its class. */
    static JsonObject sections(JsonObject request, Db db) {
        String classId = text(request, "fk_class_master_id");
        String sectionId = text(request, "fk_section_id");
        JsonObject c = db.first("classes", "iclass_id", classId);
        if (c == null) return failure("No class found.");
        JsonArray data = new JsonArray();
        for (JsonObject s : db.where("sections", "iclass_id", classId)) {
            if (!sectionId.isEmpty() && !sectionId.equals(text(s, "isection_id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", text(s, "isection_id"));
            row.addProperty("iclass_id", classId);
            row.addProperty("vsubject_name", text(c, "vclassname") + " - " + text(s, "vsection_name"));
            row.addProperty("cstatus", text(s, "cstatus"));
            data.add(row);
        }
        return data.size() == 0 ? failure("No section found.") : success("Section list.", data);
    }

    /** The students of a class section in the session; status "success", message as "Message". */
    static JsonObject sectionStudents(JsonObject request, Db db) {
        String classId = text(request, "fk_class_master_id");
        String sectionId = text(request, "fk_section_id");
        String session = text(request, "fk_session_id");
        JsonArray data = new JsonArray();
        for (JsonObject user : db.where("users", "fk_section_id", sectionId)) {
            if (!"student".equals(text(user, "type")) || !classId.equals(text(user, "fk_class_Id"))
                    || !session.equals(text(user, "fk_session_id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("fk_student_id", Long.parseLong(text(user, "fk_student_id")));
            row.addProperty("student_name", text(user, "full_name"));
            row.addProperty("image", text(user, "img"));
            data.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", data.size() == 0 ? "false" : "success");
        answer.addProperty("Message", data.size() == 0 ? "No student found." : "Student list.");
        if (data.size() > 0) answer.add("data", data);
        return answer;
    }
}
