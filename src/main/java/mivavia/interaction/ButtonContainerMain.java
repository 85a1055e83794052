package mivavia.interaction;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import mava.basic.Dimension;

import mivavia.baseelements.BaseContainer;
import mivavia.basemedialib.MPanel;

/**
 * This is the AWT component in a ButtonContainer. It deals with
 * MouseEvents to send interaction events to the InteractionManager (the
 * MouseListeners which wants to be informed actually has to
 * implement the InteractionListener interface and has to register at the ButtonContainer).
 *
 * The reason why this is a separate class is, that the ButtonContainer
 * can not inherit from MPanel.
 */

public class ButtonContainerMain extends MPanel implements MouseListener, MouseMotionListener {

	/**
	 * The child that was under the pointer at the previous motion event, or this panel or null.
	 */
	private Component lastComponent = null;
	/**
	 * The child that most recently received a forwarded mouseEntered. It is used to deliver the
	 * exit when the pointer leaves the panel.
	 */
	private Component enteredComponent = null;
	/**
	 * Saved by changeCursor and restored by backCursor. It stays null until changeCursor has run.
	 */
	private Cursor lastCursor;
	private boolean mouseIsInButton = false;
	private BaseContainer m_ButtonContainer;
	
	/**
	 * Creates a ButtonContainerMain.
	 *
	 * @param size The size of the ButtonContainerMain given as Dimension.
	 * @param bc The ButtonContainer corresponding to this component.
	 */
	ButtonContainerMain(Dimension size, BaseContainer bc){
		super(size.getWidth(), size.getHeight());
		m_ButtonContainer = bc;
		// The panel listens to itself so that super.processMouseEvent relays enter, exit and
		// release to the ButtonContainer.
		this.addMouseListener ( this);
		this.addMouseMotionListener ( this);
	}
	
	/**
	 * Changes the cursor for giving the user a feedback
	 */
	public void changeCursor() {
		lastCursor = getCursor();
		mouseIsInButton = true;
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/*
	 * Changes the cursor back to the last cursor
	 */
	public void backCursor() {
		mouseIsInButton = false;
		setCursor(lastCursor);
	}

	/**
	 * Restores the cursor only after a changeCursor with no matching backCursor, so a repeated
	 * call never reapplies an old saved cursor.
	 */
	public void ensureRightCursor() {
		if (mouseIsInButton)
			backCursor();
	}

	/**
	 * Forwards pressed, entered and exited events of this Container to the
	 * underlying AWT component at the event position.
	 *
	 * @param e the MouseEvent to be processed.
	 */
	protected void processMouseEvent(MouseEvent e) {
		// AWT returns this panel when no child is at the point, and null when the point lies
		// outside the panel.
		Component comp = getComponentAt(e.getPoint());

		if (e.getID() == MouseEvent.MOUSE_PRESSED) {
			if (comp != null && comp != this && comp instanceof MouseListener) {
				((MouseListener) comp).mousePressed(e);
			}
		} else if (e.getID() == MouseEvent.MOUSE_EXITED) {
			if (comp != this) {
				if (comp != null && comp instanceof MouseListener){
					((MouseListener) comp).mouseExited(e);
				}
			}
		} else if (e.getID() == MouseEvent.MOUSE_ENTERED) {
			if (comp != this && comp != null) {
				if (comp instanceof MouseListener){
					((MouseListener) comp).mouseEntered(e);
				}
				enteredComponent = comp;
			}
		}
		// On an exit outside the panel no child can be found at the point, so the last entered
		// child gets the exit instead.
		if (e.getID() == MouseEvent.MOUSE_EXITED && comp == null) {
			if(enteredComponent != null && enteredComponent instanceof MouseListener){
				((MouseListener) enteredComponent).mouseExited(e);
			}
		}

		// The event is always passed on, so the panel's own listeners, including itself, still
		// receive it.
		super.processMouseEvent(e);
	}

	/**
	 * Forwards MouseMotionEvents of this Container to the underlying AWT components,
	 * because every AWT component is capable of sending MouseEvents itself.
	 *
	 * If a MouseMotion event occurs, for forwarding we have to compare the current 
	 * component with the one where the last MouseMotion Event occurred to know
	 * if a MouseExited or MouseEntered event should occur.
	 *
	 * @param e the MouseMotionEvent to be processed.
	 */
	protected void processMouseMotionEvent(MouseEvent e) {
		Component comp = getComponentAt(e.getPoint());

		// Enter and exit are synthesized only when the child under the pointer differs from the
		// one at the previous motion event.
		if (lastComponent != comp) {
			// Skips a child that was already entered through MOUSE_ENTERED, so it does not get a
			// second mouseEntered.
			if (comp != this && comp != null && comp != enteredComponent) {
				if (comp instanceof MouseListener)
					((MouseListener) comp).mouseEntered(e);
				enteredComponent = comp;
			}
			if (lastComponent != null && lastComponent != this) {
				if (lastComponent instanceof MouseListener)
					((MouseListener) lastComponent).mouseExited(e);
				// enteredComponent is cleared only if the child being left is the one that was
				// entered.
				if (enteredComponent == lastComponent)
					enteredComponent = null;
			}
			lastComponent = comp;
		}
		// A pointer over the bare panel means no child is entered.
		if (comp == this)
			enteredComponent = null;

		super.processMouseMotionEvent(e);
	}

	/**
	 * <p>Specified by <code>MouseListener.mouseClicked()</code></p>
	 *
	 * @param me param me.
	 */
	public void mouseClicked(MouseEvent me) {
	}

	/**
	 * <p>Specified by <code>MouseListener.mouseEntered()</code></p>
	 *
	 * @param me param me.
	 */
	public void mouseEntered(MouseEvent me) {
		((ButtonContainer) m_ButtonContainer).mouseEntered(me);
	}

	/**
	 * <p>Specified by <code>MouseListener.mouseExited()</code></p>
	 *
	 * @param me param me.
	 */
	public void mouseExited(MouseEvent me) {
		((ButtonContainer) m_ButtonContainer).mouseExited(me);
	}


	/**
	 * <p>Specified by <code>MouseListener.mousePressed()</code></p>
	 *
	 * @param me param me.
	 */
	public void mousePressed(MouseEvent me) {
	}

	/**
	 * <p>Specified by <code>MouseListener.mouseReleased()</code></p>
	 *
	 * @param me param me.
	 */
	public void mouseReleased(MouseEvent me) {
		((ButtonContainer) m_ButtonContainer).mousePressed(me);
	}

	/**
	 * <p>Specified by <code>MouseMotionListener.mouseDragged()</code></p>
	 *
	 * @param me param
	 */
	public void mouseDragged(MouseEvent me) {
	}

	/**
	 * <p>Specified by <code>MouseMotionListener.mouseMoved()</code></p>
	 *
	 * @param me param
	 */	
	public void mouseMoved(MouseEvent me) {
	}

}
