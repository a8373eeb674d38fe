/*
 * Fluent default methods that record usesTaskflowTask links to tasks, all through setReference
 * with the same term. The single-value forms return setReference's result cast to Taskflow, and
 * the others return this.
 */
package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Taskflow extends KosStatefulResourceGenerator, Asset, Runnable, Resource, ApiResource {

    default Taskflow usesTaskflowTask(Task reference) {
        return (Taskflow) setReference(InformaticaCdiKosTerms.usesTaskflowTask, reference);
    }

    default Taskflow usesTaskflowTask(org.apache.jena.rdf.model.Resource reference) {
        return (Taskflow) setReference(InformaticaCdiKosTerms.usesTaskflowTask, reference);
    }

    default Taskflow usesTaskflowTask(String reference) {
        return (Taskflow) setReference(InformaticaCdiKosTerms.usesTaskflowTask, reference);
    }

    /**
     * Elements go to setReference in iteration order; an empty iterable adds nothing.
     */
    default Taskflow usesTaskflowTask(Iterable references) {
        references.forEach(ref -> setReference(InformaticaCdiKosTerms.usesTaskflowTask, ref));
        return this;
    }

    /**
     * A NullPointerException from the supplier or from setReference is caught, and this is still
     * returned.
     */
    default Taskflow usesTaskflowTask(Supplier supplier) {
        try {
            setReference(InformaticaCdiKosTerms.usesTaskflowTask, supplier.get());
        } catch (NullPointerException ignored) {
        };
        return this;
    }

}
