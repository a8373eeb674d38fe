/*
 * Declares the accessors shared by data source input types; of these, only getType is marked
 * @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public
interface DataSourceInputInterface {
    public
    @NonNull
    DataSourceType getType();

    public
    String getConnectionType();

    public
    DataSourceSchema getSchema();

}
