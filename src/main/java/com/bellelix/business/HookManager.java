/*
 * Hands out and frees attachment spots on four hooks, top, left, right and bottom, each with two
 * spots. A getXHookAvailableSpot call claims spot 1 if it is free, otherwise spot 2, marks it
 * taken on the Hook, and records and returns a pooled offset vector. setXHookAvailableSpot with id
 * 1 or 2 frees that spot again. getXHookAvailableSpotId reports which spot comes next without
 * claiming it, and isXHookAvailable refreshes the availability flag from the hook's two spots.
 */
package com.bellelix.business;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class HookManager {

    /**
     * All four start true; the isXHookAvailable methods only ever set them back to true, so only
     * the setters can make them false.
     */
    private boolean topHookAvailable = true;
    private boolean leftHookAvailable = true;
    private boolean rightHookAvailable = true;
    private boolean bottomHookAvailable = true;
    
    /**
     * The top hook is built here and the other three in the constructor; all four get their ids
     * there.
     */
    private Hook topHook = new Hook();
    private Hook leftHook;
    private Hook rightHook;
    private Hook bottomHook;
    
    /**
     * The last vector handed out for each hook, returned again when a call claims nothing; null
     * before the first claim.
     */
    private Vector2 topHookAvailableSpot;
    private Vector2 leftHookAvailableSpot;
    private Vector2 rightHookAvailableSpot;
    private Vector2 bottomHookAvailableSpot;
    
    public HookManager()
    {
        topHook.setId("top");
        leftHook = new Hook();
        leftHook.setId("left");
        rightHook = new Hook();
        rightHook.setId("right");
        bottomHook = new Hook();
        bottomHook.setId("bottom");
    }
    
    /**
     * Returns 1 when spot 1 is free and otherwise 2, even if spot 2 is taken too; it returns -1
     * only if the hook has been set to null.
     */
    public int getTopHookAvailableSpotId() {
        return (topHook != null ? (!topHook.isBond1Created()? 1: 2) : -1);
    }
    
    public int getLeftHookAvailableSpotId() {
        return (leftHook != null ? (!leftHook.isBond1Created()? 1: 2) : -1);
    }
    
    public int getRightHookAvailableSpotId() {
        return (rightHook != null ? (!rightHook.isBond1Created()? 1: 2) : -1);
    }
    
    public int getBottomHookAvailableSpotId() {
        return (bottomHook != null ? (!bottomHook.isBond1Created()? 1: 2) : -1);
    }
    
    public Hook getTopHook() {
        return topHook;
    }
    
    public void setTopHook(final Hook topHook) {
        this.topHook = topHook;
    }
    
    public Hook getLeftHook() {
        return leftHook;
    }
    
    public void setLeftHook(final Hook leftHook) {
        this.leftHook = leftHook;
    }
    
    public Hook getRightHook() {
        return rightHook;
    }
    
    public void setRightHook(final Hook rightHook) {
        this.rightHook = rightHook;
    }
    
    public Hook getBottomHook() {
        return bottomHook;
    }
    
    public void setBottomHook(final Hook bottomHook) {
        this.bottomHook = bottomHook;
    }
    
    /**
     * Sets the flag to true whenever either spot is free; with both spots taken it returns
     * whatever the flag last held, which is true unless a setter cleared it.
     */
    public boolean isTopHookAvailable() {
        if(topHook != null) {
            if(!topHook.isBond1Created() || !topHook.isBond2Created()) {
                this.setTopHookAvailable(true);
            }
        }
        return topHookAvailable;
    }
    
    public void setTopHookAvailable(final boolean topHookAvailable) {
        this.topHookAvailable = topHookAvailable;
    }
    
    public boolean isLeftHookAvailable() {
        if(leftHook != null) {
            if(!leftHook.isBond1Created() || !leftHook.isBond2Created()) {
                this.setLeftHookAvailable(true);
            }
        }
        return leftHookAvailable;
    }
    
    public void setLeftHookAvailable(final boolean leftHookAvailable) {
        this.leftHookAvailable = leftHookAvailable;
    }
    
    public boolean isRightHookAvailable() {
        if(rightHook != null) {
            if(!rightHook.isBond1Created() || !rightHook.isBond2Created()) {
                this.setRightHookAvailable(true);
            }
        }
        return rightHookAvailable;
    }
    
    public void setRightHookAvailable(final boolean rightHookAvailable) {
        this.rightHookAvailable = rightHookAvailable;
    }
    
    public boolean isBottomHookAvailable() {
        if(bottomHook != null) {
            if(!bottomHook.isBond1Created() || !bottomHook.isBond2Created()) {
                this.setBottomHookAvailable(true);
            }
        }
        return bottomHookAvailable;
    }
    
    public void setBottomHookAvailable(final boolean bottomHookAvailable) {
        this.bottomHookAvailable = bottomHookAvailable;
    }

    /**
     * On a fresh manager the first call returns (0,22) and takes spot 1, and the second returns
     * (22,22) and takes spot 2. A third call claims nothing and returns (22,22) again. The
     * returned vector is the same object stored as the hook's coordinates, so changing it changes
     * the recorded coordinates.
     */
    public Vector2 getTopHookAvailableSpot() {

        if(topHook != null) {
            if(isTopHookAvailable()) {
                if(!topHook.isBond1Created()) {
                    topHook.setBond1Created(true);
                    topHookAvailableSpot = Vector2Pool.obtain(0,
                            Constants.HOOK_HEIGHT);
                    topHook.setBond1Coordinates(topHookAvailableSpot);
                }
                else if(!topHook.isBond2Created()) {
                    topHook.setBond2Created(true);
                    topHookAvailableSpot = Vector2Pool.obtain(Constants.HOOK_WIDTH,
                            Constants.HOOK_HEIGHT);
                    topHook.setBond2Coordinates(topHookAvailableSpot);
                }
            }
        }

        return topHookAvailableSpot;
    }

    /**
     * Ids other than 1 and 2 are ignored; if spot 1 is freed while spot 2 is still taken, the next
     * claim takes spot 1 again.
     */
    public void setTopHookAvailableSpot(int topHookAvailableSpotId) {

        if(topHookAvailableSpotId == 1){
            topHook.setBond1Created(false);
        }
        else if (topHookAvailableSpotId == 2 ){
            topHook.setBond2Created(false);
        }
    }

    /**
     * Left hook spots lie on the x = 0 edge: spot 1 at (0,22), then spot 2 at (0,0).
     */
    public Vector2 getLeftHookAvailableSpot() {

        if(leftHook != null) {
            if(isLeftHookAvailable()) {
                if(!leftHook.isBond1Created()) {
                    leftHook.setBond1Created(true);
                    leftHookAvailableSpot = Vector2Pool.obtain(0,
                            Constants.HOOK_HEIGHT);
                    leftHook.setBond1Coordinates(leftHookAvailableSpot);
                }
                else if(!leftHook.isBond2Created()) {
                    leftHook.setBond2Created(true);
                    leftHookAvailableSpot = Vector2Pool.obtain(0,
                            0);
                    leftHook.setBond2Coordinates(leftHookAvailableSpot);
                }
            }
        }

        return leftHookAvailableSpot;
    }

    /**
     * Clears only the taken flag; the coordinates recorded on the hook stay until the next claim
     * replaces them.
     */
    public void setLeftHookAvailableSpot(int leftHookAvailableSpotId) {

        if(leftHookAvailableSpotId == 1){
            leftHook.setBond1Created(false);
        }
        else if (leftHookAvailableSpotId == 2 ){
            leftHook.setBond2Created(false);
        }
    }

    /**
     * Right hook spots lie on the x = HOOK_WIDTH edge: spot 1 at (22,22), then spot 2 at (22,0).
     */
    public Vector2 getRightHookAvailableSpot() {

        if(rightHook != null) {
            if(isRightHookAvailable()) {
                if(!rightHook.isBond1Created()) {
                    rightHook.setBond1Created(true);
                    rightHookAvailableSpot = Vector2Pool.obtain(Constants.HOOK_WIDTH,
                            Constants.HOOK_HEIGHT);
                    rightHook.setBond1Coordinates(rightHookAvailableSpot);
                }
                else if(!rightHook.isBond2Created()) {
                    rightHook.setBond2Created(true);
                    rightHookAvailableSpot = Vector2Pool.obtain(Constants.HOOK_WIDTH,
                            0);
                    rightHook.setBond2Coordinates(rightHookAvailableSpot);
                }
            }
        }

        return rightHookAvailableSpot;
    }

    /**
     * Any id other than 1 or 2 changes nothing.
     */
    public void setRightHookAvailableSpot(int rightHookAvailableSpotId) {

        if(rightHookAvailableSpotId == 1){
            rightHook.setBond1Created(false);
        }
        else if (rightHookAvailableSpotId == 2 ){
            rightHook.setBond2Created(false);
        }
    }

    /**
     * Bottom hook spots lie on the y = 0 edge: spot 1 at (0,0), then spot 2 at (22,0); with both
     * taken, the last vector is returned unchanged.
     */
    public Vector2 getBottomHookAvailableSpot() {

        if(bottomHook != null) {
            if(isBottomHookAvailable()) {
                if(!bottomHook.isBond1Created()) {
                    bottomHook.setBond1Created(true);
                    bottomHookAvailableSpot = Vector2Pool.obtain(0,
                            0);
                    bottomHook.setBond1Coordinates(bottomHookAvailableSpot);
                }
                else if(!bottomHook.isBond2Created()) {
                    bottomHook.setBond2Created(true);
                    bottomHookAvailableSpot = Vector2Pool.obtain(Constants.HOOK_WIDTH,
                            0);
                    bottomHook.setBond2Coordinates(bottomHookAvailableSpot);
                }
            }
        }

        return bottomHookAvailableSpot;
    }

    /**
     * Freeing spot 2 while spot 1 is taken makes the next getBottomHookAvailableSpot call return
     * (22,0) again.
     */
    public void setBottomHookAvailableSpot(int bottomHookAvailableSpotId) {

        if(bottomHookAvailableSpotId == 1){
            bottomHook.setBond1Created(false);
        }
        else if (bottomHookAvailableSpotId == 2 ){
            bottomHook.setBond2Created(false);
        }
    }


}
