/*
 * Declares one query returning a ping response for an API key, URL and integration id.
 */
package org.garvora.collectors.montecarlo.graphql;

/**
 * getCollibraPing
 */
public interface GetCollibraPingQueryResolver {
    CollibraPingResponse getCollibraPing(String apiKey, String apiUrl, String integrationId) throws Exception;
}
