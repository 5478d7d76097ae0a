package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Test-only queries of the profile area over the stand-in's store (see Backend's /__stub/ routes). */
final class ProfileApi {
    private ProfileApi() {
    }

    /** The stored lead with this leadId, as GetLeads lists it; drop=1 also removes it. */
    static StubServer.Resp lead(JsonObject db, StubServer.Req r) {
        JsonObject l = Backend.byId(Backend.arr(db, "leads"), Backend.lng(r.q("id")), "leadId");
        if (l != null && "1".equals(r.q("drop"))) Backend.arr(db, "leads").remove(l); // removed from the server
        return l == null ? StubServer.Resp.json(404, "{}") : StubServer.Resp.json(200, Backend.GSON.toJson(l));
    }

    /** A guest deleted by DeactivateGuest, with its deleted mark (true or false). */
    static StubServer.Resp deleted(JsonObject db, StubServer.Req r) {
        long id = Backend.lng(r.q("id"));
        for (JsonElement e : Backend.arr(db, "guests")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsLong() == id) {
                boolean deleted = g.has("_deleted") && g.get("_deleted").getAsBoolean();
                if ("1".equals(r.q("restore"))) g.remove("_deleted");
                return StubServer.Resp.json(200, "{\"deleted\":" + deleted + "}");
            }
        }
        return StubServer.Resp.json(404, "{}");
    }
}
