// Stand-in for the app's backend, written from the app's requests and the keys its listeners
// read: the start and sign-in endpoints (app version, device check, login and device change,
// registration with a console OTP, forgotten and changed passwords, PIN check, logout, profile,
// profile uploads, QR website login, activity logs). Nothing here is the real service's logic.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Random;

/**
 * Tables: "students" (student_id), "parents" (parent_id), "devices" (one row per log-in of an
 * account on a device; is_login "yes" while it lasts), "otps" (every OTP made), "user_activity"
 * and "user_login_activity" (the page logs), "qr_logins" (website logins confirmed by QR), plus the seeded "app_versions", "classes", "states",
 * "cities" and "sessions". Accounts have status "pending" from registration until their OTP is
 * verified, then "active". Students log in with roll_number or mobile_number; parents (whose
 * login form takes 7 or 11 characters) with login_id ("P" + the child's roll number) or "P" +
 * their mobile number. Passwords are the 6-digit PINs the app's screens take.
 */
final class SignIn {
    static final String STUDENTS = "students";
    static final String PARENTS = "parents";
    static final String DEVICES = "devices";
    static final String OTPS = "otps";

    /** Every key the app's listeners read from a student record (getString throws on a missing one). */
    static final String[] STUDENT_KEYS = {"student_id", "first_name", "last_name", "mobile_number", "email",
            "class_id", "class_name", "gender", "state", "state_name", "city", "city_name", "session",
            "session_name", "dob", "membership_type", "is_email_verified", "referral_code", "last_login",
            "photo_id_proof", "photo_id_proof_status", "profile_pic", "profile_pic_status", "roll_number",
            "is_qr_scan", "device_id"};
    static final String[] PARENT_KEYS = {"parent_id", "first_name", "last_name", "mobile_number", "address",
            "email", "roll_number", "gender", "device_id"};

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;
    private final Store store;
    private final Random random = new SecureRandom();

    /** One signed-up account: type "student" or "parent" and its row. */
    private record Account(String type, JsonObject row) {
        String id() {
            return Json.str(row, type + "_id");
        }

        boolean active() {
            return isActive(row);
        }
    }

    SignIn(StubServer server) {
        this.server = server;
        this.store = server.store();
        store.table(STUDENTS, "student_id");
        store.table(PARENTS, "parent_id");
        store.table(DEVICES, "login_id");
        store.table(OTPS, "otp_id");
        store.table("user_activity", "activity_id");
        store.table("user_login_activity", "activity_id");
        store.table("qr_logins", "qr_login_id");

        server.route("getAppVersion", this::appVersion);
        server.route("checkDeviceIdBoth", this::checkDeviceIdBoth);
        server.route("login", this::login);
        server.route("changeLoginDetails", this::changeLoginDetails);
        server.route("verifyLogin", this::verifyLogin);
        server.route("resendOTP", this::resendOtp);
        server.route("checkMobileNumber", this::checkMobileNumber);
        server.route("register", this::register);
        server.route("getClassList", r -> list("classes", "No class found"));
        server.route("getAllState", r -> list("states", "No state found"));
        server.route("getCity", this::cities);
        server.route("getMobNoDigit", this::mobNoDigit);
        server.route("generateNewPassword", this::generateNewPassword);
        server.route("passwordReset", this::passwordReset);
        server.route("changeIsLogin", this::changeIsLogin);
        server.route("logout", this::logout);
        server.route("getProfile", this::profile);
        server.route("updateProfile", this::updateProfile);
        server.route("uploadProfilePicS3", r -> upload(r, "profile_pic", "Profile picture"));
        server.route("uploadPhotoIdS3", r -> upload(r, "photo_id_proof", "Photo ID proof"));
        server.route("updateQRStatus", this::qrLogin);
        server.route("storeUserActivity", r -> log(r, "user_activity"));
        server.route("storeUserLoginActivity", r -> log(r, "user_login_activity"));
    }

    // ---- start ----

    /** {device_id} -> version (compared with the installed versionName) and status ("F" forces the update). */
    private JsonObject appVersion(Request r) {
        List<JsonObject> versions = store.table("app_versions").rows();
        if (versions.isEmpty()) {
            return Json.no("No app version found");
        }
        JsonObject latest = versions.get(versions.size() - 1);
        JsonObject reply = Json.reply("Y", "App version");
        reply.addProperty("version", Json.str(latest, "version"));
        reply.addProperty("status", Json.str(latest, "status"));
        return reply;
    }

