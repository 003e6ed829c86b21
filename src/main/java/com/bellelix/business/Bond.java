/*
 * Holds the parts of one bond: two Box2D bodies, the joint between them, the sprites for its end,
 * hook, active hook and marker, and the hook and spot it is attached to. Every member is a plain
 * field with a getter and setter, so the class keeps no link between them in step. Other code sets
 * and reads the jointed, deleteNeeded and activeNeeded flags.
 */
package com.bellelix.business;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;

import org.andengine.entity.sprite.Sprite;

public class Bond {
    private Body bodyA;
    private Body bodyB;
    /**
     * Value of any type; the class never inspects it.
     */
    private Object userData;
    private Sprite spriteEnd;
    private Sprite spriteHook;
    private Sprite spriteActiveHook;
    private Sprite marker;
    private Hook hook;
    /**
     * Spot number on the hook; HookManager numbers each hook's two spots 1 and 2.
     */
    private int hookSpot;
    /**
     * Hook id; HookManager gives its hooks the ids top, left, right and bottom.
     */
    private String hookId;
    /**
     * Null until set; nothing here creates or destroys the joint, and jointed is a separate field
     * that callers update on their own.
     */
    private Joint joint;

    /**
     * Starts false, like any unset boolean field.
     */
    private boolean jointed;

    /**
     * Both flags start false and change only through their setters; the class does not act on them
     * itself.
     */
    private boolean deleteNeeded = false;
    private boolean activeNeeded = false;

    public Hook getHook() {
        return hook;
    }

    public void setHook(Hook hook) {
        this.hook = hook;
    }

    public int getHookSpot() {
        return hookSpot;
    }

    public void setHookSpot(int hookSpot) {
        this.hookSpot = hookSpot;
    }

    public String getHookId() {
        return hookId;
    }

    public void setHookId(final String hookId) {
        this.hookId = hookId;
    }

    public Joint getJoint() {
        return joint;
    }

    public void setJoint(final Joint joint) {
        this.joint = joint;
    }

    public Body getBodyA() {
        return bodyA;
    }

    public Sprite getSpriteEnd() {
        return spriteEnd;
    }

    public void setSpriteEnd(final Sprite spriteEnd) {
        this.spriteEnd = spriteEnd;
    }

    public Sprite getSpriteHook() {
        return spriteHook;
    }

    public void setSpriteHook(final Sprite spriteHook) {
        this.spriteHook = spriteHook;
    }

    public void setBodyA(final Body bodyA) {
        this.bodyA = bodyA;
    }

    public Body getBodyB() {
        return bodyB;
    }

    public void setBodyB(final Body bodyB) {
        this.bodyB = bodyB;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(final Object userData) {
        this.userData = userData;
    }

    public boolean isJointed() {
        return jointed;
    }

    public void setJointed(final boolean jointed) {
        this.jointed = jointed;
    }

    public Sprite getMarker() {
        return marker;
    }

    public void setMarker(final Sprite marker) {
        this.marker = marker;
    }

    public boolean isDeleteNeeded() {
        return deleteNeeded;
    }

    public void setDeleteNeeded(final boolean deleteNeeded) {
        this.deleteNeeded = deleteNeeded;
    }

    public Sprite getSpriteActiveHook() {
        return spriteActiveHook;
    }

    public void setSpriteActiveHook(final Sprite spriteActiveHook) {
        this.spriteActiveHook = spriteActiveHook;
    }

    public boolean isActiveNeeded() {
        return activeNeeded;
    }

    public void setActiveNeeded(final boolean activeNeeded) {
        this.activeNeeded = activeNeeded;
    }

}
