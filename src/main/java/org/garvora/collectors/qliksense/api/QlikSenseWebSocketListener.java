/*
 * Runs one Qlik Sense JSON-RPC exchange over a WebSocket session and gathers every qLayout reply
 * into the caller's future. Once the session opens it sends OpenDoc. The Doc reply fans out into
 * an app layout request, a sheet and story listing and five list session objects, and each
 * GenericObject reply is followed by GetLayout. Sheet, story and slide entries trigger GetObject
 * and raise expectedNodes, so the future completes once as many layouts have arrived as were asked
 * for. Errors and closes end the run by completing the future normally with the nodes collected so
 * far, or an empty list; after that the session is closed and removed from the set it shares with
 * its creator.
 */
package org.garvora.collectors.qliksense.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.websocket.CloseReason;
import jakarta.websocket.Endpoint;
import jakarta.websocket.EndpointConfig;
import jakarta.websocket.Session;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import lombok.extern.slf4j.Slf4j;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.events.EventReporter;

@Slf4j
public class QlikSenseWebSocketListener extends Endpoint {

    /**
     * A single mapper serves all listeners; it is used only to parse incoming text with readTree.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private final String appId;
    private final CompletableFuture<List<JsonNode>> future;
    private final EventReporter eventReporter;
    /**
     * Layout nodes received so far; completeFuture hands this same list object to the future.
     */
    private final List<JsonNode> collectedNodes = new ArrayList<>();
    private final QlikSenseCircuitBreaker circuitBreaker;
    /**
     * Set owned by the object that created this listener. The session is removed on error, on
     * close and in closeSession, so the owner's close() no longer sees it.
     */
    private final Set<Session> activeSessions;

    /**
     * Close codes for which onClose skips recording a circuit-breaker failure; in both branches
     * the future ends with the collected nodes or an empty list.
     */
    private static final Set<Integer> NON_RETRYABLE_CODES = Set.of(
            4202,
            4203
    );

    /**
     * Number of qLayout replies the run waits for. It is set in onOpen and grows as object
     * listings and slide children arrive.
     */
    private int expectedNodes;
    /**
     * Null until onOpen and again after closeSession, so any send made after the run has ended is
     * silently dropped.
     */
    private Session session;

    /**
     * Constructor for the QlikSenseWebSocketListener class.
     *
     * @param appId           the ID of the Qlik Sense app
     * @param eventReporter   the event reporter
     * @param future          the completable future
     * @param circuitBreaker  the circuit breaker
     * @param activeSessions  the set of active WebSocket sessions
     */
    public QlikSenseWebSocketListener(final String appId, final EventReporter eventReporter, final CompletableFuture<List<JsonNode>> future, final QlikSenseCircuitBreaker circuitBreaker, final Set<Session> activeSessions) {
        this.appId = appId;
        this.eventReporter = eventReporter;
        this.future = future;
        this.circuitBreaker = circuitBreaker;
        this.activeSessions = activeSessions;
    }

    /**
     * The breaker records success as soon as the handshake completes, before any data has arrived.
     */
    @Override
    public void onOpen(final Session session, EndpointConfig config) {
        eventReporter.reportStatusUpdateInfo("Connected to Qlik Sense WebSocket API", this.getClass());
        circuitBreaker.recordSuccess();
        // Six is one layout from GetAppLayout plus one layout for each of the five list session
        // objects created from the Doc reply.
        expectedNodes = 6;
        // Must be stored before openDoc, because every send checks this field and does nothing
        // while it is null.
        this.session = session;
        QlikSenseRateLimiter.reportWebSocketSuccess();
        try {
            openDoc();
        } catch (final IOException e) {
            // Nothing has been collected yet, so a failed OpenDoc completes the future with an
            // empty list.
            reportSendingMessageError(e);
        }
        session.addMessageHandler(String.class, this::onMessage);
    }