    /** {device_id, type} -> the account logged in on this device for that user type, if any. */
    private JsonObject checkDeviceIdBoth(Request r) {
        String type = r.str("type").equals("parent") ? "parent" : "student";
        JsonObject binding = null;
        for (JsonObject d : store.table(DEVICES).where("device_id", r.str("device_id"))) {
            if (Json.str(d, "type").equals(type) && Json.str(d, "is_login").equals("yes")) {
                binding = d;
            }
        }
        Account account = binding == null ? null : account(type, Json.str(binding, "user_id"));
        if (account == null || !account.active()) {
            return Json.no("Device not registered, please log in");
        }
        return signedIn(account, "Device verified", false);
    }

    // ---- log in ----

    /** {roll_number (roll no. or mobile), password, device_id, device details} -> Y, D (logged in elsewhere) or N. */
    private JsonObject login(Request r) {
        Account account = forLogin(r.str("roll_number"));
        if (account == null) {
            return Json.no("Invalid Roll Number or Mobile Number");
        }
        return checkAndBind(account, r, false);
    }

    /** {student_id (a parent's id for parents), password, type, is_device_change "yes", device details}. */
    private JsonObject changeLoginDetails(Request r) {
        Account account = account(r.str("type").equals("parent") ? "parent" : "student", r.str("student_id"));
        if (account == null) {
            return Json.no("Account not found");
        }
        return checkAndBind(account, r, r.str("is_device_change").equalsIgnoreCase("yes"));
    }

    private JsonObject checkAndBind(Account account, Request r, boolean moveDevice) {
        if (!account.active()) {
            return Json.no("Mobile number not verified, please verify the OTP");
        }
        String password = Json.str(account.row(), "password");
        if (password.isEmpty() || !password.equals(r.str("password"))) {
            return Json.no("Invalid Password");
        }
        JsonObject other = moveDevice ? null : boundElsewhere(account, r.str("device_id"));
        if (other != null) {
            JsonObject reply = Json.reply("D", "You are already logged in on another device");
            reply.addProperty("type", account.type());
            JsonObject records = Json.pick(account.row(), account.type() + "_id", "mobile_number");
            records.addProperty("mobile_model_no", Json.str(other, "mobile_model_no"));
            reply.add("records", records);
            return reply;
        }
        bind(account, r);
        return signedIn(account, "Login successfully", false);
    }

    /** {student_id, password (the PIN), device_id, os_type}: the app PIN check. */
    private JsonObject changeIsLogin(Request r) {
        Account account = account("student", r.str("student_id"));
        if (account == null || !account.active()) {
            return Json.no("Account not found");
        }
        String password = Json.str(account.row(), "password");
        if (password.isEmpty() || !password.equals(r.str("password"))) {
            return Json.no("Wrong PIN");
        }
        bind(account, r);
        return Json.reply("Y", "PIN verified");
    }

    /** {student_id, device_id}: ends the log-in on that device. */
    private JsonObject logout(Request r) {
        Account account = account("student", r.str("student_id"));
        if (account == null) {
            return Json.no("Account not found");
        }
        for (JsonObject d : bindings(account)) {
            if (Json.str(d, "device_id").equals(r.str("device_id"))) {
                d.addProperty("is_login", "no");
                d.addProperty("logout_time", now());
            }
        }
        return Json.reply("Y", "Logout successfully");
    }

    // ---- registration and OTP ----

    /** {mobile_number, register_from, device details}: is the number free for a new student? */
    private JsonObject checkMobileNumber(Request r) {
        String mobile = r.str("mobile_number");
        if (!mobile.matches("[0-9]{10}")) {
            return Json.no("Enter valid Mobile Number");
        }
        if (byMobile(STUDENTS, mobile, true) != null) {
            return Json.no("Mobile Number already registered");
        }
        return Json.reply("Y", "Mobile Number available");
    }

