/*
 * Scene container that collects its check boxes and text fields and judges them when a button is
 * pressed. It then notifies its answer listeners of the result. init creates the lists, so it must
 * run before any listener is added or any evaluation happens. evaluateQuestion counts as correct
 * only if every box and field matches its expected state, and then calls correctAnswer or
 * falseAnswer on each listener.
 */
package mivavia.cbt;

import java.util.Iterator;
import java.util.Vector;

import mava.documentmodel.Container;
import mava.documentmodel.MediaItem;
import mava.documentmodel.interfaces.InteractionEvent;
import mava.mavaengine.MavaEngine;

import mivavia.cbt.model.QuestionNode;
import mivavia.cbtmedia.CheckBox;
import mivavia.cbtmedia.TextField;
import mivavia.interaction.ButtonContainer;
import mivavia.interaction.InteractionSceneContainer;

public class QuestionContainer extends InteractionSceneContainer implements
        Question {
    public String fSolution;
    
    /**
     * Counts evaluations; stop treats zero as a scene that was left without any submission.
     */
    public int    fAnsweredQuestions;
    
    //MediaItem supported listener interface infrastructure
    private Vector fAnswerListeners;
    
    private Vector fCheckBoxList;
    
    private Vector fTextFieldList;
    
    /**
     * Set back to true at the start of each evaluation and cleared by any mismatch.
     */
    private boolean fAnswerIsCorrect;
    
    public QuestionContainer() {
        super();
    }
    
    public void init(MavaEngine me, Container c) {
        
        //create listeners vector
        fAnswerListeners = new Vector();
        fCheckBoxList = new Vector();
        fTextFieldList = new Vector();
        
        fSolution = "";
        fAnswerIsCorrect = true;
        fAnsweredQuestions = 0;
        
        // The node is created before the inherited init, so it already exists when that init runs;
        // an existing node is kept.
        if (this.node == null) {
            this.node = new QuestionNode(this);
        }
        
        super.init(me, c);
        
        Iterator mediaEnum = getMediaIterator();
        
        while (mediaEnum.hasNext()) {
            MediaItem mediaItem = (MediaItem) mediaEnum.next();
            if (mediaItem instanceof CheckBox) {
                fCheckBoxList.addElement(mediaItem);
            }
            
            if (mediaItem instanceof TextField) {
                fTextFieldList.addElement(mediaItem);
            }
        }
    }
    
    public void addAnswerListener(AnswerListener isl) {
        fAnswerListeners.addElement(isl);
    }
    
    public void removeAnswerListener(AnswerListener isl) {
        fAnswerListeners.removeElement(isl);
    }
    
    public void fireCorrectAnswer() {
        Vector listeners;
        int z;
        synchronized (this) {
            // The copy is taken under the lock, so listeners can add or remove themselves during
            // dispatch without disturbing the loop.
            listeners = (Vector) fAnswerListeners.clone();
        }
        for (z = 0; z < listeners.size(); z++) {
            ((AnswerListener) listeners.elementAt(z)).correctAnswer();
        }
        
    }
    
    public void fireFalseAnswer() {
        Vector listeners;
        int z;
        synchronized (this) {
            listeners = (Vector) fAnswerListeners.clone();
        }
        for (z = 0; z < listeners.size(); z++) {
            ((AnswerListener) listeners.elementAt(z)).falseAnswer();
        }
        
    }
    
    public void userInteraction(InteractionEvent ie) {
        if (ie.getMediaItem() instanceof ButtonContainer) {
            evaluateQuestion();
        }
        // The event is still passed on after evaluation, so the inherited handling also sees it.
        super.userInteraction(ie);
    }
    
    public void evaluateQuestion() {
        
        int i = 0;
        fAnsweredQuestions++;
        fAnswerIsCorrect = true;
        
        if (fCheckBoxList.size() > 0) {
            for (i = 0; i < fCheckBoxList.size(); i++) {
                CheckBox box = (CheckBox) fCheckBoxList.elementAt(i);
                // A box is right when its selection matches its answer flag. With one answer box
                // selected and one non-answer box cleared, the result stays correct. Selecting the
                // non-answer box as well makes it false.
                if ((box.isSelected() && box.isAnswer())
                        || (!box.isSelected() && !box.isAnswer())) {
                    fAnswerIsCorrect &= true;
                } else {
                    fAnswerIsCorrect &= false;
                }
            }
        }
        
        if (fTextFieldList.size() > 0) {
            for (i = 0; i < fTextFieldList.size(); i++) {
                TextField text = (TextField) fTextFieldList.elementAt(i);
                // The expected string comes from a Compare operator; if none was set, it is null
                // and the field never matches.
                if (text.caseSensitive ? text.getText().equals(text.interactionString)
                        : text.getText().equalsIgnoreCase(text.interactionString)) {
                    fAnswerIsCorrect &= true;
                } else {
                    fAnswerIsCorrect &= false;
                }
            }
        }
        
        // With no boxes and no fields, the result stays true, so listeners receive correctAnswer.
        if (fAnswerIsCorrect) {
            fireCorrectAnswer();
        } else {
            fireFalseAnswer();
        }
    }
    
    public void stop() {
        // A scene left without an answer still produces one verdict, so a listening QuestionNode
        // can move on.
        if (fAnsweredQuestions == 0)
            evaluateQuestion();
        super.stop();
    }
}
