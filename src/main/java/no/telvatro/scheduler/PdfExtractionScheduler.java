/*
 * Once a minute by default, or on the schedule set in pdf.extraction.cron, finds attachments not
 * yet extracted that look like PDFs by content type or file name. For each one it reads the text
 * with PDFBox, then lets InvoiceParser fill the owning email's empty invoice fields. A whole run
 * is one transaction, and a run still busy when the next is due makes that next one skip.
 */
package no.telvatro.scheduler;

import io.quarkus.scheduler.Scheduled;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.transaction.Transactional;
import no.telvatro.entity.AttachmentEntity;
import no.telvatro.entity.EmailEntity;
import no.telvatro.service.InvoiceParser;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.jboss.logging.Logger;

import java.io.IOException;
import java.time.OffsetDateTime;

/** Extracts the text of PDF attachments and fills their invoices' due date, KID and account number. */
@ApplicationScoped
public class PdfExtractionScheduler {

    private static final Logger LOG = Logger.getLogger(PdfExtractionScheduler.class);

    @Scheduled(cron = "{pdf.extraction.cron:0 * * * * ?}", concurrentExecution = Scheduled.ConcurrentExecution.SKIP)
    @Transactional
    void extractPdfText() {
        // Content type and file name are both compared in lower case, so a PDF stored as
        // octet-stream with a ".PDF" name still matches.
        for (AttachmentEntity attachment : AttachmentEntity.<AttachmentEntity>list("extractedAt is null and "
                + "(lower(contentType) = 'application/pdf' or lower(fileName) like '%.pdf')")) {
            try (PDDocument document = Loader.loadPDF(attachment.data)) {
                attachment.extractedText = new PDFTextStripper().getText(document);
                EmailEntity email = EmailEntity.findById(attachment.emailId);
                // fill sets only fields that are still null, so dates, KIDs or account numbers
                // already present or edited by hand are kept.
                InvoiceParser.fill(email, attachment.extractedText);
            } catch (IOException e) {
                LOG.warnf("Could not read PDF %s (%s): %s", attachment.fileName, attachment.id, e.getMessage());
            }
            // Set whether or not reading succeeded, so an unreadable PDF is marked done and is not
            // loaded again on every run.
            attachment.extractedAt = OffsetDateTime.now();
        }
    }
}
