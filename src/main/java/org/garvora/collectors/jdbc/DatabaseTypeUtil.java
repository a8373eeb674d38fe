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
}
