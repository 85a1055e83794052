/*
 * Callbacks that a question calls once an answer is judged correct or wrong.
 */
package mivavia.cbt;

public interface AnswerListener
{
    public void correctAnswer();

    public void falseAnswer();

}
