package org.garvora.collectors.sigma;

import java.net.URI;
import java.util.Arrays;

import lombok.Getter;

/**
 * The clouds Sigma runs in, each with the base URL of its REST API.
 */
@Getter
public enum SigmaCloudProvider {
    GCP("https://api.sigmacomputing.com"),
    AWS_US("https://aws-api.sigmacomputing.com"),
    AWS_CA("https://api.ca.aws.sigmacomputing.com"),
    AWS_EU("https://api.eu.aws.sigmacomputing.com"),
    AWS_UK("https://api.uk.aws.sigmacomputing.com"),
    AWS_AU("https://api.au.aws.sigmacomputing.com"),
    AZURE_US("https://api.us.azure.sigmacomputing.com"),
    AZURE_EU("https://api.eu.azure.sigmacomputing.com"),
    AZURE_CA("https://api.ca.azure.sigmacomputing.com"),
    AZURE_UK("https://api.uk.azure.sigmacomputing.com");

    private final String endpoint;

    SigmaCloudProvider(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * A provider name, case-insensitive, with '-' or '_' between its parts ("aws-eu", "AWS_EU").
     */
    public static boolean isValidCloudProvider(String name) {
        return resolve(name) != null;
    }

    public static SigmaCloudProvider resolve(String name) {
        String normalized = name != null ? name.trim().replace('-', '_') : null;
        return Arrays.stream(values()).filter(x -> x.name().equalsIgnoreCase(normalized)).findFirst().orElse(null);
    }

    /**
     * An https URL with a host, used as the API base as given.
     */
    public static boolean isValidEndpoint(String endpoint) {
        try {
            URI uri = URI.create(endpoint);
            return "https".equalsIgnoreCase(uri.getScheme()) && uri.getHost() != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
