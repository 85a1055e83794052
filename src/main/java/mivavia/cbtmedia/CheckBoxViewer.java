/*
 * Wraps a `CheckBoxMain` as the visual component, sized from the check box when the viewer is
 * constructed. It forwards image toggling and cursor changes to that component.
 */
package mivavia.cbtmedia;

import java.net.URL;

public class CheckBoxViewer extends mava.documentmodel.BasicViewer
{
	public CheckBoxViewer( URL mfURL, URL msURL, CheckBox cb)
	{
		visualComponent =	new CheckBoxMain( mfURL, msURL, cb);
		fDimension = new mava.basic.Dimension( cb.getSize().getWidth(), cb.getSize().getHeight());
		visualComponent.setBounds( 0, 0, cb.getSize().getWidth(), cb.getSize().getHeight());
		
	}


	public void	toggleImage()
	{
		((CheckBoxMain) visualComponent).toggleImage();
	}

  public void changeCursor()
  {
    ((CheckBoxMain)visualComponent).changeCursor();
  }
  
  public void backCursor()
  {
    ((CheckBoxMain)visualComponent).backCursor();
  }
  
  
	public synchronized void setSize( mava.basic.Dimension s)
	{
 		// The new dimension is stored, and the component is re-laid at origin 0,0 with that width
 		// and height.
 		fDimension = s;
 		if ( visualComponent != null)
 			visualComponent.setBounds(0,0, fDimension.getWidth(), fDimension.getHeight());	
	}
}
