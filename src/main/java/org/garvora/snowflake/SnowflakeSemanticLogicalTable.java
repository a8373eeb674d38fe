/*
 * Fluent setters for a semantic logical table. Its primary key column and the table it references
 * go through the inherited setReference, while synonyms go through setLiteral under
 * logicalTableSynonyms. Every setter returns the resource so calls can be chained.
 */
package org.garvora.snowflake;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SnowflakeSemanticLogicalTable extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    default SnowflakeSemanticLogicalTable hasPrimaryKeyColumn(Object reference) {
        return (SnowflakeSemanticLogicalTable) setReference(SnowflakeKosTerms.hasPrimaryKeyColumn, reference);
    }

    default SnowflakeSemanticLogicalTable logicalTableSynonyms(String literal) {
        return (SnowflakeSemanticLogicalTable) setLiteral(SnowflakeKosTerms.logicalTableSynonyms, literal);
    }

    default SnowflakeSemanticLogicalTable logicalTableSynonyms(Literal literal) {
        return (SnowflakeSemanticLogicalTable) setLiteral(SnowflakeKosTerms.logicalTableSynonyms, literal);
    }

    /**
     * Adds one synonym per element in iteration order; an empty Iterable adds none and still
     * returns this.
     */
    default SnowflakeSemanticLogicalTable logicalTableSynonyms(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.logicalTableSynonyms, lit));
        return this;
    }

    /**
     * Any Throwable from supplier.get() or setLiteral is swallowed, a null supplier included, so a
     * failing supplier adds no synonym and this is returned regardless.
     */
    default SnowflakeSemanticLogicalTable logicalTableSynonyms(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.logicalTableSynonyms, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    default SnowflakeSemanticLogicalTable referencesTable(Object reference) {
        return (SnowflakeSemanticLogicalTable) setReference(SnowflakeKosTerms.referencesTable, reference);
    }
}
