/*
 * Warning and error events are buffered with the time each arrived, and on flush they become
 * catalog messages in the catalog resource's own Jena model. Messages are linked to the execution
 * found through the catalog's prov:wasGeneratedBy; without one they are still written but left
 * unlinked. Both methods lock the reporter, so events arriving during a flush wait until it ends.
 */
package org.garvora.events;

import com.google.common.base.Throwables;
import com.google.common.io.Closer;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageLevelEnum;
import org.garvora.external_ontologies.PROV;

/**
 * Catalogs the warnings and errors of a run as messages of the collector execution that generated
 * the catalog. Events are gathered and written in one go at each flush, and once more when the
 * closer closes.
 */
public class TxnCatalogingEventReporter implements EventReporter {

    private final Resource catalogResource;
    private final List<KosCollectorEvent> pending = new ArrayList<>();
    /**
     * Kept in step with pending: entry i is the time event i was reported, so the timestamp
     * reflects reporting, not flushing.
     */
    private final List<GregorianCalendar> reportedAt = new ArrayList<>();

    private TxnCatalogingEventReporter(Resource catalogResource) {
        this.catalogResource = catalogResource;
    }

    public static EventReporter createCatalogingReporter(Class<?> source, Resource catalogResource, Closer closer) {
        TxnCatalogingEventReporter reporter = new TxnCatalogingEventReporter(catalogResource);
        // The closer's flush writes events reported after the last explicit flush; an earlier
        // flush has already cleared what it wrote, so nothing is written twice.
        closer.register(reporter::flush);
        return reporter;
    }

    @Override
    public synchronized void reportEvent(KosCollectorEvent event) {
        // Information events, including status updates, are dropped here and never reach the
        // catalog.
        if (event.getLevel() == CollectorExecutionMessageLevelEnum.Error || event.getLevel() == CollectorExecutionMessageLevelEnum.Warning) {
            pending.add(event);
            reportedAt.add(new GregorianCalendar());
        }
    }

    @Override
    public synchronized void flush() {
        Model model = catalogResource.getModel();
        Resource execution = catalogResource.getPropertyResourceValue(PROV.wasGeneratedBy);
        Iterator<GregorianCalendar> times = reportedAt.iterator();
        for (KosCollectorEvent event : pending) {
            // Each message is a fresh blank node; its level is always present, since only Error
            // and Warning events are buffered.
            Resource message = model.createResource();
            model.add(message, RDF.type, KosCollectorsTerms.CollectorExecutionMessage);
            model.add(message, KosCollectorsTerms.hasLevel, event.getLevel().getTerm());
            if (event.getType() != null) {
                model.add(message, KosCollectorsTerms.hasMessageType, event.getType().getTerm());
            }
            if (event.getMessage() != null) {
                // Only the message text is normalised to end with punctuation; the recommended
                // action is stored as given, and title and source are not written.
                model.add(message, KosCollectorsTerms.message, LogbackEventReporter.checkMessageFormat(event.getMessage()));
            }
            if (event.getRecommendedAction() != null) {
                model.add(message, KosCollectorsTerms.recommendedAction, event.getRecommendedAction());
            }
            model.add(message, KosCollectorsTerms.eventTimestamp, model.createTypedLiteral(times.next()));
            if (event.getThrowable() != null) {
                Resource exception = model.createResource();
                model.add(exception, RDF.type, KosCollectorsTerms.CollectorException);
                model.add(exception, KosCollectorsTerms.exceptionClassName, event.getThrowable().getClass().getName());
                model.add(exception, KosCollectorsTerms.stackTrace, Throwables.getStackTraceAsString(event.getThrowable()));
                model.add(message, KosCollectorsTerms.includesException, exception);
            }
            if (execution != null) {
                model.add(execution, KosCollectorsTerms.producedMessage, message);
            }
        }
        pending.clear();
        reportedAt.clear();
    }
}
