package org.garvora.collectors.api.testing.jaxrs;

import jakarta.ws.rs.client.Client;

import java.util.Optional;

/**
 * The JAX-RS client that AbstractApi.getClientForContext() hands to the REST APIs while a test has
 * set one (for example one whose filter sends the requests to a stand-in).
 */
public final class TestClientProvider {

    private static volatile Client client;

    private TestClientProvider() {
    }

    public static Optional<Client> getClient() {
        return Optional.ofNullable(client);
    }

    public static void setClient(Client testClient) {
        client = testClient;
    }
}
