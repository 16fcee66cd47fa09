package a.a.a.a;

import android.content.Context;

/** Stand-in for the crash-reporting SDK's entry point: no reports are sent, so it does nothing. */
public final class c {
    public static void a(Context context, Object... kits) {
    }
}
