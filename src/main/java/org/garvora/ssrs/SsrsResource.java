/*
 * Fluent setters for an SSRS resource's five data properties, each delegating to the inherited
 * setLiteral with the matching SSRSKosTerms term. Every property has four overloads: a typed value
 * or a Jena Literal returns setLiteral's result cast to SsrsResource, an Iterable calls setLiteral
 * once per element, and a Supplier is evaluated inside a try that swallows every failure. All
 * overloads return a resource so calls can be chained.
 */
package org.garvora.ssrs;

public interface SsrsResource extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.kos.Resource {

					default SsrsResource contentType(java.lang.String literal) {
						// The cast assumes setLiteral returns this resource or another
						// SsrsResource; any other return type fails with a ClassCastException.
						return (SsrsResource) setLiteral(org.garvora.SSRSKosTerms.contentType, literal);
					}
					default SsrsResource contentType(org.apache.jena.rdf.model.Literal literal) {
						return (SsrsResource) setLiteral(org.garvora.SSRSKosTerms.contentType, literal);
					}
					default SsrsResource contentType(Iterable<String> literals) {
						// An empty Iterable sets nothing and returns this; a null Iterable throws
						// a NullPointerException because forEach is called on it directly.
						literals.forEach(lit -> setLiteral(org.garvora.SSRSKosTerms.contentType, lit));
							return this;
					}
					default SsrsResource contentType(java.util.function.Supplier<java.lang.String> supplier) {
						try {
							// If supplier.get() throws, setLiteral is never reached and nothing is
							// set by this call.
							setLiteral(org.garvora.SSRSKosTerms.contentType, supplier.get());
							return this;
						} catch (NullPointerException npe) {
							return this;
						} catch (Throwable t) {
							// Any Throwable, including errors and exceptions thrown by setLiteral,
							// is swallowed, so a failing supplier never breaks a fluent chain and
							// leaves no trace.
							return this;
						}
					}


					default SsrsResource hasItemParameters(java.lang.Boolean literal) {
						// Typed as Boolean, matching the xsd:boolean datatype checked for this
						// property in SsrsResourceImpl.validate.
						return (SsrsResource) setLiteral(org.garvora.SSRSKosTerms.hasItemParameters, literal);
					}
					default SsrsResource hasItemParameters(org.apache.jena.rdf.model.Literal literal) {
						return (SsrsResource) setLiteral(org.garvora.SSRSKosTerms.hasItemParameters, literal);
					}
					default SsrsResource hasItemParameters(Iterable<Boolean> literals) {
						literals.forEach(lit -> setLiteral(org.garvora.SSRSKosTerms.hasItemParameters, lit));
							return this;
					}
					default SsrsResource hasItemParameters(java.util.function.Supplier<java.lang.Boolean> supplier) {
						try {
							setLiteral(org.garvora.SSRSKosTerms.hasItemParameters, supplier.get());
							return this;
						} catch (NullPointerException npe) {
							return this;
						} catch (Throwable t) {
							return this;
						}
					}


					default SsrsResource isHidden(java.lang.Boolean literal) {
						return (SsrsResource) setLiteral(org.garvora.SSRSKosTerms.isHidden, literal);
					}
					default SsrsResource isHidden(org.apache.jena.rdf.model.Literal literal) {
						return (SsrsResource) setLiteral(org.garvora.SSRSKosTerms.isHidden, literal);
					}
					default SsrsResource isHidden(Iterable<Boolean> literals) {
						literals.forEach(lit -> setLiteral(org.garvora.SSRSKosTerms.isHidden, lit));
							return this;
					}
					default SsrsResource isHidden(java.util.function.Supplier<java.lang.Boolean> supplier) {
						try {
							setLiteral(org.garvora.SSRSKosTerms.isHidden, supplier.get());
							return this;
						} catch (NullPointerException npe) {
							return this;
						} catch (Throwable t) {
							return this;
						}
					}


					default SsrsResource itemPath(java.lang.String literal) {
						// Typed as String; validation expects xsd:string for itemPath, as it does
						// for contentType.
						return (SsrsResource) setLiteral(org.garvora.SSRSKosTerms.itemPath, literal);
					}
					default SsrsResource itemPath(org.apache.jena.rdf.model.Literal literal) {
						return (SsrsResource) setLiteral(org.garvora.SSRSKosTerms.itemPath, literal);
					}
					default SsrsResource itemPath(Iterable<String> literals) {
						literals.forEach(lit -> setLiteral(org.garvora.SSRSKosTerms.itemPath, lit));
							return this;
					}
					default SsrsResource itemPath(java.util.function.Supplier<java.lang.String> supplier) {
						try {
							setLiteral(org.garvora.SSRSKosTerms.itemPath, supplier.get());
							return this;
						} catch (NullPointerException npe) {
							return this;
						} catch (Throwable t) {
							return this;
						}
					}


					default SsrsResource itemSize(java.lang.Long literal) {
						// Typed as Long, matching the xsd:long datatype that validation expects
						// for itemSize.
						return (SsrsResource) setLiteral(org.garvora.SSRSKosTerms.itemSize, literal);
					}
					default SsrsResource itemSize(org.apache.jena.rdf.model.Literal literal) {
						return (SsrsResource) setLiteral(org.garvora.SSRSKosTerms.itemSize, literal);
					}
					default SsrsResource itemSize(Iterable<Long> literals) {
						literals.forEach(lit -> setLiteral(org.garvora.SSRSKosTerms.itemSize, lit));
							return this;
					}
					default SsrsResource itemSize(java.util.function.Supplier<java.lang.Long> supplier) {
						try {
							setLiteral(org.garvora.SSRSKosTerms.itemSize, supplier.get());
							return this;
						} catch (NullPointerException npe) {
							return this;
						} catch (Throwable t) {
							return this;
						}
					}



	}
