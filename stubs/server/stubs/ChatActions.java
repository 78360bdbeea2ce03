package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.SchoolServer.failure;
import static stubs.SchoolServer.success;
import static stubs.SchoolServer.text;

/**
 * Classes and sections a user teaches or attends (class_list, class_section_list) and chat:
 * get_student_class_teachers, friendList, active_friends, friendChat, friendChatReadStatus,
 * sendChat.
 * Tables: "classes", "sections", "teaching" (fk_staff_id, class_id, section_id), "chat_friends"
 * (fr_id and its two sides, each a type and a user id), "chat_messages", and "chat_callers": the
 * kind of people each user id last listed, since friendList and active_friends do not say it.
 * Staff ids and student ids are distinct, so a user id alone tells staff from students.
 */
class ChatActions {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(Map<String, SchoolServer.Action> actions) {
        actions.put("class_list", ChatActions::classList);
        actions.put("class_section_list", ChatActions::sectionList);
        actions.put("get_student_class_teachers", ChatActions::people);
        actions.put("friendList", ChatActions::friendList);
        actions.put("active_friends", ChatActions::activeFriends);
        actions.put("friendChat", ChatActions::friendChat);
        actions.put("friendChatReadStatus", ChatActions::readStatus);
        actions.put("sendChat", ChatActions::sendChat);
    }

    /** A staff member's account by fk_staff_id, or a student's by fk_student_id. */
    static JsonObject person(Db db, String type, String id) {
        for (JsonObject user : db.where("users", "staff".equals(type) ? "fk_staff_id" : "fk_student_id", id)) {
            if (type.equals(text(user, "type"))) return user;
        }
        return null;
    }

    /** The class ids (classId null) or the section ids of classId a staff member teaches or a student attends. */
    static Set<String> assigned(Db db, String type, String userId, String classId) {
        Set<String> ids = new LinkedHashSet<>();
        if ("staff".equals(type)) {
            for (JsonObject t : db.where("teaching", "fk_staff_id", userId)) {
                if (classId == null) ids.add(text(t, "class_id"));
                else if (classId.equals(text(t, "class_id"))) ids.add(text(t, "section_id"));
            }
        } else if ("student".equals(type)) {
            JsonObject student = person(db, "student", userId);
            if (student != null && classId == null) ids.add(text(student, "fk_class_Id"));
            else if (student != null && classId.equals(text(student, "fk_class_Id"))) ids.add(text(student, "fk_section_id"));
        }
        return ids;
    }

    static JsonObject classList(JsonObject request, Db db) {
        Set<String> ids = assigned(db, text(request, "user_type"), text(request, "user_id"), null);
        JsonArray data = new JsonArray();
        for (JsonElement e : db.table("classes")) {
            if (ids.contains(text(e.getAsJsonObject(), "iclass_id"))) data.add(e.deepCopy());
        }
        return data.size() == 0 ? failure("No class found.") : success("Class list.", data);
    }

    static JsonObject sectionList(JsonObject request, Db db) {
        Set<String> ids = assigned(db, text(request, "user_type"), text(request, "user_id"), text(request, "class_id"));
        JsonArray data = new JsonArray();
        for (JsonElement e : db.table("sections")) {
            if (ids.contains(text(e.getAsJsonObject(), "isection_id"))) data.add(e.deepCopy());
        }
        return data.size() == 0 ? failure("No section found.") : success("Section list.", data);
    }

    /** Students: the teachers of their section; staff: a section's students they teach; staff_to_staff: the other staff. */
    static JsonObject people(JsonObject request, Db db) {
        String userId = text(request, "user_ID");
        String userType = text(request, "user_type");
        String classId = text(request, "class_id");
        String sectionId = text(request, "section_id");
        String type = "student".equals(userType) ? "student" : "staff";
        JsonArray data = new JsonArray();
        if ("staff_to_staff".equals(userType)) {
            for (JsonObject user : db.where("users", "type", "staff")) {
                if (!userId.equals(text(user, "fk_staff_id"))) data.add(staffRow(user));
            }
        } else if ("student".equals(userType) || "staff".equals(userType)) {
            if (!assigned(db, type, userId, classId).contains(sectionId)) {
                return failure("Not your class and section.");
            }
            if ("student".equals(userType)) {
                for (JsonObject t : db.where("teaching", "section_id", sectionId)) {
                    JsonObject staff = person(db, "staff", text(t, "fk_staff_id"));
                    if (staff != null && classId.equals(text(t, "class_id"))) data.add(staffRow(staff));
                }
            } else {
                for (JsonObject user : db.where("users", "fk_section_id", sectionId)) {
                    if ("student".equals(text(user, "type")) && classId.equals(text(user, "fk_class_Id"))) data.add(studentRow(user));
                }
            }
        } else {
            return failure("Unknown user type.");
        }
        remember(db, userId, "staff".equals(userType) ? "student" : "staff");
        return data.size() == 0 ? failure("No record found.") : success("User list.", data);
    }

