package org.garvora.collectors.microsoft.fabric.util;

import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.collectors.microsoft.fabric.FabricDatabaseInfo;
import org.garvora.collectors.microsoft.fabric.model.FabricResourceInfo;

/**
 * Look-ups in the maps of cataloged Fabric items and databases.
 */
public final class FabricResourceUtils {

    private static final Pattern GUID = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

    private FabricResourceUtils() {
    }

    /**
     * The database (of any host) whose warehouse or SQL endpoint item has the id, or null.
     */
    public static FabricDatabaseInfo findDatabaseInfoByArtifactId(Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost,
                                                                 String artifactId) {
        return databaseInfoByHost.values().stream()
                .flatMap(byName -> byName.values().stream())
                .filter(info -> Objects.equals(info.getFabricResourceId(), artifactId))
                .findFirst()
                .orElse(null);
    }

    public static boolean isMicrosoftGuidFormat(String id) {
        return id != null && GUID.matcher(id).matches();
    }

    /**
     * The id of the item of the type with the name in the workspace with the name, or null.
     */
    public static String findWorkspaceChildResourceByNames(Map<String, FabricResourceInfo> fabricResourcesById,
                                                           String workspaceName, String childName, Resource childType) {
        return fabricResourcesById.entrySet().stream()
                .filter(workspace -> workspaceName.equals(workspace.getValue().getName()))
                .map(workspace -> workspace.getKey())
                .flatMap(workspaceId -> fabricResourcesById.entrySet().stream()
                        .filter(child -> workspaceId.equals(child.getValue().getWorkspaceId())
                                && childName.equals(child.getValue().getName())
                                && child.getValue().getResource() != null
                                && child.getValue().getResource().hasProperty(RDF.type, childType)))
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(null);
    }
}
