/*
 * Mints a workflow job IRI by reading each listed parameter field reflectively, joining their
 * string forms with "$", and taking the MD5 hex digest of the result. The digest is appended to
 * the base and an escaped prefix, which comes from a non-empty iriPrefix field or else the type
 * qualifier.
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
public class AlteryxWorkflowJobMint implements Mint<AlteryxWorkflowJobIriParameters>
{

	/**
	 * The set is empty, so every null field contributes an empty string, and null and "" hash
	 * alike.
	 */
	private static final Set<String> includeNullValueParams = Set.of();

	@Override
	public String coinIri(String iriBase, AlteryxWorkflowJobIriParameters parameters)
	{
		List<String> fieldNames = AlteryxWorkflowJobIriParameters.PARAMETERS;
		String hash = DigestUtils.md5Hex(
				fieldNames.stream().map(fieldName -> {
					try
					{
						Field field = parameters.getClass().getDeclaredField(fieldName);
						field.setAccessible(true);

						// The static TYPE_QUALIFIER is read too: Field.get ignores the instance
						// for static fields, so "alteryxWorkflowJob" becomes part of the hash
						// input.
						Object value = field.get(parameters);

						if (value == null)
						{
							return includeNullValueParams.contains(fieldName) ? null : "";
						}
						else if (value instanceof String[])
						{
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
						log.warn("Failed to access field while creating hash: {}", fieldName, e);
						return "";
					}
				}).collect(Collectors.joining("$"))
		);
		String iriPrefix = resolveIriPrefix(parameters, AlteryxWorkflowJobIriParameters.TYPE_QUALIFIER);
		// Example: context c, subcontext null, host h, workflow w and job j are hashed as
		// "c$$alteryxWorkflowJob$h$w$j", giving the base plus "alteryxWorkflowJob." plus 32 hex
		// digits.
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}

	private static String escapeTypeQualifier(String iriPrefix)
	{
		// URLEncoder leaves dots unencoded, so they are replaced here as well, which keeps the
		// final "." as the only separator before the hash.
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}

	private static String resolveIriPrefix(Object parameters, String typeQualifier)
	{
		try
		{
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
