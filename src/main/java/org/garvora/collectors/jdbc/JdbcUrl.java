package org.garvora.collectors.jdbc;

import java.util.regex.Matcher;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;

/**
 * Host, port and database read from a JDBC URL.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class JdbcUrl {
    private String host;
    private Integer port;
    private String database;

    /**
     * Reads the named groups host, port and db of a matcher; null when the URL does not match.
     */
    public static JdbcUrl from(Matcher matcher) {
        if (!matcher.matches()) {
            return null;
        }
        String port = matcher.group("port");
        return new JdbcUrl(matcher.group("host"), StringUtils.isEmpty(port) ? null : Integer.valueOf(port),
                StringUtils.defaultIfEmpty(matcher.group("db"), null));
    }
}
