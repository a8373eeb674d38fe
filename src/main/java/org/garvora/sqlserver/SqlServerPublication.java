/*
 * Declares chainable default setters that record SQL Server publication settings on a generated
 * resource. Booleans, integers and strings go through setLiteral, while linked resources go
 * through setReference, each paired with one SqlServerKosTerms property. Every setter casts the
 * returned object back to SqlServerPublication, so a caller can chain many settings on one
 * publication. Links to other publications and to articles are typed, while the status, type, sync
 * method, conflict policy and snapshot status links accept any Jena Resource.
 */
package org.garvora.sqlserver;

import org.garvora.SqlServerKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Setters of the SqlServerPublication properties the SQL Server collector writes; the kos:Resource ones
 * (title, localId, description, created, lastModified, hasOwner) come from org.garvora.kos.Resource.
 */
public interface SqlServerPublication extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    /**
     * The cast throws ClassCastException if setReference returns something that is not a
     * SqlServerPublication; every setter below carries the same requirement.
     */
    default SqlServerPublication hasPublicationType(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerPublication) setReference(SqlServerKosTerms.hasPublicationType, reference);
    }

    /**
     * allowPush and allowPull are separate Boolean values; nothing here derives one from the
     * other.
     */
    default SqlServerPublication allowPush(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowPush, literal);
    }

    default SqlServerPublication allowPull(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowPull, literal);
    }

    default SqlServerPublication allowAnonymous(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowAnonymous, literal);
    }

    default SqlServerPublication allowSubscriptionCopy(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowSubscriptionCopy, literal);
    }

    /**
     * retention takes a String, while conflictRetention further down takes an Integer, so the two
     * are not passed with the same Java type.
     */
    default SqlServerPublication retention(String literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.retention, literal);
    }

    default SqlServerPublication enabledForInternet(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.enabledForInternet, literal);
    }

    default SqlServerPublication snapshotInDefaultFolder(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.snapshotInDefaultFolder, literal);
    }

    /**
     * alternateSnapshotFolder is a plain string alongside the Boolean snapshotInDefaultFolder; the
     * two setters are independent, so nothing here ties the folder to that flag.
     */
    default SqlServerPublication alternateSnapshotFolder(String literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.alternateSnapshotFolder, literal);
    }

    default SqlServerPublication preSnapshotScript(String literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.preSnapshotScript, literal);
    }

    default SqlServerPublication postSnapshotScript(String literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.postSnapshotScript, literal);
    }

    default SqlServerPublication compressSnapshot(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.compressSnapshot, literal);
    }

    default SqlServerPublication ftpAddress(String literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.ftpAddress, literal);
    }

    /**
     * ftpPort is the only FTP setting passed as an Integer; address, subdirectory and login are
     * strings.
     */
    default SqlServerPublication ftpPort(Integer literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.ftpPort, literal);
    }

    default SqlServerPublication ftpSubdirectory(String literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.ftpSubdirectory, literal);
    }

    default SqlServerPublication ftpLogin(String literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.ftpLogin, literal);
    }

    /**
     * activeDirectoryGuid is passed as a string; its format is not parsed or checked here.
     */
    default SqlServerPublication activeDirectoryGuid(String literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.activeDirectoryGuid, literal);
    }

    /**
     * centralizedConflicts and decentralizedConflicts take Integer values, not Boolean like most
     * of the allow and enable flags in this interface.
     */
    default SqlServerPublication centralizedConflicts(Integer literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.centralizedConflicts, literal);
    }

    default SqlServerPublication conflictRetention(Integer literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.conflictRetention, literal);
    }

    default SqlServerPublication backwardCompatibilityLevel(Integer literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.backwardCompatibilityLevel, literal);
    }

    default SqlServerPublication replicateDdl(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.replicateDdl, literal);
    }

    default SqlServerPublication hasPublicationSyncMethod(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerPublication) setReference(SqlServerKosTerms.hasPublicationSyncMethod, reference);
    }

    /**
     * hasStatus writes the same SqlServerKosTerms.hasStatus property that
     * SqlServerSubscription.hasStatus writes, so a query on that property matches both kinds of
     * resource.
     */
    default SqlServerPublication hasStatus(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerPublication) setReference(SqlServerKosTerms.hasStatus, reference);
    }

    default SqlServerPublication immediateSync(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.immediateSync, literal);
    }

    default SqlServerPublication immediateSyncReady(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.immediateSyncReady, literal);
    }

    default SqlServerPublication allowQueuedTran(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowQueuedTran, literal);
    }

    default SqlServerPublication allowSyncTran(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowSyncTran, literal);
    }

    default SqlServerPublication allowDts(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowDts, literal);
    }

    /**
     * options is passed as one Integer; no part of the value is split out or checked here.
     */
    default SqlServerPublication options(Integer literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.options, literal);
    }

    default SqlServerPublication autogenSyncProcs(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.autogenSyncProcs, literal);
    }

    default SqlServerPublication allowInitializeFromBackup(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowInitializeFromBackup, literal);
    }

    default SqlServerPublication hasConflictPolicy(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerPublication) setReference(SqlServerKosTerms.hasConflictPolicy, reference);
    }

    default SqlServerPublication independentAgent(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.independentAgent, literal);
    }

    default SqlServerPublication isFiltered(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.isFiltered, literal);
    }

    default SqlServerPublication hasSnapshotStatus(org.apache.jena.rdf.model.Resource reference) {
        return (SqlServerPublication) setReference(SqlServerKosTerms.hasSnapshotStatus, reference);
    }

    /**
     * maxConcurrentMerge and generationLevelingThreshold take Integer values; no range is checked
     * here, so zero or negative values pass straight through to setLiteral.
     */
    default SqlServerPublication maxConcurrentMerge(Integer literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.maxConcurrentMerge, literal);
    }

    default SqlServerPublication allowSubscriberInitiatedSnapshot(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowSubscriberInitiatedSnapshot, literal);
    }

    default SqlServerPublication allowWebSynchronization(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowWebSynchronization, literal);
    }

    default SqlServerPublication allowSyncToAlternate(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowSyncToAlternate, literal);
    }

    /**
     * The URL is passed as a plain String rather than as a resource reference, so it is not
     * resolved or validated here.
     */
    default SqlServerPublication webSynchronizationUrl(String literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.webSynchronizationUrl, literal);
    }

    default SqlServerPublication allowPartitionRealignment(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.allowPartitionRealignment, literal);
    }

    default SqlServerPublication decentralizedConflicts(Integer literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.decentralizedConflicts, literal);
    }

    default SqlServerPublication generationLevelingThreshold(Integer literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.generationLevelingThreshold, literal);
    }

    /**
     * automaticReinitializationPolicy takes a Boolean, so only true or false can be recorded
     * through this setter.
     */
    default SqlServerPublication automaticReinitializationPolicy(Boolean literal) {
        return (SqlServerPublication) setLiteral(SqlServerKosTerms.automaticReinitializationPolicy, literal);
    }

    /**
     * Takes another SqlServerPublication rather than any Jena Resource; the parameter type is the
     * only restriction this method places on the link.
     */
    default SqlServerPublication hasParentPublication(SqlServerPublication reference) {
        return (SqlServerPublication) setReference(SqlServerKosTerms.hasParentPublication, reference);
    }

    /**
     * Whether repeated calls add more articles or replace the earlier one is decided by
     * setReference, not by this method.
     */
    default SqlServerPublication containsArticle(SqlServerArticle reference) {
        return (SqlServerPublication) setReference(SqlServerKosTerms.containsArticle, reference);
    }
}
