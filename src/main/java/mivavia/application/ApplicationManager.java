/*
 * Builds a navigation graph over the container's media items and then runs it. init must come
 * first: it takes the ApplicationModel stored in the container under "applicationModel", or
 * creates and stores one. prepare turns each Start operator into the graph's start node and each
 * Next operator into an edge between two nodes. start and stop pass straight through to the model.
 */
package mivavia.application;

import java.util.Iterator;

import mava.documentmodel.Container;
import mava.documentmodel.MediaItem;
import mava.manager.BasicManager;
import mava.manager.Operator;
import mava.mavaengine.MavaEngine;

import mivavia.application.model.ApplicationModel;
import mivavia.application.model.Node;

public class ApplicationManager extends BasicManager {

  private ApplicationModel applicationModel;

  private Container fContainer;
	
   
  public void init( MavaEngine me, Container c) {
      fContainer = c;
      // A model already stored under this key is reused rather than replaced.
      Object modelObject = fContainer.getModel( "applicationModel");
      if (modelObject != null) {
	applicationModel = (ApplicationModel)modelObject;	
      } else {
	applicationModel = new ApplicationModel();
	fContainer.putModel( "applicationModel", applicationModel);
      }
  }

  public void prepare() {
    
    Iterator enop = fContainer.getOperatorIterator();
    while (enop.hasNext()) {
      Operator op = (Operator)enop.next();
      if (op instanceof Start) {
	MediaItem mediaItem = null;
	Iterator mediaItemEnum = op.getDestinationMediaIterator();
	// Only the first destination item counts. If several Start operators exist, the last one
	// iterated sets the start node.
	if (mediaItemEnum.hasNext()) {
	  mediaItem = (MediaItem)mediaItemEnum.next();
	  Node nd = applicationModel.getNode( mediaItem);
	  applicationModel.setStartNode( nd);
	}
      }
      if (op instanceof Next) {
	MediaItem ms = null;
	MediaItem md = null;
	Iterator msEnum = op.getSourceMediaIterator();
	if (msEnum.hasNext())
	  ms = (MediaItem)msEnum.next();

	Iterator mdEnum = op.getDestinationMediaIterator();
	if (mdEnum.hasNext())
	  md = (MediaItem)mdEnum.next();

	// A Next without a source or a destination adds no edge. A repeated pair adds a second edge.
	// Edge order follows operator order, and that matters because a node follows its first edge.
	if ((md != null) && (ms !=null)) {
	  Node node = applicationModel.getNode( ms);
	  Node nextNode = applicationModel.getNode( md);
	  node.addEdge( nextNode);
	}
      }
    }
  }
    
  public void start() {
    applicationModel.start();
  }

  public void stop() {
    applicationModel.stop();
  }
    
}
