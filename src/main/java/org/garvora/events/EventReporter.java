/*
 * Every event reaches implementations through one abstract method; all default overloads build a
 * KosCollectorEvent and end in the private report method. Overloads chain toward the widest form
 * of their level and fill omitted arguments with null, so changing how errors or warnings are
 * built means editing one method per level. Info overloads never carry a recommended action or
 * throwable, and no overload sets a title, so those event fields stay null.
 */
package org.garvora.events;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageLevelEnum;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;

/**
 * Receives the events of a collector run. The default methods build the event and hand it to
 * {@link #reportEvent(KosCollectorEvent)}.
 */
@FunctionalInterface
public interface EventReporter {

    /**
     * The only abstract method, so a lambda can serve as a reporter; it receives events of every
     * level, and any filtering is up to the implementation.
     */
    void reportEvent(KosCollectorEvent event);

    /**
     * Writes out what has been gathered so far.
     */
    default void flush() {
    }

    /**
     * Private helper shared by all levels; the builder leaves title unset, so it is null in every
     * event built here.
     */
    private void report(CollectorExecutionMessageLevelEnum level, CollectorExecutionMessageTypeEnum type, String message,
                        String recommendedAction, Throwable throwable, Class<?> source) {
        reportEvent(KosCollectorEvent.builder()
                .level(level)
                .type(type)
                .message(message)
                .recommendedAction(recommendedAction)
                .throwable(throwable)
                .source(source)
                .build());
    }

    /**
     * Shortest error form: the message only, with no action, throwable or source.
     */
    default void reportError(CollectorExecutionMessageTypeEnum type, String message) {
        reportError(type, message, null, null, null);
    }

    default void reportError(CollectorExecutionMessageTypeEnum type, String message, String recommendedAction) {
        reportError(type, message, recommendedAction, null, null);
    }

    default void reportError(CollectorExecutionMessageTypeEnum type, String message, String recommendedAction, Throwable throwable) {
        reportError(type, message, recommendedAction, throwable, null);
    }

    /**
     * Widest error overload; the other four error overloads reach it and pass null for whatever
     * they omit.
     */
    default void reportError(CollectorExecutionMessageTypeEnum type, String message, String recommendedAction, Throwable throwable, Class<?> source) {
        report(CollectorExecutionMessageLevelEnum.Error, type, message, recommendedAction, throwable, source);
    }

    default void reportError(CollectorExecutionMessageTypeEnum type, String message, Class<?> source) {
        reportError(type, message, null, null, source);
    }

    /**
     * Warnings given without a type are filed as Other.
     */
    default void reportWarning(String message) {
        reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, null, null);
    }

    default void reportWarning(String message, Class<?> source) {
        reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, null, source);
    }

    default void reportWarning(CollectorExecutionMessageTypeEnum type, String message) {
        reportWarning(type, message, null, null, null);
    }

    default void reportWarning(CollectorExecutionMessageTypeEnum type, String message, Class<?> source) {
        reportWarning(type, message, null, null, source);
    }

    default void reportWarning(CollectorExecutionMessageTypeEnum type, String message, String recommendedAction, Class<?> source) {
        reportWarning(type, message, recommendedAction, null, source);
    }

    default void reportWarning(CollectorExecutionMessageTypeEnum type, String message, String recommendedAction) {
        reportWarning(type, message, recommendedAction, null, null);
    }

    default void reportWarning(CollectorExecutionMessageTypeEnum type, String message, String recommendedAction, Throwable throwable) {
        reportWarning(type, message, recommendedAction, throwable, null);
    }

    /**
     * Widest warning overload, reached by each shorter warning form.
     */
    default void reportWarning(CollectorExecutionMessageTypeEnum type, String message, String recommendedAction, Throwable throwable, Class<?> source) {
        report(CollectorExecutionMessageLevelEnum.Warning, type, message, recommendedAction, throwable, source);
    }

    default void reportInfo(String message) {
        reportInfo(CollectorExecutionMessageTypeEnum.Other, message, null);
    }

    default void reportInfo(String message, Class<?> source) {
        reportInfo(CollectorExecutionMessageTypeEnum.Other, message, source);
    }

    default void reportInfo(CollectorExecutionMessageTypeEnum type, String message) {
        reportInfo(type, message, null);
    }

    /**
     * Widest info overload; the recommended action and throwable are always null here.
     */
    default void reportInfo(CollectorExecutionMessageTypeEnum type, String message, Class<?> source) {
        report(CollectorExecutionMessageLevelEnum.Information, type, message, null, null, source);
    }

    /**
     * Status updates are info events of type Status_Update, so TxnCatalogingEventReporter, which
     * keeps only errors and warnings, ignores them.
     */
    default void reportStatusUpdateInfo(String message) {
        reportInfo(CollectorExecutionMessageTypeEnum.Status_Update, message, null);
    }

    default void reportStatusUpdateInfo(String message, Class<?> source) {
        reportInfo(CollectorExecutionMessageTypeEnum.Status_Update, message, source);
    }
}
