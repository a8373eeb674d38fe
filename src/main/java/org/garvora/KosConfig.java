/*
 * Reads the build coordinates once, during class initialization, from a properties resource, and
 * answers each getter with a fixed fallback when its key is absent.
 */
package org.garvora;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The build's coordinates, read from the properties file Maven fills in at build time.
 */
public final class KosConfig {

    private static final Properties PROPERTIES = load();

    private KosConfig() {
    }

    private static Properties load() {
        Properties properties = new Properties();
        // The relative name resolves inside this class's package. A missing resource leaves the
        // properties empty, so every getter returns its default.
        try (InputStream in = KosConfig.class.getResourceAsStream("kos-build.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            // Thrown during static initialization, so the failure reaches callers as
            // ExceptionInInitializerError.
            throw new UncheckedIOException(e);
        }
        return properties;
    }

    public static String getVersion() {
        return PROPERTIES.getProperty("version", "unknown");
    }

    public static String getMavenGroupId() {
        return PROPERTIES.getProperty("groupId", "org.garvora");
    }

    public static String getMavenArtifactId() {
        return PROPERTIES.getProperty("artifactId", "kos-collectors");
    }
}
