/*
 * Binds a connection-manager XML element through Jackson XML annotations into nested objects, then
 * derives connection details from it. Accessors read through ObjectData to
 * ConnectionManagerDetails and return null, or an empty list, when either level is absent.
 * extractConnectionProperties splits the connection string into key=value pairs and derives host
 * and catalog from them. getFileDetails breaks one or more '|'-joined file paths into server,
 * directory and file-name parts. getDbResource maps the provider name to a database-type RDF
 * resource by substring matching.
 */
package org.garvora.collectors.ssis.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;

@Slf4j
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConnectionManager extends SsisExecutableResource {

    /**
     * Null when the XML lacks the element; every details accessor guards against that through
     * isConnectionManagerDetailsNull.
     */
    @JacksonXmlProperty(localName = "ObjectData", namespace = "www.microsoft.com/SqlServer/Dts")
    private ObjectData objectData;

    /**
     * Only one expression is bound, and getConnectionStringExpression uses it only when its Name
     * is exactly "ConnectionString".
     */
    @JacksonXmlProperty(localName = "PropertyExpression", namespace = "www.microsoft.com/SqlServer/Dts")
    private PropertyExpression propertyExpression;

    /**
     * Returns the static connection string from the details, never the expression value.
     */
    public String getConnectionString() {
        return !isConnectionManagerDetailsNull() ? objectData.getConnectionManagerDetails().getConnectionString() : null;
    }

    public String getConnectionStringExpression() {
        return propertyExpression != null && "ConnectionString".equals(propertyExpression.getName())
                ? propertyExpression.getValue() : null;
    }

    /**
     * The count is stored as text, so Integer.parseInt throws NumberFormatException on non-numeric
     * content such as " 3"; a missing value gives null.
     */
    public Integer getConnectRetryCount() {
        return !isConnectionManagerDetailsNull() && objectData.getConnectionManagerDetails().getConnectRetryCount() != null
                ? Integer.parseInt(objectData.getConnectionManagerDetails().getConnectRetryCount()) : null;
    }

    public Integer getConnectRetryInterval() {
        return !isConnectionManagerDetailsNull() && objectData.getConnectionManagerDetails().getConnectRetryInterval() != null
                ? Integer.parseInt(objectData.getConnectionManagerDetails().getConnectRetryInterval()) : null;
    }

    private boolean isConnectionManagerDetailsNull() {
        return objectData == null || objectData.getConnectionManagerDetails() == null;
    }

    /**
     * Compares case-insensitively against four file kinds, so "FlatFile" matches; a null creation
     * name makes every equalsIgnoreCase false.
     */
    public boolean isFlatFileConnection() {
        List<String> fileTypes = List.of("FLATFILE", "MULTIFLATFILE", "MULTIFILE", "FILE");
        return fileTypes.stream().anyMatch(fileType -> fileType.equalsIgnoreCase(getCreationName()));
    }

    public boolean isExcelConnection() {
        return "EXCEL".equalsIgnoreCase(getCreationName());
    }

    /**
     * Non-Excel connections return the raw connection string; Excel ones return the dataSource
     * derived by extractConnectionProperties.
     */
    public String getConnectionStringForFiles() {
        String connectString = getConnectionString();

        // The null check matters because extractConnectionProperties hands the string to
        // Pattern.matcher, which throws on null.
        if (connectString != null && isExcelConnection()) {
            // For Excel connections the file path is taken from the Data Source property
            ConnectionProperties connectionProperties = extractConnectionProperties();
            connectString = connectionProperties.dataSource;
        }

        return connectString;
    }

    public ConnectionProperties extractConnectionProperties() {
        Map<String, String> connStringParts = new HashMap<>();
        // A pair is captured only when a ';' follows it, so a trailing pair without a semicolon is
        // dropped. Example: "Provider=SQLNCLI11;Data Source=db01;User ID=app;" yields three
        // entries. A repeated key keeps its last value, and lookups below are case-sensitive.
        Pattern pattern = Pattern.compile("([\\w\\s]+)=([^\\;]+);");
        Matcher matcher = pattern.matcher(getConnectionString());
        while (matcher.find()) {
            final String key = matcher.group(1).trim();
            final String value = matcher.group(2).trim();
            connStringParts.put(key, value);
        }

        String dataSource = connStringParts.get("Data Source");
        String initialCatalog = connStringParts.get("Initial Catalog");

        // hostName defaults to the whole Data Source. When a '/' appears after position 0, the
        // part before it is host[:port]: "db01:1521/ORCL" gives host "db01" and, failing an
        // explicit catalog, catalog "ORCL". A '/' at index 0 leaves the value unchanged.
        String hostName = dataSource;
        if (dataSource != null) {
            int slashIndex = dataSource.indexOf("/");
            if (slashIndex > 0) {
                String hostAndPort = dataSource.substring(0, slashIndex);
                int colonIndex = hostAndPort.indexOf(':');
                if (colonIndex > 0) {
                    hostName = hostAndPort.substring(0, colonIndex);
                } else {
                    hostName = hostAndPort;
                }

                // An explicit Initial Catalog takes precedence over the text after the slash.
                if (initialCatalog == null) {
                    initialCatalog = dataSource.substring(slashIndex + 1);
                }
            }
        }

        // Keys not present in the map leave their fields null.
        return ConnectionProperties.builder()
                .provider(connStringParts.get("Provider"))
                .dataSource(hostName)
                .initialCatalog(initialCatalog)
                .integratedSecurity(connStringParts.get("Integrated Security"))
                .userId(connStringParts.get("User ID"))
                .build();
    }

    /**
     * Null or blank input returns an empty list; otherwise each '|'-separated path yields exactly
     * one entry, in input order.
     */
    public static List<FileConnectionProperties> getFileDetails(final String connectionString) {
        List<FileConnectionProperties> fileConnectionPropertiesList = new ArrayList<>();
        // localRegex needs a drive letter, colon and backslash at the start; networkFileRegex
        // needs two leading backslashes.
        final String localRegex = "(^[a-zA-Z]:)\\\\.*$";
        final String networkFileRegex = "^\\\\\\\\.*$";
        List<String> connectionList = new ArrayList<>();
        if (connectionString == null || connectionString.trim().isEmpty()) {
            return fileConnectionPropertiesList;
        }
        if (connectionString.contains("|")) {
            // String.split drops trailing empty segments, so "a|b|" gives two paths, while "a||b"
            // keeps an empty middle path.
            String[] connections = connectionString.split("\\|");
            connectionList.addAll(Arrays.stream(connections).toList());
        } else {
            connectionList.add(connectionString);
        }
        connectionList.forEach((String connStr) -> {
            String parentDirectory = "";
            String server = "";
            String filePath = "";
            String fileName;
            List<String> directoryNames = new ArrayList<>();

            // Example "C:\dir\sub\file.txt": group(1) is "C:" (length 2) and the last backslash
            // sits at index 10, so parentDirectory is "\dir\sub".
            if (Pattern.matches(localRegex, connStr)) {
                // Local drive path, e.g. "C:\dir\file.txt"
                server = "localhost";
                // Matching again with find() only recovers the drive group that Pattern.matches
                // has already confirmed.
                Pattern pattern = Pattern.compile(localRegex);
                Matcher matcher = pattern.matcher(connStr);
                if (matcher.find()) {
                    parentDirectory = connStr.substring(matcher.group(1).length(), connStr.lastIndexOf("\\"));
                }
            } else if (Pattern.matches(networkFileRegex, connStr)) {
                // UNC network path, e.g. "\\server\share\file.xlsx"
                server = connStr.substring(2, connStr.indexOf("\\", 2));
                // Example "\\srv\share\f.xlsx": server "srv", start index 5, last backslash at 11,
                // giving parentDirectory "\share". A UNC path with no backslash after the server
                // name, such as "\\srv", makes the substring above throw
                // StringIndexOutOfBoundsException. Paths of neither form keep server and
                // parentDirectory empty.
                parentDirectory = connStr.substring(("\\" + server).length() + 1, connStr.lastIndexOf("\\"));
            }
            // The file name is the text after the last backslash; forward slashes do not split it.
            int lastSlashIndex = connStr.lastIndexOf("\\");
            if (lastSlashIndex < 0) {
                fileName = connStr;
                filePath = "";
            } else {
                fileName = connStr.substring(lastSlashIndex + 1);
                if (!fileName.isEmpty()) {
                    // Subtracting one drops the separating backslash: "C:\dir\sub\file.txt" gives
                    // filePath "C:\dir\sub". A path ending in a backslash leaves fileName empty
                    // and filePath "".
                    filePath = connStr.substring(0, connStr.lastIndexOf(fileName) - 1);
                }
            }
            // Separators are normalised to the host's so that Paths.get can split the directory;
            // on Linux "\dir\sub" becomes "/dir/sub".
            if (System.getProperty("os.name").startsWith("Windows")) {
                parentDirectory = parentDirectory.replace('/', File.separatorChar);
            } else {
                parentDirectory = parentDirectory.replace('\\', File.separatorChar);
            }
            if (!parentDirectory.isEmpty()) {
                Path path = Paths.get(parentDirectory);
                // Iterating a Path visits its name elements without the root, so "/dir/sub" gives
                // ["dir", "sub"].
                path.forEach(pathPart -> directoryNames.add(pathPart.getFileName().toString()));
            }
            fileConnectionPropertiesList.add(FileConnectionProperties.builder()
                    .server(server)
                    .filePath(filePath)
                    .fileName(fileName)
                    .location(connStr)
                    .directoryNames(directoryNames.toArray(new String[0]))
                    .build());
        });
        return fileConnectionPropertiesList;
    }

    public List<FlatFileColumn> getFlatFileColumns() {
        // Callers get an empty list, not null, when the details are missing.
        return !isConnectionManagerDetailsNull() ? objectData.getConnectionManagerDetails().getFlatFileColumns() : new ArrayList<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ObjectData {
        /**
         * Wraps the inner ConnectionManager element that carries the actual settings.
         */
        @JacksonXmlProperty(localName = "ConnectionManager", namespace = "www.microsoft.com/SqlServer/Dts")
        private ConnectionManagerDetails connectionManagerDetails;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PropertyExpression {
        @JacksonXmlProperty(localName = "Name", namespace = "www.microsoft.com/SqlServer/Dts")
        private String name;

        /**
         * The value is the element's text content, while name comes from the Name property.
         */
        @JacksonXmlText
        private String value;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConnectionManagerDetails {
        @JacksonXmlProperty(localName = "ConnectRetryCount", namespace = "www.microsoft.com/SqlServer/Dts")
        private String connectRetryCount;

        @JacksonXmlProperty(localName = "ConnectRetryInterval", namespace = "www.microsoft.com/SqlServer/Dts")
        private String connectRetryInterval;

        @JacksonXmlProperty(localName = "ConnectionString", namespace = "www.microsoft.com/SqlServer/Dts")
        private String connectionString;

        @JacksonXmlProperty(localName = "FlatFileColumns", namespace = "www.microsoft.com/SqlServer/Dts")
        private List<FlatFileColumn> flatFileColumns = new ArrayList<>();
    }

    @EqualsAndHashCode(callSuper = true)
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FlatFileColumn extends SsisExecutableResource implements SsisGenericColumn {

        @JacksonXmlProperty(localName = "DataType", namespace = "www.microsoft.com/SqlServer/Dts")
        private String dataType;

        @JacksonXmlProperty(localName = "MaximumWidth", namespace = "www.microsoft.com/SqlServer/Dts")
        private String maximumWidth;

        @JacksonXmlProperty(localName = "ColumnDelimiter", namespace = "www.microsoft.com/SqlServer/Dts")
        private String columnDelimiter;

        @JacksonXmlProperty(localName = "TextQualified", namespace = "www.microsoft.com/SqlServer/Dts")
        private String textQualified;

        @JacksonXmlProperty(localName = "ColumnType", namespace = "www.microsoft.com/SqlServer/Dts")
        private String columnType;

        @Override
        public Integer getMaximumLength() {
            // Absent width gives null; non-numeric text throws NumberFormatException.
            return maximumWidth != null ? Integer.parseInt(maximumWidth) : null;
        }

        @Override
        public String getCanonicalDatatype() {
            return ColumnDatatype.getCanonicalDatatype(dataType);
        }

        @Override
        public String getName() {
            // The column name is the object name inherited from SsisExecutableResource.
            return getObjectName();
        }

    }

    @Getter
    @ToString
    public static class ConnectionProperties {
        private String provider;
        private String dataSource;
        private String initialCatalog;
        private String integratedSecurity;
        private String userId;

        /**
         * Fields are set only through this builder and exposed only through getters, so instances
         * do not change after construction.
         */
        @Builder
        ConnectionProperties(final String provider,
                             final String dataSource,
                             final String initialCatalog,
                             final String integratedSecurity,
                             final String userId) {
            this.provider = provider;
            this.dataSource = dataSource;
            this.initialCatalog = initialCatalog;
            this.integratedSecurity = integratedSecurity;
            this.userId = userId;
        }
    }


    @Getter
    @ToString
    @Builder
    public static class FileConnectionProperties {
        private String server;
        private String filePath;
        private String fileName;
        private String location;
        /**
         * Builder.Default keeps directoryNames an empty array rather than null when the builder is
         * not given one.
         */
        @Builder.Default
        private String[] directoryNames = new String[0];
    }

    /**
     * The checks run in order and the first match wins, so broad markers such as "ora" are tried
     * only after the SQL-server ones. Example: "SQLNCLI11.1" lowercases to contain "sqlncli" and
     * gives DB_TYPE_SQLSERVER, while "OraOLEDB.Oracle" falls through to DB_TYPE_ORACLE. An unknown
     * or missing provider gives null.
     */
    public Resource getDbResource() {
        Resource dbResource = null;
        String provider = getConnectionProvider();
        if (provider != null) {
            provider = provider.toLowerCase();
            if (provider.contains("sqloledb") || provider.contains("sqlncli") || provider.contains("msoledbsql")) {
                dbResource = KosTerms.DB_TYPE_SQLSERVER;
            } else if (provider.contains("oracle") || provider.contains("ora")) {
                dbResource = KosTerms.DB_TYPE_ORACLE;
            } else if (provider.contains("db2")) {
                dbResource = KosTerms.DB_TYPE_DB2;
            } else if (provider.contains("pgnp") || provider.contains("pgsql") || provider.contains("postgresql")) {
                dbResource = KosTerms.DB_TYPE_POSTGRESQL;
            } else if (provider.contains("myoledb") || provider.contains("mysql")) {
                dbResource = KosTerms.DB_TYPE_MYSQL;
            } else if (provider.contains("tdoledb") || provider.contains("teradata")) {
                dbResource = KosTerms.DB_TYPE_TERADATA;
            }
        }
        return dbResource;
    }

    /**
     * Only the creation name "OLEDB" (exact and case-sensitive) and names containing "ADO.NET"
     * yield a provider; every other kind gives null. The creation name must be non-null once the
     * details exist, since equals is called on it.
     */
    private String getConnectionProvider() {
        if (!isConnectionManagerDetailsNull()) {
            if (getCreationName().equals("OLEDB")) {
                // The provider is the "Provider" key of the parsed connection string; a null
                // string skips parsing, which would otherwise throw.
                return getConnectionString() != null ? extractConnectionProperties().provider : null;
            } else if (getCreationName().contains("ADO.NET")) {
                // For the ADO.NET connection manager, the creationName includes the provider name, for example:
                // "ADO.NET:System.Data.SqlClient.SqlConnection, System.Data, Version=4.0.0.0, Culture=neutral, PublicKeyToken=84f4da383bfce9b2"
                // Even though not as conveniently parsed, this information is still usable.
                return getCreationName();
            }
        }

        return null;
    }
}
