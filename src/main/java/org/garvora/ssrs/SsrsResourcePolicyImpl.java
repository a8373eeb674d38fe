/*
 * Concrete resource policy over a Jena Model or TripleSink whose validate enforces the policy's
 * shape.
 */
package org.garvora.ssrs;

public class SsrsResourcePolicyImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsResourcePolicy {

	public SsrsResourcePolicyImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		// Both constructors pass the SsrsResourcePolicy class term to the shared generator.
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsResourcePolicy);
	}

		public SsrsResourcePolicyImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsResourcePolicy);
		}

	@Override
	public SsrsResourcePolicy validate() throws org.garvora.generator.KosValidationException {
		boolean valid = true;
		java.util.List<String> errors = new java.util.ArrayList<>();

		// Order matters because && short-circuits: a bad groupUserName datatype skips both
		// cardinality checks, and a policy with no role is reported without checking
		// specifiesAccessConstraintsFor.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssrs/groupUserName", "http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkMinCardinality("https://open-kos.org/ext/kos-ssrs/referencesRole", 1, errors);
		valid = valid && checkMinCardinality("https://open-kos.org/ext/kos-ssrs/specifiesAccessConstraintsFor", 1, errors);
		if (!valid) throw new org.garvora.generator.KosValidationException(errors);
		return this;
	}

}
