/*
 * Typed resource for the AnalyticsCategory term with no setters of its own. The two constructors
 * differ only in taking a Jena Model or a TripleSink, and both pass the same term.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class AnalyticsCategoryImpl extends KosStatefulResourceGenerator.Impl implements AnalyticsCategory {

    public AnalyticsCategoryImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.AnalyticsCategory);
    }

    public AnalyticsCategoryImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.AnalyticsCategory);
    }
}
