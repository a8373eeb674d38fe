package org.garvora.collectors.jdbc.denodo;

import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.postgres.PostgresCollectorContext;

/**
 * Denodo VQL folds unquoted identifiers to lower case and keeps quoted ones as written, as
 * PostgreSQL does.
 */
public class DenodoCollectorContext extends PostgresCollectorContext {

    public DenodoCollectorContext() {
        super(KosTerms.DB_TYPE_DENODO);
    }
}
