/*
 * Binds one page of a table listing, with the "tables" array filling value and "next_page_token"
 * filling continuationToken, the field names the other paginated wrappers here share.
 */
package org.garvora.collectors.microsoft.fabric.model.onelake;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.garvora.collectors.microsoft.fabric.model.PaginatedResponse;

/**
 * OneLake specific table response wrapper (uses "next_page_token" instead of "continuationToken")
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class OneLakeTables implements PaginatedResponse<OneLakeTable> {
    /**
     * The empty default keeps the list non-null when the key is absent from the response.
     */
    @JsonProperty("tables")
    private List<OneLakeTable> value = new ArrayList<>();
    
    @JsonProperty("next_page_token")
    private String continuationToken;
}
