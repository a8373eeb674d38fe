/*
 * Contract for the requestAlertAccess mutation, which takes a non-null alert id.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface RequestAlertAccessMutationResolver {


    AlertAccessRequestOutput requestAlertAccess(@NonNull String alertId) throws Exception;

}
