/*
 * Supplies a picocli option that names a hostname mapping YAML file and turns it into a list of
 * mapping entries. getHostnameMapping either parses the option value as inline YAML or loads the
 * named file, in both cases through HostnameMappingConfigFile. It then takes the entries with
 * environment variables or system properties substituted into their hostnames. Missing or
 * unparsable input is reported as a configuration warning and then raised as a RuntimeException.
 * Original hostnames that collide, ignoring case, only produce warnings, and every entry stays in
 * the returned list.
 */
package org.garvora.collectors.tableau.hostname_mapping;

import com.google.common.annotations.VisibleForTesting;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import org.garvora.KosCollectorsTerms;
import org.garvora.events.LogbackEventReporter;
import org.yaml.snakeyaml.constructor.ConstructorException;
import org.yaml.snakeyaml.scanner.ScannerException;

import picocli.CommandLine;

/**
 * A mixin option to specify the host name mapping file.
 */
@Slf4j
@Getter
@Setter
public class HostnameMappingOptionMixin {

    /**
     * Picocli fills this field from the command line; it stays null when the option is absent, and
     * getHostnameMapping then returns an empty list.
     */
    @CommandLine.Option(names = {"--hostname-mapping-file"}, description = """
            A YAML file containing a list of Database hostnames mapped to desired canonical hostnames. The collector will use the canonical hostname in place of the \
            original-from hostname when coining database object IRIs.
            For example:
              mappingValues:
                - originalHostname: "db-server-01.company.local"
                  canonicalHostname: "db.company.com"
                - originalHostname: "analytics-db.internal"
                  canonicalHostname: "analytics.company.com"
            """)
    @VisibleForTesting
    private File mappingFile;

    /**
     * Get the Hostname Mapping from the mapping file.
     *
     * @return a list of hostname mapping values.
     */
    public List<HostnameMappingValue> getHostnameMapping() {
        List<HostnameMappingValue> hostnameMappingValues = Collections.emptyList();

        if (mappingFile != null) {
            // A non-existing "file" whose name starts with "mappingValues:" is treated as inline YAML content
            if (!mappingFile.exists() && mappingFile.getName().startsWith("mappingValues:")) {
                // The option text, taken from the File name, is read as YAML instead of being
                // opened as a file.
                HostnameMappingConfigFile mappingContent =HostnameMappingConfigFile.fromYamlString(mappingFile.getName());

                // Here a null parse result or a missing mappingValues list counts as unparsable
                // content.
                if (mappingContent == null || mappingContent.getHostnameMappingWithEnvironmentVariablesReplaced() == null) {
                    LogbackEventReporter.forSource(getClass())
                            .reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                                    "The specified host name mapping file content could not be parsed.",
                                    "Verify the file path and content of the host name mapping file and try again.",
                                    getClass());

                    throw new RuntimeException("The specified host name mapping file content could not be parsed.");
                }
                hostnameMappingValues = mappingContent.getHostnameMappingWithEnvironmentVariablesReplaced();

            } else {
                try {
                    HostnameMappingConfigFile mappingContent = HostnameMappingConfigFile.fromYamlFile(mappingFile);
                    // Unlike the inline branch, a null parse result is not an error: the method
                    // returns null, and the duplicate check below skips it.
                    hostnameMappingValues = mappingContent == null ? null : mappingContent.getHostnameMappingWithEnvironmentVariablesReplaced();
                } catch (FileNotFoundException e) {
                    LogbackEventReporter.forSource(getClass())
                            .reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                                    "The specified hostname mapping file file could not be found.",
                                    "Verify the file path of the host name mapping file and try again.",
                                    e,
                                    getClass());

                    throw new RuntimeException("The specified host name mapping file could not be found.", e);
                } catch (ScannerException | ConstructorException se) {
                    LogbackEventReporter.forSource(getClass())
                            .reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                                    "The specified host name mapping file could not be parsed.",
                                    "The specified host name mapping file content could not be parsed.",
                                    se,
                                    getClass());

                    throw new RuntimeException("The specified host name mapping file content could not be parsed.", se);
                }
            }

        }

        // A single entry cannot collide, so grouping runs only for two or more entries.
        if (hostnameMappingValues != null && hostnameMappingValues.size() > 1) {
            // Entries with a null original hostname are left out, and keys are lowercased, so
            // "DB.local" and "db.local" fall into one group.
            Map<String, List<HostnameMappingValue>> grouped = hostnameMappingValues.stream()
                    .filter(h -> h.getOriginalHostname() != null)
                    .collect(Collectors.groupingBy(h -> h.getOriginalHostname().toLowerCase()));
            grouped.forEach((key, list) -> {
                if (list.size() > 1) {
                    // The warning quotes the first entry's hostname as written, for example
                    // "DB.local" in the group above.
                    String original = list.get(0).getOriginalHostname();
                    LogbackEventReporter.forSource(getClass())
                            .reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                                    String.format("Duplicate original hostname '%s' found in hostname mapping file.", original),
                                    "Ensure that each original hostname is unique in the hostname mapping file.",
                                    getClass());
                }
            });
        }
        // Empty list without the option, null when the file yields no content or no mappingValues
        // list, otherwise the substituted entries.
        return hostnameMappingValues;
    }

}
