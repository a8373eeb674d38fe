package org.garvora.generator;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Base of the generated StatefulGenerator classes: coins IRIs from an IRI base, a kind and hashed parts.
 */
public abstract class KosOntologyGeneratorBase {

    /**
     * The parts are joined with "$" (a null part counts as empty) and MD5-hex hashed; the IRI is
     * the base, the URL-encoded kind with its dots escaped, a dot and the hash.
     */
    public static String coinIriFromHash(String iriBase, String kind, String... parts) {
        String joined = Arrays.stream(parts)
                .map(part -> Objects.toString(part, ""))
                .collect(Collectors.joining("$"));
        String prefix = URLEncoder.encode(kind, StandardCharsets.UTF_8).replace(".", "%2E");
        return iriBase + prefix + "." + DigestUtils.md5Hex(joined);
    }

    /**
     * The IRI of a resource of the given system and kind named by its local id: the local id is
     * hashed with the system as coinIriFromHash does, under the kind.
     */
    public static String coinIri(String iriBase, String system, String kind, String localId) {
        return coinIriFromHash(iriBase, kind, system, localId);
    }
}
