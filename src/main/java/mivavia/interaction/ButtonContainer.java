package mivavia.interaction;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import mava.documentmodel.ContainerViewer;
import mava.documentmodel.interfaces.InteractionEvent;
import mava.documentmodel.interfaces.InteractionListener;
import mava.documentmodel.interfaces.InteractionMediaItem;

import mivavia.baseelements.BaseContainer;

/**
 * ButtonContainer is a Container for Buttons which get pressed by
 * performing a mouse click.
 *
 */


public class ButtonContainer extends BaseContainer implements MouseListener, InteractionMediaItem {

	/**
	 * Not serialized. It is created only in initContainer, so adding, removing or firing before
	 * that throws a NullPointerException.
	 */
	protected transient Vector interactionListeners;
	protected String interactionString; // value passed on with each interaction event

	protected boolean isAnswer; // Is this an answer, is this a remediable error

	protected boolean isSubmit; // Is this a submit button?

	/**
	 * Sets the value which should be transported to the Interaction process with
	 * an answer to the ButtonContainer.
	 *
	 * @param value the new interaction string
	 */
	public void setInteractionString(String value) {
		interactionString = value;
	}

	/**
	 * Initializes the Button Container
	 */
	public void initContainer() {
		super.initContainer();
		isAnswer = false;
		isSubmit = false;

		// This is recreated on every initContainer call, so listeners registered before a
		// re-initialization are dropped.
		interactionListeners = new Vector();
	}

	/**
	 * This function is overwritten, because the viewer component of a ButtonContainer
	 * is different from other viewer components. The ButtonContainer is realized with
	 * only one AWT component (a Panel) where MouseListener events can occur.
	 *
	 * @return The ButtonContainerViewer.
	 */
	protected ContainerViewer getViewerImplementation() {
		// mouseEntered and mouseExited cast viewerComponent to ButtonContainerViewer. That cast
		// holds only while this method returns that type.
		return new ButtonContainerViewer(getSize(), this);
	}

	// MouseListener
	
	/**
	 * <p>Specified by <code>MouseListener.mouseClicked()</code></p>
	 *
	 * @param me param
	 */
	public void mouseClicked(MouseEvent me) {
	}

	/**
	 * Changes the cursor for giving the user a feedback
	 *
	 * <p>Specified by <code>MouseListener.mouseEntered()</code></p>
	 *
	 * @param me param me.
	 */
	public void mouseEntered(MouseEvent me) {
		((ButtonContainerViewer) viewerComponent).changeCursor();
	}

	/**
	 * <p>Specified by <code>MouseListener.mouseExited()</code></p>
	 *
	 * @param me param me.
	 */
	public void mouseExited(MouseEvent me) {
		((ButtonContainerViewer) viewerComponent).backCursor();
	}

	/**
	 * <p>Specified by <code>MouseListener.mousePressed()</code></p>
	 *
	 * @param me param me.
	 */
	public void mousePressed(MouseEvent me) {
		// ButtonContainerMain calls this from its own mouseReleased, so in practice the
		// interaction fires when the button is released.
		fireInteraction();
	}

	/**
	 * <p>Specified by <code>MouseListener.mouseReleased()</code></p>
	 *
	 * @param me param
	 */
	public void mouseReleased(MouseEvent me) {
	}

	/**
	 * Adds a new InteractionListener to the ButtonContainer. Notice:
	 * The ButtonContainer informs all listeners, if interaction is performed.
	 *
	 * <p>Specified by <code>InteractionMediaItem.addInteractionListener()</code></p>
	 *
	 * @param anInteractionListener the listener which should be added.
	 */
	public synchronized void addInteractionListener(InteractionListener anInteractionListener) {
		interactionListeners.addElement(anInteractionListener);
	}


	/**
	 * Removes an InteractionListener from the ButtonContainer.
	 *
	 * <p>Specified by <code>InteractionMediaItem.removeInteractionListener()</code></p>
	 *
	 * @param anInteractionListener the listener which should be removed.
	 */
	public synchronized void removeInteractionListener(InteractionListener anInteractionListener) {
		interactionListeners.removeElement(anInteractionListener);
	}


	/**
	 * Informs all InteractionListeners, that interaction with the
	 * ButtonContainer has occurred.
	 */
	public void fireInteraction() {

		Vector targets = null;
		synchronized (this) {
			// The listeners are copied under the lock so listeners can be added or removed during
			// notification without disturbing the loop, and they are called without the lock held.
			targets = (Vector) interactionListeners.clone();
		}

		// Each listener gets its own event carrying the current interactionString, which is null
		// if it was never set.
		for (int i = 0; i < targets.size(); i++) {
			((InteractionListener) targets.elementAt(i)).userInteraction(new InteractionEvent(this, interactionString));
		}
	}

	/**
	 * Sets the Atribute Transparent of the Button
	 *
	 * @param isTransparent which the Button has to get
	 */
	public void setTransparent(String isTransparent) {
		setTransparent(convertStringToBoolean(isTransparent));
	}
}
