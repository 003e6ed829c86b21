/*
 * Counts whole seconds while registered with an engine and formats the count as mm:ss. The
 * constructor builds a repeating one-second TimerHandler whose callback adds one to value.
 * initializeAndStart registers that handler and stop unregisters it, so counting happens only
 * between those two calls. setValue can reset or seed the count.
 */
package com.bellelix.business;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class Timer {
	
	private int value=0;
	
	/**
	 * Each Timer has its own handler, so start and stop act on this Timer's handler.
	 */
	private TimerHandler timerHandler;
	
	public Timer() {
		timerHandler = new TimerHandler(1, true, new ITimerCallback() 
		{                      
		        @Override
		        public void onTimePassed(final TimerHandler pTimerHandler) 
		        {               
		        	incrementValue();
		        }
		});
	}
	

	public void initializeAndStart(Engine currentEngine) {
		currentEngine.registerUpdateHandler(timerHandler);
	}

	public void stop(Engine currentEngine) {
		currentEngine.unregisterUpdateHandler(timerHandler);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	public void incrementValue(){
		this.value++;
	}

	/**
	 * Pads each part to two digits, so 75 gives 01:15. Minutes keep growing past 59, so 6000 gives
	 * 100:00.
	 */
	public String getTimerValue() {
		int seconds=value%60;
		int minutes=value/60;
		String openingSeconds;
		if (seconds>=10){
			openingSeconds="";
		}
		else{
			openingSeconds="0";
		}
		
		String openingMinutes;
		if (minutes>=10){
			openingMinutes="";
		}
		else{
			openingMinutes="0";
		}
		
		return openingMinutes+Integer.toString(minutes)+":"+openingSeconds+Integer.toString(seconds);
	}

}
