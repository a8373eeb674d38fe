/*
 * Turns a service-account key, read from a file or a JSON string, into credentials and builds
 * BigQuery or Data Catalog policy tag clients from it, checking a system property for a host
 * override each time a client is built. A key file that is missing or unreadable becomes a
 * CollectorException. In getColumnFinder, an IOException while reading the JSON key is reported as
 * a warning and gives an empty list. TableNameParser splits dotted table references and does not
 * use the clients.
 */
package org.garvora.collectors.bigquery.common;

import com.google.api.gax.core.FixedCredentialsProvider;
import com.google.auth.oauth2.ServiceAccountCredentials;
import com.google.cloud.bigquery.BigQuery;
import com.google.cloud.bigquery.BigQueryOptions;
import com.google.cloud.bigquery.Table;
import com.google.cloud.bigquery.TableId;
import com.google.cloud.datacatalog.v1.PolicyTagManagerClient;
import com.google.cloud.datacatalog.v1.PolicyTagManagerSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import lombok.Getter;

import org.garvora.CollectorException;
import org.garvora.events.EventReporter;

/**
 * Builds the BigQuery and Data Catalog clients from a service-account key file, and splits table
 * names. The system properties {@code bigquery.host} and {@code datacatalog.host} (for example
 * {@code http://127.0.0.1:9050}) point the clients at another host; Google's hosts are the default.
 */
public final class BigQueryUtil {

    /**
     * Both properties are read each time a client is built, not cached, and an empty value counts
     * as unset.
     */
    public static final String BIGQUERY_HOST_PROPERTY = "bigquery.host";
    public static final String DATACATALOG_HOST_PROPERTY = "datacatalog.host";

    private BigQueryUtil() {
    }

    /**
     * Every call reads the key file again and builds a new client; a missing or unreadable file
     * throws CollectorException from readCredentials.
     */
    public static BigQuery getBigQueryService(File credentialFile) {
        BigQueryOptions.Builder options = BigQueryOptions.newBuilder()
            .setCredentials(readCredentials(credentialFile));
        String host = System.getProperty(BIGQUERY_HOST_PROPERTY);
        if (host != null && !host.isEmpty()) {
            options.setHost(host);
        }
        return options.build().getService();
    }

    public static PolicyTagManagerClient getPolicyTagManagerClient(File credentialFile) {
        try {
            // Uses the HTTP/JSON transport, and scopes the key's credentials to the policy tag
            // manager's default service scopes before fixing them as the provider.
            PolicyTagManagerSettings.Builder settings = PolicyTagManagerSettings.newHttpJsonBuilder()
                .setCredentialsProvider(FixedCredentialsProvider.create(readCredentials(credentialFile)
                    .createScoped(PolicyTagManagerSettings.getDefaultServiceScopes())));
            String host = System.getProperty(DATACATALOG_HOST_PROPERTY);
            if (host != null && !host.isEmpty()) {
                // The property value replaces the client's default endpoint.
                settings.setEndpoint(host);
            }
            return PolicyTagManagerClient.create(settings.build());
        } catch (IOException e) {
            throw new CollectorException("Error creating the Data Catalog policy tag client", e);
        }
    }

    /**
     * The column names of a BigQuery table (project = database, dataset = schema), read with the
     * service account of a credential JSON; empty when the table is not found.
     */
    public static List<String> getColumnFinder(String project, String dataset, String table, String credentialJson,
            EventReporter eventReporter) {
        // The JSON string is read as UTF-8 bytes, and try-with-resources closes the stream whether
        // or not the lookup succeeds.
        try (InputStream json = new java.io.ByteArrayInputStream(credentialJson.getBytes(StandardCharsets.UTF_8))) {
            BigQueryOptions.Builder options = BigQueryOptions.newBuilder()
                .setCredentials(ServiceAccountCredentials.fromStream(json));
            String host = System.getProperty(BIGQUERY_HOST_PROPERTY);
            if (host != null && !host.isEmpty()) {
                options.setHost(host);
            }
            // BigQuery's getTable returns null for a table that does not exist, which is the case
            // the next line turns into an empty list.
            Table found = options.build().getService().getTable(TableId.of(project, dataset, table));
            // A table with no schema also gives an empty list. Only top-level field names are
            // listed, in schema order, so nested record sub-fields do not appear.
            return found == null || found.getDefinition().getSchema() == null ? List.of()
                : found.getDefinition().getSchema().getFields().stream().map(f -> f.getName()).toList();
        } catch (IOException e) {
            eventReporter.reportWarning("Unable to read the BigQuery credentials for " + project + ": " + e.getMessage());
            return List.of();
        }
    }

    /**
     * Package-private and shared by both client builders. FileNotFoundException is caught before
     * IOException because it is a subclass, which lets the message name the missing file.
     */
    static ServiceAccountCredentials readCredentials(File credentialFile) {
        try (InputStream serviceAccountJsonStream = new FileInputStream(credentialFile)) {
            return ServiceAccountCredentials.fromStream(serviceAccountJsonStream);
        } catch (FileNotFoundException e) {
            throw new CollectorException("Credential file " + credentialFile + " not found", e);
        } catch (IOException e) {
            throw new CollectorException("Error reading service account credentials", e);
        }
    }

    /**
     * Splits a table reference such as {@code project.dataset.table} or {@code dataset.table}
     * (quoted with backquotes or not); the parts it lacks keep the given schema and project.
     */
    @Getter
    public static class TableNameParser {

        private String tableName;
        private String schemaName;
        private String projectName;

        public TableNameParser(String tableName, String schemaName, String projectName) {
            this.tableName = tableName;
            this.schemaName = schemaName;
            this.projectName = projectName;
        }

        /**
         * Overwrites the fields in place, so the getters return split names only after this call.
         * For example, `proj-a.sales.orders` gives table orders, schema sales and project proj-a,
         * while plain orders keeps the given schema and project. With more than three parts, only
         * the last three are used.
         */
        public void extractNameFromTable() {
            // Backquotes are removed first, so `proj-a`.`sales`.`orders` and `proj-a.sales.orders`
            // split into the same three parts.
            String[] parts = tableName.replace("`", "").split("\\.");
            tableName = parts[parts.length - 1];
            if (parts.length > 1) {
                schemaName = parts[parts.length - 2];
            }
            if (parts.length > 2) {
                projectName = parts[parts.length - 3];
            }
        }
    }
}
