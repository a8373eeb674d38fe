package org.garvora.collectors.microsoft.fabric.pipeline;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.events.EventReporter;

/**
 * Resolution of the pipeline expressions of dataset fields.
 */
public final class DataPipelineUtil {

    /**
     * @pipeline().parameters.name or @variables('name'), optionally inside @{...}.
     */
    private static final Pattern REFERENCE = Pattern.compile(
            "@\\{?\\s*(?:pipeline\\(\\)\\.parameters\\.(\\w+)|variables\\('([^']+)'\\))\\s*}?");

    private DataPipelineUtil() {
    }

    /**
     * The value with each parameter or variable reference replaced by its value; a reference
     * without a value is left as it is, with a warning.
     */
    public static String resolveDynamicReferences(String value, Map<String, Object> variables, Map<String, Object> parameters,
                                                  EventReporter eventReporter) {
        if (value == null || !value.contains("@")) {
            return value;
        }
        Matcher matcher = REFERENCE.matcher(value);
        StringBuilder resolved = new StringBuilder();
        while (matcher.find()) {
            Object replacement = matcher.group(1) != null ? parameters.get(matcher.group(1)) : variables.get(matcher.group(2));
            if (replacement == null) {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to resolve the pipeline reference " + matcher.group());
            }
            matcher.appendReplacement(resolved, Matcher.quoteReplacement(replacement != null ? replacement.toString() : matcher.group()));
        }
        matcher.appendTail(resolved);
        return resolved.toString();
    }
}
