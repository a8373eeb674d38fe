/*
 * Checks how the Reltio configuration collector maps entity types, attributes, match groups and
 * survivorship mappings into catalog resources, using run and count from ReltioCollectorTest. One
 * catalog of stubs/reltio/configuration.json is built before all tests and read by the first four.
 * The last two write their own small configuration into a temp dir to cover unresolved references
 * and an attribute without a type.
 */
package org.garvora.collectors.reltio;

import static org.garvora.collectors.reltio.ReltioCollectorTest.count;
import static org.garvora.collectors.reltio.ReltioCollectorTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.jena.rdf.model.Model;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The attribute, match-group and survivorship rules, on the stand-in's configuration file.
 */
class ReltioCollectorRulesTest {

    /**
     * Prefix of the Individual entity type's attribute URIs. A top-level id is this prefix plus
     * the name, and a nested id adds /attributes/ and the child name, as in
     * Phone/attributes/Number.
     */
    private static final String A = "configuration/entityTypes/Individual/attributes/";

    private static Model model;

    @BeforeAll
    static void catalog(@TempDir Path dir) throws Exception {
        model = run(dir, "--reltio-configuration-file", "stubs/reltio/configuration.json");
    }

    /**
     * Opens a pattern on one attribute and ends with a dot, so the caller's pattern can follow.
     * For example, attribute("DOB") matches the localId
     * configuration/entityTypes/Individual/attributes/DOB.
     */
    private static String attribute(String name) {
        return "?a kos:localId '" + A + name + "' . ";
    }

    @Test
    void attributeTypesFollowFlagsAndDataType() {
        assertEquals(1, count(model, attribute("FirstName") + "?a a r:ReltioSimpleAttribute , r:ReltioSearchableAttribute , r:ReltioFacetedAttribute ; r:hasValueType r:RELTIO_STRING_ATTRIBUTE"));
        assertEquals(1, count(model, attribute("LastName") + "?a a r:ReltioImportantAttribute"));
        assertEquals(1, count(model, attribute("DOB") + "?a a r:ReltioHiddenAttribute ; r:hasValueType r:RELTIO_DATE_ATTRIBUTE"));
        assertEquals(1, count(model, "?a kos:title 'Employees' ; r:hasValueType r:RELTIO_INTEGER_ATTRIBUTE"));
        assertEquals(1, count(model, "?a kos:title 'Zip' ; r:hasValueType r:RELTIO_OTHER_ATTRIBUTE"), "an unknown type");
        // Counts 3 because ?v binds once per attributeValue, so Gender lists three values.
        assertEquals(3, count(model, attribute("Gender") + "?a r:attributeValue ?v ; r:attributeLookupCode 'GenderCode' ; r:attributeDefaultValue 'U'"));
        assertEquals(1, count(model, attribute("FirstName") + "?a r:hasMatchField/kos:localId '" + A + "LastName'"));
    }

    @Test
    void referenceAndNestedAttributesAreComplex() {
        assertEquals(1, count(model, attribute("Employer") + "?a a r:ReltioComplexAttribute ; r:hasValueType ?e . ?e a r:ReltioEntity ; kos:title 'Organization'"));
        // Counts 2, one row per simple child attribute of the Phone container.
        assertEquals(2, count(model, attribute("Phone") + "?a a r:ReltioComplexAttribute ; r:hasValueType ?n . "
                + "?n a r:ReltioAttributeContainer ; kos:localId '" + A + "Phone_NestedType' ; r:hasAttribute ?child . ?child a r:ReltioSimpleAttribute"));
        assertEquals(1, count(model, "?a kos:title 'Verified' ; r:hasValueType r:RELTIO_BOOLEAN_ATTRIBUTE"));
        assertEquals(0, count(model, "?e a r:ReltioEntity ; r:hasAttribute/kos:title 'Number'"), "nested attributes hang off the container");
    }

    @Test
    void matchGroupsBelongToTheirEntityType() {
        assertEquals(2, count(model, "?e kos:title 'Individual' ; r:hasMatchGroup ?g . ?g a r:ReltioEntityMatchGroup"));
        assertEquals(1, count(model, "?e kos:title 'Organization' ; r:hasMatchGroup ?g"));
        assertEquals(0, count(model, "?c a r:ReltioConfiguration ; r:containsResource/a r:ReltioEntityMatchGroup"));
        // The match rule is stored as pretty-printed JSON text, so the filter has to match its
        // exact spacing around the colon and brackets.
        assertEquals(1, count(model, "?e kos:title 'Individual' ; r:hasMatchGroup ?g . ?g kos:title 'Fuzzy name and DOB' ; "
                + "r:matchGroupType 'suspect' ; r:matchServiceClassName 'com.example.match.FuzzyMatcher' ; r:matchStandaloneScore 60 ; "
                + "r:matchIncrementalScore 20 ; r:matchRule ?rule FILTER(CONTAINS(?rule, '\"fuzzy\" : [ \"" + A + "LastName\" ]'))"));
    }

