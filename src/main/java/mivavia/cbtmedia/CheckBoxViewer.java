package mivavia.cbtmedia;

import java.net.URL;

public class CheckBoxViewer extends mava.documentmodel.BasicViewer
{
	public CheckBoxViewer( URL mfURL, URL msURL, mivavia.cbtmedia.CheckBox cb)
	{
		visualComponent =	new CheckBoxMain( mfURL, msURL, cb);
		fDimension = new mava.basic.Dimension( cb.getSize().getWidth(), cb.getSize().getHeight());
		visualComponent.setBounds( 0, 0, cb.getSize().getWidth(), cb.getSize().getHeight());
		
	}


	public void	toggleImage()
	{
		((mivavia.cbtmedia.CheckBoxMain) visualComponent).toggleImage();
	}

  public void changeCursor()
  {
    ((mivavia.cbtmedia.CheckBoxMain)visualComponent).changeCursor();
  }
  
  public void backCursor()
  {
    ((mivavia.cbtmedia.CheckBoxMain)visualComponent).backCursor();
  }
  
  
	public synchronized void setSize( mava.basic.Dimension s)
	{
 		fDimension = s;
 		if ( visualComponent != null)
 			visualComponent.setBounds(0,0, fDimension.getWidth(), fDimension.getHeight());	
	}
}
