package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.SchoolServer.failure;
import static stubs.SchoolServer.success;
import static stubs.SchoolServer.text;

/**
 * Exams, class tests and grades: get_exam_types, student_exam_schedules, teacher_assign_subjects,
 * get_student_marks_list, assign_marks, get_student_result_list, class_test_list (student form by
 * class; staff form, user_type "staff", by class, section and exam type), class_test_marks_detail,
 * class_test_marks_detail_teacher, add_students_marks_test, get_exam_grade, get_activities,
 * get_student_grade_list, add_students_grades.
 * Tables: "exam_types" (per session, ibatch_id), "exam_subjects" (an exam type's subjects of a
 * class with full and pass marks; an empty full mark is an exam not declared yet), "exam_marks",
 * "class_tests" (each one subject's test of a class in an exam type, with its full marks),
 * "class_test_marks", "grade_scale" (the grades that may be given), "grade_activities" (graded per
 * exam type and class) and "student_grades". Staff see and write only the sections they teach
 * ("teaching", ChatActions).
 */
class ExamActions {

    static void register(Map<String, SchoolServer.Action> actions) {
        actions.put("get_exam_types", ExamActions::examTypes);
        actions.put("student_exam_schedules", ExamActions::studentMarks);
        actions.put("teacher_assign_subjects", ExamActions::subjects);
        actions.put("get_student_marks_list", ExamActions::marksList);
        actions.put("assign_marks", ExamActions::assignMarks);
        actions.put("get_student_result_list", ExamActions::resultList);
        actions.put("class_test_list", ExamActions::classTests);
        actions.put("class_test_marks_detail", ExamActions::classTestMarks);
        actions.put("class_test_marks_detail_teacher", ExamActions::classTestMarksList);
        actions.put("add_students_marks_test", ExamActions::addClassTestMarks);
        actions.put("get_exam_grade", ExamActions::gradeExams);
        actions.put("get_activities", ExamActions::activities);
        actions.put("get_student_grade_list", ExamActions::gradeList);
        actions.put("add_students_grades", ExamActions::addGrades);
    }

    // ---- lookups ----

