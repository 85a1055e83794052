/*
 * Provides an AWT container that shows one of two image canvases at a time. Unless the check box
 * sits in a `ButtonContainer`, it forwards press, release and click events to its `CheckBox`.
 * `toggleImage` alternates between index 0 and index 1, swaps the child component and repaints the
 * topmost ancestor. `setBounds` keeps both canvases at the container's size, even though only one
 * is attached.
 */
package mivavia.cbtmedia;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import mivavia.basemedialib.ImageCanvas;
import mivavia.interaction.ButtonContainer;

	
public class CheckBoxMain
	extends java.awt.Container
	implements MouseListener
{
	/**
	 * This is the index into `componentArray` of the canvas currently added.
	 */
	private	int	actualImage	= 1;
	public CheckBoxMain( URL mfURL, URL msURL, CheckBox cb)
	{
		componentArray[0] =	new	ImageCanvas(	mfURL);
		componentArray[1] =	new	ImageCanvas(	msURL);
		actualImage	= 0;
		this.setBounds(0,0,cb.getSize().getWidth(), cb.getSize().getHeight());
		add(componentArray[0]);
		checkbox = cb;
		// Inside a `ButtonContainer`, no listener is attached, so this component forwards no mouse
		// events.
		if ( !(cb.getContainer() instanceof ButtonContainer))
			addMouseListener( this);
	}

  public void changeCursor()
  {
    // The current cursor is saved so that `backCursor` can restore it.
    lastCursor =	getCursor();
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }
  
  private Cursor lastCursor;
  
  public void backCursor()
  {
    setCursor(lastCursor);
  }
  
	public void	toggleImage()
	{	
		// Index 0 goes to 1; index 1 goes to 2, which wraps back to 0.
		actualImage++;
		if (	actualImage	> 1)
			actualImage	= 0;
		removeAll();
		add(componentArray[actualImage]);
		// repaint the top-level container so the swapped image shows
  	Component root = getParent();
		while	( root.getParent() !=	null)
  		root = root.getParent();
    // The walk climbs parents until one has none, and that component is repainted.
    root.repaint(0);
	}

	public void	mouseClicked( MouseEvent e)
	{
		checkbox.mouseClicked( e);
	}

	public void	mouseEntered( MouseEvent e)	{	}

	public void	mouseExited( MouseEvent	e) {}

	public void	mousePressed( MouseEvent e)
	{	checkbox.mousePressed( e);
	}

	public void	mouseReleased( MouseEvent e)
	{	checkbox.mouseReleased( e);
	}
	
	public void	setBounds( int x, int	y, int width, int	height)
	{
		super.setBounds( x, y, width, height);
		// Each slot is checked so that a call before a canvas exists skips it.
		if ( componentArray[0] != null)
			componentArray[0].setSize( width, height);
		if ( componentArray[1] != null)
			componentArray[1].setSize( width, height);	
	}	

	private	ImageCanvas[] componentArray = new ImageCanvas[2];
  private CheckBox checkbox;
}
