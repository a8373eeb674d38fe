/*
 * Builds the URL query suffix for an asset search, made of a filter matching any of the listed
 * types plus a page size and a skip offset, with Lombok supplying the accessors.
 */
package org.garvora.collectors.informatica.cdi.api.query;

import com.google.common.net.UrlEscapers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

@Data
public class AssetQuery {
    private static final int DEFAULT_LIMIT_ELEMENTS = 200;

    private List<String> types = new ArrayList<>();
    private int limit = DEFAULT_LIMIT_ELEMENTS;
    private int skip = 0;

    public String toQueryString() {
        // An empty type list would leave the q filter empty, so it is rejected before any string
        // is built.
        if (types.isEmpty()) {
            throw new IllegalArgumentException("Types cannot be empty");
        }
        var typeIntersections = types
                .stream()
                .map(type -> "type==%s".formatted(type))
                .collect(Collectors.joining(" or "));
        // With types [A, B] and the defaults this gives ?q=type==A or type==B&limit=200&skip=0.
        // Fragment escaping then turns each space into %20 and leaves ?, = and & as they are.
        return UrlEscapers.urlFragmentEscaper().escape(
                "?q=%s&limit=%s&skip=%s".formatted(typeIntersections, limit, skip));
    }
}