    static JsonObject staffRow(JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("istaff_id", text(user, "fk_staff_id"));
        row.addProperty("vfull_Name", text(user, "full_name"));
        row.addProperty("image", text(user, "img"));
        row.addProperty("login_status", loginStatus(user));
        return row;
    }

    static JsonObject studentRow(JsonObject user) {
        String name = text(user, "full_name");
        int space = name.indexOf(' ');
        JsonObject row = new JsonObject();
        row.addProperty("istudentid", text(user, "fk_student_id"));
        row.addProperty("vfirst_name", space < 0 ? name : name.substring(0, space));
        row.addProperty("vlast_name", space < 0 ? "" : name.substring(space + 1));
        row.addProperty("vlogin_name", text(user, "user_name"));
        row.addProperty("image", text(user, "img"));
        row.addProperty("login_status", loginStatus(user));
        return row;
    }

    /** "1" while the user is in the chat (friendList sends its status), "0" before. */
    static String loginStatus(JsonObject user) {
        return user.has("login_status") ? text(user, "login_status") : "0";
    }

    static void remember(Db db, String userId, String listed) {
        JsonObject row = db.first("chat_callers", "user_ID", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_ID", userId);
            db.table("chat_callers").add(row);
        }
        row.addProperty("listed", listed);
    }

    static String callerType(Db db, String userId) {
        return person(db, "staff", userId) != null ? "staff" : "student";
    }

    static String listed(Db db, String userId) {
        JsonObject row = db.first("chat_callers", "user_ID", userId);
        return row == null || !row.has("listed") ? null : text(row, "listed");
    }

    /** "one" or "two": the side of the chat the user is on; null when not in it. */
    static String side(JsonObject friends, String type, String userId) {
        if (friends == null) return null;
        for (String side : new String[]{"one", "two"}) {
            if (type.equals(text(friends, "type_" + side)) && userId.equals(text(friends, "user_ID_" + side))) return side;
        }
        return null;
    }

    static String other(String side) {
        return "one".equals(side) ? "two" : "one";
    }

    /** The chat's messages, oldest first. */
    static List<JsonObject> messages(Db db, String frId) {
        List<JsonObject> list = db.where("chat_messages", "fr_id", frId);
        list.sort(Comparator.comparing(m -> text(m, "created_date")));
        return list;
    }

