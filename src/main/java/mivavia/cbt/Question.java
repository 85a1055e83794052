/*
 * Something that accepts AnswerListeners and tells them whether an answer was correct.
 */
package mivavia.cbt;

public interface Question
{
    public void addAnswerListener(AnswerListener isl);

    public void removeAnswerListener(AnswerListener isl);

}
