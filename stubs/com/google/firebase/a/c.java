package com.google.firebase.a;

/** Stand-in for Firebase's subscriber: registers a handler for an event class. */
public interface c {
    <T> void a(Class<T> type, b<? super T> handler);
}
