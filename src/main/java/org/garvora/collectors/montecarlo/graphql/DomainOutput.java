/*
 * Serializable bean holding a domain's uuid and name, the element type of the getAllDomains result
 * list. Both fields start null, and each setter stores its argument unchanged.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class DomainOutput implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uuid;
    private String name;

    public DomainOutput() {
    }

    public String getUuid() {
        return this.uuid;
    }
    public void setUuid(String uuid_) {
        this.uuid = uuid_;
    }

    public String getName() {
        return this.name;
    }
    public void setName(String name_) {
        this.name = name_;
    }
}
