/*
 * Snowflake table resource type that joins the stateful generator with DatabaseTable; it declares
 * no members of its own.
 */
package org.garvora.snowflake;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SnowflakeDatabaseTable extends KosStatefulResourceGenerator, org.garvora.kos.DatabaseTable {
}
