package org.garvora.collectors.ssis.model.xml;

import java.util.Map;

import org.garvora.events.EventReporter;

/**
 * The type codes of DTS:VariableValue's DataType attribute (the .NET TypeCode values) by type name.
 */
public final class VariableDatatype {

    private static final Map<String, String> NAMES = Map.ofEntries(
            Map.entry("2", "Int16"), Map.entry("3", "Int32"), Map.entry("4", "Single"), Map.entry("5", "Double"),
            Map.entry("6", "Decimal"), Map.entry("7", "DateTime"), Map.entry("8", "String"), Map.entry("11", "Boolean"),
            Map.entry("13", "Object"), Map.entry("14", "Decimal"), Map.entry("16", "SByte"), Map.entry("17", "Byte"),
            Map.entry("18", "Char"), Map.entry("19", "UInt32"), Map.entry("20", "Int64"), Map.entry("21", "UInt64"));

    private VariableDatatype() {
    }

    /** The type name for a code; an unknown code is reported and returned as it is. */
    public static String getStringValue(String dataType, EventReporter eventReporter) {
        if (dataType == null) {
            return null;
        }
        String name = NAMES.get(dataType);
        if (name == null) {
            eventReporter.reportWarning("Unknown SSIS variable data type " + dataType);
            return dataType;
        }
        return name;
    }
}
