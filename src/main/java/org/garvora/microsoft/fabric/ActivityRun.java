/*
 * Gives an activity run fluent setters for its error and output messages, its retry attempt and a
 * link to its status.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a ActivityRun resource.
 */
public interface ActivityRun extends KosStatefulResourceGenerator, Resource {

    default ActivityRun errorMessage(String literal) {
        return (ActivityRun) setLiteral(MicrosoftFabricKosTerms.errorMessage, literal);
    }

    /**
     * The status is passed as a plain Object, so any value the base setReference accepts can be
     * linked.
     */
    default ActivityRun hasActivityRunStatus(Object reference) {
        return (ActivityRun) setReference(MicrosoftFabricKosTerms.hasActivityRunStatus, reference);
    }

    default ActivityRun outputMessage(String literal) {
        return (ActivityRun) setLiteral(MicrosoftFabricKosTerms.outputMessage, literal);
    }

    /**
     * Takes a boxed Integer, so null is accepted as an argument.
     */
    default ActivityRun retryAttempt(Integer literal) {
        return (ActivityRun) setLiteral(MicrosoftFabricKosTerms.retryAttempt, literal);
    }
}
