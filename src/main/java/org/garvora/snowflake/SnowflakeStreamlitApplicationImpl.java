/*
 * Concrete Streamlit application generator: both constructors forward a Jena Model or a TripleSink
 * and the IRI to the shared superclass, fixing the type term to
 * SnowflakeKosTerms.SnowflakeStreamlitApplication.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeStreamlitApplicationImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeStreamlitApplication {

    public SnowflakeStreamlitApplicationImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeStreamlitApplication);
    }

    public SnowflakeStreamlitApplicationImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeStreamlitApplication);
    }
}
