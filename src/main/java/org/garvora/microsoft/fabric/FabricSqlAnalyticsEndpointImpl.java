/*
 * Concrete SQL analytics endpoint generator: both constructors pass the fixed class term
 * MicrosoftFabricKosTerms.FabricSqlAnalyticsEndpoint to the shared base, one writing into a Jena
 * Model and one into a TripleSink, and its setters come from the interface's defaults.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricSqlAnalyticsEndpointImpl extends KosStatefulResourceGenerator.Impl implements FabricSqlAnalyticsEndpoint {

    public FabricSqlAnalyticsEndpointImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricSqlAnalyticsEndpoint);
    }

    public FabricSqlAnalyticsEndpointImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricSqlAnalyticsEndpoint);
    }
}
