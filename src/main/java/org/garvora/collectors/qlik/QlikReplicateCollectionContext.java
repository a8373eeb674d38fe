package org.garvora.collectors.qlik;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.collectors.qlik.dto.ServersResponse;
import org.garvora.collectors.qlik.dto.TaskExportResponse;
import org.garvora.kos.Database;
import org.garvora.kos.QlikReplicateEndpoint;
import org.garvora.kos.QlikReplicateServer;
import org.garvora.kos.QlikReplicateTask;

/**
 * What one collection run has read so far: the server list and the resources and task exports
 * cached by name (servers), by server and name (endpoints, tasks, exports, executions) or by
 * endpoint name and location (databases), in the order they were read.
 */
@Getter
public class QlikReplicateCollectionContext {
    @Setter
    private ServersResponse serversResponse;
    private final Map<String, QlikReplicateServer> serverCache = new LinkedHashMap<>();
    private final Map<String, QlikReplicateEndpoint> endpointCache = new LinkedHashMap<>();
    private final Map<String, QlikReplicateTask> taskCache = new LinkedHashMap<>();
    private final Map<String, TaskExportResponse> taskExportCache = new LinkedHashMap<>();
    private final Map<String, Resource> taskExecutionCache = new LinkedHashMap<>();
    private final Map<String, Database> databaseCache = new LinkedHashMap<>();
}
