package org.garvora.collectors.sdc.servicenow;

import com.google.common.annotations.VisibleForTesting;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.garvora.KosCollectorsTerms;
import org.garvora.SensitiveDataClassificationKosTerms;
import org.garvora.collectors.sdc.AdapterMetadata;
import org.garvora.collectors.sdc.ClassificationAdapter;
import org.garvora.collectors.sdc.ClassificationAdapterConfiguration;
import org.garvora.collectors.sdc.ClassificationRequest;
import org.garvora.collectors.sdc.ClassificationResult;
import org.garvora.collectors.sdc.ClassificationScore;
import org.garvora.collectors.sdc.ConfigurationException;
import org.garvora.collectors.sdc.DataSample;
import org.garvora.collectors.sdc.SensitiveDataClassification;
import org.garvora.collectors.sdc.servicenow.model.VaultDiscoveryRequest;
import org.garvora.collectors.sdc.servicenow.model.VaultFinding;
import org.garvora.events.EventReporter;
import org.garvora.util.SensitivityTierUtil;

/**
 * Sensitive data classification adapter for ServiceNow Vault Discovery service.
 *
 * <p>This adapter integrates with ServiceNow's Vault Discovery API to classify
 * sensitive data using ServiceNow's pattern matching capabilities.
 *
 * <p>The adapter processes samples as text entries and classifies them using ServiceNow's
 * pattern detection for PII types.
 */
@Slf4j
public class ServiceNowVaultClassificationAdapter implements ClassificationAdapter, AutoCloseable {

    public static final String PROVIDER_SELECTOR = "servicenow-vault";
    public static final String PROVIDER_NAME = "ServiceNow Vault Discovery";
    protected static final String PROVIDER_DESCRIPTION =
            "ServiceNow Vault Discovery sensitive data classification adapter";

    /** Maps ServiceNow Vault Discovery pattern names to standard classification types. */
    private static final Map<String, SensitiveDataClassification> VAULT_LABEL_MAPPINGS = createLabelMappings();

    private final ServiceNowVaultApi api;
    private final EventReporter eventReporter;

    /**
     * Creates a new ServiceNowVaultClassificationAdapter instance.
     *
     * @param configuration  Adapter configuration containing base URL and credentials
     * @param eventReporter  Event reporter for logging warnings and errors
     * @throws ConfigurationException if configuration is invalid
     */
    public ServiceNowVaultClassificationAdapter(ClassificationAdapterConfiguration configuration,
            EventReporter eventReporter) throws ConfigurationException {
        // Validation runs before any field is assigned. An invalid configuration therefore throws
        // before an HTTP client is created.
        validateConfiguration(configuration);
        this.eventReporter = eventReporter;

        // Explicit username/password take precedence over the API key. Having both only produces a
        // warning, and construction continues.
        if (configuration.hasExplicitCredentials() && StringUtils.isNotEmpty(configuration.getApiKey())) {
            this.eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Both username/password and API key provided for ServiceNow Vault Discovery; API key will be ignored.");
        }

        String[] credentials = resolveCredentials(configuration);
        // Two entries are guaranteed here. validateConfiguration has already rejected API keys
        // without a non-empty part on each side of the first colon.
        this.api = new ServiceNowVaultApi(configuration.getBaseUrl(), credentials[0], credentials[1], eventReporter);
    }

    /**
     * Checks if the adapter is ready to process classification requests.
     *
     * @return true if the Vault Discovery API responds successfully
     */
    @Override
    public boolean isHealthy() {
        return api.isHealthy();
    }

    /**
     * Validates the adapter configuration.
     *
     * @param configuration Configuration to validate
     * @throws ConfigurationException if configuration is invalid
     */
    @Override
    public void validateConfiguration(ClassificationAdapterConfiguration configuration) throws ConfigurationException {
        if (StringUtils.isEmpty(configuration.getBaseUrl())) {
            throw new ConfigurationException("Base URL cannot be empty for sensitive data classification");
        }
        try {
            URL url = new URL(configuration.getBaseUrl());
            // new URL accepts some forms with an empty host, such as "file:/tmp". This check
            // rejects them. Port and scheme are not checked.
            if (StringUtils.isEmpty(url.getHost())) {
                throw new ConfigurationException("Base URL must be a valid http(s) URL with hostname and port for sensitive data classification");
            }
        } catch (MalformedURLException e) {
            throw new ConfigurationException("Base URL must be a valid http(s) URL with hostname and port for sensitive data classification", e);
        }

        boolean hasApiKeyCredentials = StringUtils.isNotEmpty(configuration.getApiKey());

        if (!configuration.hasExplicitCredentials() && !hasApiKeyCredentials) {
            throw new ConfigurationException(
                    "Username and password (or API key in username:password format) are required for ServiceNow Vault Discovery");
        }

        if (!configuration.hasExplicitCredentials()) {
            // The limit of 2 keeps later colons in the password: "user:pa:ss" splits into "user"
            // and "pa:ss". A key with no colon yields one element and is rejected.
            String[] credentials = configuration.getApiKey().split(":", 2);
            if (credentials.length != 2 || StringUtils.isEmpty(credentials[0]) || StringUtils.isEmpty(credentials[1])) {
                throw new ConfigurationException("API key must be in format 'username:password' for ServiceNow Vault Discovery");
            }
        }
    }

