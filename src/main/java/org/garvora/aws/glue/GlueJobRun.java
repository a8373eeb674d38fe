/*
 * Fluent setters that put the Glue kos executionTime property on a generated resource through
 * setLiteral, each returning this GlueJobRun for chaining.
 */
package org.garvora.aws.glue;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AWSGlueKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface GlueJobRun extends 
	KosStatefulResourceGenerator,
	AwsResource,
	Resource
{

	public default GlueJobRun executionTime(BigInteger literal) {
		return (GlueJobRun)setLiteral(AWSGlueKosTerms.executionTime, literal);
	}
	
	public default GlueJobRun executionTime(Integer literal) {
		return (GlueJobRun)setLiteral(AWSGlueKosTerms.executionTime, literal);
	}
	
	public default GlueJobRun executionTime(Literal literal) {
		return (GlueJobRun)setLiteral(AWSGlueKosTerms.executionTime, literal);
	}
	
	@SuppressWarnings("unchecked")
	public default GlueJobRun executionTime(Iterable literals) {
		// Calls setLiteral once for each element, in iteration order.
		literals.forEach(lit -> setLiteral(AWSGlueKosTerms.executionTime, lit));
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public default GlueJobRun executionTime(Supplier supplier) {
		try {
			// Any exception from the supplier or from setLiteral is swallowed, so a failing
			// supplier leaves the property untouched and chaining continues.
			setLiteral(AWSGlueKosTerms.executionTime, supplier.get()); 
		} catch (NullPointerException nullException) {
			// ignore
		} catch (Throwable throwable) {
			// ignore
		}
		return this;
	}

}
