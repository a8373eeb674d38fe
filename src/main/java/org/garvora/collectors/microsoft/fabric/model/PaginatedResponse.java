/*
 * Common view of the paged wrappers: their records and continuation token.
 */
package org.garvora.collectors.microsoft.fabric.model;

import java.util.List;

public interface PaginatedResponse<T> {
    List<T> getValue();
    String getContinuationToken();
}
