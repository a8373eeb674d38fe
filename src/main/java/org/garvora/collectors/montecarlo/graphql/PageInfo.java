/*
 * Carries one page's paging state from a connection response, whether another page follows and the
 * cursor where this page ends, through plain accessors with no checks.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class PageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts false, so an instance never set reports that no next page exists.
     */
    private boolean hasNextPage;
    private String endCursor;

    public PageInfo() {
    }

    public boolean getHasNextPage() {
        return this.hasNextPage;
    }
    public void setHasNextPage(boolean hasNextPage_) {
        this.hasNextPage = hasNextPage_;
    }

    public String getEndCursor() {
        return this.endCursor;
    }
    public void setEndCursor(String endCursor_) {
        this.endCursor = endCursor_;
    }
}
