/*
 * Wraps a Scene that must also be a MediaItem. Once started it listens to its own scene, and at
 * the end of the scene it continues to the target of its first edge, or to null, which ends the
 * walk.
 */
package mivavia.application.model;

import mava.documentmodel.MediaItem;

import mivavia.application.Scene;
import mivavia.application.SceneEvent;
import mivavia.application.SceneListener;

public class PresentationNode extends Node implements SceneListener
{
	
  public PresentationNode( Scene s) {
    super( (MediaItem)s);
  }

  public void start() {
    ((Scene)getMediaItem()).addSceneListener( this);
    super.start();
  }


  public void endOfScene( SceneEvent se) {
    Node nextNode = null;
    // Only the first edge is ever followed.
    if (hasEdges())
      nextNode = (Node)(getEdgeIterator().nextElement());
    fireContinue( nextNode);
  }

  public void beginOfScene( SceneEvent se) {
  }

}
