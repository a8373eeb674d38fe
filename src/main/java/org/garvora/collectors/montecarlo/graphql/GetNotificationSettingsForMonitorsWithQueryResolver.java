/*
 * Declares a deprecated lookup of AccountNotificationSetting entries taking an mcon, a monitor
 * type list and a channel; only mcon is marked @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface GetNotificationSettingsForMonitorsWithQueryResolver {
    @Deprecated
    List<AccountNotificationSetting> getNotificationSettingsForMonitorsWith(
            @NonNull String mcon, List<String> monitorTypes, String channel) throws Exception;
}
