package org.garvora.collectors.sdc;

import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosTerms;
import org.garvora.SensitiveDataClassificationKosTerms;
import org.garvora.events.EventReporter;
import org.garvora.util.SensitivityTierUtil;

/**
 * Service for classifying items, managing API usage and results. It processes
 * data samples, adds classification results to the model, and manages API
 * usage metrics.
 */
@Slf4j
public class ClassificationService {

    /**
     * Property name in the execution resource to store the number of API calls
     * used for sensitive data classification.
     */
    public static final String API_CALLS_USED_EXECUTION_PROPERTY_NAME = "SensitiveDataClassificationApiCallsUsed";

    /**
     * Property name in the execution resource to store the number of classified
     * columns.
     */
    public static final String COLUMNS_CLASSIFIED_EXECUTION_PROPERTY_NAME = "ColumnsClassified";

    private final ClassificationAdapter adapter;

    /**
     * This counts only classify calls that returned a non-empty list. It is per instance and is
     * reported by addCatalogCurationProperties.
     */
    private int apiCallsUsed = 0;

    /**
     * Create a new ClassificationService with the configurations.
     *
     * @param configuration the classification adapter configuration for
     * constructing the adapter
     * @param eventReporter the event reporter
     */
    public ClassificationService(ClassificationAdapterConfiguration configuration,
            EventReporter eventReporter) {
        this.adapter = ClassificationAdapterFactory.createAdapter(configuration, eventReporter);
    }

