/*
 * Typed resource for the DataFabricTable term that, through DataFabricTable, is also a Table. The
 * Model and TripleSink constructors pass the same term to the base.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DataFabricTableImpl extends KosStatefulResourceGenerator.Impl implements DataFabricTable {

    public DataFabricTableImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.DataFabricTable);
    }

    public DataFabricTableImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.DataFabricTable);
    }
}
