package org.garvora.collectors.sdc;

import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.SensitiveDataClassificationKosTerms;

/**
 * The kinds of sensitive data; values of the kinds that require masking are not written as
 * samples.
 */
public enum SensitiveDataClassification {
    NON_PII_DATA(false), GENERAL(false), DATE(false), EMAIL(true), SSN(true), CREDIT_CARD(true), URL(false);

    /** A column counts as holding a masked kind when the average score reaches this. */
    private static final double MASKING_CONFIDENCE_THRESHOLD = 0.5;

    private final boolean requiresMasking;

    SensitiveDataClassification(boolean requiresMasking) {
        this.requiresMasking = requiresMasking;
    }

    public boolean requiresMasking() {
        return requiresMasking;
    }

    public Resource getResource() {
        return ResourceFactory.createResource(SensitiveDataClassificationKosTerms.NS + "SENSITIVE_DATA_CLASSIFICATION_" + name());
    }

    public static double getMaskingConfidenceThreshold() {
        return MASKING_CONFIDENCE_THRESHOLD;
    }
}
