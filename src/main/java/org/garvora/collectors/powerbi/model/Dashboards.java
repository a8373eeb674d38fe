package org.garvora.collectors.powerbi.model;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * A list of Power BI dashboards. under "value".
 */
@NoArgsConstructor
public class Dashboards extends ArrayValueWrapper<Dashboard> {

    public Dashboards(List<Dashboard> value) {
        super(value);
    }
}
