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
}
