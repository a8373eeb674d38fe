/*
 * Translates a chart-style code sent as text into its name, e.g. "2" to "Line", using a map built
 * once from the constants.
 */
package org.garvora.collectors.ssrs.model;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum KpiVisualization {

    NONE(0, "None"),
    BAR(1, "Bar"),
    LINE(2, "Line"),
    STEP(3, "Step"),
    AREA(4, "Area");

    private final int value;
    private final String name;

    KpiVisualization(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * toMap fails on a repeated key, so each constant needs its own code.
     */
    private static final Map<Integer, KpiVisualization> VALUE_MAP =
            Arrays.stream(values()).collect(Collectors.toMap(f -> f.value, f -> f));

    public static String fromStringValueToName(String strValue) {
        try {
            // An unmatched code like "5" and unparsable or null text both end in null.
            var kpiVisualization = VALUE_MAP.get(Integer.parseInt(strValue));
            if(kpiVisualization==null)
                return null;
            return kpiVisualization.name;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
