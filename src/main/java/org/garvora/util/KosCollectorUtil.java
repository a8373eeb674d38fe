package org.garvora.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms;
import org.garvora.external_ontologies.PROV;

public class KosCollectorUtil {

    /**
     * Matches java.util.Date.toString() output. The English locale lets day and month names parse
     * under any default locale.
     */
    private static final DateTimeFormatter JAVA_DATE_TOSTRING_FORMATTER =
            DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);

    public static Literal getCollectorStartTime(Model kosCollectorRun) {
        return getPropertyFromCollectorExecution(kosCollectorRun, PROV.startedAtTime.asNode());
    }

    public static Literal getCollectorEndTime(Model kosCollectorRun) {
        return getPropertyFromCollectorExecution(kosCollectorRun, PROV.endedAtTime.asNode());
    }

    /**
     * Only the first CollectorExecution subject that find returns is used, and only its first
     * value for the predicate. Returns null if either is absent. A resource object instead of a
     * literal makes asLiteral throw.
     */
    private static Literal getPropertyFromCollectorExecution(Model kosCollectorRun, Node searchPredicate) {
        Literal ret = null;
        List<Triple> collectorExecutionTriples =
                kosCollectorRun.getGraph().find(Node.ANY, RDF.type.asNode(), KosCollectorsTerms.CollectorExecution.asNode()).toList();

        if (!collectorExecutionTriples.isEmpty()) {
            Resource collectorExecutionResource = kosCollectorRun.asRDFNode(collectorExecutionTriples.get(0).getSubject()).asResource();

            List<Triple> searchTriples =
                    kosCollectorRun.getGraph().find(collectorExecutionResource.asNode(), searchPredicate, Node.ANY).toList();

            if (!searchTriples.isEmpty()) {
                ret = kosCollectorRun.asRDFNode(searchTriples.get(0).getObject()).asLiteral();
            }
        }

        return ret;
    }

    public static Map<String, String> getCollectorExecutionOSProperties() {
        Map<String, String> ret = new HashMap<>();

        ret.put("os.name", System.getProperty("os.name"));
        ret.put("os.version", System.getProperty("os.version"));
        ret.put("os.arch", System.getProperty("os.arch"));

        return ret;
    }

    /**
     * Helper method that URL encodes the passed string reference.
     *
     * @param stringForEncoding URL string for encoding
     * @return the encoded string, or null if the passed string is null
     */
    public static String getUrlEncodedString(final String stringForEncoding) {
        String encodedString = null;

        // URLEncoder uses form encoding, where a space becomes '+' and a literal '+' becomes %2B.
        // The replace therefore only changes spaces: "a b+c" becomes "a%20b%2Bc".
        if (stringForEncoding != null) {
            // Use UTF-8 to safely encode a string, and space encoding of '+' to '%20'.
            encodedString = URLEncoder.encode(stringForEncoding, StandardCharsets.UTF_8).replace("+", "%20");
        }

        return encodedString;
    }

    /**
     * Returns null when the time or zone is empty or the zone is unknown to the JVM. Text that
     * does not match timePattern throws DateTimeParseException. The formatter's zone applies when
     * the pattern itself carries none.
     */
    public static ZonedDateTime parseZonedDateTimeUsingTimeZone(final String timeForConversion,
                                                                final String timeZone,
                                                                final String timePattern) {
        ZonedDateTime ret = null;

        if (!StringUtils.isEmpty(timeForConversion) &&
                !StringUtils.isEmpty(timeZone) && isValidTimeZone(timeZone)) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(timePattern).withZone(ZoneId.of(timeZone));
            ret = ZonedDateTime.parse(timeForConversion, formatter);
        }

        return ret;
    }

    public static ZonedDateTime parseZonedDateTime(final String timeForConversion) {
        ZonedDateTime ret = null;

        // Null or empty input returns null. The three formats are tried in order, and only the
        // last failure escapes the method.
        if (!StringUtils.isEmpty(timeForConversion)) {
            try {
                // First try to parse the time as an ISO 8601 date time string
                ret = ZonedDateTime.parse(timeForConversion);
            } catch (DateTimeParseException isoParseException) {
                // Second, try to parse the time as a Java date toString, which includes the zone name.
                try {
                    ret = ZonedDateTime.parse(timeForConversion, JAVA_DATE_TOSTRING_FORMATTER);
                } catch (DateTimeParseException javaDateToStringParseException) {
                    // Finally, cut the string to the length of the pattern below and parse it as a UTC time.
                    String trimmedTimeString = timeForConversion.substring(0, Math.min(timeForConversion.length(), "yyyy-MM-dd HH:mm:ss.SSS".length()));
                    // Cuts the input to 23 characters, the pattern's length, so extra fraction
                    // digits or a trailing zone are dropped. Shorter input is passed whole. A
                    // failure here throws DateTimeParseException out of this method.
                    ret = parseZonedDateTimeUsingTimeZone(trimmedTimeString, ZoneOffset.UTC.getId(), "yyyy-MM-dd HH:mm:ss.SSS");
                }
            }
        }

        return ret;
    }

    /**
     * First try to parse the time as an ISO 8601 date time string, if unable to
     * then try to parse using the passed parameters
     *
     * @param timeForConversion  The string with the timestamp to parse
     * @param timeZone           The Zone Id of the timestamp
     * @param timePattern        The formatter date/time pattern of the timestamp
     * @return The parsed date time as a {@link ZonedDateTime} object
     * @throws DateTimeException if there is a {@link DateTimeException} thrown
     */
    public static ZonedDateTime parseZonedDateTime(final String timeForConversion,
                                                   final String timeZone,
                                                   final String timePattern) throws DateTimeException {
        ZonedDateTime ret = null;

        // timeZone and timePattern are used only when ISO-8601 parsing fails. In that case the
        // fallback rules of parseZonedDateTimeUsingTimeZone apply.
        if (!StringUtils.isEmpty(timeForConversion)) {
            try {
                ret = ZonedDateTime.parse(timeForConversion);
            } catch (DateTimeParseException e) {
                ret = parseZonedDateTimeUsingTimeZone(timeForConversion, timeZone, timePattern);
            }
        }

        return ret;
    }

    /**
     * Checks if the time zone is defined in the JVM
     *
     * @param timeZone timezone under test
     * @return true if the time zone is valid, false otherwise
     */
    public static boolean isValidTimeZone(final String timeZone) {
        // Check the validity of a time zone using the JVM time zone registry
        try {
            // Unknown or malformed ids throw DateTimeException, and its subclass
            // ZoneRulesException, which map to false.
            ZoneId.of(timeZone);

            return true;
        } catch (DateTimeException e) {
            // TODO: LOG
            return false;
        }
    }

}
