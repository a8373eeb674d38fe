/*
 * Declares chainable default setters that record SQL Server subscription properties on a generated
 * resource. Each setter pairs its argument with one SqlServerKosTerms property and calls
 * setLiteral for values or setReference for links, then casts the result back to
 * SqlServerSubscription for chaining. The date-like values arrive as ready-made Jena Literal
 * objects, while counts, flags and names arrive as plain Java values.
 */
package org.garvora.sqlserver;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SqlServerKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Setters of the SqlServerSubscription properties the SQL Server collector writes; the kos:Resource ones
 * (title, localId, description, created, lastModified, hasOwner) come from org.garvora.kos.Resource.
 */
public interface SqlServerSubscription extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    /**
     * The cast throws ClassCastException if setReference returns something that is not a
     * SqlServerSubscription; every setter below relies on the same cast.
     */
    default SqlServerSubscription hasSubscriptionType(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerSubscription) setReference(SqlServerKosTerms.hasSubscriptionType, reference);
    }

    default SqlServerSubscription hasSubscriptionSyncType(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerSubscription) setReference(SqlServerKosTerms.hasSubscriptionSyncType, reference);
    }

    /**
     * isMergeSubscription is an independent Boolean value; it is not derived from the reference
     * given to hasSubscriptionType.
     */
    default SqlServerSubscription isMergeSubscription(Boolean literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.isMergeSubscription, literal);
    }

    /**
     * server and databaseName write the same SqlServerKosTerms properties as SqlServerJobStep's
     * setters of those names.
     */
    default SqlServerSubscription server(String literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.server, literal);
    }

    default SqlServerSubscription databaseName(String literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.databaseName, literal);
    }

    /**
     * subscribesTo is the only link here typed to a specific interface, SqlServerPublication; the
     * other links accept any Jena Resource.
     */
    default SqlServerSubscription subscribesTo(SqlServerPublication reference) {
        return (SqlServerSubscription) setReference(SqlServerKosTerms.subscribesTo, reference);
    }

    default SqlServerSubscription deliveredTo(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerSubscription) setReference(SqlServerKosTerms.deliveredTo, reference);
    }

    default SqlServerSubscription deliveryExecutedByDistributor(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerSubscription) setReference(SqlServerKosTerms.deliveryExecutedByDistributor, reference);
    }

    default SqlServerSubscription queuedReinitialization(Boolean literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.queuedReinitialization, literal);
    }

    default SqlServerSubscription loginName(String literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.loginName, literal);
    }

    /**
     * updateMode and datasourceType take raw Integer values; no mapping to named modes happens
     * here.
     */
    default SqlServerSubscription updateMode(Integer literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.updateMode, literal);
    }

    default SqlServerSubscription loopbackDetectionSendBack(Boolean literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.loopbackDetectionSendBack, literal);
    }

    default SqlServerSubscription hasSubscriptionNoSyncType(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerSubscription) setReference(SqlServerKosTerms.hasSubscriptionNoSyncType, reference);
    }

    /**
     * hasStatus shares the SqlServerKosTerms.hasStatus property with
     * SqlServerPublication.hasStatus.
     */
    default SqlServerSubscription hasStatus(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerSubscription) setReference(SqlServerKosTerms.hasStatus, reference);
    }

    default SqlServerSubscription suppliesDataToTable(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerSubscription) setReference(SqlServerKosTerms.suppliesDataToTable, reference);
    }

    default SqlServerSubscription hasSubscriberType(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerSubscription) setReference(SqlServerKosTerms.hasSubscriberType, reference);
    }

    default SqlServerSubscription datasourceType(Integer literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.datasourceType, literal);
    }

    /**
     * priority is the only setter here that takes a Double; the other numeric settings take
     * Integer.
     */
    default SqlServerSubscription priority(Double literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.priority, literal);
    }

    /**
     * attemptedValidate, lastValidated, lastSyncDate and lastMakegenerationDatetime take a
     * prebuilt Jena Literal, so the caller chooses the lexical form and datatype; this differs
     * from SqlServerJobStep, whose run date and time are plain Integers.
     */
    default SqlServerSubscription attemptedValidate(Literal literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.attemptedValidate, literal);
    }

    default SqlServerSubscription lastValidated(Literal literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.lastValidated, literal);
    }

    default SqlServerSubscription lastSyncDate(Literal literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.lastSyncDate, literal);
    }

    default SqlServerSubscription hasLastSyncStatus(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerSubscription) setReference(SqlServerKosTerms.hasLastSyncStatus, reference);
    }

    default SqlServerSubscription lastMakegenerationDatetime(Literal literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.lastMakegenerationDatetime, literal);
    }

    /**
     * replicaVersion takes an Integer; no range or version format is checked here.
     */
    default SqlServerSubscription replicaVersion(Integer literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.replicaVersion, literal);
    }

    default SqlServerSubscription cleanedupUnsentChanges(Boolean literal) {
        return (SqlServerSubscription) setLiteral(SqlServerKosTerms.cleanedupUnsentChanges, literal);
    }
}
