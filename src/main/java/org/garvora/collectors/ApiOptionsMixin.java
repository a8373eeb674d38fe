/*
 * Declares picocli options for retries and timeouts, which a command reads through the getters
 * when it builds its config. Each default is a String made by concatenating an AbstractApi
 * constant. This compiles because annotation values must be compile-time constants and those
 * constants are. ${DEFAULT-VALUE} shows the default in the help text.
 */
package org.garvora.collectors;

import lombok.Getter;

import picocli.CommandLine;

/**
 * The retry and timeout options shared by the commands of collectors that read a REST API.
 */
@Getter
public class ApiOptionsMixin {

    @CommandLine.Option(names = "--max-retries", defaultValue = "" + AbstractApi.DEFAULT_MAX_RETRIES,
            description = "Attempts per API call when the API is busy or fails (default: ${DEFAULT-VALUE}).")
    private int maxRetries;

    @CommandLine.Option(names = "--retry-delay", defaultValue = "" + AbstractApi.DEFAULT_RETRY_DELAY_SECONDS,
            description = "Seconds to wait between attempts; negative waits longer after each attempt (default: ${DEFAULT-VALUE}).")
    private long retryDelay;

    @CommandLine.Option(names = "--connect-timeout-ms", defaultValue = "" + AbstractApi.DEFAULT_CONNECT_TIMEOUT_MS,
            description = "Milliseconds to wait for a connection to the API (default: ${DEFAULT-VALUE}).")
    private int connectTimeoutMs;

    @CommandLine.Option(names = "--read-timeout-ms", defaultValue = "" + AbstractApi.DEFAULT_READ_TIMEOUT_MS,
            description = "Milliseconds to wait for data of an API response (default: ${DEFAULT-VALUE}).")
    private int readTimeoutMs;
}
