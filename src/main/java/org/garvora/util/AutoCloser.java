package org.garvora.util;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Closes the resources registered with it, in reverse order, when it is closed. Failures to close
 * are added as suppressed exceptions to the first one, which is rethrown.
 */
public class AutoCloser implements AutoCloseable {

    private final Deque<AutoCloseable> resources = new ArrayDeque<>();

    public <T extends AutoCloseable> T register(T resource) {
        resources.push(resource);
        return resource;
    }

    @Override
    public void close() throws Exception {
        Exception failure = null;
        while (!resources.isEmpty()) {
            try {
                resources.pop().close();
            } catch (Exception e) {
                if (failure == null) {
                    failure = e;
                } else {
                    failure.addSuppressed(e);
                }
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}
