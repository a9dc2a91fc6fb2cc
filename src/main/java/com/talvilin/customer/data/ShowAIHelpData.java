/*
 * Carries the entrance id and the optional welcome message that decide how AiHelpSdk opens AIHelp.
 */
package com.talvilin.customer.data;

public class ShowAIHelpData{
    public String entranceId;
    public String welcomeMessage;

    @Override
    public String toString() {
        return "ShowAIHelpData{" +
                ", entranceId=" + entranceId +
                ", welcomeMessage=" + welcomeMessage +
                '}';
    }
}
