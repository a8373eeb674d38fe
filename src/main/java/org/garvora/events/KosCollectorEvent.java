package org.garvora.events;

import lombok.Builder;
import lombok.Value;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageLevelEnum;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;

/**
 * One event a collector reports: its level and type, the message with an optional title and
 * recommended action, the exception behind it and the class it came from.
 */
@Value
@Builder
public class KosCollectorEvent {

    CollectorExecutionMessageLevelEnum level;
    CollectorExecutionMessageTypeEnum type;
    String title;
    String message;
    String recommendedAction;
    Throwable throwable;
    Class<?> source;
}