    /**
     * Students: {mobile_number, first_name, last_name, gender, email, class, state, city, ...};
     * parents add student_roll_number (their child's). Either way a pending account and an OTP.
     */
    private JsonObject register(Request r) {
        String mobile = r.str("mobile_number");
        if (!mobile.matches("[0-9]{10}")) {
            return Json.no("Enter valid Mobile Number");
        }
        if (r.str("first_name").isEmpty() || r.str("last_name").isEmpty()) {
            return Json.no("First and last name required");
        }
        boolean parent = r.has("student_roll_number");
        String table = parent ? PARENTS : STUDENTS;
        if (byMobile(table, mobile, true) != null) {
            return Json.no("Mobile Number already registered");
        }
        JsonObject row = byMobile(table, mobile, false);
        if (row == null) {
            row = new JsonObject();
        }
        if (parent) {
            JsonObject child = store.table(STUDENTS).first("roll_number", r.str("student_roll_number"));
            if (child == null || !isActive(child)) {
                return Json.no("Invalid Student Roll Number");
            }
            row.addProperty("login_id", "P" + Json.str(child, "roll_number"));
            row.addProperty("student_id", Json.str(child, "student_id"));
            row.addProperty("roll_number", Json.str(child, "roll_number"));
            row.addProperty("address", "");
        } else {
            if (store.table("classes").first("class_id", r.str("class")) == null) {
                return Json.no("Please select Class");
            }
            if (store.table("states").first("id", r.str("state")) == null) {
                return Json.no("Please select State");
            }
            JsonObject city = store.table("cities").first("id", r.str("city"));
            if (city == null || !Json.str(city, "state_id").equals(r.str("state"))) {
                return Json.no("Please select City");
            }
            if (Json.str(row, "roll_number").isEmpty()) {
                row.addProperty("roll_number", nextRollNumber());
            }
            row.addProperty("class_id", r.str("class"));
            row.addProperty("state", r.str("state"));
            row.addProperty("city", r.str("city"));
            List<JsonObject> sessions = store.table("sessions").rows();
            JsonObject session = sessions.isEmpty() ? new JsonObject() : sessions.get(sessions.size() - 1);
            row.addProperty("session", Json.str(session, "session"));
            row.addProperty("session_name", Json.str(session, "session_name"));
            row.addProperty("dob", "");
            // New students are unpaid; only StubServer.markPaid (a test's in-process call) changes it.
            row.addProperty("membership_type", "free");
            row.addProperty("is_email_verified", "N");
            row.addProperty("referral_code", "");
            row.addProperty("last_login", "");
            row.addProperty("photo_id_proof", "");
            row.addProperty("photo_id_proof_status", "");
            row.addProperty("profile_pic", "");
            row.addProperty("profile_pic_status", "");
            row.addProperty("is_qr_scan", "no");
        }
        row.addProperty("mobile_number", mobile);
        row.addProperty("first_name", r.str("first_name"));
        row.addProperty("last_name", r.str("last_name"));
        row.addProperty("gender", r.str("gender"));
        row.addProperty("email", r.str("email"));
        row.addProperty("register_from", r.str("register_from"));
        row.addProperty("registered_at", now());
        row.addProperty("status", "pending");
        row.addProperty("password", "");
        if (Json.str(row, (parent ? "parent" : "student") + "_id").isEmpty()) {
            store.table(table).insert(row);
        }
        sendOtp(new Account(parent ? "parent" : "student", row));
        return Json.reply("Y", "Registered successfully, OTP sent to your Mobile Number");
    }

    /** {mobile_number, otp, call_from register|login, device details} -> the full record with password. */
    private JsonObject verifyLogin(Request r) {
        JsonObject otp = store.table(OTPS).last("mobile_number", r.str("mobile_number"));
        if (otp == null || !Json.str(otp, "used").equals("no")) {
            return Json.no("OTP expired, please resend OTP");
        }
        if (!Json.str(otp, "otp").equals(r.str("otp"))) {
            return Json.no("Invalid OTP");
        }
        Account account = account(Json.str(otp, "type"), Json.str(otp, "user_id"));
        if (account == null) {
            return Json.no("Account not found");
        }
        otp.addProperty("used", "yes");
        if (!account.active()) {
            account.row().addProperty("status", "active");
            if (Json.str(account.row(), "password").isEmpty()) {
                String password = digits(6);
                account.row().addProperty("password", password);
                server.console("SMS to " + Json.str(account.row(), "mobile_number") + ": your login id is "
                        + loginId(account) + " and your password is " + password);
            }
        }
        bind(account, r);
        JsonObject reply = signedIn(account, "OTP verified successfully", true);
        if (account.type().equals("parent")) {
            // Parent registration ends on the same OTP screen, whose listener reads a student
            // record: the child's, with the parent's id and password beside it.
            JsonObject records = record(account("student", Json.str(account.row(), "student_id")), false);
            records.addProperty("parent_id", account.id());
            records.addProperty("password", Json.str(account.row(), "password"));
            reply.add("records", records);
        }
        return reply;
    }

