/*
 * Splits a dataflow's section document into its shared queries and sorts each one. parse scans for
 * "shared Name =" headers. The text from the end of one header to the start of the next, or to the
 * end of the document, is that query's body, so a body is only stored once the following header is
 * found. Every body goes into tableExpressions and is then kept either as a parameter or as a
 * source parsed by PowerBIExpressionParser.
 */
package org.garvora.collectors.powerbi.model.dataflow;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;

import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.collectors.powerbi.parsing.ParameterDefinition;
import org.garvora.collectors.powerbi.parsing.PowerBIExpressionParser;
import org.garvora.events.EventReporter;

/**
 * The shared queries of a dataflow's section document ("section Section1; shared Name = ...;"):
 * their expressions and parsed sources by name, and the parameters among them.
 */
@Data
public class DataflowQueryExpressions {

    /**
     * A header must start the document or follow a ';', so the semicolon that closes the previous
     * query marks where its body ends. Group 1 is an optional [...] record before shared, and
     * group 2 is the name, plain or #"quoted".
     */
    private static final Pattern SHARED = Pattern.compile(
            "(?:^|;)\\s*(?:\\[([^;]*?)\\]\\s*)?shared\\s+(#\"(?:[^\"]|\"\")*\"|[A-Za-z_][\\w.]*)\\s*=");
    private static final Pattern NESTED = Pattern.compile("[\\[{][^\\[\\]{}]*[\\]}]");
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Za-z_]\\w*)\\s*=\\s*(?:\"((?:[^\"]|\"\")*)\"|([^,]*))");

    private final Map<String, String> tableExpressions = new HashMap<>();
    private final Map<String, DataSourceExpressionInfo> tableSources = new HashMap<>();
    private final Map<String, ParameterDefinition> parameters = new HashMap<>();
    /** The [attribute = value] annotations of the queries by name. */
    private final Map<String, Map<String, String>> tableAttributes = new HashMap<>();

    public static DataflowQueryExpressions parse(String document, EventReporter eventReporter) {
        DataflowQueryExpressions expressions = new DataflowQueryExpressions();
        Matcher m = SHARED.matcher(document);
        String name = null;
        int start = -1;
        while (true) {
            boolean found = m.find();
            if (name != null) {
                // The match starts at the ';' that closed this query. Only the last query, which
                // runs to the document end, can still carry a trailing semicolon to strip.
                String body = document.substring(start, found ? m.start() : document.length()).trim();
                expressions.add(name, body.endsWith(";") ? body.substring(0, body.length() - 1).trim() : body, eventReporter);
            }
            if (!found) {
                return expressions;
            }
            // #"My ""Q""" becomes My "Q": the leading #" and the closing quote are cut and doubled
            // quotes are undone.
            name = m.group(2).startsWith("#\"") ? m.group(2).substring(2, m.group(2).length() - 1).replace("\"\"", "\"") : m.group(2);
            start = m.end();
            if (m.group(1) != null) {
                expressions.tableAttributes.put(name, attributes(m.group(1)));
            }
        }
    }

    /**
     * The top-level attribute = value pairs of a record; nested records and lists are not read.
     */
    private static Map<String, String> attributes(String record) {
        String flat = record;
        String nested;
        do {
            nested = flat;
            // Each pass replaces the innermost [...] or {...} groups with "_", and repeating until
            // nothing changes flattens any depth. A = "x", B = [C = 1] ends as A = "x", B = _ and
            // yields A -> x and B -> _.
            flat = NESTED.matcher(nested).replaceAll("_");
        } while (!flat.equals(nested));
        Map<String, String> attributes = new HashMap<>();
        Matcher m = ATTRIBUTE.matcher(flat);
        while (m.find()) {
            attributes.put(m.group(1), m.group(2) != null ? m.group(2).replace("\"\"", "\"") : m.group(3).trim());
        }
        return attributes;
    }

    private void add(String name, String expression, EventReporter eventReporter) {
        // Parameters are kept here too, and a repeated name overwrites the earlier query.
        tableExpressions.put(name, expression);
        String value = PowerBIExpressionParser.parseParameter(expression);
        if (value != null) {
            parameters.put(name, ParameterDefinition.builder().name(name).value(value).build());
        } else {
            tableSources.put(name, PowerBIExpressionParser.parseSourceExpression(expression, eventReporter));
        }
    }
}
