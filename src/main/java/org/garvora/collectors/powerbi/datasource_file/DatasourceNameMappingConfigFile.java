/*
 * Reads the mapping file in two steps: SnakeYAML parses it into plain maps and lists, then Jackson
 * converts those into the holder of DatasourceMappingValue entries. Any read or conversion failure
 * becomes a CollectorException naming the file. The template writer goes the other way, turning
 * entries into maps that SnakeYAML dumps as block-style YAML.
 */
package org.garvora.collectors.powerbi.datasource_file;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.garvora.CollectorException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * The data source mapping file (YAML): {@code datasources:} followed by a list of
 * {@link DatasourceMappingValue} entries, keys named as its fields.
 */
public final class DatasourceNameMappingConfigFile {

    /**
     * Unknown keys in the file are ignored instead of failing the load.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private DatasourceNameMappingConfigFile() {
    }

    public static List<DatasourceMappingValue> load(Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            Object yaml = new Yaml().load(reader);
            DatasourceMappingValues values = MAPPER.convertValue(yaml, DatasourceMappingValues.class);
            // An empty file parses to null, and converting null yields null, so it is rejected
            // here like a file without datasources.
            if (values == null || values.getDatasources() == null) {
                throw new CollectorException("The datasource mapping file " + file + " has no 'datasources' list.");
            }
            return values.getDatasources();
        } catch (IOException | RuntimeException e) {
            // A CollectorException raised above is rethrown as is, so its message is not wrapped a
            // second time.
            throw e instanceof CollectorException ce ? ce
                    : new CollectorException("Unable to read the datasource mapping file " + file + ": " + e.getMessage(), e);
        }
    }

    /**
     * A mapping file holding the given entries, for the user to complete.
     */
    public static String generateDatasourceYamlTemplate(List<DatasourceMappingValue> values) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // distinct drops entries equal by all fields; converting them to maps makes SnakeYAML
        // write plain keys instead of tagged Java beans, and NON_NULL leaves out null fields.
        List<Object> entries = values.stream().distinct().map(v -> (Object) MAPPER.convertValue(v, Map.class)).toList();
        return new Yaml(options).dump(Map.of("datasources", entries));
    }
}
