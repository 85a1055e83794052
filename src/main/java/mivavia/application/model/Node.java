/*
 * Holds one MediaItem as a vertex of the navigation graph. Edges keep insertion order. The
 * presented flag tells the playback loop to reset the item on a revisit. Listeners added here
 * receive fireContinue with the chosen next node. They must be ApplicationModel instances, because
 * fireContinue casts them.
 */
package mivavia.application.model;

import java.util.Enumeration;
import java.util.Vector;

import mava.documentmodel.MediaItem;

public class Node
{
	
  protected MediaItem mediaItem;

  /**
   * Outgoing edges, in the order added. Duplicates are kept.
   */
  protected Vector nodes = new Vector();
  
  protected Vector sceneListeners = new Vector();

  protected boolean presented = false;


  public Node( MediaItem mi) {
    mediaItem = mi;
    presented = false;
  }

  public void setPresented() {
    presented = true;
  }

  public boolean alreadyPresented() {
    return presented;
  }
  
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  public void addEdge( Node no) {
    nodes.addElement( no);
  }

  public void start() {
  }  

  public Enumeration getEdgeIterator() {
    return nodes.elements();
  }

  public boolean hasEdges() {
    return !nodes.isEmpty();
  }
     
  public Node getNextNode() {
    return null;
  }


  public void addNodeListener( Object nl) {
    sceneListeners.addElement( nl);
  }

  public void removeNodeListener( Object nl) {
    sceneListeners.removeElement( nl);
  }

  /**
   * The copy is taken under the lock, so listeners may remove themselves during continueNode.
   */
  public void fireContinue( Node n) {
    Vector listeners = null;
    synchronized (this) {
      listeners = (Vector)sceneListeners.clone();
    }
    for (int z = 0; z < listeners.size(); z++) {
      ((ApplicationModel)listeners.elementAt(z)).continueNode( n);
    }
  }

}
