/*
 * Holds an SSRS item's idOrFilter and path, built through the Lombok builder. Each getter wraps a
 * possibly null field in Optional.
 */
package org.garvora.collectors.ssrs.api;

import java.util.Optional;

import lombok.Builder;

@Builder
public class SSRSItemReference {
    private final String idOrFilter;
    private final String itemPath;

    public Optional<String> getIdOrFilter(){
        return Optional.ofNullable(idOrFilter);
    }

    public Optional<String> getItemPath(){
        return Optional.ofNullable(itemPath);
    }
}