    /** {mobile_number}: a new OTP for a registered (or registering) number. */
    private JsonObject resendOtp(Request r) {
        String mobile = r.str("mobile_number");
        JsonObject last = store.table(OTPS).last("mobile_number", mobile);
        Account account = last != null ? account(Json.str(last, "type"), Json.str(last, "user_id")) : null;
        if (account == null) {
            JsonObject student = byMobile(STUDENTS, mobile, null);
            JsonObject parent = byMobile(PARENTS, mobile, null);
            account = student != null ? new Account("student", student)
                    : parent != null ? new Account("parent", parent) : null;
        }
        if (account == null) {
            return Json.no("Mobile Number not registered");
        }
        sendOtp(account);
        return Json.reply("Y", "OTP sent to your Mobile Number");
    }

    // ---- lists ----

    private JsonObject list(String table, String none) {
        List<JsonObject> rows = store.table(table).rows();
        return rows.isEmpty() ? Json.no(none) : Json.ok("Success", Json.copies(rows));
    }

    /** {state_id} -> records[id, name]. */
    private JsonObject cities(Request r) {
        List<JsonObject> rows = store.table("cities").where("state_id", r.str("state_id"));
        return rows.isEmpty() ? Json.no("No city found") : Json.ok("Success", Json.copies(rows));
    }

    // ---- passwords ----

    /** {roll_number} -> records.mobile: the last 4 digits of the registered number. */
    private JsonObject mobNoDigit(Request r) {
        Account account = byRollNumber(r.str("roll_number"));
        if (account == null) {
            return Json.no("Invalid Roll Number");
        }
        String mobile = Json.str(account.row(), "mobile_number");
        JsonObject records = new JsonObject();
        records.addProperty("mobile", mobile.substring(Math.max(0, mobile.length() - 4)));
        return Json.ok("Success", records);
    }

    /** {roll_number, mobile_number}: a new password, "sent" to the console. */
    private JsonObject generateNewPassword(Request r) {
        Account account = byRollNumber(r.str("roll_number"));
        if (account == null) {
            return Json.no("Invalid Roll Number");
        }
        String mobile = Json.str(account.row(), "mobile_number");
        if (!mobile.equals(r.str("mobile_number"))) {
            return Json.no("Mobile Number does not match the registered number");
        }
        String password = digits(6);
        account.row().addProperty("password", password);
        server.console("SMS to " + mobile + ": your new password is " + password);
        return Json.reply("Y", "New password sent to your registered Mobile Number");
    }

    /** {student_id, password, device_id}: sets the student's PIN. */
    private JsonObject passwordReset(Request r) {
        Account account = account("student", r.str("student_id"));
        if (account == null || !account.active()) {
            return Json.no("Account not found");
        }
        if (!r.str("password").matches("[0-9]{6}")) {
            return Json.no("Enter 6 digit PIN");
        }
        account.row().addProperty("password", r.str("password"));
        return Json.reply("Y", "PIN changed successfully");
    }

    // ---- profile ----

    /** {student_id, device_id} -> the full record. */
    private JsonObject profile(Request r) {
        Account account = account("student", r.str("student_id"));
        if (account == null || !account.active()) {
            return Json.no("Account not found");
        }
        return Json.ok("Profile", record(account, false));
    }

    /** {student_id, first_name, last_name, email, dob, device_id} -> the updated record. */
    private JsonObject updateProfile(Request r) {
        Account account = account("student", r.str("student_id"));
        if (account == null || !account.active()) {
            return Json.no("Account not found");
        }
        if (r.str("first_name").isEmpty() || r.str("last_name").isEmpty() || r.str("email").isEmpty()) {
            return Json.no("First name, last name and email required");
        }
        for (String key : new String[]{"first_name", "last_name", "email", "dob"}) {
            if (r.has(key)) {
                account.row().addProperty(key, r.str(key));
            }
        }
        return Json.ok("Profile updated successfully", record(account, false));
    }

