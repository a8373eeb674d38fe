/*
 * Lets a data-factory resource record its properties through chained calls: two literal
 * properties, publicNetworkAccess and version, and nine reference properties linking it to
 * dataflows, datasets, global parameters, integration runtimes, linked services, pipelines,
 * triggers, a repository configuration and tags. Every setter is a default method that passes a
 * term from AzureAdfKosTerms and the value to the inherited setLiteral or setReference, so the
 * storage and typing rules sit there rather than here. Each property has the same family of
 * overloads: a single value in typed, Jena or String form, an Iterable whose elements are set one
 * at a time, and a Supplier whose value is set inside a try block that drops certain exceptions.
 * Single-value forms return the setter's result cast to this type, while the Iterable and Supplier
 * forms return this, so a chain can continue after any of them.
 */
package org.garvora.azure.adf;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.KeyValuePair;
import org.garvora.kos.Resource;

/**
 * Combines the ADF, Azure and kos resource contracts with the stateful generator, which provide
 * the setLiteral and setReference calls used by every default below.
 */
public interface AzureDataFactory extends AdfResource,AzureResource,Resource, KosStatefulResourceGenerator {

    /**
     * Sets one publicNetworkAccess literal from a plain string; setLiteral decides how the string
     * is typed.
     */
    default AzureDataFactory publicNetworkAccess( String literal) {
        return (AzureDataFactory) setLiteral(AzureAdfKosTerms.publicNetworkAccess, literal);
    }

    /**
     * Passes a ready-made Jena Literal straight to setLiteral, with no conversion here.
     */
    default AzureDataFactory publicNetworkAccess( Literal literal) {
        return (AzureDataFactory) setLiteral(AzureAdfKosTerms.publicNetworkAccess, literal);
    }

    /**
     * Each element of the raw Iterable goes to setLiteral in iteration order, one call per value;
     * an empty Iterable sets nothing, and a null one throws NullPointerException from forEach
     * before any value is set.
     */
    default AzureDataFactory publicNetworkAccess( Iterable literals) {
        literals.forEach(lit -> setLiteral(AzureAdfKosTerms.publicNetworkAccess, lit));
        return this;
    }

    /**
     * The supplier is called once, at this moment, and is not stored, so later changes to what it
     * would return have no effect.
     */
    default AzureDataFactory publicNetworkAccess(Supplier supplier) {
        try {
            // Every Throwable from supplier.get() or setLiteral is caught and dropped, including
            // the NullPointerException raised by a null supplier, so this is returned whether or
            // not a value was set.
            setLiteral(AzureAdfKosTerms.publicNetworkAccess, supplier.get());
        } catch (NullPointerException ignore) {

        } catch (Throwable throwable) {

        }
        return this;
    }

    /**
     * Same four overloads as publicNetworkAccess, writing the version term instead.
     */
    default AzureDataFactory version( String literal) {
        return (AzureDataFactory) setLiteral(AzureAdfKosTerms.version, literal);
    }

    default AzureDataFactory version( Literal literal) {
        return (AzureDataFactory) setLiteral(AzureAdfKosTerms.version, literal);
    }

    /**
     * One setLiteral call per element, so several versions can be recorded when the Iterable holds
     * several values.
     */
    default AzureDataFactory version( Iterable literals) {
        literals.forEach(lit -> setLiteral(AzureAdfKosTerms.version, lit));
        return this;
    }

    /**
     * Like the publicNetworkAccess Supplier form, this one drops every throwable; the reference
     * setters below catch only NullPointerException.
     */
    default AzureDataFactory version(Supplier supplier) {
        try {
            setLiteral(AzureAdfKosTerms.version, supplier.get());
        } catch (NullPointerException ignore) {

        } catch (Throwable throwable) {

        }
        return this;
    }

