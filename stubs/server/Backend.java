/*
 * Backend stand-in, not a part of the app: the in-memory store and the endpoint logic of the stub
 * server (see StubServer). The store is loaded from one seed file (stubs/server/seed.json) whose
 * records already have the JSON shapes of the app's model classes (Gson field names); keys starting
 * with "_" are server-side only (PINs, passwords, ownership) and are never sent. Every write changes
 * the store, so a later read shows it; errors use the status codes of the app's ApiStatus enum.
 * Routing is by path suffix, so each endpoint is found whatever base-URL prefix the app uses.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.StubServer.Part;
import server.StubServer.Req;
import server.StubServer.Resp;

public final class Backend {

    // ApiStatus codes the app checks
    static final int OK = 1, INTERNAL = 1000, USER_NOT_FOUND = 1001, BAD_REQUEST = 1002, TOKEN_NOT_FOUND = 1003,
            TOKEN_ALREADY_USED = 1004, NO_FILES = 1005, USER_ALREADY_EXISTS = 1006, INCORRECT_DATE = 1010,
            USER_DELETED = 1011, LOCATION_NOT_FOUND = 1014, INCORRECT_POINTS = 1015, VOUCHER_NOT_FOUND = 1016,
            USER_NOT_IN_PROGRAM = 1018, INCORRECT_LOCATION_PIN = 1022, NOT_RECOGNIZED_QR = 1043,
            CHECK_ALREADY_REGISTERED = 1044, TOO_LOW_VALUE = 1045, GAME_NOT_FOUND = 1067, INCORRECT_RECOMMEND_PIN = 1068,
            GAME_ALREADY_STARTED = 1070, GAME_SCORE_OBJECT_NOT_FOUND = 1073, GAME_SCORE_OBJECT_ALREADY_SCORED = 1074,
            REGISTRATION_DISABLED = 1078;

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject db;
    private final SecureRandom random = new SecureRandom();
    private long clock = System.currentTimeMillis();
    private final Map<String, Long> changed = new HashMap<>();            // section -> stamp
    private final Map<String, Long> guestChanged = new HashMap<>();       // guestId/section -> stamp
    private final Map<String, String[]> codes = new HashMap<>();          // login -> {code, guestId, used}
    private final Map<String, String> lastCode = new HashMap<>();         // login -> last code (test helper)
    private final Map<String, byte[]> files = new HashMap<>();            // uploaded files by guid
    private final Set<String> dotykackaTokens = new LinkedHashSet<>();
    private final Map<String, Function<Req, Resp>> routes = new LinkedHashMap<>();

    public Backend(File seed) throws IOException {
        JsonObject s;
        if (seed != null) {
            try (Reader r = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
                s = JsonParser.parseReader(r).getAsJsonObject();
            }
        } else {
            InputStream in = Backend.class.getResourceAsStream("/server/seed.json");
            if (in == null) throw new IOException("seed.json not found (stubs/server/seed.json or class path /server/seed.json)");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                s = JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        db = resolveDates(s).getAsJsonObject();
        for (String sec : new String[]{"guest", "voucher", "appStyle", "appMenu", "appConfiguration", "news",
                "consentsAndTerms", "rewardCategoriesAndRewards", "brandsAndLocations", "employees", "projects"}) {
            changed.put(sec, tick());
        }
        registerRoutes();
    }

    /** Every host name the instance list and the code's defaults use (for the certificate and the hosts file). */
    public Set<String> hostNames() {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : arr(db, "hosts")) out.add(e.getAsString().toLowerCase(Locale.ROOT));
        for (JsonElement inst : arr(obj(db, "iadmin"), "instances")) {
            for (JsonElement i : arr(inst.getAsJsonObject(), "instanceList")) {
                String url = str(i.getAsJsonObject(), "url");
                Matcher m = Pattern.compile("^https?://([^/:]+)").matcher(url == null ? "" : url);
                if (m.find()) out.add(m.group(1).toLowerCase(Locale.ROOT));
            }
        }
        out.add("localhost");
        return out;
    }

    // ================================================================ routing

    private void route(String method, String pathSuffix, Function<Req, Resp> h) {
        routes.put(method + " " + ("/" + pathSuffix).toLowerCase(Locale.ROOT).replaceAll("/+$", ""), h);
    }

    public synchronized Resp dispatch(Req req) {
        String path = req.path.toLowerCase(Locale.ROOT).replaceAll("/+$", "");
        Function<Req, Resp> best = null;
        int bestLen = -1;
        for (Map.Entry<String, Function<Req, Resp>> e : routes.entrySet()) {
            int sp = e.getKey().indexOf(' ');
            String m = e.getKey().substring(0, sp), p = e.getKey().substring(sp + 1);
            if (m.equals(req.method) && path.endsWith(p) && p.length() > bestLen) {
                best = e.getValue();
                bestLen = p.length();
            }
        }
        if (best == null) return Resp.json(404, "{\"Status\":1002,\"status\":1002,\"StatusMessage\":\"no such endpoint\"}");
        return best.apply(req);
    }

    private void registerRoutes() {
        // test-only helpers
        route("GET", "__stub/ping", r -> Resp.json(200, "{\"ok\":true}"));
        route("GET", "__stub/lastCode", this::stubLastCode);
        route("GET", "__stub/release", r -> {
            // Test-only: the release the IAdmin service reports as the latest.
            obj(obj(db, "iadmin"), "latestVersion").addProperty("releaseNo", lng(r.q("no")));
            return Resp.json(200, "{\"ok\":true}");
        });
        route("GET", "__stub/maintenance", r -> {
            // Test-only: one maintenance window, from/to hours relative to now.
            JsonObject m = new JsonObject();
            m.addProperty("id", 2);
            m.addProperty("startDateUTC", LocalDateTime.now(ZoneOffset.UTC).withNano(0).plusHours(lng(r.q("fromHours"))).format(ISO));
            m.addProperty("endDateUTC", LocalDateTime.now(ZoneOffset.UTC).withNano(0).plusHours(lng(r.q("toHours"))).format(ISO));
            m.addProperty("notificationText", "Maintenance");
            JsonArray list = new JsonArray();
            list.add(m);
            obj(db, "iadmin").add("maintenance", list);
            return Resp.json(200, "{\"ok\":true}");
        });
        route("GET", "__stub/onlyComponents", r -> {
            // Test-only: the menus list only components of these types (none given: all of them again).
            String types = r.q("types");
            onlyTypes = types == null || types.isEmpty() ? null : new HashSet<>(Arrays.asList(types.split(",")));
            return Resp.json(200, "{\"ok\":true}");
        });
        route("GET", "__stub/wheelDraws", r -> {
            // Test-only: with on=false the wheel draws nothing, as for an object without results.
            wheelDraws = !"false".equals(r.q("on"));
            return Resp.json(200, "{\"ok\":true}");
        });
        route("GET", "__stub/metadataCut", r -> {
            // Test-only: with on=true SaveFileMetadata closes the connection without an answer.
            metadataCut = "true".equals(r.q("on"));
            return Resp.json(200, "{\"ok\":true}");
        });
        route("GET", "__stub/slow", r -> {
            // Test-only: the next request to this path is answered ms milliseconds late.
            slowMs = lng(r.q("ms"));
            slowPath = "/" + r.q("path").toLowerCase(Locale.ROOT);
            return Resp.json(200, "{\"ok\":true}");
        });
        route("GET", "__stub/news", r -> ContentApi.records(db, "news"));
        route("GET", "__stub/timeline", r -> ContentApi.records(db, "timeline"));
        route("GET", "__stub/galleryFiles", r -> ContentApi.galleryFiles(db, r));
        route("GET", "__stub/contactMessages", r -> PlacesApi.contactMessages(db, r));
        route("GET", "__stub/vouchers", r -> LoyaltyApi.vouchers(db, r));
        route("GET", "__stub/enspectMe", r -> LoyaltyApi.enspectMe(db, r));
        route("GET", "__stub/openOrders", r -> LoyaltyApi.setOpenOrders(db, r));
        route("GET", "__stub/guestRaw", r -> GamesApi.guestRaw(guest(lng(r.q("id")))));
        route("GET", "__stub/holidays", r -> Resp.json(200, EmployeesApi.holidaysOf(arr(db, "holidays"), lng(r.q("guestId")))));
        route("GET", "__stub/lead", r -> ProfileApi.lead(db, r));
        route("GET", "__stub/surveyResponses", r -> ContentApi.records(db, "surveyResponses"));
        route("GET", "__stub/surveyUploads", r -> ContentApi.records(db, "surveyUploads"));
        route("GET", "__stub/deletedGuest", r -> ProfileApi.deleted(db, r));
        route("GET", "__stub/configuration", r -> Resp.json(200, GSON.toJson(clean(obj(db, "configuration")))));
        route("GET", "__stub/profileField", r -> {
            // Test-only: the program's profile fields (those the edit form shows) also list this one, not required.
            JsonObject f = new JsonObject();
            f.addProperty("type", lng(r.q("type")));
            f.addProperty("name", r.q("name"));
            f.addProperty("isRequired", false);
            f.addProperty("guiType", 3);
            f.addProperty("isVisibleInRegistration", false);
            arr(obj(db, "configuration"), "loyaltyGuestColumns").add(f);
            return Resp.json(200, "{\"ok\":true}");
        });
        route("GET", "__stub/dropGuestField", r -> {
            // Test-only: the guest's stored record no longer holds this field.
            guest(lng(r.q("id"))).remove(r.q("field"));
            return Resp.json(200, "{\"ok\":true}");
        });
        route("GET", "__stub/guest", r -> {
            JsonObject g = guest(lng(r.q("id")));
            return g == null ? Resp.json(404, "{}") : Resp.json(200, GSON.toJson(clean(g)));
        });

        // IAdminService
        route("GET", "v1/ClientApp/GetWebAppInstanceList", this::instanceList);
        route("GET", "v2/ClientApp/GetAppLatestVersionToUpdate", this::latestVersion);
        route("GET", "v2/Maintenance/GetList", r -> lower(OK, arrOut(obj(db, "iadmin"), "maintenance")));
        route("GET", "v2/Role/GetPermissionsForRoleIds", this::permissions);

        // ErewardMeService
        route("GET", "Config/CheckForChanges", this::checkForChanges);
        route("GET", "AppMenu/GetAppMenuList", this::appMenuList);
        route("GET", "Style/GetAppStyles", this::appStyles);
        route("GET", "Config/GetAppConfiguration", this::configuration);
        route("GET", "Config/GetConsentsAndTerms", this::consentsAndTerms);
        route("GET", "Config/GetRewardCategoriesAndRewards", this::rewards);
        route("GET", "Config/GetBrandsAndLocations", this::brandsAndLocations);
        route("GET", "Config/GetNews", this::news);
        route("GET", "Language/GetLanguage", this::language);
        route("GET", "Guest/GetGuestInfo", this::guestInfo);
        route("GET", "Voucher/GetVoucherItemList", this::voucherItemList);
        route("GET", "File/GetFiles", this::getFiles);
        route("POST", "News", this::addNews);
        route("POST", "EnspectMe/LoyaltyGuest/AddTransaction", this::addTransaction);
        route("POST", "Guest/CheckInOut", this::checkInOut);
        route("POST", "EnspectMe/VoucherItem/CheckVoucherCoupon", this::checkVoucherCoupon);
        route("GET", "Voucher/ClaimVoucherItem", this::claimVoucherItem);
        route("POST", "Voucher/GenerateVoucherItems", this::generateVoucherItems);
        route("GET", "Freshsales/Lead/GetLeads", this::leads);
        route("GET", "Freshsales/Lead/Provision/GetSum", this::provisionSum);
        route("GET", "Guest/GetGuestHistory", this::guestHistory);
        route("GET", "Guest/GetGuestWorkHistory", this::workHistory);
        route("GET", "EnspectMe/LoyaltyGuest/GetLoyaltyGuestData", this::loyaltyGuestData);
        route("GET", "Style/GetSurveyStyle", this::surveyStyle);
        route("POST", "EnspectMe/VoucherItem/RedeemVoucherCoupon", this::redeemVoucherCoupon);
        route("POST", "Style/SaveBetaAppStyles", this::saveBetaAppStyles);
        route("POST", "Config/SavePushToken", this::savePushToken);
        route("POST", "Freshsales/Lead/UpdateLead", this::updateLead);

        // RaldeRelService (ISee)
        route("POST", "SaveGuestProfilePhoto", this::saveGuestProfilePhoto);
        route("POST", "GetNewsForTimeline", this::newsForTimeline);
        route("GET", "GetLocationDetails", this::locationDetails);
        route("GET", "GetEmployeesData", this::employeesData);
        route("GET", "GetProjectList", this::projectList);
        route("GET", "GetFile", this::getFile);
        route("GET", "GetProjectDetails", this::projectDetails);
        route("GET", "GetSpinningWheelResult", this::spinningWheelResult);
        route("GET", "CheckPointsToRedeem", this::checkPointsToRedeem);
        route("GET", "GetSpinningWheelParameterList", this::spinningWheelParameters);
        route("POST", "SaveGuestProfile", this::saveGuestProfile);
        route("POST", "CreateTransaction", this::createTransaction);
        route("GET", "GetFilesByFilter", this::filesByFilter);
        route("POST", "UploadFile", this::uploadFile);
        route("POST", "RegisterGuestProfile", this::registerGuestProfile);
        route("GET", "GetAnonymousGuestDetails", this::anonymousGuestDetails);
        route("GET", "ResendToken", this::resendToken);
        route("POST", "SendToken", this::sendToken);
        route("POST", "ValidateToken", this::validateToken);
        route("POST", "SaveFileMetadata", this::saveFileMetadata);
        route("POST", "RedeemPoints", this::redeemPoints);
        route("POST", "StartGame", this::startGame);
        route("POST", "FinishGame", this::finishGame);
        route("POST", "SetVoucherOrTransactionData", this::setVoucherOrTransactionData);
        route("POST", "GetScoreAndCollectItem", this::scoreAndCollectItem);
        route("POST", "SendContactUsMessage", this::sendContactUsMessage);
        route("POST", "SaveGuestConsents", this::saveGuestConsents);
        route("POST", "DeleteFiles", this::deleteFiles);
        route("GET", "Scan", this::scan);
        route("POST", "DeactivateGuest", this::deactivateGuest);

        // ISeeFileService
        route("POST", "FileUpload.ashx", this::fileUploadAshx);

        // RaldeRelLbpulseService
        route("GET", "GetHolidayPetitionPdf", this::holidayPetitionPdf);
        route("GET", "GetUserHolidaysAndSummary", this::userHolidays);
        route("GET", "GetUserHolidaysAndSummaryAndProjects", this::userHolidays);
        route("POST", "ReportOrUndoReportHolidayToCancel", this::reportHolidayToCancel);
        route("GET", "GetEmployeesNotice", this::employeesNotice);
        route("POST", "SaveHoliday", this::saveHoliday);

        // SurveyService
        route("GET", "GetSurveyDefinition", this::surveyDefinition);
        route("POST", "Save", this::surveySave);

        // WeatherApiService (weatherapi.com-shaped)
        route("GET", "forecast.json", this::weather);

        // DotykackaService
        route("POST", "auth/token", this::dotykackaToken);
        route("GET", "users/distributors", r -> dotykackaList(r, "distributors", null));
        route("GET", "users/commission_tasks", r -> dotykackaList(r, "commissionTasks", null));
        route("GET", "users/commissions", r -> dotykackaList(r, "commissions", "business_unit"));
        route("GET", "orders/invoices", r -> dotykackaList(r, "invoices", "business_unit"));
        route("GET", "orders/customers", r -> dotykackaList(r, "customers", null));
        route("GET", "users/business_units", r -> dotykackaList(r, "businessUnits", null));
    }

    // ================================================================ test helper

    private Resp stubLastCode(Req r) {
        String login = normLogin(r.q("login"));
        String code = lastCode.get(login);
        if (code == null) return Resp.json(404, "{\"code\":null}");
        JsonObject o = new JsonObject();
        o.addProperty("login", login);
        o.addProperty("code", code);
        String[] entry = codes.get(login);
        if (entry != null) o.addProperty("guestId", Long.parseLong(entry[1]));
        return Resp.json(200, GSON.toJson(o));
    }

    // ================================================================ IAdmin

    private Resp instanceList(Req r) {
        JsonObject ia = obj(db, "iadmin");
        Integer version = intOrNull(r.q("MobileAppVersionNo"));
        String appGuid = r.q("AppGuid");
        if (version == null || appGuid == null) return lowerErr(400, BAD_REQUEST, "AppGuid and MobileAppVersionNo are required");
        int min = ia.has("_minVersion") ? ia.get("_minVersion").getAsInt() : 0;
        int max = ia.has("_maxVersion") ? ia.get("_maxVersion").getAsInt() : Integer.MAX_VALUE;
        // An unknown version is a client error, so the app retries with version - 1
        if (version < min || version > max) return lowerErr(404, USER_NOT_FOUND, "no instances for app version " + version);
        return lower(OK, clean(arr(ia, "instances")));
    }

    private Resp latestVersion(Req r) {
        JsonObject v = obj(obj(db, "iadmin"), "latestVersion");
        return lower(OK, v == null ? JsonNull.INSTANCE : clean(v));
    }

    private Resp permissions(Req r) {
        JsonObject roles = obj(obj(db, "iadmin"), "rolePermissions");
        Map<Integer, JsonObject> byNumber = new LinkedHashMap<>();
        for (String id : r.qAll("roleIDs")) {
            for (JsonElement p : arr(roles, id)) {
                JsonObject po = p.getAsJsonObject();
                byNumber.putIfAbsent(po.get("permissionNumber").getAsInt(), po);
            }
        }
        JsonArray list = new JsonArray();
        byNumber.values().forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("permissions", list);
        return lower(OK, data);
    }

    // ================================================================ ErewardMe

    private Resp checkForChanges(Req r) {
        long since = lngOr(r.q("timestamp"), 0);
        long guestId = lngOr(r.q("loyaltyGuestId"), 0);
        JsonObject g = guestId > 0 ? guestRaw(guestId) : null;
        if (g != null && bool(g, "_deleted")) return lowerErr(400, USER_DELETED, "member deleted");
        if (g != null && r.q("pushNotificationToken") != null) g.addProperty("_pushToken", r.q("pushNotificationToken"));
        JsonObject d = new JsonObject();
        d.addProperty("isGuestChanged", guestId > 0 && stampFor(guestId, "guest") > since);
        d.addProperty("isVoucherChanged", stampFor(guestId, "voucher") > since);
        d.addProperty("isAppStyleChanged", changed.get("appStyle") > since);
        d.addProperty("isAppMenuChanged", changed.get("appMenu") > since);
        d.addProperty("isAppConfigurationChanged", stampFor(guestId, "appConfiguration") > since);
        d.addProperty("isNewsChanged", stampFor(guestId, "news") > since);
        d.addProperty("isConsentsAndTermsChanged", changed.get("consentsAndTerms") > since);
        d.addProperty("isRewardCategoriesAndRewardsChanged", changed.get("rewardCategoriesAndRewards") > since);
        d.addProperty("isBrandsAndLocationsChanged", changed.get("brandsAndLocations") > since);
        d.addProperty("isPushTokenInactive", g != null && !g.has("_pushToken"));
        d.addProperty("isServiceRequestAvailable", false);
        d.addProperty("timestamp", clock);
        return lower(OK, d);
    }

    /** Set by the test-only /__stub/onlyComponents; null lists every component. */
    private volatile Set<String> onlyTypes;

    private Resp appMenuList(Req r) {
        JsonObject d = new JsonObject();
        JsonArray menus = clean(arr(db, "appMenus")).getAsJsonArray();
        if (onlyTypes != null) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : menus) {
                JsonObject m = e.getAsJsonObject();
                JsonArray components = new JsonArray();
                for (JsonElement c : m.getAsJsonArray("components")) {
                    if (onlyTypes.contains(c.getAsJsonObject().get("type").getAsString())) components.add(c);
                }
                m.add("components", components);
                if (components.size() > 0) kept.add(m);
            }
            menus = kept;
        }
        d.add("appMenus", menus);
        d.addProperty("timestamp", clock);
        return lower(OK, d);
    }

    private Resp appStyles(Req r) {
        int theme = intOr(r.q("theme"), 1);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(db, "appStyles")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.has("_theme") || s.get("_theme").getAsInt() == theme) out.add(clean(s));
        }
        JsonObject d = new JsonObject();
        d.add("appStyles", out);
        return lower(OK, d);
    }

    private Resp configuration(Req r) {
        JsonObject c = clean(obj(db, "configuration")).getAsJsonObject();
        c.addProperty("timestamp", clock);
        return lower(OK, c);
    }

    private Resp consentsAndTerms(Req r) {
        JsonObject c = clean(obj(db, "consentsAndTerms")).getAsJsonObject();
        c.addProperty("timestamp", clock);
        return lower(OK, c);
    }

    private Resp rewards(Req r) {
        JsonObject d = new JsonObject();
        d.add("rewards", clean(arr(db, "rewards")));
        d.addProperty("timestamp", clock);
        return lower(OK, d);
    }

    private Resp brandsAndLocations(Req r) {
        JsonObject d = new JsonObject();
        d.add("brands", clean(arr(db, "brands")));
        d.add("locations", clean(arr(db, "locations")));
        d.addProperty("timestamp", clock);
        return lower(OK, d);
    }

    /** News for a guest: those with no location limit and those of the guest's default location. */
    private Resp news(Req r) {
        JsonObject g = guest(lngOr(r.q("loyaltyGuestId"), 0));
        long loc = g == null ? -1 : lngOr(str(g, "defaultLocationId"), -1);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(db, "news")) {
            JsonObject n = e.getAsJsonObject();
            JsonArray locs = n.has("locationIds") && n.get("locationIds").isJsonArray() ? n.getAsJsonArray("locationIds") : null;
            boolean match = locs == null || locs.size() == 0;
            if (!match) for (JsonElement l : locs) if (l.getAsLong() == loc) match = true;
            if (match) out.add(clean(n));
        }
        JsonObject d = new JsonObject();
        d.add("news", out);
        d.addProperty("timestamp", clock);
        return lower(OK, d);
    }

    private Resp language(Req r) {
        String lang = r.q("iSOLang");
        JsonObject langs = obj(db, "languages");
        JsonElement t = lang == null ? null : langs.get(lang.toLowerCase(Locale.ROOT));
        // No translations for that language: data null, the app falls back to English
        return lower(OK, t == null ? JsonNull.INSTANCE : new JsonPrimitive(GSON.toJson(t)));
    }

    private Resp guestInfo(Req r) {
        long id = lngOr(r.q("loyaltyGuestId"), 0);
        JsonObject g = guest(id);
        if (g == null) {
            JsonObject raw = guestRaw(id);
            return lowerStatus(raw != null ? USER_DELETED : USER_NOT_FOUND, "guest not found", JsonNull.INSTANCE);
        }
        JsonObject d = new JsonObject();
        d.add("guest", guestOut(g));
        d.addProperty("timestamp", clock);
        return lower(OK, d);
    }

    private Resp voucherItemList(Req r) {
        long gid = lngOr(r.q("loyaltyGuestId"), 0);
        if (guest(gid) == null) return voucherList(USER_NOT_FOUND, new JsonArray());
        Long itemId = lngOrNull(r.q("voucherItemId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(db, "vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (lngOr(str(v, "loyaltyGuestId"), -1) != gid) continue;
            if (itemId != null && v.get("id").getAsLong() != itemId) continue;
            out.add(clean(v));
        }
        if (itemId == null && "true".equalsIgnoreCase(r.q("includeDeals"))) {
            for (JsonElement e : arr(db, "voucherConfigs")) {
                JsonObject c = e.getAsJsonObject();
                if (!bool(c, "isDeal")) continue;
                JsonObject deal = clean(c).getAsJsonObject();
                deal.addProperty("id", 0); // a deal template: the app generates the guest's voucher from it
                deal.addProperty("voucherConfigId", c.get("id").getAsLong());
                deal.addProperty("status", 0);
                deal.addProperty("isActive", true);
                deal.addProperty("isDeal", true);
                out.add(deal);
            }
        }
        return voucherList(OK, out);
    }

    private Resp voucherList(int status, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("StatusMessage", status == OK ? "OK" : "guest not found");
        o.add("data", list);
        o.addProperty("timestamp", clock);
        return Resp.json(200, GSON.toJson(o));
    }

    /** One guid: the file itself; several: a zip whose entries are named by guid (a repeated guid once). */
    private Resp getFiles(Req r) {
        List<String> guids = new ArrayList<>();
        for (String g : r.qAll("FileGuids")) {
            String guid = g.replace("ralderel_", "");
            if (!g.equals("null") && !guids.contains(guid)) guids.add(guid);
        }
        int res = intOr(r.q("MaxResolution"), intOr(r.q("width"), 720));
        if (guids.isEmpty()) return Resp.json(400, "{\"status\":1005,\"statusMessage\":\"no files\"}");
        try {
            if (guids.size() == 1) {
                byte[] doc = DocumentsApi.document(db, guids.get(0));
                byte[] b = doc != null ? doc : fileBytes(guids.get(0), res);
                return b == null ? Resp.json(404, "{\"status\":1005}") : Resp.bytes(200, "application/octet-stream", b);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                for (String g : guids) {
                    byte[] doc = DocumentsApi.document(db, g);
                    byte[] b = doc != null ? doc : fileBytes(g, res);
                    if (b == null) continue;
                    zip.putNextEntry(new ZipEntry(g + "." + fileExtension(g)));
                    zip.write(b);
                    zip.closeEntry();
                }
            }
            return Resp.bytes(200, "application/zip", bos.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One image by guid, as the app's image loaders fetch it (AppUtils builds "GetFile?guid=..."). */
    private Resp getFile(Req r) {
        String guid = r.q("guid");
        if (guid == null) return Resp.json(400, "{\"status\":1005}");
        try {
            byte[] b = fileBytes(guid.replace("ralderel_", ""), intOr(r.q("MaxResolution"), 720));
            return b == null ? Resp.json(404, "{\"status\":1005}") : Resp.bytes(200, "application/octet-stream", b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Resp addNews(Req r) {
        JsonObject b = body(r);
        String title = str(b, "title");
        if (title == null || title.isEmpty()) return lowerStatus(BAD_REQUEST, "title is required", null);
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId("news"));
        n.addProperty("name", title);
        n.addProperty("title", title);
        n.addProperty("description", strOr(b, "notificationDescription", ""));
        n.addProperty("htmlContent", strOr(b, "notificationDescription", ""));
        n.addProperty("sendDate", strOr(b, "startDate", now()));
        n.addProperty("expirationDate", strOr(b, "endDate", LocalDateTime.now().plusDays(30).format(ISO)));
        n.addProperty("status", 0);
        n.addProperty("contentType", 1);
        n.addProperty("isActive", true);
        n.addProperty("showDescription", true);
        n.addProperty("pictureGuid", str(b, "fileGuid"));
        n.add("locationIds", new JsonArray());
        n.addProperty("_userId", str(b, "userId"));
        n.add("_newsGroupIds", b.get("newsGroupIds"));
        n.add("_locationGroupIds", b.get("locationGroupIds"));
        arr(db, "news").add(n);
        // the timeline lists the same news
        JsonObject t = new JsonObject();
        t.addProperty("NewsId", n.get("id").getAsLong());
        t.addProperty("RowId", nextId("timeline"));
        t.addProperty("ContentType", 2); // its description is the news text (HTML), which a tap shows
        t.addProperty("Name", title);
        t.addProperty("Title", title);
        t.addProperty("Description", str(n, "description"));
        t.addProperty("FileGuid", str(b, "fileGuid"));
        t.addProperty("IsActive", true);
        t.addProperty("StartDate", str(n, "sendDate"));
        arr(db, "timeline").add(t);
        touch("news");
        return lowerStatus(OK, "OK", null);
    }

    /** Cashier adds points: value x pointsPerCurrencyUnit, or the sum of the listed point objects. */
    private Resp addTransaction(Req r) {
        JsonObject b = body(r);
        JsonArray batch = b.has("transactionList") && b.get("transactionList").isJsonArray() ? b.getAsJsonArray("transactionList") : null;
        if (batch != null && batch.size() > 0) {
            JsonArray results = new JsonArray();
            int total = 0, balance = 0;
            for (JsonElement e : batch) {
                JsonObject one = addOneTransaction(e.getAsJsonObject());
                if (one.get("_status").getAsInt() != OK) return lowerStatus(one.get("_status").getAsInt(), "transaction rejected", null);
                total += one.get("AddedPoints").getAsInt();
                balance = one.get("ActualPointsBalance").getAsInt();
                results.add(clean(one));
            }
            JsonObject d = new JsonObject();
            d.addProperty("AddedPoints", total);
            d.addProperty("ActualPointsBalance", balance);
            d.addProperty("PointsToAdd", total);
            d.addProperty("AnalyzeStatusRezult", 1);
            d.add("TransactionList", results);
            return lower(OK, d);
        }
        JsonObject one = addOneTransaction(b);
        int st = one.get("_status").getAsInt();
        return st == OK ? lower(OK, clean(one)) : lowerStatus(st, "transaction rejected", null);
    }

    private JsonObject addOneTransaction(JsonObject b) {
        JsonObject res = new JsonObject();
        long gid = lngOr(str(b, "loyaltyGuestID"), lngOr(str(b, "guestId"), 0));
        JsonObject g = guest(gid);
        if (g == null) { res.addProperty("_status", USER_NOT_FOUND); return res; }
        JsonObject loc = byId(arr(db, "locations"), lngOr(str(b, "locationID"), 0), "id");
        if (loc == null) { res.addProperty("_status", LOCATION_NOT_FOUND); return res; }
        String pin = str(b, "pin");
        if (pin != null && !pin.isEmpty() && !pinMatches(pin, loc)) { res.addProperty("_status", INCORRECT_LOCATION_PIN); return res; }
        double value = dbl(b, "transactionValue");
        int points = 0;
        JsonArray objs = b.has("programPointObjectList") && b.get("programPointObjectList").isJsonArray() ? b.getAsJsonArray("programPointObjectList") : null;
        if (objs != null && objs.size() > 0) {
            for (JsonElement e : objs) {
                JsonObject p = e.getAsJsonObject();
                JsonObject def = byId(arr(db, "programPointObjects"), lngOr(str(p, "programPointsObjectId"), 0), "id");
                if (def != null) points += def.get("points").getAsInt() * intOr(str(p, "count"), 1);
            }
        } else {
            points = (int) Math.floor(value * pointsPerUnit());
        }
        if (points <= 0 && value <= 0) { res.addProperty("_status", INCORRECT_POINTS); return res; }
        if (!bool(b, "onlyCalculatePointsFromObjects")) {
            addPoints(g, points, "Transaction at " + str(loc, "name"), value, str(loc, "name"), 1);
        }
        res.addProperty("_status", OK);
        res.addProperty("AddedPoints", points);
        res.addProperty("ActualPointsBalance", points(g));
        res.addProperty("PointsToAdd", points);
        res.addProperty("AnalyzeStatusRezult", 1);
        return res;
    }

    private Resp checkInOut(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(str(b, "loyaltyGuestId"), 0));
        if (g == null) return lowerStatus(USER_NOT_FOUND, "guest not found", null);
        boolean in = bool(g, "_checkedIn");
        if (!bool(b, "statusOnly")) {
            if (in) {
                // check out: close the open work record
                String start = str(g, "_checkInDate");
                String end = strOr(b, "date", now());
                JsonObject w = new JsonObject();
                w.addProperty("checkInDate", start);
                w.addProperty("checkOutDate", end);
                w.addProperty("locationId", lngOr(str(g, "_checkInLocationId"), 0));
                w.addProperty("_guestId", g.get("id").getAsLong());
                arr(db, "workHistory").add(w);
                g.addProperty("_lastWorkedHours", hoursBetween(start, end));
                g.addProperty("_checkedIn", false);
                in = false;
            } else {
                Long locId = lngOrNull(str(b, "locationId"));
                if (locId != null && byId(arr(db, "locations"), locId, "id") == null) return lowerStatus(LOCATION_NOT_FOUND, "location not found", null);
                g.addProperty("_checkedIn", true);
                g.addProperty("_checkInDate", strOr(b, "date", now()));
                if (locId != null) g.addProperty("_checkInLocationId", locId);
                in = true;
            }
            touchGuest(g, "guest");
        }
        JsonObject d = new JsonObject();
        d.addProperty("status", in ? 1 : 2);
        d.addProperty("checkInDate", in ? str(g, "_checkInDate") : null);
        d.addProperty("locationId", in ? lngOrNull(str(g, "_checkInLocationId")) : null);
        d.addProperty("workedHours", in ? (float) hoursBetween(str(g, "_checkInDate"), now()) : (float) dblOr(g, "_lastWorkedHours", 0));
        JsonObject loc = in ? byId(arr(db, "locations"), lngOr(str(g, "_checkInLocationId"), 0), "id") : null;
        d.addProperty("posIntegration", loc == null ? 0 : intOr(str(loc, "_posIntegration"), 0));
        return lower(OK, d);
    }

    private Resp checkVoucherCoupon(Req r) {
        JsonObject b = body(r);
        JsonObject v = voucherByCode(str(b, "voucherCode"));
        if (v == null) return lowerStatus(VOUCHER_NOT_FOUND, "voucher not found", null);
        return lower(OK, couponDetails(v));
    }

    private JsonObject couponDetails(JsonObject v) {
        JsonObject d = new JsonObject();
        d.addProperty("voucherItemId", v.get("id").getAsLong());
        d.addProperty("name", str(v, "name"));
        d.addProperty("pictureGuid", str(v, "pictureGuid"));
        d.add("value", v.get("value"));
        d.add("remainingValue", v.get("remainingValue"));
        d.addProperty("voucherItemStatus", v.get("status").getAsInt());
        d.addProperty("voucherItemExpirationDateFrom", str(v, "voucherItemExpirationDateFrom"));
        d.addProperty("voucherItemExpirationDateTo", str(v, "voucherItemExpirationDateTo"));
        d.addProperty("canBePartiallyRedeemed", intOr(str(v, "valueType"), 0) == 3);
        d.addProperty("promotionType", intOr(str(v, "valueType"), 1));
        d.add("redemptionLimitValue", v.get("remainingValue"));
        d.addProperty("voucherUsageCount", intOr(str(v, "_usageCount"), 0));
        d.add("loyaltyGuestId", v.has("loyaltyGuestId") ? v.get("loyaltyGuestId") : JsonNull.INSTANCE); // whose voucher it is
        JsonArray tr = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("languageId", 1);
        t.addProperty("title", str(v, "title"));
        t.addProperty("description", str(v, "description"));
        tr.add(t);
        d.add("configTranslationList", tr);
        return d;
    }

    /** Marks a voucher used (or lowers its remaining value for value vouchers). */
    private Resp redeemVoucherCoupon(Req r) {
        JsonObject b = body(r);
        Resp pick = LoyaltyApi.orderNeeded(db, b);
        if (pick != null) return pick;
        List<JsonObject> list = new ArrayList<>();
        if (b.has("couponListToRedeem") && b.get("couponListToRedeem").isJsonArray() && b.getAsJsonArray("couponListToRedeem").size() > 0) {
            for (JsonElement e : b.getAsJsonArray("couponListToRedeem")) list.add(e.getAsJsonObject());
        } else list.add(b);
        for (JsonObject one : list) {
            JsonObject v = voucherByCode(str(one, "voucherCode"));
            if (v == null || v.get("status").getAsInt() == 1) return lowerStatus(VOUCHER_NOT_FOUND, "voucher not found or used", null);
            if (byId(arr(db, "locations"), lngOr(str(one, "locationId"), lngOr(str(b, "locationId"), 0)), "id") == null)
                return lowerStatus(LOCATION_NOT_FOUND, "location not found", null);
            Double amount = one.has("valueToRedeem") && !one.get("valueToRedeem").isJsonNull() ? one.get("valueToRedeem").getAsDouble() : null;
            if (intOr(str(v, "valueType"), 0) == 3 && amount != null) {
                double rem = dblOr(v, "remainingValue", 0);
                if (amount <= 0 || amount > rem) return lowerStatus(1041, "invalid value", null);
                v.addProperty("remainingValue", rem - amount);
                v.addProperty("status", rem - amount <= 0 ? 1 : 2);
            } else {
                v.addProperty("status", 1);
                if (v.has("remainingValue")) v.addProperty("remainingValue", 0);
            }
            v.addProperty("_usageCount", intOr(str(v, "_usageCount"), 0) + 1);
            if (str(b, "orderId") != null) v.addProperty("orderId", lngOr(str(b, "orderId"), 0));
            JsonObject g = guest(lngOr(str(v, "loyaltyGuestId"), 0));
            if (g != null) touchGuest(g, "voucher");
        }
        JsonObject d = new JsonObject();
        d.add("openOrders", new JsonArray());
        return lower(OK, d);
    }

    private Resp claimVoucherItem(Req r) {
        long itemId = lngOr(r.q("voucherItemId"), 0);
        JsonObject g = guest(lngOr(r.q("loyaltyGuestId"), 0));
        if (g == null) return lowerStatus(USER_NOT_FOUND, "guest not found", null);
        JsonObject v = byId(arr(db, "vouchers"), itemId, "id");
        if (v == null) return lowerStatus(VOUCHER_NOT_FOUND, "voucher not found", null);
        Long owner = lngOrNull(str(v, "loyaltyGuestId"));
        if (owner != null && owner == g.get("id").getAsLong()) return lowerStatus(1047, "voucher already assigned to this guest", null);
        if (owner != null) return lowerStatus(VOUCHER_NOT_FOUND, "voucher belongs to another guest", null);
        v.addProperty("loyaltyGuestId", g.get("id").getAsLong());
        touchGuest(g, "voucher");
        return lowerStatus(OK, "OK", null);
    }

    private Resp generateVoucherItems(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(str(b, "loyaltyGuestId"), 0));
        if (g == null) return lowerStatus(USER_NOT_FOUND, "guest not found", null);
        JsonObject cfg = byId(arr(db, "voucherConfigs"), lngOr(str(b, "voucherConfigId"), 0), "id");
        if (cfg == null) return lowerStatus(VOUCHER_NOT_FOUND, "voucher config not found", null);
        JsonObject v = voucherFromConfig(cfg, g);
        return lower(OK, clean(v));
    }

    private JsonObject voucherFromConfig(JsonObject cfg, JsonObject g) {
        JsonObject v = clean(cfg).getAsJsonObject();
        v.addProperty("id", nextId("voucher"));
        v.addProperty("voucherConfigId", cfg.get("id").getAsLong());
        v.addProperty("loyaltyGuestId", g.get("id").getAsLong());
        v.addProperty("status", 0);
        v.addProperty("isActive", true);
        v.addProperty("isDeal", false);
        v.addProperty("code", "V" + (100000 + random.nextInt(900000)));
        v.addProperty("sendDate", now());
        v.addProperty("voucherItemExpirationDateFrom", now());
        if (!v.has("remainingValue") || v.get("remainingValue").isJsonNull()) v.add("remainingValue", v.get("value"));
        arr(db, "vouchers").add(v);
        touchGuest(g, "voucher");
        return v;
    }

    private Resp leads(Req r) {
        Long leadId = lngOrNull(r.q("leadId"));
        List<String> stages = r.qAll("leadStageIds");
        String dealer = r.q("dealerName");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(db, "leads")) {
            JsonObject l = e.getAsJsonObject();
            if (leadId != null && l.get("leadId").getAsLong() != leadId) continue;
            if (!stages.isEmpty() && !stages.contains(String.valueOf(lngOr(str(l, "leadStageId"), -1)))) continue;
            if (dealer != null && !dealer.equalsIgnoreCase(strOr(l, "_dealerName", dealer))) continue;
            out.add(clean(l));
        }
        return lower(OK, out);
    }

    private Resp provisionSum(Req r) {
        double sum = 0;
        for (JsonElement e : arr(db, "leads")) sum += dblOr(e.getAsJsonObject(), "provisionPGS50", 0);
        JsonObject d = new JsonObject();
        d.addProperty("provisionPGS50Sum", sum);
        return lower(OK, d);
    }

    private Resp updateLead(Req r) {
        JsonObject b = body(r);
        JsonObject l = byId(arr(db, "leads"), lngOr(str(b, "leadId"), 0), "leadId");
        if (l == null) return lowerStatus(BAD_REQUEST, "lead not found", null);
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getKey().equals("leadId") || e.getValue().isJsonNull()) continue;
            if (e.getKey().equals("note")) {
                String note = e.getValue().getAsString();
                if (!note.isEmpty()) {
                    JsonArray notes = l.has("notes") && l.get("notes").isJsonArray() ? l.getAsJsonArray("notes") : new JsonArray();
                    JsonObject n = new JsonObject();
                    n.addProperty("description", note);
                    notes.add(n);
                    l.add("notes", notes);
                }
                continue;
            }
            l.add(e.getKey(), e.getValue());
        }
        return lowerStatus(OK, "OK", null);
    }

    private Resp guestHistory(Req r) {
        JsonObject g = guest(lngOr(r.q("loyaltyGuestId"), 0));
        if (g == null) return lowerStatus(USER_NOT_FOUND, "guest not found", null);
        JsonObject d = new JsonObject();
        d.add("history", clean(history(g)));
        d.addProperty("timestamp", clock);
        return lower(OK, d);
    }

    private Resp workHistory(Req r) {
        long gid = lngOr(r.q("loyaltyGuestId"), 0);
        if (guest(gid) == null) return lowerStatus(USER_NOT_FOUND, "guest not found", null);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(db, "workHistory")) {
            if (lngOr(str(e.getAsJsonObject(), "_guestId"), -1) == gid) out.add(clean(e));
        }
        return lower(OK, out);
    }

    private Resp loyaltyGuestData(Req r) {
        JsonObject g = guest(lngOr(r.q("LoyaltyGuestID"), lngOr(r.q("GuestID"), 0)));
        if (g == null) return lowerStatus(USER_NOT_FOUND, "guest not found", null);
        JsonObject h = history(g);
        JsonObject d = new JsonObject();
        d.addProperty("id", g.get("id").getAsLong());
        d.addProperty("numberOfVisits", h.getAsJsonArray("transactions").size());
        String last = null;
        double spent = 0;
        for (JsonElement e : h.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            spent += dblOr(t, "value", 0);
            if (last == null || strOr(t, "date", "").compareTo(last) > 0) last = str(t, "date");
        }
        d.addProperty("lastVisitDate", last);
        d.addProperty("moneySpend", spent);
        for (String k : new String[]{"fullName", "firstName", "lastName", "phoneNoCountryCode", "phoneNo"}) d.addProperty(k, str(g, k));
        d.addProperty("email", first(g, "email", "mail"));
        d.addProperty("points", points(g));
        JsonArray vouchers = new JsonArray();
        for (JsonElement e : arr(db, "vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (lngOr(str(v, "loyaltyGuestId"), -1) == g.get("id").getAsLong() && v.get("status").getAsInt() != 1) vouchers.add(clean(v));
        }
        d.add("availableVoucherList", vouchers);
        JsonObject out = new JsonObject();
        out.add("guestDetails", d);
        return lower(OK, out);
    }

    private Resp surveyStyle(Req r) {
        JsonObject s = obj(db, "surveyStyle");
        return s == null ? lowerStatus(BAD_REQUEST, "no style", null) : lower(OK, clean(s));
    }

    private Resp saveBetaAppStyles(Req r) {
        JsonObject b = body(r);
        obj(db, "configuration").add("betaTemplateDataIds", b.has("templateDataIds") ? b.get("templateDataIds") : new JsonArray());
        touch("appConfiguration");
        touch("appStyle");
        return lowerStatus(OK, "OK", null);
    }

    private Resp savePushToken(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(str(b, "loyaltyGuestId"), 0));
        if (g != null) {
            if (bool(b, "deleteActiveTokens")) g.remove("_pushToken");
            else if (str(b, "pushNotificationToken") != null) g.addProperty("_pushToken", str(b, "pushNotificationToken"));
        }
        return lowerStatus(OK, "OK", null);
    }

    // ================================================================ RaldeRel (ISee)

    private Resp sendToken(Req r) {
        JsonObject b = body(r);
        String login = str(b, "Login");
        if (login == null || login.isEmpty()) return isee(BAD_REQUEST, "login is required", null);
        JsonObject g = guestByLogin(login);
        if (g == null) {
            JsonObject extra = new JsonObject();
            extra.add("Guest", JsonNull.INSTANCE);
            return isee(USER_NOT_FOUND, "user not found", extra);
        }
        if (bool(g, "_deleted")) return isee(USER_DELETED, "user deleted", null);
        issueCode(login, g);
        return isee(OK, "OK", null);
    }

    private Resp validateToken(Req r) {
        JsonObject b = body(r);
        String login = first(b, "Login", "login", "Email", "PhoneNo");
        String code = first(b, "Token", "Code", "SmsCode", "Pin", "OneTimeCode", "Otp");
        if (login == null || code == null) return isee(BAD_REQUEST, "login and code are required", null);
        String[] entry = codes.get(normLogin(login));
        if (entry == null || !entry[0].equals(code.trim())) return isee(TOKEN_NOT_FOUND, "wrong code", null);
        if (entry[2].equals("used")) return isee(TOKEN_ALREADY_USED, "code already used", null);
        entry[2] = "used";
        JsonObject g = guest(Long.parseLong(entry[1]));
        if (g == null) return isee(USER_NOT_FOUND, "user not found", null);
        String token = UUID.randomUUID().toString().replace("-", "");
        g.addProperty("_token", token);
        JsonObject extra = new JsonObject();
        extra.addProperty("SecretToken", token);
        extra.addProperty("GuestId", g.get("id").getAsLong());
        return isee(OK, "OK", extra);
    }

    /** Gives a guest that has an id but no stored token its current session token. */
    private Resp resendToken(Req r) {
        JsonObject g = guest(lngOr(r.q("GuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "user not found", null);
        if (str(g, "_token") == null) g.addProperty("_token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject extra = new JsonObject();
        extra.addProperty("SecretToken", str(g, "_token"));
        return isee(OK, "OK", extra);
    }

    private Resp registerGuestProfile(Req r) {
        JsonObject b = body(r);
        if (!boolOr(obj(db, "configuration"), "isRegistrationEnabled", true)) return isee(REGISTRATION_DISABLED, "registration disabled", null);
        String email = str(b, "Email");
        String phoneFull = str(b, "PhoneNoFull");
        if (phoneFull == null && str(b, "PhoneNo") != null) phoneFull = strOr(b, "PhoneNoCountryCode", "") + str(b, "PhoneNo");
        String login = intOr(str(b, "LoginTypeApi"), 1) == 2 && email != null ? email : (phoneFull != null ? phoneFull : email);
        if (login == null || login.isEmpty()) return isee(BAD_REQUEST, "phone or e-mail is required", null);
        if ((email != null && guestByLogin(email) != null) || (phoneFull != null && guestByLogin(phoneFull) != null))
            return isee(USER_ALREADY_EXISTS, "user already exists", null);
        String pin = str(b, "RecommendingEmployeePIN");
        if (pin != null && !pin.isEmpty()) {
            boolean found = false;
            for (JsonElement e : arr(db, "employees")) if (pin.equals(str(e.getAsJsonObject(), "_pin"))) found = true;
            if (!found) return isee(INCORRECT_RECOMMEND_PIN, "incorrect recommendation PIN", null);
        }
        JsonObject g = new JsonObject();
        long id = nextId("guest");
        g.addProperty("id", id);
        g.addProperty("firstName", str(b, "FirstName"));
        g.addProperty("lastName", str(b, "LastName"));
        g.addProperty("fullName", strOr(b, "FullName", (strOr(b, "FirstName", "") + " " + strOr(b, "LastName", "")).trim()));
        g.addProperty("email", email);
        g.addProperty("phoneNo", str(b, "PhoneNo"));
        g.addProperty("phoneNoCountryCode", str(b, "PhoneNoCountryCode"));
        g.addProperty("gender", intOrNull(str(b, "Gender")));
        g.addProperty("nationality", str(b, "Nationality"));
        g.addProperty("country", str(b, "Country"));
        g.addProperty("birthday", str(b, "BirthDay"));
        g.addProperty("defaultLocationId", lngOrNull(str(b, "DefaultLocationId")));
        g.addProperty("currentLevelValue", 0);
        g.addProperty("enrollmentDate", now());
        g.add("agreedConsentIds", b.has("AgreedConsentIds") ? b.get("AgreedConsentIds") : new JsonArray());
        g.add("iaRoleIdList", obj(db, "defaults") != null && obj(db, "defaults").has("newGuestRoleIds") ? obj(db, "defaults").get("newGuestRoleIds") : new JsonArray());
        g.addProperty("programName", str(obj(obj(db, "configuration"), "account"), "programName"));
        g.addProperty("login", login);
        JsonObject hist = new JsonObject();
        hist.add("transactions", new JsonArray());
        hist.add("balanceChanges", new JsonArray());
        hist.add("tierChanges", new JsonArray());
        JsonObject enr = new JsonObject();
        enr.addProperty("id", id);
        enr.addProperty("date", now());
        enr.addProperty("startingPoints", 0);
        hist.add("enrollment", enr);
        g.add("_history", hist);
        arr(db, "guests").add(g);
        touchGuest(g, "guest");
        issueCode(login, g);
        JsonObject extra = new JsonObject();
        extra.addProperty("GuestId", id);
        return isee(OK, "OK", extra);
    }

    /** The account's shared guest for browsing without an account (made on first use). */
    private Resp anonymousGuestDetails(Req r) {
        JsonObject anon = null;
        for (JsonElement e : arr(db, "guests")) if (bool(e.getAsJsonObject(), "_anonymous")) anon = e.getAsJsonObject();
        if (anon == null) {
            anon = new JsonObject();
            anon.addProperty("id", nextId("guest"));
            anon.addProperty("firstName", "Guest");
            anon.addProperty("currentLevelValue", 0);
            anon.addProperty("_anonymous", true);
            arr(db, "guests").add(anon);
        }
        JsonObject details = new JsonObject();
        details.addProperty("GuestId", anon.get("id").getAsLong());
        JsonObject extra = new JsonObject();
        extra.add("GuestDetails", details);
        return isee(OK, "OK", extra);
    }

    private Resp saveGuestProfile(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(first(b, "GuestId", "LoyaltyGuestId", "Id"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        if (!tokenOk(r, g)) return isee(TOKEN_NOT_FOUND, "session token not valid", null);
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            String k = e.getKey();
            if (e.getValue().isJsonNull() || k.equalsIgnoreCase("GuestId") || k.equalsIgnoreCase("Id")
                    || k.equalsIgnoreCase("LoyaltyGuestId") || k.equalsIgnoreCase("AccountId")) continue;
            String name = Character.toLowerCase(k.charAt(0)) + k.substring(1);
            if (name.equals("mail")) name = "email";
            // the app sends "yyyy-MM-dd HH:mm:ss" and reads "yyyy-MM-dd'T'HH:mm:ss"
            if (name.equals("birthday") && e.getValue().isJsonPrimitive()) { g.addProperty(name, e.getValue().getAsString().replace(' ', 'T')); continue; }
            g.add(name, e.getValue());
        }
        if (b.has("FirstName") || b.has("LastName") || b.has("firstName") || b.has("lastName")) {
            g.addProperty("fullName", (strOr(g, "firstName", "") + " " + strOr(g, "lastName", "")).trim());
        }
        touchGuest(g, "guest");
        return isee(OK, "OK", null);
    }

    private Resp saveGuestConsents(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(str(b, "GuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        if (!tokenOk(r, g)) return isee(TOKEN_NOT_FOUND, "session token not valid", null);
        JsonArray ids = b.has("AgreedConsentIds") && b.get("AgreedConsentIds").isJsonArray() ? b.getAsJsonArray("AgreedConsentIds") : new JsonArray();
        for (JsonElement e : arr(obj(db, "consentsAndTerms"), "consents")) {
            JsonObject c = e.getAsJsonObject();
            if (bool(c, "isRequired") && !ids.contains(c.get("id"))) return isee(BAD_REQUEST, "required consent missing", null);
        }
        g.add("agreedConsentIds", ids);
        touchGuest(g, "guest");
        return isee(OK, "OK", null);
    }

    private Resp deactivateGuest(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(str(b, "GuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        if (!tokenOk(r, g)) return isee(TOKEN_NOT_FOUND, "session token not valid", null);
        g.addProperty("_deleted", true);
        g.remove("_token");
        return isee(OK, "OK", null);
    }

    private Resp sendContactUsMessage(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(str(b, "GuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        if (strOr(b, "Description", "").trim().isEmpty()) return isee(BAD_REQUEST, "message is empty", null);
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId("message"));
        m.addProperty("guestId", g.get("id").getAsLong());
        m.addProperty("subject", str(b, "Subject"));
        m.addProperty("description", str(b, "Description"));
        m.addProperty("locationId", lngOrNull(str(b, "LocationId")));
        m.addProperty("date", now());
        arr(db, "contactMessages").add(m);
        System.out.println("stub contact message from guest " + g.get("id") + ": " + str(b, "Subject"));
        return isee(OK, "OK", null);
    }

    private Resp newsForTimeline(Req r) {
        JsonObject b = body(r);
        Long lastRow = lngOrNull(str(b, "LastRowId"));
        int max = intOr(str(b, "MaxRows"), 1000);
        String name = str(b, "Name");
        JsonArray assignments = b.has("AssignmentList") && b.get("AssignmentList").isJsonArray() ? b.getAsJsonArray("AssignmentList") : null;
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : arr(db, "timeline")) all.add(e.getAsJsonObject());
        all.sort((x, y) -> Long.compare(y.get("RowId").getAsLong(), x.get("RowId").getAsLong()));
        JsonArray items = new JsonArray();
        for (JsonObject t : all) {
            if (lastRow != null && lastRow > 0 && t.get("RowId").getAsLong() >= lastRow) continue;
            if (name != null && !name.isEmpty() && !strOr(t, "Title", "").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))
                    && !strOr(t, "Name", "").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) continue;
            if (assignments != null && assignments.size() > 0 && t.has("_assignments")) {
                boolean match = false;
                for (JsonElement a : assignments) for (JsonElement ta : t.getAsJsonArray("_assignments")) {
                    JsonObject ao = a.getAsJsonObject(), to = ta.getAsJsonObject();
                    if (intOr(str(ao, "ObjectType"), -1) == intOr(str(to, "ObjectType"), -2)
                            && lngOr(str(ao, "ObjectId"), -1) == lngOr(str(to, "ObjectId"), -2)) match = true;
                }
                if (!match) continue;
            }
            if (items.size() >= max) break;
            JsonObject c = clean(t).getAsJsonObject();
            // the app reads a timeline news' StartDate as "yyyy-MM-dd HH:mm:ss"
            if (str(c, "StartDate") != null) c.addProperty("StartDate", str(c, "StartDate").replace('T', ' '));
            items.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("Items", items);
        JsonObject extra = new JsonObject();
        extra.add("Data", data);
        return isee(OK, "OK", extra);
    }

    private Resp locationDetails(Req r) {
        JsonObject l = byId(arr(db, "locations"), lngOr(r.q("locationId"), 0), "id");
        if (l == null) return isee(LOCATION_NOT_FOUND, "location not found", null);
        JsonObject d = new JsonObject();
        d.addProperty("LocationId", l.get("id").getAsLong());
        d.addProperty("Name", str(l, "name"));
        d.addProperty("Description", str(l, "_description"));
        d.addProperty("LogoGuid", str(l, "logoFileGuid"));
        d.addProperty("Email", str(l, "_email"));
        d.addProperty("PhoneNo", strOr(l, "googlePlaceContact", null));
        d.addProperty("GPSLat", dblOr(l, "latitude", 0));
        d.addProperty("GPSLong", dblOr(l, "longitude", 0));
        d.add("LinksList", l.has("_links") ? l.get("_links") : new JsonArray());
        d.add("WorkingHours", l.has("_workingHours") ? l.get("_workingHours") : new JsonArray());
        JsonObject extra = new JsonObject();
        extra.add("Details", d);
        return isee(OK, "OK", extra);
    }

    private Resp employeesData(Req r) {
        Long loc = lngOrNull(r.q("locationId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(db, "employees")) {
            JsonObject emp = e.getAsJsonObject();
            if (loc != null) {
                boolean match = false;
                for (JsonElement l : arr(emp, "LocationList")) if (lngOr(str(l.getAsJsonObject(), "LocationId"), -1) == loc) match = true;
                if (!match) continue;
            }
            out.add(clean(emp));
        }
        JsonObject extra = new JsonObject();
        JsonObject meta = obj(db, "employeesMeta");
        extra.addProperty("Timestamp", clock);
        extra.addProperty("BackgroundColor", meta == null ? null : str(meta, "BackgroundColor"));
        extra.addProperty("FontColor", meta == null ? null : str(meta, "FontColor"));
        extra.add("IsFieldVisible", meta == null ? new JsonArray() : meta.get("IsFieldVisible"));
        extra.add("Data", out);
        return isee(OK, "OK", extra);
    }

    /** ParameterJson is a JSON string (the app's ProjectsDeserializer parses it). */
    private Resp projectList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(db, "projects")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject params = new JsonObject();
            params.addProperty("name", str(p, "Name"));
            params.addProperty("description", str(p, "Description"));
            params.addProperty("logoGuid", strOr(p, "LogoGuid", ""));
            JsonObject item = new JsonObject();
            item.addProperty("ProjectId", p.get("ProjectId").getAsInt());
            item.addProperty("ParameterJson", GSON.toJson(params));
            item.addProperty("IsDeleted", bool(p, "IsDeleted"));
            out.add(item);
        }
        JsonObject extra = new JsonObject();
        extra.add("Projects", out);
        extra.addProperty("Timestamp", clock);
        return isee(OK, "OK", extra);
    }

    private Resp projectDetails(Req r) {
        JsonObject p = byId(arr(db, "projects"), lngOr(r.q("projectId"), 0), "ProjectId");
        if (p == null) return isee(BAD_REQUEST, "project not found", null);
        JsonObject d = new JsonObject();
        d.addProperty("ProjectId", p.get("ProjectId").getAsInt());
        d.addProperty("Name", str(p, "Name"));
        d.addProperty("Description", str(p, "Description"));
        d.addProperty("LogoGuid", str(p, "LogoGuid"));
        d.addProperty("IsActive", !bool(p, "IsDeleted"));
        JsonArray emps = new JsonArray();
        for (JsonElement e : arr(db, "employees")) {
            for (JsonElement pl : arr(e.getAsJsonObject(), "ProjectList")) {
                JsonObject po = pl.getAsJsonObject();
                if (lngOr(str(po, "ProjectId"), -1) == p.get("ProjectId").getAsLong()) {
                    JsonObject pe = new JsonObject();
                    pe.addProperty("EmployeeId", e.getAsJsonObject().get("EmployeeId").getAsInt());
                    pe.addProperty("EmployeePositionId", intOr(str(po, "EmployeePositionId"), 1));
                    pe.addProperty("EmployeePositionName", str(po, "EmployeePositionName"));
                    emps.add(pe);
                }
            }
        }
        d.add("EmployeeList", emps);
        d.add("LinksList", p.has("_links") ? p.get("_links") : new JsonArray());
        JsonObject extra = new JsonObject();
        extra.add("Details", d);
        return isee(OK, "OK", extra);
    }

    private Resp spinningWheelParameters(Req r) {
        JsonObject game = byId(arr(db, "games"), lngOr(r.q("gameAccountId"), 0), "gameAccountId");
        if (game == null || !game.has("wheel")) return isee(GAME_NOT_FOUND, "game not found", null);
        JsonObject w = game.getAsJsonObject("wheel");
        JsonObject d = new JsonObject();
        JsonArray objs = new JsonArray();
        for (JsonElement e : arr(w, "objects")) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", e.getAsJsonObject().get("Id").getAsLong());
            o.addProperty("Name", str(e.getAsJsonObject(), "Name"));
            objs.add(o);
        }
        d.add("SpinningWheelObjectList", objs);
        d.addProperty("ObjectType", intOr(str(w, "ObjectType"), 1));
        d.addProperty("ControlType", intOr(str(w, "ControlType"), 1));
        JsonObject extra = new JsonObject();
        extra.add("Data", d);
        return isee(OK, "OK", extra);
    }

    /** Set by the test-only /__stub/slow: the next request whose path ends so waits slowMs. */
    private String slowPath;
    private long slowMs;

    /** How long this request is to wait before it is answered (test-only /__stub/slow), else 0. */
    public synchronized long lateBy(Req req) {
        if (slowPath == null || !req.path.toLowerCase(Locale.ROOT).replaceAll("/+$", "").endsWith(slowPath)) return 0;
        slowPath = null;
        return slowMs;
    }

    /** Set by the test-only /__stub/wheelDraws; false draws nothing. */
    private volatile boolean wheelDraws = true;

    /** Picks one of the results attached to the chosen object (or to any object) at random. */
    private Resp spinningWheelResult(Req r) {
        Long objectId = lngOrNull(r.q("objectId"));
        List<JsonObject> pool = new ArrayList<>();
        for (JsonElement ge : arr(db, "games")) {
            JsonObject w = obj(ge.getAsJsonObject(), "wheel");
            if (w == null) continue;
            for (JsonElement oe : arr(w, "objects")) {
                JsonObject o = oe.getAsJsonObject();
                if (objectId != null && o.get("Id").getAsLong() != objectId) continue;
                for (JsonElement res : arr(o, "results")) pool.add(res.getAsJsonObject());
            }
        }
        if (pool.isEmpty() || !wheelDraws) return isee(GAME_NOT_FOUND, "nothing to draw", null);
        JsonObject extra = new JsonObject();
        extra.add("Data", clean(pool.get(random.nextInt(pool.size()))));
        return isee(OK, "OK", extra);
    }

    private Resp checkPointsToRedeem(Req r) {
        JsonObject g = guest(lngOr(r.q("guestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        Long rewardId = lngOrNull(r.q("rewardId"));
        Double voucherValue = r.q("voucherValue") == null ? null : Double.valueOf(r.q("voucherValue"));
        int needed;
        if (rewardId != null) {
            JsonObject prize = byId(arr(db, "rewards"), rewardId, "id");
            if (prize == null) return isee(BAD_REQUEST, "reward not found", null);
            needed = prize.get("value").getAsInt();
            if (voucherValue != null && prize.has("voucherInitialValuePerPoint") && dblOr(prize, "voucherInitialValuePerPoint", 0) > 0) {
                needed = (int) Math.ceil(voucherValue / dblOr(prize, "voucherInitialValuePerPoint", 1));
            }
        } else if (voucherValue != null) {
            needed = (int) Math.ceil(voucherValue * pointsPerUnit());
        } else return isee(BAD_REQUEST, "reward or value required", null);
        JsonObject d = new JsonObject();
        d.addProperty("PointsNeeded", needed);
        d.addProperty("PointsAvailable", points(g));
        JsonObject extra = new JsonObject();
        extra.add("Data", d);
        return isee(OK, "OK", extra);
    }

    /** Spends points on a reward (a prize, or a voucher from the reward's voucher config). */
    private Resp redeemPoints(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(first(b, "GuestId", "LoyaltyGuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        if (!tokenOk(r, g)) return isee(TOKEN_NOT_FOUND, "session token not valid", null);
        int pts = intOr(str(b, "Points"), 0);
        JsonObject prize = lngOrNull(str(b, "RewardId")) == null ? null : byId(arr(db, "rewards"), lngOr(str(b, "RewardId"), 0), "id");
        if (prize != null && pts < prize.get("value").getAsInt() && !b.has("VoucherValue")) pts = prize.get("value").getAsInt();
        if (pts <= 0 || pts > points(g)) return isee(INCORRECT_POINTS, "not enough points", null);
        String pin = str(b, "LocationPin");
        if (pin != null && !pin.isEmpty()) {
            boolean ok = false;
            for (JsonElement e : arr(db, "locations")) if (pinMatches(pin, e.getAsJsonObject())) ok = true;
            if (!ok) return isee(INCORRECT_LOCATION_PIN, "incorrect location PIN", null);
        }
        String label = prize != null ? str(prize, "name") : "Points exchange";
        addPoints(g, -pts, "Redeemed: " + label, 0, null, 2);
        JsonObject bc = lastBalanceChange(g);
        if (bc != null) bc.addProperty("voucherConfigPrizeName", label);
        Long cfgId = prize != null ? lngOrNull(str(prize, "voucherConfigId")) : null;
        JsonObject cfg = cfgId == null ? null : byId(arr(db, "voucherConfigs"), cfgId, "id");
        if (cfg != null) {
            JsonObject v = voucherFromConfig(cfg, g);
            if (b.has("VoucherValue") && !b.get("VoucherValue").isJsonNull()) {
                v.addProperty("value", b.get("VoucherValue").getAsDouble());
                v.addProperty("remainingValue", b.get("VoucherValue").getAsDouble());
            }
        } else if (prize != null) {
            JsonArray owned = g.has("_redeemedRewards") ? g.getAsJsonArray("_redeemedRewards") : new JsonArray();
            owned.add(prize.get("id"));
            g.add("_redeemedRewards", owned);
        }
        return isee(OK, "OK", null);
    }

    /** A guest claims points for a bill (check number, value, location). */
    private Resp createTransaction(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(first(b, "GuestId", "LoyaltyGuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        if (!tokenOk(r, g)) return isee(TOKEN_NOT_FOUND, "session token not valid", null);
        JsonObject loc = byId(arr(db, "locations"), lngOr(str(b, "LocationId"), 0), "id");
        if (loc == null) return isee(LOCATION_NOT_FOUND, "location not found", null);
        double value = dblOr(b, "Value", 0);
        if (value <= 0) return isee(TOO_LOW_VALUE, "value too low", null);
        String checkNo = str(b, "CheckNo");
        if (checkNo != null && !checkNo.isEmpty()) {
            for (JsonElement ge : arr(db, "guests")) {
                for (JsonElement t : arr(history(ge.getAsJsonObject()), "transactions")) {
                    if (checkNo.equals(str(t.getAsJsonObject(), "orderNo")) && lngOr(str(t.getAsJsonObject(), "_locationId"), -1) == loc.get("id").getAsLong())
                        return isee(CHECK_ALREADY_REGISTERED, "check already registered", null);
                }
            }
        }
        int points = (int) Math.floor(value * pointsPerUnit());
        JsonObject t = addPoints(g, points, "Bill " + strOr(b, "CheckNo", ""), value, str(loc, "name"), 1);
        t.addProperty("orderNo", checkNo);
        t.addProperty("_locationId", loc.get("id").getAsLong());
        if (str(b, "Date") != null) t.addProperty("date", str(b, "Date"));
        return isee(OK, "OK", null);
    }

    private Resp scan(Req r) {
        String code = r.q("code");
        JsonObject g = guest(lngOr(r.q("guestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        if (code == null) return isee(NOT_RECOGNIZED_QR, "empty code", null);
        JsonObject d = new JsonObject();
        JsonObject v = voucherByCode(code);
        if (v != null) {
            d.addProperty("Type", v.get("status").getAsInt() == 3 ? 2 : 3);
            d.add("VoucherData", clean(v));
            d.add("LocationId", v.has("locationIds") && v.get("locationIds").isJsonArray() && v.getAsJsonArray("locationIds").size() > 0
                    ? v.getAsJsonArray("locationIds").get(0) : JsonNull.INSTANCE);
        } else {
            JsonObject bill = null;
            for (JsonElement e : arr(db, "bills")) if (code.equals(str(e.getAsJsonObject(), "_code"))) bill = e.getAsJsonObject();
            if (bill == null) return isee(NOT_RECOGNIZED_QR, "code not recognized", null);
            // the scan only looks the bill up: the app's CreateTransaction credits it
            d = clean(bill).getAsJsonObject();
            d.addProperty("Type", 1);
            d.addProperty("RegisterDate", now());
        }
        d.addProperty("AccountId", lngOr(r.q("accountId"), 0));
        JsonObject extra = new JsonObject();
        extra.add("Data", d);
        return isee(OK, "OK", extra);
    }

    /** ObjectType 1: activate an inactive voucher (cashier PIN); 2: claim cash: spend that many points (at most the balance). */
    private Resp setVoucherOrTransactionData(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(first(b, "GuestId", "LoyaltyGuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        JsonObject loc = byId(arr(db, "locations"), lngOr(str(b, "LocationId"), 0), "id");
        if (loc == null) return isee(LOCATION_NOT_FOUND, "location not found", null);
        String pin = str(b, "UserPin");
        if (pin == null || !pinMatches(pin, loc)) return isee(INCORRECT_LOCATION_PIN, "incorrect PIN", null);
        int type = intOr(str(b, "ObjectType"), 0);
        long objectId = lngOr(str(b, "ObjectId"), 0);
        if (type == 1) {
            JsonObject v = byId(arr(db, "vouchers"), objectId, "id");
            if (v == null || lngOr(str(v, "loyaltyGuestId"), -1) != g.get("id").getAsLong()) return isee(VOUCHER_NOT_FOUND, "voucher not found", null);
            if (v.get("status").getAsInt() == 3) v.addProperty("status", 0);
            else v.addProperty("status", 1);
            touchGuest(g, "voucher");
        } else if (type == 2) {
            int value = (int) dblOr(b, "Value", 0);
            if (value <= 0) return isee(TOO_LOW_VALUE, "value too low", null);
            if (value > points(g)) return isee(INCORRECT_POINTS, "not enough points", null);
            addPoints(g, -value, "Points exchange", 0, str(loc, "name"), 2);
        } else return isee(BAD_REQUEST, "unknown object type", null);
        return isee(OK, "OK", null);
    }

    private Resp startGame(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(str(b, "GuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        JsonObject game = byId(arr(db, "games"), lngOr(str(b, "GameAccountId"), 0), "gameAccountId");
        if (game == null) return isee(GAME_NOT_FOUND, "game not found", null);
        JsonObject st = gameState(g, game);
        int status = st.get("status").getAsInt();
        if (status == 1) return isee(GAME_ALREADY_STARTED, "game already started", null);
        st.addProperty("status", 1);
        st.add("scored", new JsonArray());
        st.remove("rewarded");
        st.addProperty("startedByScan", intOr(str(b, "ScannedObjectType"), 0) != 0);
        return isee(OK, "OK", null);
    }

    private Resp finishGame(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(str(b, "GuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        JsonObject game = byId(arr(db, "games"), lngOr(str(b, "GameAccountId"), 0), "gameAccountId");
        if (game == null) return isee(GAME_NOT_FOUND, "game not found", null);
        JsonObject st = gameState(g, game);
        int status = st.get("status").getAsInt();
        if (status != 1 && status != 3 && status != 4) return isee(GAME_NOT_FOUND, "game not started", null);
        int goal = goal(game);
        boolean won = st.getAsJsonArray("scored").size() >= goal;
        st.addProperty("status", won ? 3 : 4);
        // the reward of a won game is granted once: on the goal's scan (autorewarded) or here
        if (won && !boolOr(st, "rewarded", false) && intOr(str(game, "RewardType"), 0) == 2) {
            addPoints(g, intOr(str(game, "RewardPoints"), 0), "Game: " + str(game, "name"), 0, null, 1);
            st.addProperty("rewarded", true);
        }
        return isee(OK, "OK", null);
    }

    /** Records a scanned item of a collect game (if given) and returns the game state. */
    private Resp scoreAndCollectItem(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(first(b, "guestId", "GuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        JsonObject game = byId(arr(db, "games"), lngOr(first(b, "gameAccountId", "GameAccountId"), 0), "gameAccountId");
        if (game == null) return isee(GAME_NOT_FOUND, "game not found", null);
        JsonObject st = gameState(g, game);
        Long scoreId = lngOrNull(first(b, "scoreObjectId", "ScoreObjectId"));
        if (scoreId != null) {
            boolean known = false;
            for (JsonElement e : arr(game, "items")) if (e.getAsJsonObject().get("ObjectId").getAsLong() == scoreId) known = true;
            if (!known) return isee(GAME_SCORE_OBJECT_NOT_FOUND, "object not in this game", null);
            if (st.get("status").getAsInt() != 1) {
                if (!boolOr(game, "IsAutostarted", true)) return isee(GAME_NOT_FOUND, "game not started", null);
                st.addProperty("status", 1);
                st.add("scored", new JsonArray());
            }
            JsonArray scored = st.getAsJsonArray("scored");
            if (scored.contains(new JsonPrimitive(scoreId))) return isee(GAME_SCORE_OBJECT_ALREADY_SCORED, "already scored", null);
            scored.add(scoreId);
            if (scored.size() >= goal(game)) {
                st.addProperty("status", 3);
                if (boolOr(game, "IsAutorewarded", false) && intOr(str(game, "RewardType"), 0) == 2) {
                    addPoints(g, intOr(str(game, "RewardPoints"), 0), "Game: " + str(game, "name"), 0, null, 1);
                    st.addProperty("rewarded", true);
                }
            }
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"GameParameterObjectType", "EndDateGame", "GameRules", "GameStatute", "GoalViewType",
                "ScoreRecordingType", "RewardType", "INFRewardId", "RewardPoints", "IsAutostarted", "IsAutorewarded", "GoalNumber", "GameGoalType"}) {
            if (game.has(k)) d.add(k, game.get(k));
        }
        // the game's end is sent as "yyyy-MM-dd HH:mm:ss", the form the app parses it in
        if (game.has("EndDateGame")) d.addProperty("EndDateGame", str(game, "EndDateGame").replace('T', ' '));
        JsonArray scored = st.getAsJsonArray("scored");
        d.addProperty("GameStatus", st.get("status").getAsInt());
        d.addProperty("CurrentScore", scored.size());
        d.addProperty("MaxScore", arr(game, "items").size());
        d.addProperty("IsStartedByScan", st.has("startedByScan") && st.get("startedByScan").getAsBoolean());
        JsonArray items = new JsonArray();
        int order = 0;
        for (JsonElement e : arr(game, "items")) {
            JsonObject it = clean(e).getAsJsonObject();
            int idx = indexOf(scored, it.get("ObjectId").getAsLong());
            it.addProperty("IsScored", idx >= 0);
            it.addProperty("ScoreOrderNo", idx >= 0 ? idx + 1 : 0);
            items.add(it);
            order++;
        }
        d.add("ItemsCollectionList", items);
        JsonObject extra = new JsonObject();
        extra.add("Data", d);
        return isee(OK, "OK", extra);
    }

    private Resp filesByFilter(Req r) {
        int type = intOr(r.q("objectType"), 0);
        long objectId = lngOr(r.q("objectId"), 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(db, "galleryFiles")) {
            JsonObject f = e.getAsJsonObject();
            if (intOr(str(f, "_objectType"), -1) != type || lngOr(str(f, "_objectId"), -1) != objectId || bool(f, "IsDeleted")) continue;
            JsonObject c = clean(f).getAsJsonObject();
            // the app reads a gallery file's UploadDate as "yyyy-MM-dd HH:mm:ss"
            if (str(c, "UploadDate") != null) c.addProperty("UploadDate", str(c, "UploadDate").replace('T', ' '));
            out.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("FileList", out);
        data.addProperty("Timestamp", clock);
        JsonObject extra = new JsonObject();
        extra.add("Data", data);
        return isee(OK, "OK", extra);
    }

    private Resp uploadFile(Req r) {
        Map<String, Part> parts = r.parts();
        Part file = firstFilePart(parts);
        if (file == null) return isee(NO_FILES, "no file", null);
        String guid = storeUpload(file);
        JsonObject data = new JsonObject();
        data.addProperty("Guid", guid);
        JsonObject extra = new JsonObject();
        extra.add("Data", data);
        return isee(OK, "OK", extra);
    }

    private Resp saveGuestProfilePhoto(Req r) {
        Map<String, Part> parts = r.parts();
        Part file = firstFilePart(parts);
        if (file == null) return isee(NO_FILES, "no file", null);
        Part gid = parts.get("GuestId");
        JsonObject g = guest(gid == null ? 0 : lngOr(gid.text(), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        String guid = storeUpload(file);
        g.addProperty("logoGuid", guid);
        touchGuest(g, "guest");
        JsonObject data = new JsonObject();
        data.addProperty("Guid", guid);
        JsonObject extra = new JsonObject();
        extra.add("Data", data);
        return isee(OK, "OK", extra);
    }

    /** Set by the test-only /__stub/metadataCut. */
    private volatile boolean metadataCut;

    /** Attaches an uploaded file to an object's gallery (objectType/objectId as in GetFilesByFilter). */
    private Resp saveFileMetadata(Req r) {
        if (metadataCut) return Resp.json(-1, "");
        JsonObject b = body(r);
        String guid = first(b, "fileGuid", "FileGuid");
        if (guid == null || !files.containsKey(guid)) return isee(NO_FILES, "file not uploaded", null);
        JsonObject f = new JsonObject();
        f.addProperty("Guid", guid);
        f.addProperty("OriginalName", strOr(obj(db, "_uploads") == null ? null : obj(db, "_uploads"), guid, guid));
        f.addProperty("DisplayType", 1);
        f.addProperty("FileType", 1);
        f.addProperty("UploadDate", now());
        f.addProperty("IsDeleted", false);
        f.addProperty("FileCategoryId", intOrNull(first(b, "fileCategoryId")));
        f.addProperty("_objectType", intOr(first(b, "objectType", "ObjectType"), 0));
        f.addProperty("_objectId", lngOr(first(b, "objectId", "ObjectId"), 0));
        f.addProperty("_guestId", lngOrNull(first(b, "guestId", "GuestId")));
        arr(db, "galleryFiles").add(f);
        return isee(OK, "OK", null);
    }

    private Resp deleteFiles(Req r) {
        JsonObject b = body(r);
        JsonArray guids = b.has("GuidList") && b.get("GuidList").isJsonArray() ? b.getAsJsonArray("GuidList") : new JsonArray();
        if (guids.size() == 0) return isee(NO_FILES, "no files", null);
        int n = 0;
        for (JsonElement e : arr(db, "galleryFiles")) {
            JsonObject f = e.getAsJsonObject();
            if (guids.contains(f.get("Guid"))) { f.addProperty("IsDeleted", true); n++; }
        }
        return n == 0 ? isee(NO_FILES, "files not found", null) : isee(OK, "OK", null);
    }

    private Resp fileUploadAshx(Req r) {
        Map<String, Part> parts = r.parts();
        Part file = firstFilePart(parts);
        if (file == null) return isee(NO_FILES, "no file", null);
        String guid = storeUpload(file);
        JsonObject rec = new JsonObject();
        rec.addProperty("guid", guid);
        for (Map.Entry<String, Part> e : parts.entrySet()) if (e.getValue().filename == null) rec.addProperty(e.getKey(), e.getValue().text());
        arr(db, "surveyUploads").add(rec);
        JsonObject extra = new JsonObject();
        extra.addProperty("Guid", guid);
        return isee(OK, "OK", extra);
    }

    // ================================================================ LBPulse

    private Resp userHolidays(Req r) {
        JsonObject g = guest(lngOr(r.q("GuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        return isee(OK, "OK", EmployeesApi.lbpulseDates(holidaysPayload(g)));
    }

    private JsonObject holidaysPayload(JsonObject g) {
        long gid = g.get("id").getAsLong();
        JsonObject out = new JsonObject();
        out.add("HolidayTypes", clean(arr(db, "holidayTypes")));
        JsonArray mine = new JsonArray();
        int used = 0, planned = 0;
        String today = LocalDate.now().toString();
        for (JsonElement e : arr(db, "holidays")) {
            JsonObject h = e.getAsJsonObject();
            if (lngOr(str(h, "UserId"), -1) != gid) continue;
            mine.add(clean(h));
            if (bool(h, "IsReportedToCancel")) continue;
            int days = intOr(str(h, "DaysCount"), 0);
            if (strOr(h, "EndDate", "").compareTo(today) < 0) used += days; else planned += days;
        }
        out.add("UserHolidays", mine);
        int all = intOr(str(g, "_holidayAllowance"), 26);
        JsonObject s = new JsonObject();
        s.addProperty("All", all);
        s.addProperty("Used", used);
        s.addProperty("ToUse", all - used);
        s.addProperty("Planned", planned);
        s.addProperty("ToPlan", all - used - planned);
        out.add("UserHolidaySummary", s);
        JsonArray projects = new JsonArray();
        JsonObject emp = employeeOfGuest(gid);
        if (emp != null) for (JsonElement pl : arr(emp, "ProjectList")) {
            JsonObject po = pl.getAsJsonObject();
            JsonObject p = byId(arr(db, "projects"), lngOr(str(po, "ProjectId"), 0), "ProjectId");
            if (p == null) continue;
            JsonObject ep = new JsonObject();
            ep.addProperty("Id", p.get("ProjectId").getAsLong());
            ep.addProperty("EmployeeRole", str(po, "EmployeePositionName"));
            ep.addProperty("Name", str(p, "Name"));
            ep.addProperty("LogoGuid", str(p, "LogoGuid"));
            projects.add(ep);
        }
        out.add("Projects", projects);
        return out;
    }

    private Resp saveHoliday(Req r) {
        JsonObject b = body(r);
        JsonObject g = guest(lngOr(str(b, "GuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        String start = str(b, "DateStart"), end = str(b, "DateEnd");
        if (start == null || end == null || end.substring(0, Math.min(10, end.length())).compareTo(start.substring(0, Math.min(10, start.length()))) < 0)
            return isee(INCORRECT_DATE, "end date before start date", null);
        int days = intOr(str(b, "DaysCount"), 0);
        if (days <= 0) return isee(INCORRECT_DATE, "no working days", null);
        JsonObject summary = holidaysPayload(g).getAsJsonObject("UserHolidaySummary");
        int type = intOr(str(b, "HolidayType"), 1);
        JsonObject ht = byId(arr(db, "holidayTypes"), type, "Value");
        if (type == 1 && days > summary.get("ToPlan").getAsInt()) return isee(1008, "not enough days left", null);
        JsonObject h = new JsonObject();
        h.addProperty("Id", nextId("holiday"));
        h.addProperty("UserId", g.get("id").getAsLong());
        h.addProperty("InsertDate", now());
        h.addProperty("StartDate", start);
        h.addProperty("EndDate", end);
        h.addProperty("Type", type);
        h.addProperty("TypeName", ht == null ? null : str(ht, "DisplayName"));
        h.addProperty("DaysCount", days);
        h.addProperty("IsReportedToCancel", false);
        arr(db, "holidays").add(h);
        // the colleague list shows it as a notice
        JsonObject emp = employeeOfGuest(g.get("id").getAsLong());
        if (emp != null) {
            JsonObject n = new JsonObject();
            n.addProperty("Id", nextId("notice"));
            n.addProperty("INFEmployeeId", emp.get("EmployeeId").getAsInt());
            n.addProperty("FirstName", str(emp, "FirstName"));
            n.addProperty("LastName", str(emp, "LastName"));
            n.addProperty("Email", str(emp, "MailAddress"));
            n.addProperty("PhoneNumber", str(emp, "PhoneNumber"));
            n.addProperty("IsHoliday", true);
            n.addProperty("HolidayId", h.get("Id").getAsInt());
            n.addProperty("HolidayType", type);
            n.addProperty("StartHoliday", start);
            n.addProperty("EndHoliday", end);
            n.addProperty("Text", ht == null ? "Holiday" : str(ht, "DisplayName"));
            n.addProperty("IsInTheSameProject", true);
            arr(db, "employeeNotices").add(n);
        }
        return isee(OK, "OK", EmployeesApi.lbpulseDates(holidaysPayload(g)));
    }

    private Resp reportHolidayToCancel(Req r) {
        JsonObject b = body(r);
        long hid = lngOr(first(b, "HolidayId", "Id", "holidayId", "id"), 0);
        JsonObject h = byId(arr(db, "holidays"), hid, "Id");
        if (h == null) return isee(BAD_REQUEST, "holiday not found", null);
        Long gid = lngOrNull(first(b, "GuestId", "guestId", "UserId"));
        if (gid != null && lngOr(str(h, "UserId"), -1) != gid) return isee(BAD_REQUEST, "not your holiday", null);
        h.addProperty("IsReportedToCancel", !bool(h, "IsReportedToCancel"));
        return isee(OK, "OK", null);
    }

    private Resp employeesNotice(Req r) {
        JsonObject g = guest(lngOr(r.q("GuestId"), 0));
        if (g == null) return isee(USER_NOT_FOUND, "guest not found", null);
        JsonObject extra = new JsonObject();
        extra.add("EmployeeNoticeList", clean(arr(db, "employeeNotices")));
        return isee(OK, "OK", EmployeesApi.lbpulseDates(extra));
    }

    /** A one-page PDF with the holiday request text. */
    private Resp holidayPetitionPdf(Req r) {
        JsonObject h = byId(arr(db, "holidays"), lngOr(r.q("HolidayId"), 0), "Id");
        if (h == null) return isee(BAD_REQUEST, "holiday not found", null);
        JsonObject g = guest(lngOr(str(h, "UserId"), 0));
        String text = "Holiday request: " + (g == null ? "" : strOr(g, "fullName", "")) + ", " + str(h, "StartDate").substring(0, 10)
                + " - " + str(h, "EndDate").substring(0, 10) + ", " + str(h, "DaysCount") + " days, " + strOr(h, "TypeName", "");
        return Resp.bytes(200, "application/pdf", pdf(text));
    }

    // ================================================================ Survey

    private Resp surveyDefinition(Req r) {
        long id = lngOr(r.q("surveyId"), 0);
        for (JsonElement e : arr(db, "surveys")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("Id").getAsLong() == id) {
                JsonObject out = clean(s).getAsJsonObject();
                out.addProperty("Status", OK);
                out.addProperty("StatusMessage", "OK");
                return Resp.json(200, GSON.toJson(out));
            }
        }
        return isee(BAD_REQUEST, "survey not found", null);
    }

    private Resp surveySave(Req r) {
        JsonObject b = body(r);
        long id = lngOr(str(b, "SurveyId"), 0);
        JsonObject survey = byId(arr(db, "surveys"), id, "Id");
        if (survey == null) return isee(BAD_REQUEST, "survey not found", null);
        JsonArray items = b.has("ResponseItems") && b.get("ResponseItems").isJsonArray() ? b.getAsJsonArray("ResponseItems") : new JsonArray();
        for (JsonElement q : arr(survey, "SurveyQuestions")) {
            JsonObject qo = q.getAsJsonObject();
            if (!bool(qo, "IsRequired")) continue;
            boolean answered = false;
            for (JsonElement it : items) if (intOr(str(it.getAsJsonObject(), "SurveyQuestionId"), -1) == qo.get("Id").getAsInt()) answered = true;
            if (!answered) return isee(BAD_REQUEST, "question " + qo.get("Id") + " is required", null);
        }
        long rid = nextId("surveyResponse");
        JsonObject stored = b.deepCopy();
        stored.addProperty("ResponseId", rid);
        stored.addProperty("Date", now());
        arr(db, "surveyResponses").add(stored);
        JsonObject extra = new JsonObject();
        extra.addProperty("ResponseId", rid);
        extra.addProperty("Guid", UUID.randomUUID().toString());
        return isee(OK, "OK", extra);
    }

    // ================================================================ Weather (weatherapi.com shape)

    private Resp weather(Req r) {
        JsonObject w = obj(db, "weather");
        if (!str(w, "_apiKey").equals(r.q("key"))) {
            return Resp.json(401, "{\"error\":{\"code\":2006,\"message\":\"API key is invalid.\"}}");
        }
        String q = r.q("q");
        if (q == null || q.isEmpty()) return Resp.json(400, "{\"error\":{\"code\":1003,\"message\":\"Parameter q is missing.\"}}");
        int days = Math.max(1, Math.min(intOr(r.q("days"), 3), 14));
        JsonObject place = null;
        double best = Double.MAX_VALUE;
        String[] ll = q.split(",");
        for (JsonElement e : arr(w, "places")) {
            JsonObject p = e.getAsJsonObject();
            double d;
            if (ll.length == 2 && ll[0].trim().matches("-?[0-9.]+")) {
                double dl = Double.parseDouble(ll[0].trim()) - dblOr(p, "lat", 0), dn = Double.parseDouble(ll[1].trim()) - dblOr(p, "lon", 0);
                d = dl * dl + dn * dn;
            } else d = str(p, "name").equalsIgnoreCase(q.trim()) ? 0 : Double.MAX_VALUE / 2;
            if (d < best) { best = d; place = p; }
        }
        if (place == null) return Resp.json(400, "{\"error\":{\"code\":1006,\"message\":\"No matching location found.\"}}");
        JsonArray pattern = arr(place, "days");
        JsonArray fdays = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < days; i++) {
            JsonObject pd = pattern.get(i % pattern.size()).getAsJsonObject();
            LocalDate date = today.plusDays(i);
            JsonObject day = new JsonObject();
            day.addProperty("date", date.toString());
            day.addProperty("date_epoch", date.atStartOfDay().toEpochSecond(ZoneOffset.UTC));
            JsonObject dd = new JsonObject();
            double min = dblOr(pd, "min", 10), max = dblOr(pd, "max", 20);
            dd.addProperty("maxtemp_c", max);
            dd.addProperty("mintemp_c", min);
            dd.addProperty("avgtemp_c", Math.round((min + max) * 5) / 10.0);
            dd.add("condition", condition(pd));
            day.add("day", dd);
            JsonArray hours = new JsonArray();
            for (int h = 0; h < 24; h++) {
                JsonObject ho = new JsonObject();
                LocalDateTime t = date.atTime(h, 0);
                ho.addProperty("time_epoch", t.toEpochSecond(ZoneOffset.UTC));
                ho.addProperty("time", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                ho.addProperty("temp_c", Math.round((min + (max - min) * Math.sin(Math.PI * Math.max(0, h - 5) / 19.0)) * 10) / 10.0);
                ho.addProperty("is_day", h >= 6 && h < 20 ? 1 : 0);
                ho.add("condition", condition(pd));
                hours.add(ho);
            }
            day.add("hour", hours);
            fdays.add(day);
        }
        JsonObject first = pattern.get(0).getAsJsonObject();
        JsonObject out = new JsonObject();
        JsonObject loc = new JsonObject();
        loc.addProperty("name", str(place, "name"));
        loc.addProperty("country", str(place, "country"));
        loc.addProperty("lat", dblOr(place, "lat", 0));
        loc.addProperty("lon", dblOr(place, "lon", 0));
        out.add("location", loc);
        JsonObject cur = new JsonObject();
        cur.addProperty("temp_c", dblOr(first, "now", dblOr(first, "max", 15)));
        cur.addProperty("feelslike_c", dblOr(first, "now", dblOr(first, "max", 15)) - 1);
        cur.addProperty("is_day", 1);
        cur.add("condition", condition(first));
        out.add("current", cur);
        JsonObject fc = new JsonObject();
        fc.add("forecastday", fdays);
        out.add("forecast", fc);
        return Resp.json(200, GSON.toJson(out));
    }

    private static JsonObject condition(JsonObject day) {
        JsonObject c = new JsonObject();
        c.addProperty("text", strOr(day, "text", "Sunny"));
        c.addProperty("code", intOr(str(day, "code"), 1000));
        // Every icon path here uses the day folder, even for hours sent with is_day 0, whereas
        // weatherapi.com points night hours at its night icons.
        c.addProperty("icon", "//cdn.weatherapi.com/weather/64x64/day/" + intOr(str(day, "icon"), 113) + ".png");
        return c;
    }

    // ================================================================ Dotykacka

    private Resp dotykackaToken(Req r) {
        JsonObject b = body(r);
        JsonObject d = obj(db, "dotykacka");
        for (JsonElement e : arr(d, "_users")) {
            JsonObject u = e.getAsJsonObject();
            if (strOr(u, "email", "").equalsIgnoreCase(strOr(b, "email", "")) && strOr(u, "password", "").equals(str(b, "password"))) {
                String access = "dtk-" + UUID.randomUUID();
                dotykackaTokens.add(access);
                JsonObject out = new JsonObject();
                out.addProperty("access", access);
                out.addProperty("refresh", "dtr-" + UUID.randomUUID());
                return Resp.json(200, GSON.toJson(out));
            }
        }
        return Resp.json(401, "{\"detail\":\"No active account found with the given credentials\"}");
    }

    private Resp dotykackaList(Req r, String key, String unitParam) {
        String auth = r.header("authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        if (!dotykackaTokens.contains(token)) return Resp.json(401, "{\"detail\":\"Given token not valid for any token type\"}");
        String unit = unitParam == null ? null : r.q(unitParam);
        String unitAlt = r.q("unit");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(db, "dotykacka"), key)) {
            JsonObject o = e.getAsJsonObject();
            String u = str(o, "_businessUnit");
            if (unit != null && u != null && !u.equals(unit)) continue;
            if (unitAlt != null && !unitAlt.equals("null") && u != null && !u.equals(unitAlt)) continue;
            if (key.equals("invoices") && r.q("status") != null && !String.valueOf(intOr(str(o, "status"), -1)).equals(r.q("status"))) continue;
            if (key.equals("businessUnits") && r.q("user_email") != null && !r.q("user_email").equalsIgnoreCase(strOr(o, "_userEmail", ""))) continue;
            out.add(clean(o));
        }
        JsonObject res = new JsonObject();
        res.addProperty("count", out.size());
        res.add("results", out);
        return Resp.json(200, GSON.toJson(res));
    }

    // ================================================================ domain helpers

    private void issueCode(String login, JsonObject g) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        String key = normLogin(login);
        codes.put(key, new String[]{code, g.get("id").getAsString(), "new"});
        lastCode.put(key, code);
        System.out.println("stub one-time code for " + login + ": " + code);
    }

    static String normLogin(String login) {
        if (login == null) return "";
        String l = login.trim().toLowerCase(Locale.ROOT);
        return l.contains("@") ? l : l.replaceAll("[^0-9]", "");
    }

    private JsonObject guestByLogin(String login) {
        String key = normLogin(login);
        if (key.isEmpty()) return null;
        for (JsonElement e : arr(db, "guests")) {
            JsonObject g = e.getAsJsonObject();
            if (key.equals(normLogin(first(g, "email", "mail"))) || key.equals(normLogin(str(g, "login")))
                    || key.equals(normLogin(strOr(g, "phoneNoCountryCode", "") + strOr(g, "phoneNo", "")))) return g;
        }
        return null;
    }

    private JsonObject guestRaw(long id) {
        return byId(arr(db, "guests"), id, "id");
    }

    /** A guest that exists and is not deleted. */
    private JsonObject guest(long id) {
        JsonObject g = guestRaw(id);
        return g == null || bool(g, "_deleted") ? null : g;
    }

    private JsonElement guestOut(JsonObject g) {
        JsonObject o = clean(g).getAsJsonObject();
        // the level fields follow the points the store holds
        int pts = points(g);
        JsonArray tiers = arr(db, "tiers");
        JsonObject cur = null, next = null;
        for (JsonElement e : tiers) {
            JsonObject t = e.getAsJsonObject();
            if (pts >= intOr(str(t, "tierPointsFrom"), 0)) cur = t;
            else if (next == null) next = t;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : tiers) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("isCurrentTier", t.equals(cur));
            t.addProperty("pointsCollected", pts);
            t.addProperty("pointsToNextTier", next == null ? 0 : Math.max(0, intOr(str(next, "tierPointsFrom"), 0) - pts));
            list.add(clean(t));
        }
        if (tiers.size() > 0) o.add("tierList", list);
        // the program's profile fields (configuration loyaltyGuestColumns) the edit form shows
        o.add("guestProfileFields", clean(arr(obj(db, "configuration"), "loyaltyGuestColumns")));
        if (cur != null) o.addProperty("currentLevelName", str(cur, "tierName"));
        if (next != null) {
            o.addProperty("nextLevelName", str(next, "tierName"));
            o.addProperty("nextLevelValue", intOr(str(next, "tierPointsFrom"), 0));
        }
        return o;
    }

    private static int points(JsonObject g) {
        return intOr(str(g, "currentLevelValue"), 0);
    }

    private JsonObject history(JsonObject g) {
        if (!g.has("_history")) {
            JsonObject h = new JsonObject();
            h.add("transactions", new JsonArray());
            h.add("balanceChanges", new JsonArray());
            h.add("tierChanges", new JsonArray());
            g.add("_history", h);
        }
        return g.getAsJsonObject("_history");
    }

    private JsonObject lastBalanceChange(JsonObject g) {
        JsonArray a = arr(history(g), "balanceChanges");
        return a.size() == 0 ? null : a.get(a.size() - 1).getAsJsonObject();
    }

    /** Moves points and records a balance change, and for points added an accepted transaction. Returns the transaction. */
    private JsonObject addPoints(JsonObject g, int delta, String message, double value, String locationName, int type) {
        g.addProperty("currentLevelValue", points(g) + delta);
        JsonObject h = history(g);
        long id = nextId("transaction");
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("date", now());
        t.addProperty("locationName", locationName);
        t.addProperty("message", message);
        t.addProperty("value", value);
        t.addProperty("currencyCode", strOr(obj(db, "defaults"), "currencyCode", "PLN"));
        t.addProperty("status", 6); // auto-confirmed: credited as it is made
        t.addProperty("points", delta);
        if (delta >= 0) arr(h, "transactions").add(t); // spent points are a balance change only
        JsonObject bc = new JsonObject();
        bc.addProperty("id", id);
        bc.addProperty("date", now());
        bc.addProperty("value", Math.abs(delta));
        bc.addProperty("message", message);
        bc.addProperty("transactionType", delta >= 0 ? 1 : type);
        bc.addProperty("locationName", locationName);
        arr(h, "balanceChanges").add(bc);
        touchGuest(g, "guest");
        return t;
    }

    private double pointsPerUnit() {
        JsonObject d = obj(db, "defaults");
        return d == null ? 1.0 : dblOr(d, "pointsPerCurrencyUnit", 1.0);
    }

    private static boolean pinMatches(String pin, JsonObject loc) {
        for (JsonElement p : arr(loc, "_pins")) if (pin.equals(p.getAsString())) return true;
        return false;
    }

    private JsonObject voucherByCode(String code) {
        if (code == null) return null;
        for (JsonElement e : arr(db, "vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (code.equalsIgnoreCase(str(v, "code")) || code.equalsIgnoreCase(str(v, "shortenGuid"))) return v;
        }
        return null;
    }

    private JsonObject employeeOfGuest(long gid) {
        for (JsonElement e : arr(db, "employees")) if (lngOr(str(e.getAsJsonObject(), "LoyaltyGuestId"), -1) == gid) return e.getAsJsonObject();
        return null;
    }

    private JsonObject gameState(JsonObject g, JsonObject game) {
        JsonObject all = g.has("_games") ? g.getAsJsonObject("_games") : new JsonObject();
        g.add("_games", all);
        String key = game.get("gameAccountId").getAsString();
        if (!all.has(key)) {
            JsonObject st = new JsonObject();
            st.addProperty("status", 0);
            st.add("scored", new JsonArray());
            all.add(key, st);
        }
        return all.getAsJsonObject(key);
    }

    private static int goal(JsonObject game) {
        return intOr(str(game, "GameGoalType"), 1) == 3 ? intOr(str(game, "GoalNumber"), 1) : arr(game, "items").size();
    }

    private static int indexOf(JsonArray a, long v) {
        for (int i = 0; i < a.size(); i++) if (a.get(i).getAsLong() == v) return i;
        return -1;
    }

    private boolean tokenOk(Req r, JsonObject g) {
        String sent = r.header("guestToken");
        String have = str(g, "_token");
        return sent == null || sent.isEmpty() || have == null || have.equals(sent);
    }

    private static Part firstFilePart(Map<String, Part> parts) {
        for (Part p : parts.values()) if (p.filename != null) return p;
        return null;
    }

    private String storeUpload(Part p) {
        String guid = UUID.randomUUID().toString();
        files.put(guid, p.data);
        JsonObject names = obj(db, "_uploads");
        if (names == null) { names = new JsonObject(); db.add("_uploads", names); }
        names.addProperty(guid, p.filename);
        System.out.println("stub stored upload " + p.filename + " (" + p.data.length + " bytes) as " + guid);
        return guid;
    }

    private String fileExtension(String guid) {
        JsonObject names = obj(db, "_uploads");
        String n = names == null ? null : str(names, guid);
        if (n != null && n.contains(".")) return n.substring(n.lastIndexOf('.') + 1);
        return "png";
    }

    /** Uploaded bytes, or a PNG drawn for an image the seed lists (colour and caption from the seed). */
    private byte[] fileBytes(String guid, int res) throws IOException {
        guid = guid.replace("sampleapp_", ""); // the app's local file-name prefix (ExtensionsKt.prefixWithAppName)
        if (files.containsKey(guid)) return files.get(guid);
        JsonObject img = obj(obj(db, "images"), guid);
        if (img == null) return null;
        int w = Math.max(16, Math.min(res, 720)), h = w / 2;
        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D gr = bi.createGraphics();
        gr.setColor(Color.decode(strOr(img, "color", "#3366CC")));
        gr.fillRect(0, 0, w, h);
        gr.setColor(Color.WHITE);
        gr.drawString(strOr(img, "caption", guid), 10, h / 2);
        gr.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(bi, "png", bos);
        return bos.toByteArray();
    }

    static byte[] pdf(String text) {
        String safe = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 12 Tf 50 780 Td (" + safe + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static double hoursBetween(String a, String b) {
        try {
            LocalDateTime x = LocalDateTime.parse(a.substring(0, 19), ISO), y = LocalDateTime.parse(b.substring(0, 19), ISO);
            return Math.max(0, Math.round(ChronoUnit.MINUTES.between(x, y) / 6.0) / 10.0);
        } catch (Exception e) {
            return 0;
        }
    }

    // ================================================================ change stamps

    private long tick() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    private void touch(String section) {
        changed.put(section, tick());
    }

    private void touchGuest(JsonObject g, String section) {
        guestChanged.put(g.get("id").getAsString() + "/" + section, tick());
    }

    private long stampFor(long guestId, String section) {
        long s = changed.getOrDefault(section, 0L);
        return Math.max(s, guestChanged.getOrDefault(guestId + "/" + section, 0L));
    }

    private long nextId(String kind) {
        JsonObject ids = obj(db, "_nextIds");
        if (ids == null) { ids = new JsonObject(); db.add("_nextIds", ids); }
        long n = ids.has(kind) ? ids.get(kind).getAsLong() : 10000;
        ids.addProperty(kind, n + 1);
        return n;
    }

    // ================================================================ response shapes

    /** ErewardMe/IAdmin shape: {"status":..,"statusMessage":..,"data":..}. */
    private static Resp lower(int status, JsonElement data) {
        return lowerStatus(status, status == OK ? "OK" : "error", data);
    }

    private static Resp lowerStatus(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusMessage", message);
        if (data != null) o.add("data", data);
        return Resp.json(200, GSON.toJson(o));
    }

    private static Resp lowerErr(int http, int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusMessage", message);
        return Resp.json(http, GSON.toJson(o));
    }

    /** ISee/LBPulse/Survey shape: {"Status":..,"StatusMessage":..} plus extra fields. */
    private static Resp isee(int status, String message, JsonObject extra) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("StatusMessage", message);
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        return Resp.json(200, GSON.toJson(o));
    }

    // ================================================================ JSON helpers

    private static JsonObject body(Req r) {
        String t = r.bodyText().trim();
        if (t.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(t);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Copy without server-only keys (those starting with "_"). */
    static JsonElement clean(JsonElement e) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
                if (!x.getKey().startsWith("_")) o.add(x.getKey(), clean(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(clean(x));
            return a;
        }
        return e;
    }

    private static JsonArray arrOut(JsonObject o, String key) {
        return clean(arr(o, key)).getAsJsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The array under key (created empty when missing, so writes land in the store). */
    static JsonArray arr(JsonObject o, String key) {
        if (o == null) return new JsonArray();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (e == null || e.isJsonNull()) o.add(key, a);
        return a;
    }

    /** Case-insensitive member lookup. */
    static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> x : o.entrySet()) if (x.getKey().equalsIgnoreCase(key)) return x.getValue();
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String strOr(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String s = str(o, k);
            if (s != null) return s;
        }
        return null;
    }

    static boolean bool(JsonObject o, String key) {
        return boolOr(o, key, false);
    }

    static boolean boolOr(JsonObject o, String key, boolean def) {
        String s = str(o, key);
        return s == null ? def : Boolean.parseBoolean(s) || s.equals("1");
    }

    static double dbl(JsonObject o, String key) {
        return dblOr(o, key, 0);
    }

    static double dblOr(JsonObject o, String key, double def) {
        String s = str(o, key);
        try {
            return s == null ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long lngOr(String s, long def) {
        Long l = lngOrNull(s);
        return l == null ? def : l;
    }

    static Long lngOrNull(String s) {
        if (s == null) return null;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static long lng(String s) {
        return lngOr(s, 0);
    }

    static int intOr(String s, int def) {
        Long l = lngOrNull(s);
        return l == null ? def : l.intValue();
    }

    static Integer intOrNull(String s) {
        Long l = lngOrNull(s);
        return l == null ? null : l.intValue();
    }

    static JsonObject byId(JsonArray a, long id, String key) {
        for (JsonElement e : a) {
            if (!e.isJsonObject()) continue;
            JsonElement v = get(e.getAsJsonObject(), key);
            if (v != null && v.isJsonPrimitive() && lngOr(v.getAsString(), Long.MIN_VALUE) == id) return e.getAsJsonObject();
        }
        return null;
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(ISO);
    }

    private static final Pattern DATE_EXPR = Pattern.compile("\\$\\{(now|today)((?:[+-]\\d+[dhm]?)*)}");
    private static final Pattern DATE_STEP = Pattern.compile("([+-]\\d+)([dhm]?)");

    /** Seed strings like "${now-2d}", "${today+30d}", "${today-2d+8h}" become "yyyy-MM-dd'T'HH:mm:ss" dates relative to start. */
    static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), resolveDates(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolveDates(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DATE_EXPR.matcher(e.getAsString());
            if (m.find()) {
                LocalDateTime t = m.group(1).equals("today") ? LocalDate.now().atStartOfDay() : LocalDateTime.now().withNano(0);
                Matcher step = DATE_STEP.matcher(m.group(2));
                while (step.find()) {
                    long n = Long.parseLong(step.group(1));
                    String unit = step.group(2);
                    t = unit.equals("h") ? t.plusHours(n) : unit.equals("m") ? t.plusMinutes(n) : t.plusDays(n);
                }
                return new JsonPrimitive(m.replaceFirst(t.format(ISO)));
            }
        }
        return e;
    }
}
