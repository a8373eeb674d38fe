/*
 * Turns collector messages at error, warning and information level into a single formatted log
 * string, and can also record a message as RDF in a catalog model. The convenience overloads fill
 * in defaults and pass a LogMessageDetails to handleLogMessage, which returns the string from
 * buildLogMessage. The defaults are type Other, the see-the-log action for errors, and a null
 * action or throwable for warnings. addMessageToGraph works on its own: it writes a message node
 * with its level, type and any exception, and links it from the catalog resource. It skips any
 * message whose text is already in the model. The handler holds no state of its own.
 */
package world.data.catalog.collector.kos;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.events.LogbackEventReporter;

@Slf4j
public class DefaultLogMessageHandler {

    /**
     * Default recommended action, used by the two-argument error overload.
     */
    public static final String SEE_LOG_DETAILS_MESSAGE = "See the log for more information.";

    public String handleErrorMessage(String message, Throwable t) {
        // Error of type Other that points the reader to the log; t may be null, and
        // buildLogMessage then leaves out the error-message part.
        return handleErrorMessage(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, SEE_LOG_DETAILS_MESSAGE, t);
    }


    public String handleErrorMessage(KosCollectorsTerms.CollectorExecutionMessageTypeEnum messageType,
                                     String message,
                                     String recommendedAction,
                                     Throwable t) {

        return handleLogMessage(
                LogMessageDetails.builder()
                        .messageLevel(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Error)
                        .messageType(messageType)
                        .message(checkMessageFormat(message))
                        .recommendedAction(recommendedAction)
                        .throwable(t)
                        .build());
    }


    public String handleWarningMessage(String message) {
        return handleWarningMessage(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message);
    }

    public String handleWarningMessage(
            KosCollectorsTerms.CollectorExecutionMessageTypeEnum messageType,
            String message) {
        // No recommended action is given, so buildLogMessage leaves that part out.
        return handleWarningMessage(messageType, message, null);
    }

    public String handleWarningMessage(KosCollectorsTerms.CollectorExecutionMessageTypeEnum messageType,
                                       String message,
                                       String recommendedAction) {
        return handleWarningMessage(messageType, message, recommendedAction, null);
    }

