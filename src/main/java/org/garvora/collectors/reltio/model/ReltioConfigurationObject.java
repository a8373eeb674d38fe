package org.garvora.collectors.reltio.model;

import lombok.Getter;
import lombok.Setter;

/**
 * An identified object of the Reltio tenant configuration with a name and a description.
 */
@Getter
@Setter
public abstract class ReltioConfigurationObject extends ReltioIdentifiedObject {

    private String name;

    private String description;
}