    @Test
    void survivorshipMappingsOrderSourcesByPosition() {
        // Shared pattern for the FirstName mapping, left open on ?s so each assertion adds its own
        // condition on a source association.
        String mapping = "?e kos:title 'Individual' ; r:hasSurvivorshipGroup ?g . ?g a r:ReltioSurvivorshipGroup ; r:hasSurvivorshipGroupMapping ?m . "
                + "?m kos:title 'Default: " + A + "FirstName' ; r:survivorshipStrategyName 'SRC_SYS' ; r:hasAttribute/kos:localId '" + A + "FirstName' ; "
                + "r:hasSourceOrderedAssociation ?s . ";
        assertEquals(3, count(model, mapping + "?s a r:ReltioSourceOrderedAssociation"));
        assertEquals(1, count(model, mapping + "?s r:hasSource/kos:title 'CRM' ; r:sourceOrder 1"));
        assertEquals(1, count(model, mapping + "?s r:hasSource/kos:title 'ERP' ; r:sourceOrder 3"), "the unknown source keeps its place");
        // The association whose source did not resolve is kept without hasSource; with three
        // positions, that is why ERP keeps order 3 after CRM's 1.
        assertEquals(1, count(model, mapping + "FILTER NOT EXISTS { ?s r:hasSource ?x }"));
        assertEquals(1, count(model, "?m kos:localId ?id ; r:survivorshipStrategyName 'LUD' ; r:hasAttribute/kos:localId '" + A + "Phone/attributes/Number' "
                + "FILTER NOT EXISTS { ?m r:hasSourceOrderedAssociation ?s }"), "a nested attribute is found too");
    }

    @Test
    void unresolvedReferencesOnlyWarn(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("configuration.json");
        // Holds four broken references: a missing role, a Reference attribute with no target, and
        // t/Gone used both as a match field and as a survivorship attribute. They produce the four
        // warnings counted below.
        Files.writeString(file, """
                {"uri": "configuration", "entityTypes": [{"uri": "configuration/entityTypes/Thing", "name": "Thing",
                  "entityTypeRoleURIs": ["configuration/roles/Nobody"],
                  "attributes": [{"uri": "t/Owner", "name": "Owner", "type": "Reference"},
                                 {"uri": "t/Code", "name": "Code", "type": "String", "matchFieldURIs": ["t/Gone"]}],
                  "survivorshipGroups": [{"uri": "t/sg", "name": "Default", "mapping": [{"uri": "t/sg/m", "attribute": "t/Gone"}]}]}]}""");
        Model thing = run(dir.resolve("out"), "--reltio-configuration-file", file.toString());
        // The unresolved Reference attribute is still cataloged as complex, only without
        // hasValueType.
        assertEquals(1, count(thing, "?a kos:title 'Owner' ; a r:ReltioComplexAttribute FILTER NOT EXISTS { ?a r:hasValueType ?t }"));
        assertEquals(1, count(thing, "?m kos:localId 't/sg/m' ; a r:ReltioSurvivorshipGroupMapping FILTER NOT EXISTS { ?m r:hasAttribute ?a }"));
        assertEquals(4, count(thing, "?m kc:hasLevel kc:MESSAGE_LEVEL_WARNING ; kc:message ?t "
                + "FILTER(CONTAINS(?t, 'no Role with that URI') || CONTAINS(?t, 'no referenced entity type') || CONTAINS(?t, 't/Gone'))"));
    }

    @Test
    void anAttributeWithoutTypeIsCatalogedAsSimple(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("configuration.json");
        // Note has no type key and comes first, so the test also shows that cataloging continues
        // with Code after it.
        Files.writeString(file, """
                {"uri": "configuration", "entityTypes": [{"uri": "configuration/entityTypes/Thing", "name": "Thing",
                  "attributes": [{"uri": "t/Note", "name": "Note"}, {"uri": "t/Code", "name": "Code", "type": "String"}]}]}""");
        Model thing = run(dir.resolve("out"), "--reltio-configuration-file", file.toString());
        assertEquals(1, count(thing, "?a kos:title 'Note' ; a r:ReltioSimpleAttribute FILTER NOT EXISTS { ?a r:hasValueType ?t }"));
        assertEquals(1, count(thing, "?a kos:title 'Code' ; r:hasValueType r:RELTIO_STRING_ATTRIBUTE"), "the next attribute is still cataloged");
    }
}
