/*
 * Places visible media inside a container using the operators attached to it, and records each
 * placement in the container's spatial model. init binds the container, reuses or creates the
 * model stored under "spatialModel", and runs compute once. compute walks the container's
 * operators in order. SetPosition copies its offsets as they are, the corner operators measure
 * from the container's edges, and SetSize sets dimensions. Each placement adds an edge from the
 * root node to the media's node, and prepare then asks the root node to compute. A resize
 * notification runs compute again.
 */
package mivavia.abspositioning;

import java.util.Iterator;

import mava.basic.Dimension;
import mava.basic.Position;
import mava.documentmodel.Container;
import mava.documentmodel.MediaItem;
import mava.documentmodel.events.SpatialChangeEvent;
import mava.documentmodel.events.SpatialChangeListener;
import mava.documentmodel.interfaces.VisibleMedia;
import mava.manager.BasicManager;
import mava.manager.Operator;
import mava.manager.models.spatialgraph.Edge;
import mava.manager.models.spatialgraph.Node;
import mava.manager.models.spatialgraph.SpatialModel;
import mava.mavaengine.MavaEngine;

public class AbsPositioningManager
  extends BasicManager
  implements SpatialChangeListener
{
  
   protected Container fContainer;
   protected SpatialModel spatialModel;
   protected Node rootNode;
   
   

  public void init(MavaEngine aMavaEngine, Container aContainer)
  {
	  fContainer = aContainer;
	  // The listener is registered before the first compute, so resize events reach this manager
	  // from now on.
	  fContainer.addSpatialChangeListener(this);
	  // A model the container already holds is reused; otherwise a new one is created and stored,
	  // so later lookups under the same key find it.
	  Object modelObject = fContainer.getModel("spatialModel");
	  if(modelObject != null)
	      spatialModel = (SpatialModel)modelObject;
	      else
	      {
	      spatialModel = new SpatialModel(aContainer);
	      fContainer.putModel("spatialModel", spatialModel);
	     }
	   // rootNode must be set before compute, which adds edges to it, and before prepare.
	   rootNode = spatialModel.getRootNode();
	   compute();
  }
  
  
 public void mediaMoved( SpatialChangeEvent sce )
 {
	 
 }
 
 /**
  * Runs every placement again, so positions that depend on sizes are recalculated.
  */
 public void mediaResized( SpatialChangeEvent sce )
 {
	compute();
    
 }
 

  /* 
   * Calculates the actual position of the media
   * from the Position Manager's operators, i.e.,
   * objects of class SetPosition, SetPositionLL, etc.
   */

  public void compute()
  {
     
     MediaItem dmedia = null;
         
     // Operators are handled in iteration order. Corner placements read the media's current size,
     // so a SetSize met later in the loop only affects them on the next compute.
     Iterator e = fContainer.getOperatorIterator();
 
     while(e.hasNext())
     {
        Operator op = (Operator) e.next();
        // Reset so that the media item from the previous operator is not reused when this operator
        // has no destination.
        dmedia = null;
        if(op instanceof SetPosition)
        {
          Iterator sme = op.getDestinationMediaIterator();
          // Only the first destination media is positioned.
          if(sme.hasNext())
            dmedia = (MediaItem)sme.next();

          if(dmedia !=null && dmedia instanceof VisibleMedia)
          {
            ((VisibleMedia)dmedia).setPosition(((SetPosition)op).position);
            Node nd = spatialModel.getOrCreateNodeForMediaItem(dmedia);
            rootNode.addEdge(new Edge(op, nd));
          }
         
        }

        // Corner operators are skipped while the container has no size, because their coordinates
        // are measured from its width and height.
        if(fContainer.getSize()!=null)
        {
          if(op instanceof SetPositionUR)
          {
            Iterator sme = op.getDestinationMediaIterator();
            if(sme.hasNext())
              dmedia = (MediaItem) sme.next();
            if(dmedia !=null && dmedia instanceof VisibleMedia)
            {
              // Right-edge alignment: with container width 800, x offset 10 and media width 100, x
              // becomes 690. The y value is the offset from the top.
              int x = fContainer.getSize().getWidth() - ((SetPositionUR)op).getXOffset()
                - ((VisibleMedia)dmedia).getSize().getWidth();
              int y = ((SetPositionUR)op).getYOffset();
              ((VisibleMedia)dmedia).setPosition(new Position(x, y));
              Node nd = spatialModel.getOrCreateNodeForMediaItem(dmedia);
              // When the model returns no node, one is created and registered for the media item.
              if(nd == null)
               {
                   nd = new Node(dmedia);
                   spatialModel.put(dmedia,nd);
               }
              rootNode.addEdge(new Edge(op, nd));
            }
            
          }
          
          if(op instanceof SetPositionLL)
          {
            Iterator sme = op.getDestinationMediaIterator();
            if(sme.hasNext())
              dmedia = (MediaItem) sme.next();
            if(dmedia !=null && dmedia instanceof VisibleMedia)
            {
              int x = ((SetPositionLL)op).getXOffset();
              // Bottom-edge alignment: with container height 600, y offset 20 and media height 50,
              // y becomes 530. The x value is the offset from the left.
              int y = fContainer.getSize().getHeight() - ((SetPositionLL)op).getYOffset()
                - ((VisibleMedia)dmedia).getSize().getHeight();
              ((VisibleMedia)dmedia).setPosition(new Position(x, y));
              Node nd = spatialModel.getOrCreateNodeForMediaItem(dmedia);
              if(nd == null)
               {
                   nd = new Node(dmedia);
                   spatialModel.put(dmedia,nd);
               }
              rootNode.addEdge(new Edge(op, nd));
            }
           
          }

          // Both offsets are measured from the container's far edges, so each one combines the
          // right and bottom calculations above.
          if(op instanceof SetPositionLR)
          {
            Iterator sme = op.getDestinationMediaIterator();
            if(sme.hasNext())
              dmedia = (MediaItem) sme.next();
            if(dmedia !=null && dmedia instanceof VisibleMedia)
            {
              int x = fContainer.getSize().getWidth() - ((SetPositionLR)op).getXOffset()
                - ((VisibleMedia)dmedia).getSize().getWidth();

              int y = fContainer.getSize().getHeight() - ((SetPositionLR)op).getYOffset()
                - ((VisibleMedia)dmedia).getSize().getHeight();
              ((VisibleMedia)dmedia).setPosition(new Position(x, y));
              Node nd = spatialModel.getOrCreateNodeForMediaItem(dmedia);
              if(nd == null)
               {
                   nd = new Node(dmedia);
                   spatialModel.put(dmedia,nd);
               }
              rootNode.addEdge(new Edge(op, nd));
            }
           
          }

       }
         // Unlike the position operators, SetSize resizes every visible destination, and it
         // applies whether or not the container has a size.
         if(op instanceof SetSize)
         {
            Iterator dme = op.getDestinationMediaIterator();
            while(dme.hasNext())
            {
               dmedia = (MediaItem)dme.next();
               if(dmedia !=null && dmedia instanceof VisibleMedia)
               {
                  Dimension d = new Dimension(((SetSize)op).getWidth(), ((SetSize)op).getHeight());
                  ((VisibleMedia)dmedia).setSize(d);
               }
             }
          }

      }

  }

  /**
   * Depends on init having set rootNode; a call before init throws NullPointerException.
   */
  public void prepare() {
	  rootNode.compute();
  }

  public void start() {
  }

  public void stop() {
  }

  public void run() {
  }

}
