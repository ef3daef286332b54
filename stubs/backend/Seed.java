// Stand-in for the app's REST server, for local runs and tests; all state is in memory.
// This file: the small data set loaded at start, so every screen has something to show; cities,
// streets, tags and cars come from data.json.
// Dates are relative to the start time. Names are ASCII so javac needs no -encoding flag.
package backend;

import backend.Store.Chat;
import backend.Store.Message;
import backend.Store.Report;
import backend.Store.Update;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {
    private Seed() {}

    static void into(Store s) {
        data(s);
        put(s.offences, "Using a mobile phone while driving", "Crossing a solid white line", "Running a red light",
                "Driving on the hard shoulder", "Not giving way to pedestrians", "Dangerous overtaking");
        put(s.decisions, "Sent to the police", "Warning letter sent", "Serious - warning letter sent", "Disqualified");
        put(s.reasons, "Licence plate not readable", "Offence not visible in the video", "Uploaded by mistake or a test", "Other",
                "Reporter knows the driver");

        User u = new User(); // an ID that is already taken, to show the "16" answer
        u.userId = "000000018"; u.fullName = "Avi Mizrahi"; u.email = "avi@example.com"; u.phone = "0501234567";
        s.usersById.put(u.userId, u);

        LocalDateTime now = Store.now();
        // operational: 1 = needs completing, 2 = needs a fix
        Report r = report(s, 1001, 1, now.minusDays(1), "1234567", 5000, 101, null);
        r.lat = "32.0853"; r.lon = "34.7818";
        r = report(s, 1002, 1, now.minusHours(2), null, null, null, null);
        r.interstate = true; r.road = "1"; r.lat = "31.7900"; r.lon = "35.0100";
        r = report(s, 1003, 2, now.minusDays(4), "7654321", 4000, 302, 2);
        r.updated = r.fixedDate = now.minusDays(1); r.fixedController = "Yossi Cohen";
        r.description = "Crossed the solid line near the junction";
        // follow-up: 3..11 waiting for the operator, 12 completed
        r = report(s, 2001, 3, now.minusDays(6), "2345678", 5000, 102, 1);
        r.tags = List.of(1); r.description = "Texting at the traffic light";
        r = report(s, 2002, 7, now.minusDays(9), "3456789", 3000, 201, 3);
        r.tags = List.of(2, 5);
        r = report(s, 2007, 10, now.minusDays(12), "5678901", 4000, 301, 6);
        r = report(s, 2003, 12, now.minusDays(30), "4567890", 8600, 501, 3);
        done(r, Store.POLICE_READY, now.minusDays(20), "The report was passed to the police. Thank you!");
        r.links.add(new String[] {"https://frontend.app.example/help/police", "What happens next"});
        r.tags = List.of(3);
        r = report(s, 2004, 12, now.minusDays(40), "1234567", 5000, 104, 4);
        done(r, Store.DISQUALIFIED, now.minusDays(35), "We could not use this report.");
        r.decisionFactor = "Licence plate not readable"; r.decisionReason = "The plate is covered in the video";
        r = report(s, 2005, 12, now.minusDays(60), "7654321", null, null, 6);
        r.interstate = true; r.road = "4"; r.km = "112";
        done(r, Store.KNOWN, now.minusDays(50), "A warning letter was sent to the vehicle owner.");
        r = report(s, 2006, 12, now.minusDays(75), "3456789", 9000, 401, 5);
        done(r, Store.SERIOUS_KNOWN, now.minusDays(70), "A warning letter was sent; the case is marked as serious.");
        r.links.add(new String[] {"https://frontend.app.example/help/letters", "About warning letters"});

        Chat t = new Chat("Yossi Cohen");
        t.messages.add(new Message(true, t.controller, now.minusDays(1), "Hi, the licence plate in this report is hard to read. Please check it and send again."));
        s.chats.put(1003, t);
        t = new Chat("Dana Levi");
        t.messages.add(new Message(true, t.controller, now.minusDays(3), "Thanks for the report, we are reviewing it."));
        t.messages.add(new Message(false, t.controller, now.minusDays(3).plusHours(1), "Thanks! Do you need anything else from me?"));
        t.messages.add(new Message(true, t.controller, now.minusDays(2), "No, all good for now."));
        s.chats.put(2001, t);

        s.updates.add(new Update("Reminder: keep your details up to date", "Check your phone number and e-mail in Settings.", null, now.minusDays(20), false));
        s.updates.add(new Update("1,000 reports this month", "Thank you for making the roads safer.", "https://frontend.app.example/news/1000", now.minusDays(10), true));
        s.updates.add(new Update("New: voice activation", "Start a recording by voice while you drive.", "https://frontend.app.example/news/voice", now.minusDays(5), true));
        s.updates.add(new Update("Planned maintenance", "The service may be slow on Friday between 02:00 and 04:00.", null, now.minusDays(2), false));
    }

    /** Cities with their streets, tags and cars, from data.json beside this file. */
    private static void data(Store s) {
        JsonObject d;
        try (Reader in = new InputStreamReader(Seed.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            d = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement e : d.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            String code = c.get("code").getAsString();
            s.cities.put(code, c.get("name").getAsString());
            s.cityPos.put(code, new double[] {c.get("lat").getAsDouble(), c.get("lon").getAsDouble()});
            Map<String, String> m = new LinkedHashMap<>();
            c.getAsJsonObject("streets").entrySet().forEach(st -> m.put(st.getKey(), st.getValue().getAsString()));
            s.streets.put(code, m);
        }
        JsonArray tags = d.getAsJsonArray("tags");
        for (int i = 0; i < tags.size(); i++) s.tags.put(i + 1, tags.get(i).getAsString());
        for (JsonElement e : d.getAsJsonArray("cars")) {
            JsonObject c = e.getAsJsonObject();
            s.cars.put(c.get("plate").getAsString(), new String[] {c.get("make").getAsString(), c.get("model").getAsString(),
                    c.get("colour").getAsString(), c.get("year").getAsString()});
        }
    }

    private static void put(Map<Integer, String> m, String... names) {
        for (int i = 0; i < names.length; i++) m.put(i + 1, names[i]);
    }

    private static Report report(Store s, int id, int status, LocalDateTime created, String plate, Integer city, Integer street, Integer offence) {
        Report r = new Report();
        r.id = id; r.status = status; r.created = r.updated = created; r.recorded = created.minusMinutes(20);
        r.plate = plate; r.cityCode = city; r.streetCode = street; r.offenceCode = offence;
        if (city != null) { r.houseNum = 10 + id % 50; double[] p = s.cityPos.get(String.valueOf(city)); r.lat = String.valueOf(p[0]); r.lon = String.valueOf(p[1]); }
        String[] car = plate == null ? null : s.cars.get(plate);
        if (car != null) { r.carModel = car[0] + " " + car[1]; r.carColor = car[2]; }
        if (status >= 3) r.reporterName = "Avi Mizrahi";
        s.reports.put(id, r);
        return r;
    }

    private static void done(Report r, int decision, LocalDateTime at, String feedback) {
        r.decisionCode = decision; r.feedback = feedback; r.feedbackDate = r.updated = at;
    }
}