    /**
     * Create a new ClassificationService with the given adapter.
     * This constructor is intended for use in tests to avoid creating adapter configurations 
     * directly and simply provide a test adapter instance.
     *
     * @param adapter the classification adapter to use
     */
    @VisibleForTesting
    public ClassificationService(ClassificationAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Classify a list of data samples.
     *
     * @param dataSamples the data samples to classify
     * @return the classification results
     */
    public List<ClassificationResult> classifyDataSamples(List<DataSample> dataSamples) {
        // Null or empty input returns an immutable empty list before the adapter is reached, so no
        // API call is counted.
        if (dataSamples == null || dataSamples.isEmpty()) {
            log.debug("No data samples provided for classification");
            return List.of();
        }

        // Without an adapter nothing is classified, and isConfiguredSuccessfully reports false.
        if (this.adapter == null) {
            return List.of();
        }

        ClassificationRequest request = ClassificationRequest.builder()
                .dataSamples(dataSamples)
                .build();

        // call the adapter to classify the data samples
        List<ClassificationResult> results = adapter.classify(request);

        // record an API call if we got results
        if (results != null && !results.isEmpty()) {
            // Calls that return null or an empty list are not counted, so the metric is productive
            // calls rather than attempts.
            apiCallsUsed++;
        }

        // The adapter's list is returned as is, including null.
        return results;
    }

    /**
     * Collect sensitive data classifications for items based on the
     * classification results.
     *
     * @param model the model to add statements to
     * @param results the classification results
     */
    public void collectSensitiveDataClassifications(Model model, List<ClassificationResult> results) {
        // Get or create provider resource
        Resource providerResource = getSensitiveDataClassificationProviderResource(model);

        // Add SensitiveDataClassification objects
        results.stream()
                .filter(classificationResult -> classificationResult.getItemResource() != null && classificationResult.getClassifications() != null && !classificationResult.getClassifications().isEmpty())
                // for each classification result, 0 or more 
                // SensitiveDataClassification objects may be generated.
                .forEach(result -> {

                    // Each classification gets its own blank node. Two results for the same item
                    // add two separate nodes to that item rather than merging.
                    result.getClassifications().forEach(classification -> {

                        // create a new data classification resource
                        Resource classificationResource = model.createResource();
                        model.add(classificationResource, RDF.type, SensitiveDataClassificationKosTerms.SensitiveDataClassification);

                        // creates a link between the column/tablecolumn node and the classification
                        model.add(result.getItemResource(), SensitiveDataClassificationKosTerms.hasSensitiveDataClassification, classificationResource);

                        // add classification type resource
                        model.add(classificationResource, SensitiveDataClassificationKosTerms.hasSensitiveDataClassificationType, classification.getClassificationType().getResource());

                        // add a score
                        model.add(classificationResource, SensitiveDataClassificationKosTerms.averageScore, model.createTypedLiteral(classification.getAverageScore()));

                        // add sample size 
                        model.add(classificationResource, SensitiveDataClassificationKosTerms.observationCount, model.createTypedLiteral(classification.getCount()));

                        // add original labels
                        classification.getRawLabels().stream()
                                .filter(StringUtils::isNotBlank)
                                .forEach(rawLabel -> model.add(classificationResource, SensitiveDataClassificationKosTerms.rawClassificationLabel, rawLabel));

                        // add the provider
                        if (providerResource != null) {
                            // Without a provider resource, the classification is still written but
                            // has no wasClassifiedBy link.
                            model.add(classificationResource, SensitiveDataClassificationKosTerms.wasClassifiedBy, providerResource);
                        }

                    });
                });

        // Tiers are derived from the same results. Items whose labels map to no tier are left out.
        collectSensitivityTiers(model, results);
    }

    /**
     * Derives sensitivity tiers for classified items and rolls them up to
     * their parent resources.
     */
    private void collectSensitivityTiers(Model model, List<ClassificationResult> results) {

        Map<Resource, SensitiveDataClassificationKosTerms.SensitivityTierEnum> tierByItem = SensitivityTierUtil.catalogResourceSensitivityTiers(model, collectTiersByItem(results));

        SensitivityTierUtil.rollUpSensitivityTiersToParents(model, tierByItem, KosTerms.hasColumn);
    }

    /**
     * Groups the sensitivity tiers mapped by the adapter from the
     * classification labels by item resource.
     */
    @VisibleForTesting
    Map<Resource, List<SensitiveDataClassificationKosTerms.SensitivityTierEnum>> collectTiersByItem(List<ClassificationResult> results) {
        // The map iterates in the order items first appear in the results.
        Map<Resource, List<SensitiveDataClassificationKosTerms.SensitivityTierEnum>> tiersByItem = new LinkedHashMap<>();

        // Null results and null classifications are skipped here. A key is created only when at
        // least one label maps to a tier. Several results for one item append to a single list,
        // and duplicate tiers are kept.
        results.stream()
                .filter(result -> result != null && result.getItemResource() != null && result.getClassifications() != null)
                .forEach(result -> result.getClassifications().stream()
                .filter(Objects::nonNull)
                .map(classification -> adapter.mapToSensitivityTier(classification.getSensitivityLabel()))
                .filter(Objects::nonNull)
                .forEach(tier -> tiersByItem.computeIfAbsent(result.getItemResource(), item -> new ArrayList<>()).add(tier)));

        return tiersByItem;
    }

    /**
     * Finds or creates the provider resource for the classification adapter.
     *
     * @param model the RDF model
     * @return the provider resource, or null if it could not be created
     */
    private Resource getSensitiveDataClassificationProviderResource(Model model) {

        Resource providerResource = null;

        // Check if we already have a provider resource in the model
        Node providerNode = model.getGraph()
                .find(
                        Node.ANY,
                        RDF.type.asNode(),
                        SensitiveDataClassificationKosTerms.SensitiveDataClassificationProvider.asNode()
                )
                .mapWith(Triple::getSubject)
                .toList().stream()
                .findFirst().orElse(null);

        // find the adapter metadata
        if (providerNode == null) {
            // Metadata is read only when no provider exists yet. A null adapter gives null
            // metadata, so no provider is created.
            AdapterMetadata adapterMetadata = getAdapterMetadata();
            // Create the provider resource if it doesn't exists
            if (adapterMetadata != null && !StringUtils.isEmpty(adapterMetadata.getProviderName())) {
                String providerName = adapterMetadata.getProviderName();
                // Create the provider resource
                providerResource = model.createResource();
                model.add(providerResource, RDF.type, SensitiveDataClassificationKosTerms.SensitiveDataClassificationProvider);
                model.add(providerResource, KosTerms.localId, model.createLiteral(providerName));
                // Version is optional and is omitted from the model when null.
                if (adapterMetadata.getVersion() != null) {
                    model.add(providerResource, SensitiveDataClassificationKosTerms.version, model.createLiteral(adapterMetadata.getVersion()));
                }
                model.add(providerResource, SensitiveDataClassificationKosTerms.classifiesVia, SensitiveDataClassificationKosTerms.CLASSIFICATION_MECHANISM_CONTENT_ANALYSIS);
            }
        } else {
            // The existing provider is reused without comparing its name or version with the
            // current adapter's metadata.
            providerResource = model.wrapAsResource(providerNode);
        }

        return providerResource;
    }

    /**
     * Add catalog curation properties to the model.
     * 
     * @param model the model to update
     * @param executionResource the execution resource to attach properties to
     */
    public void addCatalogCurationProperties(Model model, Resource executionResource) {
        // add the API calls used properties
        AbstractBaseKosCollector.addCollectorExecutionProperty(model, executionResource, API_CALLS_USED_EXECUTION_PROPERTY_NAME, String.valueOf(apiCallsUsed));

        // add the column count property
        Set<Node> classifiedColumns = model.getGraph()
                .find(Node.ANY, SensitiveDataClassificationKosTerms.hasSensitiveDataClassification.asNode(), Node.ANY)
                .mapWith(Triple::getSubject)
                .toSet();
        // This counts distinct subjects of hasSensitiveDataClassification across the whole model,
        // not only this service's results. A column with three classifications counts once.
        AbstractBaseKosCollector.addCollectorExecutionProperty(model, executionResource, COLUMNS_CLASSIFIED_EXECUTION_PROPERTY_NAME, String.valueOf(classifiedColumns.size()));
    }

    /**
     * Get metadata about the classification adapter.
     * 
     * @return the adapter metadata
     */
    public AdapterMetadata getAdapterMetadata() {
        return adapter != null ? adapter.getMetadata() : null;
    }

    /**
     * Check if the classification service is configured successfully.
     * 
     * @return true if the service is configured successfully
     */
    public boolean isConfiguredSuccessfully() {
        return adapter != null;
    }

}
