/*
 * Links a semantic view to its dimensions, facts, metrics and logical tables. Each setter calls
 * the inherited setReference with the matching SnowflakeKosTerms property and casts the result
 * back to this interface, so calls chain. The type builds on DatabaseView rather than Resource.
 */
package org.garvora.snowflake;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SnowflakeSemanticView extends KosStatefulResourceGenerator, org.garvora.kos.DatabaseView {

    default SnowflakeSemanticView hasDimension(Object reference) {
        return (SnowflakeSemanticView) setReference(SnowflakeKosTerms.hasDimension, reference);
    }

    default SnowflakeSemanticView hasFact(Object reference) {
        return (SnowflakeSemanticView) setReference(SnowflakeKosTerms.hasFact, reference);
    }

    default SnowflakeSemanticView hasMetric(Object reference) {
        return (SnowflakeSemanticView) setReference(SnowflakeKosTerms.hasMetric, reference);
    }

    default SnowflakeSemanticView referencesLogicalTable(Object reference) {
        return (SnowflakeSemanticView) setReference(SnowflakeKosTerms.referencesLogicalTable, reference);
    }
}
