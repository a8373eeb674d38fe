/*
 * Fluent setters for a refresh schedule: each default method stores one value under its
 * AzureKosTerms property through the inherited setLiteral and returns the generator, so calls can
 * be chained.
 */
package org.garvora.azure;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a RefreshSchedule resource.
 */
public interface RefreshSchedule extends KosStatefulResourceGenerator, Resource {

    /**
     * The result of setLiteral is cast back to RefreshSchedule, and the cast throws
     * ClassCastException if that result does not implement this interface.
     */
    default RefreshSchedule frequency(String literal) {
        return (RefreshSchedule) setLiteral(AzureKosTerms.frequency, literal);
    }

    default RefreshSchedule recurrenceInterval(Integer literal) {
        return (RefreshSchedule) setLiteral(AzureKosTerms.recurrenceInterval, literal);
    }

    default RefreshSchedule timeOfDay(String literal) {
        return (RefreshSchedule) setLiteral(AzureKosTerms.timeOfDay, literal);
    }

    default RefreshSchedule dayOfWeek(String literal) {
        return (RefreshSchedule) setLiteral(AzureKosTerms.dayOfWeek, literal);
    }

    default RefreshSchedule dayOfMonth(Integer literal) {
        return (RefreshSchedule) setLiteral(AzureKosTerms.dayOfMonth, literal);
    }

    /**
     * Takes a primitive boolean, so unlike the Integer setters it can never receive null.
     */
    default RefreshSchedule enabled(boolean literal) {
        return (RefreshSchedule) setLiteral(AzureKosTerms.enabled, literal);
    }

    /**
     * Start and end times take a ready Jena Literal, so the caller builds the typed value,
     * datatype included.
     */
    default RefreshSchedule scheduleStartTime(Literal literal) {
        return (RefreshSchedule) setLiteral(AzureKosTerms.scheduleStartTime, literal);
    }

    default RefreshSchedule scheduleEndTime(Literal literal) {
        return (RefreshSchedule) setLiteral(AzureKosTerms.scheduleEndTime, literal);
    }
}
