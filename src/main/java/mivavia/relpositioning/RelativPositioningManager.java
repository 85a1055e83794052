/*
 * Builds a spatial graph from the container's relative-positioning operators and recomputes
 * positions from its root node on prepare and whenever media move or are resized. init must run
 * first. It fetches or creates the container's spatial model, then adds one RelEdge per usable
 * operator, starting from the source's node, or from the root node when the operator has no
 * source. prepare, mediaMoved and mediaResized each simply call compute on the root node.
 */
package mivavia.relpositioning;

import java.util.Iterator;
import java.util.Vector;

import mava.documentmodel.Container;
import mava.documentmodel.MediaItem;
import mava.documentmodel.events.SpatialChangeEvent;
import mava.documentmodel.events.SpatialChangeListener;
import mava.manager.BasicManager;
import mava.manager.Operator;
import mava.manager.models.spatialgraph.Edge;
import mava.manager.models.spatialgraph.Node;
import mava.manager.models.spatialgraph.SpatialModel;
import mava.mavaengine.MavaEngine;

public class RelativPositioningManager extends BasicManager
        implements SpatialChangeListener {

    protected Vector fOperators = null;
    protected Vector fMediaItem = null;   
    /**
     * The root of the spatial model: every recomputation starts here, and operators without source
     * media hang their edges on it.
     */
    protected  Node rootnode;
    protected SpatialModel spatialModel;
    protected Container fContainer;
    
    
    /**
     * Inits the RelativPositioningManager and reads the operators of which the manager is in charge of
     */
    public void init(MavaEngine aMavaEngine, Container aContainer) {
        mavaEngine = aMavaEngine;                           
        
        // The manager reacts on spatial changes of the container,
        // so it registers as listener
        fContainer = aContainer;
        fContainer.addSpatialChangeListener(this);
        MediaItem dmedia = null;
        MediaItem smedia = null;
        
        // The model is looked up under the key spatialModel and is created and stored only if
        // absent, so later lookups on this container find the same model.
        Object modelObject = fContainer.getModel("spatialModel");
        if (modelObject != null) {
            spatialModel = (SpatialModel) modelObject;
        } else {
            spatialModel = new SpatialModel(fContainer);
            fContainer.putModel("spatialModel", spatialModel);
        }        
        rootnode = spatialModel.getRootNode();        
        Iterator oe = aContainer.getOperatorIterator();
        
        // Operators that are not RelOperator instances are skipped.
        while(oe.hasNext()){
            Operator op = (Operator) oe.next();
            if(op instanceof  RelOperator){
                dmedia = null;
                smedia = null;
                // Only the first destination and the first source media item of an operator are
                // used and any further ones are ignored; an operator with no destination adds no
                // edge.
                Iterator end = op.getDestinationMediaIterator();
                if(end.hasNext()){
                    dmedia=(MediaItem)end.next();
                }
                
                
                Iterator ens = op.getSourceMediaIterator();
                if(ens.hasNext()){
                    smedia=(MediaItem)ens.next();
                }
                
                if(dmedia !=null){
                    // without a source the destination is positioned relative to the root node
                    if(smedia==null){
                        Node nd = spatialModel.getOrCreateNodeForMediaItem(dmedia);
                        rootnode.addEdge(new RelEdge(op, nd));
                       
                    }else{
                        // The edge is stored on the source node and points at the destination
                        // node.
                        Node ns = spatialModel.getOrCreateNodeForMediaItem(smedia);
                        Node nd = spatialModel.getOrCreateNodeForMediaItem(dmedia);
                        Edge eg = new RelEdge(op, nd);
                        ns.addEdge(eg);
                    }
                    
                }
            
                
            }
            
        }
        
    }

    /**
     * tells the manager to prepare itself by computing the positions
     * starting from the root node.
     */
    public void prepare() {
        // Requires init to have run first, since rootnode is set there.
        rootnode.compute();
    }
        
     /**
      * Moves and resizes both trigger a full recomputation from the root, not only from the item
      * that changed.
      */
     public void mediaMoved(SpatialChangeEvent sce) {      
         
        rootnode.compute();        
            
    }
    
    public void mediaResized(SpatialChangeEvent sce) {      
            
        rootnode.compute();
        
    }
    
        
}