    /** Multipart {student_id, device_id, file} -> url of the stored file; its review status "0" (pending). */
    private JsonObject upload(Request r, String key, String what) {
        Account account = account("student", r.str("student_id"));
        if (account == null || !account.active()) {
            return Json.no("Account not found");
        }
        FileData file = r.files.get("file");
        if (file == null || file.bytes.length == 0) {
            return Json.no("Please choose a file");
        }
        String url = server.fileUrl(store.putFile(file), file);
        account.row().addProperty(key, url);
        account.row().addProperty(key + "_status", "0");
        JsonObject reply = Json.reply("Y", what + " uploaded successfully");
        reply.addProperty("url", url);
        return reply;
    }

    /**
     * {student_id, device_id, timestamp (the website's QR code)}: logs the website in for a paid
     * student; last_login (dd-MM-yyyy HH:mm:ss) and ip_address (where the confirmation came from).
     */
    private JsonObject qrLogin(Request r) {
        Account account = account("student", r.str("student_id"));
        if (account == null || !account.active()) {
            return Json.no("Account not found");
        }
        if (!Json.str(account.row(), "membership_type").equalsIgnoreCase("paid")) {
            return Json.no("QR login is for subscribed students");
        }
        if (!r.str("timestamp").matches("[0-9]+")) {
            return Json.no("Invalid QR code");
        }
        String lastLogin = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"));
        JsonObject row = new JsonObject();
        row.addProperty("student_id", account.id());
        row.addProperty("device_id", r.str("device_id"));
        row.addProperty("timestamp", r.str("timestamp"));
        row.addProperty("ip_address", r.remoteAddress);
        row.addProperty("last_login", lastLogin);
        store.table("qr_logins").insert(row);
        account.row().addProperty("is_qr_scan", "yes");
        JsonObject reply = Json.reply("Y", "QR login successful");
        reply.addProperty("last_login", lastLogin);
        reply.addProperty("ip_address", r.remoteAddress);
        return reply;
    }

    // ---- logs ----

    /** A page or event log as the app sends it (student_id, title, page_name, page_link, status ...). */
    private JsonObject log(Request r, String table) {
        JsonObject row = r.params.deepCopy();
        row.addProperty("received_at", now());
        store.table(table).insert(row);
        return Json.reply("Y", "Activity stored");
    }

    // ---- accounts, devices, OTPs ----

    private Account account(String type, String id) {
        JsonObject row = store.table(type.equals("parent") ? PARENTS : STUDENTS).get(id);
        return row == null ? null : new Account(type.equals("parent") ? "parent" : "student", row);
    }

    /** An account by what its owner types on the login screen. */
    private Account forLogin(String id) {
        if (id.isEmpty()) {
            return null;
        }
        for (JsonObject s : store.table(STUDENTS).rows()) {
            if (id.equals(Json.str(s, "roll_number")) || id.equals(Json.str(s, "mobile_number"))) {
                return new Account("student", s);
            }
        }
        for (JsonObject p : store.table(PARENTS).rows()) {
            if (id.equalsIgnoreCase(Json.str(p, "login_id")) || id.equalsIgnoreCase("P" + Json.str(p, "mobile_number"))) {
                return new Account("parent", p);
            }
        }
        return null;
    }

    /** A student by roll number or a parent by login id (the forgot-password screen's field). */
    private Account byRollNumber(String id) {
        JsonObject s = id.isEmpty() ? null : store.table(STUDENTS).first("roll_number", id);
        if (s != null) {
            return isActive(s) ? new Account("student", s) : null;
        }
        for (JsonObject p : store.table(PARENTS).rows()) {
            if (!id.isEmpty() && id.equalsIgnoreCase(Json.str(p, "login_id")) && isActive(p)) {
                return new Account("parent", p);
            }
        }
        return null;
    }

