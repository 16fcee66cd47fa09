package com.google.firebase.events;

/** Stand-in for Firebase's subscriber: registers a handler for an event class. */
public interface Subscriber {
    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);
}
