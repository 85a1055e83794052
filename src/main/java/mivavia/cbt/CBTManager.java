/*
 * Builds the branching structure of the shared application model from CBT operators. init fetches
 * or creates the container's application model. prepare then walks every operator in the
 * container: a Random operator gets a RandomNode whose successors are its destination media's
 * nodes, and Correct and False operators set the branch targets of a question node. prepare relies
 * on init having run and on the media's nodes already being registered in the model.
 */
package mivavia.cbt;

import java.util.Iterator;

import mava.documentmodel.Container;
import mava.documentmodel.MediaItem;
import mava.manager.BasicManager;
import mava.manager.Operator;
import mava.mavaengine.MavaEngine;

import mivavia.application.Scene;
import mivavia.application.model.ApplicationModel;
import mivavia.application.model.Node;
import mivavia.cbt.model.QuestionNode;
import mivavia.cbt.model.RandomNode;

public class CBTManager extends BasicManager
{
    private Container                m_Container;
    
    /**
     * Stored in the container under the key "applicationModel", so every manager reading that key
     * works on the same graph.
     */
    private ApplicationModel         applicationModel;
    
    public CBTManager() {
    }
    
    public void init(MavaEngine me, Container c) {
        
        m_Container = c;
        // A model already placed in the container is reused, so nodes registered elsewhere are
        // kept; otherwise a fresh one is stored for later readers.
        Object modelObject = m_Container.getModel("applicationModel");
        
        if(modelObject != null) {
            applicationModel = (ApplicationModel) modelObject;
        } else {
            applicationModel = new ApplicationModel();
            m_Container.putModel("applicationModel", applicationModel);
        }
    }
    
    public void prepare() {
        
        
        Iterator enop = m_Container.getOperatorIterator();
        while(enop.hasNext()) {
            Operator op = (Operator) enop.next();
            
            if(op instanceof Random) {
                
                MediaItem ms  = null;
                MediaItem md  = null;
                
                Iterator msEnum = op.getSourceMediaIterator();
                Iterator mdEnum = op.getDestinationMediaIterator();
                
                // Each Random operator gets its own RandomNode, placed between the source's node
                // and the destinations' nodes.
                RandomNode rNode = new RandomNode();
                if(msEnum.hasNext()) {
                    ms = (MediaItem) msEnum.next();
                }
                
                // Add this node to the MediaItems node
                Node node = applicationModel.getNode(ms);
                // When the source has no node yet, a Scene source has its own node registered in
                // the model, and this operator is then skipped, so its RandomNode is never
                // attached.
                if(node == null) {
                    if(ms instanceof Scene) {
                        node = ((Scene) ms).getNode();
                        applicationModel.addNode(ms, node);
                    }
                    continue;
                }
                node.addEdge(rNode);
                
                // Add all MediaItems of the destinations to this node
                while(mdEnum.hasNext()) {
                    md = (MediaItem) mdEnum.next();
                    Node destination = applicationModel.getNode(md);
                    rNode.addEdge(destination);
                }
                
            } else if(op instanceof Correct) {
                MediaItem ms = null;
                MediaItem md = null;
                
                
                Iterator msEnum = op.getSourceMediaIterator();
                Iterator mdEnum = op.getDestinationMediaIterator();
                
                if(msEnum.hasNext()) {
                    ms = (MediaItem) msEnum.next();
                }
                
                if(mdEnum.hasNext()) {
                    md = (MediaItem) mdEnum.next();
                }
                
                // Set the correct Node of QuestionNode
                if(ms != null && md != null) {
                    // The source's node must be a QuestionNode, or the cast throws
                    // ClassCastException.
                    QuestionNode qn = (QuestionNode) applicationModel.getNode(ms);
                    Node destination = applicationModel.getNode(md);
                    qn.setCorrectNode(destination);
                }
                
            } else if(op instanceof False) {
                MediaItem ms = null;
                MediaItem md = null;
                
                Iterator msEnum = op.getSourceMediaIterator();
                Iterator mdEnum = op.getDestinationMediaIterator();
                
                if(msEnum.hasNext()) {
                    ms = (MediaItem) msEnum.next();
                }
                
                if(mdEnum.hasNext()) {
                    md = (MediaItem) mdEnum.next();
                }
                
                // Set the false Node of QuestionNode
                if(ms != null && md != null) {
                    QuestionNode qn = (QuestionNode) applicationModel.getNode(ms);
                    Node destination = applicationModel.getNode(md);
                    qn.setFalseNode(destination);
                }
                
            }
        } // while
    }
    
    public String getName() {
        return "CBTManager";
    }
    
    
    
}
