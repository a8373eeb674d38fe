package org.garvora.collectors.jdbc;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosTerms;

public final class DatabaseTypeUtil {

    private DatabaseTypeUtil() {
    }

    /**
     * The kos:defaultPort the schema model gives the database type, or null.
     */
    public static Integer getDefaultPort(Model kosSchemaModel, Resource databaseType) {
        Statement statement = kosSchemaModel.getProperty(databaseType, KosTerms.defaultPort);
        return statement == null ? null : statement.getInt();
    }

    /**
     * The kos:defaultPort of the database type named by its label (e.g. "snowflake"), or null.
     */
    public static Integer getDatabaseTypeDefaultPort(String databaseType) {
        KosTerms.DatabaseTypeEnum type = KosTerms.DatabaseTypeEnum.lookup(databaseType);
        return type == null ? null : getDefaultPort(AbstractBaseKosCollector.getKosSchemaModel(), type.getTerm());
    }

    /**
     * The database type named by its label (e.g. "postgresql", case-insensitive) with its resource
     * and default port, or null for an unknown label.
     */
    public static DatabaseTypeInfo getDatabaseTypeInfo(String databaseType) {
        KosTerms.DatabaseTypeEnum type = databaseType == null ? null
                : KosTerms.DatabaseTypeEnum.lookup(databaseType.toLowerCase(java.util.Locale.ROOT));
        return type == null ? null : new DatabaseTypeInfo(type.getTerm(),
                getDefaultPort(AbstractBaseKosCollector.getKosSchemaModel(), type.getTerm()));
    }

    @lombok.Value
    public static class DatabaseTypeInfo {
        Resource databaseTypeResource;
        Integer defaultPort;
    }
}
