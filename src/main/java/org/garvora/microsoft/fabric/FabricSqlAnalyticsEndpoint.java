/*
 * Extends the generic database generator with three Fabric string literals: the Fabric id, the
 * provisioning status and the SQL endpoint connection string. Each is set through setLiteral with
 * its MicrosoftFabricKosTerms term.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Database;

/**
 * Generator for a FabricSqlAnalyticsEndpoint resource.
 */
public interface FabricSqlAnalyticsEndpoint extends KosStatefulResourceGenerator, Database {

    /**
     * The cast returns this interface type so these setters can chain with each other.
     */
    default FabricSqlAnalyticsEndpoint fabricId(String literal) {
        return (FabricSqlAnalyticsEndpoint) setLiteral(MicrosoftFabricKosTerms.fabricId, literal);
    }

    default FabricSqlAnalyticsEndpoint provisioningStatus(String literal) {
        return (FabricSqlAnalyticsEndpoint) setLiteral(MicrosoftFabricKosTerms.provisioningStatus, literal);
    }

    default FabricSqlAnalyticsEndpoint sqlEndpointConnectionString(String literal) {
        return (FabricSqlAnalyticsEndpoint) setLiteral(MicrosoftFabricKosTerms.sqlEndpointConnectionString, literal);
    }
}
