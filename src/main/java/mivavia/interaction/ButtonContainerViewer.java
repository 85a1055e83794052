package mivavia.interaction;

import java.awt.Container;

import mava.basic.Dimension;

import mivavia.baseelements.BaseContainer;
import mivavia.baseelements.BaseContainerViewer;

/**
 * Creates the AWT Component ButtonContainerMain, which can deal with AWT 
 * MouseEvents.
 *
 */

public class ButtonContainerViewer extends BaseContainerViewer {

	/**
	 * Creates a ButtonContainerViewer.
	 *
	 * @param size the dimension the AWT component should have.
	 * @param bc the corresponding ButtonContainer.
	 */
	public ButtonContainerViewer(Dimension size, ButtonContainer bc) {
		super(size, bc);
	}

	/**
	 * Creates a ButtonContainerMain.
	 *
	 * @param size the dimension as a <code>Dimension</code> the AWT component should have.
	 * @param bc the corresponding ButtonContainer.
	 * @return the AWT component in the ButtonContainerViewer.
	 */
	protected Container getVisualComponentImplementation(Dimension size, BaseContainer bc) {
		// changeCursor, backCursor and stop cast visualComponent to ButtonContainerMain. The casts
		// hold only while this method returns that type, so a subclass must keep returning a
		// ButtonContainerMain.
		return new ButtonContainerMain(size, bc);
	}

	/**
	 * Changes the cursor
	 */
	public void changeCursor() {
		((ButtonContainerMain) visualComponent).changeCursor();
	}

	/**
	 * Changes the cursor back to old one
	 */
	public void backCursor() {
		((ButtonContainerMain) visualComponent).backCursor();
	}
	
	/** 
	 * Restores the old cursor if the mouse is still inside the button
	 */
	public void stop() {
		((ButtonContainerMain) visualComponent).ensureRightCursor();
	}
}
