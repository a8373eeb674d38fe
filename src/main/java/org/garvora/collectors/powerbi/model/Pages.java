package org.garvora.collectors.powerbi.model;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * A list of Power BI report pages. under "value".
 */
@NoArgsConstructor
public class Pages extends ArrayValueWrapper<Page> {

    public Pages(List<Page> value) {
        super(value);
    }
}
