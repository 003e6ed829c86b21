/*
 * Copies two accelerometer axes into speed fields of the shared GameScene and ignores every other
 * sensor type and accuracy change.
 */
package com.bellelix.captureball;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Lazily created singleton that writes accelerometer readings into the current GameScene.
 */
public class SensorListener implements SensorEventListener{
	static SensorListener instance;
	
	GameScene game;
	
	public static SensorListener getSharedInstance() {
		if (instance == null) {
			instance = new SensorListener();
		}
		
		return instance;
	}
	
	private SensorListener() {
		instance = this;
		game  = GameScene.getSharedInstance();	
	}

	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		synchronized (this) {
			// Looked up again on each event, so a GameScene made after this listener still
			// receives readings.
			game = GameScene.getSharedInstance();
			switch(event.sensor.getType()) {
				case  Sensor.TYPE_ACCELEROMETER :
					// The axes are swapped: values[1] sets the X speed and values[0] sets the Y
					// speed.
					game.accelerometerSpeedX = event.values[1];
					game.accelerometerSpeedY = event.values[0];
					break;
			}
		}
		
	}

}
