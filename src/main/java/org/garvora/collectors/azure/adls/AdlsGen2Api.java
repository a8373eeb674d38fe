/*
 * Lists the storage accounts of the configured subscription through the Azure management API, then
 * lists the containers and blobs of each account through that account's blob service endpoint.
 * Management calls use the default token, while blob service calls ask for a token for the storage
 * resource and add x-ms-date and x-ms-version headers. Blob service replies are XML, parsed into
 * AdlsGen2XmlResource. Blob listings are paged: the caller passes back the marker from the
 * previous page to get the next one. The health check probes the storage account listing under the
 * key "primary", which the health check handler reads.
 */
package org.garvora.collectors.azure.adls;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.Response;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.azure.adls.model.AdlsGen2XmlResource;
import org.garvora.collectors.azure.adls.model.StorageAccount;
import org.garvora.collectors.azure.adls.model.StorageAccountContainer;
import org.garvora.collectors.azure.adls.model.StorageAccountResponse;
import org.garvora.collectors.azure.api.AbstractAzureApi;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;

@Slf4j
public class AdlsGen2Api extends AbstractAzureApi {

  /**
   * Sent as maxresults on each blob listing request, so one page holds at most 2000 blobs and
   * further pages need the marker.
   */
  private static final int AZURE_PAGINATION_LIMIT = 2000;
  private static final String ADLS_RESOURCE_URL = "https://management.azure.com/";
  private static final String ADLS_STORAGE_ACCOUNT_RESOURCE_URL = "https://storage.azure.com";

  /**
   * Management API version goes in the query string, whereas the blob service version is sent as
   * the x-ms-version header.
   */
  private static final String API_VERSION_PARAM = "?api-version=2023-01-01";

  private static final String STORAGE_SERVICE_VERSION = "2023-11-03";

  private static final String STORAGE_ACCOUNTS_PATH =
      "https://management.azure.com/subscriptions/%s/providers/Microsoft.Storage/storageAccounts"
          + API_VERSION_PARAM;
  protected static final String BLOB_BASE_URL = "https://%s.blob.core.windows.net/";
  private static final String CONTAINERS_PATH =
      "https://%s.blob.core.windows.net/?comp=list&include=metadata";
  private static final String BLOB_LIST_PATH =
      "https://%s.blob.core.windows.net/%s?restype=container&comp=list&include=metadata&maxresults="
          + AZURE_PAGINATION_LIMIT;

  /**
   * Reads the response stored under "primary" in getApiHealthCheck, so the two keys must match. A
   * null response passes. An error status throws, with the reason phrase, location and status code
   * in the message.
   */
  private static final Consumer<ApiHealthCheck> ADLSGEN2_HEALTH_CHECK_HANDLER =
      healthChecks -> {
        // check to see if any responses are irregular or failing, if so throw an exception
        // use healthChecks constructs to construct our exception and use the 'primary' api for
        // health checking.
        Response response = healthChecks.getResponseForHealthCheck("primary");
        if (response != null && httpErrorStatus(response)) {
          throw new CollectorException(
              "API health check failed the APIs may not be available at the moment, unable to continue. Please try again later. "
                  + (response.getStatusInfo() != null
                      ? response.getStatusInfo().getReasonPhrase()
                      : " ")
                  + "at "
                  + response.getLocation()
                  + ". HTTP error code "
                  + response.getStatus());
        }
      };

  private final AdlsGen2CollectorConfig config;

  public AdlsGen2Api(
      AdlsGen2CollectorConfig adlsGen2CollectorConfig,
      int maxRetries,
      long retryDelaySeconds,
      EventReporter eventReporter) {
    this(
        AbstractApi.getClientForContext(),
        adlsGen2CollectorConfig,
        ADLSGEN2_HEALTH_CHECK_HANDLER,
        maxRetries,
        retryDelaySeconds,
        eventReporter);
  }

  public AdlsGen2Api(
      AdlsGen2CollectorConfig adlsGen2CollectorConfig,
      int maxRetries,
      long retryDelaySeconds,
      int connectTimeoutMs,
      int readTimeoutMs,
      EventReporter eventReporter) {
    this(
        AbstractApi.getClientForContext(),
        adlsGen2CollectorConfig,
        ADLSGEN2_HEALTH_CHECK_HANDLER,
        maxRetries,
        retryDelaySeconds,
        connectTimeoutMs,
        readTimeoutMs,
        eventReporter);
  }

  /**
   * Falls back to a 30000 ms connect timeout and a 300000 ms read timeout, which is 30 seconds and
   * 5 minutes.
   */
  public AdlsGen2Api(
      Client client,
      AdlsGen2CollectorConfig adlsGen2CollectorConfig,
      Consumer<ApiHealthCheck> serverErrorHandler,
      int maxRetries,
      long retryDelaySeconds,
      EventReporter eventReporter) {
    this(
        client,
        adlsGen2CollectorConfig,
        serverErrorHandler,
        maxRetries,
        retryDelaySeconds,
        30000,
        300000,
        eventReporter);
  }

  public AdlsGen2Api(
      Client client,
      AdlsGen2CollectorConfig adlsGen2CollectorConfig,
      Consumer<ApiHealthCheck> serverErrorHandler,
      int maxRetries,
      long retryDelaySeconds,
      int connectTimeoutMs,
      int readTimeoutMs,
      EventReporter eventReporter) {
    super(
        client,
        serverErrorHandler,
        maxRetries,
        retryDelaySeconds,
        connectTimeoutMs,
        readTimeoutMs,
        eventReporter,
        adlsGen2CollectorConfig,
        ADLS_RESOURCE_URL,
        adlsGen2CollectorConfig.isDisableMaxRequestsWait());
    // Kept so the subscription id can be read when building the storage account listing URL.
    config = adlsGen2CollectorConfig;
  }

