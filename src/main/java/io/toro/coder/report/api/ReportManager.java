/*
 * Keeps reports in memory, grouped first by project key and then by report id, and converts them
 * to and from JSON with one shared mapper. Every read and write goes through the per-project
 * lookup, which creates an empty map for a key it has not seen. Saving, page loading, deletion,
 * import and export each have a variant that runs the same call on a new thread.
 */
package io.toro.coder.report.api;

import io.toro.integrate.report.Report;
import tools.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class ReportManager implements IntegrateReportManager {

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Both levels are concurrent maps, so the spawned threads and callers can put and remove
     * entries at the same time.
     */
    private final Map<String, Map<String, Report>> reports = new ConcurrentHashMap<>();

    private Map<String, Report> reports(String projectKey) {
        // Read-only lookups also go through here, so even they leave an empty entry behind for an
        // unknown key.
        return reports.computeIfAbsent(projectKey, key -> new ConcurrentHashMap<>());
    }

    public List<Report> getReports(String projectKey) {
        // Returns a snapshot, so saves made later do not change the list.
        return List.copyOf(reports(projectKey).values());
    }

    public Optional<Report> getReportById(String projectKey, String reportId) {
        return Optional.ofNullable(reports(projectKey).get(reportId));
    }

    public Report saveReport(String projectKey, Report report) {
        // A report whose id is already stored replaces the old one, and a null id throws because
        // concurrent maps reject null keys.
        reports(projectKey).put(report.id(), report);
        return report;
    }

    public void saveReportAsync(String projectKey, Report report) {
        // Returns at once, and the caller gets no signal when the save completes.
        new Thread(() -> saveReport(projectKey, report)).start();
    }

    public void saveReportPage(String projectKey, InputStream elements) {
        // The stream must hold a JSON array, and its elements are saved in order, so a later
        // duplicate id wins.
        for (Report report : mapper.readValue(elements, Report[].class)) {
            saveReport(projectKey, report);
        }
    }

    public void saveReportPageAsync(String projectKey, InputStream elements) {
        new Thread(() -> saveReportPage(projectKey, elements)).start();
    }

    public void deleteReport(String projectKey, Report report) {
        reports(projectKey).remove(report.id());
    }

    public void deleteReportAsync(String projectKey, Report report) {
        new Thread(() -> deleteReport(projectKey, report)).start();
    }

    public void importReport(String projectKey, File file) {
        saveReport(projectKey, mapper.readValue(file, Report.class));
    }

    public void importReportAsync(String projectKey, File file) {
        new Thread(() -> importReport(projectKey, file)).start();
    }

    public void exportReport(String projectKey, Report report, File destination) {
        mapper.writeValue(destination, report);
    }

    public void exportReportAsync(String projectKey, Report report, File destination) {
        new Thread(() -> exportReport(projectKey, report, destination)).start();
    }

}
