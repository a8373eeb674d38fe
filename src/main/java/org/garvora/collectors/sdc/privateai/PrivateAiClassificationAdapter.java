package org.garvora.collectors.sdc.privateai;

import static org.garvora.collectors.sdc.SensitiveDataClassification.*;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.DoubleSummaryStatistics;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.sdc.AdapterMetadata;
import org.garvora.collectors.sdc.ClassificationAdapter;
import org.garvora.collectors.sdc.ClassificationAdapterConfiguration;
import org.garvora.collectors.sdc.ClassificationRequest;
import org.garvora.collectors.sdc.ClassificationResult;
import org.garvora.collectors.sdc.ClassificationScore;
import org.garvora.collectors.sdc.ConfigurationException;
import org.garvora.collectors.sdc.DataSample;
import org.garvora.collectors.sdc.SensitiveDataClassification;
import org.garvora.collectors.sdc.privateai.model.PrivateAiRequest;
import org.garvora.collectors.sdc.privateai.model.PrivateAiResponse;
import org.garvora.events.EventReporter;

/**
 * Private AI implementation of the ClassificationAdapter interface.
 * <p>
 * This adapter uses Private AI's REST API to classify sensitive data.
 * It provides full functionality including health checks, configuration
 * validation, and metadata retrieval.
 * </p>
 */
@Slf4j
public class PrivateAiClassificationAdapter implements ClassificationAdapter {

    public static final String PROVIDER_SELECTOR = "private-ai";
    public static final String PROVIDER_NAME = "Private AI";
    protected static final String PROVIDER_DESCRIPTION = "Private AI sensitive data classification adapter";

    /**
     * Built once at class load and unmodifiable. Lookups are exact, case-sensitive label matches.
     */
    private static final Map<String, SensitiveDataClassification> PRIVATE_AI_LABEL_MAPPINGS = createLabelMappings();

    private final PrivateAiApi api;
    private final EventReporter eventReporter;

    /**
     * Filled on the first getMetadata call and reused after that. A failed version lookup is
     * cached as "unknown" as well.
     */
    private AdapterMetadata metadata;

    /**
     * Constructs a new Private AI classification adapter with the provided configuration.
     *
     * @param configuration Configuration containing Private AI API details
     * @param eventReporter The event reporter
     * @throws ConfigurationException if the configuration is invalid
     */
    public PrivateAiClassificationAdapter(ClassificationAdapterConfiguration configuration, EventReporter eventReporter)
            throws ConfigurationException {
        // Must run before PrivateAiApi is built. That constructor calls endsWith on the base URL
        // and would throw a NullPointerException on null, whereas this raises a
        // ConfigurationException.
        validateConfiguration(configuration);
        this.api = new PrivateAiApi(configuration.getBaseUrl(), configuration.getApiKey(), eventReporter);

        this.eventReporter = eventReporter;
    }

    @Override
    public boolean isHealthy() {
        return api.isHealthy();
    }

    @Override
    public void validateConfiguration(ClassificationAdapterConfiguration configuration) throws ConfigurationException {
        // isEmpty rejects both null and the empty string.
        if (StringUtils.isEmpty(configuration.getBaseUrl())) {
            throw new ConfigurationException("Base URL cannot be empty for sensitive data classification");
        }
        try {
            URL url = new URL(configuration.getBaseUrl());
            // Only parsing and a non-empty host are checked here. A URL such as "file:/tmp/x"
            // parses but has no host, so it is rejected.
            if (StringUtils.isEmpty(url.getHost())) {
                throw new ConfigurationException("Base URL must be a valid http(s) URL with hostname and port for " +
                        "sensitive data classification");
            }
        } catch (MalformedURLException e) {
            throw new ConfigurationException("Base URL must be a valid http(s) URL with hostname and port for " +
                    "sensitive data classification", e);
        }
    }

    @Override
    public List<ClassificationResult> classify(ClassificationRequest request) {
        List<ClassificationResult> classificationResults;
        try {
            // Process each data sample and collect results
            classificationResults = classifyData(request.getDataSamples());
        } catch (Exception e) {
            // Any exception thrown while classifying ends as a warning and an empty result list;
            // this method never throws.
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Classification failed: " + e.getMessage(),
                    "See the log for more information.", e);
            classificationResults = Collections.emptyList();
        }

