package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.events.EventReporter;

/**
 * A connection from connection/search: the warehouse a logical table reads from.
 */
@Getter
@Setter
public class Connection {
    /**
     * ThoughtSpot warehouse types whose database type name differs from the lower-cased type.
     */
    private static final Map<String, String> DATABASE_TYPES = Map.of(
            "POSTGRES", "postgresql",
            "GOOGLE_BIGQUERY", "bigquery",
            "AMAZON_REDSHIFT", "redshift",
            "AZURE_SYNAPSE", "azuresynapse",
            "SAP_HANA", "saphana");

    private String id;
    private String name;
    @JsonProperty("data_warehouse_type")
    private String dataWarehouseType;
    private ConnectionDetails details;

    /**
     * The database type of the warehouse, or null (with a warning) when the type is missing or unknown.
     */
    public DatabaseTypeUtil.DatabaseTypeInfo getDatabaseType(EventReporter eventReporter) {
        DatabaseTypeUtil.DatabaseTypeInfo ret = null;
        if (dataWarehouseType != null) {
            ret = DatabaseTypeUtil.getDatabaseTypeInfo(DATABASE_TYPES.getOrDefault(dataWarehouseType,
                    dataWarehouseType.toLowerCase(Locale.ROOT)));
        }
        if (ret == null) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Unknown database type %s of connection %s; its tables and columns are cataloged without a database type."
                            .formatted(dataWarehouseType, name));
        }
        return ret;
    }
}
