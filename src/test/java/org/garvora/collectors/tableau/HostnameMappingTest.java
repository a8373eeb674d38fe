/*
 * Tests HostnameMappingOptionMixin. setMappingFile takes a File whose path names a YAML file or is
 * itself inline YAML text, and getHostnameMapping parses it into HostnameMappingValue entries
 * after substituting ${...} system properties. An absent file and malformed YAML both make
 * getHostnameMapping throw a RuntimeException.
 */
package org.garvora.collectors.tableau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.garvora.collectors.tableau.hostname_mapping.HostnameMappingOptionMixin;
import org.garvora.collectors.tableau.hostname_mapping.HostnameMappingValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The --hostname-mapping-file option: a YAML file or inline YAML, ${...} substitution, errors.
 */
class HostnameMappingTest {

    @Test
    void loadsFileSubstitutesPropertiesAndKeepsDuplicates(@TempDir Path dir) throws Exception {
        // Sets the property that ${tableauTestDbHost} in the YAML resolves to; it is never
        // cleared, so it stays set for the rest of the JVM.
        System.setProperty("tableauTestDbHost", "db.example.com");
        Path file = dir.resolve("mapping.yaml");
        Files.writeString(file, """
                mappingValues:
                  - originalHostname: "pg-01.local"
                    canonicalHostname: "${tableauTestDbHost}"
                  - originalHostname: "PG-01.local"
                    canonicalHostname: "other.example.com"
                """);
        HostnameMappingOptionMixin mixin = new HostnameMappingOptionMixin();
        mixin.setMappingFile(file.toFile());
        List<HostnameMappingValue> values = mixin.getHostnameMapping();
        // The two entries differ only in the case of the original hostname, and both are kept:
        // nothing is merged or dropped.
        assertEquals(2, values.size());
        assertEquals("db.example.com", values.get(0).getCanonicalHostname());
    }

    @Test
    void acceptsInlineYamlAndRejectsMissingOrBrokenFiles(@TempDir Path dir) throws Exception {
        HostnameMappingOptionMixin mixin = new HostnameMappingOptionMixin();
        // The File's path here is the YAML text itself, in flow style.
        mixin.setMappingFile(new File("mappingValues: [{originalHostname: a.local, canonicalHostname: a.example.com}]"));
        assertEquals("a.example.com", mixin.getHostnameMapping().get(0).getCanonicalHostname());

        mixin.setMappingFile(dir.resolve("absent.yaml").toFile());
        // A path that does not exist is not read as inline YAML; it throws instead.
        assertThrows(RuntimeException.class, mixin::getHostnameMapping);

        Path broken = dir.resolve("broken.yaml");
        // The unclosed flow sequence makes this YAML unparsable.
        Files.writeString(broken, "mappingValues:\n  - originalHostname: [unclosed\n");
        mixin.setMappingFile(broken.toFile());
        assertThrows(RuntimeException.class, mixin::getHostnameMapping);
    }
}
