/*
 * Maps numeric KPI value-format codes, received as text, to their display names through a lookup
 * map built once from the constants.
 */
package org.garvora.collectors.ssrs.model;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum KpiValueFormat {

    GENERAL(0, "General"),
    ABBREVIATED(1, "Abbreviated"),
    DEFAULT_CURRENCY(2, "DefaultCurrency"),
    DEFAULT_CURRENCY_WITH_DECIMALS(3, "DefaultCurrencyWithDecimals"),
    ABBREVIATED_DEFAULT_CURRENCY(4, "AbbreviatedDefaultCurrency"),
    PERCENT(5, "Percent"),
    PERCENT_WITH_DECIMALS(6, "PercentWithDecimals");

    private final int value;
    private final String name;

    KpiValueFormat(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Keyed by each constant's code; toMap throws on duplicate keys, so codes must stay distinct.
     */
    private static final Map<Integer, KpiValueFormat> VALUE_MAP =
            Arrays.stream(values()).collect(Collectors.toMap(f -> f.value, f -> f));

    public static String fromStringValueToName(String strValue) {
        try {
            // Non-numeric or null input makes parseInt throw and returns null, as does an unknown
            // code such as "7"; "6" yields "PercentWithDecimals".
            var valueFormat= VALUE_MAP.get(Integer.parseInt(strValue));
            if(valueFormat==null)
                return null;
            return valueFormat.name;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
