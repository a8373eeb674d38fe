/*
 * A data source catalog item that Jackson reads from JSON with capitalized keys. It adds
 * connection, credential and type details to the fields inherited from ReportServerItem. Lombok
 * generates accessors, equality and a no-argument constructor, and its equality includes the
 * superclass fields.
 */
package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataSource extends ReportServerItem {
    @JsonProperty("Roles")
    private List<String> roles;
    @JsonProperty("IsEnabled")
    private boolean isEnabled;
    @JsonProperty("ConnectionString")
    private String connectionString;
    @JsonProperty("IsOriginalConnectionStringExpressionBased")
    private boolean isOriginalConnectionStringExpressionBased;
    @JsonProperty("IsConnectionStringOverridden")
    private boolean isConnectionStringOverridden;
    @JsonProperty("DataSourceType")
    private String dataSourceType;
    @JsonProperty("CredentialRetrieval")
    private String credentialRetrieval;
    @JsonProperty("IsReference")
    private boolean isReference;
    @JsonProperty("DataSourceSubType")
    private String dataSourceSubType;
    /**
     * Kept as a raw JsonNode so that a string, an object or an array all deserialize without a
     * fixed type.
     */
    @JsonProperty("DataModelDataSource")
    private JsonNode dataModelDataSource;
    @JsonProperty("CredentialInServer")
    private String credentialInServer;

    /**
     * This is a case-sensitive substring test on the id, so an id holding "datasource" in lower
     * case returns false. If getId() returns null, the contains call throws NullPointerException.
     */
    public boolean isIntegratedDataSource() {
        return this.getId().contains("DataSource");
    }

    /**
     * Declared by hand, so Lombok does not generate this getter. A textual node comes back as its
     * plain text, without quotes. Any other node comes back as serialized JSON, for example
     * {"a":1}. If the field was never set, the result is null.
     */
    public String getDataModelDataSource() {
        if (dataModelDataSource != null) {
            if (dataModelDataSource.isTextual()) {
                return dataModelDataSource.asText();
            }
            return dataModelDataSource.toString();
        }
        return null;
    }

    /**
     * The id, name and path are set through inherited setters. Every boolean field stays false and
     * every other field stays null.
     */
    public DataSource(String id, String name, String path) {
        super();
        setId(id);
        setName(name);
        setPath(path);
    }
}
