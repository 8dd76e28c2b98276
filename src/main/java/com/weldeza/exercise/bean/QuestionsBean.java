/*
 * Data holder for quiz questions nested three levels deep. The bean holds a list of
 * QuestionsListBean, each with an int id, a title and a list of QuestionsAnswerListBean. Each
 * answer entry pairs an ident string with its answer text.
 */
package com.weldeza.exercise.bean;

import java.util.List;

public class QuestionsBean {

    /**
     * Null until set; any of the nested lists may likewise be null or empty.
     */
    private List<QuestionsListBean> questionsList;

    public List<QuestionsListBean> getQuestionsList() {
        return questionsList;
    }

    public void setQuestionsList(List<QuestionsListBean> questionsList) {
        this.questionsList = questionsList;
    }

    /**
     * Static, like the inner answer class, so each level can be created without an instance of the
     * level above.
     */
    public static class QuestionsListBean {

        private int questionsId;
        private String title;
        private List<QuestionsAnswerListBean> questionsAnswerList;

        public int getQuestionsId() {
            return questionsId;
        }

        public void setQuestionsId(int questionsId) {
            this.questionsId = questionsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<QuestionsAnswerListBean> getQuestionsAnswerList() {
            return questionsAnswerList;
        }

        public void setQuestionsAnswerList(List<QuestionsAnswerListBean> questionsAnswerList) {
            this.questionsAnswerList = questionsAnswerList;
        }

        public static class QuestionsAnswerListBean {

            private String ident;
            private String answer;

            public String getIdent() {
                return ident;
            }

            public void setIdent(String ident) {
                this.ident = ident;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
