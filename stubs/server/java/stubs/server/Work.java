// Stand-in for the company's REST server: tasks, logbook entries and leave. Lists are built from the Store, so what
// is added, edited or deleted shows in the next list; uploads keep the file's name, size and bytes.
package stubs.server;

import static stubs.server.Server.Auth.USER;
import static stubs.server.Store.bool;
import static stubs.server.Store.copy;
import static stubs.server.Store.dbl;
import static stubs.server.Store.find;
import static stubs.server.Store.need;
import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers the task, logbook and leave routes on the server, and each handler reads or changes
 * the Store's JSON arrays in place, so a change shows in later replies. Access checks answer 404
 * for another person's record. A task must be assigned to or by the caller, a logbook entry must
 * carry the caller's Id, and a leave record must belong to the caller or to someone they manage. A
 * leave balance is the seeded balance for that type minus the weekdays of the owner's records of
 * that type that are not cancelled or declined. Adding or editing leave is refused when the days
 * exceed that balance, and each leave change adds a notification for the manager or the owner.
 * Each uploaded file is kept in the Store under a new id, and its URL is built from the server's
 * base address.
 */
final class Work {
    static final String AWAITING = "AWAIT MANAGER APPROVAL", APPROVED = "APPROVED", CANCELLED = "CANCELLED";
    private final Store st;
    private final Server srv;

    private Work(Server srv) { this.srv = srv; this.st = srv.store; }

