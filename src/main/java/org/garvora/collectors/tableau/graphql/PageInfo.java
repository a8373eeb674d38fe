/*
 * Carries the paging state returned with each connection page: whether more results follow and the
 * cursor to continue from.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class PageInfo implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * This is a Boolean object, not a primitive. null, which it holds when unset, is distinct from
     * false, and unboxing a null Boolean throws NullPointerException.
     */
    private Boolean hasNextPage;
    /**
     * Cursor of the last node in this page. It is the value a request's setAfter takes to continue
     * after this page.
     */
    private String endCursor;

    public PageInfo() {
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public String getEndCursor() {
        return endCursor;
    }

    public void setEndCursor(String endCursor) {
        this.endCursor = endCursor;
    }
}
