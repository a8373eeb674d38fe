package org.garvora.collectors.tableau.hostname_mapping;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.garvora.util.EnvironmentVariableUtil;
import org.garvora.util.yaml.CustomConstructor;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.ConstructorException;

/**
 * Host name mapping file content.
 */
@Slf4j
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public final class HostnameMappingConfigFile {

    /**
     * Both load methods parse with this one instance, with this class as the root type, so they
     * return a HostnameMappingConfigFile directly.
     */
    private static final Yaml YAML = new Yaml(new CustomConstructor(HostnameMappingConfigFile.class, new LoaderOptions()));

    private List<HostnameMappingValue> mappingValues;

    /**
     * Create an populate Hostname ampping configuration file content instance from its file resource.
     * @param file - Hostname mapping file resource.
     * @return - an instance of Hostname mapping configuration file content.
     * @throws FileNotFoundException - thrown in case the mapping file resource does not exist.
     * @throws ConstructorException - thrown on file content format error.
     */
    public static HostnameMappingConfigFile fromYamlFile(final File file) throws FileNotFoundException, ConstructorException {
        // An empty file loads as null rather than as an instance, and callers must handle that.
        final FileInputStream inputStream = new FileInputStream(file);
        try {
            return YAML.load(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                log.warn("Could not close hostname mapping file {}", file, e);
            }
        }
    }

    /**
     * Create an populate Hostname ampping configuration file content instance from its YAML string.
     * @param yaml - Hostname mapping file YAML string.
     * @return - an instance of Hostname mapping configuration file content.
     */
    public static HostnameMappingConfigFile fromYamlString(final String yaml) {
        return YAML.load(yaml);
    }

    /**
     * Get host name mapping with the environment variables replaced in it. Substitutes environment variables or system
     * properties in the non-empty host names of the list.
     * @return - mapping values.
     */
    public List<HostnameMappingValue> getHostnameMappingWithEnvironmentVariablesReplaced() {
        // A document without a mappingValues key leaves this null, and null is returned as is.
        if (mappingValues != null) {
            // Entries are rewritten in place, so the returned list is the stored list holding the
            // substituted names.
            mappingValues.forEach(mappingValue ->{
               // Null or empty host names are left untouched rather than passed to substitution.
               if (!StringUtils.isEmpty(mappingValue.getOriginalHostname())) {
                   mappingValue.setOriginalHostname(EnvironmentVariableUtil.replaceEnvironmentVariablesOrSystemProperties(mappingValue.getOriginalHostname()));
               }
               if (!StringUtils.isEmpty(mappingValue.getCanonicalHostname())) {
                   mappingValue.setCanonicalHostname(EnvironmentVariableUtil.replaceEnvironmentVariablesOrSystemProperties(mappingValue.getCanonicalHostname()));
               }
            });
        }
        return mappingValues;
    }

}
