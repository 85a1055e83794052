package mivavia.interaction.model;

import java.util.Enumeration;

import mava.documentmodel.MediaItem;

import mivavia.application.SceneEvent;
import mivavia.application.model.Node;
import mivavia.application.model.PresentationNode;
import mivavia.interaction.InteractionScene;
import mivavia.interaction.InteractionSceneListener;

/**
 * The node of an interaction scene. An interaction continues to the scene
 * whose id is the interaction's value, else to the default node; so does
 * the end of the scene.
 */
public class InteractionNode extends PresentationNode implements InteractionSceneListener
{

  protected Node defaultNode = null;


  public InteractionNode( InteractionScene s) {
    super( s);
  }

  public void setDefaultNode( Node n) {
    defaultNode = n;
  }

  public void start() {
    ((InteractionScene)getMediaItem()).addInteractionSceneListener( this);
    super.start();
  }


  public void interactionHappend( String value) {
    Node nextNode = defaultNode;
    Enumeration edges = getEdgeIterator();
    while (edges.hasMoreElements()) {
      Node node = (Node)edges.nextElement();
      MediaItem mi = node.getMediaItem();
      if ((mi != null) && mi.getId().equals( value))
	nextNode = node;
    }
    fireContinue( nextNode);
  }

  public void endOfScene( SceneEvent se) {
    fireContinue( defaultNode);
  }

}
