/*
 * Runs the catalog-salesforce collector end to end over HTTPS and checks its output. A BeforeAll
 * hook builds a keystore, starts SalesforceStandIn on a free port, installs a trusting client in
 * TestClientProvider and runs the command once. Most tests then query that one Turtle model with
 * SPARQL counts. Other tests take separate paths: the collector found through ServiceLoader and
 * fed JSON config and credentials, a run with a wrong password, and direct SalesforceApi calls for
 * the organization id, custom field lookup and SOQL string escaping. AfterAll resets the client to
 * null and stops the server.
 */
package org.garvora.collectors.salesforce;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.collectors.api.testing.jaxrs.TestHttps;
import org.garvora.events.LogbackEventReporter;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;
import salesforce.SalesforceStandIn;

/**
 * Runs the collector against the stand-in over https: the stand-in's self-signed certificate is
 * made by keytool, and the API gets a client trusting it through TestClientProvider.
 */
class SalesforceCollectorTest {

    /**
     * Started once for the class and stopped in stopStandIn. Port 0 lets the operating system pick
     * a free port, and host reads that port back.
     */
    private static HttpsServer server;
    /**
     * Host and port only, for example localhost:54321, built from the bound address. It is passed
     * both as --salesforce-host and to the config builder.
     */
    private static String host;
    /**
     * Model from the single successful command run in BeforeAll. Tests that inspect the full
     * catalog read it instead of running the command again.
     */
    private static Model catalog;

    @BeforeAll
    static void startStandIn(@TempDir Path dir) throws Exception {
        // The keystore lives under the JUnit temp dir. The same file later builds the trusting
        // client, so the server and the client agree on one certificate.
        Path keystore = TestHttps.keystore(dir, "salesforce");
        server = SalesforceStandIn.start(Path.of("stubs/salesforce/data.json"), 0, keystore, TestHttps.PASSWORD);
        host = "localhost:" + server.getAddress().getPort();

        // This must happen before runCommand: the API reaches the server through the client in
        // TestClientProvider, and the server presents the keytool-made certificate that only this
        // client trusts.
        TestClientProvider.setClient(TestHttps.trustingClient(keystore));
        catalog = runCommand(dir.resolve("catalog.ttl"), "s3cret");
    }

    @AfterAll
    static void stopStandIn() {
        // Clears the static client, so the trusting client does not stay installed after this
        // class finishes.
        TestClientProvider.setClient(null);
        server.stop(0);
    }

    /**
     * Runs the picocli command in-process with --retry-delay 0, so retries do not wait. It asserts
     * exit code 0 even for the wrong-password run, then parses the Turtle file written to out.
     */
    static Model runCommand(Path out, String password) {
        int exit = new CommandLine(new KosCollectorsMain()).execute("catalog-salesforce", "--salesforce-host", host,
                "--client-id", "acme-connected-app", "--client-secret", "app-secret", "--username", "alice@acme.example",
                "--password", password, "--retry-delay", "0", "-a", "acme", "-n", "crm", "-o", out.toString());
        assertEquals(0, exit);
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * The where text is spliced into a COUNT(*) query that declares only the kos, sf and c
     * prefixes, so patterns may use just those. An aggregate with no GROUP BY yields exactly one
     * row, so next() finds a row and returns 0 when nothing matches.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX sf: <https://open-kos.org/ext/kos-salesforce/>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsObjectsFieldsReportsAndDashboards() {
        Model model = catalog;

        assertEquals(3, count(model, "?o a sf:SalesforceObject"), "Account, Contact, Invoice__c; User is referenced but not described");
        // Counts object–field pairs, so 15 is the total number of fields across the three
        // described objects.
        assertEquals(15, count(model, "?o a sf:SalesforceObject ; sf:hasField ?f"));
        assertEquals(1, count(model, "?o a sf:CustomResource, sf:QueryableObject ; kos:localId 'Invoice__c' ; kos:description 'Invoices sent to accounts' ; kos:lastModifiedBy/kos:localId 'Alice Admin'"));
        assertEquals(3, count(model, "?r a sf:Report"), "two recent reports and one from the query of all");
        assertEquals(6, count(model, "?r sf:containsDetailColumn ?c"));
        // The blank node [ ... ] requires a grouping column at level 0 whose data comes from the
        // field with local id Name.
        assertEquals(1, count(model, "?r kos:title 'Contacts by account' ; sf:hasFormat sf:REPORT_FORMAT_SUMMARY ; sf:containsGroupingColumn [ sf:groupingLevel 0 ; kos:usesDataFrom/kos:localId 'Name' ]"));
        assertEquals(1, count(model, "?r sf:containsAggregateColumn [ kos:localId 'FORMULA1' ; sf:aggregateFormula 'RowCount * 2' ]"));
        // Joins an email-typed report column to the field it uses and requires that field to
        // belong to Contact. This checks that report columns link to fields of described objects.
        assertEquals(1, count(model, "?c sf:hasColumnType sf:REPORT_COLUMN_TYPE_EMAIL ; kos:usesDataFrom ?f . ?o kos:localId 'Contact' ; sf:hasField ?f"));
        assertEquals(3, count(model, "?d a sf:Dashboard ; sf:hasDashboardType ?t"));
        assertEquals(2, count(model, "?d a sf:Dashboard ; kos:externalUrl ?u"), "only the recent dashboards");
    }

