/*
 * Translates numeric job message status codes into vocabulary resources. Each constant pairs one
 * code with one resource, and getResource performs the lookup. A code with no constant is reported
 * to the EventReporter as a warning and yields null instead of an exception, so one unrecognised
 * status does not stop the caller. Callers must therefore treat a null result as "unknown".
 */
package org.garvora.collectors.alteryx.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AlteryxKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;

public enum JobMessageStatus {

    /**
     * The codes are not contiguous: 19, 23 to 29 and many others have no constant, so those values
     * take the warning path in getResource.
     */
    INFO(1, AlteryxKosTerms.JOB_MESSAGE_STATUS_INFO),
    WARNING(2, AlteryxKosTerms.JOB_MESSAGE_STATUS_WARNING),
    ERROR(3, AlteryxKosTerms.JOB_MESSAGE_STATUS_ERROR),
    COMPLETE(4, AlteryxKosTerms.JOB_MESSAGE_STATUS_COMPLETE),
    FIELD_CONVERSION_ERROR(5, AlteryxKosTerms.JOB_MESSAGE_STATUS_FIELD_CONVERSION_ERROR),
    FIELD_CONVERSION_ERROR_LIMIT(6, AlteryxKosTerms.JOB_MESSAGE_STATUS_FIELD_CONVERSION_ERROR_LIMIT),
    DISABLED(7, AlteryxKosTerms.JOB_MESSAGE_STATUS_DISABLED),
    FILE_INPUT(8, AlteryxKosTerms.JOB_MESSAGE_STATUS_FILE_INPUT),
    FILE_OUTPUT(9, AlteryxKosTerms.JOB_MESSAGE_STATUS_FILE_OUTPUT),
    UPDATE_OUTPUT_META_INFO_XML(10, AlteryxKosTerms.JOB_MESSAGE_STATUS_UPDATE_OUTPUT_META_INFO_XML),
    UPDATE_OUTPUT_CONFIG_XML(11, AlteryxKosTerms.JOB_MESSAGE_STATUS_UPDATE_OUTPUT_CONFIG_XML),
    REQUEST_AUTO_CONFIG_REFRESH(12, AlteryxKosTerms.JOB_MESSAGE_STATUS_REQUEST_AUTO_CONFIG_REFRESH),
    DOCUMENT_TEMP_FILE(13, AlteryxKosTerms.JOB_MESSAGE_STATUS_DOCUMENT_TEMP_FILE),
    TEMP_DIRECTORY(14, AlteryxKosTerms.JOB_MESSAGE_STATUS_TEMP_DIRECTORY),
    FILE_DEPENDENCY(15, AlteryxKosTerms.JOB_MESSAGE_STATUS_FILE_DEPENDENCY),
    CACHE_TEMP_FILE(16, AlteryxKosTerms.JOB_MESSAGE_STATUS_CACHE_TEMP_FILE),
    CONNECT_INFO_XML(17, AlteryxKosTerms.JOB_MESSAGE_STATUS_CONNECT_INFO_XML),
    APPEND_OR_UPDATE_OUTPUT_CONFIG_XML(18, AlteryxKosTerms.JOB_MESSAGE_STATUS_APPEND_OR_UPDATE_OUTPUT_CONFIG_XML),
    LOW_DISK_WARNING(20, AlteryxKosTerms.JOB_MESSAGE_STATUS_LOW_DISK_WARNING),
    SAFE_MODE_ERROR(21, AlteryxKosTerms.JOB_MESSAGE_STATUS_SAFE_MODE_ERROR),
    RESTRICTED_DATASET_ERROR(22, AlteryxKosTerms.JOB_MESSAGE_STATUS_RESTRICTED_DATASET_ERROR),
    CHOOSE_FROM_MULTIPLE(30, AlteryxKosTerms.JOB_MESSAGE_STATUS_CHOOSE_FROM_MULTIPLE),
    PREVIEW_FAILED(31, AlteryxKosTerms.JOB_MESSAGE_STATUS_PREVIEW_FAILED),
    OUTPUT_FIELD_NAMES(40, AlteryxKosTerms.JOB_MESSAGE_STATUS_OUTPUT_FIELD_NAMES),
    OUTPUT_RECORD(41, AlteryxKosTerms.JOB_MESSAGE_STATUS_OUTPUT_RECORD),
    RECORD_COUNT_AND_SIZE(50, AlteryxKosTerms.JOB_MESSAGE_STATUS_RECORD_COUNT_AND_SIZE),
    BROWSE_EVERYWHERE_FILE_NAME(70, AlteryxKosTerms.JOB_MESSAGE_STATUS_BROWSE_EVERYWHERE_FILE_NAME),
    BROWSE_EVERYWHERE_FILE_NAME_EX(71, AlteryxKosTerms.JOB_MESSAGE_STATUS_BROWSE_EVERYWHERE_FILE_NAME_EX),
    SHARED_ASSET_CREATED(90, AlteryxKosTerms.JOB_MESSAGE_STATUS_SHARED_ASSET_CREATED),
    SHARED_ASSET_REQUESTED(91, AlteryxKosTerms.JOB_MESSAGE_STATUS_SHARED_ASSET_REQUESTED),
    RELEASE_ASSET_REQUESTED(92, AlteryxKosTerms.JOB_MESSAGE_STATUS_RELEASE_ASSET_REQUESTED),
    DISPLAY_CUSTOM_DIALOG(99, AlteryxKosTerms.JOB_MESSAGE_STATUS_DISPLAY_CUSTOM_DIALOG),
    INSIGHT_UPDATE(100, AlteryxKosTerms.JOB_MESSAGE_STATUS_INSIGHT_UPDATE),
    FILE_OUTPUT_V2(109, AlteryxKosTerms.JOB_MESSAGE_STATUS_FILE_OUTPUT_V2);

    /**
     * The numeric code compared by getResource; every constant holds a distinct code, so at most
     * one constant can match a given value.
     */
    private final int status;
    private final Resource resource;

    JobMessageStatus(int status, Resource resource) {
        this.status = status;
        this.resource = resource;
    }

    public static Resource getResource(int value, EventReporter eventReporter) {
        // A linear scan over all constants in declaration order on each call. For example, 41
        // matches OUTPUT_RECORD and returns its resource, while 19 matches nothing, reports
        // "Encountered unknown job message status: 19" as a warning and returns null.
        return Arrays.stream(JobMessageStatus.values())
                .filter(messageStatus -> messageStatus.status == value)
                .findFirst()
                .map(messageStatus -> messageStatus.resource)
                .orElseGet(() -> {
                    // Only this branch reports, so a known code never produces an event; the
                    // warning is attributed to this enum as its source class.
                    eventReporter.reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown job message status: %s".formatted(value),
                            JobMessageStatus.class
                    );
                    return null;
                });
    }
}
