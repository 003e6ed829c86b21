/*
 * Holds a ball's size and color as public fields.
 */
package com.bellelix.business;

public class Ball {

    public int size;
    public String color;

    public int getSize() {
        return 0;
    }

    public void setSize(int size) {
       
    }

    public String getColor() {
        return "";
    }

    public void setColor(String color) {
       
    }
}
