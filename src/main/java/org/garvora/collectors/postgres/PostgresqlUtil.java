package org.garvora.collectors.postgres;

import lombok.extern.slf4j.Slf4j;

import software.amazon.awssdk.auth.credentials.DefaultCredentialsProvider;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.rds.RdsClient;
import software.amazon.awssdk.services.rds.RdsUtilities;
import software.amazon.awssdk.services.rds.model.GenerateAuthenticationTokenRequest;

@Slf4j
public class PostgresqlUtil {

    /**
     * Creates an AWS IAM authorization token
     * @param hostname The hostname of your RDS instance
     * @param region The AWS region, like eu-central-1
     * @param port the port
     * @param username the username
     * @return the generated authentication token
     */
    static String getAwsIamAuthorizationToken(String hostname, Region region, String username, int port) {
        // Credentials come from the default chain, such as environment, profile or instance role.
        DefaultCredentialsProvider defaultCredentialsProvider = DefaultCredentialsProvider.create();
        RdsUtilities utilities;
        try (RdsClient rdsClient = RdsClient
                .builder()
                .region(region)
                .build()) {
            utilities = rdsClient.utilities();
        }
        // The token is signed for this exact hostname, port and username, so the connection must
        // use the same three values, with the token as its password.
        GenerateAuthenticationTokenRequest generateAuthenticationTokenRequest = GenerateAuthenticationTokenRequest.builder()
                .credentialsProvider(defaultCredentialsProvider)
                .hostname(hostname)
                .username(username)
                .port(port)
                .build();

        // Signing happens locally and makes no network call; the token expires after 15 minutes.
        return utilities.generateAuthenticationToken(generateAuthenticationTokenRequest);
    }
}
