package org.garvora.collectors.api.testing.jaxrs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.garvora.collectors.AbstractApi;

/**
 * Https for the tests' stand-ins: a self-signed keytool certificate for localhost, and a client of
 * the REST APIs (to hand over through TestClientProvider) that trusts it.
 */
public final class TestHttps {

    /** The password of the keystores made here. */
    public static final char[] PASSWORD = "changeit".toCharArray();

    private TestHttps() {
    }

    /** A keytool key pair for localhost, in the PKCS12 keystore dir/alias.p12 with password changeit. */
    public static Path keystore(Path dir, String alias) throws Exception {
        Path keystore = dir.resolve(alias + ".p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", alias, "-keyalg", "RSA", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost", "-keystore", keystore.toString(), "-storetype", "PKCS12",
                "-storepass", new String(PASSWORD)).inheritIO().start();
        assertEquals(0, keytool.waitFor());
        return keystore;
    }

    /** A client of the REST APIs that trusts the keystore's certificate, with the given filters registered too. */
    public static Client trustingClient(Path keystore, Object... filters) throws Exception {
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            trusted.load(in, PASSWORD);
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        ClientBuilder client = ClientBuilder.newBuilder().sslContext(tls).register(AbstractApi.ObjectMapperProvider.class);
        for (Object filter : filters) {
            client.register(filter);
        }
        return client.build();
    }
}
