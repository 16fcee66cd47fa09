package com.google.firebase.events;

/** Stand-in for Firebase's event handler, registered per event class. */
public interface EventHandler<T> {
}
