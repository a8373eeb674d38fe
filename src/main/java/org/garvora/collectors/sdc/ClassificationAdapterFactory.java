/*
 * Picks and checks a classification adapter in a single static call. The selector chooses the
 * implementation, the adapter's constructor may reject the configuration, and a health probe must
 * pass before the adapter is returned. Each failure ends as one Configuration error event and a
 * null result.
 */
package org.garvora.collectors.sdc;

import org.apache.commons.lang3.StringUtils;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.sdc.privateai.PrivateAiClassificationAdapter;
import org.garvora.collectors.sdc.servicenow.ServiceNowVaultClassificationAdapter;
import org.garvora.events.EventReporter;

/**
 * Chooses the adapter named by the configuration's provider selector ("private-ai" when none is
 * given). An unknown selector, an invalid configuration or a service that does not answer is
 * reported as an error and gives no adapter, so classification is skipped.
 */
public final class ClassificationAdapterFactory {

    private ClassificationAdapterFactory() {
    }

    public static ClassificationAdapter createAdapter(ClassificationAdapterConfiguration configuration, EventReporter eventReporter) {
        // A null or blank provider falls back to the private-ai selector, so a configuration
        // without a provider still gets that adapter.
        String selector = StringUtils.defaultIfBlank(configuration.getProvider(), PrivateAiClassificationAdapter.PROVIDER_SELECTOR);
        ClassificationAdapter adapter = null;
        String error;
        try {
            if (PrivateAiClassificationAdapter.PROVIDER_SELECTOR.equals(selector)) {
                adapter = new PrivateAiClassificationAdapter(configuration, eventReporter);
            } else if (ServiceNowVaultClassificationAdapter.PROVIDER_SELECTOR.equals(selector)) {
                adapter = new ServiceNowVaultClassificationAdapter(configuration, eventReporter);
            }
            // An adapter that is still null means an unknown selector, e.g. "other", and the
            // message lists both known selectors. Otherwise a failed isHealthy probe names the
            // base URL, and a healthy adapter leaves error null.
            error = adapter == null ? "Unknown sensitive data classification provider '%s'; known: %s, %s.".formatted(selector,
                    PrivateAiClassificationAdapter.PROVIDER_SELECTOR, ServiceNowVaultClassificationAdapter.PROVIDER_SELECTOR)
                    : adapter.isHealthy() ? null : "The sensitive data classification service at %s does not answer.".formatted(configuration.getBaseUrl());
        } catch (ConfigurationException e) {
            // A constructor that rejects the configuration throws ConfigurationException, and its
            // message becomes the reported error.
            error = e.getMessage();
        }
        if (error != null) {
            eventReporter.reportError(CollectorExecutionMessageTypeEnum.Configuration, error,
                    "Check the classification provider, base URL and credentials.", null, ClassificationAdapterFactory.class);
            // Callers get null rather than an exception and must check for it before classifying.
            return null;
        }
        return adapter;
    }
}
