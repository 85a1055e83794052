/*
 * Turns a relative-positioning operator into an edge of the spatial graph. compute receives the
 * source node and derives the destination node's x and y from the source's position, both nodes'
 * sizes, and the operator's distance and alignment. It writes the result both to the destination
 * node and to its media item's Position, then lets the destination node compute. Center, CenterX
 * and CenterY use only sizes and fixed offsets, while Left, Right, Above and Below also add the
 * source's own x and y.
 */
package mivavia.relpositioning;

import mava.basic.Position;
import mava.documentmodel.interfaces.VisibleMedia;
import mava.manager.Operator;
import mava.manager.models.spatialgraph.Edge;
import mava.manager.models.spatialgraph.Node;

public class RelEdge extends Edge {

    
    public RelEdge(Operator anOperator, Node aNode) {
        super(anOperator,aNode);    
        
    }
        
    /**
     * Positions the destination node relative to the given source node
     * according to the operator, then computes the destination node.
     */
    public void compute(Node ns){       
            
        // A null operator sets no position, but the destination node still computes at the end.
        if (fOperator != null){
     
            // Centers the destination within the source's size, ignoring the source's own x and y:
            // with a 800x600 source and a 200x100 destination, x = 400 - 100 = 300 and y = 300 -
            // 50 = 250. Each half is truncated by integer division separately, so a 201-wide
            // destination also gives 400 - 100 = 300.
            if(fOperator instanceof Center){
                int x = ns.getWidth()/2 - fNode.getWidth()/2;
                int y = ns.getHeight()/2 - fNode.getHeight()/2 ;
                fNode.setXPosition(x);
                fNode.setYPosition(y);     
                // Node coordinates and the media item's Position are kept equal; the cast throws
                // ClassCastException if the destination's media item is not a VisibleMedia.
                Position p = new Position(x,y);                
                ((VisibleMedia)fNode.getMediaItem()).setPosition(p); 
            }else if(fOperator instanceof CenterY){                
                // Vertical centering works as in Center, while x is the operator's fixed x offset,
                // which is 0 unless setXOffset was called.
                int x = ((CenterY)fOperator).getXOffset();
                int y = ns.getHeight()/2 - fNode.getHeight()/2 ;
                fNode.setXPosition(x);
                fNode.setYPosition(y);    
                Position p = new Position(x,y);                
                ((VisibleMedia)fNode.getMediaItem()).setPosition(p); 
            }else if(fOperator instanceof CenterX){                
                // Horizontal centering works as in Center, while y is the fixed y offset from
                // setYOffset, default 0.
                int x = ns.getWidth()/2 - fNode.getWidth()/2;
                int y = ((CenterX)fOperator).getYOffset();
                fNode.setXPosition(x);
                fNode.setYPosition(y);  
                Position p = new Position(x,y);             
                ((VisibleMedia)fNode.getMediaItem()).setPosition(p); 
            
            }else if(fOperator instanceof Right){ 
                // x puts the destination's right edge distance units before the source's x: a
                // source at x 500, a destination 120 wide and distance 10 give 500 - 120 - 10 =
                // 370. Only TOP, MIDDLE and BOTTOM are checked, so an alignment parsed as left or
                // right matches none of the three and leaves the destination where it was.
                if(((Right)fOperator).alignment == RelOperator.POSITIONING_TOP){
                    int x = ns.getXPosition() - fNode.getWidth() - ((Right) fOperator).distance;
                    int y = ns.getYPosition();
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
                
                    Position p = new Position(x,y);         
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p);               
                }     
                // Middle alignment lines up the vertical centers: source y 100, source height 80
                // and destination height 40 give 100 + 40 - 20 = 120.
                if(((Right)fOperator).alignment == RelOperator.POSITIONING_MIDDLE){
                    int x = ns.getXPosition() - fNode.getWidth() - ((Right) fOperator).distance;
                    int y = ns.getYPosition()+ ns.getHeight()/2 - fNode.getHeight()/2;
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
                
                    Position p = new Position(x,y);  
                   ((VisibleMedia)fNode.getMediaItem()).setPosition(p);   
                }
                // Bottom alignment makes both bottom edges equal: the source's y plus its height,
                // minus the destination's height.
                if(((Right)fOperator).alignment == RelOperator.POSITIONING_BOTTOM){
                    int x = ns.getXPosition() - fNode.getWidth() - ((Right) fOperator).distance;
                    int y = ns.getYPosition()+ ns.getHeight() - fNode.getHeight();
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
                
                    Position p = new Position(x,y);         
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p);           
                }
            }else if(fOperator instanceof Left){
                // x starts the destination distance units past the source's x plus width: a source
                // at x 50, 200 wide, with distance 10 gives 260. As with Right, only TOP, MIDDLE
                // and BOTTOM place anything.
                if(((Left)fOperator).alignment == RelOperator.POSITIONING_TOP){
                    int x = ns.getXPosition() +((Left) fOperator).distance + ns.getWidth();
                    int y = ns.getYPosition();
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                           
                
                    Position p = new Position(x,y);         
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p); 
                }     
                if(((Left)fOperator).alignment == RelOperator.POSITIONING_MIDDLE){
                    int x = ns.getXPosition() +((Left) fOperator).distance + ns.getWidth();
                    int y = ns.getYPosition()+ ns.getHeight()/2 - fNode.getHeight()/2;
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
                
                    Position p = new Position(x,y);   
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p);       
                }
                if(((Left)fOperator).alignment == RelOperator.POSITIONING_BOTTOM){
                    int x = ns.getXPosition() +((Left) fOperator).distance + ns.getWidth();
                    int y = ns.getYPosition()+ ns.getHeight() - fNode.getHeight();
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
                
                    Position p = new Position(x,y);      
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p);          
                }
            } else if(fOperator instanceof  Above){
                // y starts the destination distance units past the source's y plus height: source
                // y 40, height 100 and distance 5 give 145. Only LEFT, MIDDLE and RIGHT are
                // checked here, so top or bottom alignment sets no position.
                if(((Above)fOperator).alignment == RelOperator.POSITIONING_LEFT){
                    int x = ns.getXPosition();
                    int y = ns.getYPosition() + ns.getHeight() + ((Above) fOperator).distance;
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
                
                    Position p = new Position(x,y);          
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p); 
                }
                if(((Above)fOperator).alignment == RelOperator.POSITIONING_MIDDLE){
                    // Middle lines up the horizontal centers: source x 0, source width 300 and
                    // destination width 100 give 150 - 50 = 100.
                    int x = ns.getXPosition() + ns.getWidth()/2 - fNode.getWidth()/2;
                    int y = ns.getYPosition() + ns.getHeight() + ((Above) fOperator).distance;
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
                
                    Position p = new Position(x,y);       
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p);               
                }
                if(((Above)fOperator).alignment == RelOperator.POSITIONING_RIGHT){
                    // Right alignment makes both right edges equal.
                    int x = ns.getXPosition() + ns.getWidth() - fNode.getWidth();
                    int y = ns.getYPosition() + ns.getHeight() + ((Above) fOperator).distance;
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
                
                    Position p = new Position(x,y);            
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p);     
                }
            }else if(fOperator instanceof Below){
                // y ends the destination distance units before the source's y: source y 200,
                // destination height 50 and distance 10 give 140. As with Above, only LEFT, MIDDLE
                // and RIGHT place anything.
                if(((Below)fOperator).alignment == RelOperator.POSITIONING_LEFT){
                    int x = ns.getXPosition();
                    int y = ns.getYPosition() - fNode.getHeight() - ((Below) fOperator).distance;
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
                
                    Position p = new Position(x,y);         
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p); 
                }
                if(((Below)fOperator).alignment == RelOperator.POSITIONING_MIDDLE){
                    int x = ns.getXPosition() + ns.getWidth()/2 - fNode.getWidth()/2;
                    int y = ns.getYPosition() - fNode.getHeight() - ((Below) fOperator).distance;
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
               
                    Position p = new Position(x,y);       
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p);               
                }
                if(((Below)fOperator).alignment == RelOperator.POSITIONING_RIGHT){
                    int x = ns.getXPosition() + ns.getWidth() - fNode.getWidth();
                    int y = ns.getYPosition() - fNode.getHeight() - ((Below) fOperator).distance;
                    fNode.setXPosition(x);
                    fNode.setYPosition(y);
                    
                
                    Position p = new Position(x,y);       
                    ((VisibleMedia)fNode.getMediaItem()).setPosition(p);              
                }
            }    
        }
        // This call runs for every edge, even when nothing was positioned, and always after the
        // destination's own position has been set.
        fNode.compute(); 
    
    }
   
}
