package org.garvora.collectors.sdc;

import java.util.List;

import org.garvora.SensitiveDataClassificationKosTerms.SensitivityTierEnum;

/**
 * A classification service: it classifies data samples and describes itself.
 */
public interface ClassificationAdapter {

    List<ClassificationResult> classify(ClassificationRequest request);

    AdapterMetadata getMetadata();

    /** The tier a sensitivity label stands for; null when it stands for none. */
    SensitivityTierEnum mapToSensitivityTier(String sensitivityLabel);
}
