/*
 * Base class for activities whose type properties can name the resource a run triggered.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public abstract class DataTransformationActivity extends AbstractActivity {

    @Override
    public abstract DataTransformationTypeProperties getTypeProperties();
}
