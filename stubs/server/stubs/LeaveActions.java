package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.SchoolServer.failure;
import static stubs.SchoolServer.success;
import static stubs.SchoolServer.text;

/**
 * Student leaves: get_student_leaves_list, student_apply_leave, get_student_request_leaves,
 * staff_approve_leave, get_leave_comments, sendLeaveComment.
 * Tables: "student_leaves" (one a leave, its final_status "P" pending, "A" approved, "C" canceled,
 * keyed by vtransaction_code), "leave_approvals" (the approver of a leave: the class teacher of the
 * student's class section, by vemp_code, with their capproved_status), "class_teachers"
 * (class_id, section_id, fk_staff_id) and "leave_comments".
 */
class LeaveActions {

    static void register(Map<String, SchoolServer.Action> actions) {
        actions.put("get_student_leaves_list", LeaveActions::studentLeaves);
        actions.put("student_apply_leave", LeaveActions::apply);
        actions.put("get_student_request_leaves", LeaveActions::requests);
        actions.put("staff_approve_leave", LeaveActions::approve);
        actions.put("get_leave_comments", LeaveActions::comments);
        actions.put("sendLeaveComment", LeaveActions::sendComment);
    }

    static JsonArray approvals(Db db, String transCode) {
        JsonArray list = new JsonArray();
        db.where("leave_approvals", "vtransaction_code", transCode).forEach(a -> list.add(a.deepCopy()));
        return list;
    }

