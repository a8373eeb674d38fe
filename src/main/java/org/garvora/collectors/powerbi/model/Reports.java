package org.garvora.collectors.powerbi.model;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * A list of Power BI reports. under "value".
 */
@NoArgsConstructor
public class Reports extends ArrayValueWrapper<Report> {

    public Reports(List<Report> value) {
        super(value);
    }
}
