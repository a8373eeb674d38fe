/*
 * Concrete policy role over a Jena Model or TripleSink, validating both string properties and
 * capping the description at one value.
 */
package org.garvora.ssrs;

public class SsrsResourcePolicyRoleImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsResourcePolicyRole {

	public SsrsResourcePolicyRoleImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		// Both constructors pass the SsrsResourcePolicyRole class term to the shared generator.
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsResourcePolicyRole);
	}

		public SsrsResourcePolicyRoleImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsResourcePolicyRole);
		}

	@Override
	public SsrsResourcePolicyRole validate() throws org.garvora.generator.KosValidationException {
		boolean valid = true;
		java.util.List<String> errors = new java.util.ArrayList<>();

		valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssrs/policyRoleDescription", "http://www.w3.org/2001/XMLSchema#string", errors);
		// Runs only when the description datatype check passed; a second description value fails
		// here and, through the short-circuit, skips the policyRoleName check.
		valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-ssrs/policyRoleDescription", 1, errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssrs/policyRoleName", "http://www.w3.org/2001/XMLSchema#string", errors);
		if (!valid) throw new org.garvora.generator.KosValidationException(errors);
		return this;
	}

}
