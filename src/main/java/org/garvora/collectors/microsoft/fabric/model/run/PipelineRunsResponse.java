/*
 * Jackson-bound model of one page of job-run results: a list of JobInstance entries plus a
 * continuation token, typed as a PaginatedResponse of JobInstance. Unknown JSON fields are ignored
 * at both levels. Each JobInstance's start and end times pass through the nested deserializer,
 * which accepts zoned or zoneless ISO text. The convert getters then turn those times into Jena
 * typed literals.
 */
package org.garvora.collectors.microsoft.fabric.model.run;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.collectors.microsoft.fabric.model.PaginatedResponse;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@Slf4j
public class PipelineRunsResponse implements PaginatedResponse<PipelineRunsResponse.JobInstance> {

    /**
     * Starts as an empty list, so a response with no value field yields no entries rather than
     * null.
     */
    private List<JobInstance> value = new ArrayList<>();

    private String continuationToken;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JobInstance {
        private String id;
        private String itemId;
        private String invokeType;
        private String status;

        @JsonDeserialize(using = ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime startTimeUtc;

        @JsonDeserialize(using = ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime endTimeUtc;

        private Output failureReason;

        /**
         * Returns null when no start time was parsed. Otherwise GregorianCalendar.from keeps the
         * parsed zone, and Jena builds the literal type from that Calendar.
         */
        public Literal getConvertedStartTime() {
            return startTimeUtc != null ? ResourceFactory.createTypedLiteral(GregorianCalendar.from(startTimeUtc)) : null;
        }

        /**
         * Same conversion as the start time, with null for a missing or unparseable end time.
         */
        public Literal getConvertedEndTime() {
            return endTimeUtc != null ? ResourceFactory.createTypedLiteral(GregorianCalendar.from(endTimeUtc)) : null;
        }

        public static final class ZonedDateTimeJacksonDeserializer extends JsonDeserializer<ZonedDateTime> {
            @Override
            public ZonedDateTime deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JacksonException {
                ZonedDateTime ret = null;
                // Null JSON text leaves the result null instead of reaching the parsers.
                if (jsonParser != null && jsonParser.getText() != null) {
                    try {
                        // First tries ISO text that carries an offset or zone.
                        ret = ZonedDateTime.parse(jsonParser.getText());
                    } catch (DateTimeParseException e) {
                        try {
                            // Text with no offset or zone fails the zoned parse and is read here
                            // as a local date-time, then pinned to UTC.
                            LocalDateTime localDateTime = LocalDateTime.parse(jsonParser.getText());
                            ret = localDateTime.atZone(ZoneOffset.UTC);
                        } catch (DateTimeException ex) {
                            log.debug("Failed to parse date time from workspace scan: {}", jsonParser.getText());
                        }
                    }
                }
                return ret;
            }
        }
    }


}
