package org.garvora.collectors.sdc.servicenow;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.glassfish.jersey.client.authentication.HttpAuthenticationFeature;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.sdc.servicenow.model.VaultChannelFinding;
import org.garvora.collectors.sdc.servicenow.model.VaultDiscoveryRequest;
import org.garvora.collectors.sdc.servicenow.model.VaultDiscoveryResponse;
import org.garvora.collectors.sdc.servicenow.model.VaultFinding;
import org.garvora.events.EventReporter;

/**
 * Jersey-based REST client for ServiceNow Vault Discovery API.
 *
 * <p>Implements the ServiceNow Vault Discovery endpoint
 * <code>/api/sn_dcg_app/v1/catalog/discover</code>, which identifies sensitive
 * data patterns (PII) in text.
 */
@Slf4j
public class ServiceNowVaultApi implements AutoCloseable {

	private static final String DISCOVER_ENDPOINT = "/api/sn_dcg_app/v1/catalog/discover";

	private final String baseUrl;
	private final Client client;
	private final EventReporter eventReporter;

	/**
	 * Creates a new ServiceNowVaultApi instance.
	 *
	 * @param baseUrl          Base URL of the ServiceNow instance (trailing slash stripped if present)
	 * @param username         ServiceNow username for basic auth
	 * @param password         ServiceNow password for basic auth
	 * @param eventReporter    Event reporter for logging warnings and errors
	 */
	public ServiceNowVaultApi(String baseUrl, String username, String password, EventReporter eventReporter) {
		this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
		this.eventReporter = eventReporter;

		HttpAuthenticationFeature auth = HttpAuthenticationFeature.basic(username, password);
		// One Jersey client serves every analyze and health-check call on this instance. It keeps
		// its resources until close().
		this.client = ClientBuilder.newClient()
				.register(auth);
	}

	/**
	 * Analyzes text for sensitive data patterns.
	 *
	 * @param request Vault discovery request containing text and channel
	 * @return list of VaultFinding objects with detected patterns, or empty list
	 */
	public List<VaultFinding> analyze(VaultDiscoveryRequest request) {
		final String url = baseUrl + DISCOVER_ENDPOINT;
		log.debug("Calling ServiceNow Vault Discovery API: {}", url);

		// Every path that does not yield findings leaves this empty list in place. That covers a
		// non-200 status, an error field, no match, no channel match and an exception. Callers
		// therefore never receive null.
		List<VaultFinding> result = Collections.emptyList();
		// try-with-resources closes the Response, which releases the connection even when
		// readEntity throws.
		try (Response response = client.target(url)
				.request(MediaType.APPLICATION_JSON)
				.post(Entity.json(request))) {
			if (response.getStatus() == 200) {
				VaultDiscoveryResponse vaultResponse = response.readEntity(VaultDiscoveryResponse.class);
				if (vaultResponse != null && vaultResponse.getResult() != null) {
					// A non-empty error wins over hasMatches. When both are set, the findings are
					// ignored and only a warning is reported.
					if (vaultResponse.getResult().getError() != null && !vaultResponse.getResult().getError().isEmpty()) {
						eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
								"Vault Discovery API returned error: " + vaultResponse.getResult().getError(),
								"See the log for more information.");
					} else if (vaultResponse.getResult().isHasMatches()) {
						List<VaultChannelFinding> channelFindings = vaultResponse.getResult().getChannelFindings();
						if (channelFindings != null && !channelFindings.isEmpty()) {
							// Only the first entry whose channel equals the request channel is
							// used, and entries for other channels are dropped. A null request
							// channel makes the lambda throw, and the catch below reports that as
							// a failed call.
							VaultChannelFinding channelFinding = channelFindings.stream()
									.filter(cf -> request.getChannel().equals(cf.getChannel()))
									.findFirst()
									.orElse(null);
							if (channelFinding != null && channelFinding.getFinding() != null) {
								result = channelFinding.getFinding();
							} else {
								log.debug("No findings for channel: {}", request.getChannel());
							}
						}
					} else {
						log.debug("No sensitive data patterns detected");
					}
				} else {
					eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
							"Vault Discovery API returned null or empty response",
							"See the log for more information.");
				}
			} else {
				// The body is read only so that it can appear in the warning text.
				String responseBody = response.readEntity(String.class);
				eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
						"Vault Discovery API returned status " + response.getStatus() + ": " + responseBody,
						"See the log for more information.");
			}
		} catch (Exception e) {
			eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
					"Vault Discovery API call failed: " + e.getMessage(),
					"See the log for more information.", e);
		}

		return result;
	}

	/**
	 * Performs a health check to verify API connectivity.
	 *
	 * @return true if API is reachable and responding
	 */
	public boolean isHealthy() {
		boolean result;
		try {
			// The fixed sample goes to the same endpoint as analyze. Only the HTTP status decides
			// health and the body is never parsed, so a 200 carrying an error field still counts
			// as healthy.
			VaultDiscoveryRequest testRequest = VaultDiscoveryRequest.builder()
					.text("test@example.com")
					.channel("sn_dcg_app.WDF Data Catalog")
					.build();

			final String url = baseUrl + DISCOVER_ENDPOINT;
			try (Response response = client.target(url)
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.json(testRequest))) {
				result = response.getStatus() == 200;
			}
		} catch (Exception e) {
			log.debug("Health check failed", e);
			result = false;
		}
		return result;
	}

	/**
	 * Closes the underlying Jersey client and releases resources.
	 */
	@Override
	public void close() {
		if (client != null) {
			client.close();
		}
	}
}
