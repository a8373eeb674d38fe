/*
 * Builds the paging suffix for job listing requests, for example ?rowLimit=200&offset=0 with the
 * defaults, with no escaping.
 */
package org.garvora.collectors.informatica.cdi.api.query;

import lombok.Data;

@Data
public class JobQuery {
    private static final int DEFAULT_LIMIT_ELEMENTS = 200;

    int rowLimit = DEFAULT_LIMIT_ELEMENTS;
    int offset = 0;

    public String toQueryString() {
        return "?rowLimit=" + rowLimit + "&offset=" + offset;
    }
}
