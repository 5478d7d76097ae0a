/*
 * Shared steps for the loyalty tests, reading both the screen and the stub server's store. Server
 * reads fetch JSON for the guest with id GUEST. Row lookups search RecyclerView children by text
 * and can scroll each outermost list item by item until the row is bound. QR lookups decode bitmap
 * images with ZXing.
 */
package pl.selvario.mylbpro.loyalty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Steps the loyalty tests share: dialogs by type, list rows, the server's store. */
final class Loyalty {
    /**
     * The seeded guest's id. Every stub query here and the expected QR texts in the tests are
     * built from it.
     */
    static final long GUEST = 1001;

    private Loyalty() {
    }

    /** The shown dialog fragment of the type, or null. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(AppRunner r, Class<T> type) {
        // Only the activity's own fragment manager is searched, not child managers. isAdded skips
        // instances that are no longer attached.
        for (Fragment f : ((FragmentActivity) r.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return (T) f;
        }
        return null;
    }

    static int points() throws Exception {
        // Reads currentLevelValue from the stored guest. The tests compare it as the point
        // balance.
        return guest().get("currentLevelValue").getAsInt();
    }

    static JsonObject guest() throws Exception {
        return JsonParser.parseString(AppRunner.get("__stub/guest?id=" + GUEST)).getAsJsonObject();
    }

    /** The guest's voucher with that id as the server stores it. */
    static JsonObject voucher(long id) throws Exception {
        JsonArray all = JsonParser.parseString(AppRunner.get("__stub/vouchers?guestId=" + GUEST)).getAsJsonArray();
        // Scans the full list for the id. A missing id fails the test instead of returning null.
        for (JsonElement e : all) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        throw new AssertionError("no voucher " + id);
    }

    static JsonArray vouchers() throws Exception {
        return JsonParser.parseString(AppRunner.get("__stub/vouchers?guestId=" + GUEST)).getAsJsonArray();
    }

    /** The list row (a child of a RecyclerView under root) whose texts include one containing the text. */
    static View row(View root, String text) {
        // Inside a RecyclerView, each child is first searched for a row of a nested list, so an
        // inner list's row wins over the outer row that contains it. Only then can the outer child
        // itself match.
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup rv = (ViewGroup) root;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                View inner = row(child, text);
                if (inner != null) return inner;
                for (String t : AppRunner.texts(child)) if (t.contains(text)) return child;
            }
            // Once a RecyclerView is reached, its children have already been searched, so the
            // search does not go on into it as a plain ViewGroup.
            return null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = row(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Picks the location of that name in a location spinner, as a user does. */
    static void selectLocation(com.skydoves.powerspinner.PowerSpinnerView spinner, String name) {
        // Tries indexes 0 to 19 in order and stops at the first one whose shown text equals the
        // name. A name not among them fails the test.
        for (int i = 0; i < 20; i++) {
            spinner.selectItemByIndex(i);
            if (name.contentEquals(spinner.getText())) return;
        }
        throw new AssertionError("no location " + name);
    }

    /** The text a QR code image shows (ZXing's reader over the image's pixels). */
    static String qrText(android.widget.ImageView image) throws Exception {
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The ARGB pixels become luminance, HybridBinarizer makes them black and white, and
        // QRCodeReader decodes the result. It throws when no QR code is found.
        com.google.zxing.BinaryBitmap binary = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(w, h, pixels)));
        return new com.google.zxing.qrcode.QRCodeReader().decode(binary).getText();
    }

    /** The text of the first QR code shown in an image under root, or null. */
    static String qrTextIn(View root) {
        // Only images holding a bitmap are tried. An image that fails to decode returns null, so
        // the parent loop moves on to the next sibling.
        if (root instanceof android.widget.ImageView
                && ((android.widget.ImageView) root).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            try {
                return qrText((android.widget.ImageView) root);
            } catch (Exception notAQrCode) {
                return null;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String t = qrTextIn(((ViewGroup) root).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** As row(root, text), scrolling each list under root item by item until the row shows. */
    static View rowScrolling(View root, String text) {
        // This search needs no scrolling. If it already found the row, the loops below do no
        // scrolling, because found is not null.
        View found = row(root, text);
        java.util.List<androidx.recyclerview.widget.RecyclerView> lists = new java.util.ArrayList<>();
        collectLists(root, lists);
        for (androidx.recyclerview.widget.RecyclerView rv : lists) {
            // A list without an adapter counts as empty and is not scrolled.
            int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            for (int i = 0; found == null && i < n; i++) {
                rv.scrollToPosition(i);
                // Idling the main looper lets the scroll's pending work run. Measuring and laying
                // out at the list's current size then binds the rows for the new position before
                // the next search.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                found = row(rv, text);
            }
        }
        if (found == null) throw new AssertionError("no row " + text + " in " + AppRunner.texts(root));
        return found;
    }

    /**
     * Collects only outermost RecyclerViews. It does not descend into a list, so lists nested
     * inside rows are never scrolled.
     */
    private static void collectLists(View v, java.util.List<androidx.recyclerview.widget.RecyclerView> out) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            out.add((androidx.recyclerview.widget.RecyclerView) v);
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectLists(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
