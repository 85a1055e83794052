/*
 * Implements a clickable check box media element with two images. `init` builds a `CheckBoxViewer`
 * from the two URLs, each resolved with `fDocumentUrl`, so `setURL1` and `setURL2` must be called
 * before `init`. A mouse press reaches this class through `CheckBoxMain`. It swaps the image,
 * flips the selected flag and then notifies each `InteractionListener` with the interaction
 * string. `init` also replaces the listener list, so listeners added before it are dropped.
 */
package mivavia.cbtmedia;

import java.awt.event.MouseEvent;
import java.util.Vector;

import mava.documentmodel.interfaces.InteractionEvent;
import mava.documentmodel.interfaces.InteractionListener;
import mava.mavaengine.MavaEngine;


public class CheckBox extends mava.documentmodel.BasicMediaVisible
{
    private String interactionString;
    private Vector interactionListeners;
  
      private boolean selected = false;
      private boolean isAnswer = false;
      
      /**
       * The first URL gives the image shown at start; the second gives the image shown after one
       * press.
       */
      private String mediaDataURL1 = null, mediaDataURL2 = null;
      
    public CheckBox()
    {
    }

    public void setURL1( String urls)
    {
        mediaDataURL1 = urls;
    }

    public void setURL2( String urls)
    {
        mediaDataURL2 = urls;
    }
 
    public void init( MavaEngine me, mava.documentmodel.Container c)
    {
        // The viewer is built before `super.init`.
        viewerComponent = new CheckBoxViewer(getURL(mediaDataURL1, fDocumentUrl), getURL(mediaDataURL2, fDocumentUrl), this);
        super.init( me, c);
        firePrepared();
        interactionListeners = new Vector();
        selected = false;
        isAnswer = false;
    }

    public void start()
    {
        super.start();
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    /**
     * The image swaps before the flag flips, and listeners run last, so `isSelected` already
     * returns the new state when they are called.
     */
    public void mousePressed(MouseEvent e)
    {
        ((CheckBoxViewer)viewerComponent).toggleImage();
        toggleSelection();
        fireInteraction();
    }

    public void mouseReleased(MouseEvent e)
    {
    }
    public void toggleSelection()
    {
        selected = !selected;
    }
    
        public boolean isSelected()
    {
        return selected;
    }
    
    public boolean isAnswer()
    {
        return isAnswer;
    }
    
    /**
     * Only `init` resets this flag to false.
     */
    public void setAsAnswer()
    {
        isAnswer = true;
    }
   
    public void setInteractionString(String iString)
    { interactionString = iString;     }

    public synchronized void addInteractionListener(InteractionListener il)
    { interactionListeners.addElement(il); }

    public void fireInteraction()
    {
      Vector listeners;
      // Listeners are copied under the same lock that `addInteractionListener` takes. A listener
      // added during dispatch therefore does not change this loop.
      synchronized(this) { listeners = (Vector) interactionListeners.clone(); }
      for(int z = 0; z<listeners.size(); z++)
        ((InteractionListener)listeners.elementAt(z)).userInteraction(new InteractionEvent(this, interactionString));
    }
   
    public void setSize( mava.basic.Dimension s)
    {
        fSize = s;
        // Before `init` there is no viewer, so only the size field is kept.
        if ( viewerComponent != null)
            viewerComponent.setSize( s);
        fireMediaResized();
    }
}
