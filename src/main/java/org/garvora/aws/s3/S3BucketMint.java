package org.garvora.aws.s3;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Mint for creating IRIs for S3Bucket resources based on given
 * S3BucketIriParameters.
 */
@Slf4j
public class S3BucketMint
      implements org.garvora.mint.Mint<org.garvora.aws.s3.S3BucketIriParameters>
{

   /**
    * A name listed here would hash a null value differently from an empty string; with the set
    * empty, null and "" yield the same IRI.
    */
   private static final Set<String> includeNullValueParams = Set.of();

   /**
    * Generates an IRI for S3Bucket.
    *
    * @param iriBase    The base to use for IRI.
    * @param parameters The IRI parameters for creating an IRI.
    * @return Resulting IRI.
    */
   @Override
   public String coinIri(final String iriBase, final S3BucketIriParameters parameters) {

      final List<String> fieldNames=S3BucketIriParameters.PARAMETERS;

      // Values are joined with "$" in PARAMETERS order, then MD5-hashed to 32 hex digits. For
      // example, context "a", subcontext null and resourceId "b" hash the string
      // "a$$s3Bucket$b".
      final var hash=DigestUtils.md5Hex(fieldNames.stream()
            .map(fieldName -> {
               try {
                  final Field field=parameters.getClass().getDeclaredField(fieldName);
                  field.setAccessible(true);
                  final Object value=field.get(parameters);
                  if (value == null) {
                     return includeNullValueParams.contains(fieldName) ? null : "";
                  } else if (value instanceof String[]) {
                     return String.join("$",(String[]) value);
                  } else if (value instanceof List) {
                     return ((List<Object>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
                  } else {
                     return value.toString();
                  }
               } catch (final NoSuchFieldException | IllegalAccessException e) {
                  // A missing or unreadable field is logged and counts as an empty string, so an
                  // IRI is still produced.
                  log.warn("Failed to access field while creating hash: {}",fieldName,e);
               }
               return "";
            })
            .collect(Collectors.joining("$")));

      // S3BucketIriParameters declares no iriPrefix field, so this always resolves to the type
      // qualifier.
      final var iriPrefix=resolveIriPrefix(parameters,S3BucketIriParameters.TYPE_QUALIFIER);
      // The result is iriBase, then the escaped prefix, a dot and the hash, e.g. iriBase +
      // "s3Bucket." + 32 hex digits.
      return iriBase+escapeTypeQualifier(iriPrefix)+"."+hash;
   }

   private static String escapeTypeQualifier(final String iriPrefix) {
      final var encoded=URLEncoder.encode(iriPrefix,StandardCharsets.UTF_8);
      // URLEncoder leaves "." as it is, so encoding it as %2E keeps the dot before the hash the
      // only literal one.
      return encoded.replace(".","%2E");
   }

   private static String resolveIriPrefix(final Object parameters, final String typeQualifier) {
      try {
         final Field prefixField=parameters.getClass().getDeclaredField("iriPrefix");
         prefixField.setAccessible(true);
         final Object prefixValue=prefixField.get(parameters);
         // A null, non-String or empty iriPrefix falls back to the type qualifier.
         if (!(prefixValue instanceof String str) || str.isEmpty()) {
            return typeQualifier;
         } else {
            return str;
         }
      } catch (final NoSuchFieldException | IllegalAccessException e) {
         return typeQualifier;
      }
   }

}
