/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager.models.spatialgraph;

import java.util.Vector;

import mava.basic.Position;
import mava.documentmodel.MediaItem;
import mava.documentmodel.interfaces.VisibleMedia;

/** A node of the spatial graph: a media item's size and position. */
public class Node {
  private final MediaItem fMediaItem;
  private final Vector fEdges = new Vector();

  public Node(MediaItem mi) {
    fMediaItem = mi;
  }

  public MediaItem getMediaItem() {
    return fMediaItem;
  }

  public int getWidth() {
    return media().getSize().getWidth();
  }

  public int getHeight() {
    return media().getSize().getHeight();
  }

  public int getXPosition() {
    return media().getPosition().getX();
  }

  public int getYPosition() {
    return media().getPosition().getY();
  }

  public void setXPosition(int x) {
    media().setPosition(new Position(x, getYPosition()));
  }

  public void setYPosition(int y) {
    media().setPosition(new Position(getXPosition(), y));
  }

  public void addEdge(Edge e) {
    fEdges.addElement(e);
  }

  /** Computes each edge going out from this node. */
  public void compute() {
    for (int i = 0; i < fEdges.size(); i++)
      ((Edge) fEdges.elementAt(i)).compute(this);
  }

  private VisibleMedia media() {
    return (VisibleMedia) fMediaItem;
  }
}
