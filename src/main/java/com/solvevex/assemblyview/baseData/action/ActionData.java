/*
 * Mutable holder for three strings, a message id, a message type id and an action payload string,
 * each null until its setter runs.
 */
package com.solvevex.assemblyview.baseData.action;

public class ActionData {

    private String msgId;
    private String msgTypeId;
    private String actionData;

    public String getActionData() {
        return actionData;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTypeId() {
        return msgTypeId;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTypeId(String msgTypeId) {
        this.msgTypeId = msgTypeId;
    }

    /**
     * Prints all three fields quoted, so a null field appears as 'null' in single quotes.
     */
    @Override
    public String toString() {
        return "ActionData{" +
                "msgId='" + msgId + '\'' +
                ", msgTypeId='" + msgTypeId + '\'' +
                ", actionData='" + actionData + '\'' +
                '}';
    }
}
