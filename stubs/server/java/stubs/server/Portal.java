// Stand-in for the company's REST server: company settings, login, master data, my details, the learning portal
// (courses, pathways, steps, progress, favourites, ratings, resources, documents), achievements, notifications,
// assessments and surveys, and the files the app fetches from the system URL. Every reply is built from the Store.
package stubs.server;

import static stubs.server.Server.Auth.NONE;
import static stubs.server.Server.Auth.USER;
import static stubs.server.Store.bool;
import static stubs.server.Store.copy;
import static stubs.server.Store.find;
import static stubs.server.Store.ints;
import static stubs.server.Store.need;
import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds one Portal over the Server and its Store and maps each HTTP method and path template to a
 * handler, open (NONE) or for a signed-in user (USER); handlers return Gson trees or Server.Raw
 * bytes (HTML, PNG, PDF, zip), and throw Server.Fail with a status for unknown ids or bad input.
 * Per-user state is kept on the user's own JsonObject (Progress keyed by step id, LastAccessed,
 * Recent, Favourites, Actioned, Photo, Edited), created on first use by map and list. Pathway
 * progress is derived rather than stored: progressOf counts completed steps, counts a connector
 * step as done once its target node reaches 100, and averages the children of a category. Points,
 * levels, badges, achievements, the leaderboard and requirement statuses all build on that figure.
 * Status ids are the step type times ten plus 1, 2 or 3 (not started, viewed, completed), and a
 * step with an unfinished prerequisite is locked, so progress refuses to complete it and its
 * certificate gives 404.
 */
final class Portal {
    private final Store st;
    private final Server srv;

    private Portal(Server srv) { this.srv = srv; this.st = srv.store; }

