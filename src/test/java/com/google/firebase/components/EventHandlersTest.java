/*
 * Checks EventBus registration through the overload that uses the constructor's executor; here
 * that executor runs each task on the calling thread.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;

public class EventHandlersTest {
    final Executor executor = Runnable::run;
    final EventBus handlers = new EventBus(executor);

    @Test
    public void handlersAreFoundPerEventClassOnly() {
        EventHandler<String> first = new EventHandler<String>() {
        };
        EventHandler<Object> second = new EventHandler<Object>() {
        };
        handlers.subscribe(String.class, first);
        handlers.subscribe(String.class, second);
        // Registering first a second time replaces its entry instead of adding one, so String ends
        // up with two handlers.
        handlers.subscribe(String.class, first);

        Set<Map.Entry<EventHandler<Object>, Executor>> found = handlers.getHandlers(new Event<>(String.class));
        assertEquals(2, found.size());
        // Every entry must carry the executor given to the constructor.
        for (Map.Entry<EventHandler<Object>, Executor> entry : found) {
            assertSame(executor, entry.getValue());
        }
        // A class with no registrations gives an empty set, not null.
        assertTrue(handlers.getHandlers(new Event<>(Integer.class)).isEmpty());
    }

    @Test(expected = NullPointerException.class)
    public void aNullHandlerIsRefused() {
        // Preconditions.checkNotNull rejects the null handler with a NullPointerException.
        handlers.subscribe(String.class, null);
    }
}