    /**
     * Classifies data samples from source schema items.
     *
     * @param request Request containing samples grouped by source schema item
     * @return list of classification results with ServiceNow Vault Discovery metadata
     */
    @Override
    public List<ClassificationResult> classify(ClassificationRequest request) {
        List<ClassificationResult> classificationResults;
        try {
            // If any exception is thrown while classifying one sample, the results for all samples
            // in this request are discarded. The caller gets an empty list rather than partial
            // results. API failures alone do not reach this catch, because analyze reports them
            // and returns an empty list.
            classificationResults = classifyData(request.getDataSamples());
        } catch (Exception e) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Classification failed: " + e.getMessage(),
                    "See the log for more information.", e);
            classificationResults = Collections.emptyList();
        }
        return classificationResults;
    }

    /**
     * Classifies each data sample.
     */
    private List<ClassificationResult> classifyData(List<DataSample> dataSamples) {
        // Samples are sent one API call each, sequentially. The result order follows dataSamples
        // order.
        return dataSamples.stream()
                .map(this::classifySample)
                .toList();
    }

    /**
     * Classifies a single source schema item.
     *
     * <p>The samples are sent to the API as one text entry.
     */
    private ClassificationResult classifySample(DataSample dataSample) {
        // All values of a sample travel as one text entry. Match counts are therefore per schema
        // item, not per individual value.
        String textEntry = dataSample.toTextEntry();

        VaultDiscoveryRequest vaultRequest = VaultDiscoveryRequest.builder()
                .text(textEntry)
                .channel("sn_dcg_app.WDF Data Catalog")
                .build();

        List<VaultFinding> findings = api.analyze(vaultRequest);
        return processFindings(dataSample, findings);
    }

    /**
     * Processes ServiceNow Vault findings for a single source schema item.
     *
     * <p>Maps vault pattern names to standard classification types.
     */
    @VisibleForTesting
    ClassificationResult processFindings(DataSample dataSample, List<VaultFinding> findings) {
        // Count occurrences of each classification type and collect raw labels
        Map<SensitiveDataClassification, Integer> classificationCounts = new HashMap<>();
        Map<SensitiveDataClassification, Set<String>> rawLabelsByClassification = new HashMap<>();
        // Tally findings by mapped classification and keep the raw labels in insertion order. The
        // HashMap holding the types gives no iteration order. Types with equal counts can
        // therefore appear in either order after the stable sort below.
        findings.forEach(finding -> {
            String vaultPatternName = finding.getPatternName();
            // The count is the number of matches, not the number of findings. A finding with null
            // matches still records its pattern name, with a count of zero.
            int matchCount = finding.getMatches() != null ? finding.getMatches().size() : 0;
            SensitiveDataClassification classification = mapVaultToStandardClassification(vaultPatternName);
            // Several pattern names can merge into one type. For example, "Credit Card - Visa"
            // with 3 matches and "Credit Card - American Express" with 2 produce CREDIT_CARD with
            // count 5 and both raw labels. Unknown names and "Age" merge into GENERAL the same
            // way.
            classificationCounts.merge(classification, matchCount, Integer::sum);
            rawLabelsByClassification
                    .computeIfAbsent(classification, k -> new LinkedHashSet<>())
                    .add(vaultPatternName);
        });

        // Create classification scores, sorted by count descending
        List<ClassificationScore> scores = new ArrayList<>(classificationCounts.entrySet().stream()
                .map(entry -> createClassificationScore(entry.getKey(), entry.getValue(), rawLabelsByClassification.get(entry.getKey())))
                .sorted(Comparator.comparing(ClassificationScore::getCount).reversed())
                .toList());

        // If no patterns were detected, mark the item as non-PII data.
        if (scores.isEmpty()) {
            // This branch is reached only when findings is empty. Every sample value is then
            // counted as non-PII at score 1.0. scores was copied into an ArrayList because
            // Stream.toList() returns an unmodifiable list, and this add would otherwise throw.
            scores.add(ClassificationScore.builder()
                    .classificationType(SensitiveDataClassification.NON_PII_DATA)
                    .count(dataSample.getSampleValues().size())
                    .averageScore(1.0)
                    .minScore(1.0)
                    .maxScore(1.0)
                    .build());
        }

        return ClassificationResult.builder()
                .identifier(dataSample.getIdentifier())
                .itemResource(dataSample.getItemResource())
                .classifications(scores)
                .totalSampleCount(dataSample.getSampleValues().size())
                .build();
    }

    /**
     * Creates a classification score for a given type and count.
     *
     * <p>For vault-based classification, the count represents the number of
     * pattern matches found across all samples. All scores are fixed at 1.0.
     */
    private ClassificationScore createClassificationScore(SensitiveDataClassification classification, int count, Set<String> rawLabels) {
        return ClassificationScore.builder()
                .classificationType(classification)
                .rawLabels(rawLabels)
                .sensitivityLabel(classification.getSensitivityLabel())
                .count(count)
                .averageScore(1.0)
                .minScore(1.0)
                .maxScore(1.0)
                .build();
    }

    /**
     * Returns metadata about this adapter.
     *
     * @return adapter metadata
     */
    @Override
    public AdapterMetadata getMetadata() {
        return AdapterMetadata.builder()
                .providerName(PROVIDER_NAME)
                .version("1.0")
                .description(PROVIDER_DESCRIPTION)
                .build();
    }

    /**
     * Creates the label mappings from ServiceNow Vault pattern names to standard classification types.
     *
     * @return immutable map of vault pattern names to classification types
     */
    private static Map<String, SensitiveDataClassification> createLabelMappings() {
        // Keys must match the Vault pattern name exactly, including case and spacing. Any name not
        // listed maps to GENERAL.
        Map<String, SensitiveDataClassification> mappings = new HashMap<>();

        mappings.put("Email", SensitiveDataClassification.EMAIL);
        mappings.put("Social security number", SensitiveDataClassification.SSN);
        mappings.put("Credit Card - Visa", SensitiveDataClassification.CREDIT_CARD);
        mappings.put("Credit Card - American Express", SensitiveDataClassification.CREDIT_CARD);
        mappings.put("Date Of Birth", SensitiveDataClassification.DATE);
        mappings.put("Age", SensitiveDataClassification.GENERAL);

        // The map is built once and shared by all instances, so it is exposed read-only.
        return Collections.unmodifiableMap(mappings);
    }

    /**
     * Converts ServiceNow Vault pattern names to standard classification types.
     *
     * <p>Unknown pattern names map to {@link SensitiveDataClassification#GENERAL}.
     *
     * @param vaultPatternName the pattern name from vault (e.g., "Social security number")
     * @return the corresponding classification type
     */
    @VisibleForTesting
    SensitiveDataClassification mapVaultToStandardClassification(String vaultPatternName) {
        // A null pattern name finds no entry and also maps to GENERAL.
        return VAULT_LABEL_MAPPINGS.getOrDefault(vaultPatternName, SensitiveDataClassification.GENERAL);
    }

    /**
     * Maps ServiceNow Vault pattern names to canonical sensitivity tier.
     */
    @Override
    public SensitiveDataClassificationKosTerms.SensitivityTierEnum mapToSensitivityTier(String sensitivityLabel) {
        return SensitivityTierUtil.mapServiceNowVaultLabelToTier(sensitivityLabel);
    }

    private static String[] resolveCredentials(ClassificationAdapterConfiguration configuration) {
        if (configuration.hasExplicitCredentials()) {
            return new String[] { configuration.getUsername(), configuration.getPassword() };
        } else {
            String apiKey = configuration.getApiKey();
            // When called from the constructor, validation has already guaranteed a key with a
            // non-empty username and password around the first colon. The split therefore yields
            // exactly two entries.
            return apiKey != null ? apiKey.split(":", 2) : new String[0];
        }
    }

    /**
     * Closes the underlying HTTP client and releases resources.
     */
    @Override
    public void close() {
        // This closes the shared Jersey client, so neither analyze nor isHealthy can be used
        // afterwards.
        api.close();
    }
}
