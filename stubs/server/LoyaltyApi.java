package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.StubServer.Req;
import server.StubServer.Resp;

/**
 * Test-only queries and settings of the backend stand-in for the loyalty area: a guest's vouchers as stored,
 * and whether the programme uses EnspectMe (vouchers and points shown as QR codes for the cashier) or the
 * location PIN.
 */
final class LoyaltyApi {
    private LoyaltyApi() {
    }

    /** __stub/vouchers?guestId=N: the guest's stored vouchers (id, voucherConfigId, status, value). */
    static Resp vouchers(JsonObject db, Req r) {
        long gid = Backend.lngOr(r.q("guestId"), 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : Backend.arr(db, "vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (Backend.lngOr(Backend.str(v, "loyaltyGuestId"), -1) == gid) out.add(Backend.clean(v));
        }
        return Resp.json(200, Backend.GSON.toJson(out));
    }

    /** __stub/enspectMe?enabled=true|false: the programme's configuration.account.isEnspectMeEnabled. */
    static Resp enspectMe(JsonObject db, Req r) {
        JsonObject account = db.getAsJsonObject("configuration").getAsJsonObject("account");
        account.addProperty("isEnspectMeEnabled", Boolean.parseBoolean(r.q("enabled")));
        return Resp.json(200, "{\"ok\":true}");
    }

    /** __stub/openOrders?locationId=N&numbers=A,B: the orders open on that location's till, ids 1, 2, ... */
    static Resp setOpenOrders(JsonObject db, Req r) {
        JsonArray orders = new JsonArray();
        String[] numbers = r.q("numbers").split(",");
        for (int i = 0; i < numbers.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("orderNumber", numbers[i]);
            orders.add(o);
        }
        Backend.byId(Backend.arr(db, "locations"), Backend.lngOr(r.q("locationId"), 0), "id").add("_openOrders", orders);
        return Resp.json(200, "{\"ok\":true}");
    }

    /**
     * A redemption at a till with several open orders must name the order: without orderId it is refused
     * with status 1080 (MULTIPLE_ORDERS) and the open orders to pick from; otherwise null.
     */
    static Resp orderNeeded(JsonObject db, JsonObject body) {
        JsonObject loc = Backend.byId(Backend.arr(db, "locations"), Backend.lngOr(Backend.str(body, "locationId"), 0), "id");
        JsonArray open = loc == null || !loc.has("_openOrders") ? new JsonArray() : loc.getAsJsonArray("_openOrders");
        if (open.size() < 2 || Backend.str(body, "orderId") != null) return null;
        JsonObject data = new JsonObject();
        data.add("openOrders", open);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1080);
        o.addProperty("statusMessage", "multiple open orders");
        o.add("data", data);
        return Resp.json(400, Backend.GSON.toJson(o));
    }
}
