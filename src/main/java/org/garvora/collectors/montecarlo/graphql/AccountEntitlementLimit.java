/*
 * Serializable model class with no fields; instances carry no data.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class AccountEntitlementLimit implements Serializable {

    private static final long serialVersionUID = 1L;

    public AccountEntitlementLimit() {
    }
}
