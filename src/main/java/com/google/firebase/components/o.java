package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Holds handlers per event class, each mapped to the executor it runs on. Registering the same
 * handler again for a class replaces its executor.
 */
class o implements com.google.firebase.a.c, com.google.firebase.a.d {
    private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.a.b<Object>, Executor>> b = new HashMap<>();
    Queue<com.google.firebase.a.a<?>> a = new ArrayDeque<>();
    private final Executor c;

    o(Executor executor) {
        this.c = executor;
    }

    /**
     * Returns the handlers stored under event.a, or an empty set if there are none. The set is a
     * view of a ConcurrentHashMap, so it can be iterated while handlers are added.
     */
    final synchronized Set<Map.Entry<com.google.firebase.a.b<Object>, Executor>> a(com.google.firebase.a.a<?> event) {
        Map<com.google.firebase.a.b<Object>, Executor> map;
        map = this.b.get(event.a);
        return map == null ? Collections.emptySet() : map.entrySet();
    }

    /**
     * The inner map is created on the first registration for a class. Access is synchronized
     * because b is a plain HashMap.
     */
    private synchronized <T> void a(Class<T> cls, Executor executor, com.google.firebase.a.b<? super T> handler) {
        com.google.android.gms.common.internal.o.a(cls);
        com.google.android.gms.common.internal.o.a(handler);
        com.google.android.gms.common.internal.o.a(executor);
        if (!this.b.containsKey(cls)) {
            this.b.put(cls, new ConcurrentHashMap<>());
        }
        this.b.get(cls).put((com.google.firebase.a.b<Object>) handler, executor);
    }

    @Override
    public final <T> void a(Class<T> cls, com.google.firebase.a.b<? super T> handler) {
        // This overload always uses the executor given to the constructor.
        a(cls, this.c, handler);
    }
}
