package org.garvora.collectors.bigquery.common;

import java.util.function.Function;
import java.util.regex.Pattern;

import org.garvora.collectors.jdbc.parsing.JSqlParser;

/**
 * SQL handling shared by the collectors that parse BigQuery SQL.
 */
public final class BigQueryCollectorContextUtil {

    private static final Pattern QUOTED_PATH = Pattern.compile("`([^`.]+)\\.([^`]+)`");

    /**
     * The generic clean-up, then every backquoted path such as {@code `proj-a.sales.orders`}
     * is quoted part by part ({@code `proj-a`.`sales`.`orders`}) so that it parses as project,
     * dataset and table.
     */
    public static final Function<String, String> SQL_PREPROCESSOR = sql -> {
        String ret = JSqlParser.PRE_PROCESSOR.preProcessSql(sql);
        if (ret != null) {
            String previous;
            do {
                previous = ret;
                ret = QUOTED_PATH.matcher(ret).replaceAll("`$1`.`$2`");
            } while (!ret.equals(previous));
        }
        return ret;
    };

    private BigQueryCollectorContextUtil() {
    }
}