  /**
   * Picks the token audience from the enum. STORAGE_ACCOUNT resolves to the storage resource URL,
   * which blob service calls need instead of the management URL.
   */
  private Supplier<String> getAuthenticationTokenSupplier(AuthType authType) {
    return this.getDefaultAuthenticationTokenSupplierFor(authType.resourceUrl);
  }

  protected List<StorageAccount> getStorageAccounts() {

    // For example, subscription id "abc" gives
    // .../subscriptions/abc/providers/Microsoft.Storage/storageAccounts?api-version=2023-01-01.
    String storageAccountPath =
        String.format(
            STORAGE_ACCOUNTS_PATH,
            config.getSubscriptionId());
    return getStorageAccountResponse(storageAccountPath, StorageAccount.class);
  }

  protected List<StorageAccountContainer> getBlobContainers(final String storageAccountName) {
    String containersPath = String.format(CONTAINERS_PATH, storageAccountName);

    // The headers are wrapped in a supplier, so the date is formatted when getObject invokes it
    // rather than when this method runs.
    Supplier<Map<String, String>> customHeaders =
        () ->
            Map.of(
                "x-ms-date", getCurrentDateInRFC1123Format(),
                "x-ms-version", STORAGE_SERVICE_VERSION);
    String xmlString =
        getObject(
            getAuthenticationTokenSupplier(AuthType.STORAGE_ACCOUNT),
            containersPath,
            String.class,
            customHeaders);

    // A null body or a parse failure yields null here, and that is turned into an empty list
    // rather than passed to the caller.
    AdlsGen2XmlResource storageAccountResource = parseXmlResponse(xmlString);
    return storageAccountResource != null
        ? storageAccountResource.getContainerList()
        : Collections.emptyList();
  }

  protected AdlsGen2XmlResource getBlobs(
      String storageAccountName, String containerName, String marker, boolean isHnsEnabled) {
    String blobPath = String.format(BLOB_LIST_PATH, storageAccountName, containerName);
    Supplier<Map<String, String>> customHeaders =
        () ->
            Map.of(
                "x-ms-date", getCurrentDateInRFC1123Format(),
                "x-ms-version", "2023-11-03");

    // A null or empty marker asks for the first page. Any other marker is appended exactly as
    // given to continue from where the last page ended.
    if (marker != null && !marker.isEmpty()) {
      blobPath += "&marker=" + marker;
    }
    // Only accounts with a hierarchical namespace get the extra include=permissions parameter,
    // added alongside include=metadata from the base path.
    if (isHnsEnabled) {
      blobPath += "&include=permissions";
    }
    String xmlString =
        getObject(
            getAuthenticationTokenSupplier(AuthType.STORAGE_ACCOUNT),
            blobPath,
            String.class,
            customHeaders);

    return parseXmlResponse(xmlString);
  }

  /**
   * Builds a new SimpleDateFormat on every call because that class is not thread-safe. It uses the
   * US locale and GMT so that day and month names and the zone match the RFC 1123 layout the blob
   * service expects.
   */
  private static String getCurrentDateInRFC1123Format() {
    SimpleDateFormat dateFormat =
        new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    return dateFormat.format(new Date());
  }

  /**
   * Uses the management token. Items in the response's value list that are not instances of
   * objectClass are dropped, and a null response gives an empty list.
   */
  private <T> List<T> getStorageAccountResponse(String url, final Class<T> objectClass) {
    StorageAccountResponse adlsGen2Resource =
        getObject(() -> getAuthenticationToken(), url, StorageAccountResponse.class);
    final List<T> extractedList = Collections.emptyList();
    return adlsGen2Resource != null
        ? adlsGen2Resource.getValue().stream()
            .filter(n -> objectClass.isAssignableFrom(n.getClass()))
            .map(objectClass::cast)
            .collect(Collectors.toList())
        : extractedList;
  }

  /**
   * Registers a single endpoint under "primary": a GET for JSON on the same storage account
   * listing used by getStorageAccounts.
   */
  @Override
  public ApiHealthCheck getApiHealthCheck() {
    var healthCheckEndpoints = new HashMap<String, Supplier<Response>>();
    String storageAccountPath =
        String.format(STORAGE_ACCOUNTS_PATH, config.getSubscriptionId());
    healthCheckEndpoints.put(
        "primary",
        () ->
            getResponseFromGet(
                () -> getAuthenticationToken(),
                storageAccountPath,
                "application/json"));
    return new ApiHealthCheck(this, healthCheckEndpoints);
  }

  /**
   * Returns null for null input or unparseable XML. A parse failure is reported as a warning event
   * instead of being thrown, so callers must handle null.
   */
  private AdlsGen2XmlResource parseXmlResponse(String xmlData) {
    AdlsGen2XmlResource xmlResource = null;

    if (xmlData != null) {
      try {
        XmlMapper xmlMapper = new XmlMapper();
        xmlResource = xmlMapper.readValue(xmlData, AdlsGen2XmlResource.class);
      } catch (JsonProcessingException e) {
        eventReporter.reportEvent(
            KosCollectorEvent.builder()
                .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                .message("Error parsing XML response")
                .throwable(e)
                .source(getClass())
                .build());
      }
    }
    return xmlResource;
  }

  /**
   * Maps each kind of call to the resource URL used as the token audience: NORMAL to the
   * management endpoint, STORAGE_ACCOUNT to the storage endpoint.
   */
  public enum AuthType {
    NORMAL(ADLS_RESOURCE_URL),
    STORAGE_ACCOUNT(ADLS_STORAGE_ACCOUNT_RESOURCE_URL);

    private final String resourceUrl;

    AuthType(String resourceUrl) {
      this.resourceUrl = resourceUrl;
    }
  }
}
