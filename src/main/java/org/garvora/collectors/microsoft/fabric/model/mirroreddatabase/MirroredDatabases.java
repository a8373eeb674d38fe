/*
 * One page of mirrored databases; Jackson fills value with the items, empty when absent, and
 * continuationToken is null when the JSON gives none.
 */
package org.garvora.collectors.microsoft.fabric.model.mirroreddatabase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import org.garvora.collectors.microsoft.fabric.model.PaginatedResponse;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MirroredDatabases implements PaginatedResponse<MirroredDatabase> {
    private List<MirroredDatabase> value = new ArrayList<>();
    private String continuationToken;
}
