package org.garvora.collectors.jdbc;

import lombok.Value;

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
     * A database type: its kos:DatabaseType term and its default port (null where the schema gives none).
     */
    @Value
    public static class DatabaseTypeInfo {
        Resource databaseTypeResource;
        Integer defaultPort;
    }

    /**
     * The type named by its label (e.g. "postgresql"), or null for an unknown name.
     */
    public static DatabaseTypeInfo getDatabaseTypeInfo(String databaseType) {
        KosTerms.DatabaseTypeEnum type = KosTerms.DatabaseTypeEnum.lookup(databaseType);
        return type == null ? null
                : new DatabaseTypeInfo(type.getTerm(), getDefaultPort(AbstractBaseKosCollector.getKosSchemaModel(), type.getTerm()));
    }

    /**
     * The kos:DatabaseType term named by its label (e.g. "snowflake"), or null for an unknown name.
     */
    public static Resource getDatabaseTypeResource(String databaseType) {
        KosTerms.DatabaseTypeEnum type = KosTerms.DatabaseTypeEnum.lookup(databaseType);
        return type == null ? null : type.getTerm();
    }
}
