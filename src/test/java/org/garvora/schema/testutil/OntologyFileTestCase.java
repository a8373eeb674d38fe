package org.garvora.schema.testutil;

/**
 * One ontology file an ontology test covers, named by its classpath path (e.g.
 * "/org/garvora/kos.ttl").
 */
public interface OntologyFileTestCase {

    String getOntologyModelFilePath();
}
