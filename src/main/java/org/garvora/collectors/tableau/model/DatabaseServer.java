package org.garvora.collectors.tableau.model;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.tableau.TableauCollectorConfig;
import org.garvora.collectors.tableau.hostname_mapping.HostnameMappingValue;
import org.garvora.events.EventReporter;

/**
 * Database server of the Metadata API: host, port and connection type of an external database.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class DatabaseServer extends LegacyIdentifiableObject implements TableauConnection {

    private String hostName;

    private Integer port;

    private String connectionType;

    public static DatabaseServer from(org.garvora.collectors.tableau.graphql.DatabaseServer dto) {
        DatabaseServer ret = new DatabaseServer();
        ret.setId(dto.getId());
        ret.setLuid(dto.getLuid());
        ret.setName(dto.getName());
        ret.setHostName(dto.getHostName());
        ret.setPort(dto.getPort());
        ret.setConnectionType(dto.getConnectionType());
        return ret;
    }

    public Resource getDatabaseType(EventReporter eventReporter) {
        return TableauDatabaseTypeUtil.getDatabaseTypeForConnectionType(this, eventReporter);
    }

    /**
     * The port Tableau reports, else the default port of the server's database type; a server
     * with neither can't be located.
     */
    public Integer getResolvedPort(EventReporter eventReporter) {
        Integer resolved = port != null ? port
                : DatabaseTypeUtil.getDefaultPort(AbstractBaseKosCollector.getKosSchemaModel(), getDatabaseType(eventReporter));
        if (resolved == null) {
            throw new CollectorException("Database server %s (%s) has no port".formatted(hostName, connectionType));
        }
        return resolved;
    }

    /**
     * host:port, where the host is replaced by the canonical hostname of the first mapping whose
     * original hostname equals it (ignoring case).
     */
    public String getServerLocation(TableauCollectorConfig config, EventReporter eventReporter) {
        String host = hostName;
        List<HostnameMappingValue> mappings = config.getHostnameMappings();
        if (host != null && mappings != null) {
            host = mappings.stream()
                    .filter(m -> hostName.equalsIgnoreCase(m.getOriginalHostname()) && m.getCanonicalHostname() != null)
                    .map(HostnameMappingValue::getCanonicalHostname)
                    .findFirst().orElse(host);
        }
        return host + ":" + getResolvedPort(eventReporter);
    }
}
