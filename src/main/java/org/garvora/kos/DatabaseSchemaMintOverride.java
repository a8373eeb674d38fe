/*
 * Rewrites the location and database id of the given parameters through the configured lookup
 * maps, then mints the IRI from the rewritten values.
 */
package org.garvora.kos;

import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class DatabaseSchemaMintOverride extends DatabaseSchemaMint {

  @Getter
  @Setter
  private Map<String,String> hostnameNormalization = new HashMap<>();

  @Getter
  @Setter
  private Map<String,String> databaseIdNormalization = new HashMap<>();

  @Override
  public String coinIri(String iriBase, DatabaseSchemaIriParameters params) {
    // The caller's params object is changed in place, and this must happen before super.coinIri so
    // that the hash sees the normalized values.
    params.setDatabaseLocation(IriNormalizationUtil.normalizeHostname(params.getDatabaseLocation(), hostnameNormalization));
    params.setDatabaseId(IriNormalizationUtil.normalize(params.getDatabaseId(), databaseIdNormalization));
    return super.coinIri(iriBase, params);
  }
}
