/*
 * Report event topic names; the changed and refresh topics sit under the base topic path.
 */
package io.toro.coder.report.api;

public interface ReportEvents {

    String TOPIC_INTEGRATE_REPORT = "coder/integrate/report";

    String TOPIC_INTEGRATE_REPORT_CHANGED = "coder/integrate/report/changed";

    String TOPIC_INTEGRATE_REPORT_REFRESH = "coder/integrate/report/refresh";

}
