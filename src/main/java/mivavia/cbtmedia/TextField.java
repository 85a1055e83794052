/*
 * Implements a text input media element. `init` creates a `TextFieldViewer`, sizes it to the
 * element, signals preparation and starts an empty listener list. `getText` reads the current text
 * through the viewer. `fireInteraction` gives each listener an `InteractionEvent` with the
 * interaction string, iterating over a copy taken under the lock.
 */
package mivavia.cbtmedia;

import java.util.Vector;

import mava.documentmodel.interfaces.InteractionEvent;
import mava.documentmodel.interfaces.InteractionListener;
import mava.mavaengine.MavaEngine;

public class TextField extends mava.documentmodel.BasicMediaVisible
{
  public void init( MavaEngine me, mava.documentmodel.Container c)
  {
    viewerComponent = new TextFieldViewer();
    super.init( me, c);
    viewerComponent.setSize( getSize());
    firePrepared();
    interactionListeners = new Vector();
  }

	public void start()
	{
		super.start();
	}

  public String getText()
  {
    return ((TextFieldViewer)viewerComponent).getText();
  }

  public void setInteractionString(String iString)
  { interactionString = iString;     }
  
  public synchronized void addInteractionListener(InteractionListener il)
  { interactionListeners.addElement(il); }

  /**
   * Because the field is transient, Java serialization skips it, so a deserialized instance holds
   * null here until `init` runs.
   */
  protected transient Vector interactionListeners;
  public String interactionString;
  public boolean caseSensitive;

  public void fireInteraction()
  {
    Vector listeners;
    // The copy lets a listener register others during dispatch without changing the loop's size.
    synchronized(this) { listeners = (Vector) interactionListeners.clone(); }
    for(int z = 0; z<listeners.size(); z++)
      ((InteractionListener)listeners.elementAt(z)).userInteraction(new InteractionEvent(this, interactionString));
  }
}
