/*
 * The four abstract coin methods build IRI strings from individual database coordinates. The
 * default coin*Uri methods unpack a DatabaseAsset into those coordinates, in the order context,
 * subContext, location, id, and wrap each string as a Jena resource.
 */
package org.garvora.collectors.jdbc;

import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;

/**
 * Coins the IRIs of database objects from a DatabaseAsset, the same IRIs the default mints give.
 * KosTerms.StatefulGenerator implements it.
 */
public interface JdbcIriMint {

    String coinDatabaseTableIri(String context, String subcontext, String dblocation, String dbid, String schema, String table);

    String coinDatabaseColumnIri(String context, String subcontext, String dblocation, String dbid, String schema, String table, String column);

    /**
     * Routines are keyed by specific name, which JDBC uses to tell overloads of the same routine
     * name apart.
     */
    String coinDatabaseStoredProcedureIri(String context, String subcontext, String dblocation, String dbid, String schema, String specificName);

    String coinDatabaseFunctionIri(String context, String subcontext, String dblocation, String dbid, String schema, String specificName);

    /**
     * ResourceFactory.createResource builds a resource bound to no model; adding statements is
     * left to the caller.
     */
    default Resource coinTableUri(DatabaseAsset db, String schema, String table) {
        return ResourceFactory.createResource(coinDatabaseTableIri(db.getContext(), db.getSubContext(), db.getLocation(), db.getId(), schema, table));
    }

    default Resource coinColumnUri(DatabaseAsset db, String schema, String table, String column) {
        return ResourceFactory.createResource(coinDatabaseColumnIri(db.getContext(), db.getSubContext(), db.getLocation(), db.getId(), schema, table, column));
    }

    default Resource coinStoredProcedureUri(DatabaseAsset db, String schema, String specificName) {
        return ResourceFactory.createResource(coinDatabaseStoredProcedureIri(db.getContext(), db.getSubContext(), db.getLocation(), db.getId(), schema, specificName));
    }

    default Resource coinFunctionUri(DatabaseAsset db, String schema, String specificName) {
        return ResourceFactory.createResource(coinDatabaseFunctionIri(db.getContext(), db.getSubContext(), db.getLocation(), db.getId(), schema, specificName));
    }
}
