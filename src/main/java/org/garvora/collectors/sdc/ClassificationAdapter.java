package org.garvora.collectors.sdc;

import java.util.List;

import org.garvora.SensitiveDataClassificationKosTerms.SensitivityTierEnum;

/**
 * A classification service: it classifies data samples and describes itself.
 */
public interface ClassificationAdapter {

    List<ClassificationResult> classify(ClassificationRequest request);

    AdapterMetadata getMetadata();

    /** Whether the service answers. */
    boolean isHealthy();

    /** Throws when the configuration cannot reach the service. */
    void validateConfiguration(ClassificationAdapterConfiguration configuration) throws ConfigurationException;

    /** The tier a sensitivity label names (case ignored); null when it names none. */
    default SensitivityTierEnum mapToSensitivityTier(String sensitivityLabel) {
        return SensitivityTierEnum.lookup(sensitivityLabel);
    }
}
