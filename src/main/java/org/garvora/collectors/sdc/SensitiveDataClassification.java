package org.garvora.collectors.sdc;

import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.SensitiveDataClassificationKosTerms;

/**
 * The kinds of sensitive data; values of the kinds that require masking are not written as
 * samples.
 */
public enum SensitiveDataClassification {
    NON_PII_DATA(false), GENERAL(false), DATE(false), TIME(false), URL(false), ORGANIZATION(false), OCCUPATION(false),
    ZODIAC_SIGN(false), MEDICAL_STATISTICS(false),
    EMAIL(true), PHONE_NUMBER(true), PERSON(true), ADDRESS(true), SSN(true), PASSPORT_NUMBER(true), ID_NUMBER(true),
    NUMERICAL_PII(true), CREDIT_CARD(true), CREDIT_CARD_EXPIRATION(true), CVV(true), BANK_ACCOUNT(true),
    ROUTING_NUMBER(true), HEALTHCARE_NUMBER(true), BLOOD_TYPE(true), MEDICAL_CONDITION(true), DRUG(true), INJURY(true),
    MEDICAL_PROCESS(true), MEDICAL_OTHER(true), ORIGIN(true), PHYSICAL_ATTRIBUTE(true), POLITICAL_AFFILIATION(true),
    RELIGION(true), IP_ADDRESS(true), USERNAME(true), PASSWORD(true);

    /** A column counts as holding a masked kind when the average score reaches this. */
    private static final double MASKING_CONFIDENCE_THRESHOLD = 0.5;

    private final boolean requiresMasking;

    SensitiveDataClassification(boolean requiresMasking) {
        this.requiresMasking = requiresMasking;
    }

    public boolean requiresMasking() {
        return requiresMasking;
    }

    /** The sensitivity label of a score of this kind: kinds that require masking are confidential. */
    public String getSensitivityLabel() {
        return requiresMasking ? "confidential" : "internal";
    }

    public Resource getResource() {
        return ResourceFactory.createResource(SensitiveDataClassificationKosTerms.NS + "SENSITIVE_DATA_CLASSIFICATION_" + name());
    }

    public static double getMaskingConfidenceThreshold() {
        return MASKING_CONFIDENCE_THRESHOLD;
    }
}
