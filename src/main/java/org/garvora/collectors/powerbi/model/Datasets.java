package org.garvora.collectors.powerbi.model;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * A list of Power BI semantic models. under "value".
 */
@NoArgsConstructor
public class Datasets extends ArrayValueWrapper<Dataset> {

    public Datasets(List<Dataset> value) {
        super(value);
    }
}
