package org.garvora.collectors.sdc;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.events.EventReporter;

/**
 * Chooses the adapter for a configuration. The adapters (privateai, servicenow) are not in this
 * build yet, so no configuration gets one: an error is reported and classification is skipped.
 */
public final class ClassificationAdapterFactory {

    private ClassificationAdapterFactory() {
    }

    public static ClassificationAdapter createAdapter(ClassificationAdapterConfiguration configuration, EventReporter eventReporter) {
        eventReporter.reportError(CollectorExecutionMessageTypeEnum.Configuration,
                "No sensitive data classification adapter is available for " + configuration,
                "Remove the classification settings.", null, ClassificationAdapterFactory.class);
        return null;
    }
}
