package org.garvora.collectors.powerbi.model;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * A list of Power BI dataflows. under "value".
 */
@NoArgsConstructor
public class Dataflows extends ArrayValueWrapper<Dataflow> {

    public Dataflows(List<Dataflow> value) {
        super(value);
    }
}
