/*
 * One page of a table listing; items come under JSON key data yet are stored in value, empty when
 * the key is absent.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tables implements PaginatedResponse<Table> {
    @JsonProperty("data")
    private List<Table> value = new ArrayList<>();
    private String continuationToken;
}
