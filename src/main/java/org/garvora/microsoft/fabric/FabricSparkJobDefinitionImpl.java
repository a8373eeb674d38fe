/*
 * Concrete Spark job definition generator: both constructors pass the fixed class term
 * MicrosoftFabricKosTerms.FabricSparkJobDefinition to the shared base, one writing into a Jena
 * Model and one into a TripleSink, and its setters come from the interface's defaults.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricSparkJobDefinitionImpl extends KosStatefulResourceGenerator.Impl implements FabricSparkJobDefinition {

    public FabricSparkJobDefinitionImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricSparkJobDefinition);
    }

    public FabricSparkJobDefinitionImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricSparkJobDefinition);
    }
}
