/*
 * Groups Data Fabric rows into maps so that lineage is resolved by key look-up. The rows link
 * through their reference fields: a connection metadata row names its connector, a connection data
 * row names its connection, variables are grouped under connection data, and dictionary rows are
 * grouped per table.
 */
package org.garvora.collectors.servicenow;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Getter;

import org.garvora.collectors.servicenow.api.model.DFConnectionAttribute;
import org.garvora.collectors.servicenow.api.model.DFConnectionData;
import org.garvora.collectors.servicenow.api.model.DFConnectionMetadata;
import org.garvora.collectors.servicenow.api.model.DFConnectionVariable;
import org.garvora.collectors.servicenow.api.model.DFConnector;
import org.garvora.collectors.servicenow.api.model.DFDataDictionary;

/**
 * The Data Fabric records the lineage of Data Fabric tables is resolved from, loaded once by
 * ServiceNowApi.getDataFabricLineageContext and keyed for look-up.
 */
@Getter
@Builder
public class DataFabricLineageContext {
    /**
     * None of these fields has a builder default, so any map left unset when building is null, not
     * empty.
     */
    private final Map<String, DFConnector> connectorsBySysId;
    private final Map<String, DFConnectionMetadata> connectionsBySysId;
    private final Map<String, DFConnectionMetadata> connectionsByName;
    private final Map<String, DFConnectionData> connectionDataByMetadataSysId;
    private final Map<String, List<DFConnectionAttribute>> attributesByConnectionMetadata;
    private final Map<String, List<DFConnectionVariable>> variablesByConnectionData;
    private final Map<String, List<DFDataDictionary>> dataDictionaryByTable;
}
