package org.garvora.collectors.powerbi.model;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * A list of Power BI apps. under "value".
 */
@NoArgsConstructor
public class Apps extends ArrayValueWrapper<App> {

    public Apps(List<App> value) {
        super(value);
    }
}