    /**
     * Replies are told apart by the key found under result, not by their JSON-RPC id. A message
     * without result is dropped with no effect.
     */
    private void onMessage(final String message) {
        log.trace("Receiving message from websocket: {}", message);
        try {
            final var rootNode = MAPPER.readTree(message);
            if (!rootNode.has("result")) return;
            final var resultNode = rootNode.get("result");
            QlikSenseRateLimiter.reportWebSocketSuccess();
            if (resultNode.has("qReturn")) {
                processQReturnNode(resultNode.get("qReturn"));
            } else if (resultNode.has("qList")) {
                processQListNode(resultNode.get("qList"));
            } else if (resultNode.has("qLayout")) {
                processQLayoutNode(resultNode.get("qLayout"));
            } else {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Unknown result node received from websocket message: %s".formatted(resultNode), this.getClass());
            }
        } catch (final JsonProcessingException e) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Error parsing JSON websocket message", null, e, this.getClass());
        } catch (final IOException e) {
            // Here an IOException can only come from a send made while handling the reply, and it
            // ends the run.
            reportSendingMessageError(e);
        }
    }

    /**
     * A transport error records a breaker failure but still completes the future normally with any
     * partial data.
     */
    @Override
    public void onError(final Session s, final Throwable t) {
        eventReporter.reportInfo("WebSocket failure: " + t.getMessage(), this.getClass());
        activeSessions.remove(s);
        circuitBreaker.recordFailure();
        completeFutureOnError(t);
    }

    @Override
    public void onClose(final Session s, final CloseReason closeReason) {
        final var code = closeReason.getCloseCode().getCode();
        // The code is taken from the close reason the container passes to onClose.
        eventReporter.reportInfo("Closed connection : " + code + ":" + closeReason.getReasonPhrase(), this.getClass());
        activeSessions.remove(s);

        // For these codes the breaker is left untouched and the run ends the same way an error
        // would.
        if (NON_RETRYABLE_CODES.contains(code)) {
            eventReporter.reportInfo("Not retrying due to non-retryable error code: %s".formatted(code), this.getClass());
            if (!collectedNodes.isEmpty()) {
                completeFuture();
            } else {
                if (future != null && !future.isDone()) {
                    future.complete(Collections.emptyList());
                }
                closeSession();
            }
        } else {
            // Every other close code, including a normal one, counts as a breaker failure. If the
            // future is already done, only closeSession runs.
            circuitBreaker.recordFailure();
            completeFutureOnError(new RuntimeException("Connection closed: " + closeReason.getReasonPhrase()));
        }
    }

    /**
     * The isDone guard makes repeated completion harmless. The session is closed right after
     * completing, so whichever path finishes the run also ends the connection.
     */
    private void completeFuture() {
        if (future != null && !future.isDone()) {
            future.complete(collectedNodes);
            log.debug("Completed future with {} collected nodes and {} expected nodes for app with Id: {}", collectedNodes.size(), expectedNodes, appId);
            closeSession();
        }
    }

    private void closeSession() {
        if (session != null) {
            try {
                if (session.isOpen()) {
                    session.close();
                }
            } catch (final Exception e) {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Error closing websocket session", null, e, this.getClass());
            } finally {
                activeSessions.remove(session);
                session = null;
            }
        }
    }

    /**
     * Sent to handle -1. appId is inserted into the JSON string verbatim.
     */
    private void openDoc() throws IOException {
        final var jsonRequest = """
                {
                  "jsonrpc": "2.0",
                  "id": 1,
                  "handle": -1,
                  "method": "OpenDoc",
                  "params": {
                    "qDocName": "%s"
                  }
                }""".formatted(appId);
        checkSessionAndSendMessage(jsonRequest);
    }

    private void processQReturnNode(final JsonNode qReturnNode) throws IOException {
        final var qType = qReturnNode.path("qType").asText();
        // A reply with no qHandle yields -1 and is ignored.
        final var qHandle = qReturnNode.path("qHandle").asInt(-1);
        if (qHandle == -1) return;

        // The Doc reply triggers seven sends in this order. An IOException from one of them skips
        // the rest and reaches onMessage, which ends the run.
        switch (qType) {
            case "Doc" -> {
                getAppLayout(qHandle);
                getAppObjects(qHandle);
                createMeasureSessionObject(qHandle);
                createDimensionObject(qHandle);
                createBookmarkSessionObject(qHandle);
                createVariableSessionObject(qHandle);
                createFieldSessionObject(qHandle);
            }
            // CreateSessionObject and GetObject both answer with a GenericObject, so each one
            // leads to a GetLayout; any other qType is ignored.
            case "GenericObject" -> getObjectLayout(qHandle);
        }
    }

    private void processQListNode(final JsonNode qListNode) {
        // The whole listing is counted before its requests go out, so a fast layout reply cannot
        // meet a stale target. For example, 2 sheets and 1 story raise 6 to 9.
        expectedNodes += qListNode.size();
        qListNode.forEach(node -> {
            final var qType = node.path("qInfo").path("qType").asText();
            switch (qType) {
                case "sheet" -> {
                    // The lambda cannot throw a checked IOException, so each failure is reported
                    // here. The forEach keeps going, but once the session is closed the remaining
                    // sends are dropped.
                    try {
                        collectSheetChildObjects(node);
                    } catch (final IOException e) {
                        reportSendingMessageError(e);
                    }
                }
                case "story" -> {
                    try {
                        collectStoryChildObjects(node);
                    } catch (final IOException e) {
                        reportSendingMessageError(e);
                    }
                }
            }
        });
    }

    private void processQLayoutNode(final JsonNode qLayoutNode) {
        collectedNodes.add(qLayoutNode);
        // Slide children are counted before the size check below. A story layout with slides
        // therefore cannot end the run early.
        processQLayoutChildNodes(qLayoutNode);
        // Using >= means surplus layouts do no harm. For example, 2 sheets and 1 story with 3
        // slides give a target of 6 + 3 + 3 = 12, which is met by 1 app layout, 5 list layouts, 3
        // sheet or story layouts and 3 slide layouts.
        if (collectedNodes.size() >= expectedNodes) {
            completeFuture();
        }
    }

    private void processQLayoutChildNodes(final JsonNode qLayoutNode) {
        if (qLayoutNode.has("qChildList") && qLayoutNode.get("qChildList").has("qItems")) {
            qLayoutNode.get("qChildList").get("qItems").forEach(node -> {
                final var qType = node.path("qInfo").path("qType").asText();
                if (qType.equals("slide")) {
                    try {
                        collectSlideChildObjects(node);
                        // The target is raised only after a successful send; if the send fails,
                        // the run has already been completed.
                        expectedNodes++;
                    } catch (final IOException e) {
                        reportSendingMessageError(e);
                    }
                }
            });
        }
    }

    private void getAppLayout(final int qHandle) throws IOException {
        final var jsonRequest = """
                {
                  "jsonrpc": "2.0",
                  "id": 2,
                  "handle": %d,
                  "method": "GetAppLayout",
                  "params": {}
                }""".formatted(qHandle);
        checkSessionAndSendMessage(jsonRequest);
    }

    private void getAppObjects(final int qHandle) throws IOException {
        final var jsonRequest = """
                {
                  "jsonrpc": "2.0",
                  "id": 3,
                  "handle": %d,
                  "method": "GetObjects",
                  "params": {
                    "qOptions": {
                      "qTypes": [
                        "sheet",
                        "story"
                      ],
                      "qIncludeSessionObjects": true,
                      "qData": {}
                    }
                  }
                }""".formatted(qHandle);
        checkSessionAndSendMessage(jsonRequest);
    }

    private void createMeasureSessionObject(final int qHandle) throws IOException {
        final var jsonRequest = """
                {
                     "jsonrpc": "2.0",
                     "id": 4,
                     "handle": %d,
                     "method": "CreateSessionObject",
                     "params": [
                         {
                             "qInfo": {
                                 "qType": "MeasureList"
                             },
                             "qMeasureListDef": {
                                 "qType": "measure",
                                 "qData": {
                                     "title": "/title",
                                     "tags": "/tags",
                                     "measure": "/qMeasure"
                                 }
                             }
                         }
                     ]
                }""".formatted(qHandle);
        checkSessionAndSendMessage(jsonRequest);
    }

    private void getObjectLayout(final int qHandle) throws IOException {
        final var jsonRequest = """
                {
                  "jsonrpc": "2.0",
                  "id": 5,
                  "handle": %d,
                  "method": "GetLayout",
                  "params": {}
                }""".formatted(qHandle);
        checkSessionAndSendMessage(jsonRequest);
    }

    private void createDimensionObject(final int qHandle) throws IOException {
        final var jsonRequest = """
                {
                    "jsonrpc": "2.0",
                    "id": 6,
                    "handle": %d,
                    "method": "CreateSessionObject",
                    "params": [
                        {
                            "qInfo": {
                                "qType": "DimensionList"
                            },
                            "qDimensionListDef": {
                                "qType": "dimension",
                                "qData": {
                                    "title": "/title",
                                    "tags": "/tags",
                                    "dimension": "/qDimension"
                                }
                            }
                        }
                    ]
                }""".formatted(qHandle);
        checkSessionAndSendMessage(jsonRequest);
    }

    private void createBookmarkSessionObject(final int qHandle) throws IOException {
        final var jsonRequest = """
                {
                    "jsonrpc": "2.0",
                    "id": 7,
                    "handle": %d,
                    "method": "CreateSessionObject",
                    "params": [
                        {
                            "qInfo": {
                                "qType": "BookmarkList"
                            },
                            "qBookmarkListDef": {
                                "qType": "bookmark",
                                "qData": {
                                    "title": "/title",
                                    "tags": "/tags",
                                    "bookmark": "/qBookmark"
                                }
                            }
                        }
                    ]
                }""".formatted(qHandle);
        checkSessionAndSendMessage(jsonRequest);
    }

    private void createVariableSessionObject(final int qHandle) throws IOException {
        final var jsonRequest = """
                {
                    "jsonrpc": "2.0",
                    "id": 8,
                    "handle": %d,
                    "method": "CreateSessionObject",
                    "params": [
                        {
                            "qInfo": {
                                "qType": "VariableList"
                            },
                            "qVariableListDef": {
                                "qType": "variable",
                                "qData": {
                                    "title": "/title",
                                    "tags": "/tags",
                                    "variable": "/qVariable"
                                }
                            }
                        }
                    ]
                }""".formatted(qHandle);
        checkSessionAndSendMessage(jsonRequest);
    }

    private void createFieldSessionObject(final int qHandle) throws IOException {
        final var jsonRequest = """
                {
                    "jsonrpc": "2.0",
                    "id": 9,
                    "handle": %d,
                    "method": "CreateSessionObject",
                    "params": [
                        {
                            "qInfo": {
                                "qType": "FieldList"
                            },
                            "qFieldListDef": {
                                "qType": "field",
                                "qShowSystem": true,
                                "qShowHidden": true,
                                "qShowSemantic": true,
                                "qShowSrcTables": true,
                                "qShowImplicit": true,
                                "qData": {
                                    "title": "/title",
                                    "tags": "/tags",
                                    "field": "/qField"
                                }
                            }
                        }
                    ]
                }""".formatted(qHandle);
        checkSessionAndSendMessage(jsonRequest);
    }

    /**
     * Every GetObject uses id 10. Its GenericObject reply is routed by shape through
     * processQReturnNode to GetLayout.
     */
    private void getChildObjects(final String qId) throws IOException {
        final var jsonRequest = """
                {
                  "jsonrpc": "2.0",
                  "id": 10,
                  "handle": 1,
                  "method": "GetObject",
                  "params": {
                    "qId": "%s"
                  }
                }""".formatted(qId);
        checkSessionAndSendMessage(jsonRequest);
    }

    /**
     * Sheets, stories and slides are handled the same way: each is fetched by its qInfo.qId.
     */
    private void collectSheetChildObjects(final JsonNode node) throws IOException {
        final var qId = node.get("qInfo").get("qId").asText();
        getChildObjects(qId);
    }

    private void collectStoryChildObjects(final JsonNode node) throws IOException {
        final var qId = node.get("qInfo").get("qId").asText();
        getChildObjects(qId);
    }

    private void collectSlideChildObjects(final JsonNode node) throws IOException {
        final var qId = node.get("qInfo").get("qId").asText();
        getChildObjects(qId);
    }

    private void checkSessionAndSendMessage(final String jsonRequest) throws IOException {
        // The limiter is acquired before the session check, so it runs even when the message is
        // then dropped.
        QlikSenseRateLimiter.acquire();
        if (session != null && session.isOpen()) {
            // The basic remote sends synchronously, and an IOException propagates to the caller.
            session.getBasicRemote().sendText(jsonRequest);
        }
    }

    /**
     * A send failure is logged as a warning and then ends the run through the same path as a
     * WebSocket error.
     */
    private void reportSendingMessageError(final Exception e) {
        eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Error sending websocket message", null, e, this.getClass());
        completeFutureOnError(e);
    }

    private void completeFutureOnError(final Throwable e) {
        log.debug("Completed future with error: {} for app with Id: {}", e.getMessage(), appId);
        // Partial results win: if at least one layout has arrived, the future is completed with it
        // instead of an empty list.
        if (!collectedNodes.isEmpty()) {
            completeFuture();
        } else {
            if (future != null && !future.isDone()) {
                future.complete(Collections.emptyList());
            }
            closeSession();
        }
    }
}