    static void register(Server s) {
        Portal p = new Portal(s);
        // A. bootstrap and account
        s.route("GET", "company/settings/{key}", NONE, p::settings);
        s.route("GET", "images/{key}", NONE, r -> Files.pngRaw(Files.colour(str(p.company(r.p("key")), "PrimaryColor"))));
        s.route("GET", "images/{key}/{name}", NONE, r -> Files.pngRaw(Files.colour(str(p.company(r.p("key")), "PrimaryColor"))));
        s.route("POST", "Account/Login", NONE, r -> {
            JsonObject b = r.obj();
            return p.st.login(str(b, "CompanyCode"), str(b, "Username"), str(b, "Password"));
        });
        s.route("POST", "Account/PasswordChange", USER, p::changePassword);
        s.route("GET", "Account/ForgotPasswordUrl", NONE, r -> s.baseUrl() + "forgot-password?companyCode=" + r.q("companyCode"));
        s.route("GET", "forgot-password", NONE, r -> html("Reset your password",
                "Ask your administrator of company " + r.q("companyCode") + " to reset your password."));
        // B. settings and master data
        s.route("GET", "SchemaSettings", USER, p::schemaSettings);
        s.route("GET", "Users/MySettings", USER, p::mySettings);
        s.route("GET", "MasterData/StepTypes", USER, r -> p.edited(p.stepTypes(), "StepTypeId"));
        s.route("POST", "MasterData/StepTypes", USER, r -> p.byIds(p.stepTypes(), r));
        s.route("GET", "MasterData/StepTypeStatuses", USER, r -> p.edited(p.statuses(), "StepTypeStatusId"));
        s.route("POST", "MasterData/StepTypeStatuses", USER, r -> p.byIds(p.statuses(), r));
        s.route("GET", "MasterData/StepTypeInclusionsStatuses", USER, r -> p.edited(p.inclusions(), "InclusionStatusId"));
        s.route("POST", "MasterData/StepTypeInclusionsStatuses", USER, r -> p.byIds(p.inclusions(), r));
        s.route("GET", "MasterData/TrainingLevels", USER, r -> p.st.arr("trainingLevels"));
        s.route("GET", "MasterData/Leaderboard/Groups/{level}", USER, r -> p.groups());
        s.route("GET", "MasterData/NodeOverlays", USER, r -> p.overlays(null));
        s.route("POST", "MasterData/NodeOverlays", USER, r -> p.overlays(r.json().getAsJsonArray()));
        // C. my details
        s.route("GET", "MyDetails", USER, r -> p.myDetails(r.user));
        s.route("GET", "MyDetails/LastEdited", USER, r -> str(r.user, "Edited").isEmpty() ? p.st.db.get("started").getAsString() : str(r.user, "Edited"));
        s.route("PUT", "MyDetails", USER, p::putMyDetails);
        s.route("POST", "MyDetails/EmployeePhoto", USER, p::putPhoto);
        s.route("DELETE", "MyDetails/EmployeePhoto", USER, r -> { r.user.remove("Photo"); r.user.addProperty("Edited", Store.now()); return obj("Message", "The photo was removed."); });
        s.route("GET", "api/thumbnail/AspectRatioEmployee", NONE, p::thumbnail);
        // D. catalogue, favourites, training requirements
        s.route("GET", "LearningPortal/AllCourses", USER, r -> p.lastEdited(r.user, p.st.arr("nodes")));
        s.route("GET", "LearningPortal/Categories/{id}", USER, r -> p.lastEdited(r.user, p.children(r.pi("id"))));
        s.route("POST", "LearningPortal/System/Nodes", USER, r -> p.each(ints(r.json()), id -> p.nodeDetail(p.node(id))));
        s.route("POST", "LearningPortal/User/Nodes", USER, r -> p.each(ints(r.json()), id -> p.nodeStatus(r.user, p.node(id))));
        s.route("GET", "LearningPortal/Courses", USER, r -> p.nodeDetail(p.node(Integer.parseInt(r.q("id")))));
        s.route("PUT", "LearningPortal/Pathways/Favourites", USER, p::favourites);
        s.route("GET", "RedirectCode", USER, r -> {
            JsonObject n = need(p.st.arr("nodes"), "RedirectCode", r.q("redirectCode"), "Redirect code");
            JsonArray a = new JsonArray();
            a.add(obj("Name", "NodeId", "Value", str(n, "Id")));
            a.add(obj("Name", "NodeType", "Value", str(n, "Type")));
            return a;
        });
        s.route("GET", "TrainingRequirements", USER, r -> p.requirements(r.user, null, null));
        s.route("GET", "TrainingRequirements/{type}/{typeId}", USER, p::requirementDetails);
        s.route("GET", "MyTrainingRequirements", USER, r -> p.requirements(r.user, null, null));
        s.route("GET", "MyTrainingRequirements/Refresh", USER, r -> obj("Message", "Training requirements refreshed.", "Count", p.st.arr("trainingRequirements").size()));
        s.route("GET", "MyTrainingRequirements/{type}/{typeId}", USER, r -> p.requirements(r.user, r.p("type"), Integer.parseInt(r.p("typeId"))));
        // E. steps, progress, documents, additional resources
        s.route("PUT", "LearningPortal/Pathways/StepProgress", USER, r -> p.progress(r.user, r.obj()));
        s.route("PUT", "LearningPortal/Pathways/StepProgresses", USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.json().getAsJsonArray()) out.add(p.progress(r.user, e.getAsJsonObject()));
            return out;
        });
        s.route("POST", "LearningPortal/Pathways/Nodes/AdditionalResources", USER, r -> p.resources(r, false));
        s.route("POST", "LearningPortal/Pathways/AdditionalResources/Sync", USER, r -> p.resources(r, true));
        s.route("POST", "LearningPortal/Pathways/AdditionalResources/DownloadPackage", USER, r -> {
            Map<String, byte[]> files = new LinkedHashMap<>();
            for (int id : ints(r.json())) {
                JsonObject[] res = p.resource(id);
                files.put(p.resourceFileName(res[1]), p.resourcePdf(res[0], res[1]));
            }
            return Files.zipRaw(files);
        });
        s.route("GET", "LearningPortal/Pathways/AdditionalResources/{id}/Download", USER, r -> {
            JsonObject[] res = p.resource(r.pi("id"));
            p.actioned(r.user).add(r.pi("id"));
            return new Server.Raw(p.resourcePdf(res[0], res[1]), "application/pdf");
        });
        s.route("GET", "LearningPortal/Pathways/{nodeId}", USER, r -> p.stepLastEdited(r.user, p.node(r.pi("nodeId"))));
        s.route("GET", "LearningPortal/Pathways/{nodeId}/Steps/{stepId}", USER, r -> p.structure(r.user, p.node(r.pi("nodeId")), p.step(r.pi("stepId"))[1]));
        s.route("POST", "LearningPortal/System/Steps", USER, r -> p.each(ints(r.json()), id -> p.downloaded(r.user, p.step(id))));
        s.route("POST", "LearningPortal/User/Steps", USER, r -> p.each(ints(r.json()), id -> p.downloaded(r.user, p.step(id))));
        s.route("GET", "LearningPortal/Pathways/{nodeId}/Download", USER, r -> {
            JsonObject n = p.node(r.pi("nodeId"));
            JsonArray out = new JsonArray();
            for (JsonElement step : p.steps(n)) out.add(p.downloaded(r.user, new JsonObject[] {n, step.getAsJsonObject()}));
            return out;
        });
        s.route("POST", "LearningPortal/Pathways/{nodeId}/{stepId}/StepLog", USER, r -> p.stepLog(r.user, p.node(r.pi("nodeId")), p.step(r.pi("stepId"))[1]));
        s.route("PUT", "LearningPortal/Pathways/{nodeId}/LogEnd", USER, r -> {
            p.map(r.user, "LastAccessed").addProperty(r.p("nodeId"), Store.now());
            return obj("NodeId", r.pi("nodeId"), "Progress", p.progressOf(r.user, p.node(r.pi("nodeId"))));
        });
        s.route("GET", "Documents/PathwayDocuments/{id}", USER, r -> p.document("DocumentId", r.pi("id")));
        s.route("GET", "Documents/LearningGuides/{id}", USER, r -> p.document("LearningGuideId", r.pi("id")));
        // F. ratings
        s.route("GET", "LearningPortal/Pathways/{nodeId}/Rating", USER, r -> p.rating(r.user, p.node(r.pi("nodeId")), r.qi("offset", 0), r.qi("limit", 1000)));
        s.route("PUT", "LearningPortal/Pathways/{nodeId}/Rating", USER, p::putRating);
        // G. achievements and leaderboard
        s.route("GET", "Achievements", USER, r -> p.achievements(r.user));
        s.route("GET", "Achievements/Badges", USER, r -> p.badges(r.user));
        s.route("GET", "Achievements/Leaderboard/{level}/{group}/{orderBy}", USER, p::leaderboard);
        // H. notifications (the app's path is "{v}/ ", a single space)
        s.route("GET", "%20", USER, r -> p.notifications(r.user));
        s.route("GET", "Notifications", USER, r -> p.notifications(r.user));
        s.route("GET", "Notifications/Count", USER, r -> p.news(r.user, Work.date(r.q("date"))));
        // I. assessments and surveys, with the pages they open
        s.route("GET", "Assessments/ListAssessments", USER, r -> p.assessments(r.user, "assessment"));
        s.route("GET", "Assessments/ListSurveys", USER, r -> p.assessments(r.user, "survey"));
        s.route("GET", "assessments/{id}", NONE, r -> {
            JsonObject a = need(p.st.arr("assessments"), "Id", r.p("id"), "Assessment");
            return html(str(a, "Name"), "<a href=\"" + r.p("id") + "/complete?user=" + r.q("user") + "\">Finish</a>");
        });
        s.route("GET", "assessments/{id}/complete", NONE, r -> {
            JsonObject a = need(p.st.arr("assessments"), "Id", r.p("id"), "Assessment");
            a.getAsJsonObject("CompletedBy").addProperty(r.q("user"), Store.now());
            return html(str(a, "Name"), "Completed. You may close this page.");
        });
        // files under the system URL
        s.route("GET", "content/images/{name}", NONE, r -> Files.pngRaw(Files.colour(r.p("name"))));
        s.route("GET", "content/movies/{name}", NONE, r -> new Server.Raw(("movie " + r.p("name")).getBytes(StandardCharsets.UTF_8), "video/mp4"));
        s.route("GET", "content/packages/{name}", NONE, p::packageZip);
        s.route("GET", "content/certificates/{stepId}/{user}", NONE, p::certificate);
        s.route("GET", "content/achievements/{id}", NONE, r -> {
            JsonObject a = need(p.st.arr("achievements"), "Id", r.p("id"), "Achievement");
            if (!bool(a, "Completed")) throw new Server.Fail(404, "No certificate has been earned.");
            return Files.pdfRaw("Certificate of achievement", Store.fullName(p.st.user(str(a, "Username"))),
                    "has completed the " + str(a, "Type").toLowerCase() + " " + str(a, "Title"), "on " + str(a, "EndDate").substring(0, 10));
        });
        s.route("GET", "files/Download", NONE, r -> {
            Files.Stored f = p.st.files.get(r.qi("key", 0));
            if (f == null) throw new Server.Fail(404, "The file was not found.");
            return new Server.Raw(f.bytes(), Files.type(f.name()));
        });
    }

    static Server.Raw html(String title, String body) {
        String h = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
        return new Server.Raw(h.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    interface Fn { JsonElement apply(int id); }

    private JsonArray each(List<Integer> ids, Fn f) {
        JsonArray out = new JsonArray();
        for (int id : ids) out.add(f.apply(id));
        return out;
    }

    // ---- A, B

    private JsonObject company(String key) {
        JsonObject c = st.company(key.trim());
        if (c == null) throw new Server.Fail(404, "The company key '" + key + "' is not known.");
        return c;
    }

    private Object settings(Server.Req r) {
        JsonObject c = company(r.p("key"));
        String root = srv.baseUrl();
        String host = root.substring(0, root.length() - 1);
        return obj("SystemUrl", host, "BaseURL", root + "i/api", "CompanyCode", str(c, "CompanyCode"), "Theme", str(c, "Theme"),
                "PrimaryColor", str(c, "PrimaryColor"), "MaxAPIAvailable", num(c, "MaxAPIAvailable", 17), "SchemaId", num(c, "SchemaId", 1),
                "SSLPublicKeyMobileConfig", "", "SSLPublicKeyClientDomain", "", "MultiTenantAddress", host,
                "EncryptionKey", str(c, "EncryptionKey"), "IdentityAPIEndPoint", root + "identity", "AccountAPIEndPoint", root + "i/api",
                "JobProfilerAPIEndPoint", root + "jobs", "PerformanceManagementAPIEndPoint", root + "pm",
                "ContentManagementAPIEndPoint", root + "content", "NotificationAPIEndPoint", root + "i/api");
    }

    private Object changePassword(Server.Req r) {
        JsonObject b = r.obj();
        String key = str(st.companyOf(r.user), "EncryptionKey");
        String old = b.has("oldPassword") ? str(b, "oldPassword") : str(b, "OldPassword");
        if (!str(r.user, "Password").equals(plain(old, key))) throw new Server.Fail(400, "The current password is incorrect.");
        String pw = plain(b.has("newPassword") ? str(b, "newPassword") : str(b, "NewPassword"), key);
        if (pw.length() < 6) throw new Server.Fail(400, "The new password must be at least 6 characters long.");
        r.user.addProperty("Password", pw);
        return obj("Username", r.username(), "SchemaId", num(st.companyOf(r.user), "SchemaId", 1), "EmployeeNumber", str(r.user, "EmployeeNumber"),
                "Token", null, "IdentityAccessToken", null);
    }

    /** A password sent encrypted (as the change-password screen does: SHA-256 of "" as key; or as at login) or, failing that, as given. */
    private static String plain(String s, String key) {
        try {
            return Store.decryptSha(s, "");
        } catch (Exception e) {
            try {
                return Store.decryptCBC(s, key);
            } catch (Exception e2) {
                return s;
            }
        }
    }

    private JsonArray schemaSettings(Server.Req r) {
        JsonArray a = st.arr("schemaSettings").deepCopy();
        String manager = st.team(r.user).isEmpty() ? "0" : "1";
        a.add(obj("Name", "LeaveManager", "Value", manager));
        a.add(obj("Name", "LineManager", "Value", manager));
        for (JsonElement e : a) copy(obj("name", str(e, "Name"), "value", str(e, "Value")), e.getAsJsonObject(), "name", "value");
        return a;
    }

    private JsonArray mySettings(Server.Req r) {
        String manager = st.team(r.user).isEmpty() ? "0" : "1";
        JsonArray a = new JsonArray();
        a.add(obj("Name", "LeaveManager", "Value", manager));
        a.add(obj("Name", "LineManager", "Value", manager));
        a.add(obj("Name", "MyDetailsURL", "Value", srv.baseUrl() + "forgot-password?companyCode=" + str(st.companyOf(r.user), "CompanyCode")));
        return a;
    }

    private JsonArray stepTypes() {
        JsonArray out = new JsonArray();
        for (JsonElement t : st.arr("stepTypes")) {
            JsonObject o = t.getAsJsonObject().deepCopy();
            o.addProperty("SchemaId", 1);
            o.addProperty("StepType", num(t, "Id", 0));
            out.add(o);
        }
        return out;
    }

    /** Each step type has three statuses: not started (default), viewed, and completed ("Success", progress 3). */
    private JsonArray statuses() {
        JsonArray out = new JsonArray();
        String[][] kinds = {{"STATUS_NOTSTARTED", "Not started", "None"}, {"STATUS_VIEWED", "Viewed", "Pending"}, {"STATUS_COMPLETED", "Completed", "Success"}};
        for (JsonElement t : st.arr("stepTypes")) {
            int type = num(t, "Id", 0);
            for (int k = 0; k < 3; k++) {
                out.add(obj("Id", type * 10 + k + 1, "SchemaId", 1, "StepType", type, "StepTypeStatus", type * 10 + k + 1,
                        "Title", kinds[k][1], "EventCode", kinds[k][0], "ImageType", kinds[k][2], "IsDefault", k == 0, "ProgressStatus", k + 1));
            }
        }
        return out;
    }

    /** A prerequisite counts as met by the completed status of its step type. */
    private JsonArray inclusions() {
        JsonArray out = new JsonArray();
        for (JsonElement s : statuses()) {
            if (num(s, "ProgressStatus", 0) == 3)
                out.add(obj("Id", num(s, "Id", 0), "SchemaId", 1, "StepTypeStatus", num(s, "Id", 0), "ValidStepTypeStatus", num(s, "Id", 0)));
        }
        return out;
    }

    private JsonArray edited(JsonArray items, String idName) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(obj(idName, num(e, "Id", 0), "SystemEditedDate", st.db.get("started").getAsString()));
        return out;
    }

    private JsonArray byIds(JsonArray items, Server.Req r) {
        List<Integer> ids = ints(r.json());
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (ids.isEmpty() || ids.contains(num(e, "Id", 0))) out.add(e);
        return out;
    }

    private JsonArray groups() {
        JsonArray out = new JsonArray();
        for (JsonElement g : st.arr("leaderboardGroups"))
            out.add(obj("Id", num(g, "Id", 0), "Title", str(g, "Title"), "id", num(g, "Id", 0), "title", str(g, "Title")));
        return out;
    }

    /** A zip of overlay PNGs named Shape_RRGGBB.png, for the node overlays in use or the ones asked for. */
    private Server.Raw overlays(JsonArray asked) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        JsonArray wanted = asked;
        if (wanted == null) {
            wanted = new JsonArray();
            for (JsonElement n : st.arr("nodes")) wanted.add(obj("OverlayShape", str(n, "OverlayShape"), "Colour", str(n, "OverlayColour")));
        }
        for (JsonElement w : wanted) {
            if (str(w, "OverlayShape").isEmpty()) continue;
            files.put(str(w, "OverlayShape") + str(w, "Colour").replace('#', '_') + ".png", Files.png(16, 16, Files.colour(str(w, "Colour"))));
        }
        return Files.zipRaw(files);
    }

    // ---- C

    private JsonObject myDetails(JsonObject u) {
        return obj("Id", num(u, "Id", 0), "FirstName", str(u, "FirstName"), "KnownAs", str(u, "KnownAs"), "Surname", str(u, "Surname"),
                "CellNumber", str(u, "CellNumber"), "Email", str(u, "Email"), "Birthday", str(u, "Birthday"), "EmployeeNumber", str(u, "EmployeeNumber"),
                "ImageUrl", "api/thumbnail/AspectRatioEmployee?id=" + str(u, "EmployeeNumber"), "TotalPoints", points(u),
                "TrainingLevelId", level(u), "isDeleted", false);
    }

    private Object putMyDetails(Server.Req r) {
        JsonObject b = r.obj();
        if (b.has("Email") && !str(b, "Email").isEmpty() && !str(b, "Email").contains("@"))
            throw new Server.Fail(400, "The email address is not valid.");
        copy(b, r.user, "FirstName", "KnownAs", "Surname", "CellNumber", "Email", "Birthday");
        r.user.addProperty("Edited", Store.now());
        return myDetails(r.user);
    }

    private Object putPhoto(Server.Req r) {
        List<Files.Part> files = r.files();
        if (files.isEmpty()) throw new Server.Fail(400, "No photo was sent.");
        Files.Part f = files.get(0);
        int id = st.newId();
        st.files.put(id, new Files.Stored(id, f.name(), f.bytes().length, f.bytes()));
        r.user.addProperty("Photo", id);
        r.user.addProperty("Edited", Store.now());
        return obj("Message", "The photo was saved.", "FileName", f.name(), "Size", f.bytes().length);
    }

    private Server.Raw thumbnail(Server.Req r) {
        JsonObject u = st.userByNumber(r.q("id"));
        if (u == null) throw new Server.Fail(404, "No employee " + r.q("id") + ".");
        if (u.has("Photo")) {
            Files.Stored f = st.files.get(num(u, "Photo", 0));
            return new Server.Raw(f.bytes(), Files.type(f.name()));
        }
        return Files.pngRaw(Files.colour(Store.fullName(u)));
    }

    // ---- D, E: nodes and steps

    JsonObject node(int id) { return need(st.arr("nodes"), "Id", id, "Node"); }

    private JsonArray steps(JsonObject node) { return node.has("Steps") ? node.getAsJsonArray("Steps") : new JsonArray(); }

    /** {node, step} for a step id. */
    private JsonObject[] step(int stepId) {
        for (JsonElement n : st.arr("nodes"))
            for (JsonElement s : steps(n.getAsJsonObject()))
                if (num(s, "StepId", 0) == stepId) return new JsonObject[] {n.getAsJsonObject(), s.getAsJsonObject()};
        throw new Server.Fail(404, "Step " + stepId + " was not found.");
    }

    private JsonArray children(int parent) {
        JsonArray out = new JsonArray();
        for (JsonElement n : st.arr("nodes")) {
            List<Integer> parents = ints(n.getAsJsonObject().get("ParentNodeIds"));
            if (parent == 0 ? parents.isEmpty() : parents.contains(parent)) out.add(n);
        }
        return out;
    }

    private JsonObject map(JsonObject user, String name) {
        if (!user.has(name)) user.add(name, new JsonObject());
        return user.getAsJsonObject(name);
    }

    private JsonArray list(JsonObject user, String name) {
        if (!user.has(name)) user.add(name, new JsonArray());
        return user.getAsJsonArray(name);
    }

    private JsonArray actioned(JsonObject user) { return list(user, "Actioned"); }

    private int typeId(JsonObject step) {
        JsonObject t = find(st.arr("stepTypes"), "EventCode", str(step, "Type"));
        return t == null ? 0 : num(t, "Id", 0);
    }

    private JsonObject progressRecord(JsonObject user, JsonObject step) {
        JsonElement p = map(user, "Progress").get(str(step, "StepId"));
        return p == null ? null : p.getAsJsonObject();
    }

    private boolean completed(JsonObject user, JsonObject node, JsonObject step) {
        if (str(step, "Type").equals("LINKITEM_PATHWAY_CONNECTOR") && step.has("Content"))
            return progressOf(user, node(num(step.getAsJsonObject("Content"), "ConnectorNodeId", 0))) >= 100;
        JsonObject p = progressRecord(user, step);
        return p != null && bool(p, "IsCompleted");
    }

    /** Percentage of a pathway's steps completed, or the average over a category's children. */
    double progressOf(JsonObject user, JsonObject node) {
        JsonArray steps = steps(node);
        if (str(node, "Type").equals("NODE_CATEGORY")) {
            JsonArray kids = children(num(node, "Id", 0));
            double sum = 0;
            for (JsonElement k : kids) sum += progressOf(user, k.getAsJsonObject());
            return kids.isEmpty() ? 0 : Math.round(sum / kids.size());
        }
        if (steps.isEmpty()) return 0;
        int done = 0;
        for (JsonElement s : steps) if (completed(user, node, s.getAsJsonObject())) done++;
        return Math.round(done * 100.0 / steps.size());
    }

    private double[] ratingStats(JsonObject node) {
        JsonArray rs = node.has("Ratings") ? node.getAsJsonArray("Ratings") : new JsonArray();
        double sum = 0;
        for (JsonElement e : rs) sum += num(e, "Rating", 0);
        return new double[] {rs.size(), rs.isEmpty() ? 0 : Math.round(sum * 10 / rs.size()) / 10.0};
    }

    JsonObject nodeDetail(JsonObject n) {
        double[] rating = ratingStats(n);
        int size = 0;
        for (JsonElement s : steps(n)) if (s.getAsJsonObject().has("Content")) size += num(s.getAsJsonObject().get("Content"), "ContentSize", 0);
        JsonObject o = obj("Id", num(n, "Id", 0), "Type", str(n, "Type"), "SchemaId", 1, "SchemaInfo", null, "Title", str(n, "Title"),
                "DescriptionHeader", str(n, "Title"), "Description", str(n, "Description"), "ImageUrl", str(n, "ImageUrl"),
                "Priority", num(n, "Priority", 0), "DisplayOrder", num(n, "DisplayOrder", 0), "ShowAsShortcut", false, "AutoStartStep", false,
                "TotalRatings", (int) rating[0], "OverallRating", rating[1], "NodeSize", size,
                "OverlayShape", str(n, "OverlayShape"), "OverlayColour", str(n, "OverlayColour"), "TagLine", str(n, "TagLine"),
                "TagTextColour", "#FFFFFF", "TagBackgroundColour", str(n, "OverlayColour"), "NewTag", bool(n, "NewTag"),
                "TaglinePosition", "Top", "NodeDisplayType", n.has("NodeDisplayType") ? str(n, "NodeDisplayType") : "Default");
        o.add("ParentNodeIds", n.get("ParentNodeIds").deepCopy());
        o.add("Classes", n.has("Classes") ? n.get("Classes").deepCopy() : new JsonArray());
        return o;
    }

    JsonObject nodeStatus(JsonObject user, JsonObject n) {
        boolean connector = false;
        for (JsonElement s : steps(n)) connector |= str(s, "Type").equals("LINKITEM_PATHWAY_CONNECTOR");
        return obj("NodeId", num(n, "Id", 0), "IsRecent", list(user, "Recent").contains(n.get("Id")),
                "IsFavourite", list(user, "Favourites").contains(n.get("Id")), "HasConnector", connector, "Progress", progressOf(user, n));
    }

    private JsonArray lastEdited(JsonObject user, JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            int completedBy = 0;
            for (JsonElement u : st.arr("users")) if (progressOf(u.getAsJsonObject(), n) >= 100) completedBy++;
            out.add(obj("NodeId", num(n, "Id", 0), "NodeLastEditedDate", str(n, "Edited"), "EmployeeProgressLastEditedDate", userEdited(user, n),
                    "CompletedCount", completedBy, "OverallRating", ratingStats(n)[1]));
        }
        return out;
    }

    private String userEdited(JsonObject user, JsonObject node) {
        String last = str(node, "Edited");
        for (JsonElement s : steps(node)) {
            JsonObject p = progressRecord(user, s.getAsJsonObject());
            if (p != null && str(p, "StatusDate").compareTo(last) > 0) last = str(p, "StatusDate");
        }
        return last;
    }

    private Object favourites(Server.Req r) {
        JsonArray favs = list(r.user, "Favourites");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.json().getAsJsonArray()) {
            JsonObject n = node(num(e, "nodeId", 0));
            favs.remove(n.get("Id"));
            if (bool(e, "isFavourite")) favs.add(n.get("Id"));
            out.add(nodeStatus(r.user, n));
        }
        return out;
    }

    /** The requirement groups (no type given) or the entries under one group; TRAININGTYPE_NONE entries are nodes. */
    private JsonArray requirements(JsonObject user, String type, Integer typeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("trainingRequirements")) {
            if (type == null ? e.getAsJsonObject().has("ParentType")
                    : !(str(e, "ParentType").equalsIgnoreCase(type) && num(e, "ParentTypeId", 0) == typeId)) continue;
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.remove("ParentType");
            t.remove("ParentTypeId");
            double p = requirementProgress(user, e.getAsJsonObject());
            t.addProperty("Status", p >= 100 ? "Completed" : p > 0 ? "In Progress" : "");
            out.add(t);
        }
        return out;
    }

    private double requirementProgress(JsonObject user, JsonObject t) {
        if (str(t, "Type").equalsIgnoreCase("TRAININGTYPE_NONE")) return progressOf(user, node(num(t, "TypeItemId", 0)));
        double sum = 0;
        int n = 0;
        for (JsonElement c : st.arr("trainingRequirements"))
            if (str(c, "ParentType").equalsIgnoreCase(str(t, "Type")) && num(c, "ParentTypeId", 0) == num(t, "TypeItemId", 0)) {
                sum += requirementProgress(user, c.getAsJsonObject());
                n++;
            }
        return n == 0 ? 0 : sum / n;
    }

    private Object requirementDetails(Server.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement t : requirements(r.user, r.p("type"), Integer.parseInt(r.p("typeId")))) {
            if (!str(t, "Type").equalsIgnoreCase("TRAININGTYPE_NONE")) continue;
            JsonObject n = node(num(t, "TypeItemId", 0));
            double p = progressOf(r.user, n);
            JsonObject own = ownRating(r.user, n);
            out.add(obj("Id", num(n, "Id", 0), "Title", str(n, "Title"), "Description", str(n, "Description"), "ImageUrl", str(n, "ImageUrl"),
                    "Action", p > 0 ? 2 : 1, "ActionUrl", "", "ActivityId", num(n, "Id", 0), "AverageRating", ratingStats(n)[1],
                    "Completed", p >= 100 ? 1 : 0, "CompletionDate", p >= 100 ? userEdited(r.user, n) : null,
                    "DisplayOrder", num(n, "DisplayOrder", 0), "Expiry", null, "HasConnector", nodeStatus(r.user, n).get("HasConnector"),
                    "IsCategory", str(n, "Type").equals("NODE_CATEGORY"), "IsFavourite", list(r.user, "Favourites").contains(n.get("Id")),
                    "IsTargetAudience", true, "PathwayItemTrainingType", str(t, "Type"), "Priority", num(n, "Priority", 0), "Progress", p,
                    "Rating", own == null ? 0 : num(own, "Rating", 0), "RatingComment", own == null ? "" : str(own, "Comment"),
                    "Schema", "", "SchemaId", 1, "SkillProgrammeId", 0, "Status", p >= 100 ? 2 : p > 0 ? 1 : 0));
        }
        return out;
    }

    // ---- E

    private JsonObject stepLastEdited(JsonObject user, JsonObject n) {
        JsonArray structure = new JsonArray();
        for (JsonElement s : steps(n)) structure.add(structure(user, n, s.getAsJsonObject()));
        JsonObject badge = n.has("Badge") ? n.getAsJsonObject("Badge") : null;
        JsonElement last = map(user, "LastAccessed").get(str(n, "Id"));
        return obj("NodeId", num(n, "Id", 0), "LastAccessed", last == null ? (Object) "1900-01-01T00:00:00" : last,
                // a pathway without a badge has one of no points and no images (the programme tab reads its points)
                "Badges", obj("NodeId", num(n, "Id", 0), "Points", badge == null ? 0 : num(badge, "Points", 0),
                        "ImageUrls", badge == null ? new JsonArray() : badge.get("ImageUrls").deepCopy()),
                "Messages", new JsonArray(), "StepsStructure", structure);
    }

    private JsonObject structure(JsonObject user, JsonObject n, JsonObject step) {
        JsonObject p = progressRecord(user, step);
        String edited = p == null ? str(n, "Edited") : str(p, "StatusDate");
        // a step's progress changes when one of its prerequisites is done (a certificate unlocks)
        for (int child : ints(step.get("Prerequisites"))) {
            JsonObject c = progressRecord(user, step(child)[1]);
            if (c != null && str(c, "StatusDate").compareTo(edited) > 0) edited = str(c, "StatusDate");
        }
        return obj("StepId", num(step, "StepId", 0), "StepLastEditedDate", str(n, "Edited"), "EmployeeProgressLastEditedDate", edited);
    }

    private JsonObject downloaded(JsonObject user, JsonObject[] ns) {
        JsonObject n = ns[0], step = ns[1];
        int type = typeId(step);
        boolean locked = false;
        JsonArray pre = new JsonArray();
        for (int child : ints(step.get("Prerequisites"))) {
            JsonObject c = step(child)[1];
            boolean done = completed(user, n, c);
            locked |= !done;
            pre.add(obj("Id", num(step, "StepId", 0) * 100 + pre.size(), "StepId", num(step, "StepId", 0), "ChildStepId", child,
                    "StepTypeStatus", typeId(c) * 10 + 3, "ChildStepName", str(c, "Title"), "IsCompleted", done));
        }
        JsonObject content = step.has("Content") ? step.getAsJsonObject("Content").deepCopy() : new JsonObject();
        if (content.has("RedirectUrl")) content.addProperty("RedirectUrl", srv.baseUrl() + str(content, "RedirectUrl") + "?user=" + str(user, "Username"));
        content.add("Children", new JsonArray());
        boolean hasRes = step.has("Resources");
        JsonObject detail = obj("StepId", num(step, "StepId", 0), "NodeId", num(n, "Id", 0), "Type", str(step, "Type"), "Title", str(step, "Title"),
                "AllowLaunch", !locked, "Description", str(step, "Description"), "DescriptionHeader", str(step, "Title"), "StepIcon", "",
                "Content", content, "IsLocked", locked, "HasAdditionalResources", hasRes, "NewAdditionalResources", bool(step, "NewAdditionalResources"), "DueDate", null,
                "DisplayOrder", indexOf(steps(n), step) + 1, "DueDateAllowAction", true);
        JsonObject p = progressRecord(user, step);
        boolean done = completed(user, n, step);
        JsonObject progress = obj("Id", num(step, "StepId", 0), "StepId", num(step, "StepId", 0),
                "StepTypeStatus", p == null ? (done ? type * 10 + 3 : type * 10 + 1) : num(p, "StepTypeStatus", type * 10 + 1),
                "StatusDate", p == null ? "1900-01-01T00:00:00" : str(p, "StatusDate"), "IsCompleted", done);
        JsonObject userContent = obj("Message", "", "EnableLink", false, "CertificateUrl", "");
        if (step.has("UserContent")) copy(step.getAsJsonObject("UserContent"), userContent, "Message", "EnableLink");
        if (str(step, "Type").equals("LINKITEM_CERTIFICATIONPOINT")) {
            userContent.addProperty("Message", locked ? "Complete the other steps to earn this certificate." : "Your certificate is ready.");
            userContent.addProperty("CertificateUrl", locked ? "" : "content/certificates/" + str(step, "StepId") + "/" + str(user, "Username"));
        }
        userContent.addProperty("RedirectUrl", str(content, "RedirectUrl"));
        return obj("StepDetail", detail, "EmployeeProgress", progress, "StepPrerequisites", pre, "UserContent", userContent);
    }

    private static int indexOf(JsonArray a, JsonElement e) {
        for (int i = 0; i < a.size(); i++) if (a.get(i) == e) return i;
        return -1;
    }

    /** Saves {isCompleted, stepTypeStatus, stepId} for the user; a locked step can't be completed. */
    private JsonObject progress(JsonObject user, JsonObject b) {
        JsonObject[] ns = step(num(b, "stepId", 0));
        JsonObject d = downloaded(user, ns).getAsJsonObject("StepDetail");
        if (bool(b, "isCompleted") && bool(d, "IsLocked")) throw new Server.Fail(400, "Complete the earlier steps first.");
        int type = typeId(ns[1]);
        int status = num(b, "stepTypeStatus", 0);
        if (status == 0) status = type * 10 + (bool(b, "isCompleted") ? 3 : 2);
        JsonObject rec = obj("StepTypeStatus", status, "IsCompleted", bool(b, "isCompleted") || status == type * 10 + 3, "StatusDate", Store.now());
        map(user, "Progress").add(str(ns[1], "StepId"), rec);
        recent(user, ns[0]);
        return obj("StepId", num(ns[1], "StepId", 0), "StepTypeStatus", status, "IsCompleted", bool(rec, "IsCompleted"),
                "StatusDate", str(rec, "StatusDate"), "NodeProgress", progressOf(user, ns[0]));
    }

    private void recent(JsonObject user, JsonObject node) {
        JsonArray recent = list(user, "Recent");
        recent.remove(node.get("Id"));
        recent.add(node.get("Id"));
        map(user, "LastAccessed").addProperty(str(node, "Id"), Store.now());
    }

    private Object stepLog(JsonObject user, JsonObject node, JsonObject step) {
        recent(user, node);
        if (progressRecord(user, step) == null)
            map(user, "Progress").add(str(step, "StepId"), obj("StepTypeStatus", typeId(step) * 10 + 2, "IsCompleted", false, "StatusDate", Store.now()));
        return obj("NodeId", num(node, "Id", 0), "StepId", num(step, "StepId", 0), "Logged", Store.now());
    }

    private Server.Raw document(String key, int id) {
        for (JsonElement n : st.arr("nodes"))
            for (JsonElement s : steps(n.getAsJsonObject()))
                if (s.getAsJsonObject().has("Content") && num(s.getAsJsonObject().get("Content"), key, -1) == id)
                    return Files.pdfRaw(str(s, "Title"), str(n, "Title"), str(s, "Description"));
        throw new Server.Fail(404, "Document " + id + " was not found.");
    }

    private Server.Raw packageZip(Server.Req r) {
        for (JsonElement n : st.arr("nodes"))
            for (JsonElement s : steps(n.getAsJsonObject())) {
                JsonObject c = s.getAsJsonObject().has("Content") ? s.getAsJsonObject().getAsJsonObject("Content") : new JsonObject();
                if (str(c, "ContentUrl").equals("content/packages/" + r.p("name"))) {
                    Map<String, byte[]> files = new LinkedHashMap<>();
                    files.put(str(c, "StartupPage").isEmpty() ? "index.html" : str(c, "StartupPage"),
                            html(str(s, "Title"), str(s, "Description")).bytes());
                    return Files.zipRaw(files);
                }
            }
        throw new Server.Fail(404, "Package " + r.p("name") + " was not found.");
    }

    private Server.Raw certificate(Server.Req r) {
        JsonObject[] ns = step(r.pi("stepId"));
        JsonObject user = st.user(r.p("user"));
        if (user == null || bool(downloaded(user, ns).getAsJsonObject("StepDetail"), "IsLocked"))
            throw new Server.Fail(404, "No certificate has been earned.");
        return Files.pdfRaw("Certificate of completion", Store.fullName(user), "has completed " + str(ns[0], "Title"), "on " + userEdited(user, ns[0]).substring(0, 10));
    }

    /** {step, resource} for a resource id. */
    private JsonObject[] resource(int id) {
        for (JsonElement n : st.arr("nodes"))
            for (JsonElement s : steps(n.getAsJsonObject()))
                if (s.getAsJsonObject().has("Resources")) {
                    JsonObject res = find(s.getAsJsonObject().getAsJsonArray("Resources"), "ResourceId", id);
                    if (res != null) return new JsonObject[] {s.getAsJsonObject(), res};
                }
        throw new Server.Fail(404, "Resource " + id + " was not found.");
    }

    private String resourceFileName(JsonObject res) {
        JsonObject c = res.getAsJsonObject("Content");
        return str(c, "FileName") + str(c, "FileExtension");
    }

    private byte[] resourcePdf(JsonObject step, JsonObject res) {
        return Files.pdf(str(res, "Title"), str(res, "Description"), "Resource of step: " + str(step, "Title"));
    }

    private Object resources(Server.Req r, boolean sync) {
        JsonArray out = new JsonArray();
        for (JsonElement q : r.json().getAsJsonArray()) {
            JsonObject n = node(num(q, "NodeId", 0));
            for (JsonElement s : steps(n)) {
                if (!s.getAsJsonObject().has("Resources")) continue;
                for (JsonElement res : s.getAsJsonObject().getAsJsonArray("Resources")) {
                    int id = num(res, "ResourceId", 0);
                    if (sync) {
                        out.add(obj("ResourceId", id, "StepId", num(s, "StepId", 0), "NodeId", num(n, "Id", 0),
                                "AdditionalResourceLastEditedDate", str(n, "Edited"), "EmployeeProgressLastEditedDate", str(n, "Edited")));
                    } else {
                        JsonObject c = res.getAsJsonObject().getAsJsonObject("Content").deepCopy();
                        c.addProperty("ContentUrl", "LearningPortal/Pathways/AdditionalResources/" + id + "/Download");
                        out.add(obj("ResourceId", id, "StepId", num(s, "StepId", 0), "ClassId", num(q, "ClassId", 0), "Type", str(res, "Type"),
                                "Title", str(res, "Title"), "Description", str(res, "Description"), "Actioned", actioned(r.user).contains(res.getAsJsonObject().get("ResourceId")),
                                "Content", c));
                    }
                }
            }
        }
        return out;
    }

    // ---- F

    private JsonObject ownRating(JsonObject user, JsonObject n) {
        return n.has("Ratings") ? find(n.getAsJsonArray("Ratings"), "User", str(user, "Username")) : null;
    }

    private JsonObject ratingRow(JsonObject user, JsonObject n, JsonObject r) {
        JsonObject author = st.user(str(r, "User"));
        return obj("Id", num(r, "Id", 0), "NodeId", num(n, "Id", 0), "EmployeeName", Store.fullName(author),
                "ImageUrl", "api/thumbnail/AspectRatioEmployee?id=" + str(author, "EmployeeNumber"), "Rating", num(r, "Rating", 0),
                "Comment", str(r, "Comment"), "Date", str(r, "Date"), "IsOwnComment", str(r, "User").equals(str(user, "Username")));
    }

    private JsonObject rating(JsonObject user, JsonObject n, int offset, int limit) {
        JsonArray rs = n.has("Ratings") ? n.getAsJsonArray("Ratings") : new JsonArray();
        int[] counts = new int[6];
        JsonArray all = new JsonArray();
        for (int i = 0; i < rs.size(); i++) {
            JsonObject r = rs.get(i).getAsJsonObject();
            counts[Math.max(1, Math.min(5, num(r, "Rating", 1)))]++;
            if (i >= offset && all.size() < limit) all.add(ratingRow(user, n, r));
        }
        JsonObject own = ownRating(user, n);
        double[] stats = ratingStats(n);
        return obj("NodeId", num(n, "Id", 0), "OverallRating", stats[1], "TotalRatings", (int) stats[0],
                "RatingCounts", obj("Rating1", counts[1], "Rating2", counts[2], "Rating3", counts[3], "Rating4", counts[4], "Rating5", counts[5]),
                "OwnNodeRating", own == null ? null : ratingRow(user, n, own), "AllNodeRatings", all);
    }

    private Object putRating(Server.Req r) {
        JsonObject n = node(r.pi("nodeId"));
        JsonObject b = r.obj();
        int value = num(b, "rating", 0);
        if (value < 1 || value > 5) throw new Server.Fail(400, "A rating must be from 1 to 5.");
        if (!n.has("Ratings")) n.add("Ratings", new JsonArray());
        JsonObject own = ownRating(r.user, n);
        if (own == null) {
            own = obj("Id", st.newId(), "User", r.username(), "Comment", "");
            n.getAsJsonArray("Ratings").add(own);
        }
        own.addProperty("Rating", value);
        own.addProperty("Date", Store.now());
        if (!bool(b, "ignoreCommentChange")) own.addProperty("Comment", str(b, "comment"));
        return rating(r.user, n, 0, 1000);
    }

    // ---- G

    private int points(JsonObject user) {
        int p = num(user, "TotalPoints", 0);
        for (JsonElement n : st.arr("nodes"))
            if (n.getAsJsonObject().has("Badge") && progressOf(user, n.getAsJsonObject()) >= 100) p += num(n.getAsJsonObject().get("Badge"), "Points", 0);
        return p;
    }

    private int level(JsonObject user) {
        int pts = points(user);
        for (JsonElement l : st.arr("trainingLevels"))
            if (pts >= num(l, "StartPoints", 0) && pts <= num(l, "EndPoints", 0)) return num(l, "Id", 0);
        return num(user, "TrainingLevelId", 1);
    }

    private JsonArray achievements(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("nodes")) {
            JsonObject n = e.getAsJsonObject();
            if (!str(n, "Type").equals("NODE_PATHWAY")) continue;
            double p = progressOf(user, n);
            if (p == 0 && !map(user, "LastAccessed").has(str(n, "Id"))) continue;
            boolean done = p >= 100;
            String cert = "";
            for (JsonElement s : steps(n))
                if (done && str(s, "Type").equals("LINKITEM_CERTIFICATIONPOINT")) cert = srv.baseUrl() + "content/certificates/" + str(s, "StepId") + "/" + str(user, "Username");
            JsonObject badge = n.has("Badge") ? n.getAsJsonObject("Badge") : null;
            // the achievement tabs list a pathway as a course; every tab reads both dates (a course in progress: its last activity)
            out.add(obj("Type", "Course", "Title", str(n, "Title"), "Score", p, "Points", done && badge != null ? num(badge, "Points", 0) : 0,
                    "Badge", badge == null ? "" : badge.getAsJsonArray("ImageUrls").get(0).getAsString(), "Competent", done, "Completed", done,
                    "Expired", false, "StartDate", str(n, "Edited"), "EndDate", userEdited(user, n), "CertificateUrl", cert));
        }
        // qualifications, programmes and units are kept per user in the store
        for (JsonElement a : st.arr("achievements")) {
            if (!str(a, "Username").equals(str(user, "Username"))) continue;
            JsonObject o = Store.pick(a.getAsJsonObject(), "Type", "Title", "Score", "Points", "Competent", "Completed", "StartDate", "EndDate");
            o.addProperty("Badge", "");
            o.addProperty("Expired", false);
            o.addProperty("CertificateUrl", bool(a, "Completed") ? srv.baseUrl() + "content/achievements/" + num(a, "Id", 0) : "");
            out.add(o);
        }
        for (JsonElement a : st.arr("assessments")) {
            if (!str(a, "Kind").equals("assessment")) continue;
            JsonObject by = a.getAsJsonObject().getAsJsonObject("CompletedBy");
            if (by.has(str(user, "Username")))
                out.add(obj("Type", "Assessment", "Title", str(a, "Name"), "Score", 100, "Points", 0, "Badge", "", "Competent", true, "Completed", true,
                        "Expired", false, "StartDate", str(by, str(user, "Username")), "EndDate", str(by, str(user, "Username")), "CertificateUrl", ""));
        }
        return out;
    }

    private JsonArray badges(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement b : st.arr("badges")) {
            boolean earned = b.getAsJsonObject().has("NeedsPathway") ? progressOf(user, node(num(b, "NeedsPathway", 0))) >= 100
                    : points(user) >= num(b, "NeedsPoints", 0);
            if (earned) out.add(obj("Id", num(b, "Id", 0), "Title", str(b, "Title"), "ImageUrl", str(b, "ImageUrl"), "Points", num(b, "Points", 0)));
        }
        return out;
    }

    private Object leaderboard(Server.Req r) {
        int group = Integer.parseInt(r.p("group"));
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement u : st.arr("users")) {
            JsonObject user = u.getAsJsonObject();
            if (!str(user, "Company").equals(str(r.user, "Company"))) continue;
            boolean sameTeam = user == r.user || str(user, "Manager").equals(str(r.user, "Manager")) && !str(user, "Manager").isEmpty()
                    || str(user, "Manager").equals(r.username()) || str(r.user, "Manager").equals(str(user, "Username"));
            if (group == 2 && !sameTeam) continue;
            people.add(user);
        }
        boolean byName = r.p("orderBy").toLowerCase().contains("name");
        people.sort((a, b) -> byName ? Store.fullName(a).compareTo(Store.fullName(b)) : points(b) - points(a));
        JsonArray out = new JsonArray();
        for (int i = 0; i < people.size(); i++) {
            JsonObject u = people.get(i);
            out.add(obj("Rank", i + 1, "Row", i + 1, "Name", Store.fullName(u), "Score", points(u), "EmployeeNumber", str(u, "EmployeeNumber"),
                    "RelativeEmployeeImageUrl", "api/thumbnail/AspectRatioEmployee?id=" + str(u, "EmployeeNumber"), "IsAnonymous", false,
                    "IsCurrentUser", u == r.user));
        }
        return out;
    }

    // ---- H, I

    /**
     * The unread dots of the home tiles, under the keys NavGridViewAdapter reads ("Pathway" for Learning Portal,
     * "Achievements" for My Achievements, the tile's own name for the others): each is true when the store holds
     * something for the user dated on or after the day asked (the app asks with today's date, "dd/MM/yyyy").
     */
    private JsonArray news(JsonObject user, java.time.LocalDate day) {
        String since = (day == null ? java.time.LocalDate.now() : day).atStartOfDay().format(Store.ISO);
        String me = str(user, "Username");
        int id = num(user, "Id", 0);
        Map<String, Boolean> keys = new LinkedHashMap<>();
        for (String k : new String[] {"Pathway", "Achievements", "Leave", "Logbook", "Tasks", "Surveys", "Assessments", "Performance Management"})
            keys.put(k, false);
        for (JsonElement n : st.arr("nodes"))
            if (str(n, "Type").equals("NODE_PATHWAY") && newer(n, "Edited", since)) keys.put("Pathway", true);
        for (JsonElement a : st.arr("achievements"))
            if (str(a, "Username").equals(me) && bool(a, "Completed") && newer(a, "EndDate", since)) keys.put("Achievements", true);
        for (JsonElement n : st.arr("notifications"))
            if (str(n, "For").equals(me) && str(n, "RequestType").startsWith("LeaveApproval") && newer(n, "Date", since)) keys.put("Leave", true);
        for (JsonElement l : st.arr("logbooks"))
            if (num(l, "EmployeeId", 0) == id && newer(l, "LogDateTime", since)) keys.put("Logbook", true);
        for (JsonElement t : st.arr("tasks"))
            if (num(t, "AssignedToUserId", 0) == id && num(t, "AssignedByUserId", 0) != id && !bool(t, "TaskCompleted") && newer(t, "Created", since)) keys.put("Tasks", true);
        for (JsonElement a : st.arr("assessments"))
            if (!a.getAsJsonObject().getAsJsonObject("CompletedBy").has(me) && newer(a, "Created", since))
                keys.put(str(a, "Kind").equals("survey") ? "Surveys" : "Assessments", true);
        for (JsonElement c : st.pm("contracts"))
            if ((str(c, "user").equals(me) || str(c, "manager").equals(me)) && newer(c, "created", since)) keys.put("Performance Management", true);
        JsonArray out = new JsonArray();
        keys.forEach((k, v) -> out.add(obj("Key", k, "Value", v)));
        return out;
    }

    /** Whether the ISO date-time under key (none: never) is at or after since. */
    private static boolean newer(JsonElement o, String key, String since) { return !str(o, key).isEmpty() && str(o, key).compareTo(since) >= 0; }

    private JsonArray notifications(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement n : st.arr("notifications")) if (str(n, "For").equals(str(user, "Username"))) mine.add(n.getAsJsonObject());
        mine.sort((a, b) -> str(b, "Date").compareTo(str(a, "Date")));
        JsonArray out = new JsonArray();
        for (JsonObject n : mine)
            out.add(obj("Id", num(n, "Id", 0), "Type", str(n, "Type"), "RequestType", str(n, "RequestType"), "Message", str(n, "Message"),
                    "ImageURL", str(n, "ImageURL"), "Date", str(n, "Date")));
        return out;
    }

    private JsonArray assessments(JsonObject user, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement a : st.arr("assessments")) {
            if (!str(a, "Kind").equals(kind)) continue;
            JsonObject by = a.getAsJsonObject().getAsJsonObject("CompletedBy");
            String url = srv.baseUrl() + "assessments/" + str(a, "Id") + "?user=" + str(user, "Username");
            // a completed date carries milliseconds, as the assessment rows read it (yyyy-MM-dd'T'HH:mm:ss.SSS)
            JsonObject o = obj("Id", num(a, "Id", 0), "Name", str(a, "Name"), "Completed", by.has(str(user, "Username")),
                    "CompletedDate", by.has(str(user, "Username")) ? str(by, str(user, "Username")) + ".000" : null);
            o.addProperty(kind.equals("survey") ? "SurveyUrl" : "AssessmentUrl", url);
            out.add(o);
        }
        return out;
    }

}
