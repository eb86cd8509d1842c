/*
 * Contract for per-project report storage: listing, lookup by id, saving whole reports or
 * stream-fed pages, deleting, and file import and export, with each write having an Async twin
 * that takes the same arguments.
 */
package io.toro.coder.report.api;

import io.toro.integrate.report.Report;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;

public interface IntegrateReportManager {

    List<Report> getReports(String projectKey);

    Optional<Report> getReportById(String projectKey, String reportId);

    Report saveReport(String projectKey, Report report);

    /**
     * Returns nothing, unlike saveReport, so the caller does not get the saved Report back.
     */
    void saveReportAsync(String projectKey, Report report);

    void saveReportPage(String projectKey, InputStream elements);

    void saveReportPageAsync(String projectKey, InputStream elements);

    void deleteReport(String projectKey, Report report);

    void deleteReportAsync(String projectKey, Report report);

    void importReport(String projectKey, File file);

    void importReportAsync(String projectKey, File file);

    void exportReport(String projectKey, Report report, File destination);

    void exportReportAsync(String projectKey, Report report, File destination);

}
