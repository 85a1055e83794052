/*
 * Plays a presentation by walking a graph of Nodes on a thread of its own. Nodes are cached per
 * MediaItem, and each one is fetched from the item's Scene on first use. start launches run. For
 * each node, run starts the node's item and waits until continueNode picks the next node or stop
 * interrupts the wait. When the walk reaches a null node or the thread is replaced, scheduler
 * listeners get an end-of-schedule event.
 */
package mivavia.application.model;

import java.util.Hashtable;
import java.util.Vector;

import mava.documentmodel.MediaItem;
import mava.manager.models.temporalgraph.SchedulerEmitter;
import mava.manager.models.temporalgraph.SchedulerEvent;
import mava.manager.models.temporalgraph.SchedulerListener;

import mivavia.application.Scene;

public class ApplicationModel
implements Runnable, SchedulerEmitter
{
	
  protected Node startNode;
  
  protected Hashtable allNodes = new Hashtable();

  /**
   * Identifies the live playback thread. run keeps looping only while this equals the current
   * thread, so clearing it ends the walk.
   */
  protected Thread my_Thread = null;
  protected boolean started = false;

  protected Node currentNode;
  protected MediaItem currentMediaItem;
  /**
   * True while the playback thread waits for the current item to finish.
   */
  protected boolean isSuspended = false;

  protected Vector schedulerListeners = new Vector();


  public void setStartNode( Node sNode) {
    startNode = sNode;
  }

  public Node getStartNode() {
    return startNode;
  }

  public void addNode( MediaItem mi, Node n) {
    allNodes.put( mi, n);
  }

  public void removeNode( MediaItem mi) {
    if (allNodes.containsKey( mi))
      allNodes.remove( mi);
  }

  /**
   * On a cache miss the item must implement Scene. Repeated calls then return the same Node, so
   * edges added during prepare are the ones seen during playback.
   */
  public Node getNode( MediaItem mi) {
    Node node = (Node)allNodes.get( mi);
    if (node == null) {
      node = ((Scene)mi).getNode();
      addNode( mi, node);
    }
    return node;
  }

  
  
  /**
   * The started flag makes a second call launch no second thread. After stop, a new thread can be
   * launched.
   */
  public synchronized void start() {
    if (!started) {
      started = true;
      my_Thread = new Thread( this);
      my_Thread.start();
    }
  }

  
  public synchronized void stop() {
    if (started) {
      started = false;
      if (my_Thread != null) {
	// my_Thread is cleared before the interrupt. When the woken thread reaches the loop test, it
	// fails, and the thread then fires the end event.
	Thread stoppedThread = my_Thread;
	my_Thread = null;
	stoppedThread.interrupt();
      }
    }
  }

  public void run() {
    currentNode = getStartNode();
    if (currentNode != null)
      currentMediaItem = currentNode.getMediaItem();
    // Example with A→B: A is presented, A's scene ends and fires continue(B), and the loop
    // presents B. B has no edges, so continue(null) ends the loop.
    while ((currentNode != null)&&(my_Thread == Thread.currentThread())) {
      // This registration lets the node's fireContinue reach continueNode, which removes the
      // registration again.
      currentNode.addNodeListener( this);
      // A revisited node's item is reinitialized and prepared before it starts again.
      if (currentNode.alreadyPresented())
	if (currentMediaItem != null) {
	  currentMediaItem.reinit();
	  currentMediaItem.prepare();
	}
      currentNode.setPresented();
      currentNode.start();
      if (currentMediaItem != null) {
	currentMediaItem.start();
	isSuspended = true;
	// wait until continueNode() or stop() wakes this thread up
	while (isSuspended) {
	  try {
	    // Waking relies on the interrupt; the one-second sleep only rechecks the flag.
	    Thread.sleep( 1*1000);
	  } catch (InterruptedException ie) {
	    isSuspended = false;
	  }
	}
	// The item is stopped only if it is still active, for instance when stop() ended the wait.
	if ((currentMediaItem != null)&&(currentMediaItem.isActive()))
	  currentMediaItem.stop();
      } else {
	// With no media item, the node picks its own successor. The base Node returns null, which ends
	// the walk.
	currentNode = currentNode.getNextNode();
      }
      if (currentNode != null)
	currentMediaItem = currentNode.getMediaItem(); 
    }
    fireEndOfScheduleEvent();
  }

  public void continueNode( Node newNode) {
    currentNode.removeNodeListener( this);
    currentNode = newNode;
    if (my_Thread != null) {
      isSuspended = false;
      my_Thread.interrupt();
    }      
  }


  public synchronized void addSchedulerListener( SchedulerListener sl) {
    schedulerListeners.addElement(sl);
  }

  public synchronized void removeSchedulerListener( SchedulerListener sl) {
    schedulerListeners.removeElement(sl);
  }

  /**
   * Notifying a copy lets listeners add or remove themselves during the loop.
   */
  public void fireEndOfScheduleEvent() {
    Vector listeners = null;
    synchronized ( this) {
      listeners = (Vector)schedulerListeners.clone();
    }
    SchedulerEvent se = new SchedulerEvent();
    for (int z = 0; z < listeners.size(); z++) {
      ((SchedulerListener)listeners.elementAt(z)).endOfSchedule(se);
    }
  }


}
