/*
 * Backend stand-in, not a part of the app: test-only queries of the content area (news, timeline,
 * gallery files) over Backend's in-memory store, so tests can check what the app stored.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.StubServer.Req;
import server.StubServer.Resp;

final class ContentApi {
    private ContentApi() {
    }

    /** Every record of one store section ("news", "timeline", "galleryFiles"), server-side keys included. */
    static Resp records(JsonObject db, String section) {
        JsonElement e = db.get(section);
        return Resp.json(200, Backend.GSON.toJson(e == null ? new JsonArray() : e));
    }

    /** The gallery files of one object (objectType, objectId), deleted ones included with their flag. */
    static Resp galleryFiles(JsonObject db, Req r) {
        String type = r.q("objectType"), id = r.q("objectId");
        JsonArray out = new JsonArray();
        JsonElement all = db.get("galleryFiles");
        if (all != null) for (JsonElement e : all.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            if (String.valueOf(f.get("_objectType")).equals(type) && String.valueOf(f.get("_objectId")).equals(id)) out.add(f);
        }
        return Resp.json(200, Backend.GSON.toJson(out));
    }
}
