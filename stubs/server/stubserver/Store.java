/*
 * Loads a JSON file into memory and, for each vehicle, builds a time-sorted list of track points
 * whose day offsets and HH:mm times become epoch milliseconds counted from today's local midnight;
 * a day-0 track that runs past load time is rescaled to end a minute before it. Track queries
 * filter by the current clock, so points that were in the future at load appear as time passes.
 * Visibility follows the company_id and branch_id fields, with company_id 0 seeing everything. The
 * sum method clips each point's state to the requested range, fills uncovered time with gap
 * segments, merges neighbours of one kind, folds parked stretches shorter than the minimum into
 * moving ones, and adds up the totals. The alert list joins stored entries with one entry per
 * point above the speed limit, newest first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in's data: an in-memory copy of data.json plus what is computed from it (vehicle
 * status, positions, time lines of the stored tracks). Callers hold the server lock.
 */
final class Store {
    static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;

    final JsonObject d;
    final ZoneId zone = ZoneId.systemDefault();
    final long loadedAt = System.currentTimeMillis();
    final Map<Integer, List<Pt>> tracks = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();

    /** One stored track point, its time resolved to epoch ms. */
    static final class Pt {
        final long t; final double lat, lon; final int spd; final boolean ign;
        Pt(long t, double lat, double lon, int spd, boolean ign) { this.t = t; this.lat = lat; this.lon = lon; this.spd = spd; this.ign = ign; }
        char kind() { return spd > 0 ? 'M' : ign ? 'I' : 'S'; }
    }

    /** A stretch of a time line: M moving, P parked (stopped or idle), G no data. */
    static final class Seg {
        char k; long t0, t1, run, idle, stop; double km, lat0, lon0, lat1, lon1; int max;
        long dur() { return t1 - t0; }
    }

    /** Totals of a vehicle over a range, with its segments. */
    static final class Sum {
        long run, idle, stop, inactive; double km; int max;
        final List<Seg> segs = new ArrayList<>();
        double avg() { return run > 0 ? km / (run / (double) HOUR) : 0; }
        List<Seg> trips() { List<Seg> l = new ArrayList<>(); for (Seg s : segs) if (s.k == 'M') l.add(s); return l; }
        List<Seg> stops() { List<Seg> l = new ArrayList<>(); for (Seg s : segs) if (s.k == 'P') l.add(s); return l; }
    }

