package org.garvora.schema.testutil;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Subclasses supply the test cases and the path regex; the inherited test fails whenever a
 * matching ".ttl" file on the classpath has no test case.
 */
@Slf4j
public abstract class AbstractOntologyTest<T extends OntologyFileTestCase> {

    /**
     * Entries use the leading-slash form produced by the scan mapping, so they must match that
     * exact form to be excluded.
     */
    public final static Set<String> DEFAULT_IGNORED_TTL_FILES = Set.of(
            "/org/garvora/kos-location-mapping.ttl",
            "/org/garvora/kos-common-codegen.ttl",
            "/org/garvora/kos-codegen.ttl"
    );


    /**
     * Returns test cases that correspond to all of the "*.ttl" ontology files.
     *
     * @return test cases that correspond to all of the "*.ttl" ontology files.
     */
    protected abstract List<T> getTestCases();


    /**
     * Ensures that all of the "*.ttl" ontology files take part in tests (and therefore got at least partially verified).
     * Fails otherwise.
     */
    @Test
    public void testAllOntologiesCovered() {
        // Copied into a new list because List<T> is not assignable to List<OntologyFileTestCase>.
        assertAllOntologiesCovered(new ArrayList<>(getTestCases()), getIgnoredTtlFiles(), getCoveredOntologyPathRegex());
    }

    /**
     * @return a regex matching the ".ttl" file paths that are to be covered by test cases.
     */
    protected abstract String getCoveredOntologyPathRegex();

    /**
     * @return ".ttl" file paths that are to be excluded from coverage checks.
     * @see #assertAllOntologiesCovered(List, Set, String)
     */
    protected Set<String> getIgnoredTtlFiles() {
        return DEFAULT_IGNORED_TTL_FILES;
    }


    /**
     * Asserts that testcases cover all of the ontology files available on classpath.
     *
     * @param testCases                testcases
     * @param ignoredTtlFiles          ".ttl" file paths excluded from the check
     * @param coveredOntologyPathRegex regex mask for ".ttl" files meant to be covered. It is the downstream projects
     *                                 responsibility to ensure that its internal family of ontology files is completely
     *                                 covered with tests.
     */
    @SuppressWarnings("SameParameterValue")
    public static void assertAllOntologiesCovered(List<OntologyFileTestCase> testCases, Set<String> ignoredTtlFiles, String coveredOntologyPathRegex) {
        // Only resources under /org/garvora are scanned, so a regex aimed elsewhere matches
        // nothing. Try-with-resources closes the scan result.
        try (var scanResult = new ClassGraph().acceptPaths("/org/garvora").scan()) {
            var allResources = scanResult.getAllResources();
            // String.matches needs the regex to match the whole path, not a substring.
            Set<String> ttlFiles = allResources.stream()
                    .map(Resource::getPath)
                    .map(path -> "/" + path) //scanned resource paths come without the leading slash
                    .filter(path -> path.matches(coveredOntologyPathRegex))
                    .filter(path -> !ignoredTtlFiles.contains(path))
                    .collect(Collectors.toSet());

            // Both sides are sets, so duplicate test cases collapse. A test case whose file is not
            // found also breaks equality, but only missing files are listed in the message.
            Set<String> testCaseFiles = testCases.stream()
                    .map(OntologyFileTestCase::getOntologyModelFilePath)
                    .filter(path -> !path.equals("/org/garvora/kos.ttl")) //the top-level ontology is left out of the comparison
                    .collect(Collectors.toSet());

            Assertions.assertEquals(ttlFiles, testCaseFiles, "missing test cases: " + ttlFiles.stream().filter(f -> !testCaseFiles.contains(f)).toList());

        }
    }


}
