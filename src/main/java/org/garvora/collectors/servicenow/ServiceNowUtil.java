package org.garvora.collectors.servicenow;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosTerms;
import org.garvora.util.KosCollectorUtil;

/**
 * Helpers shared by the ServiceNow collector and its Platform Analytics harvester.
 */
public final class ServiceNowUtil {

    private ServiceNowUtil() {
    }

    /**
     * Parses a {@code sys_created_on} / {@code sys_updated_on} value as a UTC date-time; null when
     * blank or not in the Table API's form.
     */
    public static ZonedDateTime parseSnTimestamp(String sysTimestamp) {
        try {
            return KosCollectorUtil.parseZonedDateTimeUsingTimeZone(StringUtils.trimToNull(sysTimestamp),
                    ZoneOffset.UTC.getId(), "yyyy-MM-dd HH:mm:ss");
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * The identifier of a user agent: the user_name when there is one, else the user's sys_id.
     */
    public static String agentIdentifierFrom(String userName, String userSysId) {
        return StringUtils.isNotBlank(userName) ? userName : userSysId;
    }

    /**
     * Returns the kos:Agent with the given identifier as kos:localId, made once per cache.
     */
    public static Resource getOrCreateAgentResource(String identifier, Map<String, Resource> agentCache, Model model) {
        return agentCache.computeIfAbsent(identifier, id -> model.createResource()
                .addProperty(RDF.type, KosTerms.Agent)
                .addProperty(KosTerms.localId, id));
    }
}
