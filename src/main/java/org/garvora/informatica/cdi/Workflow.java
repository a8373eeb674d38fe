/*
 * Fluent default methods that add usesWorkflowTask links from a workflow to tasks, each via
 * setReference with that term. The Task, Jena resource and String forms return setReference's
 * result cast to Workflow, and the iterable and supplier forms return this.
 */
package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Workflow extends KosStatefulResourceGenerator, Asset, Runnable, Resource, ApiResource {

    /**
     * The cast assumes setReference returns a Workflow, so the result can be chained.
     */
    default Workflow usesWorkflowTask(Task reference) {
        return (Workflow) setReference(InformaticaCdiKosTerms.usesWorkflowTask, reference);
    }

    default Workflow usesWorkflowTask(org.apache.jena.rdf.model.Resource reference) {
        return (Workflow) setReference(InformaticaCdiKosTerms.usesWorkflowTask, reference);
    }

    default Workflow usesWorkflowTask(String reference) {
        return (Workflow) setReference(InformaticaCdiKosTerms.usesWorkflowTask, reference);
    }

    default Workflow usesWorkflowTask(Iterable references) {
        references.forEach(ref -> setReference(InformaticaCdiKosTerms.usesWorkflowTask, ref));
        return this;
    }

    /**
     * Any NullPointerException from get or setReference is swallowed, and this is returned anyway.
     */
    default Workflow usesWorkflowTask(Supplier supplier) {
        try {
            setReference(InformaticaCdiKosTerms.usesWorkflowTask, supplier.get());
        } catch (NullPointerException ignored) {
        };
        return this;
    }

}
