package com.crashlytics.android;

/** Stand-in for the crash-reporting kit handed to a.a.a.a.c.a; it does nothing. */
public final class a {
}