    /** The leave as the lists read it: its fields, the student's name and its approvers ("leave"). */
    static JsonObject leaveRow(Db db, JsonObject leave) {
        JsonObject row = leave.deepCopy();
        JsonObject student = ChatActions.person(db, "student", text(leave, "istudent_id"));
        JsonObject names = ChatActions.studentRow(student);
        row.addProperty("vfirst_Name", text(names, "vfirst_name"));
        row.addProperty("vlast_name", text(names, "vlast_name"));
        row.add("leave", approvals(db, text(leave, "vtransaction_code")));
        return row;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject l) -> text(l, "dapplied_date")).reversed());
        return rows;
    }

    static JsonObject studentLeaves(JsonObject request, Db db) {
        String studentId = text(request, "student_id");
        if (ChatActions.person(db, "student", studentId) == null) return failure("Unknown student.");
        JsonArray data = new JsonArray();
        for (JsonObject leave : newestFirst(db.where("student_leaves", "istudent_id", studentId))) {
            data.add(leaveRow(db, leave));
        }
        return data.size() == 0 ? failure("No leave found.") : success("Leave list.", data);
    }

    static LocalDate date(String value) {
        try {
            return value.length() < 10 ? null : LocalDate.parse(value.substring(0, 10));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Stores the leave, pending for the class teacher of the student's class section. */
    static JsonObject apply(JsonObject request, Db db) {
        String studentId = text(request, "student_id");
        JsonObject student = ChatActions.person(db, "student", studentId);
        if (student == null || !text(student, "emp_code").equals(text(request, "vemp_code"))) return failure("Unknown student.");
        LocalDate from = date(text(request, "from_date"));
        LocalDate to = date(text(request, "to_date"));
        if (from == null || to == null || to.isBefore(from)) return failure("Invalid leave dates.");
        if (text(request, "reason").trim().isEmpty() || text(request, "details").trim().isEmpty()) {
            return failure("Reason and details are required.");
        }
        String year = text(request, "year_id");
        if (db.first("sessions", "Batch", year) == null && db.first("sessions", "sessionid", year) == null) {
            return failure("Unknown session.");
        }
        String file = text(request, "leave_doc");
        if (!file.isEmpty() && db.file(file) == null) return failure("Unknown attachment.");
        JsonObject teacher = null;
        for (JsonObject t : db.where("class_teachers", "class_id", text(student, "fk_class_Id"))) {
            if (text(t, "section_id").equals(text(student, "fk_section_id"))) {
                teacher = ChatActions.person(db, "staff", text(t, "fk_staff_id"));
            }
        }
        if (teacher == null) return failure("No class teacher to approve the leave.");
        String id = db.newId();
        JsonObject leave = new JsonObject();
        leave.addProperty("id", id);
        leave.addProperty("vtransaction_code", "LV-" + id);
        leave.addProperty("istudent_id", studentId);
        leave.addProperty("vreason", text(request, "reason").trim());
        leave.addProperty("vdetails", text(request, "details").trim());
        leave.addProperty("dfrom_date", from + " 00:00:00");
        leave.addProperty("dto_date", to + " 00:00:00");
        leave.addProperty("dapplied_date", ChatActions.now());
        leave.addProperty("itotal_days", String.valueOf(ChronoUnit.DAYS.between(from, to)));
        leave.addProperty("vleave_file", file);
        leave.addProperty("year_id", year);
        leave.addProperty("final_status", "P");
        leave.addProperty("itype", "0");
        leave.addProperty("dapprove_from_date", "");
        leave.addProperty("dapprove_to_date", "");
        leave.addProperty("cstatus", "1");
        db.table("student_leaves").add(leave);
        JsonObject approval = new JsonObject();
        approval.addProperty("id", db.newId());
        approval.addProperty("vtransaction_code", "LV-" + id);
        approval.addProperty("vemp_code", text(teacher, "emp_code"));
        approval.addProperty("vfull_Name", text(teacher, "full_name"));
        approval.addProperty("ipriority", "1");
        approval.addProperty("capproved_status", "P");
        approval.addProperty("dapporved_date", "");
        approval.addProperty("authority_des_code", "CT");
        approval.addProperty("highest_authority_des_code", "CT");
        approval.addProperty("itransaction_type_id", "1");
        approval.addProperty("cstatus", "1");
        db.table("leave_approvals").add(approval);
        return success("Leave applied successfully.", null);
    }

    /** The leaves the staff member (staff_code) is to act on, each as their approval of it. */
    static JsonObject requests(JsonObject request, Db db) {
        JsonObject staff = ChatActions.person(db, "staff", text(request, "staff_id"));
        if (staff == null || !text(staff, "emp_code").equals(text(request, "staff_code"))) return failure("Unknown staff.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject approval : db.where("leave_approvals", "vemp_code", text(request, "staff_code"))) {
            JsonObject leave = db.first("student_leaves", "vtransaction_code", text(approval, "vtransaction_code"));
            JsonObject student = ChatActions.person(db, "student", text(leave, "istudent_id"));
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "vtransaction_code", "capproved_status", "ipriority", "authority_des_code",
                    "highest_authority_des_code", "itransaction_type_id"}) {
                row.addProperty(field, text(approval, field));
            }
            for (String field : new String[]{"dfrom_date", "dto_date", "dapplied_date", "vreason", "vleave_file",
                    "dapprove_from_date", "dapprove_to_date"}) {
                row.addProperty(field, text(leave, field));
            }
            row.addProperty("istudentid", text(student, "fk_student_id"));
            row.addProperty("Name", text(student, "full_name"));
            row.addProperty("vscholarno", text(student, "reg_no"));
            row.addProperty("vclassname", text(student, "class_name"));
            row.addProperty("vsection_name", text(student, "section_name"));
            // One approver a leave: no one acts before or after the class teacher.
            row.addProperty("next_status", "");
            row.addProperty("privious_status", "");
            row.addProperty("comment_count", String.valueOf(db.where("leave_comments", "vtrans_code", text(leave, "vtransaction_code")).size()));
            row.add("leave", approvals(db, text(leave, "vtransaction_code")));
            rows.add(row);
        }
        JsonArray data = new JsonArray();
        newestFirst(rows).forEach(data::add);
        return data.size() == 0 ? failure("No leave request found.") : success("Leave requests.", data);
    }

    /** The approver approves (with a range inside the requested dates) or cancels the leave. */
    static JsonObject approve(JsonObject request, Db db) {
        JsonObject approval = db.first("leave_approvals", "id", text(request, "tran_approval_id"));
        if (approval == null || !text(approval, "vemp_code").equals(text(request, "vemp_code"))
                || !text(approval, "vtransaction_code").equals(text(request, "tran_code"))) {
            return failure("Not your leave request.");
        }
        JsonObject leave = db.first("student_leaves", "vtransaction_code", text(request, "tran_code"));
        if (!text(leave, "istudent_id").equals(text(request, "student_id"))) return failure("Unknown student.");
        String status = text(request, "status_type");
        if ("A".equals(status)) {
            LocalDate from = date(text(request, "app_from_date"));
            LocalDate to = date(text(request, "app_to_date"));
            if (from == null || to == null || to.isBefore(from) || from.isBefore(date(text(leave, "dfrom_date")))
                    || to.isAfter(date(text(leave, "dto_date")))) {
                return failure("The approved dates must lie within the leave's dates.");
            }
            leave.addProperty("dapprove_from_date", from + " 00:00:00");
            leave.addProperty("dapprove_to_date", to + " 00:00:00");
            leave.addProperty("itype", "1");
        } else if ("C".equals(status)) {
            leave.addProperty("dapprove_from_date", "");
            leave.addProperty("dapprove_to_date", "");
            leave.addProperty("itype", "2");
        } else {
            return failure("Unknown status.");
        }
        leave.addProperty("final_status", status);
        approval.addProperty("capproved_status", status);
        approval.addProperty("dapporved_date", ChatActions.now());
        return success("A".equals(status) ? "Leave approved successfully." : "Leave canceled successfully.", null);
    }

    static JsonObject comments(JsonObject request, Db db) {
        String code = text(request, "tran_code");
        if (db.first("student_leaves", "vtransaction_code", code) == null) return failure("Unknown leave.");
        List<JsonObject> rows = db.where("leave_comments", "vtrans_code", code);
        rows.sort(Comparator.comparing(c -> text(c, "dcreated_date")));
        JsonArray data = new JsonArray();
        rows.forEach(c -> data.add(c.deepCopy()));
        return success("Comment list.", data);
    }

    static JsonObject sendComment(JsonObject request, Db db) {
        String code = text(request, "tran_code");
        JsonObject leave = db.first("student_leaves", "vtransaction_code", code);
        JsonObject author = db.first("users", "emp_code", text(request, "emp_code"));
        if (leave == null || !text(leave, "istudent_id").equals(text(request, "student_id"))) return failure("Unknown leave.");
        if (author == null) return failure("Unknown user.");
        String comment = text(request, "comment").trim();
        if (comment.isEmpty()) return failure("Please enter comment.");
        JsonObject row = new JsonObject();
        row.addProperty("id", db.newId());
        row.addProperty("vtrans_code", code);
        row.addProperty("istudent_id", text(leave, "istudent_id"));
        row.addProperty("vcomment", comment);
        row.addProperty("vcomment_By", text(request, "user_type"));
        row.addProperty("vemp_code", text(author, "emp_code"));
        row.addProperty("vfull_Name", text(author, "full_name"));
        row.addProperty("dcreated_date", ChatActions.now());
        row.addProperty("cstatus", "1");
        db.table("leave_comments").add(row);
        return success("Comment sent.", null);
    }
}
