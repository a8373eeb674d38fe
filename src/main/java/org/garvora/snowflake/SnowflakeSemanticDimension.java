/*
 * Fluent setters for a generated resource's semantic Cortex search service name. Every overload
 * writes under SnowflakeKosTerms.semanticCortexSearchServiceName through the inherited setLiteral
 * and returns the resource, so calls can be chained.
 */
package org.garvora.snowflake;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SnowflakeSemanticDimension extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    default SnowflakeSemanticDimension semanticCortexSearchServiceName(String literal) {
        return (SnowflakeSemanticDimension) setLiteral(SnowflakeKosTerms.semanticCortexSearchServiceName, literal);
    }

    default SnowflakeSemanticDimension semanticCortexSearchServiceName(Literal literal) {
        return (SnowflakeSemanticDimension) setLiteral(SnowflakeKosTerms.semanticCortexSearchServiceName, literal);
    }

    /**
     * Each element is passed to setLiteral in iteration order; an empty Iterable sets nothing and
     * still returns this.
     */
    default SnowflakeSemanticDimension semanticCortexSearchServiceName(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.semanticCortexSearchServiceName, lit));
        return this;
    }

    /**
     * Any Throwable from supplier.get() or setLiteral is swallowed, including the one a null
     * supplier raises, so a failing supplier adds no value and the call still returns this.
     */
    default SnowflakeSemanticDimension semanticCortexSearchServiceName(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.semanticCortexSearchServiceName, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }
}
