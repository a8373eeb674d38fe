package org.garvora.collectors.aws;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.util.AutoCloser;

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.auth.credentials.DefaultCredentialsProvider;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.core.exception.SdkException;
import software.amazon.awssdk.http.SdkHttpClient;
import software.amazon.awssdk.http.apache.ApacheHttpClient;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.sts.StsClient;
import software.amazon.awssdk.services.sts.auth.StsAssumeRoleCredentialsProvider;
import software.amazon.awssdk.services.sts.model.AssumeRoleRequest;
import software.amazon.awssdk.services.sts.model.GetCallerIdentityRequest;

/**
 * Base of the AWS collectors: credentials from the configuration, the account ID and the HTTP
 * client every SDK client is built with. Endpoints are the SDK's own (AWS_ENDPOINT_URL,
 * -Daws.endpointUrl).
 */
public abstract class AbstractAwsCollector<C extends AbstractAwsCollectorConfig> extends AbstractBaseKosCollector<C> {

    private static SdkHttpClient httpClient;

    protected AbstractAwsCollector(@NonNull Model catalogModel) {
        super(catalogModel);
    }

    @Override
    protected String getCollectorCategory() {
        return "Amazon Web Services";
    }

    /**
     * One HTTP client for all SDK clients of the process; the SDK does not close a client it was
     * given, so it is never closed with them.
     */
    public static synchronized SdkHttpClient getHttpClientForContext() {
        if (httpClient == null) {
            httpClient = ApacheHttpClient.create();
        }
        return httpClient;
    }

    protected AwsCredentialsProvider newCredentialsProvider(C config, AutoCloser closer) {
        return newCredentialsProvider(
                AwsUtil.resolveAuth(config.getAwsAccessKeyId(), config.getAwsSecretAccessKey(), config.getAwsRoleArn(), config.getAwsRoleExternalId()),
                config.getRegion(), getCollectorName(), closer);
    }

    /**
     * Static keys or the default chain; with a role ARN, that role is assumed through STS in the
     * given region, the session named after the collector.
     */
    protected AwsCredentialsProvider newCredentialsProvider(AwsUtil.AwsAuth auth, Region region, String collectorName, AutoCloser closer) {
        AwsCredentialsProvider provider = auth.hasStaticKeys()
                ? StaticCredentialsProvider.create(AwsBasicCredentials.create(auth.accessKeyId(), auth.secretAccessKey()))
                : closer.register(DefaultCredentialsProvider.builder().build());
        if (auth.roleArn() == null) {
            return provider;
        }
        StsClient stsClient = closer.register(StsClient.builder()
                .region(region)
                .credentialsProvider(provider)
                .httpClient(getHttpClientForContext())
                .build());
        return closer.register(StsAssumeRoleCredentialsProvider.builder()
                .stsClient(stsClient)
                .refreshRequest(AssumeRoleRequest.builder()
                        .roleArn(auth.roleArn())
                        .externalId(auth.roleExternalId())
                        .roleSessionName(("kos-" + collectorName).replaceAll("[^\\w+=,.@-]", "-"))
                        .build())
                .build());
    }

    /**
     * The account of the credentials (STS GetCallerIdentity), or null with a warning when it
     * cannot be read.
     */
    protected String getAwsAccountID(C config, AutoCloser closer) {
        try (StsClient stsClient = StsClient.builder()
                .region(config.getRegion())
                .credentialsProvider(newCredentialsProvider(config, closer))
                .httpClient(getHttpClientForContext())
                .build()) {
            return stsClient.getCallerIdentity(GetCallerIdentityRequest.builder().build()).account();
        } catch (SdkException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Unable to get AWS account", null, e);
            return null;
        }
    }

    protected String getCatalogLocation(C config, String catalogId) {
        return AwsUtil.getCatalogLocation(catalogId, config.getAwsRegion());
    }
}
