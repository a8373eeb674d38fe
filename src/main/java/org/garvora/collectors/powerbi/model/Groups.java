package org.garvora.collectors.powerbi.model;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * A list of Power BI workspaces. under "value".
 */
@NoArgsConstructor
public class Groups extends ArrayValueWrapper<Group> {

    public Groups(List<Group> value) {
        super(value);
    }
}
