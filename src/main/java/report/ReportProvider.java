/*
 * Builds a new ReportViewModel on each get() call from five providers fetched at that moment,
 * passed in constructor order; a provider of another type fails at its cast.
 */
package report;

import app.pdf.PdfExporterHelper;
import app.repository.TrainingResultRepository;
import app.repository.UserInformationRepository;
import app.repository.VertigoSeverityRepository;
import app.resources.ResourceProvider;
import report.ReportViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the report screen's view model.
 */
public final class ReportProvider implements Factory {
    public final Provider trainingResults;
    public final Provider vertigoSeverity;
    public final Provider pdfExporter;
    public final Provider resources;
    public final Provider userInformation;
    public final int id;

    public ReportProvider(Provider trainingResults, Provider vertigoSeverity, Provider pdfExporter, Provider resources, Provider userInformation, int id) {
        this.trainingResults = trainingResults;
        this.vertigoSeverity = vertigoSeverity;
        this.pdfExporter = pdfExporter;
        this.resources = resources;
        this.userInformation = userInformation;
        this.id = id;
    }

    @Override
    public Object get() {
        // Constructing the view model already starts work. Its init registers the selection
        // callback and calls load, which launches collection of the current period's training
        // results.
        return new ReportViewModel((TrainingResultRepository) trainingResults.get(), (VertigoSeverityRepository) vertigoSeverity.get(),
                (PdfExporterHelper) pdfExporter.get(), (ResourceProvider) resources.get(), (UserInformationRepository) userInformation.get());
    }
}
