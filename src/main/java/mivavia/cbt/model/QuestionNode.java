/*
 * Graph node for a question scene that picks its successor from the result of an evaluation. start
 * registers it as an AnswerListener. Each correct or false callback then records the result and
 * passes the matching branch node to fireContinue. endOfScene continues again using the last
 * recorded result, which is false before any answer.
 */
package mivavia.cbt.model;

import mivavia.application.SceneEvent;
import mivavia.application.model.Node;
import mivavia.cbt.AnswerListener;
import mivavia.cbt.Question;
import mivavia.interaction.InteractionScene;
import mivavia.interaction.model.InteractionNode;

public class QuestionNode extends InteractionNode implements AnswerListener
{
    protected Node correctNode = null;
    protected Node falseNode = null;
    
    protected boolean isAnswerCorrect        = false;	      
    
    protected Question m_Question;
    
    
    /**
     * The question must also be an InteractionScene, or this cast throws ClassCastException.
     */
    public QuestionNode(Question q) {
	super((InteractionScene) q);
        m_Question = q;
    }
    
    
    public void start()
    {
	m_Question.addAnswerListener(this);
    }
    
    
    public void setCorrectNode(Node n) 
    {
	correctNode = n;
    }
    
    
    public void setFalseNode(Node n) 
    {
	falseNode = n;	
    }
    
    
    public void correctAnswer()
    {
	isAnswerCorrect = true;
	fireContinue(correctNode);
    }
    
    
    public void falseAnswer()
    {
	isAnswerCorrect = false;
	fireContinue(falseNode);
    }
    
    
    public void endOfScene(SceneEvent se)
    {
	Node nextNode = null;

	if (isAnswerCorrect) {
	    nextNode = correctNode;
	}
	else {
	    nextNode = falseNode;
	}
	
	fireContinue(nextNode);
    }   
}
