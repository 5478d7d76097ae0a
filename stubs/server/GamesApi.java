/*
 * Backend stand-in, not a part of the app: test-only queries of the games/scan/check-in area.
 * They show the server-side state the app never receives whole (check-in state, collect game progress).
 */
package server;

import com.google.gson.JsonObject;

final class GamesApi {
    private GamesApi() {}

    /** The guest record as stored, server-only keys included (_checkedIn, _checkInLocationId, _games). */
    static StubServer.Resp guestRaw(JsonObject guest) {
        return guest == null ? StubServer.Resp.json(404, "{}") : StubServer.Resp.json(200, Backend.GSON.toJson(guest));
    }
}
