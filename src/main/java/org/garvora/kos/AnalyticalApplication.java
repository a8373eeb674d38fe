/*
 * Adds fluent setters that link an analytical application to its member analytical resources
 * through KosTerms.hasMemberAnalyticalResource. Each overload hands its argument to the inherited
 * setReference and returns this application, so calls can be chained. The overloads differ only in
 * what they accept: a typed resource, a Jena Resource, a string, an iterable or a supplier.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface AnalyticalApplication extends KosStatefulResourceGenerator, AnalyticalResource, Resource {
    default AnalyticalApplication hasMemberAnalyticalResource(AnalyticalResource reference) {
        return (AnalyticalApplication) setReference(KosTerms.hasMemberAnalyticalResource, reference);
    }

    default AnalyticalApplication hasMemberAnalyticalResource(org.apache.jena.rdf.model.Resource reference) {
        return (AnalyticalApplication) setReference(KosTerms.hasMemberAnalyticalResource, reference);
    }

    default AnalyticalApplication hasMemberAnalyticalResource(String reference) {
        return (AnalyticalApplication) setReference(KosTerms.hasMemberAnalyticalResource, reference);
    }

    default AnalyticalApplication hasMemberAnalyticalResource(Iterable references) {
        // Each element becomes its own link, in iteration order, and an empty iterable adds none.
        references.forEach(ref -> setReference(KosTerms.hasMemberAnalyticalResource, ref));
        return this;
    }

    default AnalyticalApplication hasMemberAnalyticalResource(Supplier supplier) {
        // A NullPointerException thrown while getting or linking the supplied value is caught and
        // dropped, and the application is still returned.
        try {
            setReference(KosTerms.hasMemberAnalyticalResource, supplier.get());
        } catch (java.lang.NullPointerException e) {
        }
        return this;
    }
}
