/*
 * Each setter writes one SqlServerKosTerms property and yields the article, cast back for
 * chaining. Most values are strings (object and owner names, a filter clause, a script and
 * commands), alongside an Integer status, two Booleans and three Resource references.
 */
package org.garvora.sqlserver;

import org.garvora.SqlServerKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Setters of the SqlServerArticle properties the SQL Server collector writes; the kos:Resource ones
 * (title, localId, description, created, lastModified, hasOwner) come from org.garvora.kos.Resource.
 */
public interface SqlServerArticle extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    /**
     * Destination and source object and owner names are stored as separate literals; nothing here
     * joins a name with its owner.
     */
    default SqlServerArticle destinationObject(String literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.destinationObject, literal);
    }

    default SqlServerArticle destinationOwner(String literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.destinationOwner, literal);
    }

    default SqlServerArticle sourceObject(String literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.sourceObject, literal);
    }

    default SqlServerArticle sourceOwner(String literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.sourceOwner, literal);
    }

    /**
     * filterClause, creationScript and the three command setters store their text verbatim;
     * nothing here parses or validates it.
     */
    default SqlServerArticle filterClause(String literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.filterClause, literal);
    }

    default SqlServerArticle creationScript(String literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.creationScript, literal);
    }

    default SqlServerArticle deleteCommand(String literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.deleteCommand, literal);
    }

    default SqlServerArticle insertCommand(String literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.insertCommand, literal);
    }

    default SqlServerArticle updateCommand(String literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.updateCommand, literal);
    }

    /**
     * status is an Integer passed to setLiteral unconverted; its codes are not interpreted here.
     */
    default SqlServerArticle status(Integer literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.status, literal);
    }

    /**
     * hasPreCreationCommand and hasArticleType link caller-supplied resources; any Jena Resource
     * is accepted.
     */
    default SqlServerArticle hasPreCreationCommand(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerArticle) setReference(SqlServerKosTerms.hasPreCreationCommand, reference);
    }

    default SqlServerArticle hasArticleType(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerArticle) setReference(SqlServerKosTerms.hasArticleType, reference);
    }

    /**
     * Both Boolean flags are boxed, so setLiteral receives the Java type.
     */
    default SqlServerArticle isMergeArticle(Boolean literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.isMergeArticle, literal);
    }

    default SqlServerArticle executesTriggerOnSnapshot(Boolean literal) {
        return (SqlServerArticle) setLiteral(SqlServerKosTerms.executesTriggerOnSnapshot, literal);
    }

    /**
     * refersTable accepts any Jena Resource, not a typed generator the way the job-step setters in
     * SqlServerAgentJob do.
     */
    default SqlServerArticle refersTable(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerArticle) setReference(SqlServerKosTerms.refersTable, reference);
    }
}