    Store(Path file) throws IOException {
        d = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : arr("vehicles")) loadTrack(e.getAsJsonObject());
    }

    // ---------------------------------------------------------------- time

    long now() { return System.currentTimeMillis(); }

    long midnight(int dayOffset) { return LocalDate.now(zone).plusDays(dayOffset).atStartOfDay(zone).toInstant().toEpochMilli(); }

    long at(int day, String hhmm) {
        String[] p = hhmm.split(":");
        return midnight(day) + Integer.parseInt(p[0]) * HOUR + Integer.parseInt(p[1]) * MIN;
    }

    static String fmt(String pattern, long t) { return new SimpleDateFormat(pattern, Locale.ENGLISH).format(t); }
    static String dt(long t) { return fmt("dd-MM-yyyy HH:mm:ss", t); }
    static String day(long t) { return fmt("dd-MM-yyyy", t); }

    /** Duration as HH:mm (hours may pass 24). */
    static String hm(long ms) { long m = Math.max(0, ms) / MIN; return String.format(Locale.ENGLISH, "%02d:%02d", m / 60, m % 60); }
    static String hmShort(long ms) { long m = Math.max(0, ms) / MIN; return String.format(Locale.ENGLISH, "%d:%02d", m / 60, m % 60); }
    static String km(double v) { return String.format(Locale.ENGLISH, "%.2f", v); }

    private static final String[] DATE_FORMATS = {"dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy"};

    /** Parses the date forms the screens send (any run of blanks counts as one), or epoch ms; -1 if none fits. */
    static long parseDate(String s) {
        if (s == null) return -1;
        s = s.trim().replaceAll("\\s+", " ");
        if (s.matches("\\d{10,}")) return Long.parseLong(s);
        for (String f : DATE_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(f, Locale.ENGLISH);
            sdf.setLenient(false);
            try {
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                java.util.Date dd = sdf.parse(s, pos);
                if (dd != null && pos.getIndex() == s.length()) return dd.getTime();
            } catch (RuntimeException ignored) { }
        }
        return -1;
    }

    // ---------------------------------------------------------------- data access

    JsonArray arr(String name) {
        if (!d.has(name)) d.add(name, new JsonArray());
        return d.getAsJsonArray(name);
    }

    JsonObject settings() { return d.getAsJsonObject("settings"); }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
    static int num(JsonObject o, String k) { JsonElement e = o.get(k); try { return e == null || e.isJsonNull() ? 0 : e.getAsInt(); } catch (RuntimeException x) { return 0; } }
    static double dbl(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }
    static boolean bool(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }

    JsonObject byId(String coll, int id) {
        for (JsonElement e : arr(coll)) if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    String nameOf(String coll, int id) { JsonObject o = byId(coll, id); return o == null ? "" : str(o, "name"); }

    int nextId(String coll) {
        int m = 0;
        for (JsonElement e : arr(coll)) m = Math.max(m, num(e.getAsJsonObject(), "id"));
        return m + 1;
    }

    JsonObject userById(String id) {
        if (id == null || !id.trim().matches("\\d+")) return null;
        return byId("users", Integer.parseInt(id.trim()));
    }

    JsonObject userByLogin(String login) {
        for (JsonElement e : arr("users"))
            if (str(e.getAsJsonObject(), "login").equalsIgnoreCase(login.trim())) return e.getAsJsonObject();
        return null;
    }

    boolean isAll(JsonObject u, String k) { return u.has(k) && u.get(k).isJsonPrimitive() && "*".equals(u.get(k).getAsString()); }

    /** Screen ids a user holds: "*" means every screen the data names. */
    JsonArray screens(JsonObject u) {
        if (isAll(u, "screens")) return arr("screens").deepCopy();
        return u.has("screens") ? u.getAsJsonArray("screens").deepCopy() : new JsonArray();
    }

    boolean admin(JsonObject u) { return num(u, "company_id") == 0; }

    /** The vehicles a user may see: an explicit list, else those of the user's company (and branch), else all. */
    List<JsonObject> vehiclesOf(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray ids = u.has("vehicles") && u.get("vehicles").isJsonArray() ? u.getAsJsonArray("vehicles") : null;
        for (JsonElement e : arr("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            boolean ok;
            if (ids != null) ok = ids.contains(v.get("id"));
            else ok = admin(u) || (num(v, "company_id") == num(u, "company_id")
                    && (num(u, "branch_id") == 0 || num(v, "branch_id") == num(u, "branch_id")));
            if (ok) l.add(v);
        }
        return l;
    }

    JsonObject vehicleOf(JsonObject u, String id) {
        if (id == null) return null;
        for (JsonObject v : vehiclesOf(u)) if (str(v, "id").equals(id.trim())) return v;
        return null;
    }

    List<JsonObject> companiesOf(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (admin(u) || num(c, "id") == num(u, "company_id")) l.add(c);
        }
        return l;
    }

    List<JsonObject> branchesOf(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (admin(u) || num(b, "company_id") == num(u, "company_id") && (num(u, "branch_id") == 0 || num(b, "id") == num(u, "branch_id")))
                l.add(b);
        }
        return l;
    }

    JsonObject device(JsonObject v) {
        for (JsonElement e : arr("devices")) if (num(e.getAsJsonObject(), "vehicle_id") == num(v, "id")) return e.getAsJsonObject();
        return new JsonObject();
    }

    String imei(JsonObject v) { return str(device(v), "imei"); }

    String reseller(JsonObject u) { return nameOf("resellers", num(u, "reseller_id")); }

    // ---------------------------------------------------------------- tracks

    private void loadTrack(JsonObject v) {
        List<Pt> l = new ArrayList<>();
        long now = loadedAt;
        JsonObject tr = v.has("track") ? v.getAsJsonObject("track") : new JsonObject();
        for (String dayKey : tr.keySet()) {
            int day = Integer.parseInt(dayKey);
            List<Pt> dl = new ArrayList<>();
            for (JsonElement e : tr.getAsJsonArray(dayKey)) {
                JsonArray p = e.getAsJsonArray();
                dl.add(new Pt(at(day, p.get(0).getAsString()), p.get(1).getAsDouble(), p.get(2).getAsDouble(), p.get(3).getAsInt(), p.get(4).getAsInt() != 0));
            }
            if (day == 0 && !dl.isEmpty()) {
                // A day-0 track that would end in the future is squeezed into [midnight, now - 1 min].
                long m0 = midnight(0), last = dl.get(dl.size() - 1).t, end = now - MIN;
                if (last > end) {
                    double f = Math.max(0, end - m0) / (double) (last - m0);
                    List<Pt> s = new ArrayList<>();
                    for (Pt p : dl) s.add(new Pt(m0 + Math.round((p.t - m0) * f), p.lat, p.lon, p.spd, p.ign));
                    dl = s;
                }
            }
            l.addAll(dl);
        }
        l.sort(Comparator.comparingLong(p -> p.t));
        tracks.put(num(v, "id"), l);
    }

    /** The vehicle's points up to now. */
    List<Pt> track(int vid) {
        List<Pt> all = tracks.getOrDefault(vid, List.of()), l = new ArrayList<>();
        long n = now();
        for (Pt p : all) if (p.t <= n) l.add(p);
        return l;
    }

    Pt last(int vid) { List<Pt> l = track(vid); return l.isEmpty() ? null : l.get(l.size() - 1); }

    /** The last point at or before t (or the first point). */
    Pt at(int vid, long t) {
        Pt r = null;
        for (Pt p : track(vid)) { if (p.t <= t || r == null) r = p; else break; }
        return r;
    }

    static double hav(double la1, double lo1, double la2, double lo2) {
        double r1 = Math.toRadians(la1), r2 = Math.toRadians(la2), dl = Math.toRadians(la2 - la1), dn = Math.toRadians(lo2 - lo1);
        double a = Math.sin(dl / 2) * Math.sin(dl / 2) + Math.cos(r1) * Math.cos(r2) * Math.sin(dn / 2) * Math.sin(dn / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    static int bearing(double la1, double lo1, double la2, double lo2) {
        double r1 = Math.toRadians(la1), r2 = Math.toRadians(la2), dn = Math.toRadians(lo2 - lo1);
        double y = Math.sin(dn) * Math.cos(r2), x = Math.cos(r1) * Math.sin(r2) - Math.sin(r1) * Math.cos(r2) * Math.cos(dn);
        return (int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /** Heading at point i of a list: towards it from the previous point (or to the next when first). */
    static int angle(List<Pt> l, int i) {
        for (int j = i; j > 0; j--) {
            Pt a = l.get(j - 1), b = l.get(i);
            if (hav(a.lat, a.lon, b.lat, b.lon) > 0.01) return bearing(a.lat, a.lon, b.lat, b.lon);
        }
        if (i + 1 < l.size()) { Pt a = l.get(i), b = l.get(i + 1); return bearing(a.lat, a.lon, b.lat, b.lon); }
        return 0;
    }

    /** "Near X, City" from the nearest named place. */
    String place(double lat, double lon) {
        JsonObject places = d.getAsJsonObject("places");
        String best = null; double bd = Double.MAX_VALUE;
        for (String n : places.keySet()) {
            JsonArray p = places.getAsJsonArray(n);
            double dd = hav(lat, lon, p.get(0).getAsDouble(), p.get(1).getAsDouble());
            if (dd < bd) { bd = dd; best = n; }
        }
        String city = str(settings(), "city");
        if (best == null) return city;
        return (bd < 0.3 ? "" : String.format(Locale.ENGLISH, "%.1f km from ", bd)) + best + ", " + city;
    }

    /** RUNNING, IDLE, STOP, INACTIVE (no point today) or NODATA (no point at all). */
    String status(JsonObject v) {
        Pt p = last(num(v, "id"));
        if (p == null) return "NODATA";
        if (p.t < midnight(0)) return "INACTIVE";
        return p.kind() == 'M' ? "RUNNING" : p.kind() == 'I' ? "IDLE" : "STOP";
    }

    /** When the vehicle's present state began (its last run of same-kind points), or -1. */
    long since(JsonObject v) {
        List<Pt> l = track(num(v, "id"));
        if (l.isEmpty()) return -1;
        int i = l.size() - 1;
        char k = l.get(i).kind();
        while (i > 0 && l.get(i - 1).kind() == k) i--;
        return l.get(i).t;
    }

    long inactiveAfter() { return Math.max(1, num(settings(), "inactive_after_hours")) * HOUR; }

    long stopMin() { return Math.max(1, num(settings(), "stop_min_minutes")) * MIN; }

    /**
     * The time line of a vehicle over [from, to] (to capped at now): each stored point's state lasts
     * until the next point, or at most inactive_after_hours; time not covered counts as inactive.
     * Parked stretches shorter than stop_min_minutes are folded into the moving ones around them.
     */
    Sum sum(int vid, long from, long to) {
        Sum s = new Sum();
        long n = now(), lim = inactiveAfter();
        to = Math.min(to, n);
        if (to <= from) return s;
        List<Pt> l = track(vid);
        List<Seg> parts = new ArrayList<>();
        for (int i = 0; i < l.size(); i++) {
            Pt a = l.get(i), b = i + 1 < l.size() ? l.get(i + 1) : null;
            // a stopped device may stay silent for long; a moving or idling one reports within minutes
            long end = Math.min(b != null ? b.t : n, a.t + (a.kind() == 'S' ? lim : 15 * MIN));
            if (end <= a.t) continue;
            boolean reach = b != null && end == b.t;
            double dist = reach ? hav(a.lat, a.lon, b.lat, b.lon) : 0;
            boolean mv = dist > 0.05 || a.spd > 0;
            long c0 = Math.max(a.t, from), c1 = Math.min(end, to);
            if (c1 <= c0) continue;
            double f0 = (c0 - a.t) / (double) (end - a.t), f1 = (c1 - a.t) / (double) (end - a.t);
            Seg g = new Seg();
            g.k = mv ? 'M' : 'P'; g.t0 = c0; g.t1 = c1; g.km = dist * (f1 - f0);
            if (mv) { g.run = c1 - c0; g.max = Math.max(a.spd, reach ? b.spd : 0); }
            else if (a.ign) g.idle = c1 - c0; else g.stop = c1 - c0;
            double bl = reach ? b.lat : a.lat, bo = reach ? b.lon : a.lon;
            g.lat0 = a.lat + (bl - a.lat) * f0; g.lon0 = a.lon + (bo - a.lon) * f0;
            g.lat1 = a.lat + (bl - a.lat) * f1; g.lon1 = a.lon + (bo - a.lon) * f1;
            parts.add(g);
        }
        // gaps become 'G' parts, then neighbours of one kind merge
        List<Seg> all = new ArrayList<>();
        long cur = from;
        for (Seg g : parts) {
            if (g.t0 > cur) all.add(gap(cur, g.t0));
            all.add(g);
            cur = g.t1;
        }
        if (cur < to) all.add(gap(cur, to));
        List<Seg> m = merge(all);
        for (Seg g : m) if (g.k == 'P' && g.dur() < stopMin() && m.size() > 1) g.k = 'M';
        m = merge(m);
        for (Seg g : m) {
            s.run += g.run; s.idle += g.idle; s.stop += g.stop; s.km += g.km; s.max = Math.max(s.max, g.max);
            if (g.k == 'G') s.inactive += g.dur();
            s.segs.add(g);
        }
        return s;
    }

    private static Seg gap(long t0, long t1) { Seg g = new Seg(); g.k = 'G'; g.t0 = t0; g.t1 = t1; return g; }

    private static List<Seg> merge(List<Seg> in) {
        List<Seg> out = new ArrayList<>();
        for (Seg g : in) {
            Seg p = out.isEmpty() ? null : out.get(out.size() - 1);
            if (p != null && p.k == g.k && p.t1 == g.t0) {
                p.t1 = g.t1; p.run += g.run; p.idle += g.idle; p.stop += g.stop; p.km += g.km; p.max = Math.max(p.max, g.max);
                if (g.k != 'G') { p.lat1 = g.lat1; p.lon1 = g.lon1; }
            } else {
                Seg c = new Seg();
                c.k = g.k; c.t0 = g.t0; c.t1 = g.t1; c.run = g.run; c.idle = g.idle; c.stop = g.stop; c.km = g.km; c.max = g.max;
                c.lat0 = g.lat0; c.lon0 = g.lon0; c.lat1 = g.lat1; c.lon1 = g.lon1;
                out.add(c);
            }
        }
        return out;
    }

    /** Odometer reading at time t: the stored reading at the first point plus the distance since. */
    double odometer(JsonObject v, long t) {
        List<Pt> l = track(num(v, "id"));
        double o = dbl(v, "odometer");
        for (int i = 1; i < l.size() && l.get(i).t <= t; i++) o += hav(l.get(i - 1).lat, l.get(i - 1).lon, l.get(i).lat, l.get(i).lon);
        return o;
    }

    // ---------------------------------------------------------------- alerts

    /** Alerts of a vehicle up to now: the stored ones plus one per track point above the speed limit. */
    List<JsonObject> alerts(JsonObject v) {
        int vid = num(v, "id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr("alerts")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "vehicle_id") != vid) continue;
            long t = a.has("t") ? a.get("t").getAsLong() : at(num(a, "day"), str(a, "time"));
            if (t <= now()) l.add(alert(v, t, num(a, "type_id"), str(a, "text")));
        }
        int limit = num(v, "speed_limit");
        for (Pt p : track(vid))
            if (limit > 0 && p.spd > limit)
                l.add(alert(v, p.t, 1, "Speed " + p.spd + " " + str(settings(), "speed_unit") + " (limit " + limit + ")"));
        l.sort(Comparator.comparingLong((JsonObject a) -> a.get("t").getAsLong()).reversed());
        return l;
    }

    private JsonObject alert(JsonObject v, long t, int type, String text) {
        JsonObject a = new JsonObject();
        Pt p = at(num(v, "id"), t);
        a.addProperty("t", t);
        a.addProperty("type_id", type);
        a.addProperty("category", nameOf("alertTypes", type));
        a.addProperty("alert", text);
        a.addProperty("lat", p == null ? 0 : p.lat);
        a.addProperty("lon", p == null ? 0 : p.lon);
        a.addProperty("location", p == null ? "--" : place(p.lat, p.lon));
        return a;
    }

    int alertCount(JsonObject v, long from, long to) {
        int c = 0;
        for (JsonObject a : alerts(v)) { long t = a.get("t").getAsLong(); if (t >= from && t < to) c++; }
        return c;
    }

    int overspeedCount(JsonObject v, long from, long to) {
        int c = 0, lim = num(v, "speed_limit");
        for (Pt p : track(num(v, "id"))) if (p.t >= from && p.t < to && lim > 0 && p.spd > lim) c++;
        return c;
    }
}
