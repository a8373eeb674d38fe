/*
 * Declares the operations for reading SSRS catalog items, policies, report content and data
 * sources, and adds static helpers that build the Apache HttpClient used to reach the server.
 * configureClient first splits the login into domain and user with resolveDomainUser, then picks
 * Basic or NTLM with resolveUseNtlm. It then registers the matching credentials and auth schemes
 * and builds an SSL context that trusts either one supplied certificate or the platform default.
 * Finally it sets a retry strategy on the client. Checked crypto and I/O failures surface as
 * CollectorException.
 */
package org.garvora.collectors.ssrs.api;

import com.google.common.annotations.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.apache.hc.client5.http.auth.AuthSchemeFactory;
import org.apache.hc.client5.http.auth.AuthScope;
import org.apache.hc.client5.http.auth.NTCredentials;
import org.apache.hc.client5.http.auth.UsernamePasswordCredentials;
import org.apache.hc.client5.http.impl.DefaultHttpRequestRetryStrategy;
import org.apache.hc.client5.http.impl.auth.BasicSchemeFactory;
import org.apache.hc.client5.http.impl.auth.NTLMSchemeFactory;
import org.apache.hc.client5.http.impl.auth.SystemDefaultCredentialsProvider;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManagerBuilder;
import org.apache.hc.client5.http.io.HttpClientConnectionManager;
import org.apache.hc.client5.http.ssl.SSLConnectionSocketFactoryBuilder;

import org.apache.hc.core5.http.config.Registry;
import org.apache.hc.core5.http.config.RegistryBuilder;
import org.apache.hc.core5.ssl.SSLContexts;
import org.apache.hc.core5.util.TimeValue;
import org.garvora.CollectorException;
import org.garvora.collectors.ssrs.model.AbstractSsrsCommonResource;
import org.garvora.collectors.ssrs.model.CatalogItemType;
import org.garvora.collectors.ssrs.model.DataSource;
import org.garvora.collectors.ssrs.model.Dataset;
import org.garvora.collectors.ssrs.model.Folder;
import org.garvora.collectors.ssrs.model.Kpi;
import org.garvora.collectors.ssrs.model.LinkedReport;
import org.garvora.collectors.ssrs.model.Policy;
import org.garvora.collectors.ssrs.model.Report;
import org.garvora.collectors.ssrs.model.SystemInfo;

public interface SSRSApi {

    /**
     * The first group is greedy, so the split happens at the last backslash: "CORP\jdoe" gives
     * domain "CORP" and user "jdoe", while "A\B\c" gives domain "A\B" and user "c". Both sides
     * need at least one character.
     */
    Pattern DOMAIN_USER_PATTERN = Pattern.compile("^(.+)\\\\(.+)$");

    String getApiName();

    SystemInfo getSystemInfo();

    AbstractHttpClientApi.ApiHealthCheck getApiHealthCheck();

    void runHealthCheck(final AbstractHttpClientApi.ApiHealthCheck apiHealthCheck);

    List<? extends AbstractSsrsCommonResource> getAllItems(final CatalogItemType type, final SSRSItemReference parent);

    List<Policy> getPolicies(final CatalogItemType catalogItemType, final SSRSItemReference parent);

    Folder getFolderById(SSRSItemReference folderId);

    Dataset getDatasetById(SSRSItemReference datasetId);

    Kpi getKpiById(SSRSItemReference kpiId);

    DataSource getDataSourceById(SSRSItemReference dataSourceId);

    Report getReportById(SSRSItemReference reportId);

    LinkedReport getLinkedReportById(SSRSItemReference linkedReportId);

    Report getReferencedReport(SSRSItemReference linkedReportId);

    String getReportContent(SSRSItemReference reportId);

    DataSource getDataSourcesOfDataset(SSRSItemReference datasetId);

    List<DataSource> getDataSourcesOfReport(SSRSItemReference reportId);

    List<Dataset> getSharedDatasetsOfReport(SSRSItemReference reportId);

    List<DataSource> getPowerBIDataSources(String powerBIId);

    static CloseableHttpClient configureClient(final String username,
                                               final String domain,
                                               final String password,
                                               final String sslCertificate,
                                               final int maxRetries,
                                               final long retryInterval) {
        // A null authType makes the choice implicit: NTLM is used only when a domain can be
        // resolved.
        return configureClient(username, domain, null, password, sslCertificate, maxRetries, retryInterval);
    }

