package stubs;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubs.SchoolServer.failure;
import static stubs.SchoolServer.success;
import static stubs.SchoolServer.text;

/**
 * The guest entry and password recovery: guest_login, forgot_password.
 * Tables: "guests" (id, name, email, contact_number, user_type "guest"), "password_resets" (the
 * recovery requests sent: user_name, process, sent_to).
 */
class GuestActions {

    static void register(Map<String, SchoolServer.Action> actions) {
        actions.put("guest_login", GuestActions::guestLogin);
        actions.put("forgot_password", GuestActions::forgotPassword);
    }

    /** Finds the guest by email, or creates one; its name and contact number are the latest sent. */
    static JsonObject guestLogin(JsonObject request, Db db) {
        String name = text(request, "name");
        String email = text(request, "email");
        String contact = text(request, "contact_number");
        if (name.isEmpty() || email.isEmpty() || contact.isEmpty()) {
            return failure("Name, email and contact number are required.");
        }
        JsonObject guest = db.first("guests", "email", email);
        if (guest == null) {
            guest = new JsonObject();
            guest.addProperty("id", db.newId());
            guest.addProperty("email", email);
            guest.addProperty("user_type", "guest");
            db.table("guests").add(guest);
        }
        guest.addProperty("name", name);
        guest.addProperty("contact_number", contact);
        guest.addProperty("device_id", text(request, "device_id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", text(guest, "id"));
        answer.addProperty("user_type", "guest");
        return success("Login successfully.", SchoolServer.array(answer));
    }

    /** Sends the account's recovery to its email ("email") or mobile ("mobile"); answers "Message". */
    static JsonObject forgotPassword(JsonObject request, Db db) {
        String process = text(request, "process");
        String login = text(request, "login_name");
        JsonObject user = null;
        if (process.equals("email")) {
            user = db.first("users", "email", login);
            if (user == null) user = db.first("users", "student_email", login);
        } else if (process.equals("mobile")) {
            user = db.first("users", "mobile", login);
        }
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("status", "false");
            answer.addProperty("Message", process.equals("mobile")
                    ? "No account is registered with this mobile number." : "No account is registered with this email.");
            return answer;
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("user_name", text(user, "user_name"));
        reset.addProperty("process", process);
        reset.addProperty("sent_to", login);
        db.table("password_resets").add(reset);
        answer.addProperty("status", "success");
        answer.addProperty("Message", process.equals("mobile")
                ? "Your password reset code has been sent to " + login + "."
                : "Your password reset link has been sent to " + login + ".");
        return answer;
    }
}
