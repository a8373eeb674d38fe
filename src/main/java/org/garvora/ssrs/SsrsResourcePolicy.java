/*
 * Fluent setters for an SSRS resource policy: one literal property, groupUserName, set through
 * setLiteral, and two references, referencesRole and specifiesAccessConstraintsFor, set through
 * setReference. The literal overloads follow the same four shapes as SsrsResource, while each
 * reference accepts a typed resource, a Jena Resource, an IRI string, an Iterable or a Supplier.
 */
package org.garvora.ssrs;

public interface SsrsResourcePolicy extends org.garvora.generator.KosStatefulResourceGenerator {

					default SsrsResourcePolicy groupUserName(java.lang.String literal) {
						return (SsrsResourcePolicy) setLiteral(org.garvora.SSRSKosTerms.groupUserName, literal);
					}
					default SsrsResourcePolicy groupUserName(org.apache.jena.rdf.model.Literal literal) {
						return (SsrsResourcePolicy) setLiteral(org.garvora.SSRSKosTerms.groupUserName, literal);
					}
					default SsrsResourcePolicy groupUserName(Iterable<String> literals) {
						literals.forEach(lit -> setLiteral(org.garvora.SSRSKosTerms.groupUserName, lit));
							return this;
					}
					default SsrsResourcePolicy groupUserName(java.util.function.Supplier<java.lang.String> supplier) {
						try {
							// Any Throwable from the supplier is swallowed below, so a supplier
							// that throws simply leaves the user name unset.
							setLiteral(org.garvora.SSRSKosTerms.groupUserName, supplier.get());
							return this;
						} catch (NullPointerException npe) {
							return this;
						} catch (Throwable t) {
							return this;
						}
					}


					default SsrsResourcePolicy referencesRole(SsrsResourcePolicyRole ref) {
						// Takes the role wrapper itself; the overloads below accept a Jena
						// Resource or a plain IRI string for the same term.
						return (SsrsResourcePolicy) setReference(org.garvora.SSRSKosTerms.referencesRole, ref);
					}
					default SsrsResourcePolicy referencesRole(org.apache.jena.rdf.model.Resource ref) {
						return (SsrsResourcePolicy) setReference(org.garvora.SSRSKosTerms.referencesRole, ref);
					}
					default SsrsResourcePolicy referencesRole(String refIri) {
						return (SsrsResourcePolicy) setReference(org.garvora.SSRSKosTerms.referencesRole, refIri);
					}

					default SsrsResourcePolicy referencesRole(Iterable<?> refs) {
						// Elements of any type are passed straight to setReference, so what each
						// element may be is decided there; an empty Iterable adds nothing.
						refs.forEach(ref -> setReference(org.garvora.SSRSKosTerms.referencesRole, ref));
							return this;
					}
					default SsrsResourcePolicy referencesRole(java.util.function.Supplier<Object> refSupplier) {
						try {
							// Unlike the literal Supplier overloads, only a NullPointerException
							// is caught here; any other exception from the supplier or
							// setReference propagates to the caller.
							Object ref = refSupplier.get();
							setReference(org.garvora.SSRSKosTerms.referencesRole, ref);
							return this;
						} catch (NullPointerException npe) {
							// se manca → ignora e restituisci this
							return this;
						}
					}


					default SsrsResourcePolicy specifiesAccessConstraintsFor(SsrsResource ref) {
						// SsrsResourcePolicyImpl.validate requires at least one value for this
						// term, as it does for referencesRole.
						return (SsrsResourcePolicy) setReference(org.garvora.SSRSKosTerms.specifiesAccessConstraintsFor, ref);
					}
					default SsrsResourcePolicy specifiesAccessConstraintsFor(org.apache.jena.rdf.model.Resource ref) {
						return (SsrsResourcePolicy) setReference(org.garvora.SSRSKosTerms.specifiesAccessConstraintsFor, ref);
					}
					default SsrsResourcePolicy specifiesAccessConstraintsFor(String refIri) {
						return (SsrsResourcePolicy) setReference(org.garvora.SSRSKosTerms.specifiesAccessConstraintsFor, refIri);
					}

					default SsrsResourcePolicy specifiesAccessConstraintsFor(Iterable<?> refs) {
						refs.forEach(ref -> setReference(org.garvora.SSRSKosTerms.specifiesAccessConstraintsFor, ref));
							return this;
					}
					default SsrsResourcePolicy specifiesAccessConstraintsFor(java.util.function.Supplier<Object> refSupplier) {
						try {
							Object ref = refSupplier.get();
							setReference(org.garvora.SSRSKosTerms.specifiesAccessConstraintsFor, ref);
							return this;
						} catch (NullPointerException npe) {
							// se manca → ignora e restituisci this
							return this;
						}
					}



	}