    /** The user's chats with the kind of people last listed, with their last message. */
    static JsonObject friendList(JsonObject request, Db db) {
        String userId = text(request, "user_ID");
        String type = callerType(db, userId);
        String listed = listed(db, userId);
        JsonObject me = person(db, type, userId);
        if (me == null) return failure("Unknown user.");
        me.addProperty("login_status", text(request, "status"));
        me.addProperty("login_time", text(request, "login_time"));
        JsonArray data = new JsonArray();
        for (JsonElement e : db.table("chat_friends")) {
            JsonObject friends = e.getAsJsonObject();
            String side = side(friends, type, userId);
            if (side == null) continue;
            String otherType = text(friends, "type_" + other(side));
            String otherId = text(friends, "user_ID_" + other(side));
            if (listed != null && !listed.equals(otherType)) continue;
            JsonObject friend = person(db, otherType, otherId);
            List<JsonObject> messages = messages(db, text(friends, "fr_id"));
            JsonObject last = messages.isEmpty() ? new JsonObject() : messages.get(messages.size() - 1);
            int unread = 0;
            for (JsonObject m : messages) {
                if (text(m, "to_user_id").equals(userId) && text(m, "to_type").equals(type) && "0".equals(text(m, "read_status"))) unread++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("fr_id", text(friends, "fr_id"));
            row.addProperty("friend_userid", otherId);
            row.addProperty("fullname", friend == null ? "" : text(friend, "full_name"));
            row.addProperty("image", friend == null ? "" : text(friend, "img"));
            row.addProperty("login_status", friend == null ? "0" : loginStatus(friend));
            row.addProperty("message", text(last, "message"));
            row.addProperty("last_msg_date", text(last, "created_date"));
            row.addProperty("unread_msg_count", String.valueOf(unread));
            data.add(row);
        }
        return success("Friend list.", data);
    }

    /** Finds or opens the chat of the user with friend_id (a teacher for a student; for staff, one of the people last listed). */
    static JsonObject activeFriends(JsonObject request, Db db) {
        String userId = text(request, "user_ID");
        String friendId = text(request, "friend_id");
        String type = "student".equals(text(request, "user_type")) ? "student" : "staff";
        String friendType = "student".equals(type) ? "staff" : listed(db, userId);
        if (friendType == null || person(db, type, userId) == null || person(db, friendType, friendId) == null) {
            return failure("Unknown user.");
        }
        JsonObject friends = null;
        for (JsonElement e : db.table("chat_friends")) {
            JsonObject f = e.getAsJsonObject();
            if (side(f, type, userId) != null && side(f, friendType, friendId) != null) friends = f;
        }
        if (friends == null) {
            friends = new JsonObject();
            friends.addProperty("fr_id", db.newId());
            friends.addProperty("type_one", type);
            friends.addProperty("user_ID_one", userId);
            friends.addProperty("type_two", friendType);
            friends.addProperty("user_ID_two", friendId);
            db.table("chat_friends").add(friends);
        }
        // The app reads the friend from user_ID_one for students and from user_ID_two for staff.
        boolean student = "student".equals(type);
        JsonObject row = new JsonObject();
        row.addProperty("fr_id", text(friends, "fr_id"));
        row.addProperty("user_ID_one", student ? friendId : userId);
        row.addProperty("user_ID_two", student ? userId : friendId);
        return success("Chat opened.", SchoolServer.array(row));
    }

    static JsonObject chatRow(Db db, JsonObject friends, String side, JsonObject message) {
        JsonObject me = person(db, text(friends, "type_" + side), text(friends, "user_ID_" + side));
        JsonObject friend = person(db, text(friends, "type_" + other(side)), text(friends, "user_ID_" + other(side)));
        JsonObject row = new JsonObject();
        for (String field : new String[]{"from_user_id", "to_user_id", "message", "comm_img", "created_date"}) {
            row.addProperty(field, text(message, field));
        }
        row.addProperty("userimage", me == null ? "" : text(me, "img"));
        row.addProperty("friendimage", friend == null ? "" : text(friend, "img"));
        return row;
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** The chat's messages, oldest first; the message is the server's current time. */
    static JsonObject friendChat(JsonObject request, Db db) {
        String userId = text(request, "user_ID");
        JsonObject friends = db.first("chat_friends", "fr_id", text(request, "fr_id"));
        String side = side(friends, callerType(db, userId), userId);
        if (side == null) return failure("No such chat.");
        JsonArray data = new JsonArray();
        for (JsonObject m : messages(db, text(friends, "fr_id"))) {
            data.add(chatRow(db, friends, side, m));
        }
        return success(now(), data);
    }

    static JsonObject readStatus(JsonObject request, Db db) {
        String userId = text(request, "user_ID");
        String type = callerType(db, userId);
        JsonObject friends = db.first("chat_friends", "fr_id", text(request, "fr_id"));
        if (side(friends, type, userId) == null) return failure("No such chat.");
        int read = 0;
        for (JsonObject m : messages(db, text(friends, "fr_id"))) {
            if (text(m, "to_user_id").equals(userId) && text(m, "to_type").equals(type) && "0".equals(text(m, "read_status"))) {
                m.addProperty("read_status", "1");
                read++;
            }
        }
        return success(read + " messages read.", null);
    }

    /** Stores a text and/or an uploaded picture; answers the stored message. */
    static JsonObject sendChat(JsonObject request, Db db) {
        String userId = text(request, "user_ID");
        String type = "student".equals(text(request, "user_type")) ? "student" : "staff";
        JsonObject friends = db.first("chat_friends", "fr_id", text(request, "fr_id"));
        String side = side(friends, type, userId);
        if (side == null) return failure("No such chat.");
        String message = text(request, "message");
        String image = text(request, "comm_img");
        String created = text(request, "created_date");
        if (message.trim().isEmpty() && image.isEmpty()) return failure("Empty message.");
        if (!image.isEmpty() && db.file(image) == null) return failure("Unknown picture.");
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME);
            format.setLenient(false);
            format.parse(created);
        } catch (java.text.ParseException e) {
            return failure("Invalid date.");
        }
        JsonObject m = new JsonObject();
        m.addProperty("fr_id", text(friends, "fr_id"));
        m.addProperty("from_type", type);
        m.addProperty("from_user_id", userId);
        m.addProperty("to_type", text(friends, "type_" + other(side)));
        m.addProperty("to_user_id", text(friends, "user_ID_" + other(side)));
        m.addProperty("message", message);
        m.addProperty("comm_img", image);
        m.addProperty("created_date", created);
        m.addProperty("read_status", "0");
        db.table("chat_messages").add(m);
        return success(now(), SchoolServer.array(chatRow(db, friends, side, m)));
    }
}
