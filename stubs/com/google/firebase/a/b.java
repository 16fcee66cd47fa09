package com.google.firebase.a;

/** Stand-in for Firebase's event handler, registered per event class. */
public interface b<T> {
}
