package org.garvora.collectors.dbt.model;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.function.BiConsumer;

import lombok.Data;

import org.yaml.snakeyaml.Yaml;

/**
 * The name and version of a dbt project, read from its dbt_project.yml.
 */
@Data
public class DbtProjectConfig {
    private String name;
    private String version;

    /**
     * Null, after telling the error handler, when the file is missing or can't be read.
     */
    public static DbtProjectConfig fromFile(File file, BiConsumer<String, Throwable> errorHandler) {
        if (!file.isFile()) {
            errorHandler.accept("dbt project file " + file + " not found", null);
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> yaml = new Yaml().load(reader);
            DbtProjectConfig config = new DbtProjectConfig();
            config.setName(yaml.get("name") == null ? null : yaml.get("name").toString());
            config.setVersion(yaml.get("version") == null ? null : yaml.get("version").toString());
            return config;
        } catch (IOException | RuntimeException e) {
            errorHandler.accept("Unable to read dbt project file " + file, e);
            return null;
        }
    }
}
