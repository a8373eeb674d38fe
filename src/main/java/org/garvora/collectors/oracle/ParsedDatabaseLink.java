package org.garvora.collectors.oracle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Value;

/**
 * A --linked-host value, host[/database][:port]; the port defaults to 1521.
 */
@Value
public class ParsedDatabaseLink {

    private static final Pattern LINK_INFO = Pattern.compile("([^/:]+)(?:/([^:]+))?(?::(\\d+))?");

    String host;
    String port;
    String dbName;

    /**
     * Null when the value does not have the host[/database][:port] form.
     */
    public static ParsedDatabaseLink parsedDatabaseLinkInfo(String linkInfo) {
        Matcher m = linkInfo == null ? null : LINK_INFO.matcher(linkInfo.trim());
        if (m == null || !m.matches()) {
            return null;
        }
        return new ParsedDatabaseLink(m.group(1), m.group(3) != null ? m.group(3) : OracleUtil.DEFAULT_PORT, m.group(2));
    }
}
