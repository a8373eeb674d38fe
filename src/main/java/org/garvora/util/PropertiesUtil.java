package org.garvora.util;

import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;

/**
 * Utility class for handling property creation from key-value strings
 */
@Slf4j
public class PropertiesUtil {

	/**
	 * Regex to pull out property key-value pairs: <propertyName>=<propertyValue>
	 */
	private static final Pattern PROP_REGEX = Pattern.compile("(.+?)=(.+)");

	/**
	 * The reluctant first group splits at the first '='. For example "a=b=c" gives key "a" and value
	 * "b=c". Entries without '=', or with an empty key or value, are skipped.
	 */
	public static Properties makeProperties(List<String> driverProperties) {
		Properties props = new Properties();
		driverProperties.forEach(value -> {
			Matcher matcher = PROP_REGEX.matcher(value);
			if (matcher.matches()) {
				props.put(matcher.group(1), matcher.group(2));
			} else {
				log.debug("Ignoring property " + value);
			}
		});
		return props;
	}
}
