package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.a.a;
import com.google.firebase.a.b;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;

public class EventHandlersTest {
    final Executor executor = Runnable::run;
    final o handlers = new o(executor);

    @Test
    public void handlersAreFoundPerEventClassOnly() {
        b<String> first = new b<String>() {
        };
        b<Object> second = new b<Object>() {
        };
        handlers.a(String.class, first);
        handlers.a(String.class, second);
        handlers.a(String.class, first);

        Set<Map.Entry<b<Object>, Executor>> found = handlers.a(new a<>(String.class));
        assertEquals(2, found.size());
        for (Map.Entry<b<Object>, Executor> entry : found) {
            assertSame(executor, entry.getValue());
        }
        assertTrue(handlers.a(new a<>(Integer.class)).isEmpty());
    }

    @Test(expected = NullPointerException.class)
    public void aNullHandlerIsRefused() {
        handlers.a(String.class, null);
    }
}