    static void register(Server s) {
        Work w = new Work(s);
        // J. tasks
        s.route("POST", "Tasks", USER, w::taskList);
        s.route("GET", "Tasks/Task", USER, r -> w.task(w.ownTask(r, r.qi("taskId", 0))));
        s.route("POST", "Tasks/Create", USER, r -> w.saveTask(r, null));
        s.route("PATCH", "Tasks/Task", USER, r -> w.saveTask(r, w.ownTask(r, num(r.obj(), "TaskId", 0))));
        s.route("PATCH", "Tasks/Archive", USER, r -> {
            JsonObject b = r.obj();
            JsonObject t = w.ownTask(r, num(b, "taskId", num(b, "TaskId", 0)));
            boolean archived = !b.has("isArchived") || bool(b, "isArchived");
            t.addProperty("IsArchived", archived);
            b.addProperty("isArchived", archived);
            b.addProperty("d", true);
            return b;
        });
        s.route("GET", "Tasks/Assignees", USER, w::assignees);
        s.route("GET", "Tasks/Frequencies", USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement f : w.st.arr("taskFrequencies")) out.add(obj("Id", num(f, "Id", 0), "SchemaId", 1, "FrequencyDescription", str(f, "FrequencyDescription")));
            return out;
        });
        s.route("POST", "Tasks/Media", USER, r -> w.upload(r, w.ownTask(r, r.qi("TaskId", 0)), "TaskMediaItems"));
        // K. logbook
        s.route("GET", "Logbooks", USER, w::logbooks);
        s.route("GET", "Logbooks/Log", USER, r -> w.logbook(r, r.qi("Id", 0)));
        s.route("POST", "Logbooks/Log", USER, r -> w.saveLogbook(r, null));
        s.route("PATCH", "Logbooks/Log", USER, r -> w.saveLogbook(r, w.logbook(r, num(r.obj(), "LogbookId", 0))));
        s.route("DELETE", "Logbooks/Log", USER, r -> {
            w.st.arr("logbooks").remove(w.logbook(r, r.qi("Id", 0)));
            return obj("Message", "The logbook entry was deleted.");
        });
        s.route("GET", "MasterData/Personnel/LogbookLocations", USER, r -> w.st.arr("logbookLocations"));
        // the add and edit screens upload before the entry is saved (logbookId 0): the files then wait for the entry's MediaItems
        s.route("POST", "Logbooks/Media", USER, r -> w.upload(r, r.qi("logbookId", 0) == 0 ? null : w.logbook(r, r.qi("logbookId", 0)), "MediaItems"));
        // L. leave
        s.route("GET", "Leave/GetLeaveSummary", USER, w::leaveSummary);
        s.route("GET", "Leave/GetLeaveSummaryManager", USER, w::managerSummary);
        s.route("GET", "Leave/GetAllLeaveRecords", USER, w::allLeave);
        s.route("GET", "Leave/GetLeaveCalendar", USER, w::calendar);
        s.route("GET", "Leave/LeaveRecord", USER, r -> w.leaveOut(w.leave(r, r.qi("leaveRecordID", 0))));
        s.route("GET", "Leave/GetLeaveConfig", USER, r -> obj("WorkflowInformation", w.st.db.get("leaveWorkflow").getAsString(), "LeaveTypes", w.leaveTypes(r.user)));
        s.route("GET", "Leave/GetLeaveBalanceSummary", USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : w.leaveTypes(r.user)) out.add(obj("LeaveTypeName", str(t, "Name"), "LeaveTypeBalance", dbl(t, "Balance")));
            return out;
        });
        s.route("POST", "Leave/LeaveRecord", USER, w::addLeave);
        s.route("PATCH", "Leave/LeaveRecord", USER, w::updateLeave);
        s.route("POST", "Leave/Document", USER, r -> {
            JsonObject rec = w.leave(r, r.qi("leaveRecordID", 0));
            JsonArray out = new JsonArray();
            for (Files.Part f : r.files()) {
                int id = w.store(f);
                String name = f.name();
                // the edit screens show and save a document as DocumentName + "." + Extension
                int dot = name.lastIndexOf('.');
                rec.getAsJsonArray("Documents").add(obj("ID", id, "DocumentName", dot < 0 ? name : name.substring(0, dot), "DocumentURL", w.fileUrl(id, name),
                        "Extension", dot < 0 ? "" : name.substring(dot + 1)));
                out.add(obj("Uploaded", true, "Key", name, "Size", f.bytes().length));
            }
            return out;
        });
    }

    /** The absolute address of an uploaded file; the app reads the file name after "Download?id=". */
    private String fileUrl(int id, String name) {
        return srv.baseUrl() + "files/Download?id=" + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8) + "&key=" + id;
    }

    private int store(Files.Part f) {
        int id = st.newId();
        st.files.put(id, new Files.Stored(id, f.name(), f.bytes().length, f.bytes()));
        return id;
    }

    /** Stores each uploaded file and lists it on the task or logbook entry (if any); each reply names the file's
     *  form field (Key) and its URL (Message). */
    private JsonArray upload(Server.Req r, JsonObject owner, String listName) {
        if (owner != null && !owner.has(listName)) owner.add(listName, new JsonArray());
        JsonArray out = new JsonArray();
        for (Files.Part f : r.files()) {
            int id = store(f);
            String url = fileUrl(id, f.name());
            String lower = f.name().toLowerCase();
            if (owner != null) owner.getAsJsonArray(listName).add(listName.equals("MediaItems")
                    ? obj("Id", id, "SchemaId", 1, "ContentUrl", url, "MediaItemName", f.field())
                    : obj("Id", id, "SchemaId", 1, "Description", f.name(), "ContentUrl", url,
                          "IsVoiceNote", lower.endsWith(".m4a") || lower.endsWith(".mp3") || lower.endsWith(".wav") || lower.endsWith(".aac")));
            out.add(obj("Uploaded", true, "Message", url, "Key", f.field()));
        }
        if (out.isEmpty()) throw new Server.Fail(400, "No file was sent.");
        return out;
    }

    // ---- J

    private JsonObject ownTask(Server.Req r, int id) {
        JsonObject t = need(st.arr("tasks"), "TaskId", id, "Task");
        int me = num(r.user, "Id", 0);
        if (num(t, "AssignedToUserId", 0) != me && num(t, "AssignedByUserId", 0) != me) throw new Server.Fail(404, "Task " + id + " was not found.");
        return t;
    }

    private double taskProgress(JsonObject t) {
        if (bool(t, "TaskCompleted")) return 100;
        JsonArray steps = t.has("TaskSteps") ? t.getAsJsonArray("TaskSteps") : new JsonArray();
        if (steps.isEmpty()) return dbl(t, "PercentageComplete");
        int done = 0;
        for (JsonElement s : steps) if (bool(s, "Completed")) done++;
        return Math.round(done * 100.0 / steps.size());
    }

    private JsonObject task(JsonObject t) {
        JsonObject o = t.deepCopy();
        double p = taskProgress(t);
        o.addProperty("TaskProgress", p);
        o.addProperty("PercentageComplete", p);
        JsonObject by = st.userById(num(t, "AssignedByUserId", 0)), to = st.userById(num(t, "AssignedToUserId", 0));
        o.addProperty("AssignedByUser", by == null ? "" : Store.fullName(by));
        o.addProperty("AssignedToUser", to == null ? "" : Store.fullName(to));
        for (JsonElement s : o.getAsJsonArray("TaskSteps")) s.getAsJsonObject().addProperty("SchemaId", 1);
        return o;
    }

    private Object taskList(Server.Req r) {
        JsonObject b = r.obj();
        boolean byMe = bool(b, "FilterOnAssignedByUser");
        JsonObject crit = b.has("SearchCriteria") && b.get("SearchCriteria").isJsonObject() ? b.getAsJsonObject("SearchCriteria") : new JsonObject();
        int me = num(r.user, "Id", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("tasks")) {
            JsonObject t = task(e.getAsJsonObject());
            if (bool(t, "IsArchived")) continue;
            if (byMe ? num(t, "AssignedByUserId", 0) != me || num(t, "AssignedToUserId", 0) == me : num(t, "AssignedToUserId", 0) != me) continue;
            if (!has(str(t, "TaskName"), str(crit, "TaskName")) || !has(str(t, byMe ? "AssignedToUser" : "AssignedByUser"), str(crit, "Assignee"))) continue;
            if (!str(crit, "DueDate").isEmpty() && !sameDay(str(t, "DueDate"), str(crit, "DueDate"))) continue;
            if (!str(b, "CategoryColor").isEmpty() && !str(b, "CategoryColor").equalsIgnoreCase(str(t, "CategoryColor"))) continue;
            String pct = str(b, "ProgressPercentage");
            if (pct.matches("\\d+(\\.\\d+)?") && dbl(t, "TaskProgress") < Double.parseDouble(pct)) continue;
            out.add(t);
        }
        return out;
    }

    private static boolean has(String text, String part) { return part.isEmpty() || text.toLowerCase().contains(part.toLowerCase()); }

    private Object saveTask(Server.Req r, JsonObject existing) {
        JsonObject b = r.obj();
        if (existing == null && str(b, "TaskName").isBlank()) throw new Server.Fail(400, "A task needs a name.");
        JsonObject t = existing;
        if (t == null) {
            t = obj("TaskId", st.newId(), "AssignedByUserId", num(r.user, "Id", 0), "AssignedToUserId", num(r.user, "Id", 0), "IsArchived", false,
                    "TaskCompleted", false, "TaskSteps", new JsonArray(), "TaskMediaItems", new JsonArray(), "Created", Store.now());
            st.arr("tasks").add(t);
        }
        copy(b, t, "TaskName", "TaskDescription", "CategoryColor", "DueDate", "TaskStartTime", "TaskEndTime", "Comments", "EstimatedDurationHours",
                "EstimatedDurationMinutes", "IsRepeatable", "RepeatFrequencyId", "TaskLocation", "TaskCompleted", "PercentageComplete", "TaskSteps");
        // the add screen sends the due date as shown ("dd MMM yyyy"); the lists read it as ISO
        LocalDate due = str(t, "DueDate").contains("T") ? null : date(str(t, "DueDate"));
        if (due != null) t.addProperty("DueDate", due.atStartOfDay().format(Store.ISO));
        if (b.has("AssignedToUserId") && !b.get("AssignedToUserId").isJsonNull() && num(b, "AssignedToUserId", 0) > 0) {
            if (st.userById(num(b, "AssignedToUserId", 0)) == null) throw new Server.Fail(400, "The assignee is not known.");
            t.addProperty("AssignedToUserId", num(b, "AssignedToUserId", 0));
        }
        int stepId = 1;
        for (JsonElement s : t.getAsJsonArray("TaskSteps")) stepId = Math.max(stepId, num(s, "Id", 0) + 1);
        for (JsonElement s : t.getAsJsonArray("TaskSteps")) if (num(s, "Id", 0) == 0) s.getAsJsonObject().addProperty("Id", stepId++);
        return task(t);
    }

    private Object assignees(Server.Req r) {
        String q = r.q("searchCriteria") == null ? "" : r.q("searchCriteria");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!str(u, "Company").equals(str(r.user, "Company")) || !has(Store.fullName(u) + " " + str(u, "KnownAs") + " " + str(u, "EmployeeNumber"), q)) continue;
            out.add(obj("Id", num(u, "Id", 0), "FirstName", str(u, "FirstName"), "Surname", str(u, "Surname"), "KnownAs", str(u, "KnownAs"),
                    "EmployeeNumber", str(u, "EmployeeNumber"), "ImageUrl", "api/thumbnail/AspectRatioEmployee?id=" + str(u, "EmployeeNumber")));
        }
        return out;
    }

    // ---- K

    private JsonObject logbook(Server.Req r, int id) {
        JsonObject l = need(st.arr("logbooks"), "LogbookId", id, "Logbook entry");
        if (num(l, "EmployeeId", 0) != num(r.user, "Id", 0)) throw new Server.Fail(404, "Logbook entry " + id + " was not found.");
        l.addProperty("SchemaId", 1);
        return l;
    }

    private Object logbooks(Server.Req r) {
        String q = r.q("searchOption") == null ? "" : r.q("searchOption");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : st.arr("logbooks")) {
            JsonObject l = e.getAsJsonObject();
            if (num(l, "EmployeeId", 0) == num(r.user, "Id", 0)
                    && has(str(l, "Description") + " " + str(l, "LogLocationName") + " " + str(l, "PhysicalLocation"), q)) mine.add(l);
        }
        mine.sort((a, b) -> str(b, "LogDateTime").compareTo(str(a, "LogDateTime")));
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonObject l : mine) {
            LocalDate d = date(str(l, "LogDateTime"));
            String group = d == null ? "Older" : d.equals(today) ? "Today" : d.equals(today.minusDays(1)) ? "Yesterday"
                    : d.isAfter(today.minusDays(7)) ? "This week" : d.isAfter(today.minusDays(31)) ? "This month" : "Older";
            out.add(obj("LogbookId", num(l, "LogbookId", 0), "LogbookTime", str(l, "LogDateTime"), "TimelineGroup", group,
                    "Location", str(l, "LogLocationName").isEmpty() ? str(l, "PhysicalLocation") : str(l, "LogLocationName")));
        }
        return out;
    }

    private Object saveLogbook(Server.Req r, JsonObject existing) {
        JsonObject b = r.obj();
        if (str(b, "Description").isBlank() && existing == null) throw new Server.Fail(400, "A logbook entry needs a description.");
        JsonObject l = existing;
        if (l == null) {
            l = obj("LogbookId", st.newId(), "EmployeeId", num(r.user, "Id", 0), "SchemaId", 1, "MediaItems", new JsonArray(), "LogDateTime", Store.now(),
                    "LogLocationId", 0, "LogLocationName", "", "PhysicalLocation", "", "SignatureUrl", "", "DistanceTravelled", 0);
            st.arr("logbooks").add(l);
        }
        copy(b, l, "LogDateTime", "Description", "DistanceTravelled", "LogLocationId", "LogLocationName", "PhysicalLocation", "SignatureUrl");
        if (b.has("MediaItems") && b.get("MediaItems").isJsonArray()) l.add("MediaItems", b.get("MediaItems").deepCopy());
        if (str(l, "LogDateTime").isEmpty()) l.addProperty("LogDateTime", Store.now());
        JsonObject loc = find(st.arr("logbookLocations"), "Id", num(l, "LogLocationId", 0));
        if (loc != null && str(l, "LogLocationName").isEmpty()) l.addProperty("LogLocationName", str(loc, "Description"));
        return l;
    }

    // ---- L

    static LocalDate date(String s) {
        if (s == null || s.length() < 8) return null;
        for (String f : new String[] {"yyyy-MM-dd", "yyyy/MM/dd", "dd/MM/yyyy", "d MMM yyyy"}) {
            try {
                if (f.contains("MMM")) return LocalDate.parse(s.trim().replace("Sept", "Sep"), DateTimeFormatter.ofPattern(f, Locale.ENGLISH));
                return LocalDate.parse(s.length() >= 10 ? s.substring(0, 10) : s, DateTimeFormatter.ofPattern(f));
            } catch (Exception ignored) {
                // try the next form
            }
        }
        return null;
    }

    private static boolean sameDay(String a, String b) {
        LocalDate x = date(a), y = date(b);
        return x != null && x.equals(y);
    }

    private boolean mine(JsonObject rec, JsonObject user) { return str(rec, "EmployeeNumber").equals(str(user, "EmployeeNumber")); }

    private boolean managedBy(JsonObject rec, JsonObject manager) {
        JsonObject owner = st.userByNumber(str(rec, "EmployeeNumber"));
        return owner != null && str(owner, "Manager").equals(str(manager, "Username"));
    }

    private JsonObject leave(Server.Req r, int id) {
        JsonObject rec = need(st.arr("leaveRecords"), "LeaveRecordID", id, "Leave record");
        if (!mine(rec, r.user) && !managedBy(rec, r.user)) throw new Server.Fail(404, "Leave record " + id + " was not found.");
        return rec;
    }

    /** The app writes a status in several forms ("Awaiting Manager Approval", "AWAIT_EMPLOYEE_RESPONSE", "Approved" ...);
     *  records keep one: AWAIT MANAGER APPROVAL, AWAIT EMPLOYEE RESPONSE, APPROVED, DECLINED or CANCELLED. */
    static String status(String s) {
        String u = s.toUpperCase().replace('_', ' ');
        if (u.contains("MANAGER")) return AWAITING;
        if (u.contains("EMPLOYEE")) return "AWAIT EMPLOYEE RESPONSE";
        if (u.startsWith("APPROV")) return APPROVED;
        if (u.startsWith("DECLIN")) return "DECLINED";
        if (u.startsWith("CANCEL")) return CANCELLED;
        return "";
    }

    static boolean active(JsonObject rec) {
        String s = str(rec, "Status");
        return !s.equals(CANCELLED) && !s.equals("DECLINED");
    }

    /** Working days a record takes: weekdays from start to end, half for a half day, none for short time. */
    static double days(JsonObject rec) {
        String kind = str(rec, "LeaveBookingType").toLowerCase();
        if (kind.startsWith("short")) return 0;
        LocalDate a = date(str(rec, "StartDate")), b = date(str(rec, "EndDate"));
        if (a == null) return 0;
        if (b == null || b.isBefore(a)) b = a;
        double n = 0;
        for (LocalDate d = a; !d.isAfter(b); d = d.plusDays(1)) if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) n++;
        return kind.startsWith("half") ? n / 2 : n;
    }

    private double balance(JsonObject user, JsonObject type) {
        JsonObject balances = user.getAsJsonObject("LeaveBalances");
        double b = balances != null && balances.has(str(type, "Id")) ? balances.get(str(type, "Id")).getAsDouble() : 0;
        for (JsonElement e : st.arr("leaveRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (mine(rec, user) && active(rec) && str(rec, "LeaveType").equalsIgnoreCase(str(type, "Name"))) b -= days(rec);
        }
        return b;
    }

    private JsonArray leaveTypes(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement t : st.arr("leaveTypes")) {
            JsonObject o = t.getAsJsonObject().deepCopy();
            o.addProperty("Balance", balance(user, t.getAsJsonObject()));
            o.add("CustomNotification", null);
            out.add(o);
        }
        return out;
    }

    private JsonObject leaveOut(JsonObject rec) {
        JsonObject o = rec.deepCopy();
        JsonObject owner = st.userByNumber(str(rec, "EmployeeNumber"));
        JsonObject type = find(st.arr("leaveTypes"), "Name", str(rec, "LeaveType"));
        o.addProperty("SchemaID", 1);
        o.addProperty("EmployeeNameSurname", Store.fullName(owner));
        o.addProperty("EmployeePhoto", "api/thumbnail/AspectRatioEmployee?id=" + str(owner, "EmployeeNumber"));
        o.addProperty("LeaveTypeBalance", type == null ? 0 : balance(owner, type));
        o.addProperty("ProcessedStatus", str(rec, "Status").equalsIgnoreCase(AWAITING) ? "Pending" : "Processed");
        // the screens split it at ";": the summary before, the leave type after
        o.addProperty("SummaryDetail", days(rec) + " day(s) from " + str(rec, "StartDate").substring(0, 10)
                + " to " + str(rec, "EndDate").substring(0, Math.min(10, str(rec, "EndDate").length())) + ";" + str(rec, "LeaveType"));
        o.addProperty("SummaryAction", str(rec, "Status"));
        o.addProperty("Com\tment", str(rec, "Comment"));
        return o;
    }

    private List<JsonObject> records(JsonObject user, boolean asManager) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.arr("leaveRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (asManager ? managedBy(rec, user) : mine(rec, user)) out.add(rec);
        }
        out.sort((a, b) -> str(a, "StartDate").compareTo(str(b, "StartDate")));
        return out;
    }

    private static boolean upcoming(JsonObject rec) {
        LocalDate end = date(str(rec, "EndDate"));
        return end == null || !end.isBefore(LocalDate.now());
    }

    private static String range(JsonObject rec) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd MMM yyyy");
        LocalDate a = date(str(rec, "StartDate")), b = date(str(rec, "EndDate"));
        return a == null ? "" : b == null || a.equals(b) ? a.format(f) : a.format(f) + " - " + b.format(f);
    }

    private Object allLeave(Server.Req r) {
        boolean approvedOnly = r.qb("ApprovedOnly");
        JsonArray out = new JsonArray();
        for (JsonObject rec : records(r.user, r.qb("IsManager"))) {
            if (approvedOnly && !(str(rec, "Status").equals(APPROVED) && upcoming(rec))) continue;
            JsonObject o = leaveOut(rec);
            o.addProperty("LeaveTypeBalance", (int) Math.floor(dbl(o, "LeaveTypeBalance")));  // this list's model reads a whole number
            out.add(o);
        }
        return out;
    }

    private Object leaveSummary(Server.Req r) {
        JsonArray types = leaveTypes(r.user);
        JsonObject first = types.isEmpty() ? obj("Name", "", "Balance", 0) : types.get(0).getAsJsonObject();
        JsonObject next = null;
        for (JsonObject rec : records(r.user, false)) if (str(rec, "Status").equals(APPROVED) && upcoming(rec)) { next = rec; break; }
        return obj("CurrentLeaveType", str(first, "Name"), "CurrentBalance", dbl(first, "Balance"),
                "UpcomingLeaveDates", next == null ? "" : range(next), "UpcomingLeaveType", next == null ? "" : str(next, "LeaveType"));
    }

    private Object managerSummary(Server.Req r) {
        int total = 0, upcoming = 0, fresh = 0;
        JsonObject next = null;
        for (JsonObject rec : records(r.user, true)) {
            if (!active(rec)) continue;
            total++;
            if (str(rec, "Status").equalsIgnoreCase(AWAITING)) fresh++;
            if (str(rec, "Status").equals(APPROVED) && upcoming(rec)) {
                upcoming++;
                if (next == null) next = rec;
            }
        }
        return obj("TotalRequests", total, "UpcomingLeaveCount", upcoming, "UpcomingLeaveDates", next == null ? "" : range(next), "NewRequestCount", fresh);
    }

    private Object calendar(Server.Req r) {
        String when = r.q("calendarDate") == null ? "" : r.q("calendarDate").replaceAll("[^0-9]", "");
        LocalDate from, to;
        // the month views send a year and month, the year view only a year ("2027")
        if (when.length() >= 6) from = LocalDate.of(Integer.parseInt(when.substring(0, 4)), Integer.parseInt(when.substring(4, 6)), 1);
        else if (when.length() == 4) from = LocalDate.of(Integer.parseInt(when), 1, 1);
        else from = LocalDate.now().withDayOfMonth(1);
        if ("year".equalsIgnoreCase(r.q("timeSpan"))) {
            from = from.withDayOfYear(1);
            to = from.plusYears(1).minusDays(1);
        } else {
            to = from.plusMonths(1).minusDays(1);
        }
        JsonArray out = new JsonArray();
        for (JsonObject rec : records(r.user, r.qb("isManager"))) {
            LocalDate a = date(str(rec, "StartDate")), b = date(str(rec, "EndDate"));
            if (a == null || !active(rec) || a.isAfter(to) || (b == null ? a : b).isBefore(from)) continue;
            out.add(obj("Status", str(rec, "Status").replace(' ', '_'), "LeaveType", str(rec, "LeaveType"), "LeaveStartDate", str(rec, "StartDate"), "LeaveEndDate", str(rec, "EndDate")));
        }
        return out;
    }

    private Object addLeave(Server.Req r) {
        JsonObject b = r.obj();
        JsonObject type = find(st.arr("leaveTypes"), "Name", str(b, "LeaveType"));
        if (type == null) throw new Server.Fail(400, "Choose a leave type.");
        LocalDate start = date(str(b, "StartDate")), end = date(str(b, "EndDate"));
        if (start == null) throw new Server.Fail(400, "Choose the dates of your leave.");
        if (end != null && end.isBefore(start)) throw new Server.Fail(400, "The end date is before the start date.");
        JsonObject rec = obj("LeaveRecordID", st.newId(), "EmployeeNumber", str(r.user, "EmployeeNumber"), "Status", AWAITING, "Comment", "",
                "CancellationReason", "", "Documents", new JsonArray());
        copy(b, rec, "LeaveType", "LeaveBookingType", "StartDate", "EndDate", "StartTime", "EndTime", "Description");
        if (str(rec, "EndDate").isEmpty()) rec.addProperty("EndDate", str(rec, "StartDate"));
        isoDates(rec);
        double need = days(rec);
        if (need > balance(r.user, type)) throw new Server.Fail(400, "Not enough " + str(type, "Name") + " left: " + balance(r.user, type) + " day(s).");
        if (dbl(type, "MaxLeaveDays") > 0 && need > dbl(type, "MaxLeaveDays"))
            throw new Server.Fail(400, "At most " + dbl(type, "MaxLeaveDays") + " day(s) of " + str(type, "Name") + " may be booked at once.");
        st.arr("leaveRecords").add(rec);
        notify(str(r.user, "Manager"), "Request", "LeaveApproval", Store.fullName(r.user) + " asked for " + str(type, "Name") + ": " + range(rec), r.user);
        return leaveOut(rec);
    }

    /** The add screen sends the leave days as "yyyy-MM-dd"; like the real server, they are stored and returned as date-times (the edit screen parses "yyyy-MM-dd'T'HH:mm:ss"). */
    private static void isoDates(JsonObject rec) {
        for (String k : new String[] {"StartDate", "EndDate"}) {
            LocalDate d = str(rec, k).contains("T") ? null : date(str(rec, k));
            if (d != null) rec.addProperty(k, d.atStartOfDay().format(Store.ISO));
        }
    }

    /** The owner edits or cancels; the manager approves, declines or asks for information. */
    private Object updateLeave(Server.Req r) {
        JsonObject b = r.obj();
        JsonObject rec = leave(r, num(b, "LeaveRecordID", 0));
        String status = str(b, "Status");
        if (mine(rec, r.user)) {
            if (status(status).equals(CANCELLED)) {
                rec.addProperty("Status", CANCELLED);
                copy(b, rec, "CancellationReason");
            } else {
                JsonObject type = find(st.arr("leaveTypes"), "Name", str(b, "LeaveType").isEmpty() ? str(rec, "LeaveType") : str(b, "LeaveType"));
                if (type == null) throw new Server.Fail(400, "Choose a leave type.");
                JsonObject trial = rec.deepCopy();
                copy(b, trial, "LeaveType", "LeaveBookingType", "StartDate", "EndDate", "StartTime", "EndTime", "Description", "Comment");
                isoDates(trial);
                if (days(trial) > balance(r.user, type) + (active(rec) && str(rec, "LeaveType").equalsIgnoreCase(str(type, "Name")) ? days(rec) : 0))
                    throw new Server.Fail(400, "Not enough " + str(type, "Name") + " left.");
                copy(trial, rec, "LeaveType", "LeaveBookingType", "StartDate", "EndDate", "StartTime", "EndTime", "Description", "Comment");
                rec.addProperty("Status", AWAITING);
            }
            notify(str(r.user, "Manager"), "Request", "LeaveApprovalUpdate", Store.fullName(r.user) + " updated a leave request: " + str(rec, "Status"), r.user);
        } else {
            if (status(status).isEmpty()) throw new Server.Fail(400, "Choose approve, decline or ask for information.");
            rec.addProperty("Status", status(status));
            copy(b, rec, "Comment");
            if (b.has("Com\tment")) rec.addProperty("Comment", str(b, "Com\tment"));
            JsonObject owner = st.userByNumber(str(rec, "EmployeeNumber"));
            notify(str(owner, "Username"), "Request", "LeaveApprovalResponse", "Your " + str(rec, "LeaveType") + " (" + range(rec) + "): " + str(rec, "Status").toLowerCase(), r.user);
        }
        return obj("Message", "The leave record was updated.", "Status", str(rec, "Status"));
    }

    private void notify(String to, String type, String requestType, String message, JsonObject from) {
        if (to == null || to.isEmpty()) return;
        st.arr("notifications").add(obj("Id", st.newId(), "For", to, "Type", type, "RequestType", requestType, "Message", message,
                "ImageURL", "api/thumbnail/AspectRatioEmployee?id=" + str(from, "EmployeeNumber"), "Date", Store.now()));
    }
}