    public String handleWarningMessage(KosCollectorsTerms.CollectorExecutionMessageTypeEnum messageType,
                                       String message,
                                       String recommendedAction,
                                       Throwable throwable) {

        return handleLogMessage(
                LogMessageDetails.builder()
                        .messageLevel(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                        .messageType(messageType)
                        .message(checkMessageFormat(message))
                        .recommendedAction(recommendedAction)
                        .throwable(throwable)
                        .build());
    }

    /**
     * Status updates are information-level messages of type Status_Update, which show as
     * "Category: Status Update; " because underscores become spaces.
     */
    public String handleCollectorStatusMessage(String message) {
        return handleInfoMessage(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update, message);
    }

    public String handleInfoMessage(String message) {
        return handleInfoMessage(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message);
    }

    public String handleInfoMessage(KosCollectorsTerms.CollectorExecutionMessageTypeEnum messageType,
                                    String message) {
        // The message text is passed without formatting here; buildLogMessage formats it when the
        // string is built.
        return handleLogMessage(
                LogMessageDetails.builder()
                        .messageLevel(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                        .messageType(messageType)
                        .message(message)
                        .build());
    }

    /**
     * Formats a message fragment using the formatting rules of {@link LogbackEventReporter}.
     *
     * @param message the message to format
     * @return the formatted message
     */
    public static String checkMessageFormat(String message) {
        // Static so that the static nested LogMessageDetails can call it from buildLogMessage.
        return LogbackEventReporter.checkMessageFormat(message);
    }

    public String handleLogMessage(LogMessageDetails logMessageDetails) {
        return logMessageDetails.buildLogMessage();
    }

    /**
     * The message becomes a blank node linked from catalogResource through producedMessage. Level
     * and type are stored as their vocabulary terms, and each null field is simply left out. An
     * exception node holding the class name and text is added only when the throwable has a
     * non-null message.
     */
    public static void addMessageToGraph(Model catalogModel, Resource catalogResource, LogMessageDetails logMessageDetails) {

        if (!containsMessage(catalogModel, logMessageDetails)) {

            Resource messageResource = catalogModel.createResource();
            catalogModel.add(messageResource, RDF.type, KosCollectorsTerms.CollectorExecutionMessage);
            if (logMessageDetails.getMessage() != null) {
                catalogModel.add(messageResource, KosCollectorsTerms.message, logMessageDetails.getMessage());
            }
            if (logMessageDetails.getRecommendedAction() != null) {
                catalogModel.add(messageResource, KosCollectorsTerms.recommendedAction, logMessageDetails.getRecommendedAction());
            }
            if (logMessageDetails.getMessageLevel() != null) {
                catalogModel.add(messageResource, KosCollectorsTerms.hasLevel, logMessageDetails.getMessageLevel().getTerm());
            }
            if (logMessageDetails.getMessageType() != null) {
                catalogModel.add(messageResource, KosCollectorsTerms.hasMessageType, logMessageDetails.getMessageType().getTerm());
            }
            if (logMessageDetails.getThrowable() != null && logMessageDetails.getThrowable().getMessage() != null) {
                Resource ex = catalogModel.createResource();
                catalogModel.add(ex, RDF.type, KosCollectorsTerms.CollectorException);
                catalogModel.add(ex, KosCollectorsTerms.exceptionClassName, logMessageDetails.getThrowable().getClass().getName());
                catalogModel.add(ex, KosTerms.description, logMessageDetails.getThrowable().getMessage());

                catalogModel.add(messageResource, KosCollectorsTerms.includesException, ex);
            }
            catalogModel.add(catalogResource, KosCollectorsTerms.producedMessage, messageResource);
        }
    }

    private static boolean containsMessage(Model catalogModel, LogMessageDetails logMessageDetails) {
        // A message with no text never counts as a duplicate, so each such call adds a new node.
        if (logMessageDetails.getMessage() == null) {
            return false;
        }
        // Searches the whole model, not only this catalog, for any subject whose message object is
        // a typed literal built from the same text. A single match is enough to skip the add.
        List<Triple> ts = catalogModel.getGraph()
                .find(
                        Node.ANY,
                        KosCollectorsTerms.message.asNode(),
                        catalogModel.createTypedLiteral(logMessageDetails.getMessage()).asNode()).toList();

        return !ts.isEmpty();
    }

    /**
     * Immutable value built through the Lombok builder. Fields not set on the builder stay null,
     * and both buildLogMessage and addMessageToGraph treat a null part as absent.
     */
    @Builder
    @Getter
    @ToString
    public static class LogMessageDetails {
        public final KosCollectorsTerms.CollectorExecutionMessageLevelEnum messageLevel;
        public final KosCollectorsTerms.CollectorExecutionMessageTypeEnum messageType;
        public final String message;
        public final String recommendedAction;
        public final Throwable throwable;

        /**
         * Builds a single log message of the form "Category: &lt;type&gt;; " followed by the formatted message,
         * the recommended action if present, and the throwable's message if present.
         *
         * @return the composed log message
         */
        public String buildLogMessage() {

            // A null type falls back to Other. Otherwise underscores become spaces, so
            // Status_Update gives "Category: Status Update; ".
            final String messageTypeString = "Category: " + (this.messageType != null ?
                    this.messageType.toString().replace("_", " ") : KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other.toString()) +
                    "; ";
            // Each part is formatted on its own. The recommended action gets a leading space, and
            // the throwable text gets a leading " Error message: " prefix. Each part is dropped
            // when it is null, and so is a throwable whose getMessage returns null.
            return messageTypeString +
                    checkMessageFormat(message) +
                    (recommendedAction != null ? checkMessageFormat(" " + recommendedAction) : "") +
                    ((throwable != null && throwable.getMessage() != null) ? checkMessageFormat(" Error message: " + throwable.getMessage()) : "");
        }
    }

}
