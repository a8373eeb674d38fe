package org.garvora.collectors.jdbc.redshift;

import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.postgres.PostgresCollectorContext;

/**
 * Redshift names identifiers as PostgreSQL does: unquoted ones fold to lower case.
 */
public class RedshiftCollectorContext extends PostgresCollectorContext {

    public RedshiftCollectorContext() {
        super(KosTerms.DB_TYPE_REDSHIFT);
    }
}
