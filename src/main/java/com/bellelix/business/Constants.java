/*
 * Collects fixed tuning values for the game: frame rate, camera size, level and high-score counts,
 * physics solver iterations, rope, boundary and hook dimensions, debug and font settings, gravity
 * and the minimum touch radius.
 */
package com.bellelix.business;

public class Constants {

    public static final int FPS_VALUE = 60;
    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;
    /**
     * HighScore holds ten level lists, one for each level counted here.
     */
    public static final int LEVEL_COUNT = 10;
    /**
     * HighScore keeps at most this many scores per level.
     */
    public static final int HISCORE_COUNT = 10;
    public static final int PHYSICS_ITERATIONS_VELOCITY = 8;
    public static final int PHYSICS_ITERATIONS_POSITION = 3;
    public static final int ROPE_SEGMENT_HEIGHT = 10;
    public static final int ROPE_SEGMENT_WIDTH = 10;
    public static final float ROPE_DENSITY_MIN = 10.0f;
    public static final float ROPE_DENSITY_MAX = 5.0f;
    public static final boolean ROPE_ANGLE_LIMIT_ENABLED = true;
    public static final float ROPE_ANGLE_LIMIT_MIN = -10.0f;
    public static final float ROPE_ANGLE_LIMIT_MAX = 10.0f;
    public static final float BOUNDARY_FRICTION = 0.5f;
    public static final float BOUNDARY_ELASTICITY = 0.5f;
    /**
     * HookManager places each hook's two spots at corners of a box this wide and high, for example
     * the top hook's spots at (0,22) and (22,22).
     */
    public static final int HOOK_WIDTH = 22;
    public static final int HOOK_HEIGHT = 22;
    public static final boolean DEBUG_ENABLED = false;
    public static final int FONT_SIZE_DEBUG =  8;
    public static final int FONT_SIZE_NORMAL = 24;
    public static final boolean GRAVITY_EXISTS = false;
    public static final float MIN_TOUCH_RADIUS = 20;
}
