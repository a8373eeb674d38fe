package org.garvora.util.yaml;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.constructor.Constructor;

/**
 * SnakeYAML constructor that loads a document into the given root type.
 */
public class CustomConstructor extends Constructor {

    public CustomConstructor(Class<?> theRoot, LoaderOptions loadingConfig) {
        super(theRoot, loadingConfig);
    }
}