    /** The row with that mobile number: active ones (true), pending ones (false) or any (null). */
    private JsonObject byMobile(String table, String mobile, Boolean active) {
        for (JsonObject row : store.table(table).where("mobile_number", mobile)) {
            if (active == null || active == isActive(row)) {
                return row;
            }
        }
        return null;
    }

    /** Seeded accounts need no status; only a registration awaiting its OTP is "pending". */
    private static boolean isActive(JsonObject row) {
        return !Json.str(row, "status").equals("pending");
    }

    private String loginId(Account account) {
        return Json.str(account.row(), account.type().equals("parent") ? "login_id" : "roll_number");
    }

    private List<JsonObject> bindings(Account account) {
        return store.table(DEVICES).find(d -> Json.str(d, "type").equals(account.type())
                && Json.str(d, "user_id").equals(account.id()));
    }

    /** The account's live log-in on another device, or null. */
    private JsonObject boundElsewhere(Account account, String deviceId) {
        for (JsonObject d : bindings(account)) {
            if (Json.str(d, "is_login").equals("yes") && !Json.str(d, "device_id").equals(deviceId)) {
                return d;
            }
        }
        return null;
    }

    /** Logs the account in on the request's device, ending its other log-ins and any other account's of the same type there. */
    private void bind(Account account, Request r) {
        String device = r.str("device_id");
        for (JsonObject d : store.table(DEVICES).where("type", account.type())) {
            boolean mine = Json.str(d, "user_id").equals(account.id());
            boolean here = Json.str(d, "device_id").equals(device);
            if ((mine || here) && Json.str(d, "is_login").equals("yes")) {
                d.addProperty("is_login", "no");
                d.addProperty("logout_time", now());
            }
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("type", account.type());
        binding.addProperty("user_id", account.id());
        binding.addProperty("device_id", device);
        for (String key : new String[]{"android_os_version", "mobile_model", "mobile_model_no", "firebase_token", "os_type"}) {
            binding.addProperty(key, r.str(key));
        }
        binding.addProperty("is_login", "yes");
        binding.addProperty("login_time", now());
        store.table(DEVICES).insert(binding);
        account.row().addProperty("device_id", device);
        account.row().addProperty("last_login", now());
    }

    private void sendOtp(Account account) {
        String mobile = Json.str(account.row(), "mobile_number");
        for (JsonObject old : store.table(OTPS).where("mobile_number", mobile)) {
            if (Json.str(old, "used").equals("no")) {
                old.addProperty("used", "replaced");
            }
        }
        JsonObject otp = new JsonObject();
        otp.addProperty("mobile_number", mobile);
        otp.addProperty("otp", digits(4));
        otp.addProperty("type", account.type());
        otp.addProperty("user_id", account.id());
        otp.addProperty("used", "no");
        otp.addProperty("created_at", now());
        store.table(OTPS).insert(otp);
        server.console("SMS to " + mobile + ": Your OTP is " + Json.str(otp, "otp"));
    }

    /** Y with the account's type and record, as the login, device-check and OTP listeners read it. */
    private JsonObject signedIn(Account account, String message, boolean withPassword) {
        JsonObject reply = Json.ok(message, record(account, withPassword));
        reply.addProperty("type", account.type());
        return reply;
    }

    private JsonObject record(Account account, boolean withPassword) {
        JsonObject row = account.row();
        JsonObject record;
        if (account.type().equals("parent")) {
            record = Json.pick(row, PARENT_KEYS);
        } else {
            record = Json.pick(row, STUDENT_KEYS);
            record.addProperty("class_name", Json.str(store.table("classes").first("class_id", Json.str(row, "class_id")), "class_name"));
            record.addProperty("state_name", Json.str(store.table("states").first("id", Json.str(row, "state")), "name"));
            record.addProperty("city_name", Json.str(store.table("cities").first("id", Json.str(row, "city")), "name"));
        }
        if (withPassword) {
            record.addProperty("password", Json.str(row, "password"));
        }
        return record;
    }

    private String nextRollNumber() {
        long max = 100000;
        for (JsonObject s : store.table(STUDENTS).rows()) {
            try {
                max = Math.max(max, Long.parseLong(Json.str(s, "roll_number")));
            } catch (NumberFormatException ignored) {
                // a roll number that is not a number takes no part in the numbering
            }
        }
        return String.valueOf(max + 1);
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
