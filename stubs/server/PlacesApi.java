package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Places area of the backend stand-in: test-only view of the contact-us messages the guests sent. */
final class PlacesApi {
    private PlacesApi() {
    }

    /** GET __stub/contactMessages?guestId=N: the stored contact-us messages of that guest. */
    static StubServer.Resp contactMessages(JsonObject db, StubServer.Req r) {
        long guestId = Backend.lng(r.q("guestId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : Backend.arr(db, "contactMessages")) {
            if (e.getAsJsonObject().get("guestId").getAsLong() == guestId) out.add(e);
        }
        return StubServer.Resp.json(200, Backend.GSON.toJson(out));
    }
}
