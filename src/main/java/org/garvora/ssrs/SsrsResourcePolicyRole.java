/*
 * Fluent setters for a policy role's two string properties, description and name, each delegating
 * to setLiteral with its SSRSKosTerms term and returning a resource for chaining.
 */
package org.garvora.ssrs;

public interface SsrsResourcePolicyRole extends org.garvora.generator.KosStatefulResourceGenerator {

					default SsrsResourcePolicyRole policyRoleDescription(java.lang.String literal) {
						return (SsrsResourcePolicyRole) setLiteral(org.garvora.SSRSKosTerms.policyRoleDescription, literal);
					}
					default SsrsResourcePolicyRole policyRoleDescription(org.apache.jena.rdf.model.Literal literal) {
						return (SsrsResourcePolicyRole) setLiteral(org.garvora.SSRSKosTerms.policyRoleDescription, literal);
					}
					default SsrsResourcePolicyRole policyRoleDescription(Iterable<String> literals) {
						// Each element triggers its own setLiteral call; since
						// SsrsResourcePolicyRoleImpl.validate accepts at most one description
						// value, passing more than one element can make validation fail.
						literals.forEach(lit -> setLiteral(org.garvora.SSRSKosTerms.policyRoleDescription, lit));
							return this;
					}
					default SsrsResourcePolicyRole policyRoleDescription(java.util.function.Supplier<java.lang.String> supplier) {
						try {
							// A throwing supplier leaves the description unset and the chain
							// continues, since every Throwable is caught.
							setLiteral(org.garvora.SSRSKosTerms.policyRoleDescription, supplier.get());
							return this;
						} catch (NullPointerException npe) {
							return this;
						} catch (Throwable t) {
							return this;
						}
					}


					default SsrsResourcePolicyRole policyRoleName(java.lang.String literal) {
						// The name has a datatype check in validation but no cardinality limit.
						return (SsrsResourcePolicyRole) setLiteral(org.garvora.SSRSKosTerms.policyRoleName, literal);
					}
					default SsrsResourcePolicyRole policyRoleName(org.apache.jena.rdf.model.Literal literal) {
						return (SsrsResourcePolicyRole) setLiteral(org.garvora.SSRSKosTerms.policyRoleName, literal);
					}
					default SsrsResourcePolicyRole policyRoleName(Iterable<String> literals) {
						literals.forEach(lit -> setLiteral(org.garvora.SSRSKosTerms.policyRoleName, lit));
							return this;
					}
					default SsrsResourcePolicyRole policyRoleName(java.util.function.Supplier<java.lang.String> supplier) {
						try {
							setLiteral(org.garvora.SSRSKosTerms.policyRoleName, supplier.get());
							return this;
						} catch (NullPointerException npe) {
							return this;
						} catch (Throwable t) {
							return this;
						}
					}



	}
