/*
 * Holds one DNS response as a status code, the question list and the answer list, and is
 * Serializable. getEQTypeData pairs each question with every answer of the same record type and
 * returns the matching answer data strings. The nested question and answer types are plain
 * holders, and only their type and data take part in that matching.
 */
package com.dradario.network.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CfDNSEntity implements Serializable {

  private int Status;
  private List<CfDNSAnswer> Answer;
  private List<CfDNSQuestion> Question;

  public void setAnswer(List<CfDNSAnswer> answer) {
    Answer = answer;
  }

  public int getStatus() {
    return Status;
  }

  /**
   * The outer loop walks the questions and the inner loop walks the answers, so results are
   * grouped by question in answer order. Two questions of the same type add each matching answer
   * twice. Example: a question of type 1 with answers of type 5 ("a") and type 1 ("b") gives
   * ["b"]. It returns null, never an empty array, when either list is null or empty or nothing
   * matches.
   */
  public String[] getEQTypeData() {
    if (Question != null && !Question.isEmpty()) {
      if (Answer != null && !Answer.isEmpty()) {
        List<String> temp = new ArrayList<>();
        Question.forEach(question -> {
          Answer.forEach(answer -> {
            if (question.getType() == answer.getType()) {
              temp.add(answer.getData());
            }
          });
        });
        if (!temp.isEmpty()) {
          return temp.toArray(new String[0]);
        }
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return "CfDNSEntity{" +
      "Status=" + Status +
      ", Answer=" + Answer +
      ", Question=" + Question +
      '}';
  }

  public void setQuestion(List<CfDNSQuestion> question) {
    Question = question;
  }

  public void setStatus(int status) {
    Status = status;
  }

  public List<CfDNSQuestion> getQuestion() {
    return Question;
  }

  public List<CfDNSAnswer> getAnswer() {
    return Answer;
  }

  /**
   * One queried name with its numeric record type. getEQTypeData compares only the type against
   * each answer's type.
   */
  public static class CfDNSQuestion implements Serializable {
    private String name;
    private int type;

    public void setName(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }

    public void setType(int type) {
      this.type = type;
    }

    public CfDNSQuestion(String name, int type) {
      this.name = name;
      this.type = type;
    }

    @Override
    public String toString() {
      return "{" +
        "name='" + name + '\'' +
        ", type=" + type +
        '}';
    }

    public int getType() {
      return type;
    }
  }

  /**
   * One answer record: its name, numeric type, TTL held as a long, and data string. The data
   * string is what getEQTypeData returns for each type match.
   */
  public static class CfDNSAnswer implements Serializable {
    private String name;
    private int type;
    private long TTL;
    private String data;

    public String getData() {
      return data;
    }

    public int getType() {
      return type;
    }

    public void setTTL(long TTL) {
      this.TTL = TTL;
    }

    public CfDNSAnswer(String name, int type, long TTL, String data) {
      this.name = name;
      this.type = type;
      this.TTL = TTL;
      this.data = data;
    }

    public void setData(String data) {
      this.data = data;
    }

    public long getTTL() {
      return TTL;
    }

    public String getName() {
      return name;
    }

    public void setType(int type) {
      this.type = type;
    }

    @Override
    public String toString() {
      return "{" +
        "name='" + name + '\'' +
        ", type=" + type +
        ", TTL=" + TTL +
        ", data='" + data + '\'' +
        '}';
    }

    public void setName(String name) {
      this.name = name;
    }
  }
}
