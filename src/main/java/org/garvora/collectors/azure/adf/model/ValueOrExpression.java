package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A property given either as a plain value or as an expression {"value": ..., "type": "Expression"};
 * a plain value has no type.
 */
@Data
@AllArgsConstructor
public class ValueOrExpression<T> {

    private T value;

    private String type;

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    @SuppressWarnings("unchecked")
    public static <T> ValueOrExpression<T> of(Object raw) {
        return raw instanceof Map<?, ?> map
                ? new ValueOrExpression<>((T) map.get("value"), (String) map.get("type"))
                : new ValueOrExpression<>((T) raw, null);
    }
}
