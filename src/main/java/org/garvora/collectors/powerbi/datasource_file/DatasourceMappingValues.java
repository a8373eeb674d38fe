/*
 * Lombok data holder that wraps a list of datasource mapping entries.
 */
package org.garvora.collectors.powerbi.datasource_file;

import java.util.List;

import lombok.Data;

@Data
public class DatasourceMappingValues {

    private List<DatasourceMappingValue> datasources;
}
