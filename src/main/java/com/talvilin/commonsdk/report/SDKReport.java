/*
 * Defines the SDK's reporting contract: game step reports, activation reports and named SDK step
 * reports with extra data, plus log tag constants.
 */
package com.talvilin.commonsdk.report;

import com.talvilin.commonsdk.data.ActivateReportData;
import com.talvilin.commonsdk.data.GameReportData;
import com.talvilin.commonsdk.data.SDKReportData;

public interface SDKReport {
    /**
     * 游戏上报 tb_wguide_log
     * @param dataData
     */
    void stepReport(GameReportData dataData);

    void activateReport(ActivateReportData dataData);
    /**
     * SDK的步骤上报
     * @param stepName
     * @param extend
     */
    void startSDKStepReport(String stepName, SDKReportData extend);

    /**
     * 异步激活上报
     */
    String ACTIVATE_REPORT_TAG = "activate_log";
    /**
     * Holds the same log name that the stepReport documentation gives.
     */
    String GAME_REPORT_TAG = "tb_wguide_log";
}
