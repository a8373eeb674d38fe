/*
 * Declares RDF classes, properties and value terms under one namespace, each built by appending a
 * local name to NS through Jena's ResourceFactory, plus an ordered tier enum whose terms are
 * minted on demand from the same namespace. Nothing here reads or writes a model; callers use
 * these constants as subjects, predicates and objects when they write statements.
 */
package org.garvora;

import java.util.EnumSet;

import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;

/**
 * Vocabulary of sensitive data classification: the classifications written on columns, the
 * provider that made them and the sensitivity tiers derived from them.
 */
public class SensitiveDataClassificationKosTerms {

	/**
	 * Every term in this class is NS followed by a local name, so changing this string renames
	 * every resource and property below at once.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-sdc/";

	public static final Resource SensitiveDataClassification = ResourceFactory.createResource(NS + "SensitiveDataClassification");
	public static final Resource SensitiveDataClassificationProvider = ResourceFactory.createResource(NS + "SensitiveDataClassificationProvider");
	public static final Resource SensitivityTier = ResourceFactory.createResource(NS + "SensitivityTier");
	public static final Resource CLASSIFICATION_MECHANISM_CONTENT_ANALYSIS = ResourceFactory.createResource(NS + "CLASSIFICATION_MECHANISM_CONTENT_ANALYSIS");
	public static final Resource CLASSIFICATION_MECHANISM_OBJECT_NAME_ANALYSIS = ResourceFactory.createResource(NS + "CLASSIFICATION_MECHANISM_OBJECT_NAME_ANALYSIS");

	public static final Property hasSensitiveDataClassification = ResourceFactory.createProperty(NS + "hasSensitiveDataClassification");
	public static final Property hasSensitiveDataClassificationType = ResourceFactory.createProperty(NS + "hasSensitiveDataClassificationType");
	public static final Property hasSensitivityTier = ResourceFactory.createProperty(NS + "hasSensitivityTier");
	public static final Property averageScore = ResourceFactory.createProperty(NS + "averageScore");
	public static final Property observationCount = ResourceFactory.createProperty(NS + "observationCount");
	public static final Property rawClassificationLabel = ResourceFactory.createProperty(NS + "rawClassificationLabel");
	public static final Property wasClassifiedBy = ResourceFactory.createProperty(NS + "wasClassifiedBy");
	public static final Property version = ResourceFactory.createProperty(NS + "version");
	public static final Property classifiesVia = ResourceFactory.createProperty(NS + "classifiesVia");
	public static final Property hasParentClassification = ResourceFactory.createProperty(NS + "hasParentClassification");

	/**
	 * Sensitivity tiers from least to most sensitive; a later constant outranks an earlier one.
	 */
	public enum SensitivityTierEnum implements KosTermEnum {
		PUBLIC, INTERNAL, CONFIDENTIAL, RESTRICTED;

		/**
		 * The class resource that the tier terms belong to, exposed on the enum so code holding
		 * only the enum can type a tier term.
		 */
		public static final Resource TYPE_TERM = SensitivityTier;

		@Override
		public Resource getTerm() {
			// The IRI is the namespace plus SENSITIVITY_TIER_ plus the constant name, so
			// RESTRICTED gives NS + "SENSITIVITY_TIER_RESTRICTED". Renaming a constant therefore
			// changes its IRI, and a new Resource object is created on each call.
			return ResourceFactory.createResource(NS + "SENSITIVITY_TIER_" + name());
		}

		/** The match ignores case; a miss or null gives null. */
		public static SensitivityTierEnum lookup(Object value) {
			// String.valueOf turns null into the text "null", which matches no constant, so null
			// gives null rather than an exception. Any other object is compared by its toString,
			// so "confidential" gives CONFIDENTIAL. Constant names are distinct, so at most one
			// constant can match.
			return EnumSet.allOf(SensitivityTierEnum.class).stream().filter(v -> v.name().equalsIgnoreCase(String.valueOf(value))).findFirst().orElse(null);
		}
	}
}
