package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Documents behind the menu's file buttons (AppButton objectType 6 FILE). File/GetFiles hands out
 * the document itself for such a button's file guid (a PDF built from the button's name when its
 * extension is pdf, the name as plain text when it is txt); GetFile keeps serving the image the tiles
 * show for the same guid.
 */
final class DocumentsApi {
    static final int FILE = 6;

    private DocumentsApi() {
    }

    /** The document stored for this file guid, or null when no file button of the menus has it. */
    static byte[] document(JsonObject db, String guid) {
        JsonObject button = fileButton(db, guid);
        if (button != null && "txt".equalsIgnoreCase(Backend.str(button, "fileExtension"))) {
            return Backend.str(button, "name").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        if (button == null || !"pdf".equalsIgnoreCase(Backend.str(button, "fileExtension"))) return null;
        return Backend.pdf(Backend.str(button, "name"));
    }

    private static JsonObject fileButton(JsonObject db, String guid) {
        for (JsonElement m : list(db, "appMenus")) {
            for (JsonElement c : list(m.getAsJsonObject(), "components")) {
                JsonObject component = c.getAsJsonObject();
                JsonObject found = inButtons(component, guid);
                for (JsonElement s : list(component, "sections")) {
                    if (found == null) found = inButtons(s.getAsJsonObject(), guid);
                }
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonObject inButtons(JsonObject holder, String guid) {
        for (JsonElement e : list(holder, "buttons")) {
            JsonObject b = e.getAsJsonObject();
            if (guid.equals(Backend.str(b, "fileGuid")) && String.valueOf(FILE).equals(Backend.str(b, "objectType"))
                    && !"true".equals(Backend.str(b, "isDeleted"))) {
                return b;
            }
        }
        return null;
    }

    /** The array under key, read only (empty when missing). */
    private static JsonArray list(JsonObject o, String key) {
        JsonElement e = Backend.get(o, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
