package org.garvora.collectors.sdc;

import lombok.Getter;

import picocli.CommandLine.Option;

/**
 * Options of the sensitive-data classification service the JDBC commands pass into their config.
 */
@Getter
public class DataClassificationMixin {

    @Option(names = "--classification-base-url", description = "Base URL of the sensitive-data classification service.")
    String classificationBaseUrl;

    @Option(names = "--classification-api-key", description = "API key of the classification service.")
    String classificationApiKey;

    @Option(names = "--classification-username", description = "User of the classification service.")
    String classificationUsername;

    @Option(names = "--classification-password", description = "Password of the classification service.")
    String classificationPassword;

    @Option(names = "--classification-sample-size", description = "Rows to sample per column for classification.")
    int classificationSampleSize;
}
