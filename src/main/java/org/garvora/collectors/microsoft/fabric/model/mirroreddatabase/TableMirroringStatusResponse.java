/*
 * A page of per-table statuses under key data, empty when absent, plus continuationToken; it is
 * not a PaginatedResponse.
 */
package org.garvora.collectors.microsoft.fabric.model.mirroreddatabase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class TableMirroringStatusResponse {
    private List<TableMirroringStatus> data = new ArrayList<>();
    private String continuationToken;
}
