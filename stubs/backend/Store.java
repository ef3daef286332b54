// Stand-in for the app's REST server, for local runs and tests; all state is in memory.
// This file: the data (seeded at start) and the operations behind each endpoint.
// Every method is called with the Store's monitor held (see Backend), so no other locking is needed.
package backend;

import com.google.gson.JsonObject;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;

final class Store {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Envelope codes. The app compares "1", "16" and "31"; the others only need to differ from "1". */
    static final String OK = "1", NOT_FOUND = "2", BAD_INPUT = "3", NOT_ALLOWED = "4",
            ID_EXISTS = "16", CAR_NO_MATCH = "24", REFRESH_FAILED = "31";
    /** Decision codes (the app's DecisionType enum is missing; 4 = disqualified is what the app sends). */
    static final int POLICE_READY = 1, KNOWN = 2, SERIOUS_KNOWN = 3, DISQUALIFIED = 4;
    static final int STATUS_COMPLETE = 1, STATUS_FIX = 2, STATUS_SENT = 3, STATUS_DONE = 12;

    /** HTTP status plus JSON body. */
    record Out(int http, Map<String, Object> body) {}

    static final class Device {
        final String uuid;
        User user;
        String fcmToken, downloadDate, operatingSystem, versionNum;
        Boolean notifications;
        Integer lastEntrancePage;
        final Set<Integer> seenReports = new HashSet<>();
        final Map<Integer, Integer> readMessages = new HashMap<>(); // reportId -> messages seen
        int seenUpdates;
        Device(String uuid) { this.uuid = uuid; }
    }

    static final class Token {
        final Device device; final boolean refresh; Instant expiresAt;
        Token(Device device, boolean refresh, Instant expiresAt) { this.device = device; this.refresh = refresh; this.expiresAt = expiresAt; }
    }

    static final class User { String userId, fullName, email, phone; }

    static final class Report {
        int id, status;
        boolean visible = true, interstate, cancelledByUser;
        LocalDateTime created, updated, recorded, fixedDate, feedbackDate;
        String plate, carModel, carColor, lat, lon, road, km, description, fixedController,
                decisionFactor, decisionReason, feedback, reporterName, userIdStatement, plateShotBase64,
                zipSha256, rejectionReasonOther;
        Integer offenceCode, offenceStartTime, cityCode, streetCode, houseNum, decisionCode, rejectionReasonCode;
        Boolean driverKnown, dbNotMatch, zipHashMatches;
        List<Integer> tags = new ArrayList<>();
        List<String[]> links = new ArrayList<>(); // {url, label}
        byte[] zip;
    }

    record Message(boolean fromController, String controller, LocalDateTime at, String text) {}

    static final class Chat {
        final String controller; final List<Message> messages = new ArrayList<>();
        Chat(String controller) { this.controller = controller; }
    }

    record Update(String title, String content, String link, LocalDateTime at, boolean positive) {}

    // ---- reference tables ------------------------------------------------------------------------
    final Map<String, String> cities = new LinkedHashMap<>();              // cityCode -> name
    final Map<String, double[]> cityPos = new HashMap<>();                 // cityCode -> {lat, lon}
    final Map<String, Map<String, String>> streets = new HashMap<>();      // cityCode -> streetCode -> name
    final Map<Integer, String> tags = new LinkedHashMap<>(), offences = new LinkedHashMap<>(),
            decisions = new LinkedHashMap<>(), reasons = new LinkedHashMap<>();
    final Map<String, String[]> cars = new HashMap<>();                    // plate digits -> {make, model, colour, year}

    // ---- live state ------------------------------------------------------------------------------
    final Map<String, Device> devices = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, User> usersById = new HashMap<>();
    final TreeMap<Integer, Report> reports = new TreeMap<>();
    final Map<Integer, Chat> chats = new LinkedHashMap<>();
    final List<Update> updates = new ArrayList<>();
    int nextReportId = 3001;
    Duration accessTtl = Duration.ofMinutes(15), refreshTtl = Duration.ofDays(30);
    private final SecureRandom random = new SecureRandom();

    Store() { Seed.into(this); }

