/*
 * Any function from a tile index to a possibly null tile serves as a tile source.
 */
package com.pelvirel.maplayr.model.map.tile

interface TileSource<T: Any>: (TileIndex) -> Tile<T>?
