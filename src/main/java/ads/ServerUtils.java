/*
 * Turns JSON server descriptions into ServerItem objects and keeps the two shared stacks, servers
 * and fastServers, that ServerDataInitializer refills from ServerSettings. Each description is an
 * object read with optString and optInt under the keys nn, cc, hh, pp, mm and dd, so missing keys
 * become empty strings or 0 instead of failing. getSelectedServer checks the saved selection
 * against the current servers stack, so nothing can match until that stack is filled. getFlagResId
 * maps a country code to a mipmap resource.
 */
package ads;

import android.content.res.Resources;

import com.meltalia.toolapp.R;

import app.AppState;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.ServerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServerUtils {
    public static final ServerUtils instance = new ServerUtils();

    /**
     * Filled by ServerDataInitializer, either from the saved fast list or, when that is blank,
     * with the same items as servers.
     */
    public static final Stack<ServerItem> fastServers = new Stack<>();

    /**
     * The current full list, which getSelectedServer checks the saved selection against.
     */
    public static final Stack<ServerItem> servers = new Stack<>();

    // Parse errors are swallowed; the servers read so far are returned.
    public static final Stack<ServerItem> parseServers(ServerUtils serverUtils, String json) {
        Stack<ServerItem> stack = new Stack<>();
        try {
            // Invalid JSON throws here and, through the catch below, yields an empty stack. A
            // valid empty array skips the loop and also returns an empty stack.
            JSONArray array = new JSONArray(json);
            int index = 0;
            int length = array.length();
            if (length > 0) {
                while (true) {
                    int next = index + 1;
                    // A non-object element gives null, which the check below turns into an
                    // exception. Parsing stops at that element and the earlier items are kept.
                    JSONObject jObj = array.optJSONObject(index);
                    Intrinsics.checkNotNullExpressionValue(jObj, "jObj");
                    String city = jObj.optString("nn");
                    String code = jObj.optString("cc");
                    String http = jObj.optString("hh");
                    // optInt coerces a numeric string, so "pp":"2709" gives port 2709. A missing
                    // or non-numeric value gives 0.
                    int port = jObj.optInt("pp");
                    String pType = jObj.optString("mm");
                    String pwd = jObj.optString("dd");
                    Intrinsics.checkNotNullExpressionValue(city, "city");
                    Intrinsics.checkNotNullExpressionValue(code, "code");
                    Intrinsics.checkNotNullExpressionValue(http, "http");
                    Intrinsics.checkNotNullExpressionValue(pType, "pType");
                    Intrinsics.checkNotNullExpressionValue(pwd, "pwd");
                    stack.add(new ServerItem(city, code, http, port, pType, pwd, false, 64));
                    // next runs from 1 to length, so an array of 3 adds the items at indices 0, 1
                    // and 2 and returns after the third.
                    if (next >= length) {
                        return stack;
                    }
                    index = next;
                }
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return stack;
    }

    // Falls back to an empty server when the saved one is not in the current list.
    public final ServerItem getSelectedServer() {
        try {
            boolean noSelectionToParse;
            boolean noSelection;
            // An unset selection reads as the empty string. That counts as blank here and yields
            // the empty ServerItem.
            String selectServer = ServerSettings.instance.getSelectServer();
            int matches = 0;
            ServerItem serverItem;
            if (selectServer != null && !StringsKt.isBlank(selectServer)) {
                noSelection = false;
            } else {
                noSelection = true;
            }
            if (!noSelection) {
                if (selectServer == null || StringsKt.isBlank(selectServer)) {
                    noSelectionToParse = true;
                } else {
                    noSelectionToParse = false;
                }
                if (noSelectionToParse) {
                    serverItem = null;
                } else {
                    // A malformed saved string makes this throw JSONException, which the catch
                    // below rethrows unchanged to the caller.
                    JSONObject jObj = new JSONObject(selectServer);
                    Intrinsics.checkNotNullParameter(jObj, "jObj");
                    String city = jObj.optString("nn");
                    String code = jObj.optString("cc");
                    String http = jObj.optString("hh");
                    int port = jObj.optInt("pp");
                    String pType = jObj.optString("mm");
                    String pwd = jObj.optString("dd");
                    Intrinsics.checkNotNullExpressionValue(city, "city");
                    Intrinsics.checkNotNullExpressionValue(code, "code");
                    Intrinsics.checkNotNullExpressionValue(http, "http");
                    Intrinsics.checkNotNullExpressionValue(pType, "pType");
                    Intrinsics.checkNotNullExpressionValue(pwd, "pwd");
                    serverItem = new ServerItem(city, code, http, port, pType, pwd, false, 64);
                }
                if (serverItem != null) {
                    // Matching compares only the http field, checked against a copy of servers. A
                    // saved selection with port 2709 still matches a listed entry that has the
                    // same hh and port 8388.
                    List<ServerItem> listed = new ArrayList<>(servers);
                    if (!listed.isEmpty()) {
                        for (ServerItem server : listed) {
                            if (Intrinsics.areEqual(server.http, serverItem.http) && ++matches < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                    if (matches != 0) {
                        // Returns the parsed selection itself, not the listed item it matched, so
                        // its other fields come from the saved text.
                        return serverItem;
                    }
                }
                // The selection is not in the current list, so callers get the same empty item as
                // for no selection.
                serverItem = new ServerItem(null, null, null, 0, null, null, false, 127);
            } else {
                serverItem = new ServerItem(null, null, null, 0, null, null, false, 127);
            }
            return serverItem;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final int getFlagResId(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        Resources resources = AppState.getContext().getResources();
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "GB" becomes "gb"
        // and the lookup name is sb_city_gb.
        String lowerCase = code.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        int identifier = resources.getIdentifier(Intrinsics.stringPlus("sb_city_", lowerCase), "mipmap", AppState.getContext().getPackageName());
        // getIdentifier returns 0 when no such mipmap exists, and 0 selects the fast_server image.
        return identifier <= 0 ? R.mipmap.fast_server : identifier;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
