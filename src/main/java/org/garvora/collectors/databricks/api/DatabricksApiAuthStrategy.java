package org.garvora.collectors.databricks.api;

import java.util.function.Supplier;

/**
 * How DatabricksApi signs its requests: a personal access token or a service principal's OAuth
 * tokens (workspace and account level).
 */
public interface DatabricksApiAuthStrategy {

    Supplier<String> getAuthenticationTokenSupplier();

    String computeAuthenticationTokenHeader();

    Supplier<String> getAccountLevelAuthenticationTokenSupplier();
}
