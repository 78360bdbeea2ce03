package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Sign-in and sessions: ecampus_login, check_login_status, get_parent_child, get_session_data.
 * Table "users": every account (staff, student, parent) with its user_name and password;
 * table "sessions": the school's academic sessions (sessionid, Batch).
 */
class AccountActions {

    static void register(Map<String, SchoolServer.Action> actions) {
        actions.put("ecampus_login", AccountActions::login);
        actions.put("check_login_status", AccountActions::checkLoginStatus);
        actions.put("get_parent_child", AccountActions::parentChildren);
        actions.put("get_session_data", (request, db) -> SchoolServer.success("Session list.", db.table("sessions")));
    }

    /** The account as the app reads it: every field but the password, the section as its code ("1" for A, "2" for B). */
    static JsonObject account(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        if (copy.has("section_name")) {
            copy.addProperty("section_name", String.valueOf(copy.get("section_name").getAsString().charAt(0) - 'A' + 1));
        }
        return copy;
    }

    static JsonObject login(JsonObject request, Db db) {
        String userName = SchoolServer.text(request, "user_name");
        String password = SchoolServer.text(request, "password");
        JsonObject user = db.first("users", "user_name", userName);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return SchoolServer.failure("Invalid user name or password.");
        }
        user.addProperty("device_id", SchoolServer.text(request, "device_id"));
        user.addProperty("device_token", SchoolServer.text(request, "device_token"));
        return SchoolServer.success("Login successfully.", SchoolServer.array(account(user)));
    }

    /** "Not Match" once the account has signed in on another device. */
    static JsonObject checkLoginStatus(JsonObject request, Db db) {
        JsonObject user = db.first("users", "emp_code", SchoolServer.text(request, "emp_code"));
        if (user == null) {
            return SchoolServer.failure("Unknown account.");
        }
        String device = user.has("device_id") ? user.get("device_id").getAsString() : "";
        if (!device.equals(SchoolServer.text(request, "device_id"))) {
            return SchoolServer.failure("Not Match");
        }
        return SchoolServer.success("Match", null);
    }

    static JsonObject parentChildren(JsonObject request, Db db) {
        JsonArray children = new JsonArray();
        for (JsonObject child : db.where("users", "parent_code", SchoolServer.text(request, "parent_id"))) {
            children.add(account(child));
        }
        if (children.size() == 0) {
            return SchoolServer.failure("No child found.");
        }
        return SchoolServer.success("Child list.", children);
    }
}
