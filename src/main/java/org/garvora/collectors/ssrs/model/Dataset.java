/*
 * A dataset catalog item that adds a has-parameters flag and a query timeout to
 * SSRSCommonRestResource. Lombok's builder and all-arguments constructor cover only these two
 * fields, and the hand-written constructors fill in the inherited id, name and path.
 */
package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@Builder
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dataset extends SSRSCommonRestResource {
    @JsonProperty("HasParameters")
    private boolean hasParameters;
    @JsonProperty("QueryExecutionTimeOut")
    private int queryExecutionTimeOut;

    /**
     * The match is case-sensitive on "DataSet", so an id containing "Dataset" returns false.
     */
    public boolean isIntegratedDataset() {
        return this.getId().contains("DataSet");
    }

    /**
     * The path is left unset here, so use the three-argument form when the path is known.
     */
    public Dataset(String id, String name) {
        super();
        setId(id);
        setName(name);
    }
    
    public Dataset(String id, String name, String path) {
        super();
        setId(id);
        setName(name);
        setPath(path);
    }
}
