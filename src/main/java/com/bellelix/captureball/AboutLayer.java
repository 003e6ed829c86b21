/*
 * Shows the about screen as one shared layer that slides into view and back out. onLoadLayer
 * builds a translucent backdrop, a title, centred credits text and a tap hint, then parks the
 * layer at y 720, outside the 480-high camera. onShowLayer starts SlideIn. A tap released inside
 * the backdrop plays the click sound and calls onHideLayer, which starts SlideOut. Once SlideOut
 * has moved the layer back to 720, it asks SceneManager to hide the layer.
 */
package com.bellelix.captureball;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class AboutLayer extends ManagedLayer {
	/**
	 * The slide handlers move this shared instance through getInstance rather than through this.
	 */
	private static final AboutLayer INSTANCE = new AboutLayer();
	
	public static AboutLayer getInstance() { 
        return INSTANCE; 
    }
	
	@Override 
    public void onLoadLayer() {
        // The 760 by 440 backdrop is centred on the layer's origin, which is why the title and
        // hint sit near plus and minus 220, half its height.
        Rectangle backdrop = new Rectangle(0,0, 760, 440, SceneManager.getSharedInstance().getVBOM())
        {
        	@Override
        	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
        	{
        		// Only a release counts, and only inside the backdrop's bounds. Every touch still
        		// returns true, so it is consumed here.
        		if(pSceneTouchEvent.isActionUp()) {
	        		if(pTouchAreaLocalX < this.getWidth() && pTouchAreaLocalX > 0) {
	        			if(pTouchAreaLocalY < this.getHeight() && pTouchAreaLocalY > 0) {
	        				SceneManager.getSharedInstance().playClickSound();
	        				AboutLayer.this.onHideLayer();
	        			}
	        		}
        		}
        		return true;
        	}
        };
        backdrop.setColor(0, 0, 0, 0.85f);
        
        this.attachChild(backdrop);
        this.registerTouchArea(backdrop);
        
        String aboutTextString= "Version 0.1b\n\nDeveloped by: Jane Doe & John Roe.\n\nDeveloped Using:\nAndEngine GLES2 AnchorCenter & BOX2D Extention for AndEngine.\n\nReleased on: 31 December 2013\n"+(char) 0x00A9+"2013 - All rights reserved.\n\n\n\n";

        final Text aboutLayerTitle = new Text(0,0, SceneManager.getSharedInstance().mFont, "ABOUT - CAPTURE THE BALL"+(char) 0x2122, SceneManager.getSharedInstance().getVBOM());
        aboutLayerTitle.setPosition(0, 220 - aboutLayerTitle.getHeight());           
        this.attachChild(aboutLayerTitle);
        
        Text aboutLayerText = new Text(0, 0, SceneManager.getSharedInstance().mFont,aboutTextString ,SceneManager.getSharedInstance().getVBOM());
        aboutLayerText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
        aboutLayerText.setPosition(0,440 - (aboutLayerText.getHeight()+aboutLayerTitle.getHeight()+50));
        this.attachChild(aboutLayerText);
         
        final Text aboutLayerSubTitle = new Text(0,0, SceneManager.getSharedInstance().mFont, "Tap to return", SceneManager.getSharedInstance().getVBOM());
        aboutLayerSubTitle.setScale(0.75f);
        aboutLayerSubTitle.setPosition(0, -220 + aboutLayerSubTitle.getHeight());
        this.attachChild(aboutLayerSubTitle);
        
        // With x at 400 the layer is centred horizontally, and SlideIn later brings it down to y
        // 240, the camera's vertical centre.
        this.setPosition(400, 720);
    }

    @Override 
    public void onShowLayer() {
    	registerUpdateHandler(this.SlideIn);
    }

    @Override 
    public void onHideLayer() {
    	registerUpdateHandler(this.SlideOut);
    }

    @Override 
    public void onUnloadLayer() {

    }
    
    /**
     * Moves the layer down at 3600 units per second and clamps it at 240, so the 480-unit drop
     * takes about 0.13 s. The handler removes itself on the first update at or below 240.
     */
    IUpdateHandler SlideIn = new IUpdateHandler() 
    {
    	@Override 
        public void onUpdate(float pSecondsElapsed) {
    		if(AboutLayer.getInstance().getY() > 240) {
    			AboutLayer.getInstance().setPosition(AboutLayer.getInstance().getX(), Math.max(AboutLayer.getInstance().getY()-3600*pSecondsElapsed, 240));
    		}
    		else {
    			AboutLayer.getInstance().unregisterUpdateHandler(this);
    		}
        }

        @Override 
        public void reset() { }
    };
    
    /**
     * Moves the layer up at the same 3600 units per second and clamps it at 720. Only after it
     * arrives does it unregister itself and call hideLayer, so hideLayer runs only once the layer
     * is fully out of view.
     */
    IUpdateHandler SlideOut = new IUpdateHandler() 
    { 
    	@Override 
        public void onUpdate(float pSecondsElapsed) {
    		if(AboutLayer.getInstance().getY() < 720) {
    			AboutLayer.getInstance().setPosition(AboutLayer.getInstance().getX(), Math.min(AboutLayer.getInstance().getY()+3600*pSecondsElapsed, 720));
    		}
    		else {
    			AboutLayer.getInstance().unregisterUpdateHandler(this);
    			SceneManager.getSharedInstance().hideLayer();
    		}
        }

        @Override 
        public void reset() { }
    };
}
