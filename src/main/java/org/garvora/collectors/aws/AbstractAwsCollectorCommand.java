package org.garvora.collectors.aws;

import lombok.Getter;

import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine.Option;

/**
 * The options every AWS collector command shares: how to authenticate. Without keys the SDK's
 * default credentials chain (environment, profile, instance role) is used.
 */
@Getter
public abstract class AbstractAwsCollectorCommand<C extends AbstractAwsCollectorConfig, T extends AbstractAwsCollector<C>>
        extends AbstractKosCollectorCommand<C, T> {

    @Option(names = "--aws-access-key-id", description = "The AWS access key ID (with --aws-secret-access-key); default: the SDK's default credentials chain.")
    private String awsAccessKeyId;

    @Option(names = "--aws-secret-access-key", description = "The AWS secret access key.")
    private String awsSecretAccessKey;

    @Option(names = "--aws-role-arn", description = "The ARN of a role to assume with these credentials.")
    private String awsRoleArn;

    @Option(names = "--aws-role-external-id", description = "The external ID to pass when assuming the role.")
    private String awsRoleExternalId;
}
