/*
 * Grid cell at integer coordinates x and y that carries a mutable float score (fValue) and a
 * mutable insertion index. The key string is built once from x and y, so two cells at the same
 * coordinates share a key. Changing the score or the index never alters the key.
 */
package com.renvodex.android.te2.maps.sdk.model;

public class MapGrid {
    private String key;
    private int x;
    private int y;
    private float fValue;
    private int insertionIndex;

    public MapGrid(int x, int y) {
        this(x, y, 0);
    }

    /**
     * The third argument is stored as fValue, and the two-argument constructor passes 0. The key
     * is x and y joined by a comma, so (3, 5) gives "3,5".
     */
    public MapGrid(int x, int y, float g) {
        this.x = x;
        this.y = y;
        this.fValue = g;
        key = "" + this.x + "," + this.y;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public String getKey() {
        return key;
    }

    public float getfValue() {
        return fValue;
    }

    public void setfValue(float fValue) {
        this.fValue = fValue;
    }


    public int getInsertionIndex() {
        return insertionIndex;
    }

    public void setInsertionIndex(int insertionIndex) {
        this.insertionIndex = insertionIndex;
    }
}
