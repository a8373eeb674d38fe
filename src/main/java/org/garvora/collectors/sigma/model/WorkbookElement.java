package org.garvora.collectors.sigma.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WorkbookElement extends AbstractOrganizationObject {
    private String elementId;
    private String name;
    private String type;
    private String vizualizationType;
    private List<String> columns;

    /**
     * An element holds data when it has columns; text, images and controls have none.
     */
    public boolean isDataElement() {
        return columns != null && !columns.isEmpty();
    }
}
