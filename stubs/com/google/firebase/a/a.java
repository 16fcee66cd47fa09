package com.google.firebase.a;

/** Stand-in for Firebase's event: a carries the event's class, which handlers are looked up by. */
public class a<T> {
    public final Class<T> a;

    public a(Class<T> type) {
        this.a = type;
    }
}
