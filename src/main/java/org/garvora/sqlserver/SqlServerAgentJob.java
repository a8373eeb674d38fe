/*
 * Each setter writes one SqlServerKosTerms property through setLiteral or setReference and yields
 * the job, cast back for chaining. Unlike the Snowflake setters, each property has a single
 * overload, typed Boolean, Integer, String, a Jena Resource, or a SqlServerJobStep.
 */
package org.garvora.sqlserver;

import org.garvora.SqlServerKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Setters of the SqlServerAgentJob properties the SQL Server collector writes; the kos:Resource ones
 * (title, localId, description, created, lastModified, hasOwner) come from org.garvora.kos.Resource.
 */
public interface SqlServerAgentJob extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    /**
     * Takes a boxed Boolean, so the Java type rather than a string reaches setLiteral.
     */
    default SqlServerAgentJob enabled(Boolean literal) {
        return (SqlServerAgentJob) setLiteral(SqlServerKosTerms.enabled, literal);
    }

    /**
     * The Integer version is passed to setLiteral unconverted.
     */
    default SqlServerAgentJob version(Integer literal) {
        return (SqlServerAgentJob) setLiteral(SqlServerKosTerms.version, literal);
    }

    /**
     * Notification levels are linked as resources, not literals: the caller supplies the level
     * resource and nothing here checks its type. Levels exist for email, page, network, event log
     * and delete.
     */
    default SqlServerAgentJob hasEmailNotificationLevel(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerAgentJob) setReference(SqlServerKosTerms.hasEmailNotificationLevel, reference);
    }

    default SqlServerAgentJob hasPageNotificationLevel(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerAgentJob) setReference(SqlServerKosTerms.hasPageNotificationLevel, reference);
    }

    default SqlServerAgentJob hasNetworkNotificationLevel(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerAgentJob) setReference(SqlServerKosTerms.hasNetworkNotificationLevel, reference);
    }

    default SqlServerAgentJob hasEventLogNotificationLevel(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerAgentJob) setReference(SqlServerKosTerms.hasEventLogNotificationLevel, reference);
    }

    default SqlServerAgentJob hasDeleteNotificationLevel(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerAgentJob) setReference(SqlServerKosTerms.hasDeleteNotificationLevel, reference);
    }

    /**
     * Recipients are references too, but only email, page and network have a recipient setter;
     * event log and delete have a level and no recipient here.
     */
    default SqlServerAgentJob sendEmailNotificationTo(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerAgentJob) setReference(SqlServerKosTerms.sendEmailNotificationTo, reference);
    }

    default SqlServerAgentJob sendPageNotificationTo(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerAgentJob) setReference(SqlServerKosTerms.sendPageNotificationTo, reference);
    }

    default SqlServerAgentJob sendNetworkNotificationTo(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerAgentJob) setReference(SqlServerKosTerms.sendNetworkNotificationTo, reference);
    }

    default SqlServerAgentJob category(String literal) {
        return (SqlServerAgentJob) setLiteral(SqlServerKosTerms.category, literal);
    }

    /**
     * Takes the typed SqlServerJobStep rather than a raw Resource, so only a job-step generator
     * can be passed; containsJobStep takes the same type.
     */
    default SqlServerAgentJob startingJobStep(SqlServerJobStep reference) {
        return (SqlServerAgentJob) setReference(SqlServerKosTerms.startingJobStep, reference);
    }

    /**
     * server is a plain string literal, not a reference to a server resource.
     */
    default SqlServerAgentJob server(String literal) {
        return (SqlServerAgentJob) setLiteral(SqlServerKosTerms.server, literal);
    }

    default SqlServerAgentJob containsJobStep(SqlServerJobStep reference) {
        return (SqlServerAgentJob) setReference(SqlServerKosTerms.containsJobStep, reference);
    }
}
