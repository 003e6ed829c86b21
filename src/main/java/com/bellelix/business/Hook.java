/*
 * Tracks one hook's id and its two bond spots: for each spot, whether it is taken and the
 * coordinates recorded when it was claimed. HookManager sets these when it hands out or frees a
 * spot.
 */
package com.bellelix.business;

import com.badlogic.gdx.math.Vector2;

public class Hook {
    
    private String id;
    /**
     * Both flags start false; the coordinates stay null until the first claim. Freeing a spot
     * clears only its flag, so the old coordinates remain until the next claim overwrites them.
     */
    private boolean bond1Created = false;
    private boolean bond2Created = false;
    private Vector2 bond1Coordinates;
    private Vector2 bond2Coordinates;
    
    public Hook()
    {}
    
    public String getId() {
        return id;
    }
    
    public void setId(final String id) {
        this.id = id;
    }
    
    public boolean isBond1Created() {
        return bond1Created;
    }
    
    public void setBond1Created(final boolean bond1Created) {
        this.bond1Created = bond1Created;
    }
    
    public boolean isBond2Created() {
        return bond2Created;
    }
    
    public void setBond2Created(final boolean bond2Created) {
        this.bond2Created = bond2Created;
    }
    
    public Vector2 getBond1Coordinates() {
        return bond1Coordinates;
    }
    
    public void setBond1Coordinates(final Vector2 bond1Coordinates) {
        this.bond1Coordinates = bond1Coordinates;
    }
    
    public Vector2 getBond2Coordinates() {
        return bond2Coordinates;
    }
    
    public void setBond2Coordinates(final Vector2 bond2Coordinates) {
        this.bond2Coordinates = bond2Coordinates;
    }
}
