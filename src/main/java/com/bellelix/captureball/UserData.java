/*
 * Holds a text label and a Sprite together in a Serializable object, built empty or with both
 * values, and read or replaced through plain getters and setters.
 */
package com.bellelix.captureball;

import java.io.Serializable;

import org.andengine.entity.sprite.Sprite;

public class UserData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String metaData;
	private Sprite sprite;

	public UserData() {
	
	}
	
	public UserData(String metaData, Sprite sprite) {
		this.metaData = metaData;
		this.sprite = sprite;
	}	
	
	public String getMetaData() {
		return metaData;
	}

	public void setMetaData(String metaData) {
		this.metaData = metaData;
	}
	
	public Sprite getSprite() {
		return sprite;
	}

	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

}
