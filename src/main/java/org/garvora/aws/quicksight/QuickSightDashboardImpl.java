/*
 * Concrete QuickSight dashboard resource that can write either to a Jena Model or to a TripleSink,
 * always under the QuickSightDashboard type term. validate checks the datatypes of the three
 * literal properties and throws KosValidationException with the gathered messages if any check
 * fails.
 */
package org.garvora.aws.quicksight;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QuickSightDashboardImpl extends KosStatefulResourceGenerator.Impl implements QuickSightDashboard {
    public QuickSightDashboardImpl(Model model, String iri) {
        super(model, iri, AWSQuickSightKosTerms.QuickSightDashboard);
    }

    public QuickSightDashboardImpl(TripleSink sink, String iri) {
        super(sink, iri, AWSQuickSightKosTerms.QuickSightDashboard);
    }


    /**
     * Because of the && short-circuit, once one checkDatatype returns false the later checks are
     * skipped. errors then holds only what the checks already run added.
     */
    @Override
    public QuickSightDashboard validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // The expected datatypes line up with the typed overloads in QuickSightDashboard: Long for
        // dashboardVersion and XSDDateTime for the two times.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-quicksight/dashboardVersion", "http://www.w3.org/2001/XMLSchema#long",errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-quicksight/dashboardVersionCreatedTime", "http://www.w3.org/2001/XMLSchema#dateTime",errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-quicksight/lastPublishedTime", "http://www.w3.org/2001/XMLSchema#dateTime",errors);
        if (!valid) throw new KosValidationException(errors);
        return this;
    }
}