    // ---- helpers ---------------------------------------------------------------------------------
    static Out ok(Object... kv) {
        Map<String, Object> m = Json.obj("statusCode", OK, "statusDescription", "OK");
        m.putAll(Json.obj(kv));
        return new Out(200, m);
    }

    static Out fail(int http, String code, String description) {
        return new Out(http, Json.obj("statusCode", code, "statusDescription", description,
                "error", Json.obj("statusCode", code, "statusDescription", description)));
    }

    static LocalDateTime now() { return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS); }
    static String fmt(LocalDateTime t) { return t == null ? null : DATE.format(t); }
    static Integer daysAgo(LocalDateTime t) { return t == null ? null : (int) ChronoUnit.DAYS.between(t.toLocalDate(), LocalDate.now()); }

    static LocalDateTime parseDate(String s) {
        if (s == null || s.isBlank()) return null;
        try { return LocalDateTime.parse(s.trim(), DATE); } catch (RuntimeException e) { /* try a date only */ }
        try { return LocalDate.parse(s.trim()).atStartOfDay(); } catch (RuntimeException e) { return null; }
    }

    private String newToken(String prefix) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    Device device(String uuid) { return devices.computeIfAbsent(uuid, Device::new); }

    private Report report(Integer id) {
        Report r = id == null ? null : reports.get(id);
        return r != null && r.visible ? r : null;
    }

    private String cityName(Integer code) { return code == null ? null : cities.get(String.valueOf(code)); }

    private String streetName(Integer city, Integer street) {
        if (city == null || street == null) return null;
        return streets.getOrDefault(String.valueOf(city), Map.of()).get(String.valueOf(street));
    }

    // ---- tokens ----------------------------------------------------------------------------------
    /** New access + refresh token for the device; its earlier tokens stop working. */
    Out issueTokens(Device d) {
        tokens.values().removeIf(t -> t.device == d);
        String access = newToken("at_"), refresh = newToken("rt_");
        tokens.put(access, new Token(d, false, Instant.now().plus(accessTtl)));
        tokens.put(refresh, new Token(d, true, Instant.now().plus(refreshTtl)));
        return ok("accessToken", access, "refreshToken", refresh, "expiresIn", accessTtl.toSeconds());
    }

    Device deviceFor(String token, boolean refresh) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || t.refresh != refresh || t.expiresAt.isBefore(Instant.now())) return null;
        return t.device;
    }

    void expireAccessTokens() {
        Instant past = Instant.now().minusSeconds(1);
        tokens.values().forEach(t -> { if (!t.refresh) t.expiresAt = past; });
    }

    // ---- app / user ------------------------------------------------------------------------------
    Out firstRun(Device d, JsonObject b) {
        d.downloadDate = Json.str(b, "downloadDate");
        if (d.downloadDate != null && parseDate(d.downloadDate) == null) return fail(400, BAD_INPUT, "downloadDate must be yyyy-MM-dd'T'HH:mm:ss");
        return ok();
    }

    Out appDetails(Device d, JsonObject b) {
        d.operatingSystem = Json.str(b, "OperatingSystem");
        d.versionNum = Json.str(b, "VersionNum");
        return ok();
    }

    Out firebaseToken(Device d, JsonObject b) {
        String t = Json.str(b, "firebaseToken");
        if (t == null || t.isBlank()) return fail(400, BAD_INPUT, "firebaseToken is required");
        d.fcmToken = t;
        return ok();
    }

    Out register(Device d, JsonObject b) {
        String id = Json.str(b, "UserID");
        if (id == null || id.isBlank()) return fail(400, BAD_INPUT, "UserID is required");
        id = id.trim();
        if (usersById.containsKey(id)) return fail(200, ID_EXISTS, "ID number already registered");
        User u = d.user != null && d.user.userId == null ? d.user : new User(); // keep details set before sign-up
        u.userId = id;
        if (Json.str(b, "UserFullName") != null) u.fullName = Json.str(b, "UserFullName").trim();
        if (Json.str(b, "UserEmailAddress") != null) u.email = Json.str(b, "UserEmailAddress");
        if (Json.str(b, "UserPhoneNumber") != null) u.phone = Json.str(b, "UserPhoneNumber");
        usersById.put(id, u);
        d.user = u;
        return ok();
    }

    /** The userID header wins if the app ever sends it; otherwise the user registered from this device. */
    Out userDetails(Device d, String userIdHeader) {
        User u = userIdHeader != null ? usersById.get(userIdHeader.trim()) : null;
        if (u == null) u = d.user;
        if (u == null) return fail(404, NOT_FOUND, "no user registered on this device");
        return ok("userPhoneNumber", u.phone, "userEmailAddress", u.email, "userFullName", u.fullName, "userId", u.userId);
    }

    Out updateUserDetails(Device d, JsonObject b) {
        String name = Json.str(b, "userFullName"), email = Json.str(b, "userEmailAddress"), phone = Json.str(b, "userPhoneNumber");
        if (name == null && email == null && phone == null) return fail(400, BAD_INPUT, "nothing to update");
        if (email != null && !email.isBlank() && !email.contains("@")) return fail(200, BAD_INPUT, "invalid email address");
        if (d.user == null) d.user = new User();
        if (name != null) d.user.fullName = name.trim();
        if (email != null) d.user.email = email;
        if (phone != null) d.user.phone = phone;
        return ok();
    }

    Out notificationStatus(Device d, JsonObject b) {
        Boolean on = Json.bool(b, "notificationStatus");
        if (on == null) return fail(400, BAD_INPUT, "notificationStatus is required");
        d.notifications = on;
        return ok("notificationStatus", on);
    }

    // ---- lookups ---------------------------------------------------------------------------------
    Out cityList() {
        List<Object> list = new ArrayList<>();
        cities.forEach((code, name) -> list.add(Json.obj("cityName", name, "cityCode", code)));
        return ok("cityList", list);
    }

    Out streetList(String cityId) {
        if (cityId == null || cityId.isBlank()) return fail(400, BAD_INPUT, "CityId is required");
        Map<String, String> s = streets.get(cityId.trim());
        if (s == null) return fail(404, NOT_FOUND, "unknown city " + cityId);
        List<Object> list = new ArrayList<>();
        s.forEach((code, name) -> list.add(Json.obj("streetName", name, "streetCode", code)));
        return ok("streetList", list);
    }

    Out tagList() {
        List<Object> list = new ArrayList<>();
        tags.forEach((id, name) -> list.add(Json.obj("tagId", id, "tagName", name)));
        return ok("tagList", list);
    }

    static String plateKey(String plate) { return plate == null ? "" : plate.replaceAll("[\\s-]", "").toUpperCase(); }

    Out carDetails(String plate) {
        if (plateKey(plate).isEmpty()) return fail(400, BAD_INPUT, "licensePlateNumber is required");
        String[] c = cars.get(plateKey(plate));
        if (c == null) return fail(200, CAR_NO_MATCH, "no car with this licence plate");
        return ok("carModel", c[0] + " " + c[1], "carColor", c[2]);
    }

    // ---- report lists ----------------------------------------------------------------------------
    private Map<String, Object> baseFields(Report r, String base) {
        return Json.obj("reportId", r.id, "reportStatus", r.status, "reportShot", base + "img/report-" + r.id + ".png",
                "reportCreationDateCalc", daysAgo(r.created), "reportCreationDate", fmt(r.created),
                "reportUpdateDateCalc", daysAgo(r.updated), "reportUpdateDate", fmt(r.updated),
                "reportDecisionFactor", r.decisionFactor);
    }

    private Map<String, Object> location(Report r) {
        return r.interstate
                ? Json.obj("reportIsInterstate", true, "reportLocationRoad", r.road, "reportLocationKm", r.km)
                : Json.obj("reportIsInterstate", false, "reportLocationCityName", cityName(r.cityCode),
                        "reportLocationStreetName", streetName(r.cityCode, r.streetCode), "reportLocationHouseNum", r.houseNum);
    }

    private List<Report> visible(Predicate<Report> p) {
        List<Report> out = new ArrayList<>();
        for (Report r : reports.values()) if (r.visible && p.test(r)) out.add(r);
        out.sort(Comparator.comparing((Report r) -> r.created).reversed()); // newest first
        return out;
    }

    static boolean operational(Report r) { return r.status == STATUS_COMPLETE || r.status == STATUS_FIX; }

    Out operationalList(String base) {
        List<Object> list = new ArrayList<>();
        for (Report r : visible(Store::operational)) {
            Map<String, Object> m = baseFields(r, base);
            m.putAll(Json.obj("reportFixedController", r.fixedController, "reportFixedDateCalc", daysAgo(r.fixedDate)));
            list.add(m);
        }
        return ok("reportsToFixCount", visible(r -> r.status == STATUS_FIX).size(),
                "reportsToCompleteCount", visible(r -> r.status == STATUS_COMPLETE).size(), "reportsList", list);
    }

    Out followUpList(String base) {
        List<Object> list = new ArrayList<>();
        for (Report r : visible(r -> !operational(r))) {
            Map<String, Object> m = baseFields(r, base);
            m.putAll(location(r));
            m.putAll(Json.obj("reportDecisionCode", r.decisionCode, "cancelledByUser", r.cancelledByUser));
            list.add(m);
        }
        return ok("reportsToReviewCount", visible(r -> !operational(r) && r.status != STATUS_DONE).size(),
                "reportsCompletedCount", visible(r -> r.status == STATUS_DONE).size(), "reportsList", list);
    }

    // ---- one report ------------------------------------------------------------------------------
    private Map<String, Object> readFields(Report r, String base) {
        List<String> tagNames = new ArrayList<>();
        for (Integer t : r.tags) if (tags.containsKey(t)) tagNames.add(tags.get(t));
        List<Object> links = new ArrayList<>();
        for (String[] l : r.links) links.add(Json.obj("link", l[0], "linkInfo", l[1]));
        Map<String, Object> m = Json.obj("reportId", r.id, "reportStatus", r.status, "reportUpdateDate", fmt(r.updated),
                "reportShot", base + "img/report-" + r.id + ".png",
                "reportVideo", r.zip != null ? base + "s3/" + r.id : null,
                "reportLicensePlateNumber", r.plate,
                "reportLicensePlateShot", r.plate != null ? base + "img/plate-" + r.id + ".png" : null,
                "reportCarModel", r.carModel, "reportCarColor", r.carColor,
                "reportOffenceCode", r.offenceCode, "reportOffenceName", r.offenceCode == null ? null : offences.get(r.offenceCode),
                "reportLocationLatitude", r.lat, "reportLocationLongitude", r.lon);
        m.putAll(location(r));
        m.putAll(Json.obj("reportDescription", r.description, "reportTags", tagNames,
                "reportDecisionCode", r.decisionCode, "reportDecisionName", r.decisionCode == null ? null : decisions.get(r.decisionCode),
                "reportDecisionFactor", r.decisionFactor, "reportDecisionReason", r.decisionReason,
                "reportFeedback", r.feedback, "reportFeedbackDate", fmt(r.feedbackDate),
                "reportPrevMsg", chats.containsKey(r.id) && !chats.get(r.id).messages.isEmpty(),
                "cancelledByUser", r.cancelledByUser, "linkList", links));
        return m;
    }

    Out reportToRead(Device d, Integer id, String base) {
        Report r = report(id);
        if (r == null) return fail(404, NOT_FOUND, "no report " + id);
        d.seenReports.add(r.id);
        Out o = ok();
        o.body().putAll(readFields(r, base));
        return o;
    }

    /** The app's model for this answer is missing; keys follow GetReportToRead plus the edit-only ones. */
    Out reportDetails(Device d, Integer id, String base) {
        Report r = report(id);
        if (r == null) return fail(404, NOT_FOUND, "no report " + id);
        d.seenReports.add(r.id);
        String[] car = cars.get(plateKey(r.plate));
        Out o = ok();
        o.body().putAll(readFields(r, base));
        o.body().putAll(Json.obj("reportLocationCityID", r.cityCode, "reportLocationStreetCode", r.streetCode,
                "reportLocationRoad", r.road, "reportLocationKm", r.km,
                "reportCategoriesTags", r.tags, "reportCarName", car == null ? null : car[0], "reportCarYear", car == null ? null : car[3],
                "reporterName", r.reporterName != null ? r.reporterName : d.user == null ? null : d.user.fullName,
                "reportRecordDate", fmt(r.recorded), "reportOffenceStartTime", r.offenceStartTime));
        return o;
    }

    /** Disqualify / "I know the driver": the report is closed as cancelled by the user (status 12). */
    Out reportDecision(JsonObject b) {
        Integer id = Json.integer(b, "reportId");
        Report r = report(id);
        if (r == null) return fail(404, NOT_FOUND, "no report " + id);
        if (!operational(r)) return fail(200, NOT_ALLOWED, "report " + id + " is not open (status " + r.status + ")");
        Integer code = Json.integer(b, "reportDecisionCode");
        if (code == null) code = DISQUALIFIED;
        if (!decisions.containsKey(code)) return fail(400, BAD_INPUT, "unknown reportDecisionCode " + code);
        Integer reason = Json.integer(b, "reportRejectionReasonCode");
        String other = Json.str(b, "reportRejectionReasonOther");
        if (reason != null && !reasons.containsKey(reason)) return fail(400, BAD_INPUT, "unknown reportRejectionReasonCode " + reason);
        String reasonText = reason != null ? reasons.get(reason) : null;
        r.status = STATUS_DONE;
        r.decisionCode = code;
        r.rejectionReasonCode = reason;
        r.rejectionReasonOther = other;
        r.decisionFactor = reasonText != null ? reasonText : (other == null || other.isBlank() ? null : other);
        r.decisionReason = other != null && !other.isBlank() ? other : reasonText;
        r.cancelledByUser = true;
        r.updated = r.feedbackDate = now();
        r.feedback = "You closed this report yourself.";
        return ok();
    }

    /** "Send" on the edit screen: stores what was sent and moves the report to the follow-up list (status 3). */
    Out reporterInformation(Device d, JsonObject b) {
        Integer id = Json.integer(b, "reportId");
        Report r = report(id);
        if (r == null) return fail(404, NOT_FOUND, "no report " + id);
        if (!operational(r)) return fail(200, NOT_ALLOWED, "report " + id + " was already sent (status " + r.status + ")");
        Integer offence = Json.integer(b, "reportOffenceCode"), city = Json.integer(b, "reportLocationCityID"),
                street = Json.integer(b, "reportLocationStreetCode");
        List<Integer> tagIds = Json.intList(b, "reportCategoriesTags");
        if (offence != null && !offences.containsKey(offence)) return fail(400, BAD_INPUT, "unknown reportOffenceCode " + offence);
        if (city != null && !cities.containsKey(String.valueOf(city))) return fail(400, BAD_INPUT, "unknown reportLocationCityID " + city);
        if (street != null && streetName(city != null ? city : r.cityCode, street) == null) return fail(400, BAD_INPUT, "unknown reportLocationStreetCode " + street);
        if (tagIds != null) for (Integer t : tagIds) if (!tags.containsKey(t)) return fail(400, BAD_INPUT, "unknown tag " + t);
        String plate = Json.str(b, "reportLicensePlateNumber");
        if (plate != null) {
            r.plate = plateKey(plate);
            String[] car = cars.get(r.plate);
            r.carModel = car == null ? null : car[0] + " " + car[1];
            r.carColor = car == null ? null : car[2];
        }
        if (Json.str(b, "reportLicensePlateShotBase64") != null) r.plateShotBase64 = Json.str(b, "reportLicensePlateShotBase64");
        if (Json.integer(b, "reportOffenceStartTime") != null) r.offenceStartTime = Json.integer(b, "reportOffenceStartTime");
        if (offence != null) r.offenceCode = offence;
        if (Json.bool(b, "reportIsDriverKnown") != null) r.driverKnown = Json.bool(b, "reportIsDriverKnown");
        if (Json.bool(b, "reportDbNotMatch") != null) r.dbNotMatch = Json.bool(b, "reportDbNotMatch");
        if (Json.bool(b, "reportIsInterstate") != null) r.interstate = Json.bool(b, "reportIsInterstate");
        if (city != null) r.cityCode = city;
        if (street != null) r.streetCode = street;
        if (Json.integer(b, "reportLocationHouseNum") != null) r.houseNum = Json.integer(b, "reportLocationHouseNum");
        if (Json.str(b, "reportLocationRoad") != null) r.road = Json.str(b, "reportLocationRoad");
        if (Json.str(b, "reportLocationKm") != null) r.km = Json.str(b, "reportLocationKm");
        if (Json.str(b, "reportDescription") != null) r.description = Json.str(b, "reportDescription");
        if (tagIds != null) r.tags = tagIds;
        if (Json.str(b, "reportUserIdStatement") != null) r.userIdStatement = Json.str(b, "reportUserIdStatement");
        if (d.user != null && d.user.fullName != null) r.reporterName = d.user.fullName;
        r.status = STATUS_SENT;
        r.fixedController = null;
        r.fixedDate = null;
        r.updated = now();
        updates.add(new Update("Report " + r.id + " received", "Your report was sent to the reports centre for review.", null, r.updated, false));
        return ok();
    }

    // ---- video upload ----------------------------------------------------------------------------
    /** Reserves a report id and answers the URL the zip must be PUT to; the report shows up once the PUT arrives. */
    Out uploadVideo(JsonObject b, String base) {
        String sha = Json.str(b, "ReportEncrypted");
        if (sha == null || sha.isBlank()) return fail(400, BAD_INPUT, "ReportEncrypted is required");
        sha = sha.trim();
        try {
            if (Base64.getMimeDecoder().decode(sha).length != 32) return fail(400, BAD_INPUT, "ReportEncrypted is not a Base64 SHA-256");
        } catch (IllegalArgumentException e) {
            return fail(400, BAD_INPUT, "ReportEncrypted is not Base64");
        }
        for (Report r : reports.values()) { // a retried call gets the same id back
            if (sha.equals(r.zipSha256)) return ok("reportID", r.id, "reportVideoUrl", base + "s3/" + r.id);
        }
        Report r = new Report();
        r.id = nextReportId++;
        r.status = STATUS_COMPLETE;
        r.visible = false;
        r.zipSha256 = sha;
        r.lat = Json.str(b, "ReportLocationLatitude");
        r.lon = Json.str(b, "ReportLocationLongitude");
        r.recorded = parseDate(Json.str(b, "ReportRecordDate"));
        r.created = r.updated = now();
        r.cityCode = nearestCity(r.lat, r.lon);
        reports.put(r.id, r);
        return ok("reportID", r.id, "reportVideoUrl", base + "s3/" + r.id);
    }

    private Integer nearestCity(String lat, String lon) {
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lon), best = 0.15; // ~15 km
            Integer code = null;
            for (Map.Entry<String, double[]> e : cityPos.entrySet()) {
                double dist = Math.hypot(e.getValue()[0] - la, e.getValue()[1] - lo);
                if (dist < best) { best = dist; code = Integer.valueOf(e.getKey()); }
            }
            return code;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** HTTP status for a PUT of the zip (S3 stand-in). */
    int putZip(int id, byte[] zip) throws Exception {
        Report r = reports.get(id);
        if (r == null || r.zipSha256 == null) return 404;
        // An empty body gives 400 here, unlike S3, which accepts a zero-length PUT, stores an
        // empty object and answers 200.
        if (zip.length == 0) return 400;
        String sha = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(zip));
        r.zip = zip;
        r.zipHashMatches = sha.equals(r.zipSha256);
        if (!r.zipHashMatches) System.err.println("backend: zip for report " + id + " does not match ReportEncrypted");
        if (!r.visible) r.updated = now();
        r.visible = true;
        return 200;
    }

    int matchingZips() { return (int) reports.values().stream().filter(r -> r.zip != null && r.zipHashMatches).count(); }

    byte[] zip(int id) { Report r = reports.get(id); return r == null ? null : r.zip; }

    // ---- messages --------------------------------------------------------------------------------
    Out messagesList() {
        List<Map.Entry<Integer, Chat>> list = new ArrayList<>();
        for (Map.Entry<Integer, Chat> e : chats.entrySet()) if (!e.getValue().messages.isEmpty()) list.add(e);
        list.sort(Comparator.comparing((Map.Entry<Integer, Chat> e) -> last(e.getValue()).at()).reversed());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, Chat> e : list) {
            Message m = last(e.getValue());
            out.add(Json.obj("reportID", e.getKey(), "controllerFullName", e.getValue().controller,
                    "lastMessageCreationDate", fmt(m.at()), "messageCreationDateCalc", daysAgo(m.at()), "lastMessageDetails", m.text()));
        }
        return ok("messagesList", out);
    }

    private static Message last(Chat t) { return t.messages.get(t.messages.size() - 1); }

    private static List<Object> messages(Chat t) {
        List<Object> out = new ArrayList<>();
        for (Message m : t.messages) {
            out.add(Json.obj("isControllerSender", m.fromController(), "controllerFullName", m.controller(),
                    "messageCreationDate", fmt(m.at()), "messageDetails", m.text()));
        }
        return out;
    }

    Out messageDetails(Device d, Integer reportId) {
        if (report(reportId) == null) return fail(404, NOT_FOUND, "no report " + reportId);
        Chat t = chats.getOrDefault(reportId, new Chat("Reports Centre"));
        d.readMessages.put(reportId, t.messages.size());
        return ok("reportId", reportId, "controllerFullName", t.controller, "messagesList", messages(t));
    }

    Out sendMessage(Device d, JsonObject b) {
        Integer id = Json.integer(b, "ReportId");
        if (report(id) == null) return fail(404, NOT_FOUND, "no report " + id);
        String text = Json.str(b, "MessageDetails");
        if (text == null || text.isBlank()) return fail(400, BAD_INPUT, "MessageDetails is required");
        LocalDateTime at = parseDate(Json.str(b, "MessageCreationDate"));
        Chat t = chats.computeIfAbsent(id, k -> new Chat("Reports Centre"));
        t.messages.add(new Message(false, t.controller, at != null ? at : now(), text));
        d.readMessages.put(id, t.messages.size());
        return ok("messagesList", messages(t));
    }

    // ---- home / status ---------------------------------------------------------------------------
    private int decided(int code) { return visible(r -> r.status == STATUS_DONE && r.decisionCode != null && r.decisionCode == code).size(); }

    Out updatesList(Device d) {
        List<Object> list = new ArrayList<>();
        for (int i = updates.size() - 1; i >= 0; i--) {
            Update u = updates.get(i);
            list.add(Json.obj("updateTitle", u.title(), "updateContent", u.content(), "updateCreationDate", fmt(u.at()),
                    "updateLink", u.link(), "updateNewInd", i >= d.seenUpdates, "updatePositiveInd", u.positive()));
        }
        d.seenUpdates = updates.size();
        return ok("reportsRejected", decided(DISQUALIFIED), "reportsSentLetters", decided(KNOWN) + decided(SERIOUS_KNOWN),
                "reportsSentToPolice", decided(POLICE_READY), "reportsToComplete", visible(r -> r.status == STATUS_COMPLETE).size(),
                "updatesList", list);
    }

    /** Status tab; the app's model is missing, so the keys are the ones suggested in net-api.md #13. */
    Out updatedReport() {
        List<Object> months = new ArrayList<>();
        YearMonth thisMonth = YearMonth.now();
        for (int i = 0; i <= 5; i++) { // newest first: the graph highlights its first month
            YearMonth m = thisMonth.minusMonths(i);
            months.add(Json.obj("label", m.format(DateTimeFormatter.ofPattern("MM/yy")),
                    "amount", visible(r -> YearMonth.from(r.created).equals(m)).size()));
        }
        return ok("reportsCount", visible(r -> true).size(),
                "subTitleNumber", visible(r -> YearMonth.from(r.created).equals(thisMonth)).size(),
                "disqualifiedCount", decided(DISQUALIFIED), "policeReadyCount", decided(POLICE_READY),
                "knownCount", decided(KNOWN), "seriousKnownCount", decided(SERIOUS_KNOWN), "monthsList", months);
    }

    /** Badges: open reports this device has not opened yet, and operator messages it has not read yet. */
    Out navBar(Device d, JsonObject b) {
        d.lastEntrancePage = Json.integer(b, "entrancePage");
        int newReports = visible(r -> operational(r) && !d.seenReports.contains(r.id)).size();
        int newMessages = 0;
        for (Map.Entry<Integer, Chat> e : chats.entrySet()) {
            List<Message> ms = e.getValue().messages;
            for (int i = d.readMessages.getOrDefault(e.getKey(), 0); i < ms.size(); i++) if (ms.get(i).fromController()) newMessages++;
        }
        return ok("newReportsCount", newReports, "newMessagesCount", newMessages);
    }
}
