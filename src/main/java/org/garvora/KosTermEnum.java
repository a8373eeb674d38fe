package org.garvora;

import org.apache.jena.rdf.model.Resource;

/**
 * An enumeration of ontology individuals: each constant names the term it stands for.
 */
public interface KosTermEnum {

    Resource getTerm();
}
