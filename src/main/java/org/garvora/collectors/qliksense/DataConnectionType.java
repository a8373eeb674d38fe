package org.garvora.collectors.qliksense;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.QlikSenseKosTerms;

/**
 * Enum representing the different types of data connections in Qlik Sense.
 */
public enum DataConnectionType {
    /**
     * These codes are the exact strings the lookup compares against. Changing one changes which
     * input values resolve.
     */
    ODBC("ODBC", QlikSenseKosTerms.ODBC_CONNECTION),
    OLEDB("OLEDB", QlikSenseKosTerms.OLEDB_CONNECTION),
    FOLDER("FOLDER", QlikSenseKosTerms.FOLDER_CONNECTION),
    INTERNET("INTERNET", QlikSenseKosTerms.INTERNET_CONNECTION),
    CUSTOM("CUSTOM", QlikSenseKosTerms.CUSTOM_CONNECTION);

    private final String connectionType;
    private final Resource connectionTypeResource;

    /**
     * Constructor for DataConnectionType enum.
     *
     * @param connectionType         the connection type as a string
     * @param connectionTypeResource the corresponding RDF resource
     */
    DataConnectionType(String connectionType, Resource connectionTypeResource) {
        this.connectionType = connectionType;
        this.connectionTypeResource = connectionTypeResource;
    }

    /**
     * Retrieves the Resource corresponding to the given connection type.
     *
     * @param connectionType the connection type as a string
     * @return the corresponding Resource, or null if not found
     */
    public static Resource getConnectionTypeResource(String connectionType) {
        // Matching is case-sensitive against the upper-case codes, so "odbc" yields null. A null
        // or unknown argument also returns null instead of throwing.
        return Arrays.stream(DataConnectionType.values()).filter(type -> type.getConnectionType().equals(connectionType)).map(DataConnectionType::getConnectionTypeResource).findFirst().orElse(null);
    }

    public String getConnectionType() {
        return connectionType;
    }

    public Resource getConnectionTypeResource() {
        return connectionTypeResource;
    }
}
