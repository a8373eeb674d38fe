/*
 * Collects the readable bean properties of configuration objects into a map from property name to
 * string value. getConfigurationProperties scans every field of a collector object, including
 * inherited ones, whose declared type is annotated with CollectorConfigurationPropertySource, and
 * passes each field's value to populateConfigPropertyMap. getPropertiesFromConfiguration passes
 * one configuration object to that method directly. populateConfigPropertyMap uses java.beans
 * introspection and keeps only getters backed by a same-named field that lacks
 * ExcludedCollectorConfigurationProperty, rendering arrays element by element through
 * arrayToString. Introspection and invocation failures are logged as warnings and skip the
 * affected object or property, so callers always get a map back.
 */
package org.garvora.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.garvora.KosCollectorConfig;
import org.garvora.annotations.CollectorConfigurationPropertySource;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigurationPropertyUtil {
  private static final Logger log = LoggerFactory.getLogger(ConfigurationPropertyUtil.class);

  public static Map<String, String> getConfigurationProperties(Object collectorObject) {
    Map<String, String> configPropertyMap = new HashMap<>();
    // getAllFields includes superclass fields, and the filter tests the annotation on the field's
    // type, not on the field itself.
    Stream.of(FieldUtils.getAllFields(collectorObject.getClass()))
        .filter(field -> field.getType().isAnnotationPresent(CollectorConfigurationPropertySource.class))
        .forEach(field -> {
          try {
            // Needed so that private fields holding configuration objects can be read.
            field.setAccessible(true);
            populateConfigPropertyMap(configPropertyMap, field.get(collectorObject));
          } catch (IllegalAccessException | IntrospectionException e) {
            // The catch sits inside forEach, so a failure loses only this field's properties and
            // the remaining fields are still processed.
            log.warn("Cannot introspect configuration class " + field.getType().getName() + ". No configuration " +
                "properties for this class will be written to the emitted catalog graph.", e);
          }
        });
    return configPropertyMap;
  }

  public static Map<String, String> getPropertiesFromConfiguration(KosCollectorConfig configObject) {
    Map<String, String> ret = new HashMap<>();
    try {
      populateConfigPropertyMap(ret, configObject);
    } catch (IntrospectionException e) {
      log.warn("Cannot introspect configuration class " + configObject.getClass().getName() + ". No configuration " +
          "properties for this class will be written to the emitted catalog graph.", e);
    }
    return ret;
  }

  private static void populateConfigPropertyMap(Map<String, String> configPropertyMap, Object configObject) throws IntrospectionException {
    // Dropping getters declared by Object removes the "class" property that introspection derives
    // from getClass.
    Stream.of(Introspector.getBeanInfo(configObject.getClass()).getPropertyDescriptors())
        .filter(propertyDescriptor -> !Object.class.equals(propertyDescriptor.getReadMethod().getDeclaringClass()))
        .filter(propertyDescriptor -> {
          // The lookup forces access and searches the getter's declaring class and its supertypes,
          // so a computed getter with no same-named field is left out.
          Field f = FieldUtils.getField(propertyDescriptor.getReadMethod().getDeclaringClass(), propertyDescriptor.getName(), true);
          return f != null && !f.isAnnotationPresent(ExcludedCollectorConfigurationProperty.class);
        })
        .forEach(propertyDescriptor -> {
          try {
            Method method = propertyDescriptor.getReadMethod();
            method.setAccessible(true);
            Object value = method.invoke(configObject);
            // Null values get no entry at all rather than the text "null".
            if (value != null) {
              String name = propertyDescriptor.getName();
              // Arrays need special handling because their own toString gives a type and hash,
              // whereas here String[]{"a","b"} becomes "[a, b]".
              String valueString = value.getClass().isArray() ? arrayToString(value) : value.toString();
              // A property name seen twice overwrites the earlier value, so the last configuration
              // object processed wins.
              configPropertyMap.put(name, valueString);
            }
          } catch (IllegalAccessException | InvocationTargetException e) {
            // Only this property is skipped; the other properties of the same object are still
            // added.
            log.warn("Cannot introspect configuration class method " + configObject.getClass().getName() + "." +
                propertyDescriptor.getReadMethod().getName() + ". No configuration properties for this class will be " +
                "written to the emitted catalog graph.", e);
          }
        });
  }

  private static String arrayToString(Object array) {
    // Object arrays can be printed directly, but primitive arrays cannot be cast to Object[] and
    // go through the reflective copy below.
    if (array instanceof Object[] objects) {
      return Arrays.toString(objects);
    }
    // Array.get boxes each element, so int[]{1, 2} becomes Integer values and prints as "[1, 2]".
    int length = Array.getLength(array);
    Object[] boxed = new Object[length];
    for (int i = 0; i < length; i++) {
      boxed[i] = Array.get(array, i);
    }
    return Arrays.toString(boxed);
  }
}
