/*
 * Implementing types expose a report type that is declared non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface ReportArgumentsInterface {

    @NonNull
    ReportTypeEnum getType();
}
