/*
 * Builds workflow IRIs the same way as the job mint, but from the five workflow parameters: the
 * MD5 hex of their "$"-joined values follows the base and an escaped prefix.
 */
package org.garvora.alteryx;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class AlteryxWorkflowMint implements Mint<AlteryxWorkflowIriParameters>
{

	private static final Set<String> includeNullValueParams = Set.of();

	@Override
	public String coinIri(String iriBase, AlteryxWorkflowIriParameters parameters)
	{
		List<String> fieldNames = AlteryxWorkflowIriParameters.PARAMETERS;
		String hash = DigestUtils.md5Hex(
				fieldNames.stream().map(fieldName -> {
					try
					{
						Field field = parameters.getClass().getDeclaredField(fieldName);
						field.setAccessible(true);

						Object value = field.get(parameters);

						// No names are listed in includeNullValueParams, so this branch always
						// yields an empty string.
						if (value == null)
						{
							return includeNullValueParams.contains(fieldName) ? null : "";
						}
						else if (value instanceof String[])
						{
							// Array and List values are flattened with the same "$" separator that
							// is used between fields.
							return String.join("$", (String[]) value);
						}
						else if (value instanceof List<?>)
						{
							return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
						}
						else
						{
							return value.toString();
						}

					}
					catch (NoSuchFieldException | IllegalAccessException e)
					{
						// A missing or inaccessible field is logged and counts as empty, so
						// minting still returns an IRI.
						log.warn("Failed to access field while creating hash: {}", fieldName, e);
						return "";
					}
				}).collect(Collectors.joining("$"))
		);
		String iriPrefix = resolveIriPrefix(parameters, AlteryxWorkflowIriParameters.TYPE_QUALIFIER);
		// With all four instance fields null, the digest input is "$$alteryxWorkflow$$".
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}

	private static String escapeTypeQualifier(String iriPrefix)
	{
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}

	private static String resolveIriPrefix(Object parameters, String typeQualifier)
	{
		try
		{
			// getDeclaredField searches only this class's own fields. AlteryxWorkflowIriParameters
			// declares no iriPrefix, so the lookup throws NoSuchFieldException and the qualifier
			// is used.
			Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
			prefixField.setAccessible(true);
			Object prefixValue = prefixField.get(parameters);
			if (prefixValue instanceof String prefix && !prefix.isEmpty())
			{
				return prefix;
			}
		}
		catch (NoSuchFieldException | IllegalAccessException ignored)
		{
		}
		return typeQualifier;
	}
}