    /**
     * Links to a typed dataflow object; setReference decides how the target's identity is taken
     * from it.
     */
    default AzureDataFactory containsDataflow(  AdfDataflow reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsDataflow, reference);
    }

    /**
     * Accepts any Jena resource, so this overload does not restrict the link to AdfDataflow
     * instances.
     */
    default AzureDataFactory containsDataflow(  org.apache.jena.rdf.model.Resource reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsDataflow, reference);
    }

    /**
     * The String is passed as it is; setReference decides whether it is read as an IRI.
     */
    default AzureDataFactory containsDataflow(  String reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsDataflow, reference);
    }

    /**
     * Elements of the raw Iterable can be of any type and each is passed to setReference, so a
     * multi-valued link takes one call per element.
     */
    default AzureDataFactory containsDataflow(  Iterable references) {
        references.forEach(ref -> setReference(AzureAdfKosTerms.containsDataflow, ref));
        return this;
    }

    /**
     * Only NullPointerException is caught, for example from a null supplier; any other exception
     * from the supplier or from setReference reaches the caller.
     */
    default AzureDataFactory containsDataflow(Supplier supplier) {
        try {
            setReference(AzureAdfKosTerms.containsDataflow, supplier.get());
        } catch (NullPointerException ignore) {

        }
        return this;
    }

    /**
     * Dataset links follow the containsDataflow pattern exactly, differing only in the term and
     * the typed parameter.
     */
    default AzureDataFactory containsDataset(  AdfDataset reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsDataset, reference);
    }

    default AzureDataFactory containsDataset(  org.apache.jena.rdf.model.Resource reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsDataset, reference);
    }

    default AzureDataFactory containsDataset(  String reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsDataset, reference);
    }

    /**
     * An empty Iterable adds no dataset links and still returns this.
     */
    default AzureDataFactory containsDataset(  Iterable references) {
        references.forEach(ref -> setReference(AzureAdfKosTerms.containsDataset, ref));
        return this;
    }

    default AzureDataFactory containsDataset(Supplier supplier) {
        try {
            setReference(AzureAdfKosTerms.containsDataset, supplier.get());
        } catch (NullPointerException ignore) {

        }
        return this;
    }

    /**
     * Global parameters use the same five overloads under the containsGlobalParameter term.
     */
    default AzureDataFactory containsGlobalParameter(  AdfGlobalParameter reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsGlobalParameter, reference);
    }

    default AzureDataFactory containsGlobalParameter(  org.apache.jena.rdf.model.Resource reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsGlobalParameter, reference);
    }

    default AzureDataFactory containsGlobalParameter(  String reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsGlobalParameter, reference);
    }

    default AzureDataFactory containsGlobalParameter(  Iterable references) {
        references.forEach(ref -> setReference(AzureAdfKosTerms.containsGlobalParameter, ref));
        return this;
    }

    default AzureDataFactory containsGlobalParameter(Supplier supplier) {
        try {
            setReference(AzureAdfKosTerms.containsGlobalParameter, supplier.get());
        } catch (NullPointerException ignore) {

        }
        return this;
    }

    /**
     * Integration runtimes are linked in the same way, under containsIntegrationRuntime.
     */
    default AzureDataFactory containsIntegrationRuntime(  AdfIntegrationRuntime reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsIntegrationRuntime, reference);
    }

    default AzureDataFactory containsIntegrationRuntime(  org.apache.jena.rdf.model.Resource reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsIntegrationRuntime, reference);
    }

    default AzureDataFactory containsIntegrationRuntime(  String reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsIntegrationRuntime, reference);
    }

    default AzureDataFactory containsIntegrationRuntime(  Iterable references) {
        references.forEach(ref -> setReference(AzureAdfKosTerms.containsIntegrationRuntime, ref));
        return this;
    }

    default AzureDataFactory containsIntegrationRuntime(Supplier supplier) {
        try {
            setReference(AzureAdfKosTerms.containsIntegrationRuntime, supplier.get());
        } catch (NullPointerException ignore) {

        }
        return this;
    }

    /**
     * Linked services use the same overload family, under containsLinkedService.
     */
    default AzureDataFactory containsLinkedService(  AdfLinkedService reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsLinkedService, reference);
    }

    default AzureDataFactory containsLinkedService(  org.apache.jena.rdf.model.Resource reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsLinkedService, reference);
    }

    default AzureDataFactory containsLinkedService(  String reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsLinkedService, reference);
    }

    default AzureDataFactory containsLinkedService(  Iterable references) {
        references.forEach(ref -> setReference(AzureAdfKosTerms.containsLinkedService, ref));
        return this;
    }

    default AzureDataFactory containsLinkedService(Supplier supplier) {
        try {
            setReference(AzureAdfKosTerms.containsLinkedService, supplier.get());
        } catch (NullPointerException ignore) {

        }
        return this;
    }

    /**
     * Pipelines use the same overload family, under containsPipeline.
     */
    default AzureDataFactory containsPipeline(  AdfPipeline reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsPipeline, reference);
    }

    default AzureDataFactory containsPipeline(  org.apache.jena.rdf.model.Resource reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsPipeline, reference);
    }

    default AzureDataFactory containsPipeline(  String reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsPipeline, reference);
    }

    default AzureDataFactory containsPipeline(  Iterable references) {
        references.forEach(ref -> setReference(AzureAdfKosTerms.containsPipeline, ref));
        return this;
    }

    default AzureDataFactory containsPipeline(Supplier supplier) {
        try {
            setReference(AzureAdfKosTerms.containsPipeline, supplier.get());
        } catch (NullPointerException ignore) {

        }
        return this;
    }

    /**
     * Triggers use the same overload family, under containsTrigger.
     */
    default AzureDataFactory containsTrigger(  AdfTrigger reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsTrigger, reference);
    }

    default AzureDataFactory containsTrigger(  org.apache.jena.rdf.model.Resource reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsTrigger, reference);
    }

    default AzureDataFactory containsTrigger(  String reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.containsTrigger, reference);
    }

    default AzureDataFactory containsTrigger(  Iterable references) {
        references.forEach(ref -> setReference(AzureAdfKosTerms.containsTrigger, ref));
        return this;
    }

    default AzureDataFactory containsTrigger(Supplier supplier) {
        try {
            setReference(AzureAdfKosTerms.containsTrigger, supplier.get());
        } catch (NullPointerException ignore) {

        }
        return this;
    }

    /**
     * Uses the has prefix instead of contains but is set the same way; nothing here limits it to
     * one value, so each call is passed to setReference.
     */
    default AzureDataFactory hasRepoConfiguration(  AdfRepositoryConfiguration reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.hasRepoConfiguration, reference);
    }

    default AzureDataFactory hasRepoConfiguration(  org.apache.jena.rdf.model.Resource reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.hasRepoConfiguration, reference);
    }

    default AzureDataFactory hasRepoConfiguration(  String reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.hasRepoConfiguration, reference);
    }

    default AzureDataFactory hasRepoConfiguration(  Iterable references) {
        references.forEach(ref -> setReference(AzureAdfKosTerms.hasRepoConfiguration, ref));
        return this;
    }

    default AzureDataFactory hasRepoConfiguration(Supplier supplier) {
        try {
            setReference(AzureAdfKosTerms.hasRepoConfiguration, supplier.get());
        } catch (NullPointerException ignore) {

        }
        return this;
    }

    /**
     * Tags are KeyValuePair resources linked through the hasTag term.
     */
    default AzureDataFactory hasTag(  KeyValuePair reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.hasTag, reference);
    }

    /**
     * These hasTag overloads override supertype declarations and return AzureDataFactory, so a tag
     * call can chain into the factory's other setters.
     */
    @Override
    default AzureDataFactory hasTag(  org.apache.jena.rdf.model.Resource reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.hasTag, reference);
    }

    @Override
    default AzureDataFactory hasTag(  String reference) {
        return (AzureDataFactory) setReference(AzureAdfKosTerms.hasTag, reference);
    }

    @Override
    default AzureDataFactory hasTag(  Iterable references) {
        // One setReference call per tag, in iteration order.
        references.forEach(ref -> setReference(AzureAdfKosTerms.hasTag, ref));
        return this;
    }

    @Override
    default AzureDataFactory hasTag(Supplier supplier) {
        // As with the other reference setters, only NullPointerException is silenced here.
        try {
            setReference(AzureAdfKosTerms.hasTag, supplier.get());
        } catch (NullPointerException ignore) {

        }
        return this;
    }

}
