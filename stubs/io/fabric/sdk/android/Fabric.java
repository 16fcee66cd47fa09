package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for the crash-reporting SDK's entry point: no reports are sent, so it does nothing. */
public final class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
