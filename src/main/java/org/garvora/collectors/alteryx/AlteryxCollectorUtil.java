/*
 * Static helpers for the collector. They parse JSON leniently, turning a parse failure into a
 * warning event and a null result, wrap any JSON node as an array, and check strings for
 * whole-number syntax. parseJsonObject reports failures through logWarning, so every parse warning
 * carries the same level and source class.
 */
package org.garvora.collectors.alteryx;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.util.JsonUtil;

public class AlteryxCollectorUtil {


    /**
     * Returns null for null or empty input and also after a JsonProcessingException, so callers
     * cannot tell the two apart; message becomes the warning text, and other runtime exceptions
     * still propagate.
     */
    public static <T> T parseJsonObject(String input, Class<T> objectType, EventReporter eventReporter, String message) {
        try {
            if(input == null || input.isEmpty()) {
                return null;
            }
            return JsonUtil.parseJsonObject(input, objectType);
        } catch (JsonProcessingException e) {
            logWarning(eventReporter, message, e);
        }
        return null;
    }

    public static ArrayNode convertJsonNodeToArrayNode(JsonNode inputJsonNode) {
        ArrayNode arrayNode;

        // A non-array node is wrapped by JsonUtil.createArrayNode so callers can iterate either
        // shape the same way; a null argument throws NullPointerException here.
        if(!inputJsonNode.isArray()) {
            arrayNode = JsonUtil.createArrayNode(inputJsonNode);
        } else {
            arrayNode = (ArrayNode) inputJsonNode;
        }

        return arrayNode;
    }

    public static void logWarning(EventReporter eventReporter, String message, Throwable e) {
        eventReporter.reportEvent(KosCollectorEvent.builder()
                .message(message)
                .throwable(e)
                .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                .source(AlteryxCollectorUtil.class)
                .build());
    }

    public static boolean isValidNumber(String str) {
        // Allows an optional leading minus followed by at least one digit: "-42" passes, while
        // "+42", "4.2" and "" fail; a digit string too long for a long still passes.
        String longRegex = "^-?\\d+$";
        return str != null && str.matches(longRegex);
    }

}
