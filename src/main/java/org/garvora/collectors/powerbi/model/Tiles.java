package org.garvora.collectors.powerbi.model;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * A list of Power BI dashboard tiles. under "value".
 */
@NoArgsConstructor
public class Tiles extends ArrayValueWrapper<Tile> {

    public Tiles(List<Tile> value) {
        super(value);
    }
}
