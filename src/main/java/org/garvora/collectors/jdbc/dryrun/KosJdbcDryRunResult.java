package org.garvora.collectors.jdbc.dryrun;

import java.sql.DatabaseMetaData;
import java.util.List;

import lombok.Value;
import lombok.experimental.SuperBuilder;

import org.garvora.dryrun.KosDryRunResult;

/**
 * A dry run result that also carries the database metadata and the schemas that were listed.
 */
@Value
@SuperBuilder
public class KosJdbcDryRunResult extends KosDryRunResult {
    DatabaseMetaData databaseMetaData;
    List<String> schemas;
}
