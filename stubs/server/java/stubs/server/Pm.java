// Stand-in for the company's performance-management API (its own base URL, "v1", Bearer identity token): review
// years, agreements (contracts) and their periods, sections of weighted items, check-ins, comments and ratings.
package stubs.server;

import static stubs.server.Server.Auth.PM;
import static stubs.server.Store.dec;
import static stubs.server.Store.find;
import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the performance-management routes over contracts, review years and rating scales held in
 * the Store. Most handlers resolve a contract period through period(), which only the contract's
 * user or manager may see, then walk its sections' three item levels. Check-ins and user comments
 * sit in per-period lists keyed by item id and come back newest first; ratings map each item id to
 * user, manager and final scale ids. A side's score weights each rated item by its three level
 * weights and each section by its percentage weight, rounded to two decimals; approval needs every
 * item rated, then locks that side.
 */
final class Pm {
    private final Store st;

    private Pm(Server srv) { this.st = srv.store; }

    /** Where an item sits: {contract, period, section, level 1, level 2, level 3}. */
    private record Item(JsonObject contract, JsonObject period, JsonObject section, JsonObject l1, JsonObject l2, JsonObject l3) { }

    static void register(Server s) {
        Pm p = new Pm(s);
        s.route("GET", "ListUserReviewYearSetups", PM, p::reviewYears);
        s.route("GET", "GetReviewYearSetup", PM, r -> p.setup(r.qi("reviewYearSetupId", 0)));
        s.route("GET", "ListReviewYearSetupUserContractsExtended", PM, p::userContracts);
        s.route("GET", "GetContractPeriodDetails", PM, p::details);
        s.route("GET", "GetContractPeriodCheckInCounts", PM, p::counts);
        s.route("GET", "ListContractPeriodSections", PM, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement sec : p.period(r)[1].getAsJsonArray("sections"))
                out.add(obj("section", num(sec, "section", 0), "name", str(sec, "name"), "weight", dec(num(sec, "weight", 0)), "allowModifyingItems", false,
                        "allowSectionWeightChange", false, "autoImportItems", false, "autoDistributeWeights", false, "itemsWeightedOverSection", true,
                        "maxRatingScaleScore", dec(p.maxScore()), "hideScores", false));
            return obj("contractPeriodSections", out);
        });
        s.route("GET", "ListContractPeriodCheckIns", PM, r -> obj("checkIns", p.flatCheckIns(r)));
        s.route("GET", "ListContractPeriodCheckInsLeveled", PM, p::leveled);
        s.route("GET", "ListContractPeriodSectionItems", PM, p::sectionItems);
        s.route("GET", "ListContractPeriodSectionRatingScales", PM, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement sc : p.st.pm("ratingScales"))
                out.add(obj("ratingScaleId", num(sc, "ratingScaleId", 0), "name", str(sc, "name"), "score", dec(num(sc, "score", 0)),
                        "section", r.qi("section", 0), "excluded", false));
            return obj("ratingScales", out);
        });
        s.route("GET", "ListContractPeriodSectionItemCheckIns", PM, r -> {
            Item it = p.item(r, r.qi("contractPeriodSectionItemId", 0));
            JsonArray out = new JsonArray();
            for (JsonObject c : p.entries(it, "checkIns")) out.add(p.checkIn(c, p.isManager(r, it.contract)));
            return obj("checkIns", out);
        });
        s.route("GET", "ListContractPeriodSectionItemCheckInUserComments", PM, r -> {
            Item it = p.item(r, r.qi("contractPeriodSectionItemId", 0));
            JsonArray out = new JsonArray();
            for (JsonObject c : p.entries(it, "userComments"))
                out.add(obj("checkInUserCommentId", num(c, "id", 0), "date", ts(str(c, "date")), "comment", str(c, "comment")));
            return obj("checkInUserComments", out);
        });
        s.route("POST", "CreateContractCheckIn", PM, r -> {
            Item it = p.item(r, r.qi("contractPeriodSectionItemId", 0));
            if (!p.isManager(r, it.contract)) throw new Server.Fail(400, "Only the manager records check-ins.");
            p.scale(r.qi("ratingScaleId", 0));
            JsonObject c = obj("id", p.st.newId(), "itemId", num(it.l3, "id", 0), "date", Store.now(), "ratingScaleId", r.qi("ratingScaleId", 0),
                    "comment", r.q("comment"), "privateComment", r.q("privateComment"));
            it.period.getAsJsonArray("checkIns").add(c);
            return obj("id", num(c, "id", 0));
        });
        s.route("PATCH", "UpdateContractCheckIn", PM, r -> {
            Item it = p.item(r, r.qi("contractPeriodSectionItemId", 0));
            JsonObject c = p.entry(it, "checkIns", r.qi("checkInId", 0));
            p.scale(r.qi("ratingScaleId", 0));
            c.addProperty("ratingScaleId", r.qi("ratingScaleId", 0));
            c.addProperty("comment", r.q("comment"));
            c.addProperty("privateComment", r.q("privateComment"));
            c.addProperty("date", Store.now());
            return obj("id", num(c, "id", 0));
        });
        s.route("POST", "CreateContractCheckInUserComment", PM, r -> {
            Item it = p.item(r, r.qi("contractPeriodSectionItemId", 0));
            if (r.q("comment") == null || r.q("comment").isBlank()) throw new Server.Fail(400, "Write a comment first.");
            JsonObject c = obj("id", p.st.newId(), "itemId", num(it.l3, "id", 0), "date", Store.now(), "comment", r.q("comment"));
            it.period.getAsJsonArray("userComments").add(c);
            return obj("id", num(c, "id", 0));
        });
        s.route("PATCH", "UpdateContractCheckInUserComment", PM, r -> {
            Item it = p.item(r, r.qi("contractPeriodSectionItemId", 0));
            JsonObject c = p.entry(it, "userComments", r.qi("checkInId", 0));
            c.addProperty("comment", r.q("comment"));
            c.addProperty("date", Store.now());
            return obj("id", num(c, "id", 0));
        });
        s.route("PATCH", "UpdateContractPeriodSectionItemRating", PM, p::rate);
        s.route("POST", "ApproveContractPeriodRatings", PM, p::approve);
    }

    // ---- lookups

    private JsonObject[] period(Server.Req r) {
        int periodId = r.qi("contractPeriodId", 0), contractId = r.qi("contractId", 0);
        for (JsonElement c : st.pm("contracts")) {
            for (JsonElement per : c.getAsJsonObject().getAsJsonArray("periods")) {
                if (num(per, "id", 0) == periodId || periodId == 0 && num(c, "contractId", 0) == contractId) {
                    JsonObject contract = c.getAsJsonObject();
                    if (!str(contract, "user").equals(r.username()) && !isManager(r, contract))
                        throw new Server.Fail(404, "The agreement was not found.");
                    return new JsonObject[] {contract, per.getAsJsonObject()};
                }
            }
        }
        throw new Server.Fail(404, "Agreement period " + periodId + " was not found.");
    }

    /** The PM API writes its times in UTC with a zone ("2024-03-05T14:07:09Z"), as the app reads and writes them. */
    private static String ts(String local) { return local.isEmpty() ? local : local + "Z"; }

    private boolean isManager(Server.Req r, JsonObject contract) { return str(contract, "manager").equals(r.username()); }

    private List<Item> items(JsonObject contract, JsonObject period, int section) {
        List<Item> out = new ArrayList<>();
        for (JsonElement sec : period.getAsJsonArray("sections")) {
            if (section != 0 && num(sec, "section", 0) != section) continue;
            for (JsonElement l1 : sec.getAsJsonObject().getAsJsonArray("items"))
                for (JsonElement l2 : l1.getAsJsonObject().getAsJsonArray("items"))
                    for (JsonElement l3 : l2.getAsJsonObject().getAsJsonArray("items"))
                        out.add(new Item(contract, period, sec.getAsJsonObject(), l1.getAsJsonObject(), l2.getAsJsonObject(), l3.getAsJsonObject()));
        }
        return out;
    }

    private Item item(Server.Req r, int itemId) {
        JsonObject[] cp = period(r);
        for (Item it : items(cp[0], cp[1], 0)) if (num(it.l3, "id", 0) == itemId) return it;
        throw new Server.Fail(404, "Item " + itemId + " was not found.");
    }

    private List<JsonObject> entries(Item it, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : it.period.getAsJsonArray(list)) if (num(e, "itemId", 0) == num(it.l3, "id", 0)) out.add(e.getAsJsonObject());
        out.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        return out;
    }

    private JsonObject entry(Item it, String list, int id) {
        for (JsonObject e : entries(it, list)) if (num(e, "id", 0) == id) return e;
        throw new Server.Fail(404, "Entry " + id + " was not found.");
    }

    private JsonObject scale(int id) {
        JsonObject sc = find(st.pm("ratingScales"), "ratingScaleId", id);
        if (sc == null) throw new Server.Fail(400, "Choose a rating.");
        return sc;
    }

    private int maxScore() {
        int m = 0;
        for (JsonElement sc : st.pm("ratingScales")) m = Math.max(m, num(sc, "score", 0));
        return m;
    }

    private JsonObject scaleJson(JsonObject rating, String side) {
        int id = rating == null ? 0 : num(rating, side, 0);
        if (id == 0) return obj("ratingScaleId", null, "score", null, "name", null);
        JsonObject sc = scale(id);
        return obj("ratingScaleId", id, "score", dec(num(sc, "score", 0)), "name", str(sc, "name"));
    }

    private JsonObject rating(Item it) {
        JsonObject all = it.period.getAsJsonObject("ratings");
        String key = str(it.l3, "id");
        if (!all.has(key)) all.add(key, new JsonObject());
        return all.getAsJsonObject(key);
    }

    /** Weighted score of one side ("user", "manager", "final") over the rated items, on the rating scale. */
    private double score(JsonObject contract, JsonObject period, String side) {
        double total = 0;
        for (JsonElement sec : period.getAsJsonArray("sections")) {
            double sum = 0, weights = 0;
            for (Item it : items(contract, period, num(sec, "section", 0))) {
                int id = num(rating(it), side, 0);
                if (id == 0) continue;
                double w = num(it.l1, "weight", 0) * num(it.l2, "weight", 0) * num(it.l3, "weight", 0);
                sum += w * num(scale(id), "score", 0);
                weights += w;
            }
            if (weights > 0) total += num(sec, "weight", 0) / 100.0 * sum / weights;
        }
        return Math.round(total * 100) / 100.0;
    }

    private JsonObject checkIn(JsonObject c, boolean manager) {
        int sid = num(c, "ratingScaleId", 0);
        return obj("id", num(c, "id", 0), "date", ts(str(c, "date")), "ratingScaleId", sid, "ratingScaleName", sid == 0 ? "" : str(scale(sid), "name"),
                "comment", str(c, "comment"), "privateComment", manager ? str(c, "privateComment") : "");
    }

    // ---- review years and agreements

    private JsonObject setupRecord(int id) {
        for (JsonElement y : st.pm("reviewYears"))
            for (JsonElement s : y.getAsJsonObject().getAsJsonArray("setups"))
                if (num(s, "reviewYearSetupId", 0) == id) return obj("year", y, "setup", s);
        throw new Server.Fail(404, "Review setup " + id + " was not found.");
    }

    private Object reviewYears(Server.Req r) {
        JsonArray years = new JsonArray(), mine = new JsonArray(), team = new JsonArray();
        for (JsonElement y : st.pm("reviewYears")) {
            JsonObject o = y.getAsJsonObject().deepCopy();
            JsonArray setups = new JsonArray();
            for (JsonElement s : o.remove("setups").getAsJsonArray()) {
                JsonObject so = s.getAsJsonObject().deepCopy();
                so.remove("items");
                setups.add(so);
            }
            o.add("reviewYearSetups", setups);
            years.add(o);
        }
        for (JsonElement c : st.pm("contracts")) {
            int setup = num(c, "reviewYearSetupId", 0);
            if (str(c, "user").equals(r.username())) mine.add(obj("reviewYearSetupId", setup, "linkedToPrimaryContract", true));
            if (str(c, "manager").equals(r.username()) && !team.contains(Store.el(setup))) team.add(setup);
        }
        return obj("reviewYears", years, "userReviewYearSetupIds", mine, "subordinateReviewYearSetupIds", team);
    }

    private Object setup(int id) {
        JsonObject rec = setupRecord(id);
        JsonObject y = rec.getAsJsonObject("year"), s = rec.getAsJsonObject("setup");
        JsonArray items = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        int order = 1;
        for (JsonElement i : s.getAsJsonArray("items")) {
            boolean active = now.isAfter(LocalDateTime.parse(str(i, "startDate"))) && now.isBefore(LocalDateTime.parse(str(i, "endDate")).plusDays(1));
            JsonArray phases = new JsonArray();
            for (int ph = 1; ph <= 3; ph++) phases.add(obj("phase", ph, "active", active, "ignorePhaseEndDate", false, "deadlineNotificationDays", 7));
            items.add(obj("reviewYearSetupItemId", num(i, "reviewYearSetupItemId", 0), "reviewItemId", num(i, "reviewItemId", 0), "name", str(i, "name"),
                    "weight", dec(num(i, "weight", 0)), "startDate", ts(str(i, "startDate")), "endDate", ts(str(i, "endDate")), "phaseDates", phases, "displayOrder", order++));
        }
        return obj("reviewYearId", num(y, "reviewYearId", 0), "reviewYearName", str(y, "name"), "reviewSetupId", num(s, "reviewSetupId", 0),
                "reviewSetupName", str(s, "reviewSetupName"), "requirePreviousPeriodCompletion", false, "reviewYearSetupItems", items,
                "hideScores", s.get("hideScores").getAsBoolean(), "allowExcludingReviewItems", false);
    }

    private Object userContracts(Server.Req r) {
        int setup = r.qi("reviewYearSetupId", 0);
        boolean subordinates = r.qb("subordinates");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.pm("contracts")) {
            JsonObject c = e.getAsJsonObject();
            if (setup != 0 && num(c, "reviewYearSetupId", 0) != setup) continue;
            if (!str(c, subordinates ? "manager" : "user").equals(r.username())) continue;
            JsonObject u = st.user(str(c, "user"));
            JsonArray periods = new JsonArray();
            for (JsonElement pe : c.getAsJsonArray("periods")) {
                JsonObject per = pe.getAsJsonObject();
                JsonObject ap = per.has("approvals") ? per.getAsJsonObject("approvals") : new JsonObject();
                String latest = "";
                for (JsonElement ci : per.getAsJsonArray("checkIns")) if (str(ci, "date").compareTo(latest) > 0) latest = str(ci, "date");
                double fin = score(c, per, "final");
                periods.add(obj("id", num(per, "id", 0), "reviewItemId", num(per, "reviewItemId", 0), "objectiveSettingsAdded", true,
                        "itemsApprovedByUser", true, "itemsApprovedByManager", true, "checkIns", per.getAsJsonArray("checkIns").size(),
                        "latestCheckInDate", latest.isEmpty() ? null : ts(latest), "userStartedRatings", score(c, per, "user") > 0,
                        "managerStartedRatings", score(c, per, "manager") > 0, "userScoreApproved", Store.bool(ap, "user"),
                        "managerScoreApproved", Store.bool(ap, "manager"), "finalScoreApproved", Store.bool(ap, "final"),
                        "finalScore", dec(fin), "itemsApprovedByManagerDate", ts(str(c, "created")), "finalScoreAsString", String.valueOf(fin)));
            }
            String initials = str(u, "FirstName").substring(0, 1) + str(u, "Surname").substring(0, 1);
            out.add(obj("userId", num(u, "Id", 0), "contractId", num(c, "contractId", 0), "dualApproval", true,
                    "userDetail", obj("id", num(u, "Id", 0), "name", str(u, "FirstName"), "surname", str(u, "Surname"), "username", str(u, "Username"),
                            "positionTitle", str(u, "PositionTitle"), "initials", initials, "profileImage", "", "avatarImage", ""),
                    "contractPeriods", periods, "contractSurveys", new JsonArray()));
        }
        return obj("userContracts", out);
    }

    /** Serves both detail models the app reads from this path (check-in and rating screens). */
    private Object details(Server.Req r) {
        JsonObject[] cp = period(r);
        JsonObject c = cp[0], per = cp[1];
        JsonObject rec = setupRecord(num(c, "reviewYearSetupId", 0));
        JsonObject y = rec.getAsJsonObject("year"), s = rec.getAsJsonObject("setup");
        JsonObject ap = per.has("approvals") ? per.getAsJsonObject("approvals") : new JsonObject();
        JsonObject mgr = st.user(str(c, "manager"));
        double us = score(c, per, "user"), ms = score(c, per, "manager"), fs = score(c, per, "final");
        // The detail scores as text are fractions of the year's maximum rating: the rating screens multiply them back.
        double max = num(y, "performanceMaxRating", 5);
        return obj("contractId", num(c, "contractId", 0), "userId", num(st.user(str(c, "user")), "Id", 0), "contractCreatedDate", ts(str(c, "created")),
                "reviewYearSetupId", num(c, "reviewYearSetupId", 0), "reviewYear", obj("reviewYearId", num(y, "reviewYearId", 0), "name", str(y, "name")),
                "reviewSetup", obj("reviewSetupId", num(s, "reviewSetupId", 0), "name", str(s, "reviewSetupName")), "allowPerspectives", false,
                "dualApprove", s.get("dualApprove").getAsBoolean(), "ratingParticipationType", 1, "ratingVisibiltyType", 1,
                "ratingsToBeSubmittedBeforeVisible", false, "managerScore", dec(ms), "userScore", dec(us), "finalScore", dec(fs),
                "itemsApprovedByManager", true, "itemsApprovedByUser", true, "managerScoreApproved", Store.bool(ap, "manager"),
                "userScoreApproved", Store.bool(ap, "user"), "finalScoreApproved", Store.bool(ap, "final"),
                "performanceMaxRating", num(y, "performanceMaxRating", 5), "createdFrom", "", "reviewItemName", reviewItemName(s, per),
                "hideScores", s.get("hideScores").getAsBoolean(), "objectivesPhaseActive", true, "ratingsPhaseActive", true,
                "manager", isManager(r, c), "performanceManagerId", num(mgr, "Id", 0), "configurationsJson", "{}",
                "performanceManager", mgr == null ? "" : Store.fullName(mgr), "performanceManagerTerminated", false,
                "managerScoreAsString", String.valueOf(ms / max), "userScoreAsString", String.valueOf(us / max), "finalScoreAsString", String.valueOf(fs / max));
    }

    private static String reviewItemName(JsonObject setup, JsonObject period) {
        JsonObject i = find(setup.getAsJsonArray("items"), "reviewItemId", num(period, "reviewItemId", 0));
        return i == null ? "" : str(i, "name");
    }

    private Object counts(Server.Req r) {
        JsonObject[] cp = period(r);
        int total = 0, outstanding = 0, aging = 0, recent = 0;
        String monthAgo = LocalDateTime.now().minusDays(30).format(Store.ISO);
        for (Item it : items(cp[0], cp[1], 0)) {
            total++;
            List<JsonObject> ci = entries(it, "checkIns");
            if (ci.isEmpty()) outstanding++;
            else if (str(ci.get(0), "date").compareTo(monthAgo) >= 0) recent++;
            else aging++;
        }
        return obj("total", total, "outstanding", outstanding, "aging", aging, "recent", recent);
    }

    private JsonObject latest(Item it, boolean manager) {
        List<JsonObject> ci = entries(it, "checkIns");
        return ci.isEmpty() ? obj("id", null, "date", null, "ratingScaleId", null, "ratingScaleName", null, "comment", null, "privateComment", null)
                : checkIn(ci.get(0), manager);
    }

    private JsonObject latestComment(Item it) {
        List<JsonObject> uc = entries(it, "userComments");
        return uc.isEmpty() ? obj("checkInUserCommentId", null, "userComment", null)
                : obj("checkInUserCommentId", num(uc.get(0), "id", 0), "userComment", str(uc.get(0), "comment"));
    }

    private JsonArray flatCheckIns(Server.Req r) {
        JsonObject[] cp = period(r);
        boolean manager = isManager(r, cp[0]);
        JsonArray out = new JsonArray();
        for (Item it : items(cp[0], cp[1], r.qi("section", 0)))
            out.add(obj("contractPeriodSectionItemId", num(it.l3, "id", 0), "section", num(it.section, "section", 0),
                    "level1SectionItemId", num(it.l1, "id", 0), "level1SectionWeight", dec(num(it.l1, "weight", 0)), "level1SectionName", str(it.l1, "name"),
                    "level2SectionItemId", num(it.l2, "id", 0), "level2SectionWeight", dec(num(it.l2, "weight", 0)), "level2SectionName", str(it.l2, "name"),
                    "level3SectionItemId", num(it.l3, "id", 0), "level3SectionWeight", dec(num(it.l3, "weight", 0)), "level3SectionName", str(it.l3, "name"),
                    "measures", str(it.l3, "measures"), "ratings", str(it.l3, "ratings"), "latestCheckIn", latest(it, manager),
                    "latestCheckInUserComment", latestComment(it), "documentCount", 0, "objectiveSettingsComment", "",
                    "objectiveSettingsManagerComment", "", "objectiveSettingsPrivateComment", ""));
        return out;
    }

    /** Check-ins as a tree: level 1 -> level 2 -> level 3 items. */
    private Object leveled(Server.Req r) {
        JsonObject[] cp = period(r);
        boolean manager = isManager(r, cp[0]);
        int section = r.qi("section", 0);
        JsonArray l1s = new JsonArray();
        for (JsonElement sec : cp[1].getAsJsonArray("sections")) {
            if (section != 0 && num(sec, "section", 0) != section) continue;
            for (JsonElement l1 : sec.getAsJsonObject().getAsJsonArray("items")) {
                JsonArray l2s = new JsonArray();
                for (JsonElement l2 : l1.getAsJsonObject().getAsJsonArray("items")) {
                    JsonArray l3s = new JsonArray();
                    for (JsonElement l3 : l2.getAsJsonObject().getAsJsonArray("items")) {
                        Item it = new Item(cp[0], cp[1], sec.getAsJsonObject(), l1.getAsJsonObject(), l2.getAsJsonObject(), l3.getAsJsonObject());
                        l3s.add(obj("contractPeriodSectionItemId", num(l3, "id", 0), "level3SectionItemId", num(l3, "id", 0), "weight", dec(num(l3, "weight", 0)),
                                "itemName", str(l3, "name"), "measures", str(l3, "measures"), "ratings", str(l3, "ratings"),
                                "latestCheckIn", latest(it, manager), "latestCheckInUserComment", latestComment(it), "objectiveSettingsComment", "",
                                "objectiveSettingsManagerComment", "", "objectiveSettingsPrivateComment", "", "documentCount", 0,
                                "section", num(sec, "section", 0)));
                    }
                    l2s.add(obj("level2SectionItemId", num(l2, "id", 0), "weight", dec(num(l2, "weight", 0)), "itemName", str(l2, "name"), "checkIns", l3s));
                }
                l1s.add(obj("level1SectionItemId", num(l1, "id", 0), "weight", dec(num(l1, "weight", 0)), "itemName", str(l1, "name"), "checkIns", l2s));
            }
        }
        return obj("section", section, "checkIns", l1s);
    }

    /** Rating items as a tree, with the employee's, the manager's and the final rating of each. */
    private Object sectionItems(Server.Req r) {
        JsonObject[] cp = period(r);
        boolean manager = isManager(r, cp[0]);
        int section = r.qi("section", 0);
        JsonArray l1s = new JsonArray();
        for (JsonElement sec : cp[1].getAsJsonArray("sections")) {
            if (section != 0 && num(sec, "section", 0) != section) continue;
            for (JsonElement l1 : sec.getAsJsonObject().getAsJsonArray("items")) {
                JsonArray l2s = new JsonArray();
                for (JsonElement l2 : l1.getAsJsonObject().getAsJsonArray("items")) {
                    JsonArray l3s = new JsonArray();
                    for (JsonElement l3 : l2.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject rt = rating(new Item(cp[0], cp[1], sec.getAsJsonObject(), l1.getAsJsonObject(), l2.getAsJsonObject(), l3.getAsJsonObject()));
                        l3s.add(obj("contractPeriodSectionItemId", num(l3, "id", 0), "contractPeriodSectionItemLevel3Id", num(l3, "id", 0),
                                "weight", dec(num(l3, "weight", 0)), "measures", str(l3, "measures"), "ratings", str(l3, "ratings"),
                                "userComment", str(rt, "userComment"), "managerComment", str(rt, "managerComment"),
                                "userRatingScale", scaleJson(rt, "user"), "managerRatingScale", scaleJson(rt, "manager"), "finalRatingScale", scaleJson(rt, "final"),
                                "userRatingScoreExcluded", false, "managerRatingScoreExcluded", false, "finalRatingScoreExcluded", false, "documentCount", 0,
                                "privateComment", manager ? str(rt, "privateComment") : "", "libraryItem", false, "userCommentRating", str(rt, "userComment"),
                                "managerCommentRating", str(rt, "managerComment"), "privateCommentRating", manager ? str(rt, "privateComment") : "",
                                "contractPeriodSectionItemLevel3Name", str(l3, "name"), "section", num(sec, "section", 0)));
                    }
                    l2s.add(obj("contractPeriodSectionItemLevel2Id", num(l2, "id", 0), "weight", dec(num(l2, "weight", 0)), "documentCount", 0,
                            "items", l3s, "libraryItem", false, "contractPeriodSectionItemLevel2Name", str(l2, "name")));
                }
                l1s.add(obj("contractPeriodSectionItemLevel1Id", num(l1, "id", 0), "weight", dec(num(l1, "weight", 0)), "documentCount", 0,
                        "items", l2s, "contractPeriodSectionItemLevel1Name", str(l1, "name")));
            }
        }
        return obj("items", l1s);
    }

    /** The employee sets their own rating; the manager sets the manager rating and, with finalRatingScaleId, the final one. */
    private Object rate(Server.Req r) {
        Item it = item(r, r.qi("contractPeriodSectionItemId", 0));
        boolean manager = isManager(r, it.contract);
        JsonObject ap = it.period.has("approvals") ? it.period.getAsJsonObject("approvals") : new JsonObject();
        String side = r.query.containsKey("finalRatingScaleId") ? "final" : manager ? "manager" : "user";
        if (Store.bool(ap, side)) throw new Server.Fail(400, "These ratings were already approved.");
        JsonObject rt = rating(it);
        if (r.query.containsKey("ratingScaleId")) rt.addProperty(manager ? "manager" : "user", num(scale(r.qi("ratingScaleId", 0)), "ratingScaleId", 0));
        if (r.query.containsKey("finalRatingScaleId")) {
            if (!manager) throw new Server.Fail(400, "Only the manager gives the final rating.");
            rt.addProperty("final", num(scale(r.qi("finalRatingScaleId", 0)), "ratingScaleId", 0));
        }
        if (r.q("comment") != null) rt.addProperty(manager ? "managerComment" : "userComment", r.q("comment"));
        if (r.q("privateComment") != null) rt.addProperty("privateComment", r.q("privateComment"));
        return obj("calculatedScore", dec(score(it.contract, it.period, side)));
    }

    private Object approve(Server.Req r) {
        JsonObject[] cp = period(r);
        boolean manager = isManager(r, cp[0]);
        String side = !manager ? "user" : r.qb("finalRating") ? "final" : "manager";
        for (Item it : items(cp[0], cp[1], 0))
            if (num(rating(it), side, 0) == 0) throw new Server.Fail(400, "Rate every item before approving: \"" + str(it.l3, "name") + "\" has no rating.");
        if (!cp[1].has("approvals")) cp[1].add("approvals", new JsonObject());
        cp[1].getAsJsonObject("approvals").addProperty(side, true);
        return obj("approved", side, "score", dec(score(cp[0], cp[1], side)));
    }
}
