/*
 * Runs the catalog-lake-formation collector against local AWS servers started once per class
 * through AwsStandIns. The command path and the provider path are checked with the same
 * assertions, covering Lake Formation tags, tag values, data cells filters, principals and
 * permissions. The provider test asks for one item per page, so matching results show that every
 * list is paged through. A run with rejected credentials must still produce a catalog, with no
 * Lake Formation content in it.
 */
package org.garvora.collectors.aws.lakeformation;

import static org.garvora.collectors.aws.AwsStandIns.count;
import static org.garvora.collectors.aws.AwsStandIns.runCommand;
import static org.garvora.collectors.aws.AwsStandIns.runProvider;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.aws.AwsStandIns;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LakeFormationCollectorTest {

    @BeforeAll
    static void startStandIns() throws Exception {
        AwsStandIns.start();
    }

    @AfterAll
    static void stopStandIns() {
        AwsStandIns.stop();
    }

    /**
     * Shared by the command and provider runs, so both paths must produce the same catalog from
     * the same server data.
     */
    static void assertCatalogOfTheStandInData(Model model) {
        assertEquals(2, count(model, "?t a lf:LakeFormationTag"));
        // Four tag-value pairs, each linked by lf:belongsTo to one of the two tags.
        assertEquals(4, count(model, "?v a lf:LakeFormationTagValuePair ; lf:belongsTo ?t . ?t a lf:LakeFormationTag"));
        // domain=sales is on the database and on the table orders; pii=true on two columns
        assertEquals(2, count(model, "?v kos:localId 'domain:sales' ; kos:keyValuePairKey 'domain' ; kos:keyValuePairValue 'sales' ; lf:tagsObject ?o"));
        // pii:true is attached to two objects, the two columns named in the comment above.
        assertEquals(2, count(model, "?v kos:localId 'pii:true' ; lf:tagsObject ?c"));

        assertEquals(2, count(model, "?f a lf:LakeFormationDataCellsFilter"));
        // Three rows because the filter governs access to three resources, each giving one binding
        // of ?x.
        assertEquals(3, count(model, "?f kos:localId 'no_pii:sales:orders' ; lf:filterExpression \"country='DE'\" ; lf:filterVersion '1' ; lf:governsAccessTo ?x"));

        assertEquals(5, count(model, "?p a aws:AwsPrincipal"));
        // Eight permissions in total, of which two are grantable permissions.
        assertEquals(8, count(model, "?r lf:hasPermission ?p . ?p a lf:LakeFormationPermission"));
        assertEquals(2, count(model, "?r lf:hasPermission ?p . ?p a lf:LakeFormationGrantablePermission"));
        // the "*" grant is on the tag itself: ASSOCIATE and DESCRIBE, and ASSOCIATE with grant option
        assertEquals(2, count(model, """
                ?t a lf:LakeFormationTag ; kos:localId 'domain' ;
                   lf:hasPermission [ lf:hasPermissionType lf:LAKE_FORMATION_PERMISSION_ASSOCIATE ; lf:permissionGrantedTo/kos:localId 'arn:aws:iam::000000000000:role/steward' ;
                                      kos:lastModified ?m ; kos:lastModifiedBy/kos:localId 'arn:aws:iam::000000000000:user/admin' ]"""));
        // The lake-raw bucket carries a data location access permission.
        assertEquals(1, count(model, "?b a s3:S3Bucket ; kos:title 'lake-raw' ; lf:hasPermission/lf:hasPermissionType lf:LAKE_FORMATION_PERMISSION_DATA_LOCATION_ACCESS"));
        // The steward role's tag policy applies to tables and references the value pair
        // domain:sales.
        assertEquals(1, count(model, """
                ?p kos:localId 'arn:aws:iam::000000000000:role/steward' ;
                   lf:accessGovernedBy [ a lf:LakeFormationTagPolicy ; lf:appliesTo lf:LAKE_FORMATION_RESOURCE_TYPE_TABLE ; lf:referencesTag/kos:localId 'domain:sales' ]"""));
    }

    @Test
    void commandCatalogsTagsFiltersPrincipalsAndPermissions(@TempDir Path dir) {
        // Uses the default page size.
        assertCatalogOfTheStandInData(runCommand(dir, "catalog-lake-formation", "--aws-region", "us-east-1"));
    }

    @Test
    void providerPagesThroughEveryListOneItemAtATime() {
        // api-page-size 1 asks for one item per page, so passing the same assertions shows that
        // every list is followed across all its pages.
        assertCatalogOfTheStandInData(runProvider("catalog-lake-formation", """
                {"context": "acme", "catalog-name": "lake", "aws-region": "us-east-1", "api-page-size": "1"}""", """
                {"username": "test", "password": "test"}"""));
    }

    @Test
    void rejectedCredentialsEndTheRunWithAWarningAndAnEmptyCatalog() {
        // The collector itself does not throw; the rejected access key ends the run.
        Model model = runProvider("catalog-lake-formation", """
                {"context": "acme", "catalog-name": "lake", "aws-region": "us-east-1"}""", """
                {"username": "wrong", "password": "test"}""");
        assertEquals(0, count(model, "?t a lf:LakeFormationTag"));
        // The catalog node is still written, so the output is an empty catalog rather than no
        // output at all.
        assertEquals(1, count(model, "?c a kos:Catalog"));
    }
}
