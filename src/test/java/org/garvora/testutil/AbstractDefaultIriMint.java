package org.garvora.testutil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;

@Slf4j
@Deprecated
@Getter
public class AbstractDefaultIriMint {

    protected final Model catalogModel;

    protected final String iriBase;


    /**
     * Constructs a default reusable IRI mint from a catalog model with a given IRI base.
     *
     * @param catalogModel model in which the coined resources are created
     * @param iriBase      IRI base.
     */
    protected AbstractDefaultIriMint(Model catalogModel, String iriBase) {
        this.catalogModel = catalogModel;
        this.iriBase = iriBase;
    }


    /**
     * Each part is URL-encoded and joined with ".". Example: ("a.b", "c d") gives iriBase +
     * "a%2Eb.c+d". No parts gives iriBase alone.
     */
    public Resource coinResource(String... local) {
        return catalogModel.createResource(iriBase + getIriPartCombinationStrategy().apply(local));
    }

    /**
     * Hashes catalog record parts joined with "$".
     * @param parts catalog record part(s) sufficient to ensure uniqueness
     * @return hex MD5 checksum of the joined parts. The same inputs always give the same result.
     */
    public static String hashCatalogRecordParts(String... parts) {
        // A "$" inside a part is not escaped, so ("a$b") and ("a", "b") hash the same.
        String joined = String.join("$", parts);
        return DigestUtils.md5Hex(joined);
    }

    /**
     * Marshals chunks of a concept IRI to something allowed by the IRI RFC.
     * @return a strategy applied to compute a single IRI chunk from multiple parts.
     */
    private Function<String[], String> getIriPartCombinationStrategy() {
        //URL-encode each part and also encode "." since it is the separator
        return args -> Arrays.stream(args).map(s -> URLEncoder.encode(s, StandardCharsets.UTF_8).replace(".", "%2E")).collect(Collectors.joining("."));
    }

}
