package org.garvora.collectors.powerbi.model;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * A list of Power BI organizations. under "value".
 */
@NoArgsConstructor
public class Organizations extends ArrayValueWrapper<Organization> {

    public Organizations(List<Organization> value) {
        super(value);
    }
}