    /** The first row of the table whose fields have the given values (pairs of name, value). */
    static JsonObject find(Db db, String table, String... fieldValues) {
        List<JsonObject> rows = all(db, table, fieldValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static List<JsonObject> all(Db db, String table, String... fieldValues) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.table(table)) {
            JsonObject row = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                match &= fieldValues[i + 1].equals(text(row, fieldValues[i]));
            }
            if (match) rows.add(row);
        }
        return rows;
    }

    static boolean teaches(Db db, String staffId, String classId, String sectionId) {
        return ChatActions.assigned(db, "staff", staffId, classId).contains(sectionId);
    }

    static JsonObject examType(Db db, String batchId, String examTypeId) {
        return find(db, "exam_types", "ibatch_id", batchId, "iexamtypeid", examTypeId);
    }

    /** The section's students, as the app's student rows. */
    static List<JsonObject> students(Db db, String classId, String sectionId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : all(db, "users", "type", "student", "fk_class_Id", classId, "fk_section_id", sectionId)) {
            JsonObject row = ChatActions.studentRow(user);
            row.addProperty("vscholarno", text(user, "reg_no"));
            row.addProperty("iclass_id", classId);
            row.addProperty("isection_id", sectionId);
            rows.add(row);
        }
        return rows;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row);
        return a;
    }

    /**
     * "studentId-value,..." as a map, or null when a pair is malformed or names a student outside
     * the section.
     */
    static Map<String, String> pairs(Db db, String list, String classId, String sectionId) {
        Map<String, String> values = new LinkedHashMap<>();
        if (list.isEmpty()) return null;
        for (String pair : list.split(",")) {
            int dash = pair.indexOf('-');
            if (dash <= 0) return null;
            String studentId = pair.substring(0, dash);
            if (find(db, "users", "type", "student", "fk_student_id", studentId, "fk_class_Id", classId,
                    "fk_section_id", sectionId) == null) return null;
            values.put(studentId, pair.substring(dash + 1));
        }
        return values;
    }

    /** Whether every mark is a number from 0 to the full mark. */
    static boolean withinFullMark(Map<String, String> marks, String fullMark) {
        for (String mark : marks.values()) {
            try {
                float value = Float.parseFloat(mark);
                if (value < 0 || value > Float.parseFloat(fullMark)) return false;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    // ---- exams ----

    /** The session's exam types that have subjects for the class. */
    static JsonObject examTypes(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        JsonArray data = new JsonArray();
        for (JsonObject type : all(db, "exam_types", "ibatch_id", text(request, "batch_id"))) {
            if (find(db, "exam_subjects", "iexamtypeid", text(type, "iexamtypeid"), "iclass_id", classId) != null) {
                data.add(type.deepCopy());
            }
        }
        return data.size() == 0 ? failure("No exam found.") : success("Exam types.", data);
    }

    /** A student's marks of one exam, one row per subject marked. */
    static JsonObject studentMarks(JsonObject request, Db db) {
        String studentId = text(request, "student_id");
        String classId = text(request, "class_id");
        String batchId = text(request, "batch_id");
        String examTypeId = text(request, "exam_type_id");
        if (find(db, "users", "type", "student", "fk_student_id", studentId, "fk_class_Id", classId,
                "fk_section_id", text(request, "section_id")) == null) {
            return failure("Unknown student.");
        }
        JsonArray data = new JsonArray();
        for (JsonObject subject : all(db, "exam_subjects", "iexamtypeid", examTypeId, "iclass_id", classId)) {
            JsonObject mark = find(db, "exam_marks", "ibatch_id", batchId, "iexamtypeid", examTypeId,
                    "isubject_id", text(subject, "isubject_id"), "istudentid", studentId);
            if (mark == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("iexammarksid", text(mark, "iexammarksid"));
            row.addProperty("fk_class_id", classId);
            row.addProperty("iexam_typeid", examTypeId);
            row.addProperty("isubjectid", text(subject, "isubject_id"));
            row.addProperty("vsubject_name", text(subject, "vsubjectname"));
            row.addProperty("vfullmark", text(subject, "vfullmark"));
            row.addProperty("vpassmark", text(subject, "vpassmark"));
            row.addProperty("cshowToStudent", text(subject, "cshowToStudent"));
            row.addProperty("vTmarksecured", text(mark, "marks"));
            row.addProperty("dcreated_date", text(mark, "cdate"));
            data.add(row);
        }
        return data.size() == 0 ? failure("No marks found.") : success("Exam marks.", data);
    }

    /** The subjects of an exam for a section the staff member teaches. */
    static JsonObject subjects(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        if (!teaches(db, text(request, "user_id"), classId, text(request, "section_id"))) {
            return failure("Not your class and section.");
        }
        String examTypeId = text(request, "exam_id");
        if (examType(db, text(request, "batch_id"), examTypeId) == null) return failure("No exam found.");
        JsonArray data = new JsonArray();
        for (JsonObject subject : all(db, "exam_subjects", "iexamtypeid", examTypeId, "iclass_id", classId)) {
            JsonObject row = new JsonObject();
            row.addProperty("isubject_id", text(subject, "isubject_id"));
            row.addProperty("vsubjectname", text(subject, "vsubjectname"));
            row.addProperty("vsubjectcode", text(subject, "vsubjectcode"));
            row.addProperty("iclass_id", classId);
            row.addProperty("vfullmark", text(subject, "vfullmark"));
            row.addProperty("vpassmark", text(subject, "vpassmark"));
            row.addProperty("cshow_on_marksheet", text(subject, "cshowToStudent"));
            data.add(row);
        }
        return data.size() == 0 ? failure("No subject found.") : success("Subject list.", data);
    }

    /** The section's students with their marks in the subject of the exam. */
    static JsonObject marksList(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        if (!teaches(db, text(request, "user_ID"), classId, sectionId)) return failure("Not your class and section.");
        List<JsonObject> rows = students(db, classId, sectionId);
        for (JsonObject row : rows) {
            JsonObject mark = find(db, "exam_marks", "ibatch_id", text(request, "batch_id"),
                    "iexamtypeid", text(request, "exam_type_id"), "isubject_id", text(request, "subject_id"),
                    "istudentid", text(row, "istudentid"));
            if (mark != null) row.addProperty("marks", text(mark, "marks"));
        }
        return rows.isEmpty() ? failure("No students found.") : success("Student list.", array(rows));
    }

    /** Stores the marks ("studentId-marks,...") of a declared exam's subject. */
    static JsonObject assignMarks(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        String batchId = text(request, "batch_id");
        String examTypeId = text(request, "iexam_typeid");
        String subjectId = text(request, "subject_id");
        if (!teaches(db, text(request, "staff_id"), classId, sectionId)) return failure("Not your class and section.");
        JsonObject subject = find(db, "exam_subjects", "iexamtypeid", examTypeId, "iclass_id", classId, "isubject_id", subjectId);
        if (examType(db, batchId, examTypeId) == null || subject == null || text(subject, "vfullmark").isEmpty()) {
            return failure("This exam is not declared.");
        }
        Map<String, String> marks = pairs(db, text(request, "marks"), classId, sectionId);
        if (marks == null || !withinFullMark(marks, text(subject, "vfullmark"))) return failure("Invalid marks.");
        for (Map.Entry<String, String> e : marks.entrySet()) {
            JsonObject mark = find(db, "exam_marks", "ibatch_id", batchId, "iexamtypeid", examTypeId,
                    "isubject_id", subjectId, "istudentid", e.getKey());
            if (mark == null) {
                mark = new JsonObject();
                mark.addProperty("iexammarksid", db.newId());
                mark.addProperty("ibatch_id", batchId);
                mark.addProperty("iexamtypeid", examTypeId);
                mark.addProperty("iclass_id", classId);
                mark.addProperty("isection_id", sectionId);
                mark.addProperty("isubject_id", subjectId);
                mark.addProperty("istudentid", e.getKey());
                db.table("exam_marks").add(mark);
            }
            mark.addProperty("marks", e.getValue());
            mark.addProperty("cdate", text(request, "cdate"));
            mark.addProperty("cdate_time", text(request, "cdate_time"));
            mark.addProperty("staff_id", text(request, "staff_id"));
        }
        return success("Marks saved successfully.", null);
    }

    /** The students of a section the staff member teaches. */
    static JsonObject resultList(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        if (!teaches(db, text(request, "user_ID"), classId, sectionId)) return failure("Not your class and section.");
        List<JsonObject> rows = students(db, classId, sectionId);
        return rows.isEmpty() ? failure("No students found.") : success("Student list.", array(rows));
    }

    // ---- class tests ----

    /** Students: the class's tests of the session; staff: those of an exam type for a section they teach. */
    static JsonObject classTests(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        String batchId = text(request, "batch_id");
        List<JsonObject> tests;
        if ("staff".equals(text(request, "user_type"))) {
            if (!teaches(db, text(request, "user_id"), classId, text(request, "section_id"))) {
                return failure("Not your class and section.");
            }
            tests = all(db, "class_tests", "iclass_id", classId, "ibatch_id", batchId, "iexamtypeid", text(request, "exam_id"));
        } else {
            tests = all(db, "class_tests", "iclass_id", classId, "ibatch_id", batchId);
        }
        JsonArray data = new JsonArray();
        for (JsonObject test : tests) data.add(test.deepCopy());
        return data.size() == 0 ? failure("No class test found.") : success("Class test list.", data);
    }

    /** A student's marks in one class test. */
    static JsonObject classTestMarks(JsonObject request, Db db) {
        String studentId = text(request, "student_id");
        JsonObject test = find(db, "class_tests", "id", text(request, "test_id"), "iclass_id", text(request, "class_id"),
                "ibatch_id", text(request, "batch_id"));
        if (test == null) return failure("No class test found.");
        JsonObject mark = find(db, "class_test_marks", "itest_id", text(test, "id"), "istudent_id", studentId);
        if (mark == null) return failure("No marks found.");
        JsonObject row = test.deepCopy();
        row.addProperty("id", text(mark, "id"));
        row.addProperty("itest_id", text(test, "id"));
        row.addProperty("istudent_id", studentId);
        row.addProperty("isection_id", text(mark, "isection_id"));
        row.addProperty("vtest_mark", text(mark, "vtest_mark"));
        return success("Class test marks.", SchoolServer.array(row));
    }

    /** The class test a staff member picked: subject_id is the test, itest_id its exam type. */
    static JsonObject staffTest(JsonObject request, Db db, String examTypeKey) {
        return find(db, "class_tests", "id", text(request, "subject_id"), "iclass_id", text(request, "class_id"),
                "ibatch_id", text(request, "batch_id"), "iexamtypeid", text(request, examTypeKey));
    }

    static JsonObject classTestMarksList(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        if (!teaches(db, text(request, "user_ID"), classId, sectionId)) return failure("Not your class and section.");
        JsonObject test = staffTest(request, db, "itest_id");
        if (test == null) return failure("No class test found.");
        List<JsonObject> rows = students(db, classId, sectionId);
        for (JsonObject row : rows) {
            JsonObject mark = find(db, "class_test_marks", "itest_id", text(test, "id"), "istudent_id", text(row, "istudentid"));
            if (mark != null) row.addProperty("marks", text(mark, "vtest_mark"));
        }
        return rows.isEmpty() ? failure("No students found.") : success("Student list.", array(rows));
    }

    static JsonObject addClassTestMarks(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        if (!teaches(db, text(request, "staff_id"), classId, sectionId)) return failure("Not your class and section.");
        JsonObject test = staffTest(request, db, "iexam_typeid");
        if (test == null) return failure("No class test found.");
        Map<String, String> marks = pairs(db, text(request, "marks"), classId, sectionId);
        if (marks == null || !withinFullMark(marks, text(test, "mfull_marks"))) return failure("Invalid marks.");
        for (Map.Entry<String, String> e : marks.entrySet()) {
            JsonObject mark = find(db, "class_test_marks", "itest_id", text(test, "id"), "istudent_id", e.getKey());
            if (mark == null) {
                mark = new JsonObject();
                mark.addProperty("id", db.newId());
                mark.addProperty("itest_id", text(test, "id"));
                mark.addProperty("istudent_id", e.getKey());
                mark.addProperty("iclass_id", classId);
                mark.addProperty("isection_id", sectionId);
                db.table("class_test_marks").add(mark);
            }
            mark.addProperty("vtest_mark", e.getValue());
            mark.addProperty("cdate", text(request, "cdate"));
            mark.addProperty("cdate_time", text(request, "cdate_time"));
            mark.addProperty("staff_id", text(request, "staff_id"));
        }
        return success("Marks saved successfully.", null);
    }

    // ---- grades ----

    /** The session's exam types with graded activities for the class. */
    static JsonObject gradeExams(JsonObject request, Db db) {
        JsonArray data = new JsonArray();
        for (JsonObject type : all(db, "exam_types", "ibatch_id", text(request, "batch_id"))) {
            if (find(db, "grade_activities", "iexamtypeid", text(type, "iexamtypeid"), "iclass_id", text(request, "class_id"),
                    "ibatch_id", text(request, "batch_id")) == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("iexam_id", text(type, "iexamtypeid"));
            row.addProperty("vexam_type_name", text(type, "vexamtypename"));
            data.add(row);
        }
        return data.size() == 0 ? failure("No exam found.") : success("Exam list.", data);
    }

    static JsonObject activities(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        if (!teaches(db, text(request, "user_id"), classId, text(request, "section_id"))) {
            return failure("Not your class and section.");
        }
        JsonArray data = new JsonArray();
        for (JsonObject activity : all(db, "grade_activities", "iexamtypeid", text(request, "exam_id"), "iclass_id", classId,
                "ibatch_id", text(request, "batch_id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("iactivityid", text(activity, "iactivityid"));
            row.addProperty("vactivityname", text(activity, "vactivityname"));
            data.add(row);
        }
        return data.size() == 0 ? failure("No activities found.") : success("Activity list.", data);
    }

    static JsonObject activity(JsonObject request, Db db, String examTypeKey) {
        return find(db, "grade_activities", "iactivityid", text(request, "activity_id"), "iexamtypeid", text(request, examTypeKey),
                "iclass_id", text(request, "class_id"), "ibatch_id", text(request, "batch_id"));
    }

    static JsonObject gradeList(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        if (!teaches(db, text(request, "user_ID"), classId, sectionId)) return failure("Not your class and section.");
        JsonObject activity = activity(request, db, "exam_type_id");
        if (activity == null) return failure("No activity found.");
        List<JsonObject> rows = students(db, classId, sectionId);
        for (JsonObject row : rows) {
            row.addProperty("iexam_actid", text(activity, "iactivityid"));
            JsonObject grade = find(db, "student_grades", "iactivityid", text(activity, "iactivityid"), "istudentid", text(row, "istudentid"));
            if (grade != null) row.addProperty("grade", text(grade, "grade"));
        }
        return rows.isEmpty() ? failure("No students found.") : success("Student list.", array(rows));
    }

    /** Stores the grades ("studentId-grade,...") of an activity; each must be in the grade scale. */
    static JsonObject addGrades(JsonObject request, Db db) {
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        if (!teaches(db, text(request, "staff_id"), classId, sectionId)) return failure("Not your class and section.");
        JsonObject activity = activity(request, db, "iexam_typeid");
        if (activity == null) return failure("No activity found.");
        Map<String, String> grades = pairs(db, text(request, "grades"), classId, sectionId);
        if (grades == null) return failure("Invalid grades.");
        for (String grade : grades.values()) {
            if (find(db, "grade_scale", "grade", grade) == null) return failure("Invalid grades.");
        }
        for (Map.Entry<String, String> e : grades.entrySet()) {
            JsonObject row = find(db, "student_grades", "iactivityid", text(activity, "iactivityid"), "istudentid", e.getKey());
            if (row == null) {
                row = new JsonObject();
                row.addProperty("iactivityid", text(activity, "iactivityid"));
                row.addProperty("istudentid", e.getKey());
                db.table("student_grades").add(row);
            }
            row.addProperty("grade", e.getValue());
            row.addProperty("cdate", text(request, "cdate"));
            row.addProperty("cdate_time", text(request, "cdate_time"));
            row.addProperty("staff_id", text(request, "staff_id"));
        }
        return success("Grades saved successfully.", null);
    }
}
