package com.google.firebase.events;

/** Stand-in for Firebase's event: its type is the class that handlers are looked up by. */
public class Event<T> {
    private final Class<T> type;

    public Event(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }
}
