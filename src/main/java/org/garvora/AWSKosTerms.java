/*
 * Declares the kos-aws vocabulary as Jena constants made with ResourceFactory, which ties them to
 * no Model: four classes, eight properties, the namespace string and a prefix map.
 * StatefulGenerator holds one Model and one IRI base, both fixed at construction.
 * generateAwsPrincipal gets an IRI from coinAwsPrincipalIri, which hands that base and the
 * parameters to the caller's mint, and then wraps the IRI with the model in an AwsPrincipalImpl.
 * The constructor is package-private, so code in other packages gets a generator through
 * statefulGenerator.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.aws.AwsPrincipal;
import org.garvora.aws.AwsPrincipalImpl;
import org.garvora.aws.AwsPrincipalIriParameters;
import org.garvora.aws.AwsPrincipalMint;
import org.garvora.generator.KosOntologyGeneratorBase;

/**
 * Terms shared by the AWS resources: ARN, region, access control lists and their grants.
 */
public class AWSKosTerms {
  /**
   * Each term IRI below repeats this string in full instead of building on NS, so a namespace
   * change means editing NS, the kos-aws prefix and every literal together.
   */
  public static final String NS = "https://open-kos.org/ext/kos-aws/";

  /**
   * Guava's builder keeps insertion order and throws IllegalArgumentException at build() if a
   * prefix is put twice, which would make this class fail to initialise.
   */
  public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String,String> builder().
    put("kos-aws", "https://open-kos.org/ext/kos-aws/").
    put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#").
    put("xsd", "http://www.w3.org/2001/XMLSchema#").
    put("rdfs", "http://www.w3.org/2000/01/rdf-schema#").
    put("kos", "https://open-kos.org/schema/").
    build();

  public static final Resource AccessControlList = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws/AccessControlList");

  /**
   * This Resource field shares its name with the imported AwsPrincipal interface; Java reads a
   * name in type position as the type, so generateAwsPrincipal still returns the interface.
   */
  public static final Resource AwsPrincipal = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws/AwsPrincipal");

  public static final Resource AwsResource = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws/AwsResource");

  public static final Resource Grant = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws/Grant");

  public static final Property hasAccessControlList = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws/hasAccessControlList");

  public static final Property hasAccessTo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws/hasAccessTo");

  public static final Property hasGrant = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws/hasGrant");

  public static final Property amazonResourceNumber = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws/amazonResourceNumber");

  public static final Property granteeId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws/granteeId");

  public static final Property owner = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws/owner");

  public static final Property permission = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws/permission");

  public static final Property region = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws/region");

  public static class StatefulGenerator extends KosOntologyGeneratorBase {

    private final Model model;
    /**
     * Handed unchanged to every mint call; how it joins the parameters is up to the mint.
     */
    private final String iriBase;

    StatefulGenerator(Model model, String iriBase) {
      this.model = model;
      this.iriBase = iriBase;
    }

    /**
     * Coin an IRI for the specified parameters (for AwsPrincipal)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinAwsPrincipalIri(AwsPrincipalIriParameters parameters, AwsPrincipalMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new AwsPrincipal for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined AwsPrincipalImpl
     */
    public AwsPrincipal generateAwsPrincipal(AwsPrincipalIriParameters parameters, AwsPrincipalMint mint) {
      // The IRI is coined before the wrapper is built, so a mint that throws leaves nothing
      // constructed; every principal from one generator shares its model.
      return new AwsPrincipalImpl(model, coinAwsPrincipalIri(parameters, mint));
    }
  }
  public static StatefulGenerator statefulGenerator(Model model, String iriBase) { return new StatefulGenerator(model, iriBase); }

}
