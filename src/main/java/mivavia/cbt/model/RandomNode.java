/*
 * Node that picks one of its edges at random, each equally likely.
 */
package mivavia.cbt.model;

import java.util.Enumeration;
import java.util.Random;

import mivavia.application.model.Node;

public class RandomNode extends Node
{
    protected int size = 0;
    protected Random random;
    
    public RandomNode() 
    {
	super(null);
	
	random = new Random();
    }
    
    
    public void addEdge(Node no) 
    {
	size++;
	super.addEdge(no);
    }

    
    public Node getNextNode() 
    {
	Node node = null;
	
	// The draw gives a value from 1 to size, so with three edges a draw of 2 gives 3 and the third
	// edge is returned; nextInt(0) throws, so at least one edge is needed.
	int nodeNumber = random.nextInt(size) + 1;
	
	Enumeration edges = getEdgeIterator();
	for (int i = 0; i < nodeNumber; i++) {
	    node = (Node) edges.nextElement();
	}
	return node;
    }
}