        return classificationResults;
    }

    /**
     * Classifies a list of data samples using Private AI's batch processing capabilities.
     *
     * @param dataSamples List of data samples to classify
     * @return List of classification results
     */
    private List<ClassificationResult> classifyData(List<DataSample> dataSamples) {
        // One text entry per sample, in sample order. Responses are matched back to samples by
        // this index.
        List<String> textEntries = dataSamples.stream()
                .map(DataSample::toTextEntry)
                .toList();

        PrivateAiRequest privateAiRequest = PrivateAiRequest.builder()
                .text(textEntries)
                .linkBatch(true)
                .build();

        List<PrivateAiResponse> responses = api.classify(privateAiRequest);

        List<ClassificationResult> results = new ArrayList<>();
        // Stops at the shorter list, so samples past the last response get no result. With 5
        // samples and 3 responses, 3 results come back; an empty response list gives none.
        for (int i = 0; i < dataSamples.size() && i < responses.size(); i++) {
            DataSample dataSample = dataSamples.get(i);
            PrivateAiResponse response = responses.get(i);
            ClassificationResult result = processDataResponse(dataSample, response);
            results.add(result);
        }

        return results;
    }

    /**
     * Processes the Private AI classification response for a single data sample
     * and converts it to a ClassificationResult.
     *
     * @param dataSample The data sample that was classified
     * @param response   Classification response from Private AI
     * @return A classification result containing the scores for each classification type
     */
    private ClassificationResult processDataResponse(DataSample dataSample, PrivateAiResponse response) {
        // Scores are grouped by mapped classification, so labels that map alike merge. NAME_GIVEN
        // 0.9 and NAME_FAMILY 0.7 both go to PERSON, giving a count of 2.
        Map<SensitiveDataClassification, List<Double>> classificationScores = new HashMap<>();

        // Process detected entities for this response
        response.getEntities().stream()
                .flatMap(entity -> entity.getLabels().entrySet().stream())
                .forEach(labelEntry -> {
                    // Every label of every entity counts, so one entity with two labels adds two
                    // scores.
                    String privateAiLabel = labelEntry.getKey();
                    Double score = labelEntry.getValue();
                    SensitiveDataClassification classification = mapPrivateAiToStandardClassification(privateAiLabel);
                    classificationScores.computeIfAbsent(classification, k -> new ArrayList<>()).add(score);
                });

        // Convert to scores and sort by count (descending)
        List<ClassificationScore> scores = new ArrayList<>(classificationScores.entrySet().stream()
                .map(entry -> createClassificationScore(entry.getKey(), entry.getValue()))
                .sorted(Comparator.comparing(ClassificationScore::getCount).reversed())
                .toList());

        // If no classifications were found, add a default non-PII classification
        if (scores.isEmpty()) {
            // This add is why the sorted scores are copied into an ArrayList: Stream.toList is
            // unmodifiable. The default counts every sample value as non-PII with score 1.0.
            scores.add(ClassificationScore.builder()
                    .classificationType(NON_PII_DATA)
                    .count(dataSample.getSampleValues().size())
                    .averageScore(1.0)
                    .minScore(1.0)
                    .maxScore(1.0)
                    .build());
        }

        // Classifications are ordered by count, most first. Ties keep HashMap iteration order,
        // which is unspecified.
        return ClassificationResult.builder()
                .identifier(dataSample.getIdentifier())
                .itemResource(dataSample.getItemResource())
                .classifications(scores)
                .totalSampleCount(dataSample.getSampleValues().size())
                .build();
    }

    /**
     * Creates a ClassificationScore from a list of scores for a classification type.
     *
     * @param classification   The classification type
     * @param scores           List of scores for the classification
     * @return A ClassificationScore object
     */
    private ClassificationScore createClassificationScore(SensitiveDataClassification classification,
                                                          List<Double> scores) {
        // The list always holds at least one score, since it is created only to receive one.
        // Scores 0.9, 0.7 and 0.8 give count 3, average 0.8, min 0.7 and max 0.9.
        DoubleSummaryStatistics stats = scores.stream()
                .mapToDouble(Double::doubleValue)
                .summaryStatistics();

        return ClassificationScore.builder()
                .classificationType(classification)
                .sensitivityLabel(classification.getSensitivityLabel())
                .count(scores.size())
                .averageScore(stats.getAverage())
                .minScore(stats.getMin())
                .maxScore(stats.getMax())
                .build();
    }

    @Override
    public AdapterMetadata getMetadata() {
        if (metadata == null) {
            String version = api.getVersion();
            metadata = AdapterMetadata.builder()
                    .providerName(PROVIDER_NAME)
                    .version(version)
                    .description(PROVIDER_DESCRIPTION)
                    .build();
        }
        return metadata;
    }

    /**
     * Creates a mapping from Private AI labels to standard classification types.
     */
    private static Map<String, SensitiveDataClassification> createLabelMappings() {
        // Several labels collapse into one classification, for example all LOCATION_* labels into
        // ADDRESS. Each key appears once, because a repeated put would silently replace the
        // earlier value.
        Map<String, SensitiveDataClassification> mappings = new HashMap<>();

        mappings.put("EMAIL_ADDRESS", EMAIL);
        mappings.put("EMAIL", EMAIL);
        mappings.put("PHONE_NUMBER", PHONE_NUMBER);
        mappings.put("NAME", PERSON);
        mappings.put("NAME_GIVEN", PERSON);
        mappings.put("NAME_FAMILY", PERSON);
        mappings.put("NAME_MEDICAL_PROFESSIONAL", PERSON);
        mappings.put("SSN", SSN);
        mappings.put("PASSPORT_NUMBER", PASSPORT_NUMBER);
        mappings.put("DRIVER_LICENSE", ID_NUMBER);
        mappings.put("ID_NUMBER", ID_NUMBER);
        mappings.put("NUMERICAL_PII", NUMERICAL_PII);
        mappings.put("CREDIT_CARD", CREDIT_CARD);
        mappings.put("CREDIT_CARD_EXPIRATION", CREDIT_CARD_EXPIRATION);
        mappings.put("CVV", CVV);
        mappings.put("BANK_ACCOUNT", BANK_ACCOUNT);
        mappings.put("ROUTING_NUMBER", ROUTING_NUMBER);
        mappings.put("ACCOUNT_NUMBER", BANK_ACCOUNT);
        mappings.put("MONEY", GENERAL);
        mappings.put("ADDRESS", ADDRESS);
        mappings.put("LOCATION", ADDRESS);
        mappings.put("LOCATION_ADDRESS", ADDRESS);
        mappings.put("LOCATION_ADDRESS_STREET", ADDRESS);
        mappings.put("LOCATION_CITY", ADDRESS);
        mappings.put("LOCATION_STATE", ADDRESS);
        mappings.put("LOCATION_ZIP", ADDRESS);
        mappings.put("LOCATION_COUNTRY", ADDRESS);
        mappings.put("LOCATION_COORDINATE", ADDRESS);
        mappings.put("HEALTHCARE_NUMBER", HEALTHCARE_NUMBER);
        mappings.put("BLOOD_TYPE", BLOOD_TYPE);
        mappings.put("MEDICAL_CONDITION", MEDICAL_CONDITION);
        mappings.put("CONDITION", MEDICAL_CONDITION);
        mappings.put("DRUG", DRUG);
        mappings.put("DOSE", DRUG);
        mappings.put("EFFECT", MEDICAL_OTHER);
        mappings.put("INJURY", INJURY);
        mappings.put("MEDICAL_PROCESS", MEDICAL_PROCESS);
        mappings.put("MEDICAL_CODE", MEDICAL_OTHER); // No MEDICAL_CODE equivalent
        mappings.put("MEDICAL_OTHER", MEDICAL_OTHER);
        mappings.put("MEDICAL_STATISTICS", MEDICAL_STATISTICS);
        mappings.put("STATISTICS", MEDICAL_STATISTICS);
        mappings.put("ORGANIZATION", ORGANIZATION);
        mappings.put("ORGANIZATION_MEDICAL_FACILITY", ORGANIZATION);
        mappings.put("AGE", GENERAL); // No AGE equivalent
        mappings.put("DOB", DATE); // DOB is specific date
        mappings.put("GENDER", GENERAL); // No GENDER equivalent
        mappings.put("MARITAL_STATUS", GENERAL); // No MARITAL_STATUS equivalent
        mappings.put("OCCUPATION", OCCUPATION);
        mappings.put("ORIGIN", ORIGIN);
        mappings.put("PHYSICAL_ATTRIBUTE", PHYSICAL_ATTRIBUTE);
        mappings.put("POLITICAL_AFFILIATION", POLITICAL_AFFILIATION);
        mappings.put("RELIGION", RELIGION);
        mappings.put("SEXUALITY", GENERAL); // No SEXUALITY equivalent
        mappings.put("ZODIAC_SIGN", ZODIAC_SIGN);
        mappings.put("IP_ADDRESS", IP_ADDRESS);
        // Qualified because java.net.URL is imported and would otherwise clash with the statically
        // imported constant.
        mappings.put("URL", SensitiveDataClassification.URL);
        mappings.put("USERNAME", USERNAME);
        mappings.put("PASSWORD", PASSWORD);
        mappings.put("FILENAME", GENERAL); // No FILENAME equivalent
        mappings.put("DATE", DATE);
        mappings.put("DATE_INTERVAL", DATE);
        mappings.put("TIME", TIME);
        mappings.put("DURATION", TIME);
        mappings.put("EVENT", GENERAL); // No EVENT equivalent
        mappings.put("LANGUAGE", GENERAL); // No LANGUAGE equivalent
        mappings.put("PRODUCT", GENERAL); // No PRODUCT equivalent
        mappings.put("VEHICLE_ID", ID_NUMBER); // VEHICLE_ID maps to ID_NUMBER

        return Collections.unmodifiableMap(mappings);
    }

    private SensitiveDataClassification mapPrivateAiToStandardClassification(String privateAiLabel) {
        // Labels absent from the table fall into GENERAL rather than being dropped, so unmapped
        // labels still produce a score.
        return PRIVATE_AI_LABEL_MAPPINGS.getOrDefault(privateAiLabel, GENERAL);
    }
}
