/*
 * Typed resource for the DataFabricField term that, through DataFabricField, is also a Field. The
 * Model and TripleSink constructors pass the same term to the base.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DataFabricFieldImpl extends KosStatefulResourceGenerator.Impl implements DataFabricField {

    public DataFabricFieldImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.DataFabricField);
    }

    public DataFabricFieldImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.DataFabricField);
    }
}
