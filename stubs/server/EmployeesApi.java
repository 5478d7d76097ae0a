package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Map;
import java.util.regex.Pattern;

/** Employees area of the backend stand-in: the LBPulse service's answers carry dates as "yyyy-MM-dd HH:mm:ss". */
final class EmployeesApi {
    private static final Pattern ISO = Pattern.compile("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d");

    private EmployeesApi() {}

    /** A copy of the answer with every "yyyy-MM-dd'T'HH:mm:ss" value written as "yyyy-MM-dd HH:mm:ss". */
    static JsonObject lbpulseDates(JsonObject o) {
        return o == null ? null : dates(o).getAsJsonObject();
    }

    /** Test-only: the holidays stored for a guest, as a JSON array. */
    static String holidaysOf(JsonArray holidays, long guestId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : holidays) {
            JsonElement user = e.getAsJsonObject().get("UserId");
            if (user != null && user.getAsLong() == guestId) out.add(e);
        }
        return out.toString();
    }

    private static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), dates(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(dates(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && ISO.matcher(e.getAsString()).matches()) {
            return new JsonPrimitive(e.getAsString().replace('T', ' '));
        }
        return e;
    }
}