    @Test
    void providerCatalogsFromJsonConfig() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-salesforce"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first string is the JSON config and the second holds the credentials. object Contact
        // with related-object-depth 0 limits the catalog to Contact alone.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "crm", "salesforce-host": "%s", "client-id": "acme-connected-app",
                 "client-secret": "app-secret", "object": "Contact", "related-object-depth": 0, "retry-delay": 0}""".formatted(host),
                """
                {"username": "alice@acme.example", "password": "s3cret"}""");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?o a sf:SalesforceObject"), "only Contact, its references not followed");
        // Six fields belong to Contact. The dashboard count of three below shows that dashboards
        // are still catalogued under the object filter.
        assertEquals(6, count(model, "?o a sf:SalesforceObject ; sf:hasField ?f"));
        assertEquals(3, count(model, "?d a sf:Dashboard"));
    }

    @Test
    void wrongPasswordCatalogsAnErrorAndNothingElse(@TempDir Path dir) {
        // runCommand still asserts exit 0, so a failed login is reported as a message inside the
        // catalog and not through the exit code.
        Model model = runCommand(dir.resolve("catalog.ttl"), "wrong");

        // Matches any resource whose type IRI starts with the sf namespace, so no Salesforce
        // resource of any kind may appear.
        assertEquals(0, count(model, "?r a ?type . FILTER(STRSTARTS(STR(?type), STR(sf:)))"));
        assertEquals(1, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_ERROR"));
    }

    @Test
    void describeFlagsBecomeFieldTypesAndClasses() {
        Model model = catalog;

        // A custom formula field must be typed both as a calculated field and as a custom
        // resource, and must keep its formula and currency type.
        assertEquals(1, count(model, "?f kos:localId 'Total_With_Tax__c' ; a sf:CalculatedField, sf:CustomResource ; sf:formula 'Amount__c * 1.2' ; sf:hasFieldType sf:FIELD_TYPE_CURRENCY"));
        assertEquals(1, count(model, "?f kos:localId 'Status__c' ; a sf:PicklistField, sf:CaseSensitiveField ; sf:defaultValue 'Draft' ; sf:allowsValue [ sf:picklistItemValue 'Sent' ; sf:picklistItemActiveStatus true ]"));
        assertEquals(1, count(model, "?f kos:localId 'Industry' ; sf:allowsValue [ sf:picklistItemLabel 'Energy' ; sf:picklistItemActiveStatus false ]"));
        assertEquals(3, count(model, "?f a sf:ReferenceField ; sf:referencesObject ?o"), "Contact.AccountId, Contact.OwnerId, Invoice__c.Account__c");
        assertEquals(1, count(model, "?f kos:localId 'OwnerId' ; sf:referencesObject ?o FILTER NOT EXISTS { ?o a sf:SalesforceObject }"), "an object the API does not describe is still referenced");
        // The Id field is unique on each of the three described objects, which gives three
        // solutions.
        assertEquals(3, count(model, "?f a sf:UniqueField ; kos:localId 'Id'"));
        assertEquals(3, count(model, "?f kos:localId 'Id' ; sf:hasFieldType sf:FIELD_TYPE_ID"));
        assertEquals(1, count(model, "?f kos:localId 'Email' ; sf:hasComplianceGroup sf:COMPLIANCE_GROUP_GDPR ; sf:hasSecurityClassification sf:SECURITY_CLASSIFICATION_CONFIDENTIAL ; kos:description 'Work email'"));
        assertEquals(2, count(model, "?f sf:hasComplianceGroup sf:COMPLIANCE_GROUP_PII"));
        assertEquals(1, count(model, "?f kos:localId 'Account__c' ; sf:inlineHelpText 'Billed account' ; kos:lastModifiedBy/kos:localId 'Bob Builder' ; kos:lastModified ?d"));
        // A length of 0 is still written and not dropped, and the default value '0' is kept as a
        // string.
        assertEquals(1, count(model, "?f kos:localId 'Amount__c' ; sf:length 0 ; sf:defaultValue '0' ; a sf:SortableField"));
    }

    @Test
    void customFieldDetailIsLookedUpByItsIdBoundAsAnEscapedLiteral() {
        // Builds the API from a config builder without the command. authenticate is called before
        // the organization id and metadata lookups that follow.
        SalesforceApi api = new SalesforceApi(AbstractApi.getClientForContext(), AbstractApi.DEFAULT_HEALTH_CHECK_ERROR_HANDLER,
                SalesforceCollectorConfig.builder().salesforceHost(host).clientId("acme-connected-app").clientSecret("app-secret")
                        .username("alice@acme.example").password("s3cret").build(), LogbackEventReporter.forSource(getClass()));
        api.authenticate();

        assertEquals("00D5g00000AcmeXY", api.getSalesforceOrganizationId());
        // Looks up a custom field by its id and expects its summary foreign key to be
        // Invoice__c.Account__c.
        assertEquals("Invoice__c.Account__c", api.getCustomFieldDetailMetadata("00N000000000004").getMetadata().getSummaryForeignKey());
        // soqlString wraps the value in single quotes and puts a backslash before each quote and
        // each backslash. For example, O'Brien \ 00N1 becomes 'O\'Brien \\ 00N1'; the Java
        // literals double every backslash again.
        assertEquals("'O\\'Brien \\\\ 00N1'", SalesforceApi.soqlString("O'Brien \\ 00N1"), "quotes and backslashes escaped");
    }
}
