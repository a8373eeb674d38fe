package org.garvora.collectors.bigquery.common;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.garvora.collectors.jdbc.parsing.JSqlParser;

/**
 * SQL handling shared by the collectors that parse BigQuery SQL.
 */
public final class BigQueryCollectorContextUtil {

    private static final Pattern QUOTED_PATH = Pattern.compile("`([^`]*)`");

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
                ret = splitQuotedPaths(ret);
            } while (!ret.equals(previous));
        }
        return ret;
    };

    private BigQueryCollectorContextUtil() {
    }

    private static String splitQuotedPaths(String sql) {
        Matcher m = QUOTED_PATH.matcher(sql);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String name = m.group(1);
            int dot = name.indexOf('.');
            String rep = dot > 0 && dot < name.length() - 1
                    ? "`" + name.substring(0, dot) + "`.`" + name.substring(dot + 1) + "`"
                    : m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
