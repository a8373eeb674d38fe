/*
 * Resolver contract producing a GenerateReport from report arguments; may throw any exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface GenerateReportMutationResolver {
    GenerateReport generateReport(@NonNull ReportArgumentsUnionInput input) throws Exception;
}
