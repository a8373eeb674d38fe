/*
 * Declares chainable default setters that record SQL Server job step properties on a generated
 * resource. Each setter pairs its argument with one SqlServerKosTerms property, hands plain values
 * to setLiteral and linked resources to setReference, and casts the returned object back to
 * SqlServerJobStep so calls can be chained. SqlServerJobStepImpl supplies the state these calls
 * write into, built over a Jena Model or a TripleSink.
 */
package org.garvora.sqlserver;

import org.garvora.SqlServerKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Setters of the SqlServerJobStep properties the SQL Server collector writes; the kos:Resource ones
 * (title, localId, description, created, lastModified, hasOwner) come from org.garvora.kos.Resource.
 */
public interface SqlServerJobStep extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    /**
     * The cast needs setLiteral to return an object that implements SqlServerJobStep; any other
     * return value makes this line throw ClassCastException, and the same holds for every setter
     * below.
     */
    default SqlServerJobStep command(String literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.command, literal);
    }

    default SqlServerJobStep subsystem(String literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.subsystem, literal);
    }

    default SqlServerJobStep flag(Integer literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.flag, literal);
    }

    default SqlServerJobStep additionalParameters(String literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.additionalParameters, literal);
    }

    default SqlServerJobStep commandExecSuccessCode(Integer literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.commandExecSuccessCode, literal);
    }

    default SqlServerJobStep onSuccessAction(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerJobStep) setReference(SqlServerKosTerms.onSuccessAction, reference);
    }

    /**
     * Unlike onSuccessAction, which accepts any Jena Resource, this setter only accepts another
     * SqlServerJobStep, so a step can point at the step to run next; onFailureGoToStep follows the
     * same pattern.
     */
    default SqlServerJobStep onSuccessGoToStep(SqlServerJobStep reference) {
        return (SqlServerJobStep) setReference(SqlServerKosTerms.onSuccessGoToStep, reference);
    }

    default SqlServerJobStep onFailureAction(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerJobStep) setReference(SqlServerKosTerms.onFailureAction, reference);
    }

    default SqlServerJobStep onFailureGoToStep(SqlServerJobStep reference) {
        return (SqlServerJobStep) setReference(SqlServerKosTerms.onFailureGoToStep, reference);
    }

    default SqlServerJobStep databaseUserName(String literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.databaseUserName, literal);
    }

    default SqlServerJobStep retryAttempts(Integer literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.retryAttempts, literal);
    }

    default SqlServerJobStep retryInterval(Integer literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.retryInterval, literal);
    }

    default SqlServerJobStep osRunPriority(Integer literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.osRunPriority, literal);
    }

    default SqlServerJobStep outputFile(String literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.outputFile, literal);
    }

    default SqlServerJobStep lastRunDuration(Integer literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.lastRunDuration, literal);
    }

    default SqlServerJobStep lastRunRetries(Integer literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.lastRunRetries, literal);
    }

    /**
     * lastRunDate and lastRunTime take Integer values rather than typed date or time values, so a
     * caller holding a date must convert it to an Integer before calling.
     */
    default SqlServerJobStep lastRunDate(Integer literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.lastRunDate, literal);
    }

    default SqlServerJobStep lastRunTime(Integer literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.lastRunTime, literal);
    }

    default SqlServerJobStep hasLastRunOutcome(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerJobStep) setReference(SqlServerKosTerms.hasLastRunOutcome, reference);
    }

    default SqlServerJobStep proxyId(Integer literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.proxyId, literal);
    }

    /**
     * server and databaseName write the same SqlServerKosTerms properties that
     * SqlServerSubscription's setters of the same names write.
     */
    default SqlServerJobStep server(String literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.server, literal);
    }

    default SqlServerJobStep databaseName(String literal) {
        return (SqlServerJobStep) setLiteral(SqlServerKosTerms.databaseName, literal);
    }

    /**
     * This is the only setter here whose reference is typed to org.garvora.kos.Database rather
     * than a Jena Resource or another job step.
     */
    default SqlServerJobStep commandExecutedIn(org.garvora.kos.Database reference) {
        return (SqlServerJobStep) setReference(SqlServerKosTerms.commandExecutedIn, reference);
    }
}
