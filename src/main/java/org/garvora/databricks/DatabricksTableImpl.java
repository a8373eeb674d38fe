/*
 * Creates generator resources typed as a Databricks table, writing their triples either into a
 * Jena Model or through a TripleSink, depending on the constructor used. Its validate method
 * checks the literal datatype of seven table properties against the XML Schema type each one
 * expects, and throws when a check fails.
 */
package org.garvora.databricks;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabricksTableImpl extends KosStatefulResourceGenerator.Impl implements DatabricksTable {

    public DatabricksTableImpl(Model model, String iri) {
        super(model, iri, org.garvora.DatabricksKosTerms.DatabricksTable);
    }
    public DatabricksTableImpl(TripleSink sink, String iri) {
        super(sink, iri, org.garvora.DatabricksKosTerms.DatabricksTable);
    }

    @Override
    public DatabricksTable validate() throws KosValidationException {
        // Because && short-circuits, once one checkDatatype call returns false the later
        // properties are not checked, so the thrown exception carries only the messages gathered
        // up to that first failure.
        var isValid = true;
        List<String> messages = new ArrayList<>();
        isValid = isValid && checkDatatype("https://open-kos.org/ext/kos-databricks/databricksTableFileCount", "http://www.w3.org/2001/XMLSchema#long", messages);
        isValid = isValid && checkDatatype("https://open-kos.org/ext/kos-databricks/databricksTableLocation", "http://www.w3.org/2001/XMLSchema#string", messages);
        isValid = isValid && checkDatatype("https://open-kos.org/ext/kos-databricks/databricksTablePartitionColumns", "http://www.w3.org/2001/XMLSchema#string", messages);
        isValid = isValid && checkDatatype("https://open-kos.org/ext/kos-databricks/databricksTableProvider", "http://www.w3.org/2001/XMLSchema#string", messages);
        // Size and version are checked as xsd:int, while file count on the first check is
        // xsd:long.
        isValid = isValid && checkDatatype("https://open-kos.org/ext/kos-databricks/databricksTableSize", "http://www.w3.org/2001/XMLSchema#int", messages);
        isValid = isValid && checkDatatype("https://open-kos.org/ext/kos-databricks/databricksTableType", "http://www.w3.org/2001/XMLSchema#string", messages);
        isValid = isValid && checkDatatype("https://open-kos.org/ext/kos-databricks/databricksTableVersion", "http://www.w3.org/2001/XMLSchema#int", messages);
        if (!isValid) throw new KosValidationException(messages);
        // Returning this lets a caller chain validate() onto other fluent calls.
        return this;
    }
}