    static CloseableHttpClient configureClient(final String username,
                                               final String domain,
                                               final String authType,
                                               final String password,
                                               final String sslCertificate,
                                               final int maxRetries,
                                               final long retryInterval) {

        // The domain must be resolved before the auth type, because NTLM selection and its
        // validation both depend on whether a domain exists.
        DomainUser domainUser = resolveDomainUser(username, domain);
        boolean useNtlm = resolveUseNtlm(authType, domainUser.getDomain());

        try {
            // The password must be non-null, since toCharArray is called on it directly.
            UsernamePasswordCredentials basicCredentials = new UsernamePasswordCredentials(domainUser.getUsername(), password.toCharArray());

            SystemDefaultCredentialsProvider credsProvider = new SystemDefaultCredentialsProvider();
            // An AuthScope with a null host and port -1 matches any host and port.
            credsProvider.setCredentials(new AuthScope(null, -1), basicCredentials);

            RegistryBuilder<AuthSchemeFactory> authSchemeRegistryBuilder = RegistryBuilder.<AuthSchemeFactory> create()
                    .register("Basic", new BasicSchemeFactory());

            // Basic stays registered alongside NTLM, so the scheme offered by the server decides
            // which is used.
            if (useNtlm) {
                var ntlmCredentials = new NTCredentials(domainUser.getUsername(), password.toCharArray(), null, domainUser.getDomain());
                // This uses the same scope as the Basic credentials, so it replaces them; with
                // NTLM the provider holds only the NTCredentials.
                credsProvider.setCredentials(new AuthScope(null, -1), ntlmCredentials);
                authSchemeRegistryBuilder.register("NTLM", new NTLMSchemeFactory());
            }
            Registry<AuthSchemeFactory> authSchemes = authSchemeRegistryBuilder.build();


            SSLContext sslcontext = buildSslContext(sslCertificate);
            // The pooled connection manager gets the custom SSL context through its socket
            // factory, so every HTTPS connection is checked against it.
            HttpClientConnectionManager connectionManager = PoolingHttpClientConnectionManagerBuilder.create()
                    .setSSLSocketFactory(SSLConnectionSocketFactoryBuilder.create()
                            .setSslContext(sslcontext)
                            .build())
                    .build();

            return HttpClients.custom()
                    .setDefaultAuthSchemeRegistry(authSchemes)
                    .setDefaultCredentialsProvider(credsProvider)
                    .setConnectionManager(connectionManager)
                    .setRetryStrategy(new DefaultHttpRequestRetryStrategy(maxRetries, TimeValue.of((retryInterval < 0 ? 0 : retryInterval), TimeUnit.SECONDS)))
                    .evictExpiredConnections()
                    .build();
        } catch (KeyStoreException | NoSuchAlgorithmException | KeyManagementException | CertificateException | IOException e) {
            // Checked failures from certificate parsing and SSL setup are wrapped in the
            // collector's unchecked exception.
            throw new CollectorException("Failed to configure client for SSRS API", e);
        }
    }

    private static SSLContext buildSslContext(String sslCertificate)
            throws KeyStoreException, NoSuchAlgorithmException, KeyManagementException, CertificateException, IOException {
        SSLContext sslContext;
        if (StringUtils.isNotBlank(sslCertificate)) {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // The certificate text is read as UTF-8 bytes and must be a single X.509 certificate.
            Certificate certificate = certificateFactory.generateCertificate(new ByteArrayInputStream(sslCertificate.getBytes(StandardCharsets.UTF_8)));
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());

            // Loading with null initialises an empty key store; setCertificateEntry would fail on
            // an unloaded store.
            trustStore.load(null, null);
            trustStore.setCertificateEntry("ssrs-custom-certificate", certificate);
            // The trust managers are built from this store alone, so only the supplied certificate
            // anchors trust, not the system CAs.
            sslContext = SSLContexts.custom().loadTrustMaterial(trustStore, null).build();
        } else {
            // Without a configured certificate the platform's default trust store is used
            sslContext = SSLContexts.createSystemDefault();
        }
        return sslContext;
    }

    @VisibleForTesting
    static DomainUser extractDomainUser(final String domainUser) {
        if (domainUser == null) {
            throw new CollectorException("Username must not be null.");
        }
        Matcher matcher = DOMAIN_USER_PATTERN.matcher(domainUser);
        return matcher.matches() ? DomainUser.builder()
                .domain(matcher.group(1))
                .username(matcher.group(2))
                .build()
                : DomainUser.builder()
                .domain(null)
                .username(domainUser)
                .build();

    }

    @VisibleForTesting
    static DomainUser resolveDomainUser(final String username, final String domain) {
        // A non-blank explicit domain wins, and the username is kept verbatim even if it contains
        // a backslash. Otherwise the username itself is parsed for a domain.
        return StringUtils.isNotBlank(domain) ? DomainUser.builder()
                .domain(domain)
                .username(username)
                .build()
                : extractDomainUser(username);
    }

    @VisibleForTesting
    static boolean resolveUseNtlm(final String authType, final String resolvedDomain) {
        boolean useNtlm;
        if (StringUtils.isBlank(authType)) {
            useNtlm = resolvedDomain != null;
        } else {
            if ("NTLM".equalsIgnoreCase(authType)) {
                if (resolvedDomain == null) {
                    throw new CollectorException("NTLM authentication requires a domain to be specified.");
                }
                useNtlm = true;
            } else if ("Basic".equalsIgnoreCase(authType)) {
                useNtlm = false;
            } else {
                throw new CollectorException("Unrecognized auth-type '" + authType + "'. Must be 'Basic' or 'NTLM'.");
            }
        }
        return useNtlm;
    }

    /**
     * An immutable pair produced by the resolvers; domain is null when none was given or parsed.
     */
    @VisibleForTesting
    @Getter
    @ToString
    @EqualsAndHashCode
    @Builder
    final class DomainUser {
        private final String domain;
        private final String username;
    }
}
