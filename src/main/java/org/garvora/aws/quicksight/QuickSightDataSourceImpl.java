/*
 * Concrete QuickSight data source resource that writes to a Jena Model or a TripleSink under the
 * QuickSightDataSource type term.
 */
package org.garvora.aws.quicksight;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QuickSightDataSourceImpl extends KosStatefulResourceGenerator.Impl implements QuickSightDataSource {
    public QuickSightDataSourceImpl(Model model, String iri) {
        super(model, iri, AWSQuickSightKosTerms.QuickSightDataSource);
    }

    public QuickSightDataSourceImpl(TripleSink sink, String iri) {
        super(sink, iri, AWSQuickSightKosTerms.QuickSightDataSource);
    }

    /**
     * No datatype checks are made, so valid stays true, the exception is never thrown, and the
     * data source is returned.
     */
    @Override
    public QuickSightDataSource validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        if (!valid) throw new KosValidationException(errors);
        return this;
    }
}
