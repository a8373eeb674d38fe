package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The body of a metadata scan request: the workspace ids.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkspacesRequestBody {
    private List<String> workspaces;
}
